// Stand-in for the game's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.util.RandomSource;

public record ModelPart(List<Cube> cubes, List<ModelPart> children, float x, float y, float z) {
    public Stream<ModelPart> m_171331_() { return Stream.concat(Stream.of(this), children.stream().flatMap(ModelPart::m_171331_)); }
    public boolean m_171326_() { return cubes.isEmpty(); }
    public Cube m_233558_(RandomSource random) { return cubes.get(random.m_188503_(cubes.size())); }
    /**
     * Translates by the pivot only; the game's version also applies the part's rotation.
     */
    public void m_104299_(PoseStack poseStack) { poseStack.m_252880_(x / 16, y / 16, z / 16); }

    public static class Cube {
        public final float f_104335_, f_104336_, f_104337_, f_104338_, f_104339_, f_104340_;

        public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            f_104335_ = minX; f_104336_ = minY; f_104337_ = minZ;
            f_104338_ = maxX; f_104339_ = maxY; f_104340_ = maxZ;
        }
    }
}
