/*
 * Names one server overlay to drop by its mod id and overlay id. The overlay id matches the id
 * given to the ServerPolygon when it was shown.
 */
package journeymap.common.network.packets;

public class OverlayRemovePacket
{
    private final String modId;
    private final String overlayId;

    public OverlayRemovePacket(String modId, String overlayId)
    {
        this.modId = modId;
        this.overlayId = overlayId;
    }

    public String getModId()
    {
        return modId;
    }

    public String getOverlayId()
    {
        return overlayId;
    }
}
