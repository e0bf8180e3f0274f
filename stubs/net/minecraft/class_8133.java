/* Stand-in for the game's LayoutWidget (places the widgets it holds), not the game itself. */
package net.minecraft;

import java.util.function.Consumer;

public interface class_8133 extends class_8021 {
    void method_48222();

    void method_48227(Consumer<class_8021> consumer);

    @Override
    default void method_48206(Consumer<class_339> consumer) {
        method_48227(element -> element.method_48206(consumer));
    }
}
