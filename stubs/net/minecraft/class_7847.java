/* Stand-in for the game's Positioner: where a widget sits in its cell, 0 start to 1 end; not the game itself. */
package net.minecraft;

public class class_7847 {
    float alignX;
    float alignY;

    public class_7847 method_46467() {
        alignX = 0.5f;
        return this;
    }

    public class_7847 method_46474() {
        alignY = 0.5f;
        return this;
    }
}
