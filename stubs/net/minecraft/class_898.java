// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft;

import org.joml.Quaternionf;

/**
 * The camera is fixed at (0, 64, 0) and unrotated, so distances never follow the player.
 */
public class class_898 {
    public final class_4184 field_4686 = new class_4184();
    public double method_23168(class_1297 entity) { return field_4686.method_19326().method_1025(entity.method_19538()); }
    public Quaternionf method_24197() { return field_4686.method_23767(); }
}
