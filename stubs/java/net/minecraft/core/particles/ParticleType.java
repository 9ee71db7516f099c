// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
