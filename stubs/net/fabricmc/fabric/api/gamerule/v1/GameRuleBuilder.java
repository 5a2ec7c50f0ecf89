package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.*;

/** Stand-in for Fabric API. */
public record GameRuleBuilder<T>(T defaultValue, GameRuleCategory category) {
    public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) { return new GameRuleBuilder<>(defaultValue, null); }
    public GameRuleBuilder<T> category(GameRuleCategory category) { return new GameRuleBuilder<>(defaultValue, category); }
    /**
     * Only builds here; Fabric API also registers the rule.
     */
    public GameRule<T> buildAndRegister(Identifier id) { return new GameRule<>(id, category, defaultValue); }
}
