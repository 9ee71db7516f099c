// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.server.level;

import java.io.PrintStream;
import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    public ServerLevel(PrintStream out) { super(out); }

    /** Sends to every player in the level; the stand-in prints it once. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        print(String.format(Locale.ROOT, "particle %s at %.3f %.3f %.3f", ForgeRegistries.PARTICLE_TYPES.getKey(particle.getType()), x, y, z));
        return count;
    }
}
