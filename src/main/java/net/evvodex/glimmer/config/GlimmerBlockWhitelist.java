package net.evvodex.glimmer.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Blocks read from config/glimmer/glimmer_blocks.json. The set stays empty until loadConfig
 * succeeds, so isWhitelisted returns false for every block before then.
 */
public class GlimmerBlockWhitelist {

    private static final Set<Block> WHITELISTED_BLOCKS = new HashSet<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FILE_NAME = "glimmer_blocks.json";

    public static void loadConfig() {
        try {
            // Use config dir: /config/glimmer/
            Path configDir = FMLPaths.CONFIGDIR.get().resolve("glimmer");
            File configFolder = configDir.toFile();
            if (!configFolder.exists()) configFolder.mkdirs();

            File configFile = configDir.resolve(CONFIG_FILE_NAME).toFile();
            if (!configFile.exists()) {
                createDefaultConfig(configFile);
                System.out.println("[EBC] Created default " + CONFIG_FILE_NAME);
            }

            // If the default file could not be written, this read throws and the outer catch logs
            // it.
            JsonElement root;
            try (FileReader reader = new FileReader(configFile)) {
                root = JsonParser.parseReader(reader);
            }
            // This return and the one below both happen before clear, so the previous whitelist
            // stays in effect.
            if (!root.isJsonObject()) {
                System.err.println("[EBC] Invalid JSON format in " + CONFIG_FILE_NAME);
                return;
            }

            JsonArray blockArray = root.getAsJsonObject().getAsJsonArray("blocks");
            if (blockArray == null) {
                System.err.println("[EBC] 'blocks' array not found in " + CONFIG_FILE_NAME);
                return;
            }

            // The set is cleared only once the file has parsed and holds a "blocks" array. An
            // empty array leaves no blocks whitelisted.
            WHITELISTED_BLOCKS.clear();
            for (JsonElement element : blockArray) {
                // A non-string element, or an ID that ResourceLocation rejects, throws to the
                // outer catch. That ends the load, keeping only the entries read before it.
                String id = element.getAsString();
                // An ID without a namespace resolves under "minecraft".
                ResourceLocation rl = new ResourceLocation(id);
                Block block = ForgeRegistries.BLOCKS.getValue(rl);
                // The registry lookup yields air for unregistered IDs, so air counts as unknown
                // here. A literal "minecraft:air" entry is therefore rejected too. Duplicate IDs
                // collapse into one set entry.
                if (block != null && block != ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft:air"))) {
                    WHITELISTED_BLOCKS.add(block);
                } else {
                    System.err.println("[EBC] Unknown block ID in whitelist: " + id);
                }
            }

            System.out.println("[EBC] Loaded " + WHITELISTED_BLOCKS.size() + " glimmer blocks.");
        } catch (Exception e) {
            System.err.println("[EBC] Failed to load " + CONFIG_FILE_NAME + ": " + e.getMessage());
        }
    }

