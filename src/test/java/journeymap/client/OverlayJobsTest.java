/*
 * Drives overlays into ClientAPI's prepared views, from plugin show and remove calls and from
 * server packets, and checks which overlays each view holds. Every test starts a fresh client and
 * ends with stopMapping, which empties the shared ClientAPI.INSTANCE store so no overlay leaks
 * into the next test. The later tests cover step replacement and disposal, caching of prepared
 * views by key and revision, and a drain token that works only once.
 */
package journeymap.client;

import java.util.List;

import journeymap.api.client.impl.ClientAPI;
import journeymap.api.client.impl.PreparedOverlayView;
import journeymap.api.common.OverlayDrainToken;
import journeymap.api.common.OverlayMutationResult;
import journeymap.api.v2.client.display.Context;
import journeymap.api.v2.client.display.ImageOverlay;
import journeymap.api.v2.client.display.MarkerOverlay;
import journeymap.api.v2.client.display.Overlay;
import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.api.v2.client.model.MapImage;
import journeymap.api.v2.client.model.MapPolygon;
import journeymap.api.v2.client.model.ShapeProperties;
import journeymap.api.v2.client.util.UIState;
import journeymap.api.v2.server.overlay.OverlayPoints;
import journeymap.api.v2.server.overlay.OverlayPolygon;
import journeymap.api.v2.server.overlay.OverlayShapeProps;
import journeymap.api.v2.server.overlay.ServerPolygon;
import journeymap.client.render.draw.OverlayDrawStep;
import journeymap.common.network.packets.OverlayClearPacket;
import journeymap.common.network.packets.OverlayRemovePacket;
import journeymap.common.network.packets.OverlayShowPacket;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OverlayJobsTest
{
    /**
     * The view key most tests read: fullscreen UI, the flag on, dimension field_25179, zoom 3 and
     * the day map.
     */
    private static final UIState VIEW = new UIState(Context.UI.Fullscreen, true, class_1937.field_25179, 3, Context.MapType.Day);
    private static final MapImage ICON = new MapImage(class_2960.method_60655("test", "icon.png"), 16, 16);

    /**
     * ClientAPI.INSTANCE is static, so its contents are cleared through stopMapping in leaveWorld
     * and not by creating this client per test.
     */
    private final JourneymapClient client = new JourneymapClient();

    @BeforeEach
    void start()
    {
        client.onInitializeClient();
    }

    @AfterEach
    void leaveWorld()
    {
        client.stopMapping();
    }

    private static List<Overlay> shown()
    {
        return ClientAPI.INSTANCE.getPreparedOverlayView(VIEW).drawSteps().stream().map(OverlayDrawStep::getOverlay).toList();
    }

    private static List<Overlay> interactive()
    {
        return ClientAPI.INSTANCE.getPreparedInteractiveView(VIEW).drawSteps().stream().map(OverlayDrawStep::getOverlay).toList();
    }

    /**
     * With a null title a marker stays out of the interactive view; with a title it is included.
     */
    private static MarkerOverlay marker(String title)
    {
        MarkerOverlay marker = new MarkerOverlay("test", class_1937.field_25179, new class_2338(1, 2, 3), ICON);
        marker.setTitle(title);
        return marker;
    }

    private static ServerPolygon serverPolygon(String overlayId)
    {
        OverlayShapeProps props = new OverlayShapeProps(1, 1f, 1, 1f, 1f, 0, 8, 0, List.of(), List.of(), null, "title");
        // One ring holding a single packed block position is enough for the polygon to be shown.
        OverlayPoints ring = new OverlayPoints(List.of(new class_2338(-5, 70, 9).method_10063()));
        // The overlay id becomes the overlay group name that the assertions read.
        return new ServerPolygon(overlayId, class_1937.field_25179, props, List.of(new OverlayPolygon(ring, null)));
    }

    @Test
    void pluginOverlaysReachAndLeaveTheViews()
    {
        PolygonOverlay polygon = new PolygonOverlay("test", class_1937.field_25179, new ShapeProperties(), new MapPolygon(List.of()), null);
        polygon.setDisplayOrder(2);
        MarkerOverlay marker = marker("Camp");
        ImageOverlay image = new ImageOverlay("test", class_1937.field_25179, ICON);
        ImageOverlay elsewhere = new ImageOverlay("test", class_1937.field_25180, ICON);
        ImageOverlay tooFar = new ImageOverlay("test", class_1937.field_25179, ICON);
        tooFar.setMaxZoom(2);
        ImageOverlay minimapOnly = new ImageOverlay("test", class_1937.field_25179, ICON);
        minimapOnly.setActiveUIs(Context.UI.Minimap);
        // Six overlays are shown but only three match VIEW: elsewhere is in another dimension,
        // tooFar stops at zoom 2 while VIEW is at 3, and minimapOnly is limited to the minimap UI.
        for (Overlay overlay : List.of(polygon, marker, image, elsewhere, tooFar, minimapOnly))
        {
            ClientAPI.INSTANCE.show(overlay);
        }

        // The polygon was shown first but has display order 2, and it is drawn after the marker
        // and the image.
        assertEquals(List.of(marker, image, polygon), shown());
        // Only the titled marker is interactive; the image and the polygon are drawn only.
        assertEquals(List.of(marker), interactive());
        // The same key with the flag off prepares no steps at all.
        assertEquals(List.of(), ClientAPI.INSTANCE.getPreparedOverlayView(new UIState(Context.UI.Fullscreen, false, class_1937.field_25179, 3, Context.MapType.Day)).drawSteps());

        ClientAPI.INSTANCE.remove(marker);
        assertEquals(List.of(image, polygon), shown());
        assertEquals(List.of(), interactive());
    }

    @Test
    void serverPacketsReachTheViewsAndLeaveOnRemoveClearAndStopMapping()
    {
        var handler = client.getServerOverlayHandler();
        handler.onShow(new OverlayShowPacket("srv", List.of(serverPolygon("a"), serverPolygon("b"))));
        assertEquals(List.of("a", "b"), shown().stream().map(Overlay::getOverlayGroupName).toList());
        // Both server polygons land in the interactive view as well.
        assertEquals(2, interactive().size());

        handler.onRemove(new OverlayRemovePacket("srv", "a"));
        assertEquals(List.of("b"), shown().stream().map(Overlay::getOverlayGroupName).toList());
        handler.onClear(new OverlayClearPacket("srv"));
        assertEquals(List.of(), shown());

        // This polygon is shown after the clear, and it must still go when mapping stops.
        handler.onShow(new OverlayShowPacket("srv", List.of(serverPolygon("c"))));
        client.stopMapping();
        assertEquals(List.of(), shown());
        assertEquals(List.of(), interactive());
    }

    @Test
    void drainEmptiesTheStoreAndDisposesItsStepsOnce()
    {
        ClientAPI.INSTANCE.show(marker(null));
        ClientAPI.INSTANCE.show(new ImageOverlay("test", class_1937.field_25181, ICON));
        // The steps are captured before stopMapping so the test can check afterwards that they
        // were disposed.
        List<OverlayDrawStep> steps = ClientAPI.INSTANCE.getPreparedOverlayView(VIEW).drawSteps();

        client.stopMapping();

        assertEquals(List.of(), shown());
        // A disposed step lets go of its overlay, so getOverlay returns null.
        assertNull(steps.get(0).getOverlay());
        // The image in dimension field_25181 is gone too, so stopMapping drains more than VIEW's
        // dimension.
        assertEquals(List.of(), ClientAPI.INSTANCE.getPreparedOverlayView(new UIState(Context.UI.Fullscreen, true, class_1937.field_25181, 3, Context.MapType.Day)).drawSteps());
    }

    @Test
    void showingAgainReplacesTheStepUnlessAMarkerIsUnchanged()
    {
        ImageOverlay image = new ImageOverlay("test", class_1937.field_25179, ICON);
        ClientAPI.INSTANCE.show(image);
        OverlayDrawStep first = ClientAPI.INSTANCE.getPreparedOverlayView(VIEW).drawSteps().get(0);
        ClientAPI.INSTANCE.show(image);
        OverlayDrawStep second = ClientAPI.INSTANCE.getPreparedOverlayView(VIEW).drawSteps().get(0);
        // Showing the same image twice builds a fresh step and disposes the old one, while the
        // view still lists the image once.
        assertNotSame(first, second);
        assertNull(first.getOverlay());
        assertEquals(List.of(image), shown());
        client.stopMapping();

        MarkerOverlay marker = marker(null);
        ClientAPI.INSTANCE.show(marker);
        PreparedOverlayView before = ClientAPI.INSTANCE.getPreparedOverlayView(VIEW);
        ClientAPI.INSTANCE.show(marker);
        // Showing an unchanged marker again leaves the cached view in place.
        assertSame(before, ClientAPI.INSTANCE.getPreparedOverlayView(VIEW));

        marker.setTitle("Now interactive");
        ClientAPI.INSTANCE.show(marker);
        // A title change counts as a change: the step is rebuilt, the old step is disposed, and
        // the marker becomes interactive.
        assertNotSame(before.drawSteps().get(0), ClientAPI.INSTANCE.getPreparedOverlayView(VIEW).drawSteps().get(0));
        assertNull(before.drawSteps().get(0).getOverlay());
        assertEquals(List.of(marker), interactive());
    }

    @Test
    void theViewIsKeptUntilARevisionOrItsKeyChanges()
    {
        ClientAPI.INSTANCE.show(marker("Camp"));
        PreparedOverlayView view = ClientAPI.INSTANCE.getPreparedOverlayView(VIEW);
        var interactiveView = ClientAPI.INSTANCE.getPreparedInteractiveView(VIEW);
        // A distinct but equal UIState returns the same cached view.
        assertSame(view, ClientAPI.INSTANCE.getPreparedOverlayView(new UIState(Context.UI.Fullscreen, true, class_1937.field_25179, 3, Context.MapType.Day)));
        assertSame(interactiveView, ClientAPI.INSTANCE.getPreparedInteractiveView(VIEW));

        UIState zoomedOut = new UIState(Context.UI.Fullscreen, true, class_1937.field_25179, 1, Context.MapType.Day);
        // A different zoom is a different key and so gives a different view.
        assertNotSame(view, ClientAPI.INSTANCE.getPreparedOverlayView(zoomedOut));
        view = ClientAPI.INSTANCE.getPreparedOverlayView(zoomedOut);

        ClientAPI.INSTANCE.show(new ImageOverlay("test", class_1937.field_25179, ICON));
        assertNotSame(view, ClientAPI.INSTANCE.getPreparedOverlayView(zoomedOut));
        // Showing an image rebuilds the overlay view, while the interactive view for VIEW stays
        // cached.
        assertSame(interactiveView, ClientAPI.INSTANCE.getPreparedInteractiveView(VIEW));

        ClientAPI.INSTANCE.show(new PolygonOverlay("test", class_1937.field_25179, new ShapeProperties(), new MapPolygon(List.of()), null));
        PreparedOverlayView withPolygon = ClientAPI.INSTANCE.getPreparedOverlayView(zoomedOut);
        // Adding a polygon raises polygonContentRevision above the previous view's value.
        assertTrue(withPolygon.polygonContentRevision() > view.polygonContentRevision());
    }

    @Test
    void aSpentTokenDrainsNothing()
    {
        ClientAPI.INSTANCE.show(marker(null));
        OverlayDrainToken token = ClientAPI.INSTANCE.openOverlayDrain();
        // The first drain empties the store and reports a render change.
        assertTrue(token.closeAndDrain().isRenderChanged());

        MarkerOverlay marker = marker(null);
        ClientAPI.INSTANCE.show(marker);
        // A spent token returns the shared empty result and leaves the newly shown marker in the
        // store.
        assertSame(OverlayMutationResult.empty(), token.closeAndDrain());
        assertEquals(List.of(marker), shown());
    }
}
