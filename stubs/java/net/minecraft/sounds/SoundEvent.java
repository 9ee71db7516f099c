// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    private final float range;

    private SoundEvent(ResourceLocation location, float range) {
        this.location = location;
        this.range = range;
    }

    public static SoundEvent m_262856_(ResourceLocation location, float range) { return new SoundEvent(location, range); }

    public ResourceLocation getLocation() { return location; }
}
