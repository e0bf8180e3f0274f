/* Stand-in for the game's MatrixStack: nothing is drawn, so it transforms nothing; not the game itself. */
package net.minecraft;

public class class_4587 {
    public void method_22903() {
    }

    public void method_22909() {
    }

    public void method_46416(float x, float y, float z) {
    }
}
