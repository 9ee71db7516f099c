// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Builder builder) { displayItems = builder.displayItems; }

    public static Builder builder() { return new Builder(); }

    /** Hands the tab's own items to the output. */
    public void buildContents(Output output) { displayItems.accept(new ItemDisplayParameters(), output); }

    public interface Output {
        void m_246326_(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class ItemDisplayParameters {
    }

    public static class Builder {
        private DisplayItemsGenerator displayItems = (parameters, output) -> {};

        /**
         * Icon and title are dropped here, unlike Minecraft's builder, which keeps them for
         * display.
         */
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257941_(Component title) { return this; }
        public Builder m_257501_(DisplayItemsGenerator displayItems) { this.displayItems = displayItems; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
