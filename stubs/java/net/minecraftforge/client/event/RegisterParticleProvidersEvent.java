// Stand-in for Forge's class of this name (stubs/README.md).
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent extends Event {
    private final List<ResourceLocation> registered = new ArrayList<>();

    /** The sprites come from assets/<namespace>/particles/<path>.json, which must exist. */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        String definition = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        if (getClass().getClassLoader().getResource(definition) == null) throw new IllegalStateException("missing " + definition);
        // The set given here stays empty, and the file is checked now; Forge fills the set when
        // resources load.
        registration.create(new SpriteSet() {});
        registered.add(id);
    }

    public List<ResourceLocation> getRegistered() { return registered; }
}
