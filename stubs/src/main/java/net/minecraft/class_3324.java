// Stand-in for Minecraft's PlayerManager (class_3324), so that the Gems mod builds and runs without the game.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new CopyOnWriteArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    /** Broadcast: to the console and to every player. */
    public void method_43514(class_2561 message, boolean overlay) {
        server.print("[broadcast] " + message.getString());
        for (class_3222 player : players) player.method_7353(message, overlay);
    }

    /** The stand-in's join: the player enters the list, the whitelist and its world. */
    public void join(class_3222 player) {
        players.add(player);
        server.whitelist.add(player.name);
        player.method_37908().getEntities().add(player);
        server.print(player.name + " joined the game at " + player.method_19538());
    }
}
