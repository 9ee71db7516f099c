package net.torrotix.builderjetpackmod.events;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import net.torrotix.builderjetpackmod.BuilderJetpackMod;
import net.torrotix.builderjetpackmod.ModSounds;
import net.torrotix.builderjetpackmod.item.ModItems;
import net.torrotix.builderjetpackmod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

//This class handles events that happen on the server side of the game.

@Mod.EventBusSubscriber(modid = BuilderJetpackMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerEvents {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Shared by every player and overwritten on each matching event.
     */
    private static String jetpackID;

    //This method checks if the player unequips the jetpack and disables it after it was enabled
    @SubscribeEvent
    public static void onJetpackUnequip(LivingEquipmentChangeEvent e) {
        // Exact class match, so subclasses of ServerPlayer are skipped. restackManager uses
        // instanceof instead.
        if(e.getEntity().getClass() == ServerPlayer.class ) {
            ServerPlayer player = (ServerPlayer) e.getEntity();
            //Checks if the item the player unequips has already been enabled
            if (e.getFrom().m_41783_() != null && e.getFrom().m_41783_().m_128471_("builderjetpack.enabled") && e.getSlot().m_254934_()) {
                jetpackID = e.getFrom().m_41778_();
                //Checks if the jetpack is now carried on the cursor
                if (player.f_36096_.m_142621_() != ItemStack.f_41583_ && player.f_36096_.m_142621_().m_41778_().equals(jetpackID)) {
                    Utils.disableJetpack(player.f_36096_.m_142621_(), player);
                    // This sound ignores Config.enableSounds, unlike the ModSounds path below.
                    player.m_284548_().m_247517_(null, player.m_20097_(), SoundEvent.m_262856_(new ResourceLocation(BuilderJetpackMod.MOD_ID, "jetpack_disable"), 10.0f), SoundSource.PLAYERS);
                } else {
                    //Checks if the jetpack has been enabled when the player had it on the armor and moves it to the inventory
                    if (player.m_150109_().m_36063_(e.getFrom())) {
                        // m_36030_ gives the first matching slot, so with several matching stacks
                        // only that one is disabled.
                        int index = player.m_150109_().m_36030_(e.getFrom());
                        Utils.disableJetpack(player.m_150109_().m_8020_(index), player);
                        player.m_284548_().m_247517_(null, player.m_20097_(), SoundEvent.m_262856_(new ResourceLocation(BuilderJetpackMod.MOD_ID, "jetpack_disable"), 10.0f), SoundSource.PLAYERS);
                        //Checks if the jetpack was enabled while on the player armor and the player takes it off and the slot is left empty
                    } else if (e.getFrom().m_41783_() != null && e.getFrom().m_150930_(ModItems.BUILDERJETPACK.get()) && e.getFrom().m_41783_().m_128471_("builderjetpack.enabled") && e.getTo().m_41619_()) {
                        Utils.disableJetpack(e.getFrom(), player);
                        ModSounds.playSoundServerSided("jetpack_disable", player);
                    }
                }
            }
        }
    }

    //This method disables a jetpack as soon as it is put into an armor slot that did not hold a jetpack before.
    @SubscribeEvent (priority = EventPriority.HIGH)
    public static void onJetpackEquip(LivingEquipmentChangeEvent e) {
        // HIGH priority runs before this class's normal handlers for the same event. Swapping one
        // jetpack for another keeps its state.
        if(e.getEntity().getClass() == ServerPlayer.class ) {
            ServerPlayer player = (ServerPlayer) e.getEntity();
            if(e.getTo().m_150930_(ModItems.BUILDERJETPACK.get()) && e.getSlot().m_254934_() && !e.getFrom().m_150930_(ModItems.BUILDERJETPACK.get())){
                Utils.disableJetpack(e.getTo(), player);
            }
        }
    }

    //This method checks if the player picks up BuilderJetpack items into their inventory and disabled them immediately because we don't want 2 or more enabled jetpacks at once.
    @SubscribeEvent
    public static void onPickUp(PlayerEvent.ItemPickupEvent e){
        // Only the first matching stack in the inventory is disabled, which may not be the stack
        // just picked up.
        if(e.getStack().m_150930_(ModItems.BUILDERJETPACK.get())){
            if(e.getEntity().m_150109_().m_36063_(e.getStack())){
                int index = e.getEntity().m_150109_().m_36030_(e.getStack());
                Utils.disableJetpack(e.getEntity().m_150109_().m_8020_(index), e.getEntity());
            }
        }
    }

    public static ArrayList<Integer> suspectIndexes = new ArrayList<Integer>();
    public static ArrayList<Integer> restackerIndexes = new ArrayList<Integer>();
    /**
     * The armed slot of each player. -1, or no entry, means no slot is armed.
     */
    public static Map<ServerPlayer, Integer> slotToRestack = new WeakHashMap<>();

    //This method is used to manage restacking the player's blocks.
    @SubscribeEvent
    public static void restackManager(LivingEquipmentChangeEvent e) {
        // Runs only while a jetpack with the restacker enchantment is equipped.
        if (e.getEntity() instanceof ServerPlayer){
            if (Utils.isJetpackWithRestackerEquipped((ServerPlayer) e.getEntity())){

                //Ensures the equipment changing is the main hand and isn't the jetpack to avoid index getting messed up.
                if(e.getSlot() == EquipmentSlot.MAINHAND && !e.getFrom().m_150930_(ModItems.BUILDERJETPACK.get())) {
                    ServerPlayer player = (ServerPlayer) e.getEntity();
                    Inventory inventory = player.m_150109_();

                    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
                    /*                                                                                                     //
                    //Since all the following checks need to do stuff to the player's main hand,                           //
                    //we add this to make sure that the player is not carrying anything with the cursor because it           //
                    //could cause problems.                                                                                //
                                                                                                                            */
                    if (player.f_36096_.m_142621_().m_41619_()) {
                        /*                                                                                                  //
                          This section deals with determining if an item is placed in the player main hand                   //
                          that should be restacked with blocks that may be inside the inventory.                            //
                                                                                                                            */
                        if (e.getTo().m_41720_() instanceof BlockItem && e.getTo().m_41613_() == 1) {
                            // Armed when a block stack of exactly one lands in the hand. Slot
                            // inventory.f_35977_ is remembered.
                            slotToRestack.put(player, inventory.f_35977_);
                        }

                        //Since we can't detect the swapped item from MainHand to Offhand,
                        //we run this code as soon as we detect that the main hand is empty.
                        else if (e.getFrom().m_41720_() instanceof BlockItem && e.getFrom().m_41613_() == 1 && inventory.m_8020_(inventory.f_35977_).m_41619_()) {

                            // Restacks only if inventory.f_35977_ is still the armed slot.
                            // Otherwise the arming is cleared.
                            if (slotToRestack.getOrDefault(player, -1) == inventory.f_35977_) {
                                /*                                                                                              //
                                This section of the code is used to empty a slot in the player's inventory so long as that slot   //
                                had the same block type as the item that was just loaded into the player's main hand.             //
                                                                                                                                 */
                                int restackSourceIndex = inventory.m_36030_(e.getFrom());
                                // No source found leaves slotToRestack armed, so a later refill
                                // can still trigger.
                                if (restackSourceIndex != -1){
                                    // Guards against copying a slot onto itself and then emptying
                                    // it.
                                    if (slotToRestack.get(player) != restackSourceIndex) {
                                        // Copy first, then remove the source's full count.
                                        // Reversed, the copy would be of an emptied source.
                                        inventory.m_6836_(slotToRestack.get(player), inventory.m_8020_(restackSourceIndex).m_41777_());
                                        inventory.m_7407_(restackSourceIndex, inventory.m_8020_(restackSourceIndex).m_41613_());
                                        //Play restack sound
                                        player.m_9236_().m_247517_(null, player.m_20097_(), SoundEvents.f_11752_, SoundSource.PLAYERS);
                                        LOGGER.info(player.m_7755_().getString() +" received a " + e.getFrom().m_41611_().getString() + " restack from slot " + restackSourceIndex + " to slot " + slotToRestack.get(player));
                                    }
                                } else {
                                    // Shown each time the last block leaves the hand with no
                                    // matching stack left in the inventory.
                                    player.m_213846_(Component.m_237113_("You ran out of blocks!").m_130940_(ChatFormatting.RED));
                                    ModSounds.playSoundServerSided("no_restack_source", player);

                                }

                            } else{
                                slotToRestack.put(player, -1);
                            }

                        } else {
                            //Useful to ensure stacks are properly cleared.
                            slotToRestack.put(player, -1);
                        }
                    }
                }
            }
        }
    }
}
