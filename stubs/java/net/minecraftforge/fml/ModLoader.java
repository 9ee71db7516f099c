// Stand-in for Forge's mod loading (stubs/README.md): finds the mod, constructs it and runs its loading events, once.
package net.minecraftforge.fml;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static IEventBus modBus;
    private static final List<KeyMapping> keyMappings = new ArrayList<>();
    private static final List<ResourceLocation> particleProviders = new ArrayList<>();

    /** Loads the mod on the first call; returns its event bus. */
    public static synchronized IEventBus load() {
        if (modBus == null) {
            try {
                modBus = loadMod();
            } catch (Exception e) {
                throw new IllegalStateException("the mod did not load", e);
            }
        }
        return modBus;
    }

    public static List<KeyMapping> getKeyMappings() { return keyMappings; }
    public static List<ResourceLocation> getParticleProviders() { return particleProviders; }

    private static IEventBus loadMod() throws Exception {
        // 1. the classpath root that holds META-INF/mods.toml, and its classes, not initialised
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        // 2. construct the @Mod class, then register the subscribers of the client dist
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        IEventBus bus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
        ModLoadingContext.get().setActiveModId(modClass.getAnnotation(Mod.class).value());
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The modid attribute is ignored here; Forge registers a subscriber only for the mod
            // it names.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // 3. vanilla entries, then the mod's deferred registers
        ForgeRegistries.ITEMS.register(new ResourceLocation("stone"), new BlockItem(new Item.Properties()));
        // Only these few vanilla entries exist here, while the game's registries hold all of
        // vanilla.
        ForgeRegistries.ITEMS.register(new ResourceLocation("dirt"), new BlockItem(new Item.Properties()));
        ForgeRegistries.CREATIVE_MODE_TABS.register(CreativeModeTabs.f_256869_.location(),
                CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.tools")).m_257652_());
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) bus.post(new RegisterEvent(registry.getRegistryKey()));
        // 4. configs, from config/ under the game folder
        Path configDir = Path.of(System.getProperty("game.dir", ".")).resolve("config");
        // Every config type is read from config/ at this point; Forge reads server configs per
        // world when a server starts.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            Path file = configDir.resolve(config.getFileName());
            // A missing file leaves the defaults in place here, while Forge writes a new file
            // holding the default values.
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    config.getSpec().load(new TomlParser().parse(reader));
                }
            }
            bus.post(new ModConfigEvent.Loading());
        }
        // 5. setup, common then client
        bus.post(new FMLCommonSetupEvent());
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        bus.post(keys);
        keyMappings.addAll(keys.getKeyMappings());
        RegisterParticleProvidersEvent particles = new RegisterParticleProvidersEvent();
        bus.post(particles);
        particleProviders.addAll(particles.getRegistered());
        bus.post(new FMLClientSetupEvent());
        return bus;
    }
}
