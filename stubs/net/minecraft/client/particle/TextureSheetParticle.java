// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /**
     * Empty; Minecraft picks a random sprite from the set.
     */
    protected void m_108339_(SpriteSet sprites) {
    }

    public abstract float m_5902_(float partialTicks);
}
