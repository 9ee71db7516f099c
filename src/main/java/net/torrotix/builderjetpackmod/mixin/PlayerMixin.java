package net.torrotix.builderjetpackmod.mixin;

import net.torrotix.builderjetpackmod.utils.Utils;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The injection fires when getDigSpeed returns.
 */
@Mixin(Player.class)
//This class injects into the player's dig speed calculation.
public class PlayerMixin {
    @Inject(method = "getDigSpeed", at = @At("RETURN"), cancellable = true)
    private void modifyDigSpeed(CallbackInfoReturnable<Float> cir) {
        Player player = (Player) (Object) this;
        // Not m_20096_ means the game has divided the value by 5, so 10.0 became 2.0. With flight
        // enabled that division is undone.
        if (!player.m_20096_() && isJetpackEnabled(player)) {
            cir.setReturnValue(cir.getReturnValueF() * 5.0f);
        }
    }
    /**
     * Flight counts only when the jetpack is equipped and that stack has its flight flag set.
     */
    private boolean isJetpackEnabled(Player player) {
        return Utils.isJetpackEquipped(player)
                && Utils.isFlightEnabled(Utils.getJetpackItemStack(player));
    }
}
