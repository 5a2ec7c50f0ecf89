package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;

/** Stand-in for Minecraft. */
public class EntityType<T> {
    private final String name;
    private final Set<TagKey<EntityType<?>>> tags = new HashSet<>();

    public EntityType(String name) { this.name = name; }

    public Component getDescription() { return () -> name; }
    /**
     * Returns the type itself, where Minecraft returns its registry Holder.
     */
    public EntityType<T> builtInRegistryHolder() { return this; }
    public boolean is(TagKey<EntityType<?>> tag) { return tags.contains(tag); }
    public void bind(TagKey<EntityType<?>> tag) { tags.add(tag); }
}
