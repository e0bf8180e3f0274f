package journeymap.client.ui.theme;

/**
 * The full-screen map's look: its toolbar buttons are square, buttonSize wide.
 */
public class Theme
{
    public int buttonSize = 24;
}
