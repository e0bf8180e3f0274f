/*
 * Edits a waypoint's icon, beacon and label colors in a popup and hands them back as a Response
 * when Save is pressed. The constructor copies the initial Response into mutable fields. init
 * builds pickers that read those fields and callbacks that write them, and refreshSwatches then
 * repaints the three swatches from the same fields. Beacon and label may be null, which means they
 * follow the icon color through effective(); clearing a row stores -1 instead, and clearing the
 * icon first latches the other rows' current colors. Save packs the fields into a new Response,
 * while Cancel closes through the superclass without building one.
 */
package journeymap.client.ui.waypointmanager.waypoint;

import java.util.function.Consumer;

import journeymap.client.Constants;
import journeymap.client.texture.TextureCache;
import journeymap.client.ui.component.buttons.CheckBox;
import journeymap.client.ui.component.popupscreenbutton.PopupButtonScreen;
import journeymap.client.ui.component.popupscreenbutton.colorpicker.ColorPickerButton;
import journeymap.client.ui.component.popupscreenbutton.colorpicker.ColorPickerScreen;
import journeymap.client.ui.component.widgets.ColoredImageWidget;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_5244;
import net.minecraft.class_7842;
import net.minecraft.class_7845;
import net.minecraft.class_7919;
import net.minecraft.class_7940;
import net.minecraft.class_8667;

/**
 * Popup for editing waypoint colors. Hosts three rows - Icon / Beacon / Label - each with a
 * {@link ColorPickerButton}, a color swatch (a {@link ColoredImageWidget} showing the effective
 * color) and a Clear button.<br>
 * In group mode, each row also gets an override checkbox.
 */
public class ColorSettingsPopup extends PopupButtonScreen<ColorSettingsPopup.Response> {
    /**
     * Used as both width and height for every picker button and swatch, and also as the swatch
     * texture's size.
     */
    private static final int SWATCH_SIZE = 20;
    /**
     * Stored in a row's color when the row is cleared. Unlike null, it stops the row
     * from following the icon color, because effective() returns any non-null row value as is.
     */
    private static final int CLEARED = -1;
    /**
     * Decides whether init adds the fourth, override-checkbox column; the override flags are still
     * carried into the Response either way.
     */
    private final boolean groupMode;
    /**
     * The icon color that resetColors restores, so Reset returns to the color the popup opened
     * with rather than to the initial Response's iconColor.
     */
    private final int openIconColor;

    // null beacon/label colors mean "use the icon color"
    private Integer iconColor;
    private Integer beaconColor;
    private Integer labelColor;
    // Override checkboxes; only shown in group mode
    private boolean overrideIconColor;
    private boolean overrideBeaconColor;
    private boolean overrideLabelColor;
    /**
     * The swatch fields stay null until init runs, which is why refreshSwatches checks each one
     * before use.
     */
    private ColoredImageWidget iconColorSwatch;
    private ColoredImageWidget beaconSwatch;
    private ColoredImageWidget labelSwatch;

    /**
     * initial must be non-null because every field is read from it. The handler installed here
     * ignores the response it receives.
     */
    public ColorSettingsPopup(boolean groupMode, int openIconColor, Response initial) {
        super(class_2561.method_43471("jm.waypoint.settings.colors"));
        this.groupMode = groupMode;
        this.openIconColor = openIconColor;
        this.iconColor = initial.iconColor();
        this.beaconColor = initial.beaconColor();
        this.labelColor = initial.labelColor();
        this.overrideIconColor = initial.overrideIconColor();
        this.overrideBeaconColor = initial.overrideBeaconColor();
        this.overrideLabelColor = initial.overrideLabelColor();
        setOnClosed(r -> {
        });
    }

    // Effective color = beacon/label null means "fall back to icon color"; icon null falls back to -1.
    private int effective(Integer rowColor) {
        if (rowColor != null) return rowColor;
        return iconColor != null ? iconColor : -1;
    }

