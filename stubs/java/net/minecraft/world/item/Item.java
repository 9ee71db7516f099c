// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }

    @Override
    public Item m_5456_() { return this; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(player.getItemInHand(hand));
    }

    public int m_6473_() { return 0; }
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {}
    public int getMaxStackSize(ItemStack stack) { return maxStackSize; }
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) { return false; }

    /** The durability; 0 for an item that takes no damage. */
    public int getMaxDamage() { return 0; }

    public String getDescriptionId() {
        // Slashes in the path stay here, while Minecraft also turns them into dots.
        return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.');
    }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        /**
         * Fire resistance is not recorded here, while Minecraft's Properties keeps it for the
         * item.
         */
        public Properties m_41486_() { return this; }
    }
}
