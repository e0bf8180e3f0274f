/*
 * Turns a group id into display text by looking up jm.waypoint.group plus the id, e.g.
 * jm.waypoint.group.default.
 */
package journeymap.common.waypoint;

import net.minecraft.class_1074;

public class WaypointGroupStore
{
    public static final String DEFAULT = "default";

    public static String displayName(String groupId)
    {
        return class_1074.method_4662("jm.waypoint.group." + groupId);
    }
}
