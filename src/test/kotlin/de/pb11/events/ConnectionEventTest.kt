/*
 * Tests the combat tag, which a hit sets on both the attacker and the victim and which ends 30 s
 * later. While it lasts, the time left appears on the action bar once per tick, and a tagged
 * player who quits is killed. The four entity classes each expose the attacking player under a
 * different member name, so one hit per class shows the attacker is traced through each of them.
 * Scene.ageTag moves a tag's start into the past, so that the tests run without waiting in real
 * time.
 */
package de.pb11.events

import de.pb11.Scene
import de.pb11.manager.CombatManager
import net.minecraft.class_1282
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1937
import net.minecraft.class_3222
import net.minecraft.class_8111
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Entities that point at a player only through the members the mod looks up by reflection. */
class Projectile(world: class_1937, private val player: class_3222) : class_1297(class_1299.field_6066, world) {
    fun getOwner() = player
}
/**
 * Holds the player only in a private field named owner, with no getter at all.
 */
class OwnerField(world: class_1937, private val owner: class_3222) : class_1297(class_1299.field_6066, world)
class Spell(world: class_1937, private val player: class_3222) : class_1297(class_1299.field_6066, world) {
    fun getMagicOwner() = player
}
class Curse(world: class_1937, private val player: class_3222) : class_1297(class_1299.field_6066, world) {
    fun getSpellCaster() = player
}

class ConnectionEventTest {
    /**
     * JUnit makes a new test instance for each test method by default, so every test gets its own
     * server and world.
     */
    private val scene = Scene()

    @Test
    fun `one player hitting another tags both`() {
        scene.run("join alice 0 64 0", "join bob 1 64 0", "hit alice bob 1")
        assertTrue(scene.tagged("alice") && scene.tagged("bob"))
    }

    @Test
    fun `a tagged player sees the time left on the action bar each tick until the tag ends after 30 s`() {
        scene.run("join alice 0 64 0", "join bob 1 64 0", "hit alice bob 1")
        // After 500 ms of aging, 29 500 ms are left, which each of the three ticks shows as 29s.
        Scene.ageTag(scene.player("bob"), 500)
        scene.run("tick 3")
        assertEquals(listOf("Combat: 29s", "Combat: 29s", "Combat: 29s"), scene.player("bob").actionBar)
        // Another 29 500 ms brings the age to 30 000 ms, so the next tick ends the tag and writes
        // no fourth line.
        Scene.ageTag(scene.player("bob"), 29_500)
        scene.run("tick")
        assertEquals(3, scene.player("bob").actionBar.size)
        assertFalse(scene.tagged("bob"))
    }

    @Test
    fun `the time left is shown in whole seconds`() {
        scene.run("join alice 0 64 0", "join bob 1 64 0", "hit alice bob 1")
        // 30 000 − 17 001 leaves 12 999 ms, which is cut down to 12 rather than rounded up to 13.
        Scene.ageTag(scene.player("bob"), 17_001)
        assertEquals(12, CombatManager.getRemainingTime(scene.player("bob")))
        scene.run("tick")
        assertEquals("Combat: 12s", scene.player("bob").actionBar.last())
    }

    @Test
    fun `a tagged player who leaves dies, an untagged one lives`() {
        // carol joins nine blocks away and is never hit, so only bob is tagged when both of them
        // quit.
        scene.run("join alice 0 64 0", "join bob 1 64 0", "join carol 9 64 0", "hit alice bob 1", "quit bob", "quit carol")
        // Exactly one death is logged for bob, with generic_kill as the damage type name.
        assertEquals(1, scene.logged("bob died (generic_kill)"))
        assertEquals(0, scene.logged("carol died"))
        // Both quitters are gone from the server's player list, bob by dying and carol by leaving.
        assertEquals(listOf("alice"), scene.server.method_3760().method_14571().map { it.name })
    }

    @Test
    fun `the attacker is found through the source entity and its owner, and never in the victim itself`() {
        scene.run("join victim 0 64 0", "join a 1 64 0", "join b 2 64 0", "join c 3 64 0", "join d 4 64 0", "join e 5 64 0", "join self 9 64 9", "join rock 9 64 19")
        fun hit(victim: String, source: class_1297?) =
            scene.player(victim).method_64397(scene.world, class_1282(class_8111.MOB_ATTACK, source, null), 1f)
        hit("victim", scene.player("a"))
        hit("victim", Projectile(scene.world, scene.player("b")))
        hit("victim", OwnerField(scene.world, scene.player("c")))
        hit("victim", Spell(scene.world, scene.player("d")))
        hit("victim", Curse(scene.world, scene.player("e")))
        assertTrue(listOf("victim", "a", "b", "c", "d", "e").all { scene.tagged(it) })
        // A projectile whose owner is its own victim tags nobody.
        hit("self", Projectile(scene.world, scene.player("self")))
        // With no source entity there is nobody to trace, so rock stays untagged.
        hit("rock", null)
        assertFalse(scene.tagged("self") || scene.tagged("rock"))
    }
}
