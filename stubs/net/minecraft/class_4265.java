/* Stand-in for the game's ElementListWidget: rows that hold widgets and are dragged while the left button is held on them. Not the game itself. */
package net.minecraft;

public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_350<E> {
    public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
        super(client, width, height, y, itemHeight);
    }

    public abstract static class class_4266<E extends class_4266<E>> extends class_350.class_351<E> implements class_4069 {
        private boolean dragging;

        @Override
        public boolean method_25397() { return dragging; }

        @Override
        public void method_25398(boolean dragging) { this.dragging = dragging; }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            dragging = button == 0;
            for (class_364 child : method_25396()) {
                if (child.method_25402(mouseX, mouseY, button)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean method_25406(double mouseX, double mouseY, int button) {
            dragging = false;
            return false;
        }
    }
}
