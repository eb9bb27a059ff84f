package com.brilevo.content;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Slime;

@Environment(EnvType.CLIENT)
public abstract class MobStuckObjectsFeatureRenderer<T extends LivingEntity, M extends EntityModel<T>>
        extends RenderLayer<T, M> {
    private final ArrayList<ModelPart> parts = new ArrayList<>();

    public MobStuckObjectsFeatureRenderer(LivingEntityRenderer<T, M> entityRenderer) {
        super(entityRenderer);
    }

    // Collects ModelPart and ModelPart[] fields of the model class and its superclasses via reflection.
    private void recursiveModelPartGetter(Class<?> clazz, int tries) {
        if (clazz == null) {
            return;
        }

        // Each field is made accessible before it is read. Fields that can't be made accessible
        // are skipped through the empty catch.
        Arrays.stream(clazz.getDeclaredFields()).forEach(field -> {
            try {
                field.setAccessible(true);
                Object value = field.get(this.m_117386_());
                if (value instanceof ModelPart modelPart) {
                    parts.add(modelPart);
                } else if (value instanceof ModelPart[] modelPartArray) {
                    Collections.addAll(parts, modelPartArray);
                }
            } catch (Throwable ignored) {}
        });

        // The tries count limits how far up the chain this goes, and the null check stops it at
        // the top of the chain.
        if (tries > 0) {
            recursiveModelPartGetter(clazz.getSuperclass(), --tries);
        }
    }

    /**
     * Determines how many objects this entity should render.
     * @param livingEntity This entity.
     * @return How many objects this entity should render.
     */
    protected abstract int getObjectCount(T livingEntity);

    /**
     * Renders the object onto this mob.
     * @param matrixStack The matrix stack.
     * @param vertexConsumerProvider The vertex consumer provider.
     * @param light The light level.
     * @param entity The entity the object is stuck in.
     * @param directionX Direction of the object from the cube on the X axis.
     * @param directionY Direction of the object from the cube on the Y axis.
     * @param directionZ Direction of the object from the cube on the Z axis.
     * @param partialTick How "whole" this tick is.
     */
    protected abstract void renderObject(PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int light, Entity entity, float directionX, float directionY, float directionZ, float partialTick);

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource vertexConsumerProvider, int light, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        try {
            // Parts are collected once and kept. If a model yields none, the search runs again
            // every frame.
            if (parts.isEmpty()) {
                if (this.m_117386_() instanceof HierarchicalModel<?> model) {
                    model.m_142109_().m_171331_().filter(modelPart -> !modelPart.m_171326_()).forEach(parts::add);
                } else {
                    recursiveModelPartGetter(this.m_117386_().getClass(), 1000);
                }
            }
            if (parts.isEmpty()) {
                return;
            }

            int objectCount = getObjectCount(livingEntity);
            // A seeded random draws the same sequence every frame for the same seed, so the same
            // parts and points are picked while the count stays the same.
            RandomSource randomSource = RandomSource.m_216335_(livingEntity.m_19879_());

            if (objectCount <= 0) {
                return;
            }

            // The pushed flag keeps pushes and pops matched. A failing object pops its own push
            // and is skipped, and the rest are still drawn.
            for (int i = 0; i < objectCount; i++) {
                boolean pushed = false;
                try {
                    matrixStack.m_85836_();
                    pushed = true;
                    ModelPart modelPart = parts.get(randomSource.m_188503_(parts.size()));
                    // Pick a random cube of the chosen part, then a random point inside that cube.
                    ModelPart.Cube cube = modelPart.m_233558_(randomSource);
                    modelPart.m_104299_(matrixStack);
                    float randomX = randomSource.m_188501_();
                    float randomY = randomSource.m_188501_();
                    float randomZ = randomSource.m_188501_();
                    // Model units are divided by 16 to get the pose stack's block units.
                    float offsetX = Mth.m_14179_(randomX, cube.f_104335_, cube.f_104338_) / 16.0f;
                    float offsetY = Mth.m_14179_(randomY, cube.f_104336_, cube.f_104339_) / 16.0f;
                    float offsetZ = Mth.m_14179_(randomZ, cube.f_104337_, cube.f_104340_) / 16.0f;
                    matrixStack.m_252880_(offsetX, offsetY, offsetZ);

                    // Scale
                    if (livingEntity instanceof MagmaCube magmaCube) {
                        float scale = 1.0f / magmaCube.m_33632_();
                        // A scale of exactly 1 would change nothing, so the call is skipped.
                        if (scale != 1.0f) {
                            matrixStack.m_85841_(scale, scale, scale);
                        }
                    } else if (livingEntity instanceof Slime slime) {
                        float scale = 1.0f / slime.m_33632_();
                        if (scale != 1.0f) {
                            matrixStack.m_85841_(scale, scale, scale);
                        }
                    } else if (livingEntity instanceof Phantom phantom) {
                        // With m_33172_ at 2, this gives 1 / 1.3, about 0.77.
                        float scale = 1.0f / (1.0f + 0.15f * phantom.m_33172_());
                        if (scale != 1.0f) {
                            matrixStack.m_85841_(scale, scale, scale);
                        }
                    } else if (livingEntity instanceof ElderGuardian) {
                        float scale = 1.0f / ElderGuardian.f_32457_;
                        matrixStack.m_85841_(scale, scale, scale);
                    } else if (livingEntity instanceof WitherBoss) {
                        matrixStack.m_85841_(0.5f, 0.5f, 0.5f);
                    } else if (livingEntity instanceof Ghast) {
                        matrixStack.m_85841_(0.25f, 0.25f, 0.25f);
                    }

                    // The random value that placed the point is reused and mirrored around 0.5.
                    // For example, 0.25 becomes 0.5 and 0.75 becomes -0.5, so the direction
                    // depends on where in the cube the point lies.
                    randomX = -(randomX * 2.0f - 1.0f);
                    randomY = -(randomY * 2.0f - 1.0f);
                    randomZ = -(randomZ * 2.0f - 1.0f);
                    renderObject(matrixStack, vertexConsumerProvider, light, livingEntity, randomX, randomY, randomZ, partialTick);
                } catch (Throwable ignored) {
                } finally {
                    if (pushed) {
                        matrixStack.m_85849_();
                    }
                }
            }
        } catch (Throwable ignored) {}
    }
}
