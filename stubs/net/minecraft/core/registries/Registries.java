package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft. */
public class Registries {
    /**
     * Minecraft's is a ResourceKey, not an Identifier.
     */
    public static final Identifier ENTITY_TYPE = Identifier.withDefaultNamespace("entity_type");
}
