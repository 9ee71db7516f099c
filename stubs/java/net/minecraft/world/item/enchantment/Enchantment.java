// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    private final EnchantmentCategory category;

    /**
     * Rarity and slots are dropped here, while Minecraft keeps them for getRarity and
     * getSlotItems.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.category = category; }

    public String m_44704_() {
        return "enchantment." + ForgeRegistries.ENCHANTMENTS.getKey(this).toString().replace(':', '.');
    }

    public boolean m_6081_(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return m_6081_(stack); }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
