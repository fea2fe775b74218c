package de.pb11.gems

import net.minecraft.class_1282
import net.minecraft.class_1309
import net.minecraft.class_3218

/**
 * Passes the damage on to the entity's own damage call, in the entity's server world.
 */
fun class_1309.damage(source: class_1282, amount: Float) {
    method_64397(method_37908() as class_3218, source, amount)
}
