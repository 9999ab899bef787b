// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1297 {
    private final Set<String> tags = new HashSet<>();
    private class_1297 vehicle;

    /**
     * This always succeeds and sets only this side, unlike Minecraft, which can refuse and also
     * records the passenger on the vehicle.
     */
    public boolean method_5804(class_1297 vehicle) {
        this.vehicle = vehicle;
        return true;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public boolean method_5780(String tag) {
        return tags.add(tag);
    }
}
