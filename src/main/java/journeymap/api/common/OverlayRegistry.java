/*
 * Stores each shown overlay once, keyed by mod id and guid, together with its draw step and a
 * snapshot of its state. Alongside that, each dimension keeps its keys in the order they were
 * shown. Every key listed under a dimension also has an entry, and no dimension keeps an empty
 * set. A show replaces any earlier entry under the same key and reports the old step as retired. A
 * drain swaps in fresh maps and hands the old ones to the token. polygonContentRevision rises on
 * every polygon add or detach and on any non-empty drain.
 */
package journeymap.api.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import journeymap.api.v2.client.display.Displayable;
import journeymap.api.v2.client.display.MarkerOverlay;
import journeymap.api.v2.client.display.Overlay;
import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.client.render.draw.OverlayDrawStep;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

import org.jetbrains.annotations.ApiStatus;

/**
 * The overlays shown on the map, by mod id and guid, with the keys each dimension holds in the
 * order they were shown.
 */
@ApiStatus.Internal
public final class OverlayRegistry {
    /**
     * This field is not final because closeAndDrain replaces the whole map.
     */
    private HashMap<OverlayKey, OverlayEntry> entries = new HashMap<>();
    /**
     * Each dimension's set keeps insertion order, and drawSteps relies on that order to break
     * ties.
     */
    private Map<class_5321<class_1937>, LinkedHashSet<OverlayKey>> dimensions = new HashMap<>();
    private long polygonContentRevision;

    /**
     * An overlay with a title is interactive: the map shows the title on hover.
     */
    public static boolean isInteractive(Overlay overlay) {
        return overlay.getTitle() != null;
    }

    public OverlayMutationResult show(Overlay overlay) {
        // Showing the same mod id and guid again replaces the existing entry instead of adding a
        // second one.
        OverlayKey key = new OverlayKey(overlay.getModId(), overlay.getGuid());
        OverlayEntry prior = entries.get(key);
        boolean interactive = isInteractive(overlay);
        MarkerOverlay marker = overlay instanceof MarkerOverlay m ? m : null;
        // A marker whose state and point are unchanged returns an empty result and keeps its
        // existing step. Only markers take this shortcut.
        if (marker != null && prior != null && prior.markerState() != null
                && prior.markerState().matches(marker, prior.dimension(), prior.interactive())
                && Objects.equals(prior.markerPoint(), marker.getPoint())) {
            return OverlayMutationResult.empty();
        }
        OverlayDrawStep drawStep;
        // The step is built before anything changes. If creation fails, the result is FAILED with
        // the cause attached, and the prior entry is left in place.
        try {
            drawStep = OverlayDrawStepFactory.DEFAULT.create(overlay);
        } catch (Throwable failure) {
            OverlayMutationResult result = new OverlayMutationResult(OverlayMutationResult.Status.FAILED);
            result.setFailure(failure);
            return result;
        }
        // Detaching removes the key from the old dimension's set, so a re-shown overlay moves to
        // the end of the order. For example, showing A, then B, then A again leaves the order B,
        // A.
        if (prior != null) {
            detach(key, prior);
        }
        if (overlay instanceof PolygonOverlay) {
            // Replacing a polygon with a polygon raises the revision twice: once in detach and
            // once here.
            polygonContentRevision++;
        }
        // The entry stores the current revision together with the marker's state and point, which
        // the unchanged-marker check above compares against.
        entries.put(key, new OverlayEntry(overlay, drawStep, overlay.getDimension(), interactive, polygonContentRevision,
                marker == null ? null : MarkerOverlayState.capture(marker), marker == null ? null : marker.getPoint()));
        dimensions.computeIfAbsent(overlay.getDimension(), dimension -> new LinkedHashSet<>()).add(key);
        // A first show just applies. A replacement also retires the prior step.
        return prior == null ? OverlayMutationResult.applied(interactive) : retire(prior, interactive);
    }

    public OverlayMutationResult remove(Displayable displayable) {
        OverlayKey key = new OverlayKey(displayable.getModId(), displayable.getGuid());
        // Removing from entries before detaching from dimensions keeps every listed key backed by
        // an entry.
        OverlayEntry prior = entries.remove(key);
        if (prior == null) {
            return OverlayMutationResult.empty();
        }
        detach(key, prior);
        // Passing false means the interactive change depends only on whether the removed entry was
        // interactive.
        return retire(prior, false);
    }

    /**
     * The entries shown in a dimension, in the order they were shown.
     */
    public List<OverlayEntry> entries(class_5321<class_1937> dimension) {
        // A new list is built on every call. A dimension with no keys gives an empty list.
        List<OverlayEntry> result = new ArrayList<>();
        for (OverlayKey key : dimensions.getOrDefault(dimension, new LinkedHashSet<>())) {
            result.add(entries.get(key));
        }
        return result;
    }

    public long getPolygonContentRevision() {
        return polygonContentRevision;
    }

    public OverlayDrainToken openDrain() {
        return new OverlayDrainToken(this);
    }

    OverlayMutationResult closeAndDrain(OverlayDrainToken token) {
        // A token can be consumed only once. Any later call returns an empty result and leaves the
        // maps untouched.
        if (!token.consume(this)) {
            return OverlayMutationResult.empty();
        }
        HashMap<OverlayKey, OverlayEntry> detached = entries;
        // Fresh maps replace the live ones, so any later show writes into the new maps, never into
        // the detached ones.
        entries = token.takeEmptyEntries();
        dimensions = token.takeEmptyDimensions();
        // Any non-empty drain raises the revision, whatever kinds of overlay it held.
        if (!detached.isEmpty()) {
            polygonContentRevision++;
        }
        return token.complete(detached);
    }

    private void detach(OverlayKey key, OverlayEntry entry) {
        // The set exists because every stored key is listed under its entry's dimension.
        LinkedHashSet<OverlayKey> keys = dimensions.get(entry.dimension());
        keys.remove(key);
        if (keys.isEmpty()) {
            // Dropping the emptied set keeps dimensions free of empty sets.
            dimensions.remove(entry.dimension());
        }
        if (entry.overlay() instanceof PolygonOverlay) {
            polygonContentRevision++;
        }
    }

    /**
     * The interactive view changes when the retired entry or the one that replaces it was
     * interactive.
     */
    private static OverlayMutationResult retire(OverlayEntry prior, boolean interactive) {
        // The render change is always true here. For example, replacing a plain overlay with a
        // titled one, or removing a titled one, both mark the interactive view as changed.
        OverlayMutationResult result = new OverlayMutationResult(OverlayMutationResult.Status.EMPTY);
        result.complete(OverlayMutationResult.Status.APPLIED, true, interactive || prior.interactive(), prior.drawStep());
        return result;
    }

    /**
     * Records compare both fields, so the same guid under two different mod ids gives two separate
     * keys.
     */
    record OverlayKey(String modId, String guid) {
    }
}
