/*
 * Declares the mod's two items in a deferred item register under the mod id: the jetpack, and a
 * fuel item with default properties.
 */
package net.torrotix.builderjetpackmod.item;

import net.torrotix.builderjetpackmod.BuilderJetpackMod;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
            BuilderJetpackMod.MOD_ID);

    public static final RegistryObject<Item> BUILDERJETPACK = ITEMS.register("builder_jetpack",
            () -> new BuilderJetpackItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> JETPACKFUEL = ITEMS.register("jetpack_fuel",
            () -> new Item(new Item.Properties()));

    /**
     * Call this with the mod event bus during setup. Until then, the get() calls made by the
     * creative tab and the packets cannot resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
