// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
