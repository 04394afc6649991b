package net.evvodex.glimmer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side particle that drifts slowly, then shrinks and fades over a lifetime randomized in
 * the constructor.
 */
public class GlimmerParticle extends TextureSheetParticle {

    protected GlimmerParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet,
                              double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);

        // Mini Minecraft-style drift
        this.f_107215_ *= 0.01;
        // The ySpeed passed in is overwritten here, so callers cannot set this field; it is always
        // 0.0002 plus a random term scaled by 0.0001.
        this.f_107216_ = 0.0002 + this.f_107208_.f_46441_.m_188500_() * 0.0001;
        this.f_107217_ *= 0.01;

        this.f_107225_ = 20 + this.f_107208_.f_46441_.m_188503_(20);
        this.f_107226_ = 0.0f;
        this.f_107219_ = false;

        this.m_108339_(spriteSet);
    }

    @Override
    protected int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public float m_5902_(float partialTicks) {
        // Example: f_107224_ = 5 and f_107225_ = 20 give progress 0.25 and a return of 0.5 * 0.25
        // = 0.125. The size rises to 0.25 at the halfway point, then falls back.
        float progress = (this.f_107224_ + partialTicks) / this.f_107225_;
        float scale;
        if (progress < 0.5f) {
            scale = progress * 2f;
        } else {
            scale = (1f - progress) * 2f;
        }
        return scale * 0.25f;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // This runs after super, so it uses the updated f_107224_. Example: 10 of 20 gives 0.5,
        // and the value reaches 0 when the two are equal.
        this.f_107230_ = 1.0F - ((float)this.f_107224_ / this.f_107225_);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Nullable
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Always returns a new particle, never null, despite the annotation.
            return new GlimmerParticle(level, x, y, z, spriteSet, xSpeed, ySpeed, zSpeed);
        }
    }
}
