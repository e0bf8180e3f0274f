/*
 * Runs the client through a scripted sequence and prints the state after each step. It first
 * initialises the client, so that JourneymapClient.getInstance() answers. It then drives overlays
 * through ClientAPI and the server handler, followed by the colour settings popup, a themed
 * toolbar and the waypoint manager. Each overlay step prints the prepared plain and interactive
 * views for one fixed UI state. UI steps act only through whatever screen is open at that moment:
 * widget() and click() search and press that screen. So anything that opens a popup has to run
 * before the clicks meant for it.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import journeymap.api.client.impl.ClientAPI;
import journeymap.api.client.impl.ServerOverlayClientHandler;
import journeymap.api.client.impl.ThemeButtonDisplayFactory;
import journeymap.api.v2.client.display.Context;
import journeymap.api.v2.client.display.ImageOverlay;
import journeymap.api.v2.client.display.MarkerOverlay;
import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.api.v2.client.fullscreen.IThemeButton;
import journeymap.api.v2.client.fullscreen.ThemeButtonDisplay;
import journeymap.api.v2.client.model.MapImage;
import journeymap.api.v2.client.model.MapPolygon;
import journeymap.api.v2.client.model.ShapeProperties;
import journeymap.api.v2.client.util.UIState;
import journeymap.api.v2.common.waypoint.Waypoint;
import journeymap.api.v2.server.overlay.OverlayPoints;
import journeymap.api.v2.server.overlay.OverlayPolygon;
import journeymap.api.v2.server.overlay.OverlayShapeProps;
import journeymap.api.v2.server.overlay.ServerPolygon;
import journeymap.client.JourneymapClient;
import journeymap.client.render.draw.OverlayDrawStep;
import journeymap.client.ui.component.popupscreenbutton.colorpicker.ColorPickerButton;
import journeymap.client.ui.theme.Theme;
import journeymap.client.ui.theme.ThemeButton;
import journeymap.client.ui.waypointmanager.waypoint.ColorSettingsPopup;
import journeymap.client.ui.waypointmanager.waypoint.WaypointPanel;
import journeymap.client.ui.waypointmanager.waypoint.WaypointSlot;
import journeymap.common.network.packets.OverlayClearPacket;
import journeymap.common.network.packets.OverlayRemovePacket;
import journeymap.common.network.packets.OverlayShowPacket;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;

/**
 * Plays the game, a plug-in and the server around the client.
 */
public class Example
{
    /**
     * A fixed, active fullscreen state used for every printed view. Its key never changes, so
     * after the first build, ClientAPI rebuilds a view only when a revision changes.
     */
    private static final UIState FULLSCREEN = new UIState(Context.UI.Fullscreen, true, class_1937.field_25179, 3, Context.MapType.Day);

    public static void main(String[] args)
    {
        // onInitializeClient must run first, because it is what sets the instance that
        // getInstance() returns.
        JourneymapClient client = new JourneymapClient();
        client.onInitializeClient();
        overlays(client);
        colorSettings();
        toolbar();
        waypointManager(client);
    }

    private static void overlays(JourneymapClient client)
    {
        // One 16 by 16 icon is shared by the marker and the image overlay.
        MapImage icon = new MapImage(class_2960.method_60655("example", "textures/flag.png"), 16, 16);
        // Three corners at the same height outline a triangle from (0,0) to (32,0) to (32,32).
        PolygonOverlay polygon = new PolygonOverlay("example", class_1937.field_25179, new ShapeProperties().setFillColor(0x00FF00),
                new MapPolygon(List.of(new class_2338(0, 64, 0), new class_2338(32, 64, 0), new class_2338(32, 64, 32))), null);
        polygon.setLabel("farm");
        MarkerOverlay marker = new MarkerOverlay("example", class_1937.field_25179, new class_2338(8, 64, 8), icon);
        marker.setLabel("camp");
        // The marker is the only overlay here given a title. Its non-null title is what
        // OverlayRegistry.isInteractive checks, so only the marker can appear in the interactive
        // view.
        marker.setTitle("Base camp");
        ImageOverlay image = new ImageOverlay("example", class_1937.field_25179, icon);
        image.setLabel("flag");
        ClientAPI.INSTANCE.show(polygon);
        ClientAPI.INSTANCE.show(marker);
        ClientAPI.INSTANCE.show(image);
        printViews("plug-in shows a polygon, a marker with a title and an image");
        // Removing by the same mod id and guid retires the image's entry and its draw step.
        ClientAPI.INSTANCE.remove(image);
        printViews("plug-in removes the image");

        ServerOverlayClientHandler handler = client.getServerOverlayHandler();
        // Both polygons come from serverPolygon and share one triangle, so they differ only by id.
        handler.onShow(new OverlayShowPacket("server", List.of(serverPolygon("spawn", null), serverPolygon("market", null))));
        printViews("server shows spawn and market");
        handler.onShow(new OverlayShowPacket("server", List.of(serverPolygon("spawn", "Spawn protection"))));
        printViews("server shows spawn again, with a title");
        // The removal names the overlay only by its id, "spawn", under the "server" source.
        handler.onRemove(new OverlayRemovePacket("server", "spawn"));
        printViews("server removes spawn");
        handler.onClear(new OverlayClearPacket("server"));
        printViews("server clears its overlays");
        // Spawn is shown again after the clear, so the registry holds an entry when mapping stops.
        handler.onShow(new OverlayShowPacket("server", List.of(serverPolygon("spawn", null))));
        printViews("server shows spawn");
        // stopMapping clears the handler and then drains the registry. The drain raises the
        // polygon revision whenever any entry was left, so the next plain view is rebuilt.
        client.stopMapping();
        printViews("player leaves the world");
    }

