// Stand-in for the AndroidSocketClient library (com.vilyever.socketclient), written from the app's calls.
// A TCP client on java.net.Socket (the default ProxySelector applies the JVM SOCKS settings).
// Connects and reads on a worker thread, writes on a single writer thread, delivers callbacks on
// the main thread. Each read() burst is one packet; "$HB$" packets are heartbeats and are swallowed.
package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class SocketClient {
    public interface SocketDelegate {
        void onConnected(SocketClient client);

        void onDisconnected(SocketClient client);

        void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket);
    }

    private static final String HEART_BEAT = "$HB$";
    private final String address;
    private final int port;
    private final List<SocketDelegate> delegates = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int connectionTimeout = 15000;
    private long heartBeatInterval = 30000, remoteNoReplyAliveTimeout = -1;
    private String charsetName = "UTF-8";
    private boolean supportReadLine = true;
    private volatile Socket socket;
    private volatile boolean connecting, connected;
    private volatile long lastReceived, lastSent;
    private volatile ExecutorService writer;

    public SocketClient(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public SocketClient registerSocketDelegate(SocketDelegate delegate) {
        if (!delegates.contains(delegate)) delegates.add(delegate);
        return this;
    }

    public void setConnectionTimeout(int millis) {
        connectionTimeout = millis;
    }

    /** Interval between "$HB$" heartbeats; a value &lt;= 0 disables them. */
    public void setHeartBeatInterval(long millis) {
        heartBeatInterval = millis;
    }

    /** Disconnects when nothing is received for this long; a value &lt;= 0 disables it. */
    public void setRemoteNoReplyAliveTimeout(long millis) {
        remoteNoReplyAliveTimeout = millis;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public String getCharsetName() {
        return charsetName;
    }

    /** true: "\r\n" is appended to each sent packet and stripped from received ones. */
    public void setSupportReadLine(boolean supportReadLine) {
        this.supportReadLine = supportReadLine;
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void connect() {
        if (connecting || connected) return;
        connecting = true;
        final Socket s = new Socket();
        socket = s;
        writer = Executors.newSingleThreadExecutor();
        new Thread(() -> {
            try {
                s.connect(new InetSocketAddress(address, port), connectionTimeout);
                lastReceived = lastSent = System.currentTimeMillis();
                connected = true;
                connecting = false;
                main.post(() -> { for (SocketDelegate d : new ArrayList<>(delegates)) d.onConnected(this); });
                startWatchdog(s);
                InputStream in = s.getInputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) >= 0) {
                    lastReceived = System.currentTimeMillis();
                    byte[] data = Arrays.copyOf(buf, n);
                    if (supportReadLine && n >= 2 && data[n - 2] == '\r' && data[n - 1] == '\n') data = Arrays.copyOf(data, n - 2);
                    final SocketResponsePacket packet = new SocketResponsePacket(data, charsetName);
                    if (HEART_BEAT.equals(packet.getMessage()) || data.length == 0) continue;
                    main.post(() -> { for (SocketDelegate d : new ArrayList<>(delegates)) d.onResponse(this, packet); });
                }
            } catch (IOException ignored) {
            }
            disconnect(s);
        }, "SocketClient-read").start();
    }

    public void disconnect() {
        disconnect(socket);
    }

    private void disconnect(Socket s) {
        synchronized (this) {
            if (s == null || s != socket || (!connected && !connecting)) return;
            connected = connecting = false;
            writer.shutdown();
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
        main.post(() -> { for (SocketDelegate d : new ArrayList<>(delegates)) d.onDisconnected(this); });
    }

    /** Queues raw bytes for sending (plus "\r\n" when read-line support is on). */
    public void send(byte[] data) {
        final Socket s = socket;
        final ExecutorService w = writer;
        if (!connected || s == null) return;
        final byte[] out = supportReadLine ? concat(data, "\r\n".getBytes()) : data;
        try {
            w.execute(() -> {
                try {
                    s.getOutputStream().write(out);
                    s.getOutputStream().flush();
                    lastSent = System.currentTimeMillis();
                } catch (IOException e) {
                    disconnect(s);
                }
            });
        } catch (RejectedExecutionException ignored) { // disconnected meanwhile
        }
    }

    private void startWatchdog(final Socket s) {
        new Thread(() -> {
            while (connected && s == socket) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                long now = System.currentTimeMillis();
                if (remoteNoReplyAliveTimeout > 0 && now - lastReceived > remoteNoReplyAliveTimeout) disconnect(s);
                else if (heartBeatInterval > 0 && now - lastSent >= heartBeatInterval)
                    send(HEART_BEAT.getBytes(Charset.forName(charsetName)));
            }
        }, "SocketClient-watchdog").start();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
