/*
 * On client start-up, registers one listener on Fabric's living-entity feature-renderer
 * registration event; for each entity type other than the player's, checked by reference, it adds
 * a MobStuckArrowsFeatureRenderer built from the event's renderer context and that entity's
 * renderer.
 */
package com.brilevo;

import com.brilevo.content.MobStuckArrowsFeatureRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.world.entity.EntityType;

@Environment(EnvType.CLIENT)
public class PierceArrowClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            // The player's renderer already draws the arrows stuck in players.
            if (entityType != EntityType.PLAYER) {
                registrationHelper.register(new MobStuckArrowsFeatureRenderer<>(context, entityRenderer));
            }
        });
    }
}
