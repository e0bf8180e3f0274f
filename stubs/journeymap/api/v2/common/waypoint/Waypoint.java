/* Stand-in for the map mod's published plug-in API (not this project's code): a named, coloured waypoint. */
package journeymap.api.v2.common.waypoint;

public class Waypoint {
    private final String name;
    private final int renderColor;

    public Waypoint(String name, int renderColor) {
        this.name = name;
        this.renderColor = renderColor;
    }

    public String getName() {
        return name;
    }

    public int getRenderColor() {
        return renderColor;
    }
}
