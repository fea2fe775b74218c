package de.pb11

import de.pb11.manager.CombatManager
import java.util.UUID
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_1937
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.fail
import standin.Loader
import standin.Main

/** A fresh server and world from the start, with the mod loaded once through the start's loader. */
class Scene {
    init {
        Loader.loadMods()
    }

    val start = Main()
    val world = start.world
    val server = start.server

    fun run(vararg commands: String) = commands.forEach { start.run(it) }

    fun living(name: String) = world.entities.first { it.name == name } as class_1309
    fun player(name: String) = living(name) as class_3222
    fun mob(name: String) = living(name) as class_1308

    /** Puts the gem in the player's hand and uses it, as a right click does; the world may be a client's. */
    fun use(name: String, colour: String, world: class_1937 = this.world): class_1269 {
        run("give $name gems:${colour}_gem")
        return player(name).mainHand.method_7909().method_7836(world, player(name), class_1268.MAIN_HAND)
    }

    fun effects(name: String) = living(name).effects.values.map { "${it.effect} ${it.amplifier} ${it.duration}" }
    fun cooldown(name: String, colour: String) = player(name).method_7357().ticksLeft(gem(colour))
    fun tagged(name: String) = CombatManager.isInCombat(player(name))
    fun logged(text: String) = world.log.count { text in it }

    /** Ticks 50 ms apart, as the server runs, until the condition holds; at most 10 s. */
    fun tickUntil(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            server.tick()
            Thread.sleep(50)
        }
        fail<Unit>("timed out")
    }

    companion object {
        fun gem(colour: String) = class_7923.ITEM.get(class_2960.method_60655("gems", "${colour}_gem"))!!

        /** Moves a player's combat tag back in time, so that a test need not wait 30 s. */
        @Suppress("UNCHECKED_CAST")
        fun ageTag(player: class_3222, millis: Long) {
            val field = CombatManager::class.java.getDeclaredField("combatTaggedPlayers").apply { isAccessible = true }
            val tags = field.get(null) as MutableMap<UUID, Long>
            tags[player.method_5667()] = tags.getValue(player.method_5667()) - millis
        }
    }
}
