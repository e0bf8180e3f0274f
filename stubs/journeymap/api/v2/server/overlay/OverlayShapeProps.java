/* Stand-in for the map mod's published plug-in API (not this project's code): how a pushed overlay is drawn. */
package journeymap.api.v2.server.overlay;

import java.util.List;

import journeymap.api.v2.client.display.Context;

public record OverlayShapeProps(int fillColor, float fillOpacity, int strokeColor, float strokeWidth, float strokeOpacity,
                                int minZoom, int maxZoom, int displayOrder, List<Context.UI> activeUIs,
                                List<Context.MapType> activeMapTypes, String label, String title) {
}
