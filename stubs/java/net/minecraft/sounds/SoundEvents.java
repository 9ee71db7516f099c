// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11752_ = SoundEvent.m_262856_(new ResourceLocation("entity.chicken.egg"), 16);
    public static final SoundEvent f_11675_ = SoundEvent.m_262856_(new ResourceLocation("item.armor.equip_generic"), 16);
    /** A vanilla sound whose id is not known here. */
    public static final SoundEvent f_12396_ = SoundEvent.m_262856_(new ResourceLocation("f_12396_"), 16);
}
