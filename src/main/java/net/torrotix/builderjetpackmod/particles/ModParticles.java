/*
 * Registers the jetpack flame particle type through a DeferredRegister tied to the mod id.
 * register must be handed the mod event bus so the entry is added when Forge fires its registry
 * events, and JETPACK_PARTICLES can only be read after that.
 */
package net.torrotix.builderjetpackmod.particles;

import net.torrotix.builderjetpackmod.BuilderJetpackMod;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, BuilderJetpackMod.MOD_ID);

    /**
     * The flames behind a flying jetpack. Their sprites come from particles/jetpack_particles.json.
     */
    public static final RegistryObject<SimpleParticleType> JETPACK_PARTICLES =
            PARTICLE_TYPES.register("jetpack_particles", () -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
