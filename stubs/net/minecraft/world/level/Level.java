package net.minecraft.world.level;

/** Stand-in for Minecraft; a plain level is a client's. */
public class Level {}
