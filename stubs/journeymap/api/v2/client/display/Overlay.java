/* Stand-in for the map mod's published plug-in API (not this project's code): an overlay's display fields. */
package journeymap.api.v2.client.display;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import journeymap.api.v2.client.model.TextProperties;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

/**
 * This stub stores every display field it is given and never uses them, so zoom limits, active UIs
 * and map types change nothing here; in the map mod they decide when the overlay is drawn.
 */
public abstract class Overlay extends Displayable {
    private final class_5321<class_1937> dimension;
    private final TextProperties textProperties = new TextProperties();
    private int displayOrder;
    private String overlayGroupName;
    private String label;
    private String title;
    private int minZoom = Integer.MIN_VALUE;
    private int maxZoom = Integer.MAX_VALUE;
    private Set<Context.UI> activeUIs = EnumSet.of(Context.UI.Any);
    private Set<Context.MapType> activeMapTypes = EnumSet.of(Context.MapType.Any);

    Overlay(String modId, class_5321<class_1937> dimension) {
        super(modId);
        this.dimension = dimension;
    }

    public class_5321<class_1937> getDimension() { return dimension; }

    public TextProperties getTextProperties() { return textProperties; }

    public int getDisplayOrder() { return displayOrder; }

    public void setDisplayOrder(int displayOrder) { this.displayOrder = displayOrder; }

    public String getOverlayGroupName() { return overlayGroupName; }

    public void setOverlayGroupName(String overlayGroupName) { this.overlayGroupName = overlayGroupName; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public int getMinZoom() { return minZoom; }

    public void setMinZoom(int minZoom) { this.minZoom = minZoom; }

    public int getMaxZoom() { return maxZoom; }

    public void setMaxZoom(int maxZoom) { this.maxZoom = maxZoom; }

    public Set<Context.UI> getActiveUIs() { return activeUIs; }

    public void setActiveUIs(Context.UI... activeUIs) { this.activeUIs = EnumSet.copyOf(Arrays.asList(activeUIs)); }

    public Set<Context.MapType> getActiveMapTypes() { return activeMapTypes; }

    public void setActiveMapTypes(Context.MapType... activeMapTypes) { this.activeMapTypes = EnumSet.copyOf(Arrays.asList(activeMapTypes)); }
}
