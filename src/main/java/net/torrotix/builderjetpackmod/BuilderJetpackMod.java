/*
 * Entry class that Forge builds once when the mod loads. Its constructor hooks the creative tabs,
 * the enchantment register, the particles and the items onto the mod event bus. It also registers
 * three sound names through ModSounds, adds the common-setup and creative-tab listeners, puts this
 * instance on the Forge bus for the server-start log, and installs the common config. Common setup
 * then registers the network messages and hooks ClientEvents' static listeners onto the Forge bus.
 * The nested ClientModEvents class runs only on a physical client and registers the two hover key
 * mappings and the jetpack particle provider.
 */
package net.torrotix.builderjetpackmod;

import com.mojang.logging.LogUtils;

import net.torrotix.builderjetpackmod.enchantments.RestackEnchantment;
import net.torrotix.builderjetpackmod.etc.ModKeyBindings;
import net.torrotix.builderjetpackmod.events.ClientEvents;
import net.torrotix.builderjetpackmod.item.BuilderJetpackItem;
import net.torrotix.builderjetpackmod.item.ModCreativeModTabs;
import net.torrotix.builderjetpackmod.item.ModItems;
import net.torrotix.builderjetpackmod.networking.ModMessages;
import net.torrotix.builderjetpackmod.particles.ModParticles;
import net.minecraft.client.particle.FlameParticle;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(BuilderJetpackMod.MOD_ID)
public class BuilderJetpackMod {
    public static final String MOD_ID = "builderjetpackmod";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The category accepts an item only if it is a BuilderJetpackItem, and it is handed to the
     * restacker enchantment below.
     */
    static EnchantmentCategory JETPACK = EnchantmentCategory.create("JETPACK", item -> item instanceof BuilderJetpackItem);

    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, BuilderJetpackMod.MOD_ID);

    /**
     * The supplier runs only when the deferred register fires, so RESTACKER_ENCHANTMENT has no
     * value until registration has happened.
     */
    public static final RegistryObject<Enchantment> RESTACKER_ENCHANTMENT =
            ENCHANTMENTS.register("restacker", () -> new RestackEnchantment(JETPACK));

    public BuilderJetpackMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModCreativeModTabs.register(modEventBus);
        // Without this call the enchantment register never joins the mod bus, and
        // RESTACKER_ENCHANTMENT would stay empty.
        ENCHANTMENTS.register(modEventBus);
        ModParticles.register(modEventBus);

        // Each name is registered with ModSounds' default range, and the same names are later
        // played by name.
        ModSounds.register("jetpack_enable");
        ModSounds.register("jetpack_disable");
        ModSounds.register("no_restack_source");

        modEventBus.addListener(this::commonSetup);

        ModItems.register(modEventBus);

        modEventBus.addListener(this::addCreative);

        // onServerStarting is an instance listener on the Forge bus.
        MinecraftForge.EVENT_BUS.register(this);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        ModMessages.register();

        // Passing the class rather than an object hooks only its static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the tab whose key equals CreativeModeTabs.f_256869_ gets the jetpack and fuel
        // items; every other tab is left unchanged.
        if(event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(ModItems.BUILDERJETPACK);
            event.accept(ModItems.JETPACKFUEL);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Builder Jetpack Mod enabled!");
    }

    /**
     * Bus MOD together with Dist.CLIENT means these static handlers receive mod-bus lifecycle
     * events, and only on a client.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("Builder Jetpack Mod enabled!");
        }

        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            // Both mappings come from the single shared ModKeyBindings instance.
            event.register(ModKeyBindings.instance.HOVER_UP);
            event.register(ModKeyBindings.instance.HOVER_DOWN);
        }

        @SubscribeEvent
        public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
            // The jetpack particle type is drawn with the vanilla flame provider and the sprite
            // set tied to this type.
            event.registerSpriteSet(ModParticles.JETPACK_PARTICLES.get(), FlameParticle.Provider::new);
        }
    }
}
