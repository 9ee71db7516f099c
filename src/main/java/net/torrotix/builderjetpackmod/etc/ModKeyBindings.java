/*
 * Holds two key mappings in one shared instance: hover up on Space and hover down on Left Shift,
 * both in one key category. The private constructor means instance is the only object.
 */
package net.torrotix.builderjetpackmod.etc;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public final class ModKeyBindings {
    public static final ModKeyBindings instance = new ModKeyBindings();

    private ModKeyBindings() {
    }

    /**
     * With IN_GAME the binding works only while no screen is open.
     */
    public final KeyMapping HOVER_UP = new KeyMapping("key.builderjetpackmod.hoverup", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_SPACE, "key.category.builderjetpackmod");

    public final KeyMapping HOVER_DOWN = new KeyMapping("key.builderjetpackmod.hoverdown", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_SHIFT, "key.category.builderjetpackmod");
}
