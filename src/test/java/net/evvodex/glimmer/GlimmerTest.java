/*
 * Loads the mod once, then drives the shared Minecraft singleton tick by tick and checks its
 * particle list and GlimmerBlockWhitelist directly. A reload is a client setup event posted on the
 * mod bus, which ClientModEvents turns into loadConfig.
 */
package net.evvodex.glimmer;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.evvodex.glimmer.client.GlimmerParticleHandler;
import net.evvodex.glimmer.config.GlimmerBlockWhitelist;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Glimmer as the launcher loads it; each test resets the shared game, whitelist and tick count.
 */
class GlimmerTest {

    private static final Minecraft MC = Minecraft.m_91087_();
    private static final Path CONFIG = Path.of("config/glimmer/glimmer_blocks.json");
    private static final BlockPos ORE = new BlockPos(5, 60, 3);

    @BeforeAll
    static void loadMods() throws Exception {
        Main.loadMods();
    }

    @BeforeEach
    void reset() throws Exception {
        // With the file gone, the reload writes the default list, so every test starts with
        // diamond ore whitelisted and stone not, whatever an earlier test wrote.
        Files.deleteIfExists(CONFIG);
        reload();
        MC.f_91074_ = new LocalPlayer(new BlockPos(0, 64, 0));
        MC.f_91073_ = new ClientLevel();
        MC.f_91073_.setBlock(ORE, Blocks.DIAMOND_ORE);
        MC.particleEngine.particles.clear();
        // The counter is private and static, so it is reset by reflection; setInt with a null
        // target writes a static field. Without this the 30-tick schedule would carry on from the
        // previous test.
        Field counter = GlimmerParticleHandler.class.getDeclaredField("tickCounter");
        counter.setAccessible(true);
        counter.setInt(null, 0);
    }

    @Test
    void registersTheParticleTypeAsGlimmerGlimmer() {
        assertSame(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("glimmer:glimmer")),
                ModParticles.GLIMMER_PARTICLE.get());
    }

    @Test
    void spawnsThreeOnEachWhitelistedBlockWithin20OnThe30thUnpausedEndTickWithALevel() {
        // From the player at (0, 64, 0) the iron is at offset (-20, 20, 20), on the edge of the
        // range, and the diamond at (21, 64, 0) is one block beyond it; stone is near but not
        // whitelisted. So only ORE and the iron spawn, 3 each, 6 in all.
        BlockPos iron = new BlockPos(-20, 84, 20);
        MC.f_91073_.setBlock(iron, Blocks.IRON_ORE);
        MC.f_91073_.setBlock(new BlockPos(1, 64, 1), Blocks.STONE);
        MC.f_91073_.setBlock(new BlockPos(21, 64, 0), Blocks.DIAMOND_ORE);
        // These 29 plain ticks count, while the lone START event, the paused tick and the tick
        // without a level must not, so the next plain tick is the 30th counted one.
        tick(29);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MC.paused = true;
        tick(1);
        MC.paused = false;
        ClientLevel level = MC.f_91073_;
        MC.f_91073_ = null;
        tick(1);
        MC.f_91073_ = level;
        assertTrue(particles().isEmpty());
        tick(1);
        assertEquals(6, particles().size());
        for (BlockPos ore : List.of(ORE, iron)) {
            assertEquals(3, particles().stream().filter(particle -> within(particle.x - ore.x())
                    && within(particle.y - ore.y()) && within(particle.z - ore.z())).count());
        }
    }

    @Test
    void particleGrowsShrinksFadesAndIsGoneAfterItsLifetime() {
        // The 30th tick spawns at its END event, after the engine has ticked, so the particles
        // begin this test at age 0.
        tick(30);
        GlimmerParticle particle = (GlimmerParticle) particles().get(0);
        int lifetime = particle.f_107225_;
        assertTrue(lifetime >= 20 && lifetime <= 39);
        assertEquals(0.125f, particle.m_5902_(lifetime / 4f), 1e-6);
        assertEquals(0.25f, particle.m_5902_(lifetime / 2f), 1e-6);
        tick(lifetime / 2);
        // With lifetime 25, 12 ticks bring age to 12 and alpha to 1 - 12/25 = 0.52.
        assertEquals(1 - (lifetime / 2) / (float) lifetime, particle.f_107230_, 1e-6);
        // For lifetime 25 this adds 13 ticks and brings age to 25; m_5989_ removes only when the
        // age before its increment is at least the lifetime, so the particle survives these and
        // goes on the next tick.
        tick(lifetime - lifetime / 2);
        assertTrue(particles().contains(particle));
        tick(1);
        assertFalse(particles().contains(particle));
    }

    @Test
    void writesTheDefaultWhitelistWhenMissing() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("\"create_the_air_wars:deep_state_amalgam_ore\""));
        assertTrue(GlimmerBlockWhitelist.isWhitelisted(Blocks.DIAMOND_ORE));
        assertFalse(GlimmerBlockWhitelist.isWhitelisted(Blocks.STONE));
    }

    @Test
    void keepsThePreviousWhitelistOnABadFileSkipsUnknownIdsAndStopsAtARejectedOne() throws Exception {
        for (String json : List.of("[]", "{\"ores\": []}")) {
            Files.writeString(CONFIG, json);
            reload();
            assertTrue(GlimmerBlockWhitelist.isWhitelisted(Blocks.DIAMOND_ORE), json);
        }
        // Unknown id skipped; "stone" gets the minecraft namespace and is added; "Not An Id" fails
        // the ResourceLocation check and ends the read, so iron ore is never reached. Diamond ore
        // is gone because the new list replaces the default.
        Files.writeString(CONFIG, "{\"blocks\": [\"mymod:unknown\", \"stone\", \"Not An Id\", \"minecraft:iron_ore\"]}");
        reload();
        assertTrue(GlimmerBlockWhitelist.isWhitelisted(Blocks.STONE));
        assertFalse(GlimmerBlockWhitelist.isWhitelisted(Blocks.IRON_ORE));
        assertFalse(GlimmerBlockWhitelist.isWhitelisted(Blocks.DIAMOND_ORE));
    }

    private static void reload() {
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            MC.tick();
        }
    }

    private static List<Particle> particles() {
        return MC.particleEngine.particles;
    }

    private static boolean within(double offset) {
        return offset > -0.1000001 && offset < 1.1000001;
    }
}
