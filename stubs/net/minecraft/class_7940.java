/* Stand-in for the game's MultilineTextWidget: wraps at its maximum width; not the game itself. */
package net.minecraft;

public class class_7940 extends class_339 {
    private final class_327 textRenderer;
    private int maxWidth = Integer.MAX_VALUE;
    private boolean centered;

    public class_7940(class_2561 message, class_327 textRenderer) {
        super(0, 0, textRenderer.method_27525(message), textRenderer.field_2000, message);
        this.textRenderer = textRenderer;
    }

    public class_7940 method_48984(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public class_7940 method_48981(boolean centered) {
        this.centered = centered;
        return this;
    }

    @Override
    public int method_25368() {
        return Math.min(super.method_25368(), maxWidth);
    }

    @Override
    public int method_25364() {
        // Lines are the text width over maxWidth, rounded up, whereas the game wraps at words,
        // which can need more lines.
        int lines = (super.method_25368() + maxWidth - 1) / maxWidth;
        return Math.max(1, lines) * textRenderer.field_2000;
    }
}
