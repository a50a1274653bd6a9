// Stand-in for Minecraft's VertexConsumerProvider; its Immediate counts the vertices it is given and prints the count when drawn.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
    class class_4598 implements class_4597, class_4588 {
        private int vertices;
        public class_4588 getBuffer(class_1921 layer) { return this; }
        public void method_1344() { vertices++; }
        public void method_22993() {
            System.out.println("[draw] " + vertices + " vertices");
            vertices = 0;
        }
    }
}
