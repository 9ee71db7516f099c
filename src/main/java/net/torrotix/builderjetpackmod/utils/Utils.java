/*
 * Static helpers for a jetpack item. They read and write two tag keys, "builderjetpack.enabled"
 * and "fillingLevel", on the stack returned by m_36052_(2) of the player's inventory. They consume
 * fuel to refill it, set the player's vertical velocity while flight is flagged, and scan
 * inventories for items. On the client, spawnParticles works out two particle positions behind the
 * player and sends them to the server in a packet. The static particle fields keep camera state
 * between calls to spawnParticles.
 */
package net.torrotix.builderjetpackmod.utils;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;

import net.torrotix.builderjetpackmod.BuilderJetpackMod;
import net.torrotix.builderjetpackmod.item.ModItems;
import net.torrotix.builderjetpackmod.networking.ModMessages;
import net.torrotix.builderjetpackmod.networking.packet.SpawnJetpackParticleC2SPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;
import org.slf4j.Logger;

public class Utils {
    /**
     * Used only by spawnParticles, which logs player and camera positions on every call.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Consumes one fuel item and sets the level to 100. The caller must already know fuel is
     * present, as tryRefillJetpack checks by testing the same lookup against -1.
     */
    public static void refillJetpack(Player player) {
        Inventory inventory = player.m_150109_();
        // remove filling item
        int index = inventory.m_36030_(new ItemStack(ModItems.JETPACKFUEL.get()));
        inventory.m_7407_(index, 1);

        setFillingLevelTag(Utils.getJetpackItemStack(player), 100);
    }

    /**
     * Returns true only after fuel was found and consumed. If there is no fuel, flight is turned
     * off and it returns false. A null player returns false with nothing changed.
     */
    public static boolean tryRefillJetpack(Player player)
    {
        if(player != null) {
            Inventory inventory = player.m_150109_();
            if (inventory.m_36030_(new ItemStack(ModItems.JETPACKFUEL.get())) != -1) {
                refillJetpack(player);
                return true;
            } else {
                Utils.disableJetpackOnBack(player);
            }
        }
        return false;
    }

    public static ItemStack getJetpackItemStack(Player player) {
        return player.m_150109_().m_36052_(2);
    }

    /**
     * Tests the same stack that getJetpackItemStack returns, so callers check this before treating
     * that stack as the jetpack.
     */
    public static boolean isJetpackEquipped(Player player) {
        return player != null && player.m_150109_().m_36052_(2).m_150930_(ModItems.BUILDERJETPACK.get());
    }

    /**
     * Sets the flag only when the stack already has a tag compound. A stack without one stays
     * unflagged, and isFlightEnabled keeps reading false for it.
     */
    public static void setFlightEnabledTag(ItemStack jetpack) {
        CompoundTag itemNbt = jetpack.m_41783_();
        if(jetpack.m_41783_() != null)
        {
            itemNbt.m_128379_("builderjetpack.enabled", true);
            jetpack.m_41751_(itemNbt);
        }
    }

    /**
     * Expects the stack to already carry a tag compound, and so does getFillingLevel.
     */
    public static void setFillingLevelTag(ItemStack jetpack, int fillingLevel) {
        CompoundTag itemNbt = jetpack.m_41783_();
        itemNbt.m_128405_("fillingLevel", fillingLevel);
        jetpack.m_41751_(itemNbt);
    }

    public static int getFillingLevel(ItemStack jetpack) {
        return jetpack.m_41783_().m_128451_("fillingLevel");
    }

    /**
     * Writes false instead of removing the key, and isFlightEnabled reads a missing key as false
     * too.
     */
    public static void removeFlightEnabledTag(ItemStack jetpack) {
        CompoundTag itemNbt = jetpack.m_41783_();
        if(itemNbt != null)
        {
            itemNbt.m_128379_("builderjetpack.enabled", false);
            jetpack.m_41751_(itemNbt);
        }
    }

    /**
     * A null stack, a missing compound or a missing key all give false.
     */
    public static boolean isFlightEnabled(ItemStack jetpack) {
        if(jetpack != null && jetpack.m_41783_() != null)
        {
            return jetpack.m_41783_().m_128471_("builderjetpack.enabled");
        }
        return false;
    }

