// Stand-in for Minecraft's ServerPlayerEntity (class_3222), so that the Gems mod builds and runs without the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3244 field_13987 = new class_3244(this);
    public final class_3225 field_13974 = new class_3225();

    public class_3222(class_3218 world, String name) {
        super(class_1299.PLAYER, world);
        field_13995 = world.method_8503();
        this.name = name;
    }

    /** A chat message. */
    public void method_64398(class_2561 message) {
        method_7353(message, false);
    }

    /** Creative gives the creative ability. */
    public void setGameMode(class_1934 mode) {
        field_13974.gameMode = mode;
        method_31549().field_7477 = mode == class_1934.CREATIVE;
    }

    @Override
    public boolean method_7325() {
        return field_13974.method_14257() == class_1934.SPECTATOR;
    }
}
