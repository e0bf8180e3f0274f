/* Stand-in for the game's GridWidget: columns as wide and rows as high as their largest widget; not the game itself. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_7845 implements class_8133 {
    private final List<class_8021> elements = new ArrayList<>();
    private final List<int[]> cells = new ArrayList<>();
    private final class_7847 positioner = new class_7847();
    private int x;
    private int y;
    private int width;
    private int height;
    private int columnSpacing;
    private int rowSpacing;

    public <T extends class_8021> T method_46452(T element, int row, int column) {
        elements.add(element);
        cells.add(new int[]{row, column});
        return element;
    }

    public class_7847 method_46458() {
        return positioner;
    }

    public class_7845 method_48635(int spacing) {
        columnSpacing = spacing;
        return this;
    }

    public class_7845 method_48636(int spacing) {
        rowSpacing = spacing;
        return this;
    }

    @Override
    public void method_48222() {
        int rows = 0;
        int columns = 0;
        for (int[] cell : cells) {
            rows = Math.max(rows, cell[0] + 1);
            columns = Math.max(columns, cell[1] + 1);
        }
        int[] heights = new int[rows];
        int[] widths = new int[columns];
        for (int i = 0; i < elements.size(); i++) {
            class_8021 element = elements.get(i);
            if (element instanceof class_8133 layout) {
                layout.method_48222();
            }
            heights[cells.get(i)[0]] = Math.max(heights[cells.get(i)[0]], element.method_25364());
            widths[cells.get(i)[1]] = Math.max(widths[cells.get(i)[1]], element.method_25368());
        }
        int[] tops = starts(heights, rowSpacing, y);
        int[] lefts = starts(widths, columnSpacing, x);
        for (int i = 0; i < elements.size(); i++) {
            class_8021 element = elements.get(i);
            int row = cells.get(i)[0];
            int column = cells.get(i)[1];
            // All elements share one alignment, which is read each time the layout runs, whereas
            // the game's grid copies the main positioner into each element as it is added, so
            // later changes there skip widgets added earlier.
            element.method_48229(lefts[column] + (int) ((widths[column] - element.method_25368()) * positioner.alignX),
                    tops[row] + (int) ((heights[row] - element.method_25364()) * positioner.alignY));
        }
        height = rows == 0 ? 0 : tops[rows] - rowSpacing - y;
        width = columns == 0 ? 0 : lefts[columns] - columnSpacing - x;
    }

    private static int[] starts(int[] sizes, int spacing, int origin) {
        int[] starts = new int[sizes.length + 1];
        starts[0] = origin;
        for (int i = 0; i < sizes.length; i++) {
            starts[i + 1] = starts[i] + sizes[i] + spacing;
        }
        return starts;
    }

    @Override
    public void method_48227(Consumer<class_8021> consumer) {
        elements.forEach(consumer);
    }

    @Override
    public void method_46421(int x) {
        this.x = x;
        method_48222();
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
        method_48222();
    }

    @Override
    public int method_46426() { return x; }

    @Override
    public int method_46427() { return y; }

    @Override
    public int method_25368() { return width; }

    @Override
    public int method_25364() { return height; }
}
