/*
 * Carries just a mod id; the tests pass one to onClear to drop that id's server overlays.
 */
package journeymap.common.network.packets;

public class OverlayClearPacket
{
    private final String modId;

    public OverlayClearPacket(String modId)
    {
        this.modId = modId;
    }

    public String getModId()
    {
        return modId;
    }
}
