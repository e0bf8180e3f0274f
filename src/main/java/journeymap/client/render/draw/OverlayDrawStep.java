package journeymap.client.render.draw;

import journeymap.api.v2.client.display.Overlay;

/**
 * What the map renderer draws for one overlay; dispose() lets go of the overlay.
 */
public abstract class OverlayDrawStep
{
    private Overlay overlay;

    protected OverlayDrawStep(Overlay overlay)
    {
        this.overlay = overlay;
    }

    public Overlay getOverlay()
    {
        return overlay;
    }

    public void dispose()
    {
        overlay = null;
    }
}
