package net.evvodex.glimmer.client;

import net.evvodex.glimmer.ModParticles;
import net.evvodex.glimmer.config.GlimmerBlockWhitelist;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "glimmer", value = Dist.CLIENT)
public class GlimmerParticleHandler {

	private static final TagKey<Block> GLIMMER_BLOCKS = BlockTags.create(
			new ResourceLocation("glimmer", "glimmer_blocks")
	);
	private static int tickCounter = 0;

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Client ticks fire in both phases. Acting only on END keeps the count at one per tick.
		if (event.phase != TickEvent.Phase.END) return;

		Minecraft mc = Minecraft.m_91087_();
		if (mc.m_91104_()) return;

		LocalPlayer player = mc.f_91074_;
		ClientLevel world = mc.f_91073_;
		if (player == null || world == null || !world.f_46443_) return;

		// Slow down particle spawn rate: every 30 ticks
		tickCounter++;
		// Only unpaused ticks with a player and a level are counted, so the scan runs on every
		// 30th such tick.
		if (tickCounter % 30 != 0) return;

		BlockPos center = player.m_20183_();
		// The scan covers a cube 41 blocks on a side: 41^3 = 68,921 positions per scan.
		int radius = 20;

		for (BlockPos pos : BlockPos.m_121940_(
				center.m_7918_(-radius, -radius, -radius),
				center.m_7918_(radius, radius, radius)
		)) {
			if (!world.m_46805_(pos)) continue;

			BlockState state = world.m_8055_(pos);
			if (state.m_60795_()) continue;

			Block block = state.m_60734_();
			if (GlimmerBlockWhitelist.isWhitelisted(block)) {
				// Three particles per whitelisted block on each scan, each at its own random
				// offset.
				for (int s = 0; s < 3; s++) {
					spawnRandomGlimmerParticle(world, pos, world.m_213780_(), -0.1, 1.1, 0.2,
							ModParticles.GLIMMER_PARTICLE.get());
				}
			}
		}
	}

	private static void spawnRandomGlimmerParticle(Level world, BlockPos pos, RandomSource random,
			double min, double max, double step, ParticleOptions particleType) {
		// Example: (1.1 - -0.1) / 0.2 = 6, plus 1 gives 7 grid points per axis: -0.1, 0.1, ...,
		// 1.1. Particles can therefore sit just outside the block. step must be positive.
		int steps = (int) ((max - min) / step) + 1;

		double offsetX = min + random.m_188503_(steps) * step;
		double offsetY = min + random.m_188503_(steps) * step;
		double offsetZ = min + random.m_188503_(steps) * step;

		world.m_7106_(particleType,
				pos.m_123341_() + offsetX,
				pos.m_123342_() + offsetY,
				pos.m_123343_() + offsetZ,
				0, 0, 0);
	}
}
