// Stand-in for Minecraft.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(new SpriteSet()));
    }

    /** A simple type is its own options. */
    @SuppressWarnings("unchecked")
    public void createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z,
            double xd, double yd, double zd) {
        // An unregistered type throws here, where Minecraft returns no particle.
        Particle particle = ((ParticleProvider<ParticleOptions>) providers.get(options)).m_6966_(options, level, x, y, z, xd, yd, zd);
        if (particle != null) {
            particles.add(particle);
        }
    }

    public void tick() {
        particles.forEach(Particle::m_5989_);
        // No cap on the count, unlike Minecraft, which evicts the oldest past 16384 per render
        // type.
        particles.removeIf(particle -> !particle.isAlive());
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
