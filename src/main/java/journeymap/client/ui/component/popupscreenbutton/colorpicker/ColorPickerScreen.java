/*
 * Shows a hex field seeded with the starting color and two buttons, then closes with a
 * ColorPickerResponse. The first button goes through pick, which closes the screen only when the
 * field parses. The second answers the starting color marked canceled.
 */
package journeymap.client.ui.component.popupscreenbutton.colorpicker;

import journeymap.client.ui.component.popupscreenbutton.PopupButtonScreen;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_5244;
import net.minecraft.class_8667;

/**
 * Picks a color typed as hex digits, such as ff8800.
 */
public class ColorPickerScreen extends PopupButtonScreen<ColorPickerScreen.ColorPickerResponse> {
    private final int color;

    public ColorPickerScreen(int color) {
        super(class_2561.method_43471("jm.colorpicker.title"));
        this.color = color;
    }

    @Override
    protected void method_25426() {
        layout.method_52735(6).method_52740().method_46467();
        class_342 field = layout.method_52736(new class_342(field_22793, 0, 0, 80, 20, class_2561.method_43471("jm.colorpicker.hex")));
        // Integer.toHexString drops leading zeros, so 0x0000FF shows as ff, while a color with its
        // top bit set shows all eight digits.
        field.method_1852(Integer.toHexString(color));
        class_8667 buttons = layout.method_52736(class_8667.method_52742().method_52735(6));
        buttons.method_52736(class_4185.method_46430(class_5244.field_24334, b -> pick(field.method_1882())).method_46432(60).method_46431());
        buttons.method_52736(class_4185.method_46430(class_5244.field_24335,
                b -> setResponseAndClose(new ColorPickerResponse(color, true))).method_46432(60).method_46431());
        layout.method_48206(this::method_37063);
        method_48640();
    }

    /**
     * parseUnsignedInt accepts up to eight hex digits, so ffffffff yields -1. An empty field, a
     * non-hex character such as zz, or a ninth digit throws instead, and the screen stays open
     * with no response.
     */
    private void pick(String hex) {
        int picked;
        try {
            picked = Integer.parseUnsignedInt(hex, 16);
        } catch (NumberFormatException notAColor) {
            return;
        }
        setResponseAndClose(new ColorPickerResponse(picked, false));
    }

    public record ColorPickerResponse(int color, boolean canceled) {
    }
}
