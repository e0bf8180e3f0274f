/*
 * Creates ThemeButtons that share one theme. The single-label overloads pass the same label for
 * both the on and off states. A plain button and a toggle button differ only in the flag passed
 * fifth to the ThemeButton constructor: false for a plain button, true for a toggle.
 */
package journeymap.api.client.impl;

import journeymap.api.v2.client.fullscreen.IThemeButton;
import journeymap.client.ui.theme.Theme;
import journeymap.client.ui.theme.ThemeButton;

import net.minecraft.class_2960;

/**
 * Builds toolbar buttons in a theme's look; a single label stands for both states.
 */
public class ThemeFactory
{
    /**
     * This theme is shared by every button the factory creates.
     */
    private final Theme theme;

    public ThemeFactory(Theme theme)
    {
        this.theme = theme;
    }

    /**
     * Passing the one label twice gives a button that reads the same in both states.
     */
    public ThemeButton getThemeButton(String label, class_2960 icon, IThemeButton.Action onPress)
    {
        return getThemeButton(label, label, icon, onPress);
    }

    public ThemeButton getThemeButton(String labelOn, String labelOff, class_2960 icon, IThemeButton.Action onPress)
    {
        // False makes this a plain button.
        return new ThemeButton(theme, labelOn, labelOff, icon, false, onPress);
    }

    public ThemeButton getThemeToggleButton(String label, class_2960 icon, IThemeButton.Action onPress)
    {
        return getThemeToggleButton(label, label, icon, onPress);
    }

    public ThemeButton getThemeToggleButton(String labelOn, String labelOff, class_2960 icon, IThemeButton.Action onPress)
    {
        // True makes this a toggle.
        return new ThemeButton(theme, labelOn, labelOff, icon, true, onPress);
    }
}
