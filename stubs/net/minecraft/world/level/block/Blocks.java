package net.minecraft.world.level.block;

/** Stand-in for Minecraft. */
public class Blocks {
    public static final Block DRAGON_EGG = new Block("dragon_egg");
}
