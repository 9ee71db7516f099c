/*
 * Defines the restacker enchantment: uncommon, counted in the chest slot, and accepted only by
 * BuilderJetpackItem stacks, both generally and at the enchanting table, whatever category it is
 * given.
 */
package net.torrotix.builderjetpackmod.enchantments;

import net.torrotix.builderjetpackmod.item.BuilderJetpackItem;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class RestackEnchantment extends Enchantment {

    @Override
    public String m_44704_() {
        return "builderjetpackmod.enchantment.restacker";
    }

    public RestackEnchantment(EnchantmentCategory category) {
        // The slot array holds only CHEST, so the enchantment counts only while worn there.
        super(Rarity.UNCOMMON, category, new EquipmentSlot[]{EquipmentSlot.CHEST});
    }

    //Only Builder Jetpacks can receive this enchantment.
    @Override
    public boolean m_6081_(ItemStack pStack) {
        return pStack.m_41720_() instanceof BuilderJetpackItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack pStack) {
        // This repeats the instanceof test of m_6081_, so the table offers the enchantment only to
        // jetpacks.
        return pStack.m_41720_() instanceof BuilderJetpackItem;
    }
}
