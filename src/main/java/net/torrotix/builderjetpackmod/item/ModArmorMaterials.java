/*
 * Supplies the jetpack's armor material as a single enum constant: the constructor stores every
 * property, and the overridden getters return them unchanged. The two getters that take an
 * ArmorItem.Type ignore it, so durability 240 and defense 0 apply to whatever armor slot the
 * material is used for. With zero defense, toughness and knockback resistance, the material adds
 * no protection.
 */
package net.torrotix.builderjetpackmod.item;

import java.util.function.Supplier;

import net.torrotix.builderjetpackmod.BuilderJetpackMod;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * The jetpack gives no protection. Its durability makes every new jetpack stack start with a
     * tag, which the flight flags are written into.
     */
    JETPACK_MATERIAL("builder_jetpack", 240, 0, 10, SoundEvents.f_11675_, 0f, 0f, () -> Ingredient.f_43901_);

    private final String name;
    private final int durability;
    private final int defense;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durability, int defense, int enchantmentValue, SoundEvent equipSound,
                      float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durability = durability;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return durability;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return defense;
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // The stored supplier is evaluated on each call, so the ingredient is not built while the
        // enum constant initialises.
        return repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Puts the mod id and a colon before builder_jetpack, so the name is namespaced to this
        // mod.
        return BuilderJetpackMod.MOD_ID + ":" + name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}
