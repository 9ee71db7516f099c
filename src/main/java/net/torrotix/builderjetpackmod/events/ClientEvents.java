package net.torrotix.builderjetpackmod.events;

import com.mojang.logging.LogUtils;

import java.time.Instant;

import net.torrotix.builderjetpackmod.Config;
import net.torrotix.builderjetpackmod.item.ModItems;
import net.torrotix.builderjetpackmod.networking.ModMessages;
import net.torrotix.builderjetpackmod.networking.packet.DisableJetpackC2SPacket;
import net.torrotix.builderjetpackmod.networking.packet.EnableJetpackC2SPacket;
import net.torrotix.builderjetpackmod.networking.packet.RemoveFuelC2SPacket;
import net.torrotix.builderjetpackmod.networking.packet.ResetFallDamageC2SPacket;
import net.torrotix.builderjetpackmod.networking.packet.SetFillingStatusTagC2SPacket;
import net.torrotix.builderjetpackmod.utils.Utils;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

/**
 * Client-side flight, hover and fuel logic. All state is static, so one local player is assumed.
 */
public class ClientEvents {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static boolean spaceStillPressed = false;
    private static boolean shiftStillPressed = false;
    /**
     * Epoch millis of the last activation. onLanding ignores ground contact for 200 ms after it.
     */
    private static long lastFlightActivation;

    //Constants
    private final static int secondsBetweenRefill = Config.fuelConsumptionInterval;
    /**
     * Fixed when the class loads, so later config changes are not seen. An interval of 30 s gives
     * 600 ticks at 20 ticks per second.
     */
    private final static int ticksBetweenRefill = secondsBetweenRefill*20;
    /**
     * Counts down once per START tick while flying. At 0 a fuel item is consumed.
     */
    private static int ticksUntilRefill = ticksBetweenRefill;
    /**
     * A spawn happens when the delay reaches 0 and then resets to 4, so particles appear every 5th
     * START tick.
     */
    private final static int baseParticleDelay = 4;

    //This method is created to enable Jetpack Flight whenever the player does the specific key combination.
    //It checks for a SPACE + SHIFT press.
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onEnableJetpackInput(InputEvent.Key e) {
        // Modifiers must equal SHIFT exactly, so extra modifiers block activation. Only PRESS
        // counts, not repeat.
        if(Utils.isJetpackEquipped(Minecraft.m_91087_().f_91074_)) {
            if((e.getKey() == GLFW.GLFW_KEY_SPACE && e.getModifiers() == GLFW.GLFW_MOD_SHIFT && e.getAction() == GLFW.GLFW_PRESS)) {
                ModMessages.sendToServer(new EnableJetpackC2SPacket());
                //Set fuel level immediately
                Player player = Minecraft.m_91087_().f_91074_;
                if(player != null) {
                    if(Utils.getJetpackItemStack(player).m_41783_() != null){
                        // Resumes the countdown from the stored percent. A level of 50 with 600
                        // ticks gives 300 ticks.
                        ticksUntilRefill = (int) ((Utils.getFillingLevel(Utils.getJetpackItemStack(player))*.01)*ticksBetweenRefill);
                    }
                }
                // Space is marked held so the following ticks keep rising. Shift is cleared so the
                // upward branch wins.
                shiftStillPressed = false;
                spaceStillPressed = true;
                // The timestamp stops onLanding from disabling flight on the takeoff tick.
                lastFlightActivation = Instant.now().toEpochMilli();
            }
        }
    }

    //This method handles when you press space and shift and allows you to fly up/down.
    //It is disabled when a screen is open (for example: When the player is in the inventory)
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onSpaceOrShiftPressed(InputEvent.Key e) {
        Player player = Minecraft.m_91087_().f_91074_;
        if(player != null && !player.m_242612_() && !player.f_36095_.f_39698_){
            if(Utils.isJetpackEquipped(player) && Utils.isFlightEnabled(Utils.getJetpackItemStack(player))){
                if(e.getKey() == GLFW.GLFW_KEY_SPACE) {
                    if (e.getAction() == GLFW.GLFW_PRESS){
                        spaceStillPressed = true;
                        Utils.moveUp(player);
                    }
                    else if(e.getAction() == GLFW.GLFW_RELEASE){
                        spaceStillPressed = false;
                        // Only upward motion is stopped on release, so a descent already under way
                        // continues.
                        if(player.m_20184_().f_82480_ > 0){
                            Utils.setYDeltaTo0(player);
                        }
                    }
                } else if (e.getKey() == GLFW.GLFW_KEY_LEFT_SHIFT) {
                    if (e.getAction() == GLFW.GLFW_PRESS){
                        shiftStillPressed = true;
                        Utils.moveDown(player);
                    }
                    else if(e.getAction() == GLFW.GLFW_RELEASE){
                        shiftStillPressed = false;
                        // Only downward motion is stopped on release, so a climb already under way
                        // continues.
                        if(player.m_20184_().f_82480_ < 0){
                            Utils.setYDeltaTo0(player);
                        }
                    }
                }
            }
        }
    }

