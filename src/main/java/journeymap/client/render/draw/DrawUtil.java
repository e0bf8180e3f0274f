/*
 * Draws filled rectangles, images as tinted rectangles, and centred labels with an optional padded
 * background. Every colour is packed by withAlpha, which combines an RGB value with a 0 to 1 alpha
 * into one int.
 */
package journeymap.client.render.draw;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public class DrawUtil
{
    public static void drawRectangle(class_332 graphics, double x, double y, double width, double height, int color, float alpha)
    {
        // Each corner is truncated to an int. For example, x 1.7 with width 2.6 fills from 1 to 4.
        graphics.method_25294((int) x, (int) y, (int) (x + width), (int) (y + height), withAlpha(color, alpha));
    }

    /**
     * The drawing context fills areas but draws no textures, so the image is drawn as its tinted,
     * scaled area, unrotated.
     */
    public static void drawColoredImage(class_332 graphics, class_1043 texture, int color, float alpha, double x, double y, float scale, double rotation)
    {
        class_1011 image = texture.method_4525();
        // The size is the image's pixel size times the scale. For example, a 16 by 16 image at
        // scale 0.5 covers 8 by 8.
        drawRectangle(graphics, x, y, image.method_4307() * scale, image.method_4323() * scale, color, alpha);
    }

    public static void drawCenteredLabel(class_332 graphics, String text, double x, double y, Integer bgColor, float bgAlpha,
                                         int color, float alpha, double fontScale, boolean fontShadow)
    {
        class_327 font = class_310.method_1551().field_1772;
        double width = font.method_1727(text) * fontScale;
        double height = font.field_2000 * fontScale;
        if (bgColor != null)
        {
            // The background pads 2 pixels on each side. For example, text 40 wide centred at x
            // 100 gets a background from 78 to 122, and the text starts at 80.
            drawRectangle(graphics, x - width / 2 - 2, y - height / 2 - 2, width + 4, height + 4, bgColor, bgAlpha);
        }
        graphics.method_51439(font, class_2561.method_43470(text), (int) (x - width / 2), (int) (y - height / 2), withAlpha(color, alpha), fontShadow);
    }

    /**
     * An alpha over 1 draws opaque.
     */
    public static int withAlpha(int color, float alpha)
    {
        // The alpha is rounded onto 0 to 255 and shifted into the top byte. For example, 0.4 gives
        // 102, which is 0x66. A value of 2 gives 510, which is capped at 255.
        return Math.min(255, Math.round(alpha * 255)) << 24 | color & 0xFFFFFF;
    }
}
