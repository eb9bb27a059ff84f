// Stand-in for the game's Slime.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Slime extends LivingEntity {
    private final int size;

    /**
     * Game's size is synced, settable.
     */
    public Slime(Level level, int size) { super(level); this.size = size; }
    public int m_33632_() { return size; }
}
