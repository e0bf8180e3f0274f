/*
 * Wraps one drain as a bulk mutation result: it takes the draw steps of every detached entry and
 * reports them as retired.
 */
package journeymap.api.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import journeymap.client.render.draw.OverlayDrawStep;

/**
 * The result of one drain: it retires the steps of every detached entry.
 */
final class OverlayDrainResult extends OverlayMutationResult {
    /**
     * The result starts empty and is filled in by completeDrain.
     */
    OverlayDrainResult() {
        super(Status.EMPTY);
    }

    void completeDrain(Map<OverlayRegistry.OverlayKey, OverlayEntry> detachedEntries, boolean interactiveChanged) {
        // The list is sized to one step per detached entry.
        List<OverlayDrawStep> retiredSteps = new ArrayList<>(detachedEntries.size());
        for (OverlayEntry entry : detachedEntries.values()) {
            retiredSteps.add(entry.drawStep());
        }
        // The render view changes only if at least one step is retired. Whether the interactive
        // view changes is decided by the caller.
        completeBulk(!retiredSteps.isEmpty(), interactiveChanged, retiredSteps);
    }
}
