package net.minecraft.world.level.gamerules;

import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft. */
public record GameRule<T>(Identifier id, GameRuleCategory category, T defaultValue) {}
