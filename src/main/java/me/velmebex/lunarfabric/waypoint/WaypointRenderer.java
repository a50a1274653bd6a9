/*
 * Draws each visible waypoint of the current world as a tall colored beam with a label giving its
 * name and rounded distance. renderAllWaypoints filters the waypoints and calls render for each
 * one. render caps far waypoints at the render distance, builds the beam through
 * renderBeamSegment, renderPart and addQuad, then the label through renderNameTag and
 * renderWaypointLabel. Each transform change sits between a matching pair of pose-stack calls, so
 * it does not carry into later drawing.
 */
package me.velmebex.lunarfabric.waypoint;

import java.util.Collection;

import me.velmebex.lunarfabric.LunarFabric;
import me.velmebex.lunarfabric.render.DrawUtil;
import me.velmebex.lunarfabric.render.RenderWrapper;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_822;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class WaypointRenderer {
    private final LunarFabric lunarFabric;
    private final WaypointManager waypointManager;
    private final class_310 minecraft;

    public WaypointRenderer(LunarFabric lunarFabric, WaypointManager waypointManager) {
        this.lunarFabric = lunarFabric;
        this.minecraft = class_310.method_1551();
        this.waypointManager = waypointManager;
    }

    public void renderAllWaypoints(class_4587 poseStack) {
        Collection<Waypoint> waypoints = waypointManager.getWaypoints().values();
        // Runs once per frame before any waypoint. When the static check passes and the world
        // renderer has its own framebuffer, that framebuffer is blitted into the main one; if it
        // is null, the copy is skipped.
        if(class_310.method_29611()) {
            class_276 worldRendererFramebuffer = minecraft.field_1769.method_29360();
            if(worldRendererFramebuffer != null) {
                class_276 framebuffer = minecraft.method_1522();
                RenderWrapper.bindFramebuffer(36008, worldRendererFramebuffer.field_1476);
                RenderWrapper.bindFramebuffer(36009, framebuffer.field_1476);
                RenderWrapper.blitFramebuffer(0, 0, worldRendererFramebuffer.field_1482, worldRendererFramebuffer.field_1481, 0, 0, framebuffer.field_1482, framebuffer.field_1481, 256, 9728);
            }
        }

        for (Waypoint waypoint : waypoints) {
            if (!waypoint.isVisible() || !waypoint.getWorld().equals(lunarFabric.getCurrentWorld())) continue;

            // Distance is truncated before the check, so 1.9 becomes 1 and is dropped. In effect
            // only waypoints at least 2 and at most 1500 away are drawn.
            int dist = (int) waypoint.getPos().method_1022(minecraft.field_1724.method_19538());
            if (dist < 1.5 || dist > 1500) continue;

            class_4597.class_4598 buffers = minecraft.method_22940().method_23000();

            poseStack.method_22903();
            render(waypoint, poseStack, buffers);
            poseStack.method_22909();

            // Ends this waypoint's batch right after it is rendered, so its geometry is finished
            // before the next waypoint adds more.
            buffers.method_22993();
        }
    }

    private void render(Waypoint waypoint, class_4587 poseStack, class_4597 buffers) {
        float partialTicks = minecraft.method_1488();
        long gameTime = minecraft.field_1687.method_8510();

        // Fixed at 1, so the beam color gets alpha 0.4 and the two label passes use 0.6 and 0.4.
        float fadeAlpha = 1;
        class_243 waypointVec = waypoint.getPos()
                .method_1023(0, 20, 0)
                .method_1031(0, 0.118, 0);

        class_243 playerVec = minecraft.field_1724.method_19538();

        double actualDistance = playerVec.method_1022(waypointVec);

        float[] rgba = DrawUtil.floats(waypoint.getColor(), fadeAlpha * 0.4f);
        double viewX = minecraft.method_1561().field_4686.method_19326().method_10216();
        double viewY = minecraft.method_1561().field_4686.method_19326().method_10214();
        double viewZ = minecraft.method_1561().field_4686.method_19326().method_10215();

        boolean showStaticInnerBeam = true;
        boolean showRotatingOuterBeam = false;
        double viewDistance = actualDistance;
        // The option value times 16 gives the cap; a value of 12 gives 192.
        double maxRenderDistance = minecraft.field_1690.method_42503().method_41753() * 16;
        if(actualDistance > maxRenderDistance) {
            // make sure waypoint doesn't get too far away
            class_243 delta = waypointVec.method_1020(playerVec).method_1029();
            // Moves the anchor along the unit direction from the player to exactly the cap. A
            // waypoint 500 away with a cap of 192 is drawn 192 away, while the label still shows
            // 500.
            waypointVec = playerVec.method_1031(delta.field_1352 * maxRenderDistance, delta.field_1351 * maxRenderDistance, delta.field_1350 * maxRenderDistance);
            viewDistance = maxRenderDistance;
        }

        // Scale grows linearly with distance so the label keeps a similar screen size: at 20 it is
        // 0.001953125 × (24 / 3) = 0.015625.
        double scale = 0.001953125 * ((viewDistance + 4) / 3);
        double shiftX = waypointVec.field_1352 - viewX;
        double shiftY = waypointVec.field_1351 - viewY;
        double shiftZ = waypointVec.field_1350 - viewZ;

        poseStack.method_22903();
        // The beam ignores shiftY. It starts at a fixed -180 and runs from yOffset 1 to 361, so it
        // spans about 179 below to 181 above the camera wherever the player stands.
        poseStack.method_22904(shiftX, -180, shiftZ);
        // Inner half-width 0.2 and glow half-width 0.25; with these flags the inner beam stays
        // still and the glow does not spin.
        renderBeamSegment(poseStack, buffers, partialTicks, gameTime, 1, 360, rgba, 0.2f, 0.25f, showStaticInnerBeam, showRotatingOuterBeam);
        poseStack.method_22909();

        if (viewDistance > 0.5) {
            poseStack.method_22903();
            renderNameTag(waypoint, poseStack, buffers, fadeAlpha, scale, actualDistance, shiftX, shiftY, shiftZ);
            poseStack.method_22909();
        }
    }

    private void renderNameTag(Waypoint waypoint, class_4587 poseStack, class_4597 buffers, float alpha, double scale, double actualDistance, double shiftX, double shiftY, double shiftZ) {
        // The label is the name, a space, then the distance rounded to whole metres. 41.6 gives
        // Home [42m], and a null or empty name leaves just [42m].
        String distanceLabel = "[%1.0fm]";
        String label = waypoint.getName();
        boolean showName = label != null && label.length() > 0;
        StringBuilder sb = new StringBuilder();
        if (showName) sb.append(label).append(" ");
        sb.append(String.format(distanceLabel, actualDistance));

        if (sb.length() > 0) {
            label = sb.toString();
            double labelY = 46; //TODO: find out what this is and where it should be set

            renderWaypointLabel(label, waypoint, labelY, poseStack, buffers, alpha, scale, shiftX, shiftY + 24, shiftZ);
        }
    }

    private void renderWaypointLabel(String label, Waypoint waypoint, double labelY, class_4587 poseStack, class_4597 buffers, float alpha, double scale, double shiftX, double shiftY, double shiftZ) {
        poseStack.method_22903();
        poseStack.method_22904(shiftX, shiftY, shiftZ);
        poseStack.method_22907(minecraft.method_1561().field_4686.method_23767());
        // Turns with the camera's rotation, then applies the distance-based scale with x and y
        // negated.
        poseStack.method_22905((float) -scale, (float) -scale, (float) scale);
        float fontScale = 2.0f;

        DrawUtil.drawBatchLabel(poseStack, class_2561.method_43470(label),
                buffers,
                1,
                labelY,
                DrawUtil.HAlign.Center,
                DrawUtil.VAlign.Above,
                -16777216,
                0.6f * alpha,
                waypoint.getColor(),
                alpha,
                fontScale,
                false);

        // The second pass repeats the first, differing only in the 0.4 factor instead of 0.6.
        DrawUtil.drawBatchLabel(poseStack, class_2561.method_43470(label),
                buffers,
                1.0,
                labelY,
                DrawUtil.HAlign.Center,
                DrawUtil.VAlign.Above,
                -16777216,
                0.4f * alpha,
                waypoint.getColor(),
                alpha,
                fontScale,
                false);

        poseStack.method_22909();
    }

    /**
     * Builds a beam from yOffset to yOffset + height as two square prisms in one beam render
     * layer: an inner one of half-width beamRadius and an outer glow of half-width glowRadius.
     * rotation runs 0 to 40 over each 40 ticks, so an enabled spin of rotation × 2.25 covers 90
     * degrees. That is a quarter turn, after which a square prism looks the same as when it
     * wrapped.
     */
    public static void renderBeamSegment(class_4587 poseStack, class_4597 buffer, float partialTicks, long gameTime, int yOffset, int height, float[] colors, float beamRadius, float glowRadius, boolean showStaticInnerBeam, boolean showRotatingOuterBeam) {
        float texScale = 1.0F;
        int heightOffset = yOffset + height;
        float rotation = Math.floorMod(gameTime, 40L) + partialTicks;
        float texOffset = -(-gameTime * 0.2f - class_3532.method_15375(-gameTime * 0.1f)) * 0.6f;
        float red   = colors[0];
        float green = colors[1];
        float blue  = colors[2];
        float alpha = colors[3];

        class_4588 beamBuffer = buffer.getBuffer(class_1921.method_23592(class_822.field_4338, true));
        poseStack.method_22903();

        // The inner beam turns only when showStaticInnerBeam is false; render passes true.
        if(!showStaticInnerBeam) {
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotation * 2.25F - 45.0F));
        }
        // render inner beam
        float baseV = -1.0F + texOffset;
        // V span is stretched by 0.5 / beamRadius, so the texture repeats more on the thin inner
        // beam. With height 360 and radius 0.2 it spans 900 units, against 360 for the outer beam.
        float innerV1 = height * texScale * (0.5F / beamRadius) + baseV;
        // Inner corners (0,r), (r,0), (-r,0), (0,-r) form a square turned 45 degrees relative to
        // the axis-aligned glow.
        renderPart(poseStack, beamBuffer, red, green, blue, alpha, yOffset, heightOffset,
                0.0F, beamRadius, beamRadius, 0.0F, -beamRadius, 0.0F, 0.0F, -beamRadius,
                0.0F, 1.0F, innerV1, baseV);
        poseStack.method_22909();

        // render outer beam
        float outerV1 = height * texScale + baseV;
        poseStack.method_22903();
        if(showRotatingOuterBeam) {
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotation * 2.25F - 45.0F));
        }
        // Glow corners sit at ±glowRadius on both axes; the glow spins only when
        // showRotatingOuterBeam is true.
        renderPart(poseStack, beamBuffer, red, green, blue, alpha, yOffset, heightOffset, -glowRadius, -glowRadius, glowRadius, -glowRadius, -glowRadius, glowRadius, glowRadius, glowRadius, 0.0F, 1.0F, outerV1, baseV);
        poseStack.method_22909();
    }

    /**
     * Emits the four side faces of a prism with corners (x1,z1) to (x4,z4). It takes the pose and
     * normal matrices once for all four quads. The corner pairs 1-2, 4-3, 2-4 and 3-1 make the
     * faces meet edge to edge.
     */
    private static void renderPart(class_4587 poseStack, class_4588 buffer, float red, float green, float blue, float alpha, int yMin, int yMax, float x1, float z1, float x2, float z2, float x3, float z3, float x4, float z4, float u1, float u2, float v1, float v2) {
        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix4f matrixPos = entry.method_23761();
        Matrix3f normal = entry.method_23762();
        addQuad(matrixPos, normal, buffer, red, green, blue, alpha, yMin, yMax, x1, z1, x2, z2, u1, u2, v1, v2);
        addQuad(matrixPos, normal, buffer, red, green, blue, alpha, yMin, yMax, x4, z4, x3, z3, u1, u2, v1, v2);
        addQuad(matrixPos, normal, buffer, red, green, blue, alpha, yMin, yMax, x2, z2, x4, z4, u1, u2, v1, v2);
        addQuad(matrixPos, normal, buffer, red, green, blue, alpha, yMin, yMax, x3, z3, x1, z1, u1, u2, v1, v2);
    }

    /**
     * Writes one vertical face between two corners as four vertices: corner 1 top and bottom, then
     * corner 2 bottom and top. Corner 1 takes u2 and corner 2 takes u1, while the top edge takes
     * v1 and the bottom edge v2.
     */
    private static void addQuad(Matrix4f matrixPos, Matrix3f normal, class_4588 bufferIn, float red, float green, float blue, float alpha, int yMin, int yMax, float x1, float z1, float x2, float z2, float u1, float u2, float v1, float v2) {
        DrawUtil.addVertexUV(matrixPos, normal, bufferIn, red, green, blue, alpha, yMax, x1, z1, u2, v1);
        DrawUtil.addVertexUV(matrixPos, normal, bufferIn, red, green, blue, alpha, yMin, x1, z1, u2, v2);
        DrawUtil.addVertexUV(matrixPos, normal, bufferIn, red, green, blue, alpha, yMin, x2, z2, u1, v2);
        DrawUtil.addVertexUV(matrixPos, normal, bufferIn, red, green, blue, alpha, yMax, x2, z2, u1, v1);
    }
}
