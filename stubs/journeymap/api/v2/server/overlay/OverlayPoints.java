/* Stand-in for the map mod's published plug-in API (not this project's code): a ring of packed block positions. */
package journeymap.api.v2.server.overlay;

import java.util.List;

public record OverlayPoints(List<Long> points) {
}
