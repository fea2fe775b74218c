/*
 * Checks, after Scene has loaded the mod, that each of the ten colours names a registered gems
 * item that is fireproof and stacks to one. It also checks that the gems creative tab is titled
 * Gems, shows the orange gem as its icon and lists the gems in the order of colours.
 */
package de.pb11

import net.minecraft.class_2960
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ModLoadingTest {
    /**
     * The order matters: the tab test compares the tab's entries with the gems looked up in
     * exactly this order.
     */
    private val colours = listOf("red", "purple", "orange", "black", "green", "gray", "magenta", "blue", "white", "yellow")

    @Test
    fun `loading the mod registers the ten gems, fireproof and in stacks of one`() {
        // Built only so that the mod gets loaded; Scene.gem fails with a null error if a colour
        // has no registered item.
        Scene()
        for (colour in colours) {
            val settings = Scene.gem(colour).settings
            assertEquals("gems:${colour}_gem", Scene.gem(colour).toString())
            assertTrue(settings.fireproof, colour)
            assertEquals(1, settings.maxCount, colour)
        }
    }

    @Test
    fun `the creative tab shows the ten gems in order under the orange one`() {
        Scene()
        val tab = class_7923.field_44687.get(class_2960.method_60655("gems", "gems"))
        assertEquals("Gems", tab.title.string)
        assertEquals(Scene.gem("orange"), tab.icon.method_7909())
        assertEquals(colours.map { Scene.gem(it) }, tab.entries)
    }
}
