// Stand-in for Forge's class of this name (stubs/README.md).
package net.minecraftforge.eventbus.api;

public class Event {
}
