// Stand-in for Fabric Loader's ModInitializer, so that the Gems mod builds and runs without the game.
package net.fabricmc.api;

/** A mod's main entry point; standin.Loader calls onInitialize() once at start. */
public interface ModInitializer {
    void onInitialize();
}
