// The stand-in server, the start: loads the mod through standin.Loader, makes a server and a
// server world from the stand-in of Minecraft in stubs/, and takes typed commands, one a line.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

public final class Main {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(server);
    private final Map<String, Integer> mobCounts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Loader.loadMods();
        Main main = new Main();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                main.run(line);
            } catch (IllegalArgumentException e) {
                System.out.println("error: " + e.getMessage());
            }
            main.printParticles();
        }
        // The gems' own timer threads may still run; the input has ended, and so does the server.
        System.exit(0);
    }

    /** Runs one command; a wrong one throws IllegalArgumentException with a one-line message. */
    public void run(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> join(words);
            case "mob" -> mob(words);
            case "give" -> {
                class_3222 player = player(word(words, 1));
                class_1792 item = class_7923.ITEM.get(class_2960.parse(word(words, 2)));
                if (item == null) throw new IllegalArgumentException("unknown item: " + words[2]);
                // Replaces whatever the player held with a one-item stack in the main hand, unlike
                // Minecraft's /give, which inserts the items into the inventory.
                player.mainHand = new class_1799(item);
                System.out.println(player.name + " holds " + item);
            }
            case "look" -> {
                class_3222 player = player(word(words, 1));
                player.look = position(words, 2);
                System.out.println(player.name + " looks along " + player.look);
            }
            case "use" -> {
                class_3222 player = player(word(words, 1));
                class_1799 stack = player.method_5998(class_1268.MAIN_HAND);
                if (stack.method_7960()) throw new IllegalArgumentException(player.name + " holds nothing");
                System.out.println(player.name + " used " + stack.method_7909() + ": " + stack.method_7909().method_7836(world, player, class_1268.MAIN_HAND));
            }
            case "hit" -> {
                class_1297 attacker = entity(word(words, 1));
                class_1309 target = living(word(words, 2));
                class_1282 source = new class_1282(attacker instanceof class_1657 ? class_8111.PLAYER_ATTACK : class_8111.MOB_ATTACK, attacker, attacker);
                damage(target, source, number(words, 3));
            }
            // Deals the given amount to this one target only, unlike a Minecraft explosion, whose
            // damage falls off with distance and reaches every entity in range.
            case "explode" -> damage(living(word(words, 1)), new class_1282(class_8111.field_42331, null, null), number(words, 2));
            case "tick" -> {
                // The server ticks only when this command runs, with a 50 ms pause between ticks,
                // where Minecraft's server runs its own tick loop twenty times a second without
                // input.
                int ticks = words.length > 1 ? (int) number(words, 1) : 1;
                for (int i = 0; i < ticks; i++) {
                    if (i > 0) Thread.sleep(50);
                    server.tick();
                }
                System.out.println("server tick " + server.getTicks());
            }
            case "wait" -> {
                double seconds = number(words, 1);
                Thread.sleep(Math.round(seconds * 1000));
                System.out.println("waited " + seconds + " s");
            }
            case "quit" -> player(word(words, 1)).field_13987.method_52396(class_2561.method_43470("left the game"));
            case "status" -> {
                List<class_1297> shown = new ArrayList<>();
                if (words.length > 1) shown.add(entity(words[1]));
                else for (class_1297 entity : world.getEntities()) if (entity instanceof class_1309) shown.add(entity);
                for (class_1297 entity : shown) System.out.println(status(entity));
            }
            case "tab" -> {
                for (Map.Entry<class_2960, class_1761> group : class_7923.field_44687.entries().entrySet()) {
                    class_1761 tab = group.getValue();
                    System.out.println(group.getKey() + ": \"" + tab.getTitle().getString() + "\", icon " + tab.getIcon().method_7909() + ", entries " + tab.getEntries());
                }
            }
            default -> throw new IllegalArgumentException("unknown command: " + words[0]);
        }
    }

    private void join(String[] words) {
        String name = word(words, 1);
        if (find(name) != null) throw new IllegalArgumentException(name + " is here already");
        class_1934 mode = class_1934.field_9215;
        int at = 2;
        if (words.length > 2 && !words[2].matches("-?[\\d.]+")) {
            mode = null;
            for (class_1934 each : class_1934.values()) if (each.id.equals(words[2])) mode = each;
            if (mode == null) throw new IllegalArgumentException("unknown game mode: " + words[2]);
            at = 3;
        }
        class_3222 player = new class_3222(world, name);
        player.method_29495(position(words, at));
        player.setGameMode(mode);
        server.method_3760().join(player);
    }

    private void mob(String[] words) {
        String kind = word(words, 1);
        class_243 position = position(words, 2);
        class_1308 mob = switch (kind) {
            case "zombie" -> new class_1588(class_1299.ZOMBIE, world);
            case "cow" -> new class_1308(class_1299.COW, world);
            default -> throw new IllegalArgumentException("unknown mob: " + kind);
        };
        mob.name = kind + mobCounts.merge(kind, 1, Integer::sum);
        mob.method_29495(position);
        world.method_8649(mob);
    }

    private void damage(class_1309 target, class_1282 source, double amount) {
        System.out.println(target.method_64397(world, source, (float) amount) ? "damage dealt" : "no damage dealt");
    }

    private String status(class_1297 entity) {
        StringBuilder line = new StringBuilder(entity.name + ": at " + entity.method_19538() + ", velocity " + entity.getVelocity());
        if (entity instanceof class_1309 living) {
            synchronized (living.getEffects()) {
                line.append(", health ").append(living.getHealth()).append(", alive ").append(living.method_5805())
                        .append(", effects ").append(living.getEffects().values()).append(", on fire ").append(living.getFireSeconds()).append(" s");
            }
        }
        if (entity instanceof class_1308 mob) {
            line.append(", target ").append(mob.getTarget()).append(", attacking ").append(mob.isAttacking())
                    .append(", AI ").append(mob.isAiDisabled() ? "off" : "on").append(", persistent ").append(mob.isPersistent());
        }
        if (entity instanceof class_3222 player) {
            line.append(", game mode ").append(player.field_13974.method_14257().id).append(", cooldowns [");
            for (class_1792 item : class_7923.ITEM.entries().values()) {
                int left = player.method_7357().ticksLeft(item);
                if (left > 0) line.append(item).append(' ').append(left).append(" ticks ");
            }
            line.append(']');
        }
        return line.toString();
    }

    /** Prints the particles spawned since the last call, one count per type. */
    public void printParticles() {
        List<String> counts = new ArrayList<>();
        for (String type : new TreeSet<>(world.particles.keySet())) counts.add(type + " x" + world.particles.remove(type));
        if (!counts.isEmpty()) System.out.println("particles: " + String.join(", ", counts));
    }

    private class_1297 find(String name) {
        for (class_1297 entity : world.getEntities()) if (entity.name.equals(name)) return entity;
        return null;
    }

    private class_1297 entity(String name) {
        class_1297 entity = find(name);
        if (entity == null) throw new IllegalArgumentException("unknown name: " + name);
        return entity;
    }

    private class_1309 living(String name) {
        if (entity(name) instanceof class_1309 living) return living;
        throw new IllegalArgumentException("not a living entity: " + name);
    }

    private class_3222 player(String name) {
        if (entity(name) instanceof class_3222 player) return player;
        throw new IllegalArgumentException("not a player: " + name);
    }

    private static String word(String[] words, int index) {
        if (index >= words.length) throw new IllegalArgumentException("missing argument " + index + " for " + words[0]);
        return words[index];
    }

    private static double number(String[] words, int index) {
        if (index >= words.length) throw new IllegalArgumentException("missing number " + index + " for " + words[0]);
        try {
            return Double.parseDouble(words[index]);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + words[index]);
        }
    }

    private static class_243 position(String[] words, int index) {
        return new class_243(number(words, index), number(words, index + 1), number(words, index + 2));
    }
}
