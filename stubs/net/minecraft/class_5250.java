/* Stand-in for the game's MutableText: a translatable or literal text with its formatting, not the game itself. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String key;
    private final String literal;
    private final Object[] args;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String key, String literal, Object... args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(key, literal, args);
        copy.formatting.addAll(formatting);
        return copy;
    }

    /**
     * The formatting is stored, but nothing here reads it, whereas the game keeps formatting in
     * the text's style and uses it when drawing.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formatting) {
        this.formatting.addAll(List.of(formatting));
        return this;
    }

    @Override
    public String getString() {
        return key == null ? literal : class_1074.method_4662(key, args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
