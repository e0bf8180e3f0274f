package journeymap.client.ui.waypointmanager;

import net.minecraft.class_4265;

/**
 * A row of the waypoint manager.
 */
public abstract class ManagerSlot extends class_4265.class_4266<ManagerSlot> {
    public static final Integer backgroundHover = 0x40FFFFFF;
}
