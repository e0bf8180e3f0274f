/* Stand-in for the map mod's published plug-in API (not this project's code): how an overlay's label is drawn. */
package journeymap.api.v2.client.model;

import java.util.EnumSet;
import java.util.Set;

import journeymap.api.v2.client.display.Context;

/**
 * This stub has only getters, so every value stays at its default. The map mod's TextProperties
 * also has setters for the scale, colours, opacities, shadow, zoom range and offsets.
 */
public class TextProperties {
    private final Set<Context.UI> activeUIs = EnumSet.of(Context.UI.Any);
    private final Set<Context.MapType> activeMapTypes = EnumSet.of(Context.MapType.Any);
    private float scale = 1f;
    private int color = 0xFFFFFF;
    private int backgroundColor = 0x000000;
    private float opacity = 1f;
    private float backgroundOpacity = 0.5f;
    private boolean fontShadow = true;
    private int minZoom = Integer.MIN_VALUE;
    private int maxZoom = Integer.MAX_VALUE;
    private int offsetX;
    private int offsetY;

    public Set<Context.UI> getActiveUIs() { return activeUIs; }

    public Set<Context.MapType> getActiveMapTypes() { return activeMapTypes; }

    public float getScale() { return scale; }

    public int getColor() { return color; }

    public int getBackgroundColor() { return backgroundColor; }

    public float getOpacity() { return opacity; }

    public float getBackgroundOpacity() { return backgroundOpacity; }

    public boolean hasFontShadow() { return fontShadow; }

    public int getMinZoom() { return minZoom; }

    public int getMaxZoom() { return maxZoom; }

    public int getOffsetX() { return offsetX; }

    public int getOffsetY() { return offsetY; }
}