    //This method is used when, after starting the flight, the player holds down the key (space or shift or bot)
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onStillPressed(TickEvent.PlayerTickEvent e) {
        // There is no phase filter, so this runs in both the START and END phase of each tick.
        if(Utils.isJetpackEquipped(e.player) && Utils.isFlightEnabled(Utils.getJetpackItemStack(e.player))){
            if(e.side.isClient() && !e.player.m_242612_() && !e.player.f_36095_.f_39698_){
                // With both keys held neither branch runs and no vertical push is applied.
                if(spaceStillPressed && !shiftStillPressed){
                    Utils.moveUp(e.player);
                } else  if(shiftStillPressed && !spaceStillPressed) {
                    Utils.moveDown(e.player);
                    // The fall damage reset is sent on every tick of a descent, so landing after a
                    // long descent is not punished.
                    ModMessages.sendToServer(new ResetFallDamageC2SPacket());
                }
            }
        }
    }

    //This method is used when the player lands (it disables jetpack flight)
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onLanding(TickEvent.PlayerTickEvent e){
        // e.side.isClient skips the server's own tick of the player; the identity check skips
        // other players' ticks on this client.
        if(Utils.isJetpackEquipped(e.player) && e.phase == TickEvent.Phase.START && e.side.isClient() && e.player == Minecraft.m_91087_().f_91074_){
            ItemStack jetpack = Utils.getJetpackItemStack(e.player);
            //We check if the player is flying, 0.2 seconds have past since it was activated, and they have landed.
            if (Utils.isFlightEnabled(jetpack) && (Instant.now().toEpochMilli()-lastFlightActivation > 200)){
                // Fall damage is reset before disabling. Both packets repeat on every tick while
                // f_201939_ holds and flight is still enabled.
                if (e.player.f_201939_){
                    ModMessages.sendToServer(new ResetFallDamageC2SPacket());
                    ModMessages.sendToServer(new DisableJetpackC2SPacket());
                }
            }
        }
    }

    //This method takes care of the fuel.
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void fuelManagement(TickEvent.PlayerTickEvent e){
        if(e.phase == TickEvent.Phase.START && e.side.isClient() && e.player == Minecraft.m_91087_().f_91074_) {
            if (Utils.isJetpackEquipped(e.player)) {
                ItemStack jetpack = Utils.getJetpackItemStack(e.player);
                if (Utils.isFlightEnabled(jetpack)) {
                    ticksUntilRefill -= 1;
                    // Exact match on 0. A value that goes below zero is restored to a full
                    // interval below, without consuming fuel.
                    if (ticksUntilRefill == 0){
                        //Consume fuel from inventory
                        if (e.player.m_150109_().m_36030_(new ItemStack(ModItems.JETPACKFUEL.get())) != -1){
                            // Remove one fuel item, show the bar full, then re-enable flight, in
                            // that order.
                            ModMessages.sendToServer(new RemoveFuelC2SPacket());
                            ModMessages.sendToServer(new SetFillingStatusTagC2SPacket(100));
                            ModMessages.sendToServer(new EnableJetpackC2SPacket());
                            ticksUntilRefill = ticksBetweenRefill;
                        } else { //disable jetpack if there is no fuel left
                            // The counter is not reset here. The bar is still sent at 0% further
                            // down in this tick.
                            ModMessages.sendToServer(new DisableJetpackC2SPacket());
                        }
                    }

                    //Updates progress bar
                    if(ticksUntilRefill < 0 ) ticksUntilRefill = ticksBetweenRefill;
                    // The bar is sent once per 20 ticks. 300 of 600 ticks left gives 50.
                    if(ticksUntilRefill%20 == 0) {
                        int fillingLevelPercentage = (int) (((float) ticksUntilRefill/ticksBetweenRefill)*100f);
                        ModMessages.sendToServer(new SetFillingStatusTagC2SPacket(fillingLevelPercentage));
                    }
                }
            }
        }
    }

    //This method decides if flame particles should be spawned while in flight.
    private static int particleDelay = baseParticleDelay;
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onFlightEnabled(TickEvent.PlayerTickEvent e){
        //Cool Particles
        if (Config.enableParticles && Utils.isJetpackEquipped(e.player) && Utils.isFlightEnabled(Utils.getJetpackItemStack(e.player)) && e.side.isClient() && e.player == Minecraft.m_91087_().f_91074_){
            // Only START counts, so the delay drops once per tick rather than twice.
            if(e.phase == TickEvent.Phase.START){
                if (particleDelay <= 0){
                    Utils.spawnParticles(e.player);
                    particleDelay = baseParticleDelay;
                }else{
                    particleDelay-=1;
                }

            }
        }
    }
}
