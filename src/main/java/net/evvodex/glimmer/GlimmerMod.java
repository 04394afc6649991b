/*
 * Queues the particle type with ModParticles on the mod event bus as soon as the mod is built. On
 * the client only, it then reads the block whitelist at client setup and binds that type to
 * GlimmerParticle.Provider when particle providers are registered. The binding calls get() on the
 * registered object, so it needs the registry event to have run first.
 */
package net.evvodex.glimmer;

import net.evvodex.glimmer.config.GlimmerBlockWhitelist;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: hands the mod event bus to the particle register.
 */
@Mod("glimmer")
public class GlimmerMod {

    public GlimmerMod() {
        // The constructor runs before any mod bus event is posted, so the entries ModParticles
        // queues here are in place before registration.
        ModParticles.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    @Mod.EventBusSubscriber(modid = "glimmer", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        /**
         * The block registry is full by now.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            GlimmerBlockWhitelist.loadConfig();
        }

        @SubscribeEvent
        public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
            event.registerSpriteSet(ModParticles.GLIMMER_PARTICLE.get(), GlimmerParticle.Provider::new);
        }
    }
}
