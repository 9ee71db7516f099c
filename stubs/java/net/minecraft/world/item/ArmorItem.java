// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public EquipmentSlot m_40402_() { return type.slot; }

    @Override
    public int getMaxDamage() { return material.m_266425_(type); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return m_269277_(this, level, player, hand);
    }

    /** Puts the held stack into the item's armor slot; the hand gets what was worn there. */
    public InteractionResultHolder<ItemStack> m_269277_(Item item, Level level, Player player, InteractionHand hand) {
        // Minecraft fails the swap when the worn stack has Curse of Binding or matches the held
        // one, while this stub always swaps.
        EquipmentSlot slot = ((ArmorItem) item).m_40402_();
        ItemStack worn = player.getItemBySlot(slot);
        player.setItemSlot(slot, player.getItemInHand(hand));
        return new InteractionResultHolder<>(worn);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
