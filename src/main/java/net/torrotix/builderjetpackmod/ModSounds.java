package net.torrotix.builderjetpackmod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sound helpers. Every sound lives under the "builderjetpackmod" namespace and is addressed by its
 * path.
 */
public class ModSounds {
    /**
     * Read once, when the class is first touched. The first use must happen inside the mod
     * constructor, while FMLJavaModLoadingContext.get() still belongs to this mod.
     */
    static IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
    static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, BuilderJetpackMod.MOD_ID);
    static {
        SOUND_EVENTS.register(modEventBus);
    }
    /**
     * The same range is used for registering and for playing.
     */
    static int defaultRange = 10;
    public static void register(String path, int range) {
        SOUND_EVENTS.register(path, () -> SoundEvent.m_262856_(new ResourceLocation(BuilderJetpackMod.MOD_ID, path), range));
    }

    //This will cause the sounds to have a default max range of 10 blocks.
    public static void register(String path){
        register(path, defaultRange);
    }

    /**
     * Plays nothing when Config.enableSounds is false. Volume is 0.5 and pitch 1.0.
     */
    public static void playSoundServerSided(String name, ServerPlayer player){
        if(Config.enableSounds)
            player.m_284548_().m_5594_(null, player.m_20097_(), SoundEvent.m_262856_(new ResourceLocation(BuilderJetpackMod.MOD_ID, name), defaultRange), player.m_5720_(), 0.5f, 1.0f);
    }

    /**
     * Same call as the server version, but it goes through m_9236_ rather than m_284548_ and
     * passes the player, since the client level plays sounds for the local player only.
     */
    public static void playSoundClientSided(String name, Player player){
        if(Config.enableSounds)
            player.m_9236_().m_5594_(player, player.m_20097_(), SoundEvent.m_262856_(new ResourceLocation(BuilderJetpackMod.MOD_ID, name), defaultRange), player.m_5720_(), 0.5f, 1.0f);
    }
}
