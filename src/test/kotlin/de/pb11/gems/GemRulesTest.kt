/*
 * Tests rules that hold for the gems apart from their effects: a gem on cooldown refuses, a gem
 * used with a client world does nothing to others, and some gems find no target. Every case goes
 * through Scene.use, which gives the gem and calls its use method. The checks read the returned
 * result, the ticks of cooldown left, the action bar, the world's log and particles, and the
 * combat tag.
 */
package de.pb11.gems

import de.pb11.Scene
import net.minecraft.class_1269
import net.minecraft.class_1799
import net.minecraft.class_1937
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GemRulesTest {
    private val scene = Scene()

    @Test
    fun `a gem on cooldown refuses with its message and does nothing`() {
        scene.run("join alice 0 64 0", "mob zombie 3 64 0", "look alice 0 -1 0")
        val alice = scene.player("alice")
        // All ten colours run against the same player in turn; each assertion message names the
        // colour that failed.
        for (colour in listOf("red", "purple", "orange", "black", "green", "gray", "magenta", "blue", "white", "yellow")) {
            // Puts the gem's item on a 100-tick cooldown before any use, as the check of 100 below
            // relies on.
            alice.method_7357().method_62835(class_1799(Scene.gem(colour)), 100)
            // The log size taken before the use; if it is unchanged afterwards, the refused gem
            // logged nothing.
            val logged = scene.world.log.size
            // field_5811 is PASS, so a refused use gives the action back instead of claiming it.
            assertEquals(class_1269.field_5811, scene.use("alice", colour), colour)
            assertEquals("§cᴛʜᴇ ɢᴇᴍ ɪs ᴄᴏᴏʟɪɴɢ ᴅᴏᴡɴ!", alice.actionBar.last(), colour)
            assertEquals(logged, scene.world.log.size, colour)
            // Still 100, since no tick runs between the calls: a refused use neither restarts nor
            // clears the cooldown.
            assertEquals(100, scene.cooldown("alice", colour), colour)
        }
        assertTrue(scene.world.particles.isEmpty())
        assertFalse(scene.tagged("alice"))
    }

    @Test
    fun `on the client side a gem only starts its cooldown, if that, and acts on nobody`() {
        // The second argument true marks this world as a client world. scene.world stays the
        // server world, and the checks below read it.
        val client = class_1937(scene.server, true)
        // Each colour maps to its expected result and the cooldown it leaves. red, blue and white
        // give PASS with no cooldown, and purple, orange and gray succeed and start one. black,
        // magenta and yellow succeed without a cooldown, and green is checked on its own
        // afterwards.
        val expected = mapOf(
            "red" to (class_1269.field_5811 to 0), "purple" to (class_1269.field_5812 to 2400),
            "orange" to (class_1269.field_5812 to 2900), "black" to (class_1269.field_5812 to 0),
            "gray" to (class_1269.field_5812 to 2400), "magenta" to (class_1269.field_5812 to 0),
            "blue" to (class_1269.field_5811 to 0), "white" to (class_1269.field_5811 to 0),
            "yellow" to (class_1269.field_5812 to 0),
        )
        scene.run("join alice 0 64 0", "mob zombie 3 64 0", "look alice 0 -1 0")
        for ((colour, result) in expected) {
            assertEquals(result.first, scene.use("alice", colour, client), colour)
            assertEquals(result.second, scene.cooldown("alice", colour), colour)
        }
        // Neither the zombie nor alice gained an effect, and the world still holds just the two of
        // them.
        assertEquals(listOf<String>(), scene.effects("zombie1"))
        assertEquals(listOf<String>(), scene.effects("alice"))
        assertEquals(2, scene.world.entities.size)
        assertFalse(scene.tagged("alice"))
        // The green gem never reads the world: its effects come on either side.
        assertEquals(class_1269.field_5812, scene.use("alice", "green", client))
        // The twelve effects come from green alone, which confirms that none of the nine earlier
        // gems added any.
        assertEquals(12, scene.effects("alice").size)
    }

    @Test
    fun `the red and blue gems aimed at nothing strike nothing and start no cooldown`() {
        // No look command is run and bob stands ten blocks off, so red has nothing to strike, yet
        // it still returns SUCCESS.
        scene.run("join alice 0 64 0", "join bob 10 64 0")
        assertEquals(class_1269.field_5812, scene.use("alice", "red"))
        assertEquals(0, scene.cooldown("alice", "red"))
        assertFalse(scene.tagged("alice"))
        // The blue gem tags its user before it looks for a block.
        assertEquals(class_1269.field_5811, scene.use("bob", "blue"))
        assertEquals("§7ɴᴏ ʀᴀɴɢᴇ", scene.player("bob").actionBar.last())
        assertEquals(0, scene.cooldown("bob", "blue"))
        assertTrue(scene.tagged("bob"))
        // Neither gem spawned anything while aiming at nothing.
        assertEquals(0, scene.logged("spawned"))
    }

    @Test
    fun `the black and magenta gems with nobody near still cool down`() {
        // alice stands 100 blocks from bob and the cow, and nobody else is near her.
        scene.run("join alice 0 64 0", "join bob 100 64 0", "mob cow 100 64 3")
        assertEquals(class_1269.field_5812, scene.use("alice", "black"))
        assertEquals("§7ɴᴏ ʀᴀɴɢᴇ!", scene.player("alice").actionBar.last())
        // The full 3600-tick cooldown starts even though nothing was in range.
        assertEquals(3600, scene.cooldown("alice", "black"))
        // A cow is neither a player nor hostile, so the magenta gem finds nobody.
        assertEquals(class_1269.field_5812, scene.use("bob", "magenta"))
        assertEquals("§cɴᴏ ʀᴀɴɢᴇ!", scene.player("bob").actionBar.last())
        assertEquals(2400, scene.cooldown("bob", "magenta"))
        // Unlike blue, magenta leaves its user untagged when it finds nobody.
        assertFalse(scene.tagged("bob"))
    }
}
