/*
 * Drives the whole mod through the scripted game in Main: each test types commands, then checks
 * the printed lines and the player's inventory, position and jetpack tag. run clears the shared
 * buffer before its commands, so each result holds only that step's output. Tests that change
 * Config's static flags put them back in finally, because the loaded mod and its config are shared
 * across tests.
 */
package net.torrotix.builderjetpackmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.torrotix.builderjetpackmod.item.ModItems;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Plays the mod through the stand-in game: commands in, printed lines and the player's state out.
 * The mod loads once per JVM from src/test/game, whose config sets fuelConsumptionInterval = 2;
 * every test starts a new world.
 */
class BuilderJetpackModTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Main game = new Main(new PrintStream(printed, true));
    private final ServerPlayer player = game.player;

    /** Runs the commands and returns what the game printed meanwhile. */
    private String run(String... commands) {
        // Clearing first drops the load lines and earlier steps from the result, which is why the
        // loading test reads the buffer itself.
        printed.reset();
        for (String command : commands) game.execute(command);
        return printed.toString();
    }

    private void wearJetpack(int fuel) {
        // The tick after use lets the server-side equipment check see the worn jetpack before any
        // fuel arrives; a fuel count of 0 gives none.
        run("give builderjetpackmod:builder_jetpack", "use", "tick");
        if (fuel > 0) run("give builderjetpackmod:jetpack_fuel " + fuel);
    }

    private ItemStack slot(int slot) {
        return player.m_150109_().m_8020_(slot);
    }

    private CompoundTag jetpackTag() {
        return player.m_150109_().m_36052_(2).m_41783_();
    }

    private boolean flying() {
        return jetpackTag() != null && jetpackTag().m_128471_("builderjetpack.enabled");
    }

    private int fuel() {
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(ModItems.JETPACKFUEL.get())).mapToInt(ItemStack::m_41613_).sum();
    }

    private double height() {
        return player.m_20182_().f_82480_;
    }

    @Test
    void loadingRegistersTheModAndReadsItsConfig() {
        // Read without run, because run would clear what the Main constructor printed while
        // loading the mod and listing registries.
        String start = printed.toString();
        for (String line : List.of("registered minecraft:item builderjetpackmod:builder_jetpack",
                "registered minecraft:item builderjetpackmod:jetpack_fuel",
                "registered minecraft:enchantment builderjetpackmod:restacker",
                "registered minecraft:particle_type builderjetpackmod:jetpack_particles",
                "registered minecraft:creative_mode_tab builderjetpackmod:builderjetpack_tab",
                "key key.builderjetpackmod.hoverup key.category.builderjetpackmod",
                "key key.builderjetpackmod.hoverdown key.category.builderjetpackmod",
                "particle provider builderjetpackmod:jetpack_particles",
                "registered minecraft:sound_event builderjetpackmod:jetpack_enable",
                "registered minecraft:sound_event builderjetpackmod:jetpack_disable",
                "registered minecraft:sound_event builderjetpackmod:no_restack_source")) {
            assertTrue(start.contains(line), line);
        }
        // The spec's default is 30, so a value of 2 here shows that onLoad copied it from the test
        // config file.
        assertEquals(2, Config.fuelConsumptionInterval);
    }

    @Test
    void bothCreativeTabsListBothItems() {
        String tabs = run("tabs");
        assertTrue(tabs.contains("tab builderjetpackmod:builderjetpack_tab: builderjetpackmod:builder_jetpack builderjetpackmod:jetpack_fuel"), tabs);
        assertTrue(tabs.contains("tab minecraft:tools_and_utilities: builderjetpackmod:builder_jetpack builderjetpackmod:jetpack_fuel"), tabs);
    }

    @Test
    void rightClickWearsTheJetpackDisabled() {
        wearJetpack(0);
        assertTrue(player.m_150109_().m_36052_(2).m_150930_(ModItems.BUILDERJETPACK.get()));
        assertTrue(slot(0).m_41619_());
        assertTrue(jetpackTag().m_128441_("builderjetpack.enabled"));
        assertFalse(flying());
    }

    @Test
    void shiftSpaceEnablesFlightForOneFuel() {
        wearJetpack(2);
        // Space pressed with the shift modifier turns flight on: one of the two fuel items is used
        // up and the tank reads 100.
        String out = run("press space shift");
        assertTrue(out.contains("sound builderjetpackmod:jetpack_enable"), out);
        assertTrue(flying());
        assertTrue(player.isNoGravity());
        assertEquals(1, fuel());
        assertEquals(100, jetpackTag().m_128451_("fillingLevel"));
    }

    @Test
    void noFlightWithoutFuelOnSpaceAloneInCreativeOrWithoutJetpack() {
        wearJetpack(0);
        // Shift+space with no fuel must not start flight; the next lines try space without shift,
        // then creative mode, then a dropped jetpack.
        run("press space shift", "release space", "release shift");
        assertFalse(flying());
        run("give builderjetpackmod:jetpack_fuel", "press space", "release space");
        assertFalse(flying());
        run("mode creative", "press space shift", "release space", "mode survival");
        assertFalse(flying());
        // With the jetpack gone, the press neither uses the fuel item nor switches gravity off.
        run("unequip drop", "tick", "press space shift");
        assertEquals(1, fuel());
        assertFalse(player.isNoGravity());
    }

    @Test
    void hoverRisesHoldsAndDescendsButNotBehindAScreen() {
        wearJetpack(1);
        run("press space shift", "tick 4");
        // Four ticks of rising give 0.9, which is 0.225 a tick; the two descending ticks below
        // drop exactly 0.45, the same step.
        assertEquals(0.9, height(), 1e-9);
        run("release space", "tick 3");
        assertEquals(0.9, height(), 1e-9);
        // The space press comes while the open command has replaced the player's menu, so it is
        // ignored and the height stays.
        run("open", "press space", "tick 2", "release space", "close");
        assertEquals(0.9, height(), 1e-9);
        run("press shift", "tick 2");
        assertEquals(0.45, height(), 1e-9);
        assertEquals(0, player.fallDistance);
        assertTrue(flying());
    }

    @Test
    void landingEndsFlightWithoutFallDamage() {
        wearJetpack(2);
        run("press space shift", "tick 20", "release space", "press shift");
        // Twenty ticks up at 0.225 reach 4.5, and thirty ticks down would cover 6.75, so the
        // player lands during this run.
        String out = run("tick 30");
        assertTrue(out.contains("sound builderjetpackmod:jetpack_disable"), out);
        assertFalse(out.contains("fall damage"), out);
        assertEquals(0, height());
        assertFalse(flying());
        assertFalse(player.isNoGravity());
    }

    @Test
    void fuelLastsTheConfiguredIntervalThenFlightEnds() {
        wearJetpack(2);
        // With an interval of 2 seconds, one fuel item lasts 40 ticks: after 20 the tank shows
        // 50%, at 40 the second item refills it to 100, and 40 more ticks empty it and end flight.
        run("press space shift", "release space", "tick 20");
        assertTrue(run("tooltip").contains("Tank Status: 50%"));
        run("tick 20");
        assertEquals(0, fuel());
        assertEquals(100, jetpackTag().m_128451_("fillingLevel"));
        assertTrue(flying());
        String out = run("tick 40");
        assertTrue(out.contains("sound builderjetpackmod:jetpack_disable"), out);
        assertFalse(flying());
        assertEquals(0, jetpackTag().m_128451_("fillingLevel"));
    }

    @Test
    void flamesComeTwoEveryFifthTickBehindThePlayerUnlessTurnedOff() {
        wearJetpack(1);
        run("press space shift", "release space");
        String out = run("tick 10");
        // Ten ticks with two flames every fifth tick give 4 particle lines; the limit -1 keeps
        // trailing empty pieces, so pieces minus one equals the number of matches.
        assertEquals(4, out.split("particle builderjetpackmod:jetpack_particles", -1).length - 1, out);
        // At yaw 0 the player looks along +z, so flames at x ±0.177 and z -0.177 sit behind; at
        // yaw 90 the view points to -x, and both move to x 0.177.
        assertTrue(out.contains("at -0.177 0.800 -0.177") && out.contains("at 0.177 0.800 -0.177"), out);
        out = run("look 90", "tick 5");
        assertTrue(out.contains("at 0.177 0.800 -0.177") && out.contains("at 0.177 0.800 0.177"), out);
        // These are plain statics that every later test shares, so the finally block must restore
        // them.
        Config.enableParticles = false;
        Config.enableSounds = false;
        try {
            // Flight still ends during these ticks, yet no flame or mod sound is printed while
            // both flags are off.
            out = run("tick 5", "press shift", "tick 3");
            assertFalse(out.contains("particle"), out);
            assertFalse(out.contains("sound builderjetpackmod"), out);
            assertFalse(flying());
        } finally {
            Config.enableParticles = true;
            Config.enableSounds = true;
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"unequip", "unequip cursor", "unequip drop"})
    void takingTheJetpackOffEndsFlight(String unequip) {
        wearJetpack(1);
        run("press space shift", "tick");
        String out = run(unequip, "tick");
        assertTrue(out.contains("sound builderjetpackmod:jetpack_disable"), out);
        assertFalse(player.isNoGravity());
        // Only the cursor variant leaves the jetpack as the menu's carried stack; the plain
        // variant moves it to slot 0, and drop leaves slot 0 empty with no tag.
        ItemStack takenOff = unequip.endsWith("cursor") ? player.f_36096_.m_142621_() : slot(0);
        assertFalse(takenOff.m_41783_() != null && takenOff.m_41783_().m_128471_("builderjetpack.enabled"));
    }

    @Test
    void aPickedUpJetpackIsDisabled() {
        run("give builderjetpackmod:builder_jetpack");
        // The whole tag is compared as text, so any extra key written at pickup would fail this
        // assertion.
        assertEquals("{Damage:0,builderjetpack.enabled:false}", slot(0).m_41783_().toString());
    }

    @Test
    void restackerRefillsTheHandSlotOnlyWhenWornEnchanted() {
        String out = run("give minecraft:stone", "enchant builderjetpackmod:restacker");
        assertTrue(out.contains("cannot enchant minecraft:stone with builderjetpackmod:restacker"), out);
        // A plain jetpack: the last stone goes and nothing refills the slot.
        run("give builderjetpackmod:builder_jetpack", "select 1", "use", "tick", "give minecraft:stone 64");
        out = run("tick", "place", "tick");
        assertFalse(out.contains("chicken"), out);
        assertTrue(slot(1).m_41619_());
        // An enchanted one: the stone stack of slot 0 moves into the emptied hand slot.
        run("give builderjetpackmod:builder_jetpack", "enchant builderjetpackmod:restacker", "use", "tick");
        run("give minecraft:stone", "select 3", "tick", "select 2", "tick");
        out = run("place", "tick");
        // The refill is heard as the chicken egg sound, and the 64 stones now in the hand slot
        // leave slot 0 empty.
        assertTrue(out.contains("sound minecraft:entity.chicken.egg"), out);
        assertEquals(64, slot(2).m_41613_());
        assertTrue(slot(0).m_41619_());
        // No other dirt: the player is told.
        run("give minecraft:dirt", "select 0", "tick");
        out = run("place", "tick");
        assertTrue(out.contains("chat You ran out of blocks!"), out);
        assertTrue(out.contains("sound builderjetpackmod:no_restack_source"), out);
    }
}
