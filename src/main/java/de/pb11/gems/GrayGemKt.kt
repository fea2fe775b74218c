package de.pb11.gems

import net.minecraft.class_1308

/**
 * The value is ignored and the mob is left unchanged.
 */
fun class_1308.setPersistent(value: Boolean) { /* Intentionally does nothing */ }
