/*
 * A client-to-server message asking the server to spawn the mod's jetpack particles at two points
 * that share one height. The five doubles travel in the fixed order x1, z1, x2, z2, y. The buffer
 * constructor must read them in exactly the order toBytes writes them, or the coordinates swap.
 */
package net.torrotix.builderjetpackmod.networking.packet;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.torrotix.builderjetpackmod.particles.ModParticles;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

public class SpawnJetpackParticleC2SPacket {

    private static final Logger LOGGER = LogUtils.getLogger();
    private double x1;
    private double z1;
    private double x2;
    private double z2;
    private double y;

    /**
     * The arguments pair each x with its z and put the shared y last. The spawning calls below use
     * x, y, z order instead.
     */
    public SpawnJetpackParticleC2SPacket(double p1x, double p1z, double p2x, double p2z, double y) {
        this.x1 = p1x;
        this.z1 = p1z;
        this.x2 = p2x;
        this.z2 = p2z;
        this.y = y;
    }

    public SpawnJetpackParticleC2SPacket(FriendlyByteBuf buf) {
        this.x1 = buf.readDouble();
        this.z1 = buf.readDouble();
        this.x2 = buf.readDouble();
        this.z2 = buf.readDouble();
        this.y = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(x1);
        buf.writeDouble(z1);
        buf.writeDouble(x2);
        buf.writeDouble(z2);
        buf.writeDouble(y);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ServerLevel level = player.m_284548_();

            // Both points use the sent coordinates as they are, with one spawn call per point.
            level.m_8767_(ModParticles.JETPACK_PARTICLES.get(), x1, y, z1, 1, 0.0, 0.0, 0.0, 1.0);
            level.m_8767_(ModParticles.JETPACK_PARTICLES.get(), x2, y, z2, 1, 0.0, 0.0, 0.0, 1.0);

        });
        return true;
    }
}
