/* Stand-in for the map mod's published plug-in API (not this project's code): where an overlay shows. */
package journeymap.api.v2.client.display;

public final class Context {
    public enum UI { Any, Fullscreen, Minimap, Webmap }

    public enum MapType { Any, Day, Night, Underground, Topo }
}
