package de.pb11.gems

import net.minecraft.class_1937
import net.minecraft.class_2400

// Currently a no-op: no particles are spawned.
fun class_1937.spawnParticles(portal: class_2400, x: Double, y: Double, z: Double, i: Int, d4: Double, d5: Double, d6: Double, d7: Double) {

}
