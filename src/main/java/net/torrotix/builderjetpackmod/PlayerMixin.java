package net.torrotix.builderjetpackmod;

import net.torrotix.builderjetpackmod.utils.Utils;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The injection fires just before the first isOnGround call inside getDigSpeed.
 */
@Mixin(Player.class)
//This class injects into the player's dig speed calculation.
public class PlayerMixin {
    @Inject(method = "getDigSpeed", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;isOnGround()Z", ordinal = 0))
    private void modifyDigSpeed(CallbackInfoReturnable<Float> cir) {
        Player player = (Player) (Object) this;
        // Not m_20096_ and no active jetpack means the value is divided by 5, so 10.0 becomes 2.0.
        // With flight enabled the value is left as is.
        if (!player.m_20096_() && !isJetpackEnabled(player)) {
            cir.setReturnValue(cir.getReturnValueF() / 5.0f);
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
