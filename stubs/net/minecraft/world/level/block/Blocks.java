// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only four of Minecraft's blocks.
 */
public class Blocks {

    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block DIAMOND_ORE = register("diamond_ore");
    public static final Block IRON_ORE = register("iron_ore");

    private static Block register(String name) {
        Block block = new Block();
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
