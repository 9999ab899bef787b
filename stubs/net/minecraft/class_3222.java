// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    public final List<String> messages = new ArrayList<>();
    private final String name;

    public class_3222(String name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    /**
     * The text is only recorded, with "[action bar] " before overlay messages; Minecraft sends it
     * to the client.
     */
    public void method_43502(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[action bar] " : "") + message.getString());
    }
}
