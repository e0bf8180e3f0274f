/*
 * A screen that opens over another and, when it closes, returns to the screen that was open when
 * it was constructed. Subclasses call setResponseAndClose. That call stores the answer, reopens
 * the parent, and then passes the answer to the OnClose callback, which must be set beforehand. On
 * each layout pass, the vertical layout is arranged and then placed within the screen's area.
 */
package journeymap.client.ui.component.popupscreenbutton;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_7843;
import net.minecraft.class_8667;

/**
 * A screen opened over another that answers a response when it closes, and goes back to the
 * screen it opened over.
 */
public abstract class PopupButtonScreen<T> extends class_437 {
    protected final class_8667 layout = class_8667.method_52741();
    /**
     * The parent is captured at construction, so the popup must be built while the screen it
     * should return to is still open.
     */
    private final class_437 parent = class_310.method_1551().field_1755;
    /**
     * The response stays unset until setResponseAndClose stores one.
     */
    protected T response;
    protected OnClose<T> onClose;

    protected PopupButtonScreen(class_2561 title) {
        super(title);
    }

    public void setOnClosed(OnClose<T> onClose) {
        this.onClose = onClose;
    }

    protected void setResponseAndClose(T response) {
        // The response is stored before closing, so the callback receives it.
        this.response = response;
        onClosed();
    }

    protected void onClosed() {
        // The parent is reopened before the callback runs, so the callback sees the parent as the
        // open screen.
        method_25419();
        onClose.closed(response);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }

    @Override
    protected void method_48640() {
        layout.method_48222();
        // The layout is arranged first, so that its final size is known when it is placed within
        // the screen's full width and height.
        class_7843.method_46442(layout, 0, 0, field_22789, field_22790);
    }

    public interface OnClose<T> {
        void closed(T response);
    }
}
