// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache) as GSYVideoPlayer reaches it: a small replacement written from the app's callers; a local HTTP proxy on 127.0.0.1 that streams a remote video to the player and keeps a copy, so later plays read the file.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private static final String PROXY_HOST = "127.0.0.1";

    private final File cacheRoot;
    private final ServerSocket serverSocket;
    private final int port;
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(8);

    public HttpProxyCacheServer(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cacheRoot = new File(base, "video-cache");
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        port = serverSocket.getLocalPort();
        Thread waitConnectionThread = new Thread(this::waitForRequest, "video-cache-proxy");
        waitConnectionThread.setDaemon(true);
        waitConnectionThread.start();
    }

    /** A cached file's URI, else the proxy's address for url, else url itself once the proxy is shut down. */
    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            // Only the file's time is touched here. AndroidVideoCache by default keeps its cache
            // within 512 MB by deleting the least recently used files, but nothing in this stub
            // ever removes a cached file.
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        // AndroidVideoCache pings its proxy first and hands back the original url when the ping
        // fails. This stub only checks whether its own socket has been closed.
        if (serverSocket.isClosed()) {
            return url;
        }
        try {
            return String.format(Locale.US, "http://%s:%d/%s", PROXY_HOST, port, URLEncoder.encode(url, "utf-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void shutdown() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        socketProcessor.shutdownNow();
    }

    private void waitForRequest() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                socketProcessor.submit(() -> processSocket(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void processSocket(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null) return;
            long rangeStart = 0;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                String lower = line.toLowerCase(Locale.US);
                if (lower.startsWith("range:") && lower.contains("bytes=")) {
                    String spec = lower.substring(lower.indexOf("bytes=") + 6);
                    int dash = spec.indexOf('-');
                    rangeStart = Long.parseLong(spec.substring(0, dash < 0 ? spec.length() : dash).trim());
                }
            }
            String[] parts = requestLine.split(" ");
            String url = URLDecoder.decode(parts[1].substring(1), "utf-8");
            File cached = cacheFile(url);
            if (cached.exists()) {
                serveFile(s.getOutputStream(), cached, rangeStart);
            } else {
                serveRemote(s.getOutputStream(), url, rangeStart, cached);
            }
        } catch (IOException | RuntimeException e) {
            // the player closed the connection or the source failed; the player retries or reports it
        }
    }

    private void serveFile(OutputStream out, File file, long offset) throws IOException {
        long length = file.length();
        writeHeaders(out, offset, length, "video/mp4");
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        out.flush();
    }

    // streams from the source; a read from the start is also written to the cache
    private void serveRemote(OutputStream out, String url, long offset, File cached) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        int code = connection.getResponseCode();
        long contentLength = connection.getContentLengthLong();
        boolean partial = code == HttpURLConnection.HTTP_PARTIAL;
        long total = contentLength < 0 ? -1 : (partial ? offset + contentLength : contentLength);
        String mime = connection.getContentType() != null ? connection.getContentType() : "video/mp4";
        writeHeaders(out, partial ? offset : 0, total, mime);

        File temp = new File(cached.getPath() + ".download");
        // Only a plain 200 response read from the start is cached. AndroidVideoCache also keeps
        // bytes fetched for a range request and resumes a partial download later. Here a read that
        // starts mid-file is never stored, and a download cut off before its full length is
        // deleted.
        boolean caching = offset == 0 && !partial;
        long written = 0;
        try (InputStream in = connection.getInputStream();
             OutputStream cache = caching ? new FileOutputStream(temp) : null) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (cache != null) cache.write(buffer, 0, read);
                written += read;
            }
            out.flush();
        } finally {
            connection.disconnect();
            if (caching) {
                if (contentLength < 0 || written == contentLength) {
                    temp.renameTo(cached);
                } else {
                    temp.delete();
                }
            }
        }
    }

    private static void writeHeaders(OutputStream out, long offset, long total, String mime) throws IOException {
        StringBuilder h = new StringBuilder();
        h.append(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        h.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) {
            h.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) {
                h.append("Content-Range: bytes ").append(offset).append('-').append(total - 1)
                        .append('/').append(total).append("\r\n");
            }
        }
        h.append("Content-Type: ").append(mime).append("\r\n\r\n");
        out.write(h.toString().getBytes(StandardCharsets.UTF_8));
    }

    // file name: md5 of the url, with the url's extension
    private File cacheFile(String url) {
        String path = Uri.parse(url).getPath();
        String extension = "";
        if (path != null) {
            int dot = path.lastIndexOf('.');
            int slash = path.lastIndexOf('/');
            if (dot > slash && path.length() - dot <= 5) extension = path.substring(dot);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) name.append(String.format("%02x", b));
            return new File(cacheRoot, name + extension);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
