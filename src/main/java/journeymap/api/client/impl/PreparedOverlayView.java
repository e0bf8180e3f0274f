package journeymap.api.client.impl;

import java.util.List;

import journeymap.client.render.draw.OverlayDrawStep;

import org.jetbrains.annotations.ApiStatus;

/**
 * Snapshot of a prepared overlay view and the revisions it was built from.
 */
@ApiStatus.Internal
public record PreparedOverlayView(OverlayViewKey key, long renderRevision, long polygonContentRevision,
                                  List<OverlayDrawStep> drawSteps)
{
}
