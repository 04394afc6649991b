// Stand-in for the game's launcher: loads glimmer as Forge would, then plays 45 client ticks.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Main {

    /** The mod jar's classes. */
    private static final String[] MOD_CLASSES = {"net.evvodex.glimmer.GlimmerMod",
            "net.evvodex.glimmer.GlimmerMod$ClientModEvents", "net.evvodex.glimmer.client.GlimmerParticleHandler"};

    public static void loadMods() throws Exception {
        Class.forName(Blocks.class.getName());
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Only the classes listed here are checked; Forge finds annotated classes by scanning the
        // whole mod jar.
        for (String name : MOD_CLASSES) {
            Class<?> type = Class.forName(name);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
            // The subscriber's Dist list is ignored here, while Forge registers a subscriber only
            // on the sides it names.
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().particleEngine));
        modBus.post(new FMLClientSetupEvent());
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = new LocalPlayer(new BlockPos(0, 64, 0));
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91073_.setBlock(new BlockPos(5, 60, 3), Blocks.DIAMOND_ORE);
        minecraft.f_91073_.setBlock(new BlockPos(-12, 70, 8), Blocks.IRON_ORE);
        minecraft.f_91073_.setBlock(new BlockPos(2, 64, -7), Blocks.STONE);
        for (int tick = 1; tick <= 45; tick++) {
            minecraft.tick();
            if (tick % 15 == 0) {
                System.out.println("Tick " + tick + ": " + minecraft.particleEngine.particles.size() + " particles");
                for (Particle particle : minecraft.particleEngine.particles) {
                    System.out.printf("  at %.2f %.2f %.2f, alpha %.2f%n", particle.x, particle.y, particle.z, particle.f_107230_);
                }
            }
        }
    }
}
