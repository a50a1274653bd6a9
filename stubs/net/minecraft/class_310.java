// Stand-in for Minecraft's MinecraftClient: the client's parts, Fabulous graphics on.
package net.minecraft;

/**
 * Unlike Minecraft, method_29611 always returns true and method_1522 builds a new framebuffer on
 * every call instead of returning the same one.
 */
public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_761 field_1769 = new class_761();
    public final class_746 field_1724 = new class_746();
    public final class_638 field_1687 = new class_638();
    public final class_327 field_1772 = new class_327();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_4599 bufferBuilders = new class_4599();
    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }
    public static boolean method_29611() { return true; }
    public class_276 method_1522() { return new class_276(); }
    public class_4599 method_22940() { return bufferBuilders; }
    public float method_1488() { return 0; }
    public class_898 method_1561() { return entityRenderDispatcher; }
}
