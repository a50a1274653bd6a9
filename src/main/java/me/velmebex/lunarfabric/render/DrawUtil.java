/*
 * Writes world-space overlays at fixed full brightness. drawBatchLabel pushes and pops the pose
 * stack around its draw, so the caller's matrices come back unchanged.
 */
package me.velmebex.lunarfabric.render;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class DrawUtil {
    /**
     * 0xF000F0 is 240 in each half of Minecraft's packed light.
     */
    private static final int FULL_BRIGHT = 15728880;

    public enum HAlign {
        Center
    }

    public enum VAlign {
        Above
    }

    /**
     * 0xRRGGBB and alpha to {red, green, blue, alpha}, each 0 to 1.
     */
    public static float[] floats(int color, float alpha) {
        // For example, 0xFF8000 with alpha 0.5 gives {1.0, 0.502, 0.0, 0.5}.
        return new float[] {(color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, alpha};
    }

    /**
     * y comes before x and z and is an int, and the overlay, light and (0, 1, 0) normal are the
     * same for every vertex.
     */
    public static void addVertexUV(Matrix4f matrixPos, Matrix3f normal, class_4588 buffer, float red, float green, float blue, float alpha, int y, float x, float z, float u, float v) {
        buffer.method_22918(matrixPos, x, y, z)
                .method_22915(red, green, blue, alpha)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_22916(FULL_BRIGHT)
                .method_23763(normal, 0.0F, 1.0F, 0.0F)
                .method_1344();
    }

    /**
     * Draws the text scaled by fontScale, centred on x and above y, over its background.
     */
    public static void drawBatchLabel(class_4587 poseStack, class_2561 text, class_4597 buffers, double x, double y, HAlign hAlign, VAlign vAlign, int bgColor, float bgAlpha, int color, float alpha, float fontScale, boolean fontShadow) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        poseStack.method_22903();
        poseStack.method_22904(x, y, 0);
        poseStack.method_22905(fontScale, fontScale, fontScale);
        // Offsets are in scaled units, so a method_27525 result of 40 at scale 0.025 puts 0.5 on
        // each side of x.
        textRenderer.method_30882(text, -textRenderer.method_27525(text) / 2.0F, -textRenderer.field_2000, argb(color, alpha), fontShadow,
                poseStack.method_23760().method_23761(), buffers, class_327.class_6415.field_33994, argb(bgColor, bgAlpha), FULL_BRIGHT);
        poseStack.method_22909();
    }

    private static int argb(int color, float alpha) {
        // 0xFF8000 at alpha 0.5 gives 0x7FFF8000. Alpha above 1 wraps: 1.01 gives 257, and only
        // its low byte, 1, is kept.
        return (int) (alpha * 255.0F) << 24 | color & 0xFFFFFF;
    }
}
