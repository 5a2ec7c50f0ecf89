/*
 * For each block name given, makes a falling block of it in one server level, removes it for a
 * dimension change and prints whether it left or stayed; no arguments, no output.
 */
package com.example;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The game's part: the named blocks fall through a portal. */
public class PortalExample {
    public static void main(String[] args) {
        ServerLevel level = new ServerLevel();
        for (String name : args) {
            Entity block = new FallingBlockEntity(level, new BlockState(new Block(name)));
            block.setRemoved(Entity.RemovalReason.CHANGED_DIMENSION);
            System.out.println(name + (block.isRemoved() ? " left" : " stayed"));
        }
    }
}
