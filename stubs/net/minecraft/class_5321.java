/* Stand-in for the game's RegistryKey: a value's id within a registry, not the game itself. */
package net.minecraft;

import java.util.Objects;

public final class class_5321<T> {
    private final class_5321<?> registry;
    private final class_2960 value;

    private class_5321(class_5321<?> registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<?> registry, class_2960 value) {
        return new class_5321<>(registry, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> other && Objects.equals(registry, other.registry) && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, value);
    }

    /**
     * This prints only the value id, whereas the game's key also shows its registry.
     */
    @Override
    public String toString() {
        return value.toString();
    }
}
