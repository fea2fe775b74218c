/*
 * Tests what happens when one player kills another in survival: the victim is removed from the
 * whitelist by console command, disconnected with a reason naming the killer, and announced to
 * everyone and to the console. All of this is done on the next server tick. Kills by a mob, kills
 * of oneself and kills of a creative player leave the whitelist and the console unchanged.
 */
package de.pb11.listeners

import de.pb11.Scene
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class KickOnKillListenerTest {
    private val scene = Scene()

    @Test
    fun `a player killed by another in survival is taken off the whitelist, kicked and announced`() {
        scene.run("join alice 0 64 0", "join bob 1 64 0", "hit alice bob 20")
        // The work waits for the server thread.
        assertTrue("bob" in scene.server.whitelist)
        scene.run("tick")
        val announcement = "[§bɢᴇᴍs] §cbob §8ᴡᴀs ᴋɪʟʟᴇᴅ ɪɴ ʙᴀᴛᴛʟᴇ ʙʏ §ealice §fᴀɴᴅ ɪs ᴛʜᴜs §cғɪɴᴀʟʟʏ ᴇʟɪᴍɪɴᴀᴛᴇᴅ§f!"
        assertEquals(listOf(
            "[command] whitelist remove bob",
            "Removed bob from the whitelist",
            "bob was disconnected: §4§lʏᴏᴜ ʜᴀᴠᴇ ʙᴇᴇɴ ʙᴀɴɴᴇᴅ!§7ʀᴇᴀsᴏɴ: §cɢᴇᴛöᴛᴇᴛ ᴠᴏɴ sᴘɪᴇʟᴇʀ: alice§7ʏᴏᴜ ᴡᴇʀᴇ ᴋɪʟʟᴇᴅ ᴀɴᴅ ʙᴀɴɴᴇᴅ.",
            "[broadcast] $announcement",
            "[console] $announcement",
        ), scene.server.console.drop(2))
        // The killer receives the announcement in chat.
        assertEquals(listOf(announcement), scene.player("alice").chat)
        assertFalse("bob" in scene.server.whitelist)
        assertEquals(listOf("alice"), scene.server.method_3760().method_14571().map { it.name })
    }

    @Test
    fun `kills by a mob, self-kills and victims in creative change nothing`() {
        scene.run("join alice 0 64 0", "join bob 1 64 0", "join carol 2 64 0", "join dave creative 3 64 0", "mob zombie 0 64 1")
        scene.run("hit zombie1 bob 20", "hit carol carol 20", "hit alice dave 20", "tick")
        // All three victims, bob, carol and dave, die, yet none of them is removed.
        assertEquals(3, scene.logged("died"))
        assertEquals(setOf("alice", "bob", "carol", "dave"), scene.server.whitelist)
        // Only the four join lines remain, so no command ran and nothing was announced.
        assertEquals(4, scene.server.console.size)
    }
}
