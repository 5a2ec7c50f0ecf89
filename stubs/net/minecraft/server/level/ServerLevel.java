package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

/** Stand-in for Minecraft. */
public class ServerLevel extends Level {
    /**
     * Per level here, server-wide in Minecraft.
     */
    private final GameRules gameRules = new GameRules();

    public GameRules getGameRules() { return gameRules; }
}
