/*
 * Intercepts entity removal at the start of Entity.setRemoved and cancels it when a qualifying
 * entity leaves for another dimension, so the entity stays in its current level. The checks run in
 * a fixed order: removal reason, server side, entity eligibility, the portal game rule, and then
 * the dragon egg rule for falling blocks. Any failed check returns and lets removal go ahead as
 * usual. When removal is cancelled, the block or entity name and the truncated coordinates are
 * logged.
 */
package com.example.mixin;

import com.example.GravityDuplicationReturn;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 精确捕获实体因维度传送而被移除的 Mixin 类
 * 
 * 核心思想：
 * 通过注入 Entity.setRemoved(RemovalReason reason) 方法，精确拦截实体移除操作。
 * 只有当移除原因为 RemovalReason.CHANGED_DIMENSION（维度切换）时，才判定为传送门传送。
 * 此时阻止实体被移除，从而实现物品复制。
 * 
 * 龙蛋特殊规则：
 * - 独立开关 ENABLE_DRAGON_EGG_DUPLICATION
 */
@Mixin(Entity.class)
public abstract class PortalDuplicationMixin {

    // ==================== Shadow 字段/方法 - 引用 Entity 类的内部成员 ====================

    @Shadow
    public abstract Level level();

    @Shadow
    public abstract double getX();

    @Shadow
    public abstract double getY();

    @Shadow
    public abstract double getZ();

    // ==================== 核心注入逻辑 ====================

    /**
     * 注入 Entity.setRemoved(RemovalReason reason) 方法
     * 
     * 我们仅在 CHANGED_DIMENSION 时取消移除，以触发复制逻辑。
     * 
     * 龙蛋特殊处理：
     * - 如果是龙蛋且 ENABLE_DRAGON_EGG_DUPLICATION 关闭，则不复制
     * - 如果是龙蛋且 ENABLE_DRAGON_EGG_DUPLICATION 打开，则正常复制
     */
    @Inject(method = "setRemoved", at = @At("HEAD"), cancellable = true)
    private void onSetRemoved(Entity.RemovalReason reason, CallbackInfo ci) {
        // 仅当移除原因为 CHANGED_DIMENSION（维度切换）时处理
        if (reason != Entity.RemovalReason.CHANGED_DIMENSION) {
            // Every other reason, such as killed or discarded, passes through untouched.
            return;
        }

        // (Object)this 强转用于获得 Entity 引用
        Entity entity = (Entity) (Object) this;

        // 1. 检查是否在服务端世界 (只在服务端执行复制逻辑)
        if (!(entity.level() instanceof ServerLevel serverLevel)) {
            // A client level returns here, so cancellation happens only on the server.
            return;
        }

        // 2. 检查是否是可复制实体
        // 注意：使用自定义的 duplicatable_entities 标签
        boolean isDuplicatable = entity instanceof FallingBlockEntity ||
                entity.getType().builtInRegistryHolder().is(GravityDuplicationReturn.DUPLICATABLE_ENTITIES);

        // Falling blocks qualify regardless of the tag; any other type must be listed in the
        // duplicatable_entities tag.
        if (!isDuplicatable) {
            return;
        }

        // 3. 检查 GameRule (传送门复制)
        boolean portalDupEnabled = GravityDuplicationReturn.ENABLE_PORTAL_DUPLICATION == null ||
                serverLevel.getGameRules().get(GravityDuplicationReturn.ENABLE_PORTAL_DUPLICATION);
        // A null rule handle counts as enabled, so this rule can block duplication only once it is
        // registered.
        if (!portalDupEnabled) {
            return;
        }

        // 4. 检查是否是龙蛋，应用特殊规则
        if (entity instanceof FallingBlockEntity fallingBlock) {
            boolean isDragonEgg = fallingBlock.getBlockState().is(Blocks.DRAGON_EGG);

            // Only falling dragon eggs consult the second rule, so an egg needs both rules on,
            // while other blocks need only the portal rule.
            if (isDragonEgg) {
                boolean dragonEggDupEnabled = GravityDuplicationReturn.ENABLE_DRAGON_EGG_DUPLICATION == null ||
                        serverLevel.getGameRules().get(GravityDuplicationReturn.ENABLE_DRAGON_EGG_DUPLICATION);
                if (!dragonEggDupEnabled) {
                    // 龙蛋复制被禁用，使用原版行为
                    return;
                }
            }
        }

        // 5. 取消移除 - 阻止实体从世界移除
        ci.cancel();

        // 日志记录
        String displayName;
        // Falling blocks log their block name and fall back to the entity type name if reading it
        // throws.
        if (entity instanceof FallingBlockEntity fbe) {
            try {
                displayName = fbe.getBlockState().getBlock().getName().getString();
            } catch (Exception e) {
                displayName = entity.getType().getDescription().getString();
            }
        } else {
            displayName = entity.getType().getDescription().getString();
        }
        // Coordinates are cast to int, which truncates toward zero, so x = -3.7 logs as -3.
        GravityDuplicationReturn.LOGGER.info(
                "[GravityDupe] {} duplicated at End Portal at [x={}, y={}, z={}]",
                displayName,
                (int) getX(),
                (int) getY(),
                (int) getZ());
    }
}
