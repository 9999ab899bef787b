package com.elsatro;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElsaTroMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("ElsaTroMod");

    @Override
    public void onInitialize() {
        LOGGER.info("[ElsaTroMod] Danny's AoT Combat Log, Safe Zone Syringe (with KubeJS whitelist) & Handcuffs Fixes loaded successfully (v1.3.0)!");
    }

    /**
     * Returns true only for a blocked use, and each true result also sends the player an
     * action-bar message and writes a log line. A null player or an empty stack is never blocked.
     */
    public static boolean isItemBlockedInSafeZone(class_3222 player, class_1799 stack) {
        if (player == null || stack.method_7960()) {
            return false;
        }

        // A Weakness amplifier of 4 or more marks the player as being inside a Safe Zone
        class_1293 weakness = player.method_6112(class_1294.field_5911);
        if (weakness == null || weakness.method_5578() < 4) {
            return false;
        }

        String className = stack.method_7909().getClass().getName();
        // Registry id in namespace:path form, e.g. "kubejs:syringe", which the whitelist below
        // lets through.
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();

        // Whitelist KubeJS custom items
        if (itemId.startsWith("kubejs:") || className.toLowerCase().contains("kubejs")) {
            return false;
        }

        boolean isSyringe = className.contains("Syringe") || itemId.contains("syringe");
        // Substring matches on both the class name and the id. In the id, "cuff" already covers "handcuff".
        // An item matching both rules gets the syringe message because that check runs first.
        boolean isHandcuffs = className.contains("Handcuff") || className.contains("Cuff") || itemId.contains("handcuff") || itemId.contains("cuff");

        if (isSyringe) {
            player.method_43502(class_2561.method_43470("§c[Safe Zone] You cannot use syringes in a Safe Zone!"), true);
            LOGGER.info("[ElsaTroMod] Blocked Pure Titan Syringe usage ({}) for {} inside Safe Zone.", itemId, player.method_5477().getString());
            return true;
        }

        if (isHandcuffs) {
            player.method_43502(class_2561.method_43470("§c[Safe Zone] You cannot use handcuffs in a Safe Zone!"), true);
            LOGGER.info("[ElsaTroMod] Blocked Handcuffs usage ({}) for {} inside Safe Zone.", itemId, player.method_5477().getString());
            return true;
        }

        return false;
    }
}
