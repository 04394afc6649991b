// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;

public record LocalPlayer(BlockPos pos) {

    /**
     * Fixed at construction; Minecraft's follows the player's movement.
     */
    public BlockPos m_20183_() {
        return pos;
    }
}
