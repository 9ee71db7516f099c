/*
 * A client-to-server message carrying one int. The server writes it into the "fillingLevel" entry
 * of the sender's equipped jetpack, which the tooltip shows as a percentage. toBytes writes a
 * single int and the buffer constructor reads it back.
 */
package net.torrotix.builderjetpackmod.networking.packet;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.torrotix.builderjetpackmod.utils.Utils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

public class SetFillingStatusTagC2SPacket {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The no-argument constructor leaves this at 0.
     */
    private int fillingLevel;


    public SetFillingStatusTagC2SPacket() {}

    public SetFillingStatusTagC2SPacket(int fillingLevel) {
        this.fillingLevel = fillingLevel;
    }

    public SetFillingStatusTagC2SPacket(FriendlyByteBuf buf) {
        this.fillingLevel = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(fillingLevel);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Nothing is written unless the jetpack is equipped and already has a tag, because no
            // tag is created here.
            if(!Utils.isJetpackEquipped(player)) return;

            if(Utils.getJetpackItemStack(player).m_41783_() == null) return;

            ItemStack jetpack = Utils.getJetpackItemStack(player);
            CompoundTag fillingLevelTag = jetpack.m_41783_();
            // The value is stored unchanged, so 150 would show as "Tank Status: 150%".
            fillingLevelTag.m_128405_("fillingLevel", this.fillingLevel);

            // The edited tag is passed back to the stack through m_41751_.
            jetpack.m_41751_(fillingLevelTag);
        });
        return true;
    }
}
