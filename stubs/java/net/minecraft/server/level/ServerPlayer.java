// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel m_284548_() { return (ServerLevel) level; }
    /**
     * Prints the text, where Minecraft sends it to the client.
     */
    public void m_213846_(Component message) { level.print("chat " + message.getString()); }
}
