/*
 * Holds one OverlayRegistry behind both plug-in calls and server-pushed polygons. It hands each
 * registry result to OverlayMutationCoordinator.complete. publishOverlayChanges raises a render
 * counter and an interactive counter according to the result's flags. Each prepared view is cached
 * for the last UI state asked for, and is rebuilt when its key no longer matches or a revision it
 * recorded has moved. The plain view also tracks the registry's own polygon revision. Views are
 * filtered by dimension, activity, UI, map type and zoom, then sorted by display order.
 */
package journeymap.api.client.impl;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import journeymap.api.common.OverlayDrainToken;
import journeymap.api.common.OverlayEntry;
import journeymap.api.common.OverlayMutationResult;
import journeymap.api.common.OverlayRegistry;
import journeymap.api.v2.client.display.Context;
import journeymap.api.v2.client.display.Displayable;
import journeymap.api.v2.client.display.Overlay;
import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.api.v2.client.util.UIState;
import journeymap.client.render.draw.OverlayDrawStep;

/**
 * The client side of the plug-in API: plug-ins and server packets show and remove overlays here,
 * and the map asks for the draw steps of its current view.
 */
public final class ClientAPI implements ServerOverlayClientHandler.OverlaySink
{
    /**
     * The constructor is private, so this is the only instance, and every caller shares one
     * registry and one set of cached views.
     */
    public static final ClientAPI INSTANCE = new ClientAPI();

    private final OverlayRegistry registry = new OverlayRegistry();
    /**
     * These counters rise only in publishOverlayChanges. Each view records the value it was built
     * at.
     */
    private long renderRevision;
    private long interactiveRevision;
    /**
     * Only one view of each kind is cached, so alternating between two UI states rebuilds the view
     * on every call.
     */
    private PreparedOverlayView overlayView;
    private PreparedInteractiveView interactiveView;

    private ClientAPI()
    {
    }

    /**
     * Every Displayable of the API is an Overlay.
     */
    public void show(Displayable displayable)
    {
        // A Displayable that is not an Overlay fails here with a ClassCastException.
        OverlayMutationCoordinator.complete(registry.show((Overlay) displayable));
    }

    @Override
    public void show(PolygonOverlay overlay)
    {
        // Polygon overlays from the server handler take the same path as plug-in overlays.
        show((Displayable) overlay);
    }

    @Override
    public void remove(Displayable displayable)
    {
        // A key that was never shown gives the registry's empty result.
        OverlayMutationCoordinator.complete(registry.remove(displayable));
    }

    public OverlayDrainToken openOverlayDrain()
    {
        return registry.openDrain();
    }

    public void publishOverlayChanges(OverlayMutationResult result)
    {
        // The two flags are independent, so one result can raise either counter, both, or neither.
        if (result.isRenderChanged())
        {
            renderRevision++;
        }
        if (result.isInteractiveChanged())
        {
            interactiveRevision++;
        }
    }

    public PreparedOverlayView getPreparedOverlayView(UIState uiState)
    {
        // The registry raises this revision itself on polygon shows, detaches and drains. The
        // plain view therefore notices polygon changes even if publishOverlayChanges has not yet
        // run.
        long polygonContentRevision = registry.getPolygonContentRevision();
        PreparedOverlayView view = overlayView;
        if (view == null || !view.key().matches(uiState) || view.renderRevision() != renderRevision
                || view.polygonContentRevision() != polygonContentRevision)
        {
            // The new view records the revisions read during this call, so the next call rebuilds
            // only after one of them moves.
            view = new PreparedOverlayView(OverlayViewKey.from(uiState), renderRevision, polygonContentRevision, drawSteps(uiState, false));
            overlayView = view;
        }
        return view;
    }

    public PreparedInteractiveView getPreparedInteractiveView(UIState uiState)
    {
        PreparedInteractiveView view = interactiveView;
        // The interactive view ignores the polygon revision and depends only on its key and
        // interactiveRevision.
        if (view == null || !view.key().matches(uiState) || view.interactiveRevision() != interactiveRevision)
        {
            view = new PreparedInteractiveView(OverlayViewKey.from(uiState), interactiveRevision, drawSteps(uiState, true));
            interactiveView = view;
        }
        return view;
    }

    private List<OverlayDrawStep> drawSteps(UIState uiState, boolean interactiveOnly)
    {
        // An inactive UI state gets no steps, whatever the registry holds.
        if (!uiState.active)
        {
            return List.of();
        }
        // Stream sorting is stable on this ordered list, so overlays with the same display order
        // keep the order in which they were shown.
        return registry.entries(uiState.dimension).stream()
                .filter(entry -> (!interactiveOnly || entry.interactive()) && shows(entry.overlay(), uiState))
                .sorted(Comparator.comparingInt(entry -> entry.overlay().getDisplayOrder()))
                .map(OverlayEntry::drawStep)
                .toList();
    }

    private static boolean shows(Overlay overlay, UIState uiState)
    {
        // The zoom bounds are inclusive. For example, with a minimum of 0 and a maximum of 8, zoom
        // 3 shows, while an overlay whose minimum is 4 does not.
        return anyOr(overlay.getActiveUIs(), Context.UI.Any, uiState.ui)
                && anyOr(overlay.getActiveMapTypes(), Context.MapType.Any, uiState.mapType)
                && overlay.getMinZoom() <= uiState.zoom && uiState.zoom <= overlay.getMaxZoom();
    }

    private static <E> boolean anyOr(Set<E> active, E any, E current)
    {
        // An active set containing the Any value matches every current value.
        return active.contains(any) || active.contains(current);
    }
}
