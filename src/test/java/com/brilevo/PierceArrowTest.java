/*
 * JUnit tests that load the mod once through PierceArrowHost, then draw stub mobs with stuck
 * arrows through renderers built from its callbacks. They check the poses the dispatcher recorded,
 * and that no layer is added for players.
 */
package com.brilevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher.Drawn;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Slime;
import net.minecraftforge.fml.common.Mod;

import org.eldevex.generated.pierce_arrow_rYKHa.Entrypoint_pierce_arrow;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PierceArrowTest {
    @BeforeAll
    static void load() throws Exception {
        PierceArrowHost.load();
    }

    // Draws through a renderer that the host built; pushes and pops must match.
    private static List<Drawn> draw(LivingEntity mob, int arrows, EntityModel<?> model, int frames) {
        var context = new EntityRendererProvider.Context();
        LivingEntityRenderer renderer = PierceArrowHost.renderer(new EntityType<>(), model, context);
        PoseStack poseStack = new PoseStack();
        mob.m_21317_(arrows);
        for (int i = 0; i < frames; i++) {
            renderer.m_7392_(mob, 0, 0, poseStack, null, 0);
        }
        // The stack starts with one identity pose, so exactly one left after all frames means each
        // push had its pop.
        assertEquals(1, poseStack.poses.size());
        // Holds the draws of every frame in order, one entry per arrow drawn.
        return context.m_174022_().drawn;
    }

    private static ModelPart part(float y, ModelPart.Cube... cubes) {
        return new ModelPart(List.of(cubes), List.of(), 0, y, 0);
    }

    @Test
    void loadingLeavesThePlayersRendererAloneAndDeclaresTheForgeModId() throws Exception {
        // PLAYER is the type the callback skips, so this renderer keeps an empty layer list.
        assertTrue(PierceArrowHost.renderer(EntityType.PLAYER, PierceArrowHost.model(), new EntityRendererProvider.Context()).layers.isEmpty());
        assertTrue(new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes())
                .contains("modId=\"" + Entrypoint_pierce_arrow.class.getAnnotation(Mod.class).value() + "\""));
    }

    @Test
    void drawsEachArrowInsideTheCubeOfItsPartTheSameEachFrame() {
        List<Drawn> drawn = draw(new Slime(null, 1), 3, PierceArrowHost.model(), 2);
        // Three arrows over two frames give six draws, and draw i and draw i + 3 are the same
        // arrow in frames one and two.
        assertEquals(6, drawn.size());
        for (int i = 0; i < 3; i++) {
            // The pivot is (0, 20, 0) and the cube reaches 4 from it on each axis.
            Vector3f inCube = drawn.get(i).pose().getTranslation(new Vector3f()).mul(16).sub(0, 20, 0).absolute();
            // Multiplying blocks by 16 gives model units. For example, a translation of (0, 1.5,
            // 0) becomes (0, 24, 0), which is (0, 4, 0) from the pivot and so just inside the
            // bound; the extra 0.001 allows for float error.
            assertTrue(Math.max(inCube.x, Math.max(inCube.y, inCube.z)) <= 4.001f, inCube::toString);
            assertEquals(drawn.get(i).pose(), drawn.get(i + 3).pose());
        }
        assertEquals(0, draw(new Slime(null, 1), 0, PierceArrowHost.model(), 1).size());
    }

    @Test
    void undoesTheScaleOfEachMobThatItsRendererScales() {
        // The ElderGuardian value is the reciprocal of the stub's f_32457_, and the plain
        // anonymous LivingEntity expects no scaling.
        Map<LivingEntity, Float> scales = Map.of(new MagmaCube(null, 2), 0.5f, new Slime(null, 4), 0.25f, new Phantom(null, 2), 1 / 1.3f,
                new ElderGuardian(null), 0.85f / 1.9975f, new WitherBoss(null), 0.5f, new Ghast(null), 0.25f, new LivingEntity(null) {}, 1f);
        scales.forEach((mob, scale) -> assertEquals(scale, draw(mob, 1, PierceArrowHost.model(), 1).get(0).pose().getScale(new Vector3f()).x, 1e-6f));
    }

    /**
     * This model is not hierarchical, so it has no root accessor and its parts can be reached only
     * through fields.
     */
    static class Body extends EntityModel<Slime> {
        protected final ModelPart body = part(0, new ModelPart.Cube(0, 0, 0, 1, 1, 1));
    }

    // Each part is a block above the one before; the last has no cubes, so picking it throws.
    static class BodyAndLegs extends Body {
        /**
         * Pivots of 16, 32 and 48 units put these parts 1, 2 and 3 blocks above the body.
         */
        private final ModelPart[] legs = {part(16, new ModelPart.Cube(0, 0, 0, 1, 1, 1)), part(32, new ModelPart.Cube(0, 0, 0, 1, 1, 1)), part(48)};
    }

    @Test
    void findsPartsInNonPublicFieldsAndLosesOnlyTheArrowOfAPartThatThrows() {
        List<Drawn> drawn = draw(new Slime(null, 1), 100, new BodyAndLegs(), 1);
        // Of the 100 arrows, at least one is lost, but fewer than half.
        assertTrue(drawn.size() > 50 && drawn.size() < 100, drawn.size() + " drawn");
        // m31 is the y translation, and truncating it gives the part's block; for example, a leg
        // arrow at 1.06 counts as 1. Three heights are expected: 0, 1 and 2.
        assertEquals(3, drawn.stream().map(arrow -> (int) arrow.pose().m31()).distinct().count());
    }
}
