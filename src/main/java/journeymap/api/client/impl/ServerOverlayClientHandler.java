/*
 * Mirrors server-sent overlay packets into PolygonOverlays shown through an OverlaySink, while
 * tracking what was shown so it can be taken down later. Show packets replace any overlays already
 * held under the same overlay id. Remove and clear packets drop tracked overlays and hand each one
 * back to the sink. clearAllState empties the tracking for every mod. All changes to the sink pass
 * through this handler's map, so the map and the sink stay in step.
 */
package journeymap.api.client.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import journeymap.api.v2.client.display.Context;
import journeymap.api.v2.client.display.Displayable;
import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.api.v2.client.model.MapPolygon;
import journeymap.api.v2.client.model.ShapeProperties;
import journeymap.api.v2.server.overlay.OverlayPoints;
import journeymap.api.v2.server.overlay.OverlayPolygon;
import journeymap.api.v2.server.overlay.OverlayShapeProps;
import journeymap.api.v2.server.overlay.ServerPolygon;
import journeymap.common.Journeymap;
import journeymap.common.network.packets.OverlayClearPacket;
import journeymap.common.network.packets.OverlayRemovePacket;
import journeymap.common.network.packets.OverlayShowPacket;

import net.minecraft.class_2338;

/**
 * Applies {@link OverlayShowPacket}/{@link OverlayRemovePacket}/{@link OverlayClearPacket} to
 * {@link PolygonOverlay}s passed to an {@link OverlaySink}.
 *
 * <p>State is {@code modId → (overlayId → list of PolygonOverlays)}.
 */
public class ServerOverlayClientHandler
{
    private final OverlaySink sink;
    /**
     * The inner LinkedHashMap keeps overlay ids in the order they were first shown, which sets the
     * order onClear removes them.
     */
    private final Map<String, Map<String, List<PolygonOverlay>>> overlays = new HashMap<>();

    public ServerOverlayClientHandler(OverlaySink sink)
    {
        this.sink = sink;
    }

    public void onShow(OverlayShowPacket packet)
    {
        String modId = packet.getModId();
        // The mod entry is created before any polygon is read, so a packet with an empty polygon
        // list still leaves an empty map for the mod.
        Map<String, List<PolygonOverlay>> perMod = overlays.computeIfAbsent(modId, k -> new LinkedHashMap<>());

        for (ServerPolygon sp : packet.getPolygons())
        {
            String overlayId = sp.overlayId();
            // Removing the old list first means resending an id replaces its overlays rather than
            // stacking duplicates. If the same id appears twice in one packet, the later
            // ServerPolygon wins.
            List<PolygonOverlay> prior = perMod.remove(overlayId);
            if (prior != null)
            {
                for (PolygonOverlay p : prior)
                {
                    sink.remove(p);
                }
            }

            List<PolygonOverlay> built = new ArrayList<>(sp.polygons().size());
            for (OverlayPolygon op : sp.polygons())
            {
                // One ServerPolygon may hold several OverlayPolygons, so a single overlay id can
                // map to several PolygonOverlays that share its style.
                PolygonOverlay overlay = build(modId, sp, op);
                sink.show(overlay);
                built.add(overlay);
            }
            perMod.put(overlayId, built);
        }
    }

    public void onRemove(OverlayRemovePacket packet)
    {
        Map<String, List<PolygonOverlay>> perMod = overlays.get(packet.getModId());
        if (perMod == null)
        {
            return;
        }
        List<PolygonOverlay> existing = perMod.remove(packet.getOverlayId());
        if (existing == null)
        {
            return;
        }
        for (PolygonOverlay p : existing)
        {
            sink.remove(p);
        }
        // The mod entry is dropped once its last overlay id is gone, so an empty mod map is not
        // kept.
        if (perMod.isEmpty())
        {
            overlays.remove(packet.getModId());
        }
    }

