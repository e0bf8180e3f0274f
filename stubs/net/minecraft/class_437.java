/* Stand-in for the game's Screen: hands mouse input to its widgets; not the game itself. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_327 field_22793;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    private final List<class_339> children = new ArrayList<>();
    private boolean initialized;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /**
     * Builds the screen the first time it opens; later openings only place its widgets again.
     */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        if (initialized) {
            method_48640();
        } else {
            initialized = true;
            method_25426();
        }
    }

    protected void method_25426() {
    }

    protected void method_48640() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_339> method_25396() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        boolean handled = false;
        for (class_339 child : children) {
            // Every child receives the release, even after one has handled it, whereas the game's
            // Screen hands it only to the focused or hovered child.
            handled |= child.method_25406(mouseX, mouseY, button);
        }
        return handled;
    }
}
