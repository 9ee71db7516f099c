// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public Camera m_109153_() { return mainCamera; }
}
