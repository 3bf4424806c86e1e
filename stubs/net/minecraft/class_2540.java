// Stand-in for Minecraft's class_2540 (intermediary class_2540): a Netty buffer with the game's read and write helpers.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf source;

    public class_2540(ByteBuf source) {
        this.source = source;
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public class_2540 method_52979(byte[] bytes) {
        source.readBytes(bytes);
        return this;
    }

    public class_2540 method_52983(byte[] bytes) {
        source.writeBytes(bytes);
        return this;
    }

    public class_2540 method_52964(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    /**
     * Seven bits a byte, low bits first; the high bit says more follow.
     */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            if (shift >= 28) throw new RuntimeException("VarInt too big");
        }
    }

    public class_2540 method_10813(byte[] bytes) {
        method_10804(bytes.length);
        return method_52983(bytes);
    }

    public byte[] method_10795() {
        int length = method_10816();
        if (length > readableBytes()) throw new RuntimeException("ByteArray with size " + length + " is bigger than allowed " + readableBytes());
        byte[] bytes = new byte[length];
        method_52979(bytes);
        return bytes;
    }
}
