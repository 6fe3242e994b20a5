// Stand-in for the ByteConverter library: written from its callers in this project.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;

public class ByteConverter {
    /** Two hex digits per byte. */
    public byte[] HexToBytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** Big-endian ints, four bytes each; leftover bytes are dropped. */
    public int[] IntsFromBytes(byte[] bytes) {
        int[] out = new int[bytes.length / 4];
        // Always big-endian; the real ByteConverter follows its LittleEndian setting.
        ByteBuffer.wrap(bytes).asIntBuffer().get(out);
        return out;
    }
}
