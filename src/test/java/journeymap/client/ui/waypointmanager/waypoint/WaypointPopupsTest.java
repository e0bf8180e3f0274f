/*
 * Drives the waypoint color-settings popup and the delete confirmation popup through clicks on the
 * current screen, and collects each popup's answers in answers. The helpers find widgets by label
 * or by type, take the index-th match, and click one pixel inside the widget's corner. pick goes
 * through a ColorPickerButton row, types into the picker's hex field and presses a picker button.
 */
package journeymap.client.ui.waypointmanager.waypoint;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import journeymap.api.v2.common.waypoint.Waypoint;
import journeymap.client.JourneymapClient;
import journeymap.client.ui.component.popupscreenbutton.colorpicker.ColorPickerButton;
import journeymap.client.ui.component.popupscreenbutton.colorpicker.ColorPickerScreen;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class WaypointPopupsTest
{
    private final List<Object> answers = new ArrayList<>();

    @BeforeEach
    void closeScreens()
    {
        // The current screen is global, so each test starts with no screen open.
        class_310.method_1551().method_1507(null);
    }

    static Predicate<class_339> text(String text)
    {
        return widget -> widget.method_25369().getString().equals(text);
    }

    static void click(Predicate<class_339> matches, int index)
    {
        var screen = class_310.method_1551().field_1755;
        // skip(index) chooses among widgets with the same label, e.g. index 2 for the third Clear.
        class_339 widget = screen.method_25396().stream().filter(matches).skip(index).findFirst().orElseThrow();
        screen.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0);
    }

    private void openColors(int iconColor)
    {
        // Each run starts from the same response except for the first color, with 0x0000FF passed
        // separately; the Reset case shows that value becoming the first color.
        var popup = new ColorSettingsPopup(true, 0x0000FF, new ColorSettingsPopup.Response(iconColor, null, 0x00FF00, false, false, false));
        popup.setOnClosed(answers::add);
        class_310.method_1551().method_1507(popup);
    }

    private static void pick(int row, String typed, String button)
    {
        click(ColorPickerButton.class::isInstance, row);
        var field = (class_342) class_310.method_1551().field_1755.method_25396().stream().filter(class_342.class::isInstance).findFirst().orElseThrow();
        field.method_1852(typed);
        click(text(button), 0);
    }

    @Test
    void colorPopupAnswersPickedClearedAndResetColorsOnSaveAndNothingOnCancel()
    {
        openColors(0xFF0000);
        pick(0, "123456", "Done");
        // Clearing the third color answers -1 for it, and the second Override sets the fifth field
        // to true.
        click(text("Clear"), 2);
        click(text("Override"), 1);
        click(text("Save"), 0);
        assertEquals(List.of(new ColorSettingsPopup.Response(0x123456, null, -1, false, true, false)), answers);
        assertNull(class_310.method_1551().field_1755);

        openColors(0xFF0000);
        pick(1, "abcdef", "Done");
        // Reset discards the picked abcdef, sets the first color to 0x0000FF and leaves the third
        // color null.
        click(text("Reset"), 0);
        click(text("Save"), 0);
        assertEquals(new ColorSettingsPopup.Response(0x0000FF, null, null, false, false, false), answers.get(1));

        openColors(0xFF0000);
        click(text("Clear"), 1);
        click(text("Cancel"), 0);
        // Cancel adds no answer and still closes the popup.
        assertEquals(2, answers.size());
        assertNull(class_310.method_1551().field_1755);
    }

    @Test
    void clearingTheIconLatchesBeaconAndLabel()
    {
        openColors(0xFF0000);
        // Clearing the icon answers -1 for it and puts the old icon color 0xFF0000 in the second
        // field.
        click(text("Clear"), 0);
        click(text("Save"), 0);
        assertEquals(List.of(new ColorSettingsPopup.Response(-1, 0xFF0000, 0x00FF00, false, false, false)), answers);
    }

    @Test
    void aCanceledPickChangesNothingAndAFieldThatIsNotAColorIsRefused()
    {
        openColors(0xFF0000);
        pick(0, "zz", "Done");
        // zz is not hex, so Done leaves the picker open.
        assertInstanceOf(ColorPickerScreen.class, class_310.method_1551().field_1755);
        click(text("Cancel"), 0);
        // Cancel on the picker returns to the popup, and Save then answers the original colors.
        assertInstanceOf(ColorSettingsPopup.class, class_310.method_1551().field_1755);
        click(text("Save"), 0);
        assertEquals(List.of(new ColorSettingsPopup.Response(0xFF0000, null, 0x00FF00, false, false, false)), answers);
    }

    @Test
    void deleteTurnsTheSettingOffOnlyWhenTheBoxWasUnchecked()
    {
        JourneymapClient client = new JourneymapClient();
        client.onInitializeClient();
        var setting = client.getWaypointProperties().showDeleteConfirmation;
        for (String button : List.of("Cancel", "Delete"))
        {
            var popup = new DeleteConfirmWaypointPopup(new Waypoint("Home", 0xFFFFFF));
            popup.setOnClosed(answers::add);
            class_310.method_1551().method_1507(popup);
            assertTrue(popup.method_25396().stream().anyMatch(text("Delete waypoint Home?")));
            click(text("Ask before deleting"), 0);
            click(text(button), 0);
            // Unchecking the box turns the setting off only when the popup closes through Delete.
            assertEquals(button.equals("Cancel"), setting.get());
        }
        // Cancel answers nothing, and Delete answers true.
        assertEquals(List.of(true), answers);
        assertNull(class_310.method_1551().field_1755);
    }
}
