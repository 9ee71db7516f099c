// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.core;

public interface Registry<T> {
}
