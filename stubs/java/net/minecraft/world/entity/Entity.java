// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Moves up and down only; the ground is y = 0. */
public abstract class Entity {
    protected final Level level;
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround = true;
    private boolean noGravity;
    public boolean f_201939_;
    public float fallDistance;
    public float yRot;

    protected Entity(Level level) { this.level = level; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public void m_183634_() { fallDistance = 0; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isNoGravity() { return noGravity; }
    public BlockPos m_20097_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z)); }
    public Level m_9236_() { return level; }

    /** One tick's move; returns the fall damage taken on landing, 0 for none. */
    public int move() {
        double motionY = deltaMovement.f_82480_;
        int damage = 0;
        f_201939_ = motionY < 0 && y + motionY <= 0;
        onGround = f_201939_;
        if (f_201939_) {
            y = 0;
            motionY = 0;
            // Minecraft also subtracts jump boost and applies a landing multiplier; with neither,
            // a 4.5-block fall gives ceil(1.5) = 2 in both.
            if (fallDistance > 3) damage = (int) Math.ceil(fallDistance - 3);
            fallDistance = 0;
        } else {
            y += motionY;
            if (motionY < 0) fallDistance -= motionY;
        }
        if (!noGravity) motionY = (motionY - 0.08) * 0.98;
        m_20334_(deltaMovement.f_82479_, motionY, deltaMovement.f_82481_);
        return damage;
    }
}
