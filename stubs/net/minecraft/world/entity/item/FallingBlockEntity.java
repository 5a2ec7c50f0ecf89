package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft. */
public class FallingBlockEntity extends Entity {
    private final BlockState blockState;

    public FallingBlockEntity(Level level, BlockState blockState) {
        // A fresh type each time; Minecraft shares EntityType.FALLING_BLOCK.
        super(new EntityType<>("Falling Block"), level);
        this.blockState = blockState;
    }

    public BlockState getBlockState() { return blockState; }
}
