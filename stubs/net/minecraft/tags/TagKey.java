package net.minecraft.tags;

import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft. */
public record TagKey<T>(Identifier registry, Identifier location) {
    /**
     * Not interned here, unlike Minecraft.
     */
    public static <T> TagKey<T> create(Identifier registry, Identifier location) { return new TagKey<>(registry, location); }
}
