/*
 * Builds one waypoint row lazily: init must run before the row is drawn, clicked or asked for its
 * children, since layout stays null until then. Rendering positions the layout inside the entry
 * and draws its widgets directly, and method_25396 exposes those same widgets for input. A click
 * that no widget takes toggles selection. Deletion goes through onDelete, either at once or after
 * a confirm popup, depending on the waypoint setting.
 */
package journeymap.client.ui.waypointmanager.waypoint;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import journeymap.api.v2.common.waypoint.Waypoint;
import journeymap.client.JourneymapClient;
import journeymap.client.render.draw.DrawUtil;
import journeymap.client.texture.TextureCache;
import journeymap.client.ui.component.widgets.ColoredImageWidget;
import journeymap.client.ui.waypointmanager.ManagerSlot;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_7842;
import net.minecraft.class_8667;

/**
 * The row for one waypoint: its icon, name and delete button. A click on the row outside its
 * widgets selects or deselects it.
 */
public class WaypointSlot extends ManagerSlot {
    private final Waypoint waypoint;
    private final Consumer<WaypointSlot> onDelete;
    private final class_327 font = class_310.method_1551().field_1772;
    private class_8667 layout;
    private boolean selected;
    class_339 icon;
    class_339 name;

    public WaypointSlot(Waypoint waypoint, Consumer<WaypointSlot> onDelete) {
        this.waypoint = waypoint;
        this.onDelete = onDelete;
    }

    public void init() {
        layout = class_8667.method_52742().method_52735(4);
        layout.method_52740().method_46474();
        // The icon's color is copied from the waypoint at init, so a later color change needs
        // setColor or a fresh init.
        icon = layout.method_52736(ColoredImageWidget.texture(16, 16, TextureCache.getTexture(TextureCache.PIXEL), 16, 16, waypoint.getRenderColor(), false));
        name = layout.method_52736(new class_7842(class_2561.method_43470(waypoint.getName()), font));
        class_2561 delete = class_2561.method_43471("jm.common.delete");
        // The width follows the translated label plus 10 pixels of padding, so longer translations
        // still fit.
        layout.method_52736(class_4185.method_46430(delete, b -> delete()).method_46432(font.method_27525(delete) + 10).method_46431());
    }

    public void repositionElements() {
        layout.method_48222();
    }

    public class_8667 getLayout() {
        return layout;
    }

    public Waypoint getWaypoint() {
        return waypoint;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public List<class_339> method_25396() {
        // Built anew on each call in layout order, so a caller may keep or change the returned
        // list.
        List<class_339> widgets = new ArrayList<>();
        layout.method_48206(widgets::add);
        return widgets;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // super offers the click to the child widgets first; selection flips only when none takes
        // it, and true is returned either way.
        if (!super.method_25402(mouseX, mouseY, button)) {
            selected = !selected;
        }
        return true;
    }

    @Override
    public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta) {
        if (hovered || selected) {
            context.method_25294(x, y, x + entryWidth, y + entryHeight, backgroundHover);
        }
        // Indents 2 pixels and centers vertically: a layout 20 high inside an entry 24 high starts
        // at y + 2.
        layout.method_48229(x + 2, y + (entryHeight - layout.method_25364()) / 2);
        layout.method_48206(widget -> widget.method_25394(context, mouseX, mouseY, delta));
    }

    public void outline(class_332 context, int x, int y, int width, int height, int color, float alpha) {
        context.method_49601(x, y, width, height, DrawUtil.withAlpha(color, alpha));
    }

    /**
     * The row's icon and name at x, y, without its buttons.
     */
    public void renderGhost(class_332 context, int x, int y, float delta) {
        // Draws at fixed offsets from x and y rather than through the layout, so it does not
        // depend on where the layout was last placed.
        DrawUtil.drawRectangle(context, x + 2, y + 2, icon.method_25368(), icon.method_25364(), waypoint.getRenderColor(), 1f);
        context.method_51439(font, name.method_25369(), x + icon.method_25368() + 6, y + 6, 0xFFFFFFFF, false);
    }

    /**
     * Asks first while showDeleteConfirmation is on; the row leaves the panel once deleted.
     */
    private void delete() {
        // The setting is read on each press, so switching it off takes effect at the next delete.
        if (!JourneymapClient.getInstance().getWaypointProperties().showDeleteConfirmation.get()) {
            onDelete.accept(this);
            return;
        }
        DeleteConfirmWaypointPopup popup = new DeleteConfirmWaypointPopup(waypoint);
        popup.setOnClosed(deleted -> {
            // A popup closed without deleting leaves the row in place.
            if (deleted) {
                onDelete.accept(this);
            }
        });
        class_310.method_1551().method_1507(popup);
    }
}
