/*
 * Builds the mod's single SimpleChannel and registers six packet classes on it, each with its
 * buffer constructor as decoder, toBytes as encoder and handle as the consumer. register must run
 * before sendToServer, because INSTANCE is null until the channel is built. Packet ids are given
 * out from 0 in the order of the toServer calls, so client and server agree on ids only while both
 * register the same classes in the same order.
 */
package net.torrotix.builderjetpackmod.networking;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.torrotix.builderjetpackmod.BuilderJetpackMod;
import net.torrotix.builderjetpackmod.networking.packet.DisableJetpackC2SPacket;
import net.torrotix.builderjetpackmod.networking.packet.EnableJetpackC2SPacket;
import net.torrotix.builderjetpackmod.networking.packet.RemoveFuelC2SPacket;
import net.torrotix.builderjetpackmod.networking.packet.ResetFallDamageC2SPacket;
import net.torrotix.builderjetpackmod.networking.packet.SetFillingStatusTagC2SPacket;
import net.torrotix.builderjetpackmod.networking.packet.SpawnJetpackParticleC2SPacket;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. Every packet goes from the client to the server.
 */
public class ModMessages {
    private static SimpleChannel INSTANCE;

    /**
     * Advanced once per toServer call, so the six packets get ids 0 to 5 in the order they are
     * listed in register.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation(BuilderJetpackMod.MOD_ID, "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        toServer(EnableJetpackC2SPacket.class, EnableJetpackC2SPacket::new, EnableJetpackC2SPacket::toBytes, EnableJetpackC2SPacket::handle);
        toServer(DisableJetpackC2SPacket.class, DisableJetpackC2SPacket::new, DisableJetpackC2SPacket::toBytes, DisableJetpackC2SPacket::handle);
        toServer(ResetFallDamageC2SPacket.class, ResetFallDamageC2SPacket::new, ResetFallDamageC2SPacket::toBytes, ResetFallDamageC2SPacket::handle);
        toServer(RemoveFuelC2SPacket.class, RemoveFuelC2SPacket::new, RemoveFuelC2SPacket::toBytes, RemoveFuelC2SPacket::handle);
        toServer(SetFillingStatusTagC2SPacket.class, SetFillingStatusTagC2SPacket::new, SetFillingStatusTagC2SPacket::toBytes, SetFillingStatusTagC2SPacket::handle);
        toServer(SpawnJetpackParticleC2SPacket.class, SpawnJetpackParticleC2SPacket::new, SpawnJetpackParticleC2SPacket::toBytes, SpawnJetpackParticleC2SPacket::handle);
    }

    private static <MSG> void toServer(Class<MSG> type, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                       BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        // consumerMainThread makes Forge queue handle onto the main thread and mark the packet
        // handled, so the boolean that handle returns is not used here.
        INSTANCE.messageBuilder(type, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(decoder)
                .encoder(encoder)
                .consumerMainThread(handler)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
