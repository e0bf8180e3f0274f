package journeymap.client;

import journeymap.api.client.impl.ClientAPI;
import journeymap.api.client.impl.OverlayMutationCoordinator;
import journeymap.api.client.impl.ServerOverlayClientHandler;
import journeymap.client.properties.WaypointProperties;

/**
 * The client's entry point: the game creates it and calls onInitializeClient() when its client
 * starts.
 */
public class JourneymapClient
{
    private static JourneymapClient instance;

    private final ServerOverlayClientHandler serverOverlayHandler = new ServerOverlayClientHandler(ClientAPI.INSTANCE);
    private final WaypointProperties waypointProperties = new WaypointProperties();

    public static JourneymapClient getInstance()
    {
        return instance;
    }

    public void onInitializeClient()
    {
        instance = this;
    }

    public WaypointProperties getWaypointProperties()
    {
        return waypointProperties;
    }

    /**
     * What receives the server's overlay packets hands them here.
     */
    public ServerOverlayClientHandler getServerOverlayHandler()
    {
        return serverOverlayHandler;
    }

    /**
     * Called when the player leaves a world: server-pushed overlays go first, then whatever plug-ins
     * left in the store.
     */
    public void stopMapping()
    {
        serverOverlayHandler.clearAllState();
        OverlayMutationCoordinator.complete(ClientAPI.INSTANCE.openOverlayDrain().closeAndDrain());
    }
}
