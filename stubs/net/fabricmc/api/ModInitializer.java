// Stand-in for Fabric Loader's entrypoint type: Knot calls onInitialize once per "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
