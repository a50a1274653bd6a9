// Stand-in for Minecraft's MatrixStack, on JOML.
package net.minecraft;

import java.util.*;

import org.joml.*;

/**
 * Scaling divides the normal matrix by each factor without Minecraft's renormalization, so normals
 * keep the inverse scale; pushing and rotating otherwise follow MatrixStack.
 */
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();
    public class_4587() { stack.add(new class_4665(new Matrix4f(), new Matrix3f())); }
    public void method_22903() { stack.add(new class_4665(new Matrix4f(method_23760().position), new Matrix3f(method_23760().normal))); }
    public void method_22909() { stack.removeLast(); }
    public class_4665 method_23760() { return stack.getLast(); }
    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }
    public void method_46416(float x, float y, float z) { method_23760().position.translate(x, y, z); }
    public void method_22905(float x, float y, float z) {
        method_23760().position.scale(x, y, z);
        method_23760().normal.scale(1 / x, 1 / y, 1 / z);
    }
    public void method_22907(Quaternionf quaternion) {
        method_23760().position.rotate(quaternion);
        method_23760().normal.rotate(quaternion);
    }
    public record class_4665(Matrix4f position, Matrix3f normal) {
        public Matrix4f method_23761() { return position; }
        public Matrix3f method_23762() { return normal; }
    }
}
