/* Stand-in for the map mod's published plug-in API (not this project's code): one overlay a server pushes. */
package journeymap.api.v2.server.overlay;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

public record ServerPolygon(String overlayId, class_5321<class_1937> dimension, OverlayShapeProps props, List<OverlayPolygon> polygons) {
}
