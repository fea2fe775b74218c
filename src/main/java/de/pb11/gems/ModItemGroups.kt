/*
 * Registers one item group under the id gems:gems when the companion object is first initialised.
 * The group uses ORANGE_GEM as its icon, a translatable title key and ten gem items.
 * registerItemGroups only logs, but calling it loads ModItemGroups, which builds and registers
 * GEMS_ITEMGROUP as a side effect.
 */
package de.pb11.gems

import de.pb11.Gems
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup
import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_2378
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_7923
import unnamed.ModItems

class ModItemGroups {
    companion object {
        val GEMS_ITEMGROUP: class_1761 = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655("gems", "gems"),
            FabricItemGroup.builder()
                .method_47320 { class_1799(ModItems.ORANGE_GEM) }
                .method_47321(class_2561.method_43471("itemgroup.gems.gems"))
                .method_47317 { _, entries ->
                    entries.method_45421(ModItems.RED_GEM)
                    entries.method_45421(ModItems.PURPLE_GEM)
                    entries.method_45421(ModItems.ORANGE_GEM)
                    entries.method_45421(ModItems.BLACK_GEM)
                    entries.method_45421(ModItems.GREEN_GEM)
                    entries.method_45421(ModItems.GRAY_GEM)
                    entries.method_45421(ModItems.MAGENTA_GEM)
                    entries.method_45421(ModItems.BLUE_GEM)
                    entries.method_45421(ModItems.WHITE_GEM)
                    entries.method_45421(ModItems.YELLOW_GEM)
                }.method_47324()
        )

        fun registerItemGroups() {
            Gems.LOGGER.info("Registering Item Groups for gems")
        }
    }
}
