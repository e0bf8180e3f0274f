/* Stand-in for the map mod's published plug-in API (not this project's code): a thing a plug-in puts on the map. */
package journeymap.api.v2.client.display;

import java.util.UUID;

public abstract class Displayable {
    private final String modId;
    private final String guid = UUID.randomUUID().toString();

    Displayable(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public String getGuid() {
        return guid;
    }

    public abstract Type getDisplayType();

    public enum Type { Image, Marker, Polygon }
}
