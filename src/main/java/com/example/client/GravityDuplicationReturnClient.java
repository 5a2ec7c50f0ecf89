/*
 * Empty client entry point; the duplication logic runs server-side in the entity mixin.
 */
package com.example.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * 重力方块复制 - 客户端初始化类
 * 
 * 本 mod 主要在服务端逻辑中工作，客户端仅用于初始化
 */
public class GravityDuplicationReturnClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
