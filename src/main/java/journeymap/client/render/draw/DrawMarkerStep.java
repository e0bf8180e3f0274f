/*
 * The draw step for a marker overlay. It only passes the overlay up to OverlayDrawStep.
 */
package journeymap.client.render.draw;

import journeymap.api.v2.client.display.MarkerOverlay;

public class DrawMarkerStep extends OverlayDrawStep
{
    public DrawMarkerStep(MarkerOverlay overlay)
    {
        super(overlay);
    }
}
