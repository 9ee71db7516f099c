/*
 * Declares three COMMON options on one ForgeConfigSpec builder and, on each ModConfigEvent from
 * the mod bus, copies their values into public statics that other code reads directly. Until the
 * first such event, the statics keep Java defaults: false, false and 0.
 */
package net.torrotix.builderjetpackmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * COMMON config, read from config/builderjetpackmod-common.toml. The values are copied into the
 * static fields below whenever the config loads.
 */
@Mod.EventBusSubscriber(modid = BuilderJetpackMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue ENABLE_SOUNDS = BUILDER
            .comment("Whether the jetpack plays its sounds")
            .define("enableSounds", true);

    private static final ForgeConfigSpec.BooleanValue ENABLE_PARTICLES = BUILDER
            .comment("Whether flames come out of the jetpack while flying")
            .define("enableParticles", true);

    private static final ForgeConfigSpec.IntValue FUEL_CONSUMPTION_INTERVAL = BUILDER
            .comment("Seconds of flight that one fuel item gives")
            .defineInRange("fuelConsumptionInterval", 30, 1, Integer.MAX_VALUE);

    /**
     * Static fields initialise top to bottom, so all three defines are already on the builder when
     * the spec is built.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean enableSounds;
    public static boolean enableParticles;
    public static int fuelConsumptionInterval;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        enableSounds = ENABLE_SOUNDS.get();
        enableParticles = ENABLE_PARTICLES.get();
        fuelConsumptionInterval = FUEL_CONSUMPTION_INTERVAL.get();
    }
}
