/*
 * Draws a flat fill of its current color over its bounds. The texture factory keeps only the size,
 * texture and color, and setColor changes what the next draw uses.
 */
package journeymap.client.ui.component.widgets;

import net.minecraft.class_1043;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;

/**
 * A texture tinted with a color; drawn as that color over the widget's area.
 */
public class ColoredImageWidget extends class_339 {
    private final class_1043 texture;
    private int color;

    private ColoredImageWidget(int width, int height, class_1043 texture, int color) {
        super(0, 0, width, height, class_2561.method_43470(""));
        this.texture = texture;
        this.color = color;
    }

    public static ColoredImageWidget texture(int width, int height, class_1043 texture, int textureWidth, int textureHeight, int color, boolean blend) {
        return new ColoredImageWidget(width, height, texture, color);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // ORing in 0xFF000000 forces full opacity, so 0x00FF00 fills as 0xFF00FF00 whatever alpha
        // the caller passed.
        context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_55443(), 0xFF000000 | color);
    }
}
