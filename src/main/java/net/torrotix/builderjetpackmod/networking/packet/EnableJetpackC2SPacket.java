/*
 * A client-to-server request with no payload that switches the sender's jetpack on. The handler
 * runs through enqueueWork. It ignores creative players, players without the jetpack equipped,
 * stacks without a tag, and stacks already flagged "builderjetpack.enabled". It then creates a
 * "fillingLevel" entry at 0 if the entry is missing. An empty tank is refilled through
 * Utils.tryRefillJetpack before enabling, and if that refill fails the jetpack stays off.
 */
package net.torrotix.builderjetpackmod.networking.packet;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.torrotix.builderjetpackmod.ModSounds;
import net.torrotix.builderjetpackmod.utils.Utils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

public class EnableJetpackC2SPacket {
    private static final Logger LOGGER = LogUtils.getLogger();

    public EnableJetpackC2SPacket() {}

    public EnableJetpackC2SPacket(FriendlyByteBuf buf) {

    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ServerLevel level = player.m_284548_();

            if (player.f_8941_.m_9290_() == GameType.CREATIVE || !Utils.isJetpackEquipped(player)) {
                return;
            }

            ItemStack jetpack = Utils.getJetpackItemStack(player);

            // A stack with no tag is left alone, so "fillingLevel" is only initialised on a tag
            // that already exists.
            if (jetpack.m_41783_() == null || jetpack.m_41783_().m_128471_("builderjetpack.enabled")) {
                return;
            }

            // fix tag if it doesn't exist yet
            if (!jetpack.m_41783_().m_128441_("fillingLevel")) {
                Utils.setFillingLevelTag(jetpack, 0);
            }

            // refill jetpack if empty
            if (jetpack.m_41783_().m_128451_("fillingLevel") <= 0) {
                if (Utils.tryRefillJetpack(player)) {
                    level.m_247517_(null, player.m_20097_(), SoundEvents.f_12396_, SoundSource.PLAYERS);
                    level.m_247517_(null, player.m_20097_(), SoundEvents.f_12396_, SoundSource.PLAYERS);
                    Utils.enableJetpack(player);
                    ModSounds.playSoundServerSided("jetpack_enable", player);
                }
            } else {
                Utils.enableJetpack(player);
                ModSounds.playSoundServerSided("jetpack_enable", player);
            }

        });
        // The method returns true once the work is queued, before any of the checks above have
        // run.
        return true;
    }
}
