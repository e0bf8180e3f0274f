/* Stand-in for the map mod's published plug-in API (not this project's code): what a map view shows now. */
package journeymap.api.v2.client.util;

import journeymap.api.v2.client.display.Context;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

public class UIState {
    public final Context.UI ui;
    public final class_5321<class_1937> dimension;
    public final Context.MapType mapType;
    public final int zoom;
    public final boolean active;

    public UIState(Context.UI ui, boolean active, class_5321<class_1937> dimension, int zoom, Context.MapType mapType) {
        this.ui = ui;
        this.active = active;
        this.dimension = dimension;
        this.zoom = zoom;
        this.mapType = mapType;
    }
}
