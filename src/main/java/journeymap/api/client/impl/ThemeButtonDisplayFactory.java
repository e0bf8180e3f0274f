/*
 * Builds theme buttons through the inherited ThemeFactory helpers and records each one, in
 * creation order, in a list for later retrieval. The toggle variants apply the requested toggled
 * state before storing the button. Every add method returns the same button it appends.
 */
package journeymap.api.client.impl;

import java.util.ArrayList;
import java.util.List;

import journeymap.api.v2.client.fullscreen.IThemeButton;
import journeymap.api.v2.client.fullscreen.ThemeButtonDisplay;
import journeymap.client.ui.theme.Theme;
import journeymap.client.ui.theme.ThemeButton;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

/**
 * This is used in the plugin interface for creating Theme button displays
 */
public class ThemeButtonDisplayFactory extends ThemeFactory implements ThemeButtonDisplay
{
    /**
     * Buttons are appended in call order and never removed here.
     */
    private final List<ThemeButton> themeButtonList = new ArrayList<>();

    public ThemeButtonDisplayFactory(Theme theme)
    {
        super(theme);
    }

    public IThemeButton addThemeToggleButton(@NotNull String labelOn, @NotNull String labelOff, @NotNull class_2960 icon, boolean toggled, @NotNull IThemeButton.Action onPress)
    {
        ThemeButton button = getThemeToggleButton(labelOn, labelOff, icon, onPress);
        // The toggled state is applied after construction, so the returned button already reflects
        // the caller's initial value.
        button.setToggled(toggled);
        themeButtonList.add(button);
        return button;
    }

    public IThemeButton addThemeButton(@NotNull String labelOn, @NotNull String labelOff, @NotNull class_2960 icon, @NotNull IThemeButton.Action onPress)
    {
        ThemeButton button = getThemeButton(labelOn, labelOff, icon, onPress);
        themeButtonList.add(button);
        return button;
    }

    /**
     * Single-label variant of the toggle builder; it records the button just like the two-label
     * form.
     */
    public IThemeButton addThemeToggleButton(@NotNull String label, @NotNull class_2960 icon, boolean toggled, @NotNull IThemeButton.Action onPress)
    {
        ThemeButton button = getThemeToggleButton(label, icon, onPress);
        button.setToggled(toggled);
        themeButtonList.add(button);
        return button;
    }

    @Override
    public IThemeButton addThemeButton(@NotNull String label, @NotNull class_2960 icon, @NotNull IThemeButton.Action onPress)
    {
        ThemeButton button = getThemeButton(label, icon, onPress);
        themeButtonList.add(button);
        return button;
    }

    /**
     * Returns the backing list itself, so callers see buttons added later and any change they make
     * reaches this factory.
     */
    public List<ThemeButton> getThemeButtonList()
    {
        return themeButtonList;
    }
}
