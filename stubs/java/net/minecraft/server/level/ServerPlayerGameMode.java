// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;

    public GameType m_9290_() { return gameType; }
    public void setGameModeForPlayer(GameType gameType) { this.gameType = gameType; }
}
