// Stand-in for Minecraft's Framebuffer.
package net.minecraft;

public class class_276 {
    public int field_1476;
    public int field_1482 = 854;
    public int field_1481 = 480;
}
