/*
 * Builds every registry at class load in one static block, adding entries by name through kaydet
 * or hepsi. The potion entries look up their effects in field_41174, so the effects must be
 * registered before the potions, as the block's order keeps.
 */
package net.minecraft;

import java.util.List;

/**
 * Stand-in for the game's registries. Each holds the vanilla ids the mod names; any other id answers
 * as the game does for an unknown id (empty, null, or the registry's default).
 */
public final class class_7923 {
    private class_7923() {}

    public static final class_2378<class_3414> field_41172 = new class_2378<>(null);
    public static final class_2378<class_1291> field_41174 = new class_2378<>(null);
    public static final class_2378<class_2248> field_41175 = new class_2378<>("air");
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>("pig");
    public static final class_2378<class_1792> field_41178 = new class_2378<>("air");
    public static final class_2378<class_1842> field_41179 = new class_2378<>(null);
    public static final class_2378<class_2396> field_41180 = new class_2378<>(null);
    public static final class_2378<class_2960> field_41183 = new class_2378<>(null);
    public static final class_2378<class_1320> field_41190 = new class_2378<>(null);
    public static final class_2378<class_3448> field_41193 = new class_2378<>(null);
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(null);

    static {
        field_41174.hepsi("""
                speed slowness haste mining_fatigue strength instant_health instant_damage jump_boost nausea
                regeneration resistance fire_resistance water_breathing invisibility blindness night_vision hunger
                weakness poison wither health_boost absorption saturation glowing levitation luck unluck slow_falling
                conduit_power dolphins_grace bad_omen hero_of_the_village darkness trial_omen raid_omen wind_charged
                weaving oozing infested""", id -> new class_1291());
        Object[][] ozellikler = {
                {"armor", 0.0, 0.0, 30.0}, {"armor_toughness", 0.0, 0.0, 20.0}, {"attack_damage", 2.0, 0.0, 2048.0},
                {"attack_knockback", 0.0, 0.0, 5.0}, {"attack_speed", 4.0, 0.0, 1024.0}, {"block_break_speed", 1.0, 0.0, 1024.0},
                {"block_interaction_range", 4.5, 0.0, 64.0}, {"entity_interaction_range", 3.0, 0.0, 64.0},
                {"fall_damage_multiplier", 1.0, 0.0, 100.0}, {"gravity", 0.08, -1.0, 1.0}, {"jump_strength", 0.42, 0.0, 32.0},
                {"knockback_resistance", 0.0, 0.0, 1.0}, {"luck", 0.0, -1024.0, 1024.0}, {"max_absorption", 0.0, 0.0, 2048.0},
                {"max_health", 20.0, 1.0, 1024.0}, {"mining_efficiency", 0.0, 0.0, 1024.0}, {"movement_speed", 0.1, 0.0, 1024.0},
                {"oxygen_bonus", 0.0, 0.0, 1024.0}, {"safe_fall_distance", 3.0, -1024.0, 1024.0}, {"scale", 1.0, 0.0625, 16.0},
                {"sneaking_speed", 0.3, 0.0, 1.0}, {"step_height", 0.6, 0.0, 10.0}, {"submerged_mining_speed", 0.2, 0.0, 20.0},
                {"sweeping_damage_ratio", 0.0, 0.0, 1.0}, {"water_movement_efficiency", 0.0, 0.0, 1.0}};
        for (Object[] o : ozellikler)
            field_41190.kaydet((String) o[0], id -> new class_1320((Double) o[1], (Double) o[2], (Double) o[3]));
        field_41175.hepsi("""
                air cave_air void_air stone granite diorite andesite deepslate tuff dirt grass_block mud sand gravel cobblestone
                cobblestone_wall obsidian ice packed_ice blue_ice snow cobweb glass slime_block oak_log birch_log spruce_log
                oak_leaves water lava bedrock barrier light coal_ore iron_ore copper_ore gold_ore diamond_ore emerald_ore
                lapis_ore redstone_ore deepslate_coal_ore deepslate_iron_ore deepslate_copper_ore deepslate_gold_ore
                deepslate_diamond_ore deepslate_emerald_ore deepslate_lapis_ore deepslate_redstone_ore nether_gold_ore
                nether_quartz_ore ancient_debris melon pumpkin short_grass tall_grass fern large_fern dead_bush dandelion poppy
                tnt bell lodestone respawn_anchor lightning_rod iron_chain crimson_stem warped_stem netherrack""", id -> new class_2248());
        field_41175.hepsi("wheat carrots potatoes beetroots", id -> new class_2302());
        field_41178.hepsi("""
                air stone granite diorite andesite deepslate tuff dirt mud sand gravel cobblestone cobblestone_wall obsidian ice
                packed_ice blue_ice snowball cobweb glass slime_block oak_log melon tnt bell lodestone respawn_anchor lightning_rod
                coal raw_iron raw_copper raw_gold iron_ingot gold_ingot copper_ingot diamond emerald lapis_lazuli redstone
                netherite_scrap netherite_ingot quartz wheat wheat_seeds carrot potato beetroot melon_slice sweet_berries
                cooked_beef cod golden_apple enchanted_golden_apple chorus_fruit sugar bone feather leather rabbit_hide
                rabbit_foot slime_ball magma_cream blaze_rod blaze_powder breeze_rod ghast_tear ender_pearl ender_eye
                glowstone_dust glistering_melon_slice fermented_spider_eye phantom_membrane prismarine_shard echo_shard
                shulker_shell nether_star nether_wart heart_of_the_sea heavy_core dragon_breath black_dye red_dye gray_dye
                bucket water_bucket lava_bucket glass_bottle arrow spectral_arrow tipped_arrow bow crossbow trident mace shield
                elytra totem_of_undying fishing_rod flint_and_steel fire_charge firework_rocket wind_charge spyglass clock lead
                saddle end_crystal enchanted_book knowledge_book wither_rose wither_skeleton_skull dandelion poppy
                command_block chain_command_block repeating_command_block command_block_minecart structure_block
                structure_void jigsaw barrier light debug_stick test_block test_instance_block turtle_helmet""", id -> new class_1792());
        for (String m : List.of("wooden", "stone", "copper", "iron", "golden", "diamond", "netherite"))
            for (String p : List.of("sword", "axe", "pickaxe", "shovel", "spear"))
                field_41178.kaydet(m + "_" + p, id -> new class_1792());
        for (String m : List.of("leather", "chainmail", "copper", "iron", "golden", "diamond", "netherite"))
            for (String p : List.of("helmet", "chestplate", "leggings", "boots"))
                field_41178.kaydet(m + "_" + p, id -> new class_1792());
        field_41178.hepsi("potion splash_potion lingering_potion", id -> new class_1812());
        field_41178.hepsi("zombie_spawn_egg creeper_spawn_egg", id -> new class_1826());
        field_41177.kaydet("player", id -> new class_1299<>((t, d) -> (class_1297) null));
        field_41177.kaydet("lightning_bolt", id -> new class_1299<>(class_1538::new));
        field_41177.kaydet("arrow", id -> new class_1299<>(class_1665::new));
        // The spectral arrow is built as a plain arrow here, while the game gives it its own
        // entity class.
        field_41177.kaydet("spectral_arrow", id -> new class_1299<>(class_1665::new));
        field_41177.kaydet("snowball", id -> new class_1299<>(class_3857::new));
        field_41177.kaydet("horse", id -> new class_1299<>(class_1496::new));
        field_41177.kaydet("item", id -> new class_1299<class_1542>((t, d) -> new class_1542(d, 0, 0, 0, class_1799.field_8037)));
        field_41177.kaydet("tnt", id -> new class_1299<class_1541>((t, d) -> new class_1541(d, 0, 0, 0, null)));
        field_41177.kaydet("fireball", id -> new class_1299<class_1674>((t, d) -> new class_1674(d, null, class_243.field_1353, 1)));
        field_41177.kaydet("small_fireball", id -> new class_1299<class_1677>((t, d) -> new class_1677(d, null, class_243.field_1353)));
        // Each of these mobs is built as the same generic mob class, whereas the game gives every
        // mob its own entity class.
        field_41177.hepsi("""
                pig zombie skeleton creeper spider cave_spider enderman witch villager iron_golem cow sheep chicken wolf blaze
                ghast wither_skeleton piglin zombified_piglin slime phantom drowned husk stray pillager warden wither
                ender_dragon""", id -> new class_1299<>(class_1308::new));
        field_41179.kaydet("water", id -> new class_1842(List.of()));
        field_41179.kaydet("awkward", id -> new class_1842(List.of()));
        String[][] iksirler = {{"swiftness", "speed"}, {"slowness", "slowness"}, {"strength", "strength"},
                {"healing", "instant_health"}, {"harming", "instant_damage"}, {"leaping", "jump_boost"},
                {"regeneration", "regeneration"}, {"fire_resistance", "fire_resistance"}, {"water_breathing", "water_breathing"},
                {"invisibility", "invisibility"}, {"night_vision", "night_vision"}, {"weakness", "weakness"},
                {"poison", "poison"}, {"slow_falling", "slow_falling"}, {"luck", "luck"}};
        // Every potion here carries its effect for 3600 ticks at the base level, while the game's
        // durations vary by potion. For example, poison lasts 900 ticks and healing is instant.
        // orElseThrow stops class loading if an effect name is not in field_41174.
        for (String[] i : iksirler)
            field_41179.kaydet(i[0], id -> new class_1842(List.of(new class_1293(
                    field_41174.method_10223(class_2960.method_60656(i[1])).orElseThrow(), 3600))));
        field_41180.hepsi("""
                flame soul_fire_flame smoke large_smoke cloud explosion explosion_emitter crit enchanted_hit heart
                angry_villager happy_villager witch portal reverse_portal end_rod dragon_breath snowflake item_snowball
                item_slime electric_spark sweep_attack totem_of_undying sonic_boom gust firework poof""", id -> new class_2396.class_2400());
        field_41183.hepsi("""
                traded_with_villager enchant_item jump walk_one_cm sprint_one_cm mob_kills player_kills deaths damage_dealt
                damage_taken""", id -> id);
        field_41193.hepsi("custom mined crafted used broken picked_up dropped killed killed_by", id -> new class_3448());
        field_49658.hepsi("unbreakable custom_name enchantments damage max_damage", id -> new class_9331<>());
        field_41172.hepsi("""
                block.amethyst_block.chime block.amethyst_block.resonate block.anvil.use block.beacon.power_select block.bell.use block.brewing_stand.brew block.end_portal.spawn
                block.glass.break block.glass.hit block.glass.place block.gravel.break block.note_block.bass block.note_block.bell block.note_block.hat
                block.note_block.pling block.respawn_anchor.deplete block.rooted_dirt.place block.slime_block.fall
                entity.blaze.shoot entity.breeze.jump entity.breeze.wind_burst entity.elder_guardian.curse
                entity.enderman.teleport entity.evoker.cast_spell entity.experience_orb.pickup entity.firework_rocket.twinkle entity.fishing_bobber.retrieve
                entity.generic.drink entity.ghast.shoot entity.horse.ambient entity.illusioner.mirror_move entity.item.break
                entity.phantom.bite entity.player.attack.strong entity.player.attack.sweep entity.player.burp
                entity.player.hurt_freeze entity.player.levelup entity.slime.jump entity.snowball.throw entity.spider.ambient
                entity.splash_potion.break entity.tnt.primed entity.villager.no entity.warden.heartbeat
                entity.wind_charge.wind_burst entity.wither.death entity.wither.spawn event.raid.horn
                item.armor.equip_iron item.armor.equip_leather item.armor.equip_netherite item.book.page_turn item.mace.smash_ground_heavy item.shield.block item.totem.use
                item.trident.hit item.trident.return item.trident.throw ui.button.click ui.toast.challenge_complete""",
                class_3414::new);
    }
}
