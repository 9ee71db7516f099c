/*
 * Turns jetpack flight off on the server when a flight-enabled jetpack leaves an armor slot, when
 * a different item is swapped for a jetpack in an armor slot, or when a jetpack is picked up. Each
 * case passes the stack the player now holds to Utils.disableJetpack. The two equipment listeners
 * act only when the entity's class is exactly ServerPlayer. The unequip listener checks where the
 * jetpack went (cursor, inventory or nowhere) and plays the disable sound at the player's position
 * in each case.
 */
package net.torrotix.builderjetpackmod.events;

import com.mojang.logging.LogUtils;

import net.torrotix.builderjetpackmod.BuilderJetpackMod;
import net.torrotix.builderjetpackmod.item.ModItems;
import net.torrotix.builderjetpackmod.utils.Utils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.slf4j.Logger;

public class DisableJetpackEvents {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Static and shared by all players; each matching unequip event overwrites it, and it is read
     * only within that same call.
     */
    private static String jetpackID;

    @SubscribeEvent
    public static void onJetpackUnequip(LivingEquipmentChangeEvent e) { // Disable Jetpack Flight when jetpack gets unequipped
        if (e.getEntity().getClass() != ServerPlayer.class) return;
        ServerPlayer player = (ServerPlayer) e.getEntity();


        if(e.getFrom().m_41783_() != null
                && e.getFrom().m_41783_().m_128471_("builderjetpack.enabled")
                && e.getSlot().m_254934_()) { // flight-enabled item left an armor slot

            jetpackID = e.getFrom().m_41778_();
            // The cursor is checked first, and only by equal strings, so any cursor stack whose
            // string matches the departing stack's is disabled.
            if (player.f_36096_.m_142621_() != ItemStack.f_41583_ && player.f_36096_.m_142621_().m_41778_().equals(jetpackID)) { // jetpack is now held on the cursor
                Utils.disableJetpack(player.f_36096_.m_142621_(), player);
                player.m_284548_().m_247517_(
                        null,
                        player.m_20097_(),
                        SoundEvent.m_262856_( new ResourceLocation(BuilderJetpackMod.MOD_ID, "jetpack_disable"),10.0f),
                        SoundSource.PLAYERS
                );
            } else if (player.m_150109_().m_36063_(e.getFrom())){ // jetpack was moved into the inventory
                // The departing stack is looked up in the inventory, and the stack stored at the
                // found slot is the one disabled, so the change lands on the inventory entry.
                int index = player.m_150109_().m_36030_(e.getFrom());
                Utils.disableJetpack(player.m_150109_().m_8020_(index), player);
                player.m_284548_().m_247517_(
                        null,
                        player.m_20097_(),
                        SoundEvent.m_262856_( new ResourceLocation(BuilderJetpackMod.MOD_ID, "jetpack_disable"),10.0f),
                        SoundSource.PLAYERS
                );
            } else if (e.getFrom().m_41783_() != null
                    && e.getFrom().m_150930_(ModItems.BUILDERJETPACK.get())
                    && e.getFrom().m_41783_().m_128471_("builderjetpack.enabled")
                    && e.getTo().m_41619_()) { // jetpack was removed and the slot is now empty
                // Reached only when the slot is now empty and the departing stack is the builder
                // jetpack with its enabled tag set. Here the event's own from-stack is disabled.
                Utils.disableJetpack(e.getFrom(), player);
                player.m_284548_().m_247517_(
                        null,
                        player.m_20097_(),
                        SoundEvent.m_262856_( new ResourceLocation(BuilderJetpackMod.MOD_ID, "jetpack_disable"),10.0f),
                        SoundSource.PLAYERS
                );
            }
        }
}


    /**
     * HIGH priority makes this listener run before default-priority listeners of the same event,
     * including onJetpackUnequip.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onJetpackEquip(LivingEquipmentChangeEvent e) { // Newly equipped jetpack starts with flight disabled
        if (e.getEntity().getClass() != ServerPlayer.class) return;
        ServerPlayer player = (ServerPlayer) e.getEntity();

        if (e.getTo().m_150930_(ModItems.BUILDERJETPACK.get()) && e.getSlot().m_254934_()) {
            // Swapping one jetpack straight for another keeps the new one's flight state.
            if (!e.getFrom().m_150930_(ModItems.BUILDERJETPACK.get())) {
                // case: the previous item in this slot was not a jetpack
                Utils.disableJetpack(e.getTo(), player);
            }
        }
    }

    @SubscribeEvent
    public static void onPickUp(PlayerEvent.ItemPickupEvent e) { // Picked-up jetpack starts with flight disabled
        // No ServerPlayer check is made here. If the picked-up stack is not found in the
        // inventory, nothing is changed.
        if (e.getStack().m_150930_(ModItems.BUILDERJETPACK.get()) && e.getEntity().m_150109_().m_36063_(e.getStack())) {
            int index = e.getEntity().m_150109_().m_36030_(e.getStack());
            Utils.disableJetpack(e.getEntity().m_150109_().m_8020_(index), e.getEntity());
        }
    }
}
