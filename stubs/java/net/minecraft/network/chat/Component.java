// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    /** Translations are not loaded, so the text is the key. */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
