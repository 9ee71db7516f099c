// Stand-in for Minecraft's class of this name (stubs/README.md).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
