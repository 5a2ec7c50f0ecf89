package net.minecraft.world.level.gamerules;

/** Stand-in for Minecraft. */
public enum GameRuleCategory { MISC }
