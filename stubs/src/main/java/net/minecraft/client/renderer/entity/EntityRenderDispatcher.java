// Stand-in for the game's EntityRenderDispatcher: draws nothing, keeps what it is given.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

import org.joml.Matrix4f;

public class EntityRenderDispatcher {
    public final List<Drawn> drawn = new ArrayList<>();

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        // Stores a copy of the top pose, translated by x, y and z.
        drawn.add(new Drawn(entity, new Matrix4f(poseStack.poses.peek()).translate((float) x, (float) y, (float) z)));
    }

    public record Drawn(Entity entity, Matrix4f pose) {}
}
