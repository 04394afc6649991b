package net.evvodex.glimmer;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {

    /**
     * The "glimmer" namespace matches the modid used by the client event subscriber.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "glimmer");

    public static final RegistryObject<SimpleParticleType> GLIMMER_PARTICLE =
            PARTICLES.register("glimmer", () -> new SimpleParticleType(true));

    /**
     * Must be given the mod event bus so the deferred entries get registered.
     * GLIMMER_PARTICLE.get() only works after that.
     */
    public static void register(IEventBus eventBus) {
        PARTICLES.register(eventBus);
    }
}
