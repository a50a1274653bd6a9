// Stand-in for Minecraft's ClientWorld: game time 0.
package net.minecraft;

public class class_638 {
    public long method_8510() { return 0; }
}
