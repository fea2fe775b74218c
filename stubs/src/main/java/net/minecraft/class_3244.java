// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244), so that the Gems mod builds and runs without the game.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public final class_3222 field_14140;

    public class_3244(class_3222 player) {
        field_14140 = player;
    }

    /** Disconnect: prints the reason, fires DISCONNECT, and takes the player out of the server and the world. */
    public void method_52396(class_2561 reason) {
        MinecraftServer server = field_14140.field_13995;
        server.print(field_14140.name + " was disconnected: " + reason.getString());
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, server);
        server.method_3760().method_14571().remove(field_14140);
        field_14140.method_37908().getEntities().remove(field_14140);
    }
}
