/* Stand-in for the game's DirectionalLayoutWidget: a grid of one column or one row; not the game itself. */
package net.minecraft;

public class class_8667 extends class_7845 {
    private final boolean vertical;
    private int count;

    private class_8667(boolean vertical) {
        this.vertical = vertical;
    }

    public static class_8667 method_52741() {
        return new class_8667(true);
    }

    public static class_8667 method_52742() {
        return new class_8667(false);
    }

    public class_8667 method_52735(int spacing) {
        method_48635(spacing).method_48636(spacing);
        return this;
    }

    public class_7847 method_52740() {
        return method_46458();
    }

    public <T extends class_8021> T method_52736(T element) {
        return vertical ? method_46452(element, count++, 0) : method_46452(element, 0, count++);
    }
}
