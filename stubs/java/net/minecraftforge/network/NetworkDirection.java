// Stand-in for Forge's class of this name (stubs/README.md).
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
