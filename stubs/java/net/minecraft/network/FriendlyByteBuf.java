// Stand-in for Minecraft's class of this name (stubs/README.md).
package net.minecraft.network;

import java.nio.ByteBuffer;

/** Written and read in order, as a packet travels. */
public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) { data.putInt(value); return this; }
    public FriendlyByteBuf writeDouble(double value) { data.putDouble(value); return this; }
    public int readInt() { return data.getInt(read(Integer.BYTES)); }
    public double readDouble() { return data.getDouble(read(Double.BYTES)); }

    private int read(int bytes) {
        if (readerIndex + bytes > data.position()) throw new IndexOutOfBoundsException("read past the written bytes");
        readerIndex += bytes;
        return readerIndex - bytes;
    }
}
