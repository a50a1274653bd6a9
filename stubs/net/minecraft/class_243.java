// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;
    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }
    public class_243 method_1020(class_243 vec) { return method_1023(vec.field_1352, vec.field_1351, vec.field_1350); }
    public class_243 method_1023(double x, double y, double z) { return method_1031(-x, -y, -z); }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public double method_1025(class_243 vec) {
        class_243 delta = method_1020(vec);
        return delta.field_1352 * delta.field_1352 + delta.field_1351 * delta.field_1351 + delta.field_1350 * delta.field_1350;
    }
    public double method_1022(class_243 vec) { return Math.sqrt(method_1025(vec)); }
    public class_243 method_1029() {
        double length = method_1022(new class_243(0, 0, 0));
        return length < 1.0E-4 ? new class_243(0, 0, 0) : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }
    public double method_10216() { return field_1352; }
    public double method_10214() { return field_1351; }
    public double method_10215() { return field_1350; }
}
