// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130940_(ChatFormatting format) { return this; }

    @Override
    public String getString() { return text; }
}
