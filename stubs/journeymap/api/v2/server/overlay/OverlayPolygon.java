/* Stand-in for the map mod's published plug-in API (not this project's code): an outer ring and its holes. */
package journeymap.api.v2.server.overlay;

import java.util.List;

public record OverlayPolygon(OverlayPoints outer, List<OverlayPoints> holes) {
}
