// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block) {

    public Block m_60734_() {
        return block;
    }

    public boolean m_60795_() {
        // Only plain air counts; Minecraft's also counts cave and void air.
        return block == Blocks.AIR;
    }
}
