// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    /** Not active: this is the player the client sees. */
    public final InventoryMenu f_36095_ = new InventoryMenu(false);
    public AbstractContainerMenu f_36096_ = f_36095_;

    public Player(Level level) { super(level); }

    public Inventory m_150109_() { return inventory; }
    public boolean m_242612_() { return f_36096_ != f_36095_; }
    /**
     * Always "Player" here; Minecraft uses the profile name.
     */
    public Component m_7755_() { return Component.m_237113_("Player"); }
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.m_8020_(slotIndex(slot)); }
    /**
     * Only stores the stack, while Minecraft's setItemSlot also runs onEquipItem, which can play
     * the equip sound.
     */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.m_6836_(slotIndex(slot), stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(handSlot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(handSlot(hand), stack); }

    private static EquipmentSlot handSlot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    private int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35977_;
            case OFFHAND -> Inventory.OFFHAND_SLOT;
            default -> Inventory.ARMOR_SLOTS + slot.m_20749_();
        };
    }
}
