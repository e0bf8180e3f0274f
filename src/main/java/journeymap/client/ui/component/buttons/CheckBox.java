package journeymap.client.ui.component.buttons;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;

/**
 * A labelled button whose checked state flips when it is pressed, before its press action runs.
 */
public class CheckBox extends class_4185 {
    private boolean toggled;

    public CheckBox(String label, boolean toggled, class_4241 onPress) {
        super(0, 0, class_310.method_1551().field_1772.method_1727(label) + 16, 20, class_2561.method_43470(label), onPress);
        this.toggled = toggled;
    }

    public Boolean getToggled() {
        return toggled;
    }

    @Override
    public void method_25306() {
        toggled = !toggled;
        super.method_25306();
    }
}