    /**
     * Replaces the vertical speed with a fixed 0.225 and keeps the x and z speed, so repeated
     * calls give a steady climb rather than speeding up.
     */
    public static void moveUp(Player player) {

        if(Utils.isJetpackEquipped(player))
        {
            ItemStack jetpack = Utils.getJetpackItemStack(player);
            if(Utils.isFlightEnabled(jetpack))
            {
                player.m_20334_(player.m_20184_().f_82479_, 0.225D, player.m_20184_().f_82481_);
            }
        }
    }

    public static void moveDown(Player player) {
        if(Utils.isJetpackEquipped(player))
        {
            ItemStack jetpack = Utils.getJetpackItemStack(player);

            if(Utils.isFlightEnabled(jetpack))
            {
                player.m_20334_(player.m_20184_().f_82479_, -0.225D, player.m_20184_().f_82481_);
                player.m_183634_();
            }

        }
    }

    /**
     * Holds the player at its current height by zeroing vertical speed while flight is flagged.
     */
    public static void setYDeltaTo0(Player player) {

        if(Utils.isJetpackEquipped(player))
        {
            ItemStack jetpack = Utils.getJetpackItemStack(player);

            // This reads the flag with m_128471_ rather than going through isFlightEnabled. The tag
            // compound must be present here.
            if(jetpack.m_41783_().m_128471_("builderjetpack.enabled"))
            {
                player.m_20334_(player.m_20184_().f_82479_, 0, player.m_20184_().f_82481_);
            }
        }
    }
    
    @Deprecated
    public static void disableJetpackOnBack(Player player) {
        // Same effect as disableJetpack, but applied to the m_36052_(2) stack instead of a given
        // one.
        player.m_20242_(false);
        Utils.removeFlightEnabledTag(player.m_150109_().m_36052_(2));
    }

    public static void disableJetpack(ItemStack jetpack, Player player) {
        player.m_20242_(false);
        removeFlightEnabledTag(jetpack);
    }
    
    public static void enableJetpack(Player player) {
        player.m_20242_(true);
        setFlightEnabledTag(player.m_150109_().m_36052_(2));
    }

    public static boolean isJetpackWithRestackerEquipped(Player player) {
        // Requires the stack to be enchanted and the restacker level to be exactly 1, so any other
        // level returns false.
        return Utils.isJetpackEquipped(player) && Utils.getJetpackItemStack(player).m_41793_() && Utils.getJetpackItemStack(player).getEnchantmentLevel(BuilderJetpackMod.RESTACKER_ENCHANTMENT.get()) == 1;
    }

    /**
     * This scan and the next two cover f_35974_ only, skip empty stacks and compare item identity.
     * They stop at the first match.
     */
    public static boolean hasItemInInventory(Inventory inventory, Item itemToFind) {
        for (int i = 0; i < inventory.f_35974_.size(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == itemToFind) {
                return true;
            }
        }
        return false;
    }

    public static int getIndexOfItem(Inventory inventory, Item itemToFind) {
        for (int i = 0; i < inventory.f_35974_.size(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == itemToFind) {
                return i;
            }
        }
        return -1;
    }

    public static ItemStack getItemStackOf(Inventory inventory, Item itemToFind) {
        for (int i = 0; i < inventory.f_35974_.size(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == itemToFind) {
                return stack;
            }
        }
        return null;
    }