    /**
     * Written only when the file is missing. Entries for mods that are not installed are logged as
     * unknown at load and skipped.
     */
    private static void createDefaultConfig(File file) {
        JsonObject root = new JsonObject();
        JsonArray blocks = new JsonArray();

        blocks.add("minecraft:diamond_ore");
        blocks.add("minecraft:gold_ore");
        blocks.add("minecraft:copper_ore");
        blocks.add("minecraft:coal_ore");
        blocks.add("minecraft:iron_ore");
        blocks.add("minecraft:lapis_ore");
        blocks.add("minecraft:redstone_ore");
        blocks.add("minecraft:emerald_ore");
        blocks.add("minecraft:deepslate_diamond_ore");
        blocks.add("minecraft:deepslate_gold_ore");
        blocks.add("minecraft:deepslate_copper_ore");
        blocks.add("minecraft:deepslate_coal_ore");
        blocks.add("minecraft:deepslate_iron_ore");
        blocks.add("minecraft:deepslate_lapis_ore");
        blocks.add("minecraft:deepslate_redstone_ore");
        blocks.add("minecraft:deepslate_emerald_ore");
        blocks.add("minecraft:nether_gold_ore");
        blocks.add("minecraft:nether_quartz_ore");
        blocks.add("minecraft:ancient_debris");
        blocks.add("minecraft:raw_iron_block");
        blocks.add("minecraft:raw_gold_block");
        blocks.add("minecraft:raw_copper_block");
        blocks.add("minecraft:amethyst_cluster");
        blocks.add("create:zinc_ore");
        blocks.add("create:deepslate_zinc_ore");
        blocks.add("create:raw_zinc_block");
        blocks.add("create:experience_block");
        blocks.add("tfmg:lead_ore");
        blocks.add("tfmg:nickel_ore");
        blocks.add("tfmg:lithium_ore");
        blocks.add("tfmg:deepslate_lead_ore");
        blocks.add("tfmg:deepslate_nickel_ore");
        blocks.add("tfmg:deepslate_lithium_ore");
        blocks.add("mekanism:osmium_ore");
        blocks.add("mekanism:tin_ore");
        blocks.add("mekanism:uranium_ore");
        blocks.add("mekanism:fluorite_ore");
        blocks.add("mekanism:lead_ore");
        blocks.add("mekanism:deepslate_osmium_ore");
        blocks.add("mekanism:deepslate_tin_ore");
        blocks.add("mekanism:deepslate_uranium_ore");
        blocks.add("mekanism:deepslate_fluorite_ore");
        blocks.add("mekanism:deepslate_lead_ore");
        blocks.add("mekanism:block_raw_osmium");
        blocks.add("mekanism:block_raw_tin");
        blocks.add("mekanism:block_raw_uranium");
        blocks.add("mekanism:block_raw_lead");
        blocks.add("thermal:apatite_ore");
        blocks.add("thermal:cinnabar_ore");
        blocks.add("thermal:niter_ore");
        blocks.add("thermal:sulfur_ore");
        blocks.add("thermal:tin_ore");
        blocks.add("thermal:lead_ore");
        blocks.add("thermal:silver_ore");
        blocks.add("thermal:nickel_ore");
        blocks.add("thermal:ruby_ore");
        blocks.add("thermal:sapphire_ore");
        blocks.add("thermal:deepslate_apatite_ore");
        blocks.add("thermal:deepslate_cinnabar_ore");
        blocks.add("thermal:deepslate_niter_ore");
        blocks.add("thermal:deepslate_sulfur_ore");
        blocks.add("thermal:deepslate_tin_ore");
        blocks.add("thermal:deepslate_lead_ore");
        blocks.add("thermal:deepslate_silver_ore");
        blocks.add("thermal:deepslate_nickel_ore");
        blocks.add("thermal:deepslate_ruby_ore");
        blocks.add("thermal:deepslate_sapphire_ore");
        blocks.add("thermal:raw_tin_block");
        blocks.add("thermal:raw_lead_block");
        blocks.add("thermal:raw_silver_block");
        blocks.add("thermal:raw_nickel_block");
        blocks.add("create_the_air_wars:titanium_ore");
        blocks.add("create_the_air_wars:deepslatetitaniumore");
        blocks.add("create_the_air_wars:sulfur_ore");
        blocks.add("create_the_air_wars:deepslatesulfurore");
        blocks.add("create_the_air_wars:amalgam_ore");
        blocks.add("create_the_air_wars:deep_state_amalgam_ore");

        root.add("blocks", blocks);
        // A write failure is only logged. loadConfig then goes on to read the file and reports
        // that read failing.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            System.err.println("[EBC] Failed to write default " + CONFIG_FILE_NAME + ": " + e.getMessage());
        }
    }

    /**
     * Called for each non-air block in the scanned cube on every scan, so this stays a single hash
     * lookup.
     */
    public static boolean isWhitelisted(Block block) {
        return WHITELISTED_BLOCKS.contains(block);
    }
}
