// Stand-in for Forge's class of this name (stubs/README.md).
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

public abstract class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {
    }
}
