// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<T, String> ids = new HashMap<>();

    /**
     * Any id is taken, repeatedly, unlike Minecraft, which throws on a duplicate or a frozen
     * registry.
     */
    public static <T> T method_10230(class_2378<? super T> registry, String id, T value) {
        registry.ids.put(value, id);
        return value;
    }

    public String method_10221(T value) {
        return ids.get(value);
    }
}
