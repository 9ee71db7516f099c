/*
 * Client-side key and tick listeners that drive jetpack flight. Shift+space asks the server to
 * enable flight. Held space or shift moves the player up or down on each tick. Landing after
 * flight has been on for a while sends disable and fall-damage reset packets, and a tick countdown
 * models fuel use. The static fields carry state between the listeners. Key events set the pressed
 * flags and the tick listener reads them. lastFlightActivation is written on enable and read on
 * landing. ticksUntilRefill is seeded from the filling level on enable and counted down while
 * flight is on. Every state change the server needs is sent as a C2S packet through ModMessages.
 */
package net.torrotix.builderjetpackmod.events;

import com.mojang.logging.LogUtils;

import java.time.Instant;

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

public class EventHandler {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Set on press and cleared only on a release that onSpaceOrShiftPressed handles, and it
     * handles keys only while flight is enabled.
     */
    private static boolean spaceStillPressed = false;
    private static boolean shiftStillPressed = false;
    /**
     * Whole epoch seconds of the last shift+space press.
     */
    private static long lastFlightActivation;
    private static final int secondsBetweenRefill = 30;
    /**
     * 30 seconds × 20 = 600 ticks for a full tank.
     */
    private static final int ticksBetweenRefill = secondsBetweenRefill * 20;
    private static int ticksUntilRefill = ticksBetweenRefill;


    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onEnableJetpackInput(InputEvent.Key e) {
        // The modifiers must equal shift exactly, so pressing shift+ctrl+space does not match.
        if (e.getKey() == GLFW.GLFW_KEY_SPACE && e.getModifiers() == GLFW.GLFW_MOD_SHIFT && e.getAction() == GLFW.GLFW_PRESS) { // Space+shift pressed
            ModMessages.sendToServer(new EnableJetpackC2SPacket());

            Player player = Minecraft.m_91087_().f_91074_;
            // Example: a filling level of 50 gives 50 × 0.01 × 600 = 300 ticks, and the int cast
            // drops any fraction.
            if(player != null) {
                // Derive the remaining ticks from the jetpack's current filling level
                ticksUntilRefill = (int) (Utils.getFillingLevel(Utils.getJetpackItemStack(player)) * 0.01 * ticksBetweenRefill);
            }
            // The same key event also reaches onSpaceOrShiftPressed, so both listeners may react
            // to this press.
            spaceStillPressed = true;
            lastFlightActivation = Instant.now().getEpochSecond();
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onSpaceOrShiftPressed(InputEvent.Key e) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null && Utils.isJetpackEquipped(player) && Utils.isFlightEnabled(Utils.getJetpackItemStack(player))) {
            if (e.getKey() == GLFW.GLFW_KEY_SPACE) {
                if (e.getAction() == GLFW.GLFW_PRESS) {
                    spaceStillPressed = true;
                    Utils.moveUp(player);

                } else if (e.getAction() == GLFW.GLFW_RELEASE) {
                    spaceStillPressed = false;
                    // Vertical speed is zeroed only while it still points the key's way, so
                    // releasing space during a fall does not stop the fall.
                    if (player.m_20184_().f_82480_ > 0D) {
                        Utils.setYDeltaTo0(player);
                    }
                }
            } else if (e.getKey() == GLFW.GLFW_KEY_LEFT_SHIFT) {
                if (e.getAction() == GLFW.GLFW_PRESS) {
                    shiftStillPressed = true;
                    Utils.moveDown(player);
                } else if (e.getAction() == GLFW.GLFW_RELEASE) {
                    shiftStillPressed = false;
                    if (player.m_20184_().f_82480_ < 0D) {
                        Utils.setYDeltaTo0(player);
                    }
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onStillPressed(TickEvent.PlayerTickEvent e) {
        // Space wins when both flags are set. There is no phase check, so this runs in every phase
        // of each PlayerTickEvent it receives.
        if (spaceStillPressed && e.player != null) {
            Utils.moveUp(e.player);
        } else if (shiftStillPressed) {
            Utils.moveDown(e.player);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onLanding(TickEvent.PlayerTickEvent e) {
        // Acts only at the END phase, on the client, and for the local player.
        if(Utils.isJetpackEquipped(e.player) && e.phase == TickEvent.Phase.END && e.side.isClient() && e.player == Minecraft.m_91087_().f_91074_) {
            ItemStack jetpack = Utils.getJetpackItemStack(e.player);
            // Only once flight has been active for more than a second
            if(Utils.isFlightEnabled(jetpack) &&
                    Instant.now().getEpochSecond() - lastFlightActivation > 1 &&
                    e.player.f_201939_) {

                // The order is reset, disable, reset, so a fall-damage reset is requested both
                // before and after flight is switched off.
                ModMessages.sendToServer(new ResetFallDamageC2SPacket());
                ModMessages.sendToServer(new DisableJetpackC2SPacket());
                ModMessages.sendToServer(new ResetFallDamageC2SPacket());
            }
        }
    }
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void fuelManagement(TickEvent.PlayerTickEvent e) {
        // START phase for the local player only, so the countdown moves once per tick.
        if (e.phase == TickEvent.Phase.START && e.side.isClient() && e.player == Minecraft.m_91087_().f_91074_ && Utils.isJetpackEquipped(e.player)) {
            ItemStack jetpack = Utils.getJetpackItemStack(e.player);
            if(Utils.isFlightEnabled(jetpack)) {
                ticksUntilRefill--;
                if(ticksUntilRefill == 0) {
                    // Tank is empty: use fuel from the inventory if there is any, otherwise stop flying
                    if(e.player.m_150109_().m_36030_(new ItemStack(ModItems.JETPACKFUEL.get())) != -1) {
                        ModMessages.sendToServer(new RemoveFuelC2SPacket());
                        // Refill: one fuel item is removed, the level is set to 100, flight is
                        // re-enabled, and the countdown restarts at 600.
                        ModMessages.sendToServer(new SetFillingStatusTagC2SPacket(100));
                        ModMessages.sendToServer(new EnableJetpackC2SPacket());
                        ticksUntilRefill = ticksBetweenRefill;
                    } else {
                        // If flight still reads as enabled on the next tick, the counter drops to
                        // -1 and the reset below sets it back to 600.
                        ModMessages.sendToServer(new DisableJetpackC2SPacket());
                    }
                }
                // This also covers an enable at level 0: the seed is 0, the first tick gives -1,
                // skipping the ==0 branch, and the counter resets to 600.
                if(ticksUntilRefill < 0) {
                    ticksUntilRefill = ticksBetweenRefill;
                }
                // Report the filling level once per second
                if(ticksUntilRefill%20 == 0) {
                    // Example: 300 ticks gives 300 / 600 × 100 = 50, and 580 ticks gives 96.67,
                    // which truncates to 96.
                    int fillingLevelPercentage = (int) ((float) ticksUntilRefill / ticksBetweenRefill * 100F);
                    ModMessages.sendToServer(new SetFillingStatusTagC2SPacket(fillingLevelPercentage));
                }
            }
        }
    }
}
