/*
 * Caches one texture per location for the life of the process. The first request reads the image
 * from the classpath, under the location's namespace and path. The cache is guarded by
 * synchronizing on getTexture.
 */
package journeymap.client.texture;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;

/**
 * Textures loaded once from the mod's assets.
 */
public class TextureCache
{
    /**
     * These are the locations of two shared UI images in the journeymap namespace.
     */
    public static final class_2960 PIXEL = class_2960.method_60655("journeymap", "ui/img/pixel.png");
    public static final class_2960 MobIconBG = class_2960.method_60655("journeymap", "ui/img/mob_icon_bg.png");

    /**
     * Entries are never removed, so each location is loaded at most once.
     */
    private static final Map<class_2960, class_1043> textures = new HashMap<>();

    public static synchronized class_1043 getTexture(class_2960 location)
    {
        // If a load throws, computeIfAbsent records nothing, so the next call tries again.
        return textures.computeIfAbsent(location, TextureCache::load);
    }

    private static class_1043 load(class_2960 location)
    {
        // For example, PIXEL resolves to /assets/journeymap/ui/img/pixel.png on the classpath.
        String path = "/assets/" + location.method_12836() + "/" + location.method_12832();
        try (InputStream stream = TextureCache.class.getResourceAsStream(path))
        {
            return new class_1043(class_1011.method_4309(stream));
        }
        catch (IOException e)
        {
            // The read failure is rethrown unchecked, with the path in its message, so that it can
            // pass through computeIfAbsent.
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }
}
