// Stand-in for the GAIA library's GaiaPacket (com.wata.gaia.library, served by no registry): one GAIA frame over
// RFCOMM: SOF 0xFF, version 1, flags (bit 0: a trailing XOR checksum), payload length, vendor id and command id
// (16 bits each, big-endian), payload.
package com.wata.gaia.library;

import java.io.IOException;
import java.io.InputStream;

public class GaiaPacket {

    static final int SOF = 0xFF;
    static final int VERSION = 0x01;
    static final int FLAG_CHECK = 0x01;
    static final int HEADER_LENGTH = 8;

    private final int vendorId;
    private final int commandId;
    private final byte[] payload;

    GaiaPacket(int vendorId, int commandId, byte[] payload) {
        this.vendorId = vendorId;
        this.commandId = commandId;
        this.payload = payload != null ? payload : new byte[0];
    }

    public byte[] getPayload() {
        return payload;
    }

    /** The frame to send, without a checksum. */
    byte[] getBytes() {
        byte[] frame = new byte[HEADER_LENGTH + payload.length];
        frame[0] = (byte) SOF;
        frame[1] = VERSION;
        frame[2] = 0;
        frame[3] = (byte) payload.length;
        frame[4] = (byte) (vendorId >> 8);
        frame[5] = (byte) vendorId;
        frame[6] = (byte) (commandId >> 8);
        frame[7] = (byte) commandId;
        System.arraycopy(payload, 0, frame, HEADER_LENGTH, payload.length);
        return frame;
    }

    /** Reads the next frame, skipping bytes up to a SOF; null at the end of the stream. */
    static GaiaPacket read(InputStream in) throws IOException {
        int b;
        do {
            b = in.read();
            if (b < 0)
                return null;
        } while (b != SOF);
        byte[] header = new byte[HEADER_LENGTH];
        header[0] = (byte) SOF;
        if (!readFully(in, header, 1, HEADER_LENGTH - 1))
            return null;
        byte[] payload = new byte[header[3] & 0xFF];
        if (!readFully(in, payload, 0, payload.length))
            return null;
        if ((header[2] & FLAG_CHECK) != 0 && in.read() < 0)
            return null;
        return new GaiaPacket(((header[4] & 0xFF) << 8) | (header[5] & 0xFF), ((header[6] & 0xFF) << 8) | (header[7] & 0xFF), payload);
    }

    private static boolean readFully(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        while (length > 0) {
            int n = in.read(buffer, offset, length);
            if (n < 0)
                return false;
            offset += n;
            length -= n;
        }
        return true;
    }
}
