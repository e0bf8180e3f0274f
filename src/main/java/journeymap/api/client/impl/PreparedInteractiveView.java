package journeymap.api.client.impl;

import java.util.List;

import journeymap.client.render.draw.OverlayDrawStep;

import org.jetbrains.annotations.ApiStatus;

/**
 * Prepared interactive view and the revision it was built from.
 */
@ApiStatus.Internal
public record PreparedInteractiveView(OverlayViewKey key, long interactiveRevision, List<OverlayDrawStep> drawSteps)
{
}
