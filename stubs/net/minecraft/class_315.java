// Stand-in for Minecraft's GameOptions: view distance 12 chunks.
package net.minecraft;

public class class_315 {
    public float method_19343(float fallbackOpacity) { return fallbackOpacity; }
    public class_7172<Integer> method_42503() { return new class_7172<>(12); }
}
