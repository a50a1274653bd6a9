// Stand-in for Minecraft's WorldRenderer.
package net.minecraft;

public class class_761 {
    public class_276 method_29360() { return new class_276(); }
}
