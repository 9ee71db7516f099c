/*
 * A client-to-server request with no payload. On the server thread, it looks for a jetpack fuel
 * stack in the sender's inventory, asks the inventory (through m_7407_) to take a count of 1 from
 * that slot, and plays a sound at the player's position.
 */
package net.torrotix.builderjetpackmod.networking.packet;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.torrotix.builderjetpackmod.item.ModItems;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

public class RemoveFuelC2SPacket {
    private static final Logger LOGGER = LogUtils.getLogger();

    public RemoveFuelC2SPacket() {}

    public RemoveFuelC2SPacket(FriendlyByteBuf buf) {

    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ServerLevel level = player.m_284548_();

            // The lookup matches against a new fuel stack. A result of -1 means no slot was found:
            // nothing is taken, but the sounds below still play.
            int slot = player.m_150109_().m_36030_(new ItemStack(ModItems.JETPACKFUEL.get()));
            if(slot != -1) player.m_150109_().m_7407_(slot, 1);

            level.m_247517_(null, player.m_20097_(), SoundEvents.f_12396_, SoundSource.PLAYERS);
            level.m_247517_(null, player.m_20097_(), SoundEvents.f_12396_, SoundSource.PLAYERS);
        });
        return true;
    }
}
