// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {

    public ClientLevel() {
        f_46443_ = true;
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        // Always creates the particle; Minecraft's renderer can drop one by particle setting or
        // distance.
        Minecraft.m_91087_().particleEngine.createParticle(options, this, x, y, z, xd, yd, zd);
    }
}
