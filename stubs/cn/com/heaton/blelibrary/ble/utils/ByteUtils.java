// Stand-in for the heaton BLE library (Android-BLE): byte helpers.
package cn.com.heaton.blelibrary.ble.utils;

public class ByteUtils {
    /** Lower-case hex, no separators. */
    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }

    /** Little-endian short from the first two bytes. */
    public static short bytes2Short2(byte[] b) {
        return (short) (((b[1] & 0xFF) << 8) | (b[0] & 0xFF));
    }
}
