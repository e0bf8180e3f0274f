/* Stand-in for the map mod's published plug-in API (not this project's code): an image laid on the map. */
package journeymap.api.v2.client.display;

import journeymap.api.v2.client.model.MapImage;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

public class ImageOverlay extends Overlay {
    private final MapImage image;

    public ImageOverlay(String modId, class_5321<class_1937> dimension, MapImage image) {
        super(modId, dimension);
        this.image = image;
    }

    @Override
    public Type getDisplayType() { return Type.Image; }
}
