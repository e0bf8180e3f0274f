/*
 * Holds an on label, an off label and a toggle flag, and routes presses through method_25306. A
 * toggle button first flips its state, which swaps the shown label, and then the shared Action
 * runs with the button itself, so the action reads the new state.
 */
package journeymap.client.ui.theme;

import journeymap.api.v2.client.fullscreen.IThemeButton;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;

/**
 * A toolbar button showing its on label while toggled and its off label while not. A toggle button
 * flips when pressed, then its action runs.
 */
public class ThemeButton extends class_4185 implements IThemeButton
{
    private final String labelOn;
    private final String labelOff;
    private final class_2960 icon;
    private final boolean toggle;
    private final IThemeButton.Action action;
    private boolean toggled;

    public ThemeButton(Theme theme, String labelOn, String labelOff, class_2960 icon, boolean toggle, IThemeButton.Action action)
    {
        // Sized from the theme and starting untoggled, so the off label shows first; the null
        // handler given here is never reached because method_25306 is overridden.
        super(0, 0, theme.buttonSize, theme.buttonSize, class_2561.method_43470(labelOff), null);
        this.labelOn = labelOn;
        this.labelOff = labelOff;
        this.icon = icon;
        this.toggle = toggle;
        this.action = action;
    }

    @Override
    public void setToggled(boolean toggled)
    {
        this.toggled = toggled;
        method_25355(class_2561.method_43470(toggled ? labelOn : labelOff));
    }

    @Override
    public boolean getToggled()
    {
        return toggled;
    }

    @Override
    public void method_25306()
    {
        if (toggle)
        {
            setToggled(!toggled);
        }
        action.doAction(this);
    }
}
