// Stand-in for the game's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> {
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();
    private final M model;

    public LivingEntityRenderer(M model) { this.model = model; }
    public M m_7200_() { return model; }
    public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    /**
     * Only calls each layer; the game first transforms the pose and draws the model.
     */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        layers.forEach(layer -> layer.m_6494_(poseStack, buffers, light, entity, 0, 0, partialTick, 0, 0, 0));
    }
}
