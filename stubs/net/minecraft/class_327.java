/* Stand-in for the game's TextRenderer: every character is 6 wide, every line 9 high; not the game itself. */
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    public int method_1727(String text) {
        return text.length() * 6;
    }
}
