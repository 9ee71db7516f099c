// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.server.level;

import java.io.PrintStream;
import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    public ServerLevel(PrintStream out) { super(out); }

    public <T extends ParticleOptions> int m_8624_(ServerPlayer player, T particle, boolean force, double x, double y, double z,
                                                   int count, double dx, double dy, double dz, double speed) {
        print(String.format(Locale.ROOT, "particle %s at %.3f %.3f %.3f", ForgeRegistries.PARTICLE_TYPES.getKey(particle.getType()), x, y, z));
        return count;
    }
}
