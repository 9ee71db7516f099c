// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor (feet, legs, chest, head), 40 offhand. */
public class Inventory {
    public static final int ARMOR_SLOTS = 36;
    public static final int OFFHAND_SLOT = 40;
    private final ItemStack[] slots = new ItemStack[41];
    public final List<ItemStack> f_35974_ = Arrays.asList(slots).subList(0, ARMOR_SLOTS);
    public int f_35977_;

    public Inventory() { Arrays.fill(slots, ItemStack.f_41583_); }

    public ItemStack m_8020_(int slot) { return slots[slot]; }
    public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }
    public int m_6643_() { return slots.length; }
    public ItemStack m_36052_(int index) { return slots[ARMOR_SLOTS + index]; }

    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = slots[slot].split(count);
        if (slots[slot].m_41619_()) slots[slot] = ItemStack.f_41583_;
        return taken;
    }

    public boolean m_36063_(ItemStack stack) {
        return Arrays.stream(slots).anyMatch(s -> !s.m_41619_() && ItemStack.isSameItemSameTags(s, stack));
    }

    public int m_36030_(ItemStack stack) {
        for (int i = 0; i < ARMOR_SLOTS; i++) {
            if (!slots[i].m_41619_() && ItemStack.isSameItemSameTags(slots[i], stack)) return i;
        }
        return -1;
    }

    /** Picks the stack up: onto stacks of the same item and tags with room, then into empty main slots. */
    public void add(ItemStack stack) {
        // Existing stacks are tried from slot 0 here, while Minecraft tries the selected slot and
        // then the offhand first and returns whether anything was taken.
        for (int i = 0; i < ARMOR_SLOTS && !stack.m_41619_(); i++) {
            if (!slots[i].m_41619_() && ItemStack.isSameItemSameTags(slots[i], stack)) {
                slots[i].grow(stack.split(slots[i].getMaxStackSize() - slots[i].m_41613_()).m_41613_());
            }
        }
        for (int i = 0; i < ARMOR_SLOTS && !stack.m_41619_(); i++) {
            if (slots[i].m_41619_()) slots[i] = stack.split(stack.getMaxStackSize());
        }
    }
}
