/*
 * Defines the jetpack as a chest-slot armor item built on ModArmorMaterials.JETPACK_MATERIAL, and
 * shows its fuel percentage in the tooltip. The percentage comes from the "fillingLevel" integer
 * that the networking packets write into the stack's tag. Nothing in this class changes that
 * value.
 */
package net.torrotix.builderjetpackmod.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BuilderJetpackItem extends ArmorItem {

    public BuilderJetpackItem(Properties pProperties) {
        super(ModArmorMaterials.JETPACK_MATERIAL, Type.CHESTPLATE, pProperties.m_41486_());
    }

    @Override
    public @NotNull EquipmentSlot m_40402_() {
        return EquipmentSlot.CHEST;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        return m_269277_(this, level, player, usedHand);
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        // The limit is fixed at 1 whatever the stack holds, so jetpacks never merge in a slot.
        return 1;
    }

    @Override
    public int m_6473_() {
        return 10;
    }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        return super.elytraFlightTick(stack, entity, flightTicks);
    }

    @Override
    public void m_7373_(ItemStack jetpack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // The line appears only when the tag exists and holds "fillingLevel", so a fresh jetpack
        // has no tank line. The value is printed unchanged: a stored 40 shows "Tank Status: 40%".
        if(jetpack.m_41783_() != null && jetpack.m_41783_().m_128441_("fillingLevel")) {
            int fillingLevel = jetpack.m_41783_().m_128451_("fillingLevel");
            tooltipComponents.add(Component.m_237113_("Tank Status: " + fillingLevel + "%"));
        }
        // This runs after the tank line is added, so the inherited tooltip entries follow it.
        super.m_7373_(jetpack, level, tooltipComponents, isAdvanced);
    }

}
