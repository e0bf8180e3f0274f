/* Stand-in for the map mod's published plug-in API (not this project's code): a toolbar button a plug-in added. */
package journeymap.api.v2.client.fullscreen;

public interface IThemeButton {
    void setToggled(boolean toggled);

    boolean getToggled();

    interface Action {
        void doAction(IThemeButton button);
    }
}
