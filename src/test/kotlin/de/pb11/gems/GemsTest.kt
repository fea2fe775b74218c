/*
 * Tests each gem's effect on the server world, where it may act. Each test places players and mobs
 * with commands and uses one gem. It then checks the scene's record: log lines for spawns,
 * explosions, broken blocks, sounds and damage, particle counts per type, and effects as "effect
 * amplifier duration". It also checks the user's message, the cooldown in ticks and the combat
 * tag. The black and white gems do part of their work later on the server thread, so their tests
 * drive ticks until that work shows.
 */
package de.pb11.gems

import de.pb11.Scene
import net.minecraft.class_1269
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Each gem's use on the server, with a scene that lets it act. */
class GemsTest {
    private val scene = Scene()

    @Test
    fun `the red gem strikes where its user looks, blows blocks up and cools down`() {
        // From y 64 she looks along (0, −1, 0), so her target is the block below, whose centre is
        // (0.50, 63.50, 0.50).
        scene.run("join alice 0 64 0", "look alice 0 -1 0")
        assertEquals(class_1269.field_5812, scene.use("alice", "red"))
        // Four bolts in all, one of which lands exactly on the target checked next.
        assertEquals(4, scene.logged("spawned lightning_bolt"))
        assertEquals(1, scene.logged("spawned lightning_bolt at (0.50, 63.50, 0.50)"))
        assertEquals(1, scene.logged("explosion power 1.3 (field_40890)"))
        val broken = scene.world.log.filter { it.startsWith("broke") }
        // Every broken block is stone, and each one spawns one falling stone block, so the two
        // counts are equal.
        assertTrue(broken.isNotEmpty() && broken.all { it.startsWith("broke stone") })
        assertEquals(broken.size, scene.logged("spawned falling_block (stone)"))
        assertEquals(1, scene.world.particles["field_11221"])
        assertEquals(100, scene.world.particles["field_11251"])
        assertEquals("\u00a7a\u028f\u1d0f\u1d1c \u1d1cs\u1d07\u1d05 \u1d1b\u029c\u1d07 \u0280\u1d07\u1d05 \u0262\u1d07\u1d0d", scene.player("alice").actionBar.last())
        // Cooldown is in ticks: 2900.
        assertEquals(2900, scene.cooldown("alice", "red"))
        assertTrue(scene.tagged("alice"))
    }

    @Test
    fun `the purple gem slows everyone within 20 blocks and speeds its user`() {
        // bob is 15 blocks away, inside the 20-block radius, and the cow is 30 away, outside it.
        scene.run("join alice 0 64 0", "join bob 15 64 0", "mob cow 0 64 30")
        assertEquals(class_1269.field_5812, scene.use("alice", "purple"))
        // Read as effect, amplifier, duration: field_5909 at amplifier 4 for 400 ticks.
        assertEquals(listOf("field_5909 4 400"), scene.effects("bob"))
        assertEquals(listOf<String>(), scene.effects("cow1"))
        assertEquals(listOf("field_5904 1 400"), scene.effects("alice"))
        // 30 particles of field_11214 are drawn once.
        assertEquals(30, scene.world.particles["field_11214"])
        assertEquals(2400, scene.cooldown("alice", "purple"))
        assertTrue(scene.tagged("alice") && scene.tagged("bob"))
    }

    @Test
    fun `the orange gem pushes everything near away and slows it`() {
        // The zombie is 4 blocks along +x, bob 4 along −z, and the cow 12 along +z, too far to be
        // reached.
        scene.run("join alice 0 64 0", "mob zombie 4 64 0", "join bob 0 64 -4", "mob cow 0 64 12")
        assertEquals(class_1269.field_5812, scene.use("alice", "orange"))
        val push = scene.living("zombie1").velocity
        // The push points away from alice along the line to each target: 3.5 along +x with 0.4
        // upward for the zombie.
        assertEquals(listOf(3.5, 0.4, 0.0), listOf(push.field_1352, push.field_1351, push.field_1350))
        // For bob the same 3.5 points along −z; it is compared within 1e-9 rather than exactly.
        assertEquals(-3.5, scene.living("bob").velocity.field_1350, 1e-9)
        // The cow, 12 blocks off, gets no push.
        assertEquals(0.0, scene.living("cow1").velocity.field_1352)
        assertEquals(listOf("field_5909 1 200"), scene.effects("zombie1"))
        assertEquals(listOf("field_5907 0 200"), scene.effects("alice"))
        assertEquals(40, scene.world.particles["field_11203"])
        assertEquals(2900, scene.cooldown("alice", "orange"))
        assertTrue(scene.tagged("alice") && scene.tagged("bob"))
    }

