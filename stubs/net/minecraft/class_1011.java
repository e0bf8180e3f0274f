/* Stand-in for the game's NativeImage: only its size, read from a PNG; not the game itself. */
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class class_1011 {
    private final int width;
    private final int height;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
    }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        return new class_1011(image.getWidth(), image.getHeight(), false);
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }
}
