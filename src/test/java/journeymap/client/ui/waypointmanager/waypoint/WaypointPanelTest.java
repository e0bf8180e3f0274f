/*
 * Opens a manager screen holding a WaypointPanel of three rows, A, B and C, and drives it through
 * screen-level clicks and renders. Each row has a delete callback that removes it from the panel's
 * root slots. The tests cover clicks on a row's widgets versus its empty area, dragging one row or
 * the whole selection, and deletion with the confirmation setting on and off.
 */
package journeymap.client.ui.waypointmanager.waypoint;

import java.util.ArrayList;
import java.util.List;

import journeymap.api.v2.common.waypoint.Waypoint;
import journeymap.client.JourneymapClient;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static journeymap.client.ui.waypointmanager.waypoint.WaypointPopupsTest.click;
import static journeymap.client.ui.waypointmanager.waypoint.WaypointPopupsTest.text;
import static org.junit.jupiter.api.Assertions.*;

class WaypointPanelTest
{
    private final JourneymapClient client = new JourneymapClient();
    /**
     * 200 wide and 60 high with rows 20 high, so presses at y 10, 30 and 50 land on A, B and C.
     */
    private final WaypointPanel<WaypointSlot> panel = new WaypointPanel<>(class_310.method_1551(), 0, 0, 200, 60, 20);
    private final List<WaypointSlot> slots = new ArrayList<>();
    private class_437 manager;

    @BeforeEach
    void open()
    {
        client.onInitializeClient();
        for (String name : List.of("A", "B", "C"))
        {
            slots.add(new WaypointSlot(new Waypoint(name, 0xFF0000), panel.getRootSlots()::remove));
        }
        panel.setSlots(slots);
        manager = new class_437(class_2561.method_43470("Manager"))
        {
            @Override
            protected void method_25426()
            {
                method_37063(panel);
            }
        };
        class_310.method_1551().method_1507(manager);
        // Renders once so each row's layout is positioned before any click is hit-tested.
        render(0, 0);
    }

    private List<String> render(int mouseX, int mouseY)
    {
        class_332 graphics = new class_332();
        manager.method_25394(graphics, mouseX, mouseY, 0);
        return graphics.drawn;
    }

    private void pressAndRelease(int y)
    {
        // x 190 is past the row's widgets, so the press lands on the row itself and toggles its
        // selection.
        manager.method_25402(190, y, 0);
        manager.method_25406(190, y, 0);
    }

    @Test
    void aClickReachesARowsWidgetAndADragCarriesTheSelection()
    {
        // The press at x 3 hits the icon, which takes the click, so row A stays unselected.
        assertTrue(manager.method_25402(3, 12, 0));
        assertFalse(slots.get(0).isSelected());

        pressAndRelease(10);
        // Pressing C while A is selected starts a drag carrying both rows, and the render draws
        // the count 2.
        manager.method_25402(190, 50, 0);
        List<String> drawn = render(100, 100);
        assertEquals(List.of(slots.get(0), slots.get(2)), panel.getDraggingSlots());
        assertTrue(drawn.stream().anyMatch(line -> line.startsWith("text \"2\"")), drawn::toString);

        manager.method_25406(100, 100, 0);
        assertNull(panel.getDraggingSlots());
    }

    @Test
    void aSingleRowDragAndAClickOutsideThePanel()
    {
        assertFalse(manager.method_25402(250, 10, 0));
        pressAndRelease(10);
        pressAndRelease(10);
        manager.method_25402(190, 30, 0);
        List<String> drawn = render(100, 100);
        assertEquals(List.of(slots.get(1)), panel.getDraggingSlots());
        // With one row dragged, no count is drawn.
        assertTrue(drawn.stream().noneMatch(line -> line.startsWith("text \"2\"") || line.startsWith("text \"1\"")));
        // The outline uses the waypoint's red at full alpha: 0xFF0000 with alpha 1 gives
        // #FFFF0000.
        assertTrue(drawn.contains("border 100,99 42x21 #FFFF0000"), drawn::toString);
    }

    @Test
    void deleteAsksWhileTheSettingIsOnAndNotOnceItIsOff()
    {
        clickDelete(slots.get(2));
        assertInstanceOf(DeleteConfirmWaypointPopup.class, class_310.method_1551().field_1755);
        click(text("Delete"), 0);
        assertSame(manager, class_310.method_1551().field_1755);
        // Confirming removed C through the row's onDelete callback.
        assertEquals(slots.subList(0, 2), panel.getRootSlots());

        client.getWaypointProperties().showDeleteConfirmation.set(false);
        clickDelete(slots.get(0));
        assertSame(manager, class_310.method_1551().field_1755);
        assertEquals(List.of(slots.get(1)), panel.getRootSlots());
    }

    private void clickDelete(WaypointSlot slot)
    {
        var delete = slot.method_25396().stream().filter(text("Delete")).findFirst().orElseThrow();
        manager.method_25402(delete.method_46426() + 1, delete.method_46427() + 1, 0);
    }
}
