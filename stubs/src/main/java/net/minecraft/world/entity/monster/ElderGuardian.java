// Stand-in for the game's ElderGuardian.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ElderGuardian extends LivingEntity {
    public static final float f_32457_ = 1.9975f / 0.85f;
    /**
     * Game's also takes an EntityType.
     */
    public ElderGuardian(Level level) { super(level); }
}
