// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world;

/** The object is what the hand holds after the use. */
public record InteractionResultHolder<T>(T getObject) {
}
