/*
 * Tests that explosion damage tags the player hit, both through the explode command and through a
 * damage source of another kind. It also tests that an expired tag blocks a new one until enough
 * ticks have passed.
 */
package de.pb11.handler

import de.pb11.Scene
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ExplosionCombatHandlerTest {
    private val scene = Scene()

    @Test
    fun `explosion damage tags the player hit`() {
        scene.run("join bob 0 64 0", "explode bob 1")
        assertTrue(scene.tagged("bob"))
    }

    @Test
    fun `damage whose name sounds like an explosion tags too`() {
        scene.run("join bob 0 64 0")
        scene.player("bob").method_64397(scene.world, scene.world.method_48963().method_48831(), 1f)
        assertTrue(scene.tagged("bob"))
    }

    @Test
    fun `a player is tagged again only after the removal task has run 20 times`() {
        scene.run("join bob 0 64 0", "explode bob 1")
        Scene.ageTag(scene.player("bob"), 30_000)
        // After 20 ticks the expired tag still blocks the explosion from tagging bob; one more
        // tick lets it tag him again.
        scene.run("tick 20", "explode bob 1")
        assertFalse(scene.tagged("bob"))
        scene.run("tick", "explode bob 1")
        assertTrue(scene.tagged("bob"))
    }
}
