/*
 * Captures the UIState fields that select an overlay view as an immutable record key. matches
 * compares those fields against a live UIState directly, so a caller can check whether a key is
 * still current without building a new record.
 */
package journeymap.api.client.impl;

import java.util.Objects;

import journeymap.api.v2.client.display.Context;
import journeymap.api.v2.client.util.UIState;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

import org.jetbrains.annotations.ApiStatus;

/**
 * Produces an OverlayViewKey from a UIState and exposes an allocation-free freshness check.
 */
@ApiStatus.Internal
public record OverlayViewKey(Context.UI ui, class_5321<class_1937> dimension, Context.MapType mapType, int zoom, boolean active)
{
    public static OverlayViewKey from(UIState uiState)
    {
        return new OverlayViewKey(uiState.ui, uiState.dimension, uiState.mapType, uiState.zoom, uiState.active);
    }

    public boolean matches(UIState uiState)
    {
        // ui and mapType are compared by reference, dimension with the null-safe Objects.equals,
        // and zoom and active by value.
        return ui == uiState.ui
                && Objects.equals(dimension, uiState.dimension)
                && mapType == uiState.mapType
                && zoom == uiState.zoom
                && active == uiState.active;
    }
}
