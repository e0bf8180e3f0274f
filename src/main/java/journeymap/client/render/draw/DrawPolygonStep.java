/*
 * The draw step for a polygon overlay. It only passes the overlay up to OverlayDrawStep.
 */
package journeymap.client.render.draw;

import journeymap.api.v2.client.display.PolygonOverlay;

public class DrawPolygonStep extends OverlayDrawStep
{
    public DrawPolygonStep(PolygonOverlay overlay)
    {
        super(overlay);
    }
}
