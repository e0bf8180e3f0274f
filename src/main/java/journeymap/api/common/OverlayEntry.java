package journeymap.api.common;

import journeymap.api.v2.client.display.Overlay;
import journeymap.client.render.draw.OverlayDrawStep;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nullable;

/**
 * Registration state for one overlay.
 *
 * <p>This type pairs the public overlay object with the render step created for it.</p>
 *
 * @param overlay overlay supplied by the caller
 * @param drawStep render step created for {@code overlay}
 * @param dimension dimension supplied by the caller
 * @param interactive whether the map UI should treat the overlay as interactive
 * @param polygonContentGeneration polygon contents generation
 * @param markerState captured marker state, or null
 * @param markerPoint captured marker position, or null
 */
@ApiStatus.Internal
public record OverlayEntry(Overlay overlay, OverlayDrawStep drawStep,
                           class_5321<class_1937> dimension,
                           boolean interactive,
                           long polygonContentGeneration,
                           @Nullable MarkerOverlayState markerState,
                           @Nullable class_2338 markerPoint) {
    /**
     * Returns the captured marker state, when one was retained.
     */
    @Nullable
    public MarkerOverlayState markerState() {
        // Null when no marker state was kept for this entry. Callers must check before use.
        return markerState;
    }

    /**
     * Returns the captured marker position, when one was retained.
     */
    @Nullable
    public class_2338 markerPoint() {
        // Null when no marker position was kept for this entry.
        return markerPoint;
    }
}
