/*
 * Functional interface that turns an overlay into the render step that draws it; DEFAULT chooses
 * the step class from the overlay's display type.
 */
package journeymap.api.common;

import journeymap.api.v2.client.display.ImageOverlay;
import journeymap.api.v2.client.display.MarkerOverlay;
import journeymap.api.v2.client.display.Overlay;
import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.client.render.draw.DrawImageStep;
import journeymap.client.render.draw.DrawMarkerStep;
import journeymap.client.render.draw.DrawPolygonStep;
import journeymap.client.render.draw.OverlayDrawStep;

@FunctionalInterface
interface OverlayDrawStepFactory {
    /**
     * Each case casts to the overlay subtype that matches its display type; any other type throws
     * IllegalArgumentException naming that type.
     */
    OverlayDrawStepFactory DEFAULT = overlay -> switch (overlay.getDisplayType()) {
        case Image -> new DrawImageStep((ImageOverlay) overlay);
        case Marker -> new DrawMarkerStep((MarkerOverlay) overlay);
        case Polygon -> new DrawPolygonStep((PolygonOverlay) overlay);
        default -> throw new IllegalArgumentException("Unsupported overlay type: " + overlay.getDisplayType());
    };

    OverlayDrawStep create(Overlay overlay);
}
