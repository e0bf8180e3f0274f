/* Stand-in for the map mod's published plug-in API (not this project's code): a ring of block positions. */
package journeymap.api.v2.client.model;

import java.util.List;

import net.minecraft.class_2338;

public class MapPolygon {
    private final List<class_2338> points;

    public MapPolygon(List<class_2338> points) {
        this.points = points;
    }
}