    private static void colorSettings()
    {
        ColorSettingsPopup.Response colors = new ColorSettingsPopup.Response(0x3366FF, null, null, false, false, false);
        // The popup records the currently open screen as its parent here, at construction. Closing
        // it returns to that screen.
        ColorSettingsPopup popup = new ColorSettingsPopup(true, 0x3366FF, colors);
        // This must be set before the popup can close, because onClosed calls the callback with no
        // null check.
        popup.setOnClosed(response -> System.out.println("colour settings answer: " + response));
        class_310.method_1551().method_1507(popup);
        System.out.println("colour settings popup, group mode:");
        // These are the popup's own widgets, which are the same ones widget() searches once the
        // popup is open.
        for (class_339 widget : popup.method_25396())
        {
            System.out.println("  " + widget.getClass().getSimpleName() + " \"" + widget.method_25369().getString() + "\" at "
                    + widget.method_46426() + "," + widget.method_46427());
        }
        System.out.println("clicks Clear on the beacon row, picks ff8800 for the label, clicks Save");
        // Index 1 skips the first match, so this presses the second button labelled Clear.
        click(widget(text("Clear"), 1));
        // Index 2 selects the third colour picker button among the open screen's widgets.
        click(widget(ColorPickerButton.class::isInstance, 2));
        ((class_342) widget(class_342.class::isInstance, 0)).method_1852("ff8800");
        click(widget(text("Done"), 0));
        // Save answers through the callback, which prints the response.
        click(widget(text("Save"), 0));

        // A fresh popup gets the same starting colour and the same response object as the first
        // one.
        popup = new ColorSettingsPopup(true, 0x3366FF, colors);
        popup.setOnClosed(response -> System.out.println("colour settings answer: " + response));
        class_310.method_1551().method_1507(popup);
        System.out.println("opens it again and clicks Cancel");
        click(widget(text("Cancel"), 0));
        // Cancel closed the popup, so the open screen is the one recorded as its parent when it
        // was constructed.
        System.out.println("open screen: " + class_310.method_1551().field_1755);
    }

    private static void toolbar()
    {
        // The factory is assigned to ThemeButtonDisplay below, so it implements that interface.
        // Buttons are added through the interface and read back through getThemeButtonList().
        ThemeButtonDisplayFactory factory = new ThemeButtonDisplayFactory(new Theme());
        ThemeButtonDisplay display = factory;
        class_2960 icon = class_2960.method_60655("example", "textures/button.png");
        // The action casts the button it receives to ThemeButton, so it expects only ThemeButton
        // instances.
        IThemeButton.Action action = button -> System.out.println("  action ran on " + ((ThemeButton) button).method_25369().getString());
        display.addThemeButton("Waypoints", icon, action);
        display.addThemeButton("Sync on", "Sync", icon, action);
        display.addThemeToggleButton("Caves", icon, false, action);
        // This is a toggle with separate labels for its two states, and it starts toggled.
        display.addThemeToggleButton("Day", "Night", icon, true, action);
        printToolbar("a plug-in adds four buttons; toolbar:", factory.getThemeButtonList());
        System.out.println("presses each button");
        // Each button is pressed once, in list order, by calling method_25306 directly with no
        // mouse event.
        factory.getThemeButtonList().forEach(ThemeButton::method_25306);
        printToolbar("toolbar:", factory.getThemeButtonList());
    }

    private static void printToolbar(String step, List<ThemeButton> buttons)
    {
        System.out.println(step);
        // Prints each button's current label with its toggled flag.
        buttons.forEach(button -> System.out.println("  " + button.method_25369().getString() + ", toggled " + button.getToggled()));
    }

