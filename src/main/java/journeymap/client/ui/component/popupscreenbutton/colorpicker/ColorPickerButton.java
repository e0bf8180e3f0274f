package journeymap.client.ui.component.popupscreenbutton.colorpicker;

import java.util.function.Consumer;
import java.util.function.IntSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;

/**
 * Opens a ColorPickerScreen on the current color over the current screen, and hands its answer on.
 */
public class ColorPickerButton extends class_4185 {
    public ColorPickerButton(int width, int height, IntSupplier color, Consumer<ColorPickerScreen.ColorPickerResponse> onPicked) {
        super(0, 0, width, height, class_2561.method_43470(""), button -> {
            ColorPickerScreen picker = new ColorPickerScreen(color.getAsInt());
            picker.setOnClosed(onPicked::accept);
            class_310.method_1551().method_1507(picker);
        });
    }
}
