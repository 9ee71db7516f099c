// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private ItemStack carried = ItemStack.f_41583_;

    public ItemStack m_142621_() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
}