    @Override
    protected void method_25426() {
        // Builds a vertical stack of the bold wrapped title, a Reset button, the color table and a
        // Save/Cancel row; every widget is registered via method_37063 before method_48640 lays
        // them out.
        layout.method_52735(6).method_52740().method_46467();
        layout.method_52736(new class_7940(field_22785.method_27661()
                .method_27695(class_124.field_1067, class_124.field_1075, class_124.field_1073),
                field_22793).method_48984(200).method_48981(true));
        layout.method_52736(class_4185.method_46430(class_2561.method_43471("jm.waypoint.settings.reset_colors"),
                        b -> resetColors())
                .method_46432(field_22793.method_27525(class_2561.method_43471("jm.waypoint.settings.reset_colors")) + 10)
                .method_46436(class_7919.method_47407(class_2561.method_43471("jm.waypoint.settings.reset_colors.tooltip")))
                .method_46431());
        // Each row holds label, picker, swatch and Clear button in columns 0 to 3, with the
        // override checkbox in column 4 in group mode.
        class_7845 table = new class_7845();
        table.method_48635(6);
        table.method_48636(4);
        var rows = table.method_46458();
        rows.method_46474();
        // Icon row: label
        table.method_46452(new class_7842(class_2561.method_43471("jm.waypoint.settings.row_icon_color"),
                field_22793), 0, 0);
        // Icon row: picker
        table.method_46452(new ColorPickerButton(SWATCH_SIZE, SWATCH_SIZE, () -> iconColor != null ? iconColor : -1, this::onIconColorPicked),
                0, 1);
        // Icon row: swatch
        iconColorSwatch = ColoredImageWidget.texture(SWATCH_SIZE, SWATCH_SIZE, TextureCache.getTexture(TextureCache.PIXEL), SWATCH_SIZE, SWATCH_SIZE, iconColor != null ? iconColor : -1, false);
        table.method_46452(iconColorSwatch, 0, 2);
        // Icon row: clear
        table.method_46452(class_4185.method_46430(class_2561.method_43471("jm.waypoint.settings.clear"), b -> clearIcon())
                        .method_46432(field_22793.method_27525(class_2561.method_43471("jm.waypoint.settings.clear")) + 8)
                        .method_46436(class_7919.method_47407(class_2561.method_43471("jm.waypoint.settings.clear.tooltip")))
                        .method_46431(),
                0, 3);
        table.method_46452(new class_7842(class_2561.method_43471("jm.waypoint.settings.row_beacon"), field_22793), 1, 0);
        // Beacon and label pickers start from the effective color, so a row that follows the icon
        // opens on the icon's color.
        table.method_46452(new ColorPickerButton(SWATCH_SIZE, SWATCH_SIZE, () -> effective(beaconColor), this::onBeaconColorPicked), 1, 1);
        beaconSwatch = ColoredImageWidget.texture(SWATCH_SIZE, SWATCH_SIZE, TextureCache.getTexture(TextureCache.PIXEL), SWATCH_SIZE, SWATCH_SIZE, effective(beaconColor), false);
        table.method_46452(beaconSwatch, 1, 2);
        table.method_46452(class_4185.method_46430(class_2561.method_43471("jm.waypoint.settings.clear"), b -> clearBeacon())
                        .method_46432(field_22793.method_27525(class_2561.method_43471("jm.waypoint.settings.clear")) + 8)
                        .method_46436(class_7919.method_47407(class_2561.method_43471("jm.waypoint.settings.clear.tooltip")))
                        .method_46431(),
                1, 3);
        table.method_46452(new class_7842(class_2561.method_43471("jm.waypoint.settings.row_label"), field_22793), 2, 0);
        table.method_46452(new ColorPickerButton(SWATCH_SIZE, SWATCH_SIZE, () -> effective(labelColor), this::onLabelColorPicked), 2, 1);
        labelSwatch = ColoredImageWidget.texture(SWATCH_SIZE, SWATCH_SIZE, TextureCache.getTexture(TextureCache.PIXEL), SWATCH_SIZE, SWATCH_SIZE, effective(labelColor), false);
        table.method_46452(labelSwatch, 2, 2);
        table.method_46452(class_4185.method_46430(class_2561.method_43471("jm.waypoint.settings.clear"), b -> clearLabel())
                        .method_46432(field_22793.method_27525(class_2561.method_43471("jm.waypoint.settings.clear")) + 8)
                        .method_46436(class_7919.method_47407(class_2561.method_43471("jm.waypoint.settings.clear.tooltip")))
                        .method_46431(),
                2, 3);
        // Override column (group mode only)
        if (groupMode) {
            // Each checkbox writes its flag straight into the field, so only Save, which copies
            // the flags, makes the change visible outside.
            table.method_46452(overrideCheckbox(overrideIconColor, v -> overrideIconColor = v), 0, 4);
            table.method_46452(overrideCheckbox(overrideBeaconColor, v -> overrideBeaconColor = v), 1, 4);
            table.method_46452(overrideCheckbox(overrideLabelColor, v -> overrideLabelColor = v), 2, 4);
        }
        layout.method_52736(table);
        // Action buttons.
        var bottomButtons = class_8667.method_52742();
        bottomButtons.method_52735(6);
        bottomButtons.method_52736(class_4185.method_46430(class_2561.method_43471("jm.waypoint.save"), b -> save())
                .method_46432(field_22793.method_27525(class_2561.method_43471("jm.waypoint.save")) + 20).method_46431());
        // Cancel skips save(), so picks made in this popup are not turned into a Response.
        bottomButtons.method_52736(class_4185.method_46430(class_5244.field_24335, b -> super.method_25419())
                .method_46432(field_22793.method_27525(class_5244.field_24335) + 20).method_46431());
        layout.method_52736(bottomButtons);
        layout.method_48206(this::method_37063);
        method_48640();
    }

