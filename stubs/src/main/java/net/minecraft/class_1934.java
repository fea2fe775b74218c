// Stand-in for Minecraft's GameMode (class_1934), so that the Gems mod builds and runs without the game.
package net.minecraft;

/** field_9215 is survival and field_9216 adventure; CREATIVE and SPECTATOR are the stand-in's own. */
public enum class_1934 {
    field_9215("survival"), field_9216("adventure"), CREATIVE("creative"), SPECTATOR("spectator");

    public final String id;

    class_1934(String id) {
        this.id = id;
    }
}
