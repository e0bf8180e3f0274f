/*
 * The draw step for an image overlay. It only passes the overlay up to OverlayDrawStep.
 */
package journeymap.client.render.draw;

import journeymap.api.v2.client.display.ImageOverlay;

public class DrawImageStep extends OverlayDrawStep
{
    public DrawImageStep(ImageOverlay overlay)
    {
        super(overlay);
    }
}
