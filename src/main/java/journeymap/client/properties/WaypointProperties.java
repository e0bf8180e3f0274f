/*
 * Holds whether deleting a waypoint asks first. It starts true and can be read or changed from any
 * thread.
 */
package journeymap.client.properties;

import java.util.concurrent.atomic.AtomicBoolean;

public class WaypointProperties
{
    public final AtomicBoolean showDeleteConfirmation = new AtomicBoolean(true);
}