    @Test
    fun `the black gem pulls a zombie in, hits it for 50 and explodes`() {
        scene.run("join alice 0 64 0", "mob zombie 6 64 0")
        assertEquals(class_1269.field_5812, scene.use("alice", "black"))
        // The user's effects come at once, before any delayed work.
        assertEquals(listOf("field_5902 1 200", "field_5907 9 200"), scene.effects("alice"))
        // The pull acts on the server thread, so nothing moves between ticks.
        Thread.sleep(200)
        assertEquals(0.0, scene.living("zombie1").velocity.field_1352)
        // Ticks until the explosion message reaches alice's chat, giving up after 200 ticks.
        scene.tickUntil { scene.player("alice").chat.isNotEmpty() }
        assertEquals(1, scene.logged("zombie1 takes 50.0 damage (magic)"))
        assertFalse(scene.living("zombie1").method_5805())
        assertEquals(1, scene.logged("explosion power 1.0 (field_40888) at (0.00, 64.00, 0.00)"))
        assertEquals(listOf("§cᴛʜᴇ ʙʟᴀᴄᴋ ʜᴏʟᴇ ʜᴀs ᴇxᴘʟᴏᴅᴇᴅ"), scene.player("alice").chat)
        // After the explosion, alice's effects are replaced by field_5907 at amplifier 9 for only
        // 40 ticks.
        assertEquals(listOf("field_5907 9 40"), scene.effects("alice"))
        // The cooldown started at 3600 and has lost one per server tick since, so the ticks the
        // server ran are subtracted.
        assertEquals(3600 - scene.server.ticks, scene.cooldown("alice", "black"))
        assertTrue(scene.tagged("alice"))
    }

    @Test
    fun `the black gem's pull ends when what it pulls dies or its user leaves`() {
        // Two pulls run at once: alice's on a zombie she kills with a 30-point hit, and bob's on a
        // cow, which ends when he quits.
        scene.run("join alice 0 64 0", "mob zombie 8 64 0", "join bob 100 64 0", "mob cow 108 64 0")
        scene.use("alice", "black")
        scene.use("bob", "black")
        scene.run("tick 2", "hit alice zombie1 30", "quit bob", "tick 2")
        // The sound count once both pulls have ended; a further 0.3 s and two ticks must add no
        // new sound.
        val sounds = scene.logged("sound field_14981")
        scene.run("wait 0.3", "tick 2")
        assertEquals(sounds, scene.logged("sound field_14981"))
    }

    @Test
    fun `the green gem gives its user twelve effects for 1800 ticks`() {
        scene.run("join alice 0 64 0")
        assertEquals(class_1269.field_5812, scene.use("alice", "green"))
        val effects = scene.effects("alice")
        assertEquals(12, effects.size)
        assertTrue(effects.all { it.endsWith(" 1800") })
        // Besides the shared 1800-tick duration, two effects are checked for their amplifiers, 3
        // and 1.
        assertTrue("field_5914 3 1800" in effects && "field_5910 1 1800" in effects)
        // One use writes exactly two action bar lines, in this order.
        assertEquals(listOf("§aʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ɢʀᴇᴇɴ ɢᴇᴍ!", "§aᴅᴜ ʜᴀsᴛ ᴅᴇɴ ɢʀüɴᴇɴ ɢᴇᴍ ʙᴇɴᴜᴛᴢᴛ!"), scene.player("alice").actionBar)
        assertEquals(3000, scene.cooldown("alice", "green"))
    }

    @Test
    fun `the gray gem swaps with the nearest, weakens all and sets a mob on the other`() {
        // The zombie, 3 blocks away, is the nearest one; bob stands 6 blocks off on the other
        // side.
        scene.run("join alice 0 64 0", "mob zombie 3 64 0", "join bob -6 64 0")
        assertEquals(class_1269.field_5812, scene.use("alice", "gray"))
        // alice and the zombie have swapped x positions, 0.0 and 3.0.
        assertEquals(3.0, scene.player("alice").method_23317())
        assertEquals(0.0, scene.living("zombie1").method_23317())
        // bob, the one not swapped with, gets three effects of 100 ticks.
        assertEquals(listOf("field_5919 0 100", "field_5916 0 100", "field_5909 3 100"), scene.effects("bob"))
        val ally = scene.mob("zombie1")
        assertEquals(scene.player("bob"), ally.target)
        // The mob must be attacking, kept from despawning and with its AI on.
        assertTrue(ally.isAttacking && ally.isPersistent && !ally.isAiDisabled)
        assertEquals(30, scene.world.particles["field_11207"])
        assertEquals(2400, scene.cooldown("alice", "gray"))
        // The target is set again once the task has re-queued itself 75 times.
        ally.method_5980(null)
        // After 75 ticks the target is still null; the 76th tick sets it back to bob.
        repeat(75) { scene.server.tick() }
        assertNull(ally.target)
        scene.server.tick()
        assertEquals(scene.player("bob"), ally.target)
    }

