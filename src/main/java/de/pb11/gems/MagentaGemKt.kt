package de.pb11.gems

import net.minecraft.class_1282
import net.minecraft.class_1309

/**
 * The body is empty, so any call that reaches it changes nothing.
 */
fun class_1309.damage(source: class_1282, amount: Float) {
    // Intentionally does nothing
}
