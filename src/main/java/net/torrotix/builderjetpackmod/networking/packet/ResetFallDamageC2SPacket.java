/*
 * Lets the client clear the sender's accumulated fall on the server through an empty packet whose
 * handler makes one call on the sender.
 */
package net.torrotix.builderjetpackmod.networking.packet;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

public class ResetFallDamageC2SPacket {
    private static final Logger LOGGER = LogUtils.getLogger();

    public ResetFallDamageC2SPacket() {}

    public ResetFallDamageC2SPacket(FriendlyByteBuf buf) {

    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The call is queued for the server thread rather than run on the network thread, and
        // handle returns true as soon as it is queued.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Forgets the distance fallen so far, so the next landing does no damage.
            player.m_183634_();
        });
        return true;
    }
}
