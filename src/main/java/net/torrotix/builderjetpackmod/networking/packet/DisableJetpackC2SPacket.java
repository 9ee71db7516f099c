/*
 * Carries a client's request to switch the jetpack off, and the packet holds no data. On the
 * server, the handler checks that the sender wears a jetpack, disables that stack and plays the
 * disable sound; it does nothing when no jetpack is worn.
 */
package net.torrotix.builderjetpackmod.networking.packet;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.torrotix.builderjetpackmod.ModSounds;
import net.torrotix.builderjetpackmod.utils.Utils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

public class DisableJetpackC2SPacket {
    private static final Logger LOGGER = LogUtils.getLogger();

    public DisableJetpackC2SPacket() {}

    public DisableJetpackC2SPacket(FriendlyByteBuf buf) {

    }

    /**
     * Writes nothing, matching the buffer constructor, which reads nothing.
     */
    public void toBytes(FriendlyByteBuf buf) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();

            if (!Utils.isJetpackEquipped(player)) {
                return;
            }

            Utils.disableJetpack(Utils.getJetpackItemStack(player), player);
            ModSounds.playSoundServerSided("jetpack_disable", player);
        });
        return true;
    }
}
