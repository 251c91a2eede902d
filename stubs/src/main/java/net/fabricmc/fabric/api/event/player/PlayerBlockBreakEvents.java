/*
 * BEFORE and AFTER only; Fabric API's class also has CANCELED, for a canceled break.
 */
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/** Stand-in for Fabric API's block break events. */
public final class PlayerBlockBreakEvents {
    private PlayerBlockBreakEvents() {}

    public static final Event<Before> BEFORE = new Event<>(l -> (d, o, p, b, v) -> l.stream().allMatch(c -> c.beforeBlockBreak(d, o, p, b, v)));
    public static final Event<After> AFTER = new Event<>(l -> (d, o, p, b, v) -> l.forEach(c -> c.afterBlockBreak(d, o, p, b, v)));

    public interface Before {
        boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }

    public interface After {
        void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }
}
