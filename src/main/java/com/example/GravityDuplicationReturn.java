/*
 * Registers two boolean game rules at startup and holds constants shared with the portal mixin: a
 * logger, an entity-type tag key and the rule handles. The rule fields stay null until
 * onInitialize runs. The mixin treats a null handle as enabled, so removals that happen before
 * registration still take the duplication path.
 */
package com.example;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 重力方块复制 - 服务端主类
 * 
 * 通过拦截 Entity.setRemoved() 方法，精确捕获实体移除原因，
 * 实现传送门传送时掉落物品的复制。
 * 
 * 功能：
 * - 龙蛋特殊复制规则（可独立开关）
 */
public class GravityDuplicationReturn implements ModInitializer {
    public static final String MOD_ID = "gravity-duplication-return";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in this mod's namespace, so id("x") gives gravity-duplication-return:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    public static GameRule<Boolean> ENABLE_PORTAL_DUPLICATION;

    public static GameRule<Boolean> ENABLE_DRAGON_EGG_DUPLICATION;

    // 可复制实体标签 - 使用 duplicatable_entities
    public static final TagKey<EntityType<?>> DUPLICATABLE_ENTITIES =
            TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(MOD_ID, "duplicatable_entities"));

    @Override
    public void onInitialize() {
        // Both rules default to true and are registered under the default namespace rather than
        // MOD_ID, so their names carry no mod prefix.
        ENABLE_PORTAL_DUPLICATION = GameRuleBuilder.forBoolean(true)
                .category(GameRuleCategory.MISC)
                .buildAndRegister(Identifier.withDefaultNamespace("enable_portal_duplication"));

        ENABLE_DRAGON_EGG_DUPLICATION = GameRuleBuilder.forBoolean(true)
                .category(GameRuleCategory.MISC)
                .buildAndRegister(Identifier.withDefaultNamespace("enable_dragon_egg_duplication"));

        LOGGER.info("Gravity Duplication Return initialized.");
    }
}
