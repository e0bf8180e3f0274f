/*
 * Scrollable list of waypoint slots that adds a drag preview and routes clicks to the widgets
 * inside a slot. While rendering, any slot that reports itself as dragged becomes draggingSlot.
 * Once the last visible row is drawn, the panel paints a translucent preview at the mouse: either
 * one ghost row or a stack of every selected root slot with a count badge. The release handler
 * clears draggingSlot, so getDraggingSlots only reports a drag that is in progress. Clicks go
 * first to the clicked slot's own widgets and only reach the list's default handling when none of
 * them accepts the click.
 */
package journeymap.client.ui.waypointmanager.waypoint;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import journeymap.client.render.draw.DrawUtil;
import journeymap.client.texture.TextureCache;
import journeymap.client.ui.component.ScrollListLayoutPane;
import journeymap.client.ui.waypointmanager.ManagerSlot;
import journeymap.common.Journeymap;

import net.minecraft.class_1043;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;

public class WaypointPanel<T extends WaypointSlot> extends ScrollListLayoutPane<T> {
    /**
     * Set during rendering and cleared in the release handler; null means no drag is in progress.
     */
    WaypointSlot draggingSlot = null;

    public WaypointPanel(class_310 mc, int x, int y, int width, int height, int entryHeight) {
        super(mc, x, y, width, height, entryHeight);
    }

    @Override
    public int method_25342() {
        return super.method_25342();
    }

    @Override
    public void method_44397(class_332 graphics, int mouseX, int mouseY, float partialTick, int index, int scaledLeft, int scaledTop, int scaledWidth, int scaledHeight) {
        // Any failure is logged, so one faulty slot does not abort drawing the rest of the list.
        try {
            WaypointSlot slot = (WaypointSlot) this.method_25326(index);
            super.method_44397(graphics, mouseX, mouseY, partialTick, index, scaledLeft, scaledTop, scaledWidth, scaledHeight);
            if (slot.method_25397()) {
                this.draggingSlot = slot;
            }
            // Drawn only once per frame, after the row whose successor lies past the list's bottom
            // or after the final entry, so the preview paints over every visible row.
            if (this.draggingSlot != null && (method_25319(index + 1) > method_55443() || index + 1 >= method_25396().size())) {
                graphics.method_44380();
                // Draw the drag preview, stacking the whole selection when more than one slot is selected.
                List<T> selectedSlots = this.draggingSlot.isSelected() ?
                        getRootSlots().stream().filter(WaypointSlot::isSelected).toList() :
                        List.of();
                if (selectedSlots.size() > 1) {
                    // ghost the slots
                    graphics.method_51448().method_22903();
                    // For example, a name 60 wide and an icon 16 wide give 96, and three selected
                    // slots of scaledHeight 20 give a preview 60 tall.
                    int previewWidth = this.draggingSlot.name.method_25368() + this.draggingSlot.icon.method_25368() + 20;
                    int previewHeight = scaledHeight * selectedSlots.size();
                    DrawUtil.drawRectangle(graphics, mouseX, mouseY, previewWidth, previewHeight, ManagerSlot.backgroundHover.intValue(), 0.4f);
                    this.draggingSlot.outline(graphics, mouseX, mouseY - 1, previewWidth, previewHeight + 1, this.draggingSlot.getWaypoint().getRenderColor(), field_22765 * 2f);
                    this.draggingSlot.renderGhost(graphics, mouseX, mouseY, partialTick);
                    // The dragged slot always takes the top row, and each other selected slot is
                    // placed one row lower in list order, starting at row 1.
                    int slotIndex = 1;
                    for (T renderSlot : selectedSlots) {
                        if (renderSlot != this.draggingSlot) {
                            renderSlot.renderGhost(graphics, mouseX, mouseY + scaledHeight * slotIndex++, partialTick);
                        }
                    }

                    // circle with number of slots
                    float iconScale = 0.2f;
                    // Centre of the preview box; with the example above, the badge sits at
                    // mouseX+48, mouseY+30.
                    int circleX = mouseX + (previewWidth >> 1);
                    int circleY = mouseY + (previewHeight >> 1);
                    class_1043 iconBackground = TextureCache.getTexture(TextureCache.MobIconBG);
                    float left = circleX - (iconBackground.method_4525().method_4307() * iconScale) / 2f;
                    float top = circleY - (iconBackground.method_4525().method_4323() * iconScale) / 2f;

                    // Raises the badge above the ghosted rows; the pose pushed before the ghosts
                    // is popped just after the label.
                    graphics.method_51448().method_46416(0, 0, 10);
                    DrawUtil.drawColoredImage(graphics, TextureCache.getTexture(TextureCache.MobIconBG), 0x00FF0000, 0.4f, left, top, iconScale, 0.0);
                    DrawUtil.drawCenteredLabel(graphics, Integer.toString(selectedSlots.size()), circleX, circleY, null, 0f, 0xFFFFFF, 0.8f, 2.0, false);
                    graphics.method_51448().method_22909();
                } else {
                    // single draggable slot
                    int previewWidth = this.draggingSlot.name.method_25368() + this.draggingSlot.icon.method_25368() + 20;
                    DrawUtil.drawRectangle(graphics, mouseX, mouseY, previewWidth, scaledHeight, ManagerSlot.backgroundHover.intValue(), 0.4f);
                    this.draggingSlot.outline(graphics, mouseX, mouseY - 1, previewWidth, scaledHeight + 1, this.draggingSlot.getWaypoint().getRenderColor(), field_22765 * 2f);
                    this.draggingSlot.renderGhost(graphics, mouseX, mouseY, partialTick);
                }
                method_49603(graphics);
            }
        } catch (Throwable t) {
            Journeymap.getLogger().error("Error rendering waypoint slot item:", t);
        }
    }

