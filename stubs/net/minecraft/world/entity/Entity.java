package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft; every entity stands at the origin. */
public class Entity {
    public enum RemovalReason { CHANGED_DIMENSION, DISCARDED }

    private final EntityType<?> type;
    private final Level level;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public double getX() { return 0; }
    public double getY() { return 0; }
    public double getZ() { return 0; }
    public boolean isRemoved() { return removed; }
    /**
     * Ignores the reason; Minecraft records it for getRemovalReason.
     */
    public void setRemoved(RemovalReason reason) { removed = true; }
}
