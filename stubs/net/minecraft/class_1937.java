/* Stand-in for the game's World: only its dimension keys, not the game itself. */
package net.minecraft;

public class class_1937 {
    private static final class_5321<?> WORLD = class_5321.method_29179(null, class_2960.method_60655("minecraft", "dimension"));
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(WORLD, class_2960.method_60655("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(WORLD, class_2960.method_60655("minecraft", "the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(WORLD, class_2960.method_60655("minecraft", "the_end"));
}
