/* Stand-in for the map mod's published plug-in API (not this project's code): where a plug-in adds toolbar buttons. */
package journeymap.api.v2.client.fullscreen;

import net.minecraft.class_2960;

public interface ThemeButtonDisplay {
    IThemeButton addThemeToggleButton(String labelOn, String labelOff, class_2960 icon, boolean toggled, IThemeButton.Action onPress);

    IThemeButton addThemeButton(String labelOn, String labelOff, class_2960 icon, IThemeButton.Action onPress);

    IThemeButton addThemeToggleButton(String label, class_2960 icon, boolean toggled, IThemeButton.Action onPress);

    IThemeButton addThemeButton(String label, class_2960 icon, IThemeButton.Action onPress);
}
