/* Stand-in for the map mod's published plug-in API (not this project's code): a texture and how it is drawn. */
package journeymap.api.v2.client.model;

import net.minecraft.class_2960;

/**
 * This stub has no setters, so every field except the texture and its size keeps its default. The
 * map mod's MapImage has setters for the colour, opacity, rotation, display size and anchor.
 */
public class MapImage {
    private final class_2960 imageLocation;
    private final int textureWidth;
    private final int textureHeight;
    private int color = 0xFFFFFF;
    private float opacity = 1f;
    private int textureX;
    private int textureY;
    private int rotation;
    private double displayWidth;
    private double displayHeight;
    private double anchorX;
    private double anchorY;
    private boolean blur;

    public MapImage(class_2960 imageLocation, int textureWidth, int textureHeight) {
        this.imageLocation = imageLocation;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.displayWidth = textureWidth;
        this.displayHeight = textureHeight;
    }

    public class_2960 getImageLocation() { return imageLocation; }

    public int getColor() { return color; }

    public float getOpacity() { return opacity; }

    public int getTextureX() { return textureX; }

    public int getTextureY() { return textureY; }

    public int getTextureWidth() { return textureWidth; }

    public int getTextureHeight() { return textureHeight; }

    public int getRotation() { return rotation; }

    public double getDisplayWidth() { return displayWidth; }

    public double getDisplayHeight() { return displayHeight; }

    public double getAnchorX() { return anchorX; }

    public double getAnchorY() { return anchorY; }

    public boolean isBlur() { return blur; }
}
