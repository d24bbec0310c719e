// Stand-in for FastBle's HexUtil (com.clj.fastble, served by no registry): bytes as lower-case hex.
package com.clj.fastble.utils;

public class HexUtil {

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /** Two digits a byte, e.g. {0x01} gives "01"; addSpace puts a space between bytes. Null for no bytes. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1)
            return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
            if (addSpace)
                sb.append(" ");
        }
        return sb.toString().trim();
    }
}
