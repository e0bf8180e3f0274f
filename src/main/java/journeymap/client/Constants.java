/*
 * Passes a key to class_1074.method_4662 and returns the resulting string.
 */
package journeymap.client;

import net.minecraft.class_1074;

public class Constants
{
    public static String getString(String key)
    {
        return class_1074.method_4662(key);
    }
}
