// Stand-in for the AoT mod's handcuffs tracker: the two calls this mod hooks, recorded.
package daot;

import java.util.*;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

public class HandcuffsTracker {
    public static final Map<class_3222, class_1297> SESSIONS = new HashMap<>();
    public static final Set<class_1297> CUFFED = new HashSet<>();

    public static void onInteractEntity(class_3222 player, class_1297 target) {
        SESSIONS.put(player, target);
    }

    public static void cuffEntity(class_1297 target, class_3222 player) {
        CUFFED.add(target);
    }
}
