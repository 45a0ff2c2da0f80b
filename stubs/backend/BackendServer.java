/*
 * Stand-in (not the real services) for the app's PHP backend and its car-wash machine controller.
 * - HTTP proxy port: every URL the app builds (any host: www.api-host.example, www.shop.example, welcome.example,
 *   login.example, 203.0.113.8) arrives here in proxy form and is answered from the in-memory Store.
 * - SOCKS5 port: the app's machine socket (203.0.113.10:5566) arrives here; after the handshake this side
 *   acts as the controller: start frame -> one reply byte, "$HB$" heartbeats while washing, then a finish packet.
 * start() binds free loopback ports and points the JVM proxy properties at them; stop() undoes it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String LOCAL = "localhost|127.*|[::1]";

    private final Store store;
    private final HttpServer http;
    private final ServerSocket socks;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> daemon(r, "backend"));
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "backend-timer"));

    private BackendServer(Store store, int httpPort, int socksPort) throws IOException {
        this.store = store;
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, httpPort), 50);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        socks = new ServerSocket(socksPort, 50, lo);
    }

    /** Starts on free loopback ports (or backend.httpPort / backend.socksPort) and sets the JVM proxy properties. */
    public static BackendServer start() {
        try {
            BackendServer b = new BackendServer(Store.load(), Integer.getInteger("backend.httpPort", 0), Integer.getInteger("backend.socksPort", 0));
            b.http.start();
            daemon(b::acceptLoop, "backend-socks").start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(b.httpPort()));
            System.setProperty("http.nonProxyHosts", LOCAL);
            System.setProperty("socksProxyHost", "127.0.0.1");
            System.setProperty("socksProxyPort", String.valueOf(b.socksPort()));
            System.setProperty("socksNonProxyHosts", LOCAL);
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int httpPort() { return http.getAddress().getPort(); }

    public int socksPort() { return socks.getLocalPort(); }

    /** The last verification code sent to a phone (what its SMS inbox would show). */
    public String lastCode(String phone) { return store.code(phone); }

    /** Marks an unpaid wash order or recharge (by order_sn) as paid, as the payment notify would. */
    public boolean markPaid(String orderSn) {
        try { store.notifyPaid(orderSn); return true; } catch (Store.Fail e) { return false; }
    }

    /** Stops both ports and clears the proxy properties that still point at this server. */
    public void stop() {
        http.stop(0);
        try { socks.close(); } catch (IOException ignored) { }
        timer.shutdownNow();
        pool.shutdownNow();
        if (String.valueOf(httpPort()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        if (String.valueOf(socksPort()).equals(System.getProperty("socksProxyPort"))) {
            System.clearProperty("socksProxyHost");
            System.clearProperty("socksProxyPort");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer b = start();
        System.out.println("backend stand-in: HTTP proxy 127.0.0.1:" + b.httpPort() + ", SOCKS5 machine 127.0.0.1:" + b.socksPort());
        Thread.sleep(Long.MAX_VALUE);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    // ------------------------------------------------------------------ HTTP
    private void serve(HttpExchange ex) throws IOException {
        try {
            URI u = ex.getRequestURI();
            String host = u.getHost() != null ? u.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            Map<String, String> q = query(u.getRawQuery());
            List<Store.Part> files = new ArrayList<>();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            if (ct.startsWith("multipart/")) {
                for (Store.Part p : multipart(body, ct)) {
                    if (p.filename == null) q.putIfAbsent(p.name, new String(p.data, StandardCharsets.UTF_8));
                    else files.add(p);
                }
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                query(new String(body, StandardCharsets.UTF_8)).forEach(q::putIfAbsent);
            }
            Object r;
            int status = 200;
            try {
                r = store.call(host, u.getPath() == null ? "/" : u.getPath(), q, files);
                if (r == null) { status = 404; r = Store.fail("404", "接口不存在"); }
            } catch (Store.Fail f) {
                r = Store.fail(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                r = Store.fail("500", "服务器错误");
            }
            if (Boolean.getBoolean("backend.verbose")) System.out.println("[backend] " + ex.getRequestMethod() + " " + u + " -> " + status);
            byte[] out;
            String type = "application/json; charset=utf-8";
            if (r instanceof Store.Raw) {
                Store.Raw raw = (Store.Raw) r;
                status = raw.status; type = raw.type; out = raw.body;
            } else {
                out = GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    /** Raw query split on & and the first =, each part percent-decoded as UTF-8 ('+' stays '+'); the first value wins. */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            q.putIfAbsent(decode(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : decode(kv.substring(e + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private static List<Store.Part> multipart(byte[] b, String ct) {
        List<Store.Part> r = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return r;
        byte[] d = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int i = indexOf(b, d, 0); i >= 0; ) {
            int hs = i + d.length;
            if (hs + 2 > b.length || b[hs] == '-' && b[hs + 1] == '-') break;
            int he = indexOf(b, crlf2, hs), next = he < 0 ? -1 : indexOf(b, d, he + 4);
            if (next < 0) break;
            String h = new String(b, hs, he - hs, StandardCharsets.UTF_8);
            Store.Part p = new Store.Part();
            p.name = attr(h, "name");
            p.filename = attr(h, "filename");
            p.data = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
            if (p.name != null) r.add(p);
            i = next;
        }
        return r;
    }

    private static String attr(String h, String k) {
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(h);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = from; i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ SOCKS5 + machine controller
    private void acceptLoop() {
        while (!socks.isClosed()) {
            try {
                Socket s = socks.accept();
                pool.execute(() -> connection(s));
            } catch (IOException e) {
                if (!socks.isClosed()) e.printStackTrace();
            }
        }
    }

    private void connection(Socket s) {
        try (Socket sock = s) {
            DataInputStream in = new DataInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            if (in.read() != 5) return;                                  // SOCKS5 greeting: methods, we take "no auth"
            in.readFully(new byte[in.read()]);
            // This stub sends method 0 (no authentication) without checking that the client
            // offered it, whereas a SOCKS5 server following RFC 1928 answers 0xFF when none of the
            // offered methods is acceptable.
            out.write(new byte[]{5, 0});
            byte[] h = new byte[4];                                      // VER CMD RSV ATYP, address, port
            in.readFully(h);
            in.readFully(new byte[(h[3] == 1 ? 4 : h[3] == 4 ? 16 : in.read()) + 2]);
            if (h[1] != 1) { out.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0}); return; }
            out.write(new byte[]{5, 0, 0, 1, 127, 0, 0, 1, 0, 0});
            out.flush();
            machine(sock, in, out);
        } catch (IOException ignored) {
            // the app closed the connection
        }
    }

    /** One read burst = one frame (a short frame is completed for up to 300 ms); each gets a one-byte reply. */
    private void machine(Socket sock, InputStream in, OutputStream out) throws IOException {
        byte[] f = new byte[64];
        while (true) {
            sock.setSoTimeout(0);
            int n = in.read(f);
            if (n < 0) return;
            sock.setSoTimeout(300);
            try {
                while (n < 20) { int r = in.read(f, n, f.length - n); if (r < 0) return; n += r; }
            } catch (SocketTimeoutException ignored) { }
            Store.Wash[] w = new Store.Wash[1];
            int reply = store.start(f, n, w);
            if (w[0] != null) w[0].stop = () -> finish(w[0], out);
            send(out, new byte[]{(byte) reply});
            if (w[0] != null) {
                Store.Wash wash = w[0];
                long hb = Long.getLong("backend.heartbeatMillis", 2000);
                wash.hb = timer.scheduleAtFixedRate(() -> {
                    if (!wash.done && wash.start + wash.millis - System.currentTimeMillis() > 500) send(out, "$HB$".getBytes(StandardCharsets.US_ASCII));
                }, hb, hb, TimeUnit.MILLISECONDS);
                wash.end = timer.schedule(wash.stop, wash.millis, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Finish packet, 8 bytes, each 00-09: wash minutes as 4 digits [thousands][hundreds][tens][units], then the money spent
     * as 4 digits [hundreds][tens][units][tenths] of yuan (10.0 yuan = 00 01 00 00).
     */
    private void finish(Store.Wash w, OutputStream out) {
        synchronized (w) {
            if (w.done) return;
            w.done = true;
        }
        if (w.hb != null) w.hb.cancel(false);
        if (w.end != null) w.end.cancel(false);
        BigDecimal spent = store.finish(w);
        int t = spent.movePointRight(1).intValue(), mi = w.minute;
        send(out, new byte[]{(byte) (mi / 1000 % 10), (byte) (mi / 100 % 10), (byte) (mi / 10 % 10), (byte) (mi % 10),
                (byte) (t / 1000 % 10), (byte) (t / 100 % 10), (byte) (t / 10 % 10), (byte) (t % 10)});
    }

    private static void send(OutputStream out, byte[] b) {
        synchronized (out) {
            try {
                out.write(b);
                out.flush();
            } catch (IOException ignored) {
                // the app went away; the wash still runs and is recorded
            }
        }
    }
}
