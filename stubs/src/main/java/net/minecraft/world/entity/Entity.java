// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private static int nextId;
    private final int id = nextId++;
    private final Level level;
    protected double x, y, z;
    private float yRot, xRot;
    public float f_19859_, f_19860_;

    protected Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /**
     * Stores any value; the game discards non-finite rotations.
     */
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
}