    @Override
    public void renderBackground(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Cleared before the superclass handles the release, so any later query of
        // getDraggingSlots sees no drag.
        this.draggingSlot = null;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks outside the panel are rejected without consulting any slot.
        if (!method_25405(mouseX, mouseY)) {
            return false;
        }

        WaypointSlot clickedSlot = (WaypointSlot) method_25308(mouseX, mouseY);
        if (clickedSlot != null) {
            // a click on an inner widget of the slot skips the slot's default behaviour
            if (clickSlotWidget(clickedSlot, mouseX, mouseY, button)) {
                return true;
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    private boolean clickSlotWidget(WaypointSlot slot, double mouseX, double mouseY, int button) {
        // AtomicBoolean gives the lambda a mutable flag; once one widget accepts the click, the
        // later widgets are not offered it.
        AtomicBoolean clicked = new AtomicBoolean(false);
        slot.getLayout().method_48206((widget) -> {
            if (!clicked.get() && widget.method_25402(mouseX, mouseY, button)) {
                clicked.set(true);
            }
        });
        return clicked.get();
    }

    public List<WaypointSlot> getDraggingSlots() {
        // Returns null when nothing is dragged. It returns the whole selection only when the
        // dragged slot is selected and more than one slot is, and otherwise a one-element list
        // with the dragged slot.
        if (this.draggingSlot != null) {
            if (this.draggingSlot.isSelected()) {
                List<WaypointSlot> selected = this.getRootSlots().stream().filter(WaypointSlot::isSelected).collect(Collectors.toList());
                if (selected.size() > 1) {
                    return selected;
                }
            }
            return Lists.newArrayList(this.draggingSlot);
        }
        return null;
    }

    @Override
    public void visitSlots(Consumer<class_339> consumer) {
        getRootSlots().forEach(t -> {
            // Slots or layouts that are null are skipped rather than visited.
            if (t != null && t.getLayout() != null) {
                t.getLayout().method_48206(consumer);
            }
        });
    }

    @Override
    public void initSlots() {
        getRootSlots().forEach(T::init);
    }

    @Override
    public void repositionSlots() {
        getRootSlots().forEach(T::repositionElements);
    }
}
