/*
 * Arrow variant of the stuck-object layer: the count is an int the living entity reports, and each
 * object is a new Arrow turned to face the given direction and drawn by the entity render
 * dispatcher.
 */
package com.brilevo.content;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;

@Environment(EnvType.CLIENT)
public class MobStuckArrowsFeatureRenderer<T extends LivingEntity, M extends EntityModel<T>> extends MobStuckObjectsFeatureRenderer<T, M> {
    private final EntityRenderDispatcher dispatcher;

    public MobStuckArrowsFeatureRenderer(EntityRendererProvider.Context context, LivingEntityRenderer<T, M> entityRenderer) {
        super(entityRenderer);
        this.dispatcher = context.m_174022_();
    }

    @Override
    protected int getObjectCount(T livingEntity) {
        return livingEntity.m_21234_();
    }

    @Override
    protected void renderObject(PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int light, Entity entity, float directionX, float directionY, float directionZ, float tickDelta) {
        // Length of the direction on the horizontal plane, used as the run for pitch; for (0.6, y,
        // 0.8) it is 1.0.
        float horizontalLength = Mth.m_14116_(directionX * directionX + directionZ * directionZ);

        Arrow arrowEntity = new Arrow(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());

        // Yaw in degrees from X over Z; direction (1, 0, 0) gives atan2(1, 0) = 90.
        arrowEntity.m_146922_((float)(Math.atan2(directionX, directionZ) * 180.0 / (float) Math.PI));
        arrowEntity.m_146926_((float)(Math.atan2(directionY, horizontalLength) * 180.0 / (float) Math.PI));
        // Copies yaw and pitch into the second rotation pair so a blend by tickDelta gives the
        // same angle.
        arrowEntity.f_19859_ = arrowEntity.m_146908_();
        arrowEntity.f_19860_ = arrowEntity.m_146909_();

        // Zero offsets, since the pose stack already sits at the chosen point.
        dispatcher.m_114384_(arrowEntity, 0.0, 0.0, 0.0, 0.0f, tickDelta, matrixStack, vertexConsumerProvider, light);
    }
}
