/*
 * Boots the mod once through Knot, then checks its rule and identifier names and whether removal
 * for a dimension change is kept back: stays returns true when the entity is still present after
 * setRemoved. JUnit gives each test a fresh level, but within fallingBlock each rule change
 * carries into the assertions after it.
 */
package com.example;

import static com.example.GravityDuplicationReturn.*;
import static net.minecraft.world.entity.Entity.RemovalReason.*;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.Knot;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.*;

class GravityDuplicationReturnTest {
    ServerLevel level = new ServerLevel();
    Block sand = new Block("sand");

    /**
     * Static, so it runs once before all tests; with no arguments Knot starts the mod's
     * entrypoints and no other class.
     */
    @BeforeAll
    static void load() throws Exception { Knot.main(new String[0]); }

    boolean stays(Entity entity, Entity.RemovalReason reason) {
        entity.setRemoved(reason);
        return !entity.isRemoved();
    }

    /**
     * Always uses CHANGED_DIMENSION, the reason the mod is expected to overrule.
     */
    boolean stays(Level in, Block block) { return stays(new FallingBlockEntity(in, new BlockState(block)), CHANGED_DIMENSION); }

    @Test
    void start() {
        assertEquals("minecraft:enable_portal_duplication minecraft:enable_dragon_egg_duplication gravity-duplication-return:x",
                ENABLE_PORTAL_DUPLICATION.id() + " " + ENABLE_DRAGON_EGG_DUPLICATION.id() + " " + id("x"));
    }

    @Test
    void fallingBlock() {
        assertFalse(stays(new FallingBlockEntity(level, new BlockState(sand)), DISCARDED));
        assertFalse(stays(new Level(), sand));
        assertTrue(stays(level, Blocks.DRAGON_EGG));
        // With the egg rule off the egg goes, while sand still stays until the portal rule is off
        // too.
        level.getGameRules().set(ENABLE_DRAGON_EGG_DUPLICATION, false);
        assertFalse(stays(level, Blocks.DRAGON_EGG));
        assertTrue(stays(level, sand));
        level.getGameRules().set(ENABLE_PORTAL_DUPLICATION, false);
        assertFalse(stays(level, sand));
    }

    @Test
    void taggedEntity() {
        EntityType<Entity> pig = new EntityType<>("Pig");
        assertFalse(stays(new Entity(pig, level), CHANGED_DIMENSION));
        pig.bind(TagKey.create(Registries.ENTITY_TYPE, id("duplicatable_entities")));
        assertTrue(stays(new Entity(pig, level), CHANGED_DIMENSION));
    }
}
