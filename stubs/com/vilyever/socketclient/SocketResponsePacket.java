// Stand-in for AndroidSocketClient's received packet (com.vilyever.socketclient), written from the app's calls.
package com.vilyever.socketclient;

import java.nio.charset.Charset;

public class SocketResponsePacket {
    private final byte[] data;
    private final String message;

    public SocketResponsePacket(byte[] data, String charsetName) {
        this.data = data;
        this.message = charsetName == null ? null : new String(data, Charset.forName(charsetName));
    }

    public byte[] getData() {
        return data;
    }

    /** The data decoded with the client's charset. */
    public String getMessage() {
        return message;
    }
}