    @Test
    fun `the magenta gem hits players and hostile mobs near for 50`() {
        // The zombie and bob are 5 blocks away and the cow √(9+9) ≈ 4.2, so the cow is nearest but
        // is left out for being neither a player nor hostile.
        scene.run("join alice 0 64 0", "mob zombie 5 64 0", "join bob 0 64 5", "mob cow 3 64 3")
        assertEquals(class_1269.field_5812, scene.use("alice", "magenta"))
        for (target in listOf("zombie1", "bob")) {
            assertEquals(1, scene.logged("$target takes 50.0 damage (magic)"))
            assertEquals(listOf("field_5909 0 200", "field_5916 1 200", "field_5921 1 1"), scene.effects(target))
        }
        // The cow is unhurt, still at 20 health.
        assertEquals(20f, scene.living("cow1").health)
        assertEquals(listOf<String>(), scene.effects("cow1"))
        assertEquals("§5ʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ᴍᴀɢᴇɴᴛᴀ ɢᴇᴍᴛ", scene.player("alice").actionBar.last())
        assertEquals(3600, scene.cooldown("alice", "magenta"))
        assertTrue(scene.tagged("alice") && scene.tagged("bob"))
    }

    @Test
    fun `the blue gem strikes where its user looks and drops 25 fireballs`() {
        scene.run("join alice 0 64 0", "look alice 0 -1 0")
        assertEquals(class_1269.field_5812, scene.use("alice", "blue"))
        assertEquals(1, scene.logged("spawned lightning_bolt at (0.50, 63.50, 0.50)"))
        // Exactly 25 fireballs, each with power 1 and alice as owner.
        assertEquals(25, scene.logged("spawned fireball (power 1, owner alice)"))
        val fireball = scene.world.entities.first { it.name == "fireball" }
        // The fireball is sent straight down, at −1.0 along y.
        assertEquals(-1.0, fireball.velocity.field_1351)
        // 250 particles of field_11240.
        assertEquals(250, scene.world.particles["field_11240"])
        assertEquals("§aʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ʙʟᴜᴇ ɢᴇᴍ!", scene.player("alice").actionBar.last())
        assertEquals(3600, scene.cooldown("alice", "blue"))
        assertTrue(scene.tagged("alice"))
    }

    @Test
    fun `the white gem weakens everyone near and sends out a shockwave`() {
        // The zombie and bob each stand 10 blocks from alice.
        scene.run("join alice 0 64 0", "mob zombie 10 64 0", "join bob 0 64 -10")
        assertEquals(class_1269.field_5812, scene.use("alice", "white"))
        for (target in listOf("zombie1", "bob")) {
            // Both targets get the same five effects in the same order.
            assertEquals(listOf("field_5909 6 600", "field_5901 2 600", "field_5911 1 100", "field_5919 0 300", "field_5916 0 200"), scene.effects(target))
        }
        assertEquals(1, scene.logged("sound field_15081"))
        assertEquals(1, scene.logged("sound field_15020"))
        assertEquals(2400, scene.cooldown("alice", "white"))
        assertTrue(scene.tagged("alice") && scene.tagged("bob"))
        // Twenty rings of 30 points, one every 100 ms on the gem's own timer, drawn on the server thread.
        Thread.sleep(300)
        // Even after 300 ms, no ring has been drawn, since no server tick has run.
        assertNull(scene.world.particles["field_11230"])
        // 20 rings of 30 points make 600 field_11230 particles; the wait ends on exactly that
        // count.
        scene.tickUntil { scene.world.particles["field_11230"] == 600 }
        // 1800 is three times the 600 ring points.
        assertEquals(1800, scene.world.particles["field_28013"])
    }

    @Test
    fun `the yellow gem burns and hurts everyone within 20 blocks`() {
        // bob at 19 blocks is just inside the 20-block radius.
        scene.run("join alice 0 64 0", "mob zombie 5 64 0", "join bob 0 64 19")
        assertEquals(class_1269.field_5812, scene.use("alice", "yellow"))
        for (target in listOf("zombie1", "bob")) {
            // Both targets end at 10 health and burn for 10 seconds.
            assertEquals(10f, scene.living(target).health)
            assertEquals(10f, scene.living(target).fireSeconds)
        }
        // The user is spared and stays at full 20 health.
        assertEquals(20f, scene.player("alice").health)
        assertEquals(1, scene.world.particles["field_56509"])
        assertEquals("§aʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ʏᴇʟʟᴏᴡ ɢᴇᴍ", scene.player("alice").actionBar.last())
        assertEquals(2400, scene.cooldown("alice", "yellow"))
        assertTrue(scene.tagged("alice") && scene.tagged("bob"))
    }
}
