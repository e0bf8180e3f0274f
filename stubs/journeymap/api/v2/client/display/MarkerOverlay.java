/* Stand-in for the map mod's published plug-in API (not this project's code): an icon at a point. */
package journeymap.api.v2.client.display;

import journeymap.api.v2.client.model.MapImage;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;

public class MarkerOverlay extends Overlay {
    private final class_2338 point;
    private final MapImage icon;

    public MarkerOverlay(String modId, class_5321<class_1937> dimension, class_2338 point, MapImage icon) {
        super(modId, dimension);
        this.point = point;
        this.icon = icon;
    }

    public class_2338 getPoint() { return point; }

    public MapImage getIcon() { return icon; }

    @Override
    public Type getDisplayType() { return Type.Marker; }
}
