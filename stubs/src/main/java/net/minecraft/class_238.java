// Stand-in for Minecraft's Box (class_238), so that the Gems mod builds and runs without the game.
package net.minecraft;

public final class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public class_238(class_243 corner1, class_243 corner2) {
        this(corner1.field_1352, corner1.field_1351, corner1.field_1350, corner2.field_1352, corner2.field_1351, corner2.field_1350);
    }

    /** Grown by r on every side. */
    public class_238 method_1014(double r) {
        return new class_238(minX - r, minY - r, minZ - r, maxX + r, maxY + r, maxZ + r);
    }

    public boolean intersects(class_238 box) {
        return minX < box.maxX && maxX > box.minX && minY < box.maxY && maxY > box.minY && minZ < box.maxZ && maxZ > box.minZ;
    }
}
