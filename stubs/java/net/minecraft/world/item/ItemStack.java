// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** A new stack of an item that takes damage starts with the tag {Damage:0}. */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    /**
     * Enchantments sit outside the tag here, so isSameItemSameTags ignores them, while Minecraft
     * keeps them in the tag's Enchantments list, where tag comparison sees them.
     */
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (this.item != null && this.item.getMaxDamage() > 0) {
            tag = new CompoundTag();
            tag.m_128405_("Damage", 0);
        }
    }

    public CompoundTag m_41783_() { return tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    public boolean m_150930_(Item item) { return this.item == item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public boolean m_41793_() { return !enchantments.isEmpty(); }
    public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
    public String m_41778_() { return item.getDescriptionId(); }
    /**
     * A custom name in the tag is not read here, while Minecraft shows it in place of the
     * translated name.
     */
    public Component m_41611_() { return Component.m_237115_(m_41778_()); }
    public int getMaxStackSize() { return item.getMaxStackSize(this); }
    public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public void grow(int n) { count += n; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /** Takes up to n off this stack and returns them as a stack of their own. */
    public ItemStack split(int n) {
        int taken = Math.min(n, m_41613_());
        if (taken <= 0) return f_41583_;
        ItemStack part = m_41777_();
        part.count = taken;
        count -= taken;
        return part;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    /** Same item, count, tags and enchantments; two empty stacks match. */
    public static boolean matches(ItemStack a, ItemStack b) {
        return a.m_41619_() && b.m_41619_() || isSameItemSameTags(a, b) && a.count == b.count && a.enchantments.equals(b.enchantments);
    }

    @Override
    public String toString() {
        if (m_41619_()) return "empty";
        StringBuilder s = new StringBuilder(item + " x" + count);
        if (tag != null) s.append(' ').append(tag);
        enchantments.forEach((e, level) -> s.append(' ').append(ForgeRegistries.ENCHANTMENTS.getKey(e)).append(' ').append(level));
        return s.toString();
    }
}
