package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** Stand-in for Minecraft. */
public record BlockState(Block block) {
    public Block getBlock() { return block; }
    /**
     * Compares by name; Minecraft compares block identity.
     */
    public boolean is(Block other) { return block.equals(other); }
}
