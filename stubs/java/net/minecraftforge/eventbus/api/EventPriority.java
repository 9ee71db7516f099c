// Stand-in for Forge's class of this name (stubs/README.md).
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
