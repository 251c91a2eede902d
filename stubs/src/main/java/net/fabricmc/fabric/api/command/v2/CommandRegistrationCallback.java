package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;

/** Stand-in for Fabric API's command registration callback, fired when the server starts. */
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(l -> (d, erisim, ortam) -> l.forEach(c -> c.register(d, erisim, ortam)));

    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
