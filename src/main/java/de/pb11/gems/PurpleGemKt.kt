package de.pb11.gems

import net.minecraft.class_1937
import net.minecraft.class_2400
import net.minecraft.class_3218

// Hands the call on to the server world's method_65096, which spawns the particles.
fun class_1937.spawnParticles(portal: class_2400, x: Double, y: Double, z: Double, i: Int, d4: Double, d5: Double, d6: Double, d7: Double) {
    (this as class_3218).method_65096(portal, x, y, z, i, d4, d5, d6, d7)
}
