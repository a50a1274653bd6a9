// Stand-in for Minecraft's BeaconBlockEntityRenderer.
package net.minecraft;

public class class_822 {
    public static final class_2960 field_4338 = new class_2960("minecraft", "textures/entity/beacon_beam.png");
}
