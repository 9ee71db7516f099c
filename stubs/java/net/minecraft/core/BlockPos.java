// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
