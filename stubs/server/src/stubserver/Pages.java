/*
 * Stand-in for the app's backend server, which can't be had here: what it serves besides the API:
 * GET /files/<path> (training files, pictures and uploads from the files folder beside the data
 * file), GET /h5/<id> (the page of a banner, notice, opinion or news item, made from its stored
 * text), GET /icon/<name>.png and /pic/<name>.png (a menu icon with the name's first letter, a
 * banner-sized picture with the name, drawn on request), and POST of a
 * multipart form (token, key, file) as an upload host would take it, kept in memory and served at
 * /files/uploads/<key>, answering {key, hash, url}.
 */
package stubserver;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.UUID;

final class Pages {
    private Pages() {
    }

    static StubServer.Raw get(StubServer srv, String path, String host) throws Exception {
        if (path.startsWith("/files/uploads/")) {
            byte[] b = srv.uploads.get(path.substring("/files/uploads/".length()));
            return b == null ? null : new StubServer.Raw(b, type(path));
        }
        if (path.startsWith("/files/")) {
            Path base = srv.filesDir().normalize();
            Path p = base.resolve(path.substring("/files/".length())).normalize();
            if (!p.startsWith(base) || !Files.isRegularFile(p)) return null;
            return new StubServer.Raw(Files.readAllBytes(p), type(p.getFileName().toString()));
        }
        if (path.startsWith("/h5/")) {
            JsonObject c;
            try {
                c = srv.store.get("contents", Long.parseLong(path.substring(4).replaceAll("\\D.*", "")));
            } catch (NumberFormatException e) {
                return null;
            }
            if (c == null) return null;
            String img = J.s(c, "imgUrl", "");
            if (img.startsWith("@/")) img = "http://" + host + "/" + img.substring(2);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + esc(J.s(c, "title", "")) + "</title></head><body><h2>" + esc(J.s(c, "title", "")) + "</h2><p><small>"
                    + esc(J.s(c, "createTime", "")) + "</small></p>" + (img.isEmpty() ? "" : "<img style=\"max-width:100%\" src=\"" + esc(img) + "\">")
                    + "<div>" + J.s(c, "content", "") + "</div></body></html>";
            return new StubServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        }
        if (path.startsWith("/icon/") && path.endsWith(".png")) return picture(path.substring(6, path.length() - 4), 96, 96);
        if (path.startsWith("/pic/") && path.endsWith(".png")) return picture(path.substring(5, path.length() - 4), 640, 280);
        return null;
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html;charset=UTF-8";
        if (n.endsWith(".txt")) return "text/plain;charset=UTF-8";
        return "application/octet-stream";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A coloured tile with the name's first letter (icons) or the name itself (wide pictures). */
    private static StubServer.Raw picture(String name, int w, int h) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((Math.abs(name.hashCode()) % 360) / 360f, 0.55f, 0.85f));
        g.fillRoundRect(0, 0, w, h, 24, 24);
        g.setColor(Color.WHITE);
        String text = w == h ? (name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase()) : name.replace('-', ' ');
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, w == h ? h * 52 / 96 : 40));
        int tw = g.getFontMetrics().stringWidth(text);
        g.drawString(text, Math.max(8, (w - tw) / 2), h / 2 + (w == h ? h * 18 / 96 : 14));
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StubServer.Raw(out.toByteArray(), "image/png");
    }

    /** A multipart upload: checks the upload token, stores the file under files/uploads/<key> (unsafe characters as _), answering the key as sent. */
    static StubServer.Raw upload(StubServer srv, String contentType, byte[] body, String host) throws Exception {
        int b = contentType.indexOf("boundary=");
        if (b < 0) throw new IOException("not multipart");
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        String token = null, key = null;
        byte[] file = null;
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
            String name = m.find() ? m.group(1) : "";
            if ("token".equals(name)) token = new String(value, StandardCharsets.UTF_8).trim();
            else if ("key".equals(name)) key = new String(value, StandardCharsets.UTF_8).trim();
            else if ("file".equals(name)) file = value;
            pos = next;
        }
        StubServer.Raw r;
        if (token == null || srv.store.find("uploadTokens", "token", token) == null || file == null) {
            r = new StubServer.Raw("{\"error\":\"bad token or no file\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            r.status = 401;
            return r;
        }
        if (key == null || key.isEmpty()) key = UUID.randomUUID().toString().replace("-", "");
        String name = key.replaceAll("[^A-Za-z0-9._-]", "_");
        srv.uploads.put(name, file);
        StringBuilder hash = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(file)) hash.append(String.format("%02x", x));
        String json = J.obj("key", key, "hash", hash.toString(), "url", "http://" + host + "/files/uploads/" + name).toString();
        r = new StubServer.Raw(json.getBytes(StandardCharsets.UTF_8), "application/json");
        r.headers.put("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        return r;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
