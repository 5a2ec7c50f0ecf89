package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft. */
public record Block(String name) {
    /**
     * Raw name, not Minecraft's translated one.
     */
    public Component getName() { return () -> name; }
}
