// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /**
     * Plain field, not synced data.
     */
    private int arrowCount;

    protected LivingEntity(Level level) { super(level); }
    public int m_21234_() { return arrowCount; }
    public void m_21317_(int arrowCount) { this.arrowCount = arrowCount; }
}
