/*
 * Arguments pass unchanged and unchecked, in the same order, so callers follow OpenGL's own rules
 * for targets, rectangles, masks and filters.
 */
package me.velmebex.lunarfabric.render;

import com.mojang.blaze3d.platform.GlStateManager;

/**
 * Framebuffer calls, through Minecraft's GlStateManager.
 */
public class RenderWrapper {
    public static void bindFramebuffer(int target, int framebuffer) {
        GlStateManager._glBindFramebuffer(target, framebuffer);
    }

    public static void blitFramebuffer(int srcX0, int srcY0, int srcX1, int srcY1, int dstX0, int dstY0, int dstX1, int dstY1, int mask, int filter) {
        GlStateManager._glBlitFrameBuffer(srcX0, srcY0, srcX1, srcY1, dstX0, dstY0, dstX1, dstY1, mask, filter);
    }
}