    public void onClear(OverlayClearPacket packet)
    {
        // The whole mod entry is detached before the sink runs, so a later remove for that mod
        // finds nothing.
        Map<String, List<PolygonOverlay>> perMod = overlays.remove(packet.getModId());
        if (perMod == null)
        {
            return;
        }
        for (List<PolygonOverlay> entry : perMod.values())
        {
            for (PolygonOverlay p : entry)
            {
                sink.remove(p);
            }
        }
    }

    /**
     * Drops every server-pushed overlay owned by this handler.
     */
    public void clearAllState()
    {
        // Snapshot the owned overlays and clear tracking before removing them from the sink,
        // so the tracking map is not iterated while the sink runs.
        List<PolygonOverlay> ownedOverlays = new ArrayList<>();
        for (Map<String, List<PolygonOverlay>> perMod : overlays.values())
        {
            for (List<PolygonOverlay> entry : perMod.values())
            {
                ownedOverlays.addAll(entry);
            }
        }
        overlays.clear();
        for (PolygonOverlay overlay : ownedOverlays)
        {
            // Each removal is guarded on its own, so one failing overlay does not stop the rest.
            // Because tracking was already cleared, a failed overlay is not retried.
            try
            {
                sink.remove(overlay);
            }
            catch (Throwable throwable)
            {
                Journeymap.getLogger().warn("Failed to remove server-pushed overlay {} during mapping cleanup", overlay.getGuid(), throwable);
            }
        }
    }

    /**
     * Copies the shared style from the ServerPolygon's props onto one polygon. Holes stay null
     * when the packet has none or an empty list.
     */
    private static PolygonOverlay build(String modId, ServerPolygon sp, OverlayPolygon op)
    {
        OverlayShapeProps p = sp.props();
        ShapeProperties shape = new ShapeProperties()
            .setFillColor(p.fillColor())
            .setFillOpacity(p.fillOpacity())
            .setStrokeColor(p.strokeColor())
            .setStrokeWidth(p.strokeWidth())
            .setStrokeOpacity(p.strokeOpacity());
        MapPolygon outer = toMapPolygon(op.outer());
        List<MapPolygon> holes = null;
        if (op.holes() != null && !op.holes().isEmpty())
        {
            holes = new ArrayList<>(op.holes().size());
            for (OverlayPoints h : op.holes())
            {
                holes.add(toMapPolygon(h));
            }
        }
        PolygonOverlay overlay = new PolygonOverlay(modId, sp.dimension(), shape, outer, holes);
        overlay.setOverlayGroupName(sp.overlayId());
        overlay.setMinZoom(p.minZoom());
        overlay.setMaxZoom(p.maxZoom());
        overlay.setDisplayOrder(p.displayOrder());
        // Active UIs, map types, label and title are set only when present, so an absent value
        // leaves the PolygonOverlay's own default in place.
        if (p.activeUIs() != null && !p.activeUIs().isEmpty())
        {
            overlay.setActiveUIs(p.activeUIs().toArray(new Context.UI[0]));
        }
        if (p.activeMapTypes() != null && !p.activeMapTypes().isEmpty())
        {
            overlay.setActiveMapTypes(p.activeMapTypes().toArray(new Context.MapType[0]));
        }
        if (p.label() != null)
        {
            overlay.setLabel(p.label());
        }
        if (p.title() != null)
        {
            overlay.setTitle(p.title());
        }
        return overlay;
    }

    /**
     * Each ring point arrives as a packed long and is turned into a class_2338 by
     * class_2338.method_10092, keeping the packet's point order.
     */
    private static MapPolygon toMapPolygon(OverlayPoints ring)
    {
        List<class_2338> pts = new ArrayList<>(ring.points().size());
        for (Long packed : ring.points())
        {
            pts.add(class_2338.method_10092(packed));
        }
        return new MapPolygon(pts);
    }

    /**
     * Destination that receives shown and removed overlays.
     */
    public interface OverlaySink
    {
        void show(PolygonOverlay overlay);

        /**
         * This takes a Displayable, though the handler only ever passes the PolygonOverlays it
         * built earlier.
         */
        void remove(Displayable displayable);
    }
}