    private void refreshSwatches() {
        // All three swatches are recomputed on every change, because an icon change also alters
        // any beacon or label row that is still null.
        if (iconColorSwatch != null) iconColorSwatch.setColor(iconColor != null ? iconColor : -1);
        if (beaconSwatch != null) beaconSwatch.setColor(effective(beaconColor));
        if (labelSwatch != null) labelSwatch.setColor(effective(labelColor));
    }

    private void onIconColorPicked(ColorPickerScreen.ColorPickerResponse response) {
        // A canceled pick leaves the stored color and the swatches untouched; the other two pick
        // handlers follow the same rule.
        if (response.canceled()) return;
        iconColor = response.color();
        refreshSwatches();
    }

    private void onBeaconColorPicked(ColorPickerScreen.ColorPickerResponse response) {
        if (response.canceled()) return;
        beaconColor = response.color();
        refreshSwatches();
    }

    private void onLabelColorPicked(ColorPickerScreen.ColorPickerResponse response) {
        if (response.canceled()) return;
        labelColor = response.color();
        refreshSwatches();
    }

    private void clearIcon() {
        // Latch the current effective color so beacon/label don't silently change.
        beaconColor = effective(beaconColor);
        labelColor = effective(labelColor);
        iconColor = CLEARED;
        refreshSwatches();
    }

    private void clearBeacon() {
        // CLEARED rather than null, so the beacon no longer follows the icon color; clearLabel
        // does the same for the label row.
        beaconColor = CLEARED;
        refreshSwatches();
    }

    private void clearLabel() {
        labelColor = CLEARED;
        refreshSwatches();
    }

    /** Reset the icon color to the value the popup opened with; beacon and label fall back to it. */
    private void resetColors() {
        // Override flags are left as they are; only the three colors change, and the swatches are
        // refreshed to match.
        iconColor = openIconColor;
        beaconColor = null;
        labelColor = null;
        refreshSwatches();
    }

    private CheckBox overrideCheckbox(boolean value, Consumer<Boolean> sink) {
        // The checkbox starts at the given value, and each press passes its new toggled state to
        // sink.
        CheckBox checkbox = new CheckBox(Constants.getString("jm.waypoint.settings.override"),
                value, b -> sink.accept(((CheckBox) b).getToggled()));
        checkbox.method_47400(class_7919.method_47407(class_2561.method_43471(
                "jm.waypoint.settings.override.tooltip")));
        return checkbox;
    }

    private void save() {
        // Nulls are passed through unchanged, so a beacon or label that still follows the icon
        // stays null in the Response instead of being resolved to a color.
        setResponseAndClose(new Response(iconColor, beaconColor, labelColor,
                overrideIconColor, overrideBeaconColor, overrideLabelColor));
    }

    /**
     * @param iconColor            icon color
     * @param beaconColor          null = use the icon color; -1 when cleared
     * @param labelColor           null = use the icon color; -1 when cleared
     * @param overrideIconColor    group mode: whether the override checkbox for the icon color is set
     * @param overrideBeaconColor  same, for beaconColor
     * @param overrideLabelColor   same, for labelColor
     */
    public record Response(Integer iconColor,
                           Integer beaconColor,
                           Integer labelColor,
                           boolean overrideIconColor,
                           boolean overrideBeaconColor,
                           boolean overrideLabelColor) {
    }
}
