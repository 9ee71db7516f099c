// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.client.particle;

public interface SpriteSet {
}
