package net.fabricmc.api;

/** Stand-in for Fabric Loader. */
public interface ModInitializer {
    void onInitialize();
}