    /**
     * Collects every slot up to m_6643_ whose item matches and whose count equals the stack's
     * count. For example, a stack of 16 matches only slots holding exactly 16 of that item. The
     * list is empty when nothing matches.
     */
    public static ArrayList<Integer> getSameCountItemStackSlots(Inventory inventory, ItemStack stack) {
        ArrayList<Integer> result = new ArrayList<>();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack item = inventory.m_8020_(i);
            if (!item.m_41619_() && item.m_150930_(stack.m_41720_()) && (item.m_41613_() == stack.m_41613_())) {
                result.add(i);
            }
        }
        return result;
    }

    /**
     * Scales, rounds and scales back. For example, round(1.2345, 2) gives 123.45, which rounds to
     * 123, so the result is 1.23. For negatives, -12.5 rounds to -12.
     */
    public static double round(double value, int decimalPoints) {
        double d = Math.pow(10, decimalPoints);
        return Math.round(value * d) / d;
    }

    public static void spawnParticlesServer(ServerPlayer player) {
    }

    /**
     * Negative, so the offsets computed from the look angle land behind the player.
     */
    static float particleOffsetFactor = -0.25F;
    static boolean isFrontCam = false;
    static Vector3f lastLookVec = new Vector3f(0,0,0);
    /**
     * Counts down from 20 to 0 on each spawnParticles call, then resets to 20.
     */
    private static int timer = 20;


    public static void spawnParticles(Player player) {
        Vector3f lookVec = Minecraft.m_91087_().f_91063_.m_109153_().m_253058_();
        // Drops the vertical part and rescales, so only the horizontal heading drives the offsets.
        lookVec.y = 0.0F;
        lookVec = lookVec.normalize();

        double y = (player.m_20182_().f_82480_ + 0.8);
        float angle = (float) Math.toRadians(45);

        // Heading measured from +z. Looking along +z gives 0.
        double currentLookAngle = Math.atan2(lookVec.x, lookVec.z);

        Vector3f camPos = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_().m_252839_();


        LOGGER.info("player pos: " + player.m_20182_().f_82479_ + " | " + player.m_20182_().f_82480_ + " | " + player.m_20182_().f_82481_);
        LOGGER.info("cam pos: " + camPos.x + " | " + camPos.y + " | " + camPos.z);

        double plusAngle = currentLookAngle + angle;
        double minusAngle = currentLookAngle - angle;

        // For a heading of 0, vector1 is (sin 45° × -0.25, 0, cos 45° × -0.25), which is about
        // (-0.177, 0, -0.177), and vector2 is (0.177, 0, -0.177). That places two points behind
        // the player, one on each side.
        Vector3f vector1 = new Vector3f((float) Math.sin(plusAngle) * particleOffsetFactor, lookVec.y(), (float) Math.cos(plusAngle) * particleOffsetFactor);
        Vector3f vector2 = new Vector3f((float) Math.sin(minusAngle) * particleOffsetFactor, lookVec.y(), (float) Math.cos(minusAngle) * particleOffsetFactor);

        // Builds a band of ±10% around each rounded look component. For x = 0.71 the band is 0.639
        // to 0.781. A component that rounds to 0 gives an empty band, and then the front-camera
        // test below cannot pass.
        double maxXVec = round(lookVec.x, 2);
        maxXVec += Math.abs(maxXVec) * 0.10;

        double minXVec = round(lookVec.x, 2);
        minXVec -= Math.abs(minXVec) * 0.10;

        double maxZVec = round(lookVec.z, 2);
        maxZVec += Math.abs(maxZVec) * 0.10;

        double minZVec = round(lookVec.z, 2);
        minZVec -= Math.abs(minZVec) * 0.10;

        // check if not 1st person
        if (round(camPos.x, 1) != round(player.m_20182_().f_82479_, 1) && round(camPos.z, 1) != round(player.m_20182_().f_82481_, 1)) {
            LOGGER.info("not ego mode");
            // Front camera is set when the previous look direction, reversed, lies within 10% of
            // the current one on both x and z.
            if(round(lastLookVec.x, 2) * -1 < maxXVec && round(lastLookVec.x, 2) * -1 > minXVec && round(lastLookVec.z, 2) * -1 < maxZVec && round(lastLookVec.z, 2) * -1 > minZVec) {
                isFrontCam = true;
                LOGGER.info("front cam active");
            }
        }
        // check if 1st person entered
        if(round(camPos.x, 1) == round(player.m_20182_().f_82479_, 1) && round(camPos.z, 1) == round(player.m_20182_().f_82481_, 1) && round(camPos.y, 0) == round((player.m_20182_().f_82480_ + 1.5), 0)) {
            isFrontCam = false;
            LOGGER.info("ego mode entered: front cam NOT active");
        }
        // With the front camera on, the offsets are mirrored so the particles move to the other
        // side of the player.
        if(isFrontCam) {
            vector1 = vector1.mul(-1);
            vector2 = vector2.mul(-1);
        }
        // Copied, so the next call compares against this heading.
        lastLookVec = new Vector3f(lookVec);

        // Only x and z get the offsets. Both particles share the height y.
        double particle1PosX = vector1.x + player.m_20182_().f_82479_;
        double particle1PosZ = vector1.z + player.m_20182_().f_82481_;
        double particle2PosX = vector2.x + player.m_20182_().f_82479_;
        double particle2PosZ = vector2.z + player.m_20182_().f_82481_;

        // Positions are computed here on the client and sent to the server in the packet.
        ModMessages.sendToServer(new SpawnJetpackParticleC2SPacket(particle1PosX, particle1PosZ, particle2PosX, particle2PosZ, y));
        if (timer == 0) {
            timer = 20;
        } else {
            timer--;
        }
    }
}
