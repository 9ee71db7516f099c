// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE }
