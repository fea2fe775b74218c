// Stand-in for Minecraft's CommandManager (class_2170), so that the Gems mod builds and runs without the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Knows one command, "whitelist remove NAME". */
public class class_2170 {
    private final MinecraftServer server;

    public class_2170(MinecraftServer server) {
        this.server = server;
    }

    /** Runs a command line. */
    public void method_44252(class_2168 source, String command) {
        server.print("[command] " + command);
        String[] words = command.trim().split("\\s+");
        if (words.length == 3 && words[0].equals("whitelist") && words[1].equals("remove")) {
            server.print(server.whitelist.remove(words[2]) ? "Removed " + words[2] + " from the whitelist" : "Player is not whitelisted");
        } else {
            server.print("Unknown or incomplete command: " + command);
        }
    }
}
