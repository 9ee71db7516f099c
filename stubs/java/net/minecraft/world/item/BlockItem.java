// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.item;

public class BlockItem extends Item {
    public BlockItem(Properties properties) { super(properties); }
}
