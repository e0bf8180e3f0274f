/*
 * Adds two toggle buttons and two plain buttons through the ThemeButtonDisplay interface. It then
 * checks that the factory lists them in insertion order with the right starting labels, and that
 * each press runs the shared action after any toggle flip.
 */
package journeymap.api.client.impl;

import java.util.ArrayList;
import java.util.List;

import journeymap.api.v2.client.fullscreen.IThemeButton;
import journeymap.api.v2.client.fullscreen.ThemeButtonDisplay;
import journeymap.client.ui.theme.Theme;
import journeymap.client.ui.theme.ThemeButton;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ThemeButtonDisplayFactoryTest
{
    @Test
    void pluginButtonsKeepTheirOrderAndAPressFlipsAToggleBeforeItsAction()
    {
        ThemeButtonDisplayFactory factory = new ThemeButtonDisplayFactory(new Theme());
        ThemeButtonDisplay display = factory;
        class_2960 icon = class_2960.method_60655("test", "icon.png");
        List<String> pressed = new ArrayList<>();
        // Records the label and toggled state the action sees, so the order of flip and action
        // shows in the result.
        IThemeButton.Action action = button -> pressed.add(((ThemeButton) button).method_25369().getString() + " " + button.getToggled());
        display.addThemeToggleButton("On", "Off", icon, true, action);
        display.addThemeButton("Up", "Down", icon, action);
        display.addThemeToggleButton("Grid", icon, false, action);
        display.addThemeButton("Plain", icon, action);

        List<ThemeButton> buttons = factory.getThemeButtonList();
        assertEquals(List.of("On", "Down", "Grid", "Plain"), buttons.stream().map(button -> button.method_25369().getString()).toList());
        buttons.forEach(button -> button.method_25402(1, 1, 0));
        // On starts toggled and flips to Off, and Grid starts untoggled and flips on; the two
        // plain buttons never change state.
        assertEquals(List.of("Off false", "Down false", "Grid true", "Plain false"), pressed);
    }
}
