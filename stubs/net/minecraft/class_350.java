/* Stand-in for the game's EntryListWidget: rows one under another from its top; a press goes to the row under it, and its release to the same row. Not the game itself. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game's list, this stub has no scrolling, padding, header, background or scroll bar.
 * Its rows fill the full widget width, and the first row starts at the widget's top.
 */
public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private E pressed;

    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43470(""));
        this.itemHeight = itemHeight;
    }

    public List<E> method_25396() { return entries; }

    public E method_25326(int index) { return entries.get(index); }

    public int method_25342() { return method_46426(); }

    public int method_25322() { return method_25368(); }

    /**
     * In the game a row's top also moves with the scroll amount, a small top padding and the
     * header height; here it is only the list's top plus index times itemHeight.
     */
    public int method_25337(int index) { return method_46427() + index * itemHeight; }

    public int method_25319(int index) { return method_25337(index) + itemHeight; }

    /**
     * Unlike the game, the row hit test covers the whole widget width instead of a narrower
     * centred row. For example, with a top of 32 and an itemHeight of 20, y = 55 gives index 1.
     */
    public E method_25308(double x, double y) {
        int index = (int) Math.floor((y - method_46427()) / itemHeight);
        boolean inside = x >= method_25342() && x < method_25342() + method_25322() && y >= method_46427() && y < method_55443();
        return inside && index < entries.size() ? entries.get(index) : null;
    }

    protected void method_49603(class_332 context) {
        context.method_44379(method_46426(), method_46427(), method_46426() + method_25368(), method_55443());
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        method_49603(context);
        method_25311(context, mouseX, mouseY, delta);
        context.method_44380();
    }

    protected void method_25311(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < entries.size() && method_25337(i) < method_55443(); i++) {
            method_44397(context, mouseX, mouseY, delta, i, method_25342(), method_25337(i), method_25322(), itemHeight);
        }
    }

    protected void method_44397(class_332 context, int mouseX, int mouseY, float delta, int index, int x, int y, int entryWidth, int entryHeight) {
        E entry = method_25326(index);
        entry.method_25343(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, entry == method_25308(mouseX, mouseY), delta);
    }

    /**
     * Unlike the game, a press neither focuses the row nor checks the scroll bar; it only records
     * the row under the mouse and passes the press to it.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        pressed = method_25308(mouseX, mouseY);
        return pressed != null && pressed.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        E released = pressed;
        pressed = null;
        return released != null && released.method_25406(mouseX, mouseY, button);
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float delta);
    }
}
