// Stand-in for the game's MagmaCube.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class MagmaCube extends Slime {
    public MagmaCube(Level level, int size) { super(level, size); }
}
