/*
 * Stores server-sent nametag lines per player id and draws them stacked above a player in place of
 * the usual name. renderNametag returns whether it handled the player: false when disabled or when
 * no lines are stored, so the caller can fall back, and true otherwise. Each update replaces a
 * player's whole list, and nothing here removes entries.
 */
package me.velmebex.lunarfabric.nametag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.velmebex.lunarfabric.LunarFabric;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_898;

import org.joml.Matrix4f;

public class NametagManager {
    private LunarFabric lunarFabric;

    private Map<UUID, List<String>> playerMap = new HashMap<>();

    private boolean disabled = false;

    public NametagManager(LunarFabric lunarFabric) {
        this.lunarFabric = lunarFabric;
    }

    public void updateTags(UUID uuid, List<String> tags) {
        playerMap.put(uuid, tags);
    }

    public void toggle() {
        disabled = !disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean renderNametag(class_1657 player, class_4587 matrices, class_4597 vertexConsumers, int light, class_898 dispatcher, class_327 textRenderer) {
        if (disabled) return false;

        double distance = dispatcher.method_23168(player);
        // Past the 4096 limit nothing is drawn, yet true is returned, so the caller treats the
        // player as handled and shows no name at all.
        if (distance > 4096.0) return true;

        List<String> tags = playerMap.get(player.method_5667());
        if (tags == null) return false;

        boolean notSneaking = !player.method_21751();
        float nameHeight = player.method_51152();
        // The first line goes highest. With three tags it is raised 2 × 0.33333334 ≈ 0.67 above
        // the name height, the next 0.33, and the last sits at it.
        int index = tags.size() - 1;
        for(String tag : tags) {
            matrices.method_22903();
            matrices.method_46416(0.0F, nameHeight + index * 0.33333334F, 0.0F);
            matrices.method_22907(dispatcher.method_24197());
            matrices.method_22905(-0.025F, -0.025F, 0.025F);

            Matrix4f matrix = matrices.method_23760().method_23761();
            float opacity = class_310.method_1551().field_1690.method_19343(0.25F);
            // Opacity becomes the top byte of an otherwise zero background color; an opacity of
            // 0.25 gives (int) 63.75 = 63.
            int backgroundColor = (int) (opacity * 255.0F) << 24;
            float xOffset = -textRenderer.method_1727(tag) / 2;

            // The first pass draws the line over the background in a mode picked by sneaking. When
            // the player is not sneaking, a second pass redraws it with color -1 and no
            // background.
            textRenderer.method_27521(tag, xOffset, 0, 553648127, false, matrix, vertexConsumers, notSneaking ? class_327.class_6415.field_33994 : class_327.class_6415.field_33993, backgroundColor, light);
            if (notSneaking) {
                textRenderer.method_27521(tag, xOffset, 0, -1, false, matrix, vertexConsumers, class_327.class_6415.field_33993, 0, light);
            }

            matrices.method_22909();
            index--;
        }

        return true;
    }
}
