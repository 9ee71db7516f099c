// Stand-in for Minecraft's client main (stubs/README.md): the game that loads the mod and plays it from typed commands.
package net.minecraft.client.main;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_SPACE;
import static org.lwjgl.glfw.GLFW.GLFW_MOD_SHIFT;
import static org.lwjgl.glfw.GLFW.GLFW_PRESS;
import static org.lwjgl.glfw.GLFW.GLFW_RELEASE;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** One world with one survival player; the mod loads with the first game of the JVM. */
public class Main {
    private static final int CHEST_SLOT = Inventory.ARMOR_SLOTS + 2;
    private final PrintStream out;
    private final IEventBus modBus;
    public final ServerPlayer player;

    /**
     * Each construction reloads the mod, makes a new level and player, and reprints the registry
     * entries, key mappings and particle providers; Minecraft's own Main has only its static entry
     * point and builds nothing of this kind.
     */
    public Main(PrintStream out) {
        this.out = out;
        modBus = ModLoader.load();
        player = new ServerPlayer(new ServerLevel(out));
        Minecraft.m_91087_().f_91074_ = player;
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            registry.getEntries().keySet().stream().filter(id -> !id.getNamespace().equals("minecraft"))
                    .forEach(id -> out.println("registered " + registry.getRegistryKey().location() + " " + id));
        }
        ModLoader.getKeyMappings().forEach(key -> out.println("key " + key.getName() + " " + key.getCategory()));
        ModLoader.getParticleProviders().forEach(id -> out.println("particle provider " + id));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    /**
     * Reads typed commands from standard input until the input ends or a quit line arrives,
     * whereas Minecraft's main parses launch options and opens the game window.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            game.execute(line);
        }
    }

    /** Runs one command line; blank and # lines do nothing. */
    public void execute(String line) {
        String[] words = line.trim().split("\\s+");
        String arg = words.length > 1 ? words[1] : null;
        Inventory inventory = player.m_150109_();
        switch (words[0]) {
            case "" -> {}
            case "give" -> give(new ResourceLocation(arg), words.length > 2 ? Integer.parseInt(words[2]) : 1);
            case "select" -> inventory.f_35977_ = Integer.parseInt(arg);
            case "use" -> use();
            case "equip" -> {
                ItemStack stack = inventory.m_8020_(Integer.parseInt(arg));
                inventory.m_6836_(Integer.parseInt(arg), inventory.m_8020_(CHEST_SLOT));
                inventory.m_6836_(CHEST_SLOT, stack);
            }
            case "unequip" -> unequip(String.valueOf(arg));
            case "place" -> place();
            case "enchant" -> enchant(new ResourceLocation(arg));
            case "mode" -> player.f_8941_.setGameModeForPlayer(GameType.valueOf(arg.toUpperCase(Locale.ROOT)));
            case "press", "release" -> MinecraftForge.EVENT_BUS.post(new InputEvent.Key(arg.equals("space") ? GLFW_KEY_SPACE : GLFW_KEY_LEFT_SHIFT,
                    words[0].equals("press") ? GLFW_PRESS : GLFW_RELEASE, words.length > 2 && words[2].equals("shift") ? GLFW_MOD_SHIFT : 0));
            case "tick" -> tick(arg == null ? 1 : Integer.parseInt(arg));
            case "look" -> player.yRot = Float.parseFloat(arg);
            case "open" -> player.f_36096_ = new AbstractContainerMenu() {};
            case "close" -> player.f_36096_ = player.f_36095_;
            case "tooltip" -> tooltip();
            case "tabs" -> tabs();
            case "status" -> status();
            default -> {
                if (!words[0].startsWith("#")) out.println("unknown command: " + line);
            }
        }
    }

    private void give(ResourceLocation id, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            out.println("unknown item " + id);
            return;
        }
        ItemStack stack = new ItemStack(item, count);
        ItemStack pickedUp = stack.m_41777_();
        player.m_150109_().add(stack);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player, pickedUp));
    }

    private void use() {
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (held.m_41619_()) return;
        player.setItemInHand(InteractionHand.MAIN_HAND, held.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).getObject());
    }

    private void unequip(String where) {
        Inventory inventory = player.m_150109_();
        ItemStack worn = inventory.m_8020_(CHEST_SLOT);
        inventory.m_6836_(CHEST_SLOT, ItemStack.f_41583_);
        switch (where) {
            case "cursor" -> player.f_36096_.setCarried(worn);
            case "drop" -> {}
            default -> inventory.m_6836_(IntStream.range(0, Inventory.ARMOR_SLOTS).filter(i -> inventory.m_8020_(i).m_41619_()).findFirst().orElseThrow(), worn);
        }
    }

    private void place() {
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        // Placing only shrinks the held block stack by one, and no block is set in the level as
        // the game would set one.
        if (held.m_41720_() instanceof BlockItem && !held.m_41619_()) held.grow(-1);
        else out.println("nothing to place");
    }

    private void enchant(ResourceLocation id) {
        Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(id);
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (enchantment != null && enchantment.m_6081_(held)) held.enchant(enchantment, 1);
        else out.println("cannot enchant " + held.m_41720_() + " with " + id);
    }

    /** Client tick (with the move), then server tick (with the equipment check); 20 a second. */
    private void tick(int n) {
        // Client and server phases run in turn on one thread against one player object, each tick
        // paced to about 50 ms, whereas Minecraft keeps separate client and server players on
        // separate threads.
        for (int i = 0; i < n; i++) {
            long end = System.nanoTime() + 50_000_000L;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player, LogicalSide.CLIENT));
            int damage = player.move();
            if (damage > 0) out.println("fall damage " + damage);
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player, LogicalSide.CLIENT));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player, LogicalSide.SERVER));
            player.detectEquipmentChanges();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player, LogicalSide.SERVER));
            LockSupport.parkNanos(end - System.nanoTime());
        }
    }

    private void tooltip() {
        ItemStack worn = player.m_150109_().m_8020_(CHEST_SLOT);
        if (worn.m_41619_()) {
            out.println("nothing worn");
            return;
        }
        List<Component> lines = new ArrayList<>();
        worn.m_41720_().m_7373_(worn, player.m_9236_(), lines, TooltipFlag.NORMAL);
        out.println(worn.m_41611_().getString());
        lines.forEach(text -> out.println("  " + text.getString()));
    }

    private void tabs() {
        ForgeRegistries.CREATIVE_MODE_TABS.getEntries().forEach((id, tab) -> {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.f_279569_, id));
            tab.buildContents(event);
            modBus.post(event);
            out.println("tab " + id + ": " + event.getEntries().stream().map(s -> String.valueOf(s.m_41720_())).collect(Collectors.joining(" ")));
        });
    }

    private void status() {
        Vec3 pos = player.m_20182_();
        out.printf(Locale.ROOT, "position %.3f %.3f %.3f motion %.3f onGround %b noGravity %b fallDistance %.3f%n", pos.f_82479_, pos.f_82480_,
                pos.f_82481_, player.m_20184_().f_82480_, player.m_20096_(), player.isNoGravity(), player.fallDistance);
        out.println("carried " + player.f_36096_.m_142621_());
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) out.println("slot " + i + " " + inventory.m_8020_(i));
        }
    }
}
