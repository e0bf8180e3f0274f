/* Stand-in for the map mod's published plug-in API (not this project's code): a filled shape with holes. */
package journeymap.api.v2.client.display;

import java.util.List;

import journeymap.api.v2.client.model.MapPolygon;
import journeymap.api.v2.client.model.ShapeProperties;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

public class PolygonOverlay extends Overlay {
    private final ShapeProperties shapeProperties;
    private final MapPolygon outerArea;
    private final List<MapPolygon> holes;

    public PolygonOverlay(String modId, class_5321<class_1937> dimension, ShapeProperties shapeProperties, MapPolygon outerArea, List<MapPolygon> holes) {
        super(modId, dimension);
        this.shapeProperties = shapeProperties;
        this.outerArea = outerArea;
        this.holes = holes;
    }

    @Override
    public Type getDisplayType() { return Type.Polygon; }
}
