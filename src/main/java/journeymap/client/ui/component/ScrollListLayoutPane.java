/*
 * A scrolling list whose rows are slots of one type T. setSlots replaces the rows, then has the
 * subclass init and position them through two abstract hooks. Each render paints a translucent
 * background before the superclass draws the rows.
 */
package journeymap.client.ui.component;

import java.util.List;
import java.util.function.Consumer;

import journeymap.client.ui.waypointmanager.ManagerSlot;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4265;

/**
 * A list of slots of one kind, drawn over its background.
 */
public abstract class ScrollListLayoutPane<T extends ManagerSlot> extends class_4265<ManagerSlot> {
    public ScrollListLayoutPane(class_310 client, int x, int y, int width, int height, int itemHeight) {
        // The superclass takes the width, height, top y and row height. The x position is set
        // separately just after.
        super(client, width, height, y, itemHeight);
        method_46421(x);
    }

    /**
     * Only slots of type T are ever added, so the rows are the root slots.
     */
    @SuppressWarnings("unchecked")
    public List<T> getRootSlots() {
        // This is the superclass's own children list viewed as a list of T, so changes made
        // through it change the rows.
        return (List<T>) (List<?>) method_25396();
    }

    public void setSlots(List<T> slots) {
        // The old rows are cleared first, so calling this twice does not duplicate rows.
        getRootSlots().clear();
        getRootSlots().addAll(slots);
        // The new rows are in the list before the subclass inits and positions them.
        initSlots();
        repositionSlots();
    }

    public abstract void visitSlots(Consumer<class_339> consumer);

    public abstract void initSlots();

    public abstract void repositionSlots();

    public void renderBackground(class_332 context, int mouseX, int mouseY, float delta) {
        // The fill runs from the pane's left and top to its right edge and method_55443(), using
        // alpha 0x80 with RGB 0.
        context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_55443(), 0x80000000);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn first so that the rows paint over it.
        renderBackground(context, mouseX, mouseY, delta);
        super.method_48579(context, mouseX, mouseY, delta);
    }
}
