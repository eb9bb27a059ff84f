// Stand-in for the game's Arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Arrow extends Entity {
    /**
     * Game's calls setPos instead.
     */
    public Arrow(Level level, double x, double y, double z) { super(level); this.x = x; this.y = y; this.z = z; }
}
