/*
 * Snapshots the fields of a marker overlay that drive its drawing into an immutable record, then
 * later checks whether a live marker still has exactly those values. capture reads the marker, its
 * icon image and its text properties once, packing each enum set into a long bitmask of ordinals.
 * matches re-reads the same getters and compares them field by field, and also checks the
 * dimension and the interactive flag passed in. Both methods swallow any Throwable, so a marker
 * whose getters fail yields no snapshot and never matches.
 */
package journeymap.api.common;

import java.util.Objects;
import java.util.Set;

import journeymap.api.v2.client.display.Context;
import journeymap.api.v2.client.display.MarkerOverlay;
import journeymap.api.v2.client.model.MapImage;
import journeymap.api.v2.client.model.TextProperties;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;

/**
 * Each of the four long components is a bitmask in which bit n is set when the enum constant with
 * ordinal n is in the set, as built by enumMask.
 */
record MarkerOverlayState(
    int displayOrder,
    @Nullable String overlayGroupName,
    @Nullable String label,
    @Nullable String title,
    int minZoom,
    int maxZoom,
    long activeUIs,
    long activeMapTypes,
    long textActiveUIs,
    long textActiveMapTypes,
    float textScale,
    int textColor,
    int textBackgroundColor,
    float textOpacity,
    float textBackgroundOpacity,
    boolean textFontShadow,
    int textMinZoom,
    int textMaxZoom,
    int textOffsetX,
    int textOffsetY,
    class_2960 imageLocation,
    int imageColor,
    float imageOpacity,
    int textureX,
    int textureY,
    int textureWidth,
    int textureHeight,
    int imageRotation,
    double displayWidth,
    double displayHeight,
    double anchorX,
    double anchorY,
    boolean imageBlur
) {
    /**
     * Cached once because values() returns a fresh array on every call, and both masking helpers
     * need the full constant list for each set they encode or compare.
     */
    private static final Context.UI[] UI_VALUES = Context.UI.values();
    private static final Context.MapType[] MAP_TYPE_VALUES = Context.MapType.values();

    /**
     * Returns null when the marker has no icon, its icon has no image location, or it has no text
     * properties, so a non-null snapshot from here always holds a non-null imageLocation.
     */
    @Nullable
    static MarkerOverlayState capture(MarkerOverlay marker) {
        try {
            MapImage image = marker.getIcon();
            TextProperties text = marker.getTextProperties();
            var imageLocation = image == null ? null : image.getImageLocation();
            if (imageLocation == null || text == null) {
                return null;
            }
            return new MarkerOverlayState(
                marker.getDisplayOrder(),
                marker.getOverlayGroupName(),
                marker.getLabel(),
                marker.getTitle(),
                marker.getMinZoom(),
                marker.getMaxZoom(),
                enumMask(marker.getActiveUIs(), UI_VALUES),
                enumMask(marker.getActiveMapTypes(), MAP_TYPE_VALUES),
                enumMask(text.getActiveUIs(), UI_VALUES),
                enumMask(text.getActiveMapTypes(), MAP_TYPE_VALUES),
                text.getScale(),
                text.getColor(),
                text.getBackgroundColor(),
                text.getOpacity(),
                text.getBackgroundOpacity(),
                text.hasFontShadow(),
                text.getMinZoom(),
                text.getMaxZoom(),
                text.getOffsetX(),
                text.getOffsetY(),
                imageLocation,
                image.getColor(),
                image.getOpacity(),
                image.getTextureX(),
                image.getTextureY(),
                image.getTextureWidth(),
                image.getTextureHeight(),
                image.getRotation(),
                image.getDisplayWidth(),
                image.getDisplayHeight(),
                image.getAnchorX(),
                image.getAnchorY(),
                image.isBlur()
            );
        } catch (Throwable ignored) {
            // Any failure while reading, including enumMask rejecting a set, gives no snapshot
            // rather than being passed to the caller.
            return null;
        }
    }

    /**
     * The checks short-circuit left to right, so a null icon or null text properties returns false
     * before any of their getters run.
     */
    boolean matches(MarkerOverlay marker, class_5321<class_1937> dimension, boolean interactive) {
        try {
            MapImage image = marker.getIcon();
            TextProperties text = marker.getTextProperties();
            return image != null &&
                text != null &&
                Objects.equals(dimension, marker.getDimension()) &&
                interactive == OverlayRegistry.isInteractive(marker) &&
                displayOrder == marker.getDisplayOrder() &&
                Objects.equals(overlayGroupName, marker.getOverlayGroupName()) &&
                Objects.equals(label, marker.getLabel()) &&
                Objects.equals(title, marker.getTitle()) &&
                minZoom == marker.getMinZoom() &&
                maxZoom == marker.getMaxZoom() &&
                matchesMask(activeUIs, marker.getActiveUIs(), UI_VALUES) &&
                matchesMask(activeMapTypes, marker.getActiveMapTypes(), MAP_TYPE_VALUES) &&
                matchesMask(textActiveUIs, text.getActiveUIs(), UI_VALUES) &&
                matchesMask(textActiveMapTypes, text.getActiveMapTypes(), MAP_TYPE_VALUES) &&
                same(textScale, text.getScale()) &&
                textColor == text.getColor() &&
                textBackgroundColor == text.getBackgroundColor() &&
                same(textOpacity, text.getOpacity()) &&
                same(textBackgroundOpacity, text.getBackgroundOpacity()) &&
                textFontShadow == text.hasFontShadow() &&
                textMinZoom == text.getMinZoom() &&
                textMaxZoom == text.getMaxZoom() &&
                textOffsetX == text.getOffsetX() &&
                textOffsetY == text.getOffsetY() &&
                Objects.equals(imageLocation, image.getImageLocation()) &&
                imageColor == image.getColor() &&
                same(imageOpacity, image.getOpacity()) &&
                textureX == image.getTextureX() &&
                textureY == image.getTextureY() &&
                textureWidth == image.getTextureWidth() &&
                textureHeight == image.getTextureHeight() &&
                imageRotation == image.getRotation() &&
                same(displayWidth, image.getDisplayWidth()) &&
                same(displayHeight, image.getDisplayHeight()) &&
                same(anchorX, image.getAnchorX()) &&
                same(anchorY, image.getAnchorY()) &&
                imageBlur == image.isBlur();
        } catch (Throwable ignored) {
            // A getter that throws makes the marker count as not matching.
            return false;
        }
    }

    /**
     * Builds the ordinal bitmask for a set, rejecting enums with more than 64 constants because
     * their ordinals would not fit. Example: with five constants and a set holding ordinals 1 and
     * 3, the mask is 2 + 8 = 10.
     */
    private static <E extends Enum<E>> long enumMask(Set<E> values, E[] constants) {
        Objects.requireNonNull(values, "values");
        if (constants.length > Long.SIZE) {
            throw new IllegalArgumentException("Enum does not fit in a long mask");
        }
        int size = values.size();
        if (size == 0) {
            return 0L;
        }
        // A set as large as the whole enum is taken to contain every constant, so the loop is
        // skipped.
        if (size == constants.length) {
            return fullMask(constants.length);
        }

        long mask = 0L;
        for (E value : constants) {
            if (values.contains(value)) {
                mask |= 1L << value.ordinal();
            }
        }
        // If fewer bits were set than the set has elements, some element was not found among the
        // constants and the set cannot be encoded.
        if (Long.bitCount(mask) != size) {
            throw new IllegalArgumentException("Set contains an unsupported enum value");
        }
        return mask;
    }

    /**
     * Compares a set against a stored mask without building a new mask. A size mismatch fails at
     * once, and an empty or full set whose size matches passes.
     */
    private static <E extends Enum<E>> boolean matchesMask(long expected, Set<E> values, E[] constants) {
        Objects.requireNonNull(values, "values");
        if (constants.length > Long.SIZE) {
            throw new IllegalArgumentException("Enum does not fit in a long mask");
        }
        int size = values.size();
        if (size != Long.bitCount(expected)) {
            return false;
        }
        if (size == 0 || size == constants.length) {
            return true;
        }

        // Only check the smaller side (present or absent values); sizes already match.
        boolean checkPresent = size <= constants.length - size;
        for (E value : constants) {
            boolean expectedPresent = (expected & (1L << value.ordinal())) != 0L;
            if (expectedPresent == checkPresent && values.contains(value) != expectedPresent) {
                return false;
            }
        }
        return true;
    }

    /**
     * Java masks a long shift distance to six bits, so 1L << 64 equals 1 and would give 0; a size
     * of 64 is therefore special-cased to all bits set. For size 3 the mask is 7.
     */
    private static long fullMask(int size) {
        return size == Long.SIZE ? -1L : (1L << size) - 1L;
    }

    /**
     * Comparing bit patterns makes NaN equal to NaN and tells 0.0 from -0.0, unlike ==.
     */
    private static boolean same(float first, float second) {
        return Float.floatToIntBits(first) == Float.floatToIntBits(second);
    }

    private static boolean same(double first, double second) {
        return Double.doubleToLongBits(first) == Double.doubleToLongBits(second);
    }

    /**
     * These return the stored strings, which may be null when the marker had none.
     */
    @Nullable
    public String overlayGroupName() {
        return overlayGroupName;
    }

    @Nullable
    public String label() {
        return label;
    }

    @Nullable
    public String title() {
        return title;
    }
}
