// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {

    public double x, y, z;
    protected final ClientLevel f_107208_;
    protected double f_107215_, f_107216_, f_107217_;
    public int f_107224_, f_107225_;
    protected float f_107226_;
    protected boolean f_107219_ = true;
    public float f_107230_ = 1.0F;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.f_107208_ = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
    }

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            removed = true;
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        // Moves without collision or friction, unlike Minecraft's tick, which calls move and damps
        // the speed.
        x += f_107215_;
        y += f_107216_;
        z += f_107217_;
    }

    protected abstract int m_6355_(float partialTick);

    public abstract ParticleRenderType m_7556_();

    public boolean isAlive() {
        return !removed;
    }
}
