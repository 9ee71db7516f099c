// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) { this.location = location; }

    /**
     * The range is ignored here, unlike Minecraft.
     */
    public static SoundEvent m_262856_(ResourceLocation location, float range) { return new SoundEvent(location); }

    public ResourceLocation getLocation() { return location; }
}
