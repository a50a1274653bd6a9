// Stand-in for Minecraft's VertexConsumer: only next() does anything.
package net.minecraft;

import org.joml.*;

/**
 * Every attribute setter ignores its arguments and returns this, unlike Minecraft's abstract ones;
 * only method_1344 must be implemented.
 */
public interface class_4588 {
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) { return this; }
    default class_4588 method_22915(float red, float green, float blue, float alpha) { return this; }
    default class_4588 method_22913(float u, float v) { return this; }
    default class_4588 method_22922(int overlay) { return this; }
    default class_4588 method_22916(int light) { return this; }
    default class_4588 method_23763(Matrix3f matrix, float x, float y, float z) { return this; }
    void method_1344();
}
