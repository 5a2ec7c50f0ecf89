/*
 * Unset rules read back as their defaults.
 */
package net.minecraft.world.level.gamerules;

import java.util.*;

/** Stand-in for Minecraft. */
public class GameRules {
    private final Map<GameRule<?>, Object> values = new HashMap<>();

    public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }

    public <T> void set(GameRule<T> rule, T value) { values.put(rule, value); }
}
