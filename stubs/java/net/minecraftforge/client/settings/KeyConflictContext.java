// Stand-in for Forge's class of this name (stubs/README.md).
package net.minecraftforge.client.settings;

public enum KeyConflictContext { UNIVERSAL, GUI, IN_GAME }
