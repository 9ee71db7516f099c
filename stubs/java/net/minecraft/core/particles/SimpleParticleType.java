// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {}

    @Override
    public SimpleParticleType getType() { return this; }
}
