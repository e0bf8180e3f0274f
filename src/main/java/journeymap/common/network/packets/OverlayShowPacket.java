/*
 * Pairs a mod id with the server polygons to show under it. The list is stored and returned as the
 * same reference, so changes the sender makes afterwards are visible through getPolygons.
 */
package journeymap.common.network.packets;

import java.util.List;

import journeymap.api.v2.server.overlay.ServerPolygon;

public class OverlayShowPacket
{
    private final String modId;
    private final List<ServerPolygon> polygons;

    public OverlayShowPacket(String modId, List<ServerPolygon> polygons)
    {
        this.modId = modId;
        this.polygons = polygons;
    }

    public String getModId()
    {
        return modId;
    }

    public List<ServerPolygon> getPolygons()
    {
        return polygons;
    }
}