    private static void waypointManager(JourneymapClient client)
    {
        class_310 game = class_310.method_1551();
        // The panel is the scroll list that holds the waypoint rows.
        WaypointPanel<WaypointSlot> panel = new WaypointPanel<>(game, 20, 20, 200, 90, 30);
        List<WaypointSlot> slots = new ArrayList<>();
        for (String name : List.of("Home", "Mine", "Farm"))
        {
            // The delete callback removes the slot from the panel's rows. getRootSlots() is
            // evaluated here, once per slot.
            slots.add(new WaypointSlot(new Waypoint(name, 0x33CC33), panel.getRootSlots()::remove));
        }
        // setSlots replaces the rows, then inits and positions them.
        panel.setSlots(slots);
        class_437 manager = new class_437(class_2561.method_43470("Waypoints"))
        {
            @Override
            protected void method_25426()
            {
                // The panel joins the screen only when this init runs, which is what lets the
                // screen route presses and renders to it.
                method_37063(panel);
            }
        };
        game.method_1507(manager);
        // The screen is rendered once before any input arrives.
        manager.method_25394(new class_332(), 0, 0, 0);
        System.out.println("waypoint manager: clicks Home, then presses on Mine and drags it without releasing");
        manager.method_25402(210, 35, 0);
        manager.method_25406(210, 35, 0);
        manager.method_25402(210, 65, 0);
        class_332 graphics = new class_332();
        // Rendering with the mouse at (120,80) draws the rows and the drag preview into a fresh
        // context, whose drawn list is printed next.
        manager.method_25394(graphics, 120, 80, 0);
        System.out.println("drawn, the rows and then the preview:");
        graphics.drawn.forEach(line -> System.out.println("  " + line));
        System.out.println("dragging: " + names(panel.getDraggingSlots()));
        // Releasing ends the drag, and the dragging list is printed again.
        manager.method_25406(120, 80, 0);
        System.out.println("released; dragging: " + panel.getDraggingSlots());

        System.out.println("clicks Delete on Farm, unchecks the box and clicks Delete in the popup");
        // Farm's Delete button is found among its own slot's widgets, not the screen's. click()
        // still sends the press to the open screen.
        click(slots.get(2).method_25396().stream().filter(text("Delete")).findFirst().orElseThrow());
        // Once the confirmation popup is the open screen, widget() searches it. A CheckBox flips
        // its state before its action runs.
        click(widget(text("Ask before deleting"), 0));
        click(widget(text("Delete"), 0));
        System.out.println("rows: " + names(panel.getRootSlots()) + ", ask before deleting: "
                + client.getWaypointProperties().showDeleteConfirmation.get());
        // Home's Delete is pressed after the box was unchecked. The screen comparison on the next
        // line shows whether a popup opened.
        click(slots.get(0).method_25396().stream().filter(text("Delete")).findFirst().orElseThrow());
        System.out.println("clicks Delete on Home; no popup: " + (game.field_1755 == manager) + ", rows: " + names(panel.getRootSlots()));
    }

    private static List<String> names(List<? extends WaypointSlot> slots)
    {
        // Reads each slot's waypoint name, in list order.
        return slots.stream().map(slot -> slot.getWaypoint().getName()).toList();
    }

    private static Predicate<class_339> text(String text)
    {
        // The match is exact and case-sensitive on the widget's displayed string.
        return widget -> widget.method_25369().getString().equals(text);
    }

    /**
     * The index-th widget of the open screen that matches.
     */
    private static class_339 widget(Predicate<class_339> matches, int index)
    {
        // Matches are taken in the open screen's widget order. orElseThrow raises
        // NoSuchElementException when fewer than index + 1 widgets match.
        return class_310.method_1551().field_1755.method_25396().stream().filter(matches).skip(index).findFirst().orElseThrow();
    }

    private static void click(class_339 widget)
    {
        // The press lands one pixel inside the widget's top-left corner, with button 0. It goes to
        // the open screen, so the widget must be reachable from that screen.
        class_310.method_1551().field_1755.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0);
    }

    private static ServerPolygon serverPolygon(String overlayId, String title)
    {
        // Each position is packed into a long by method_10063. Every call builds the same triangle
        // from (-16,-16) to (16,-16) to (16,16).
        List<Long> ring = List.of(new class_2338(-16, 64, -16).method_10063(), new class_2338(16, 64, -16).method_10063(),
                new class_2338(16, 64, 16).method_10063());
        // The overlay id is passed both as the polygon's id and inside its props, alongside the
        // optional title.
        OverlayShapeProps props = new OverlayShapeProps(0x3366FF, 0.4f, 0x3366FF, 1f, 1f, 0, 8, 1, List.of(), List.of(), overlayId, title);
        return new ServerPolygon(overlayId, class_1937.field_25179, props, List.of(new OverlayPolygon(new OverlayPoints(ring), List.of())));
    }

    private static void printViews(String step)
    {
        System.out.println(step);
        // The plain view and the interactive view are fetched separately, since each is cached and
        // rebuilt on its own.
        System.out.println("  view: " + describe(ClientAPI.INSTANCE.getPreparedOverlayView(FULLSCREEN).drawSteps()));
        System.out.println("  interactive view: " + describe(ClientAPI.INSTANCE.getPreparedInteractiveView(FULLSCREEN).drawSteps()));
    }

    private static String describe(List<OverlayDrawStep> steps)
    {
        // Each step prints as its class name followed by modId:label, in view order, for example
        // DrawMarkerStep example:camp.
        return steps.stream()
                .map(step -> step.getClass().getSimpleName() + " " + step.getOverlay().getModId() + ":" + step.getOverlay().getLabel())
                .collect(Collectors.joining(", ", "[", "]"));
    }
}
