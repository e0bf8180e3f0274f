/*
 * One-shot handle for finishing a drain of an overlay registry. It keeps its owning registry until
 * consumed, carries two maps that the registry takes from it, and builds the final result from the
 * entries the registry detached. closeAndDrain hands the token back to its owner, and consume
 * clears the owner on a match, so after that closeAndDrain returns the empty result.
 */
package journeymap.api.common;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class OverlayDrainToken {

    private OverlayRegistry owner;
    private HashMap<OverlayRegistry.OverlayKey, OverlayEntry> emptyEntries = new HashMap<>();
    private Map<class_5321<class_1937>, LinkedHashSet<OverlayRegistry.OverlayKey>> emptyDimensions = new HashMap<>();
    private final OverlayDrainResult result = new OverlayDrainResult();

    OverlayDrainToken(OverlayRegistry owner) {
        this.owner = owner;
    }

    public OverlayMutationResult closeAndDrain() {
        OverlayRegistry localOwner = owner;
        if (localOwner == null) {
            return OverlayMutationResult.empty();
        }
        return localOwner.closeAndDrain(this);
    }

    boolean consume(OverlayRegistry expectedOwner) {
        if (owner != expectedOwner) {
            return false;
        }
        owner = null;
        return true;
    }

    /**
     * Each take hands over the map and clears the field, so a second take returns null.
     */
    HashMap<OverlayRegistry.OverlayKey, OverlayEntry> takeEmptyEntries() {
        var result = emptyEntries;
        emptyEntries = null;
        return result;
    }

    Map<class_5321<class_1937>, LinkedHashSet<OverlayRegistry.OverlayKey>> takeEmptyDimensions() {
        var result = emptyDimensions;
        emptyDimensions = null;
        return result;
    }

    /**
     * An empty detachment returns the shared empty result; otherwise the interactive flag is set
     * when any detached entry was interactive.
     */
    OverlayMutationResult complete(HashMap<OverlayRegistry.OverlayKey, OverlayEntry> detachedEntries) {
        if (detachedEntries.isEmpty()) {
            return OverlayMutationResult.empty();
        }
        boolean interactiveChanged = false;
        for (OverlayEntry entry : detachedEntries.values()) {
            interactiveChanged |= entry.interactive();
        }
        result.completeDrain(detachedEntries, interactiveChanged);
        return result;
    }
}
