/* Stand-in for the game's ScreenTexts: the game's own words, not the game itself. */
package net.minecraft;

public class class_5244 {
    public static final class_2561 field_24335 = class_2561.method_43470("Cancel");
    public static final class_2561 field_41873 = class_2561.method_43470("Continue");
    public static final class_2561 field_24334 = class_2561.method_43470("Done");
}
