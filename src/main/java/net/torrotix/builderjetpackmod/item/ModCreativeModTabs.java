/*
 * Registers one creative-mode tab under BuilderJetpackMod.MOD_ID that lists the jetpack and the
 * fuel item. The icon and the contents are lazy suppliers that call get() on ModItems' registry
 * objects, so they resolve only after items are registered. register must receive the mod event
 * bus, or the tab never exists.
 */
package net.torrotix.builderjetpackmod.item;

import net.torrotix.builderjetpackmod.BuilderJetpackMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.f_279569_, BuilderJetpackMod.MOD_ID);

    public static final RegistryObject<CreativeModeTab> BUILDER_JETPACK_TAB = CREATIVE_MODE_TABS.register(
            "builderjetpack_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.BUILDERJETPACK.get()))
                    .m_257941_(Component.m_237115_("creativetab.builderjetpack_tab"))
                    .m_257501_((itemDisplayParameters, output) -> {
                        // Items appear in the tab in the order they are added here, jetpack first.
                        output.m_246326_(ModItems.BUILDERJETPACK.get());
                        output.m_246326_(ModItems.JETPACKFUEL.get());
                    }
                    )
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
