// Stand-in for the game's Phantom.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Phantom extends LivingEntity {
    private final int size;

    /**
     * Game's size is synced data.
     */
    public Phantom(Level level, int size) { super(level); this.size = size; }
    public int m_33172_() { return size; }
}
