// Stand-in for Minecraft's EntityRenderer: the vanilla name label prints the name.
package net.minecraft;

/**
 * The label method only prints the text, skipping Minecraft's distance check and drawing nothing
 * with matrices, consumers or light.
 */
public class class_897 {
    protected final class_898 field_4676;
    private final class_327 textRenderer;
    public class_897(class_898 dispatcher, class_327 textRenderer) {
        this.field_4676 = dispatcher;
        this.textRenderer = textRenderer;
    }
    public class_327 method_3932() { return textRenderer; }
    public void method_3926(class_1297 entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) { System.out.println("[label] " + text.getString()); }
}
