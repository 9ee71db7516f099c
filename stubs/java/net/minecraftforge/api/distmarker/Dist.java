// Stand-in for Forge's class of this name (stubs/README.md).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
