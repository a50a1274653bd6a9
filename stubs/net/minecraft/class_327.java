// Stand-in for Minecraft's TextRenderer: prints each string drawn; 6 pixels a character, 9 high.
package net.minecraft;

import org.joml.Matrix4f;

/**
 * Every character measures 6 pixels, unlike Minecraft's per-glyph widths, and drawing only prints
 * the text, emitting no vertices.
 */
public class class_327 {
    public final int field_2000 = 9;
    public int method_1727(String text) { return text.length() * 6; }
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }
    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        System.out.println("[text] " + text);
        return (int) x + method_1727(text);
    }
    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) { return method_27521(text.getString(), x, y, color, shadow, matrix, vertexConsumers, layerType, backgroundColor, light); }
    public enum class_6415 {
        field_33993,
        field_33994
    }
}
