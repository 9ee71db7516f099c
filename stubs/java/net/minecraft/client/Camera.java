// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** First person: at the player's eyes, looking the way the player faces (yaw 0 looks along +z). */
public class Camera {
    public Vector3f m_253058_() {
        double yaw = Math.toRadians(player().yRot);
        return new Vector3f((float) -Math.sin(yaw), 0, (float) Math.cos(yaw));
    }

    public Vec3 m_90583_() {
        Vec3 pos = player().m_20182_();
        return new Vec3(pos.f_82479_, pos.f_82480_ + 1.62, pos.f_82481_);
    }

    private static Player player() { return Minecraft.m_91087_().f_91074_; }
}
