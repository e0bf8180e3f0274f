/* Stand-in for the game's SimplePositioningWidget, not the game itself. */
package net.minecraft;

public class class_7843 {
    public static void method_46442(class_8021 widget, int left, int top, int right, int bottom) {
        widget.method_48229(left + (right - left - widget.method_25368()) / 2, top + (bottom - top - widget.method_25364()) / 2);
    }
}
