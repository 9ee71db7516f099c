// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.level;

import java.io.PrintStream;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/** Prints what it plays to the game's output. */
public class Level {
    private final PrintStream out;

    public Level(PrintStream out) { this.out = out; }

    public void print(String line) { out.println(line); }

    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        m_5594_(player, pos, sound, source, 1.0F, 1.0F);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        print("sound " + sound.getLocation() + " at " + pos);
    }
}
