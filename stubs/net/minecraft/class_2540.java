// Stand-in for Minecraft's PacketByteBuf: the bytes of a payload.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    private final ByteBuffer buffer;
    public class_2540(byte[] bytes) { buffer = ByteBuffer.wrap(bytes); }
    public int readableBytes() { return buffer.remaining(); }
    public class_2540 readBytes(byte[] destination) {
        buffer.get(destination);
        return this;
    }
}
