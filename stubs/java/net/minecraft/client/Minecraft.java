// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.client;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The same object as the integrated server's player. */
    public Player f_91074_;
    public final GameRenderer f_91063_ = new GameRenderer();

    public static Minecraft m_91087_() { return INSTANCE; }
}
