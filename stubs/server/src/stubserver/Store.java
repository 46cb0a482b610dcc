/*
 * Stand-in for the app's backend server, which can't be had here: the in-memory store. It loads
 * the data file (named collections of JSON records, plus a few settings objects), assigns ids to
 * new records and answers the lookups the handlers make. Date tokens in the file ("@d-2" a day,
 * "@dt+1 09:30" a date and time, "@ms-3 14:00" epoch milliseconds, "@s-3 14:00" epoch seconds as
 * text, "@m" this month) are resolved against today's date when it loads, so the data always
 * falls in the current weeks and month.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern TOKEN = Pattern.compile("@(d|dt|ms|s|m)([+-]\\d+)?(?: (\\d\\d:\\d\\d))?");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> settings = new LinkedHashMap<>();
    /** the last id given per collection, so ids of deleted records are not given again */
    private final Map<String, Long> lastIds = new LinkedHashMap<>();

    synchronized void load(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                .getAsJsonObject();
        tables.clear();
        settings.clear();
        lastIds.clear();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            JsonElement v = resolve(e.getValue());
            if (v.isJsonArray()) tables.put(e.getKey(), J.objs(v.getAsJsonArray()));
            else settings.put(e.getKey(), v);
        }
    }

    /** Replaces date tokens anywhere in the tree. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(resolve(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), resolve(x.getValue()));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TOKEN.matcher(e.getAsString());
            if (m.matches()) {
                int off = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
                LocalTime t = m.group(3) == null ? LocalTime.of(9, 0) : LocalTime.parse(m.group(3));
                switch (m.group(1)) {
                    case "d":
                        return new JsonPrimitive(LocalDate.now().plusDays(off).format(DAY));
                    case "m":
                        return new JsonPrimitive(LocalDate.now().plusMonths(off).format(MONTH));
                    case "dt":
                        return new JsonPrimitive(LocalDateTime.of(LocalDate.now().plusDays(off), t).format(TIME));
                    default:
                        long ms = LocalDateTime.of(LocalDate.now().plusDays(off), t).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                        return "s".equals(m.group(1)) ? new JsonPrimitive(String.valueOf(ms / 1000)) : new JsonPrimitive(ms);
                }
            }
        }
        return e;
    }

    synchronized List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(table)) if (p.test(o)) out.add(o);
        return out;
    }

    synchronized JsonObject get(String table, Long id) {
        return id == null ? null : find(table, "id", id);
    }

    /** First record whose field equals the value (compared as text). */
    synchronized JsonObject find(String table, String key, Object value) {
        if (value == null) return null;
        for (JsonObject o : all(table)) if (value.toString().equals(J.s(o, key)) || sameNumber(J.s(o, key), value)) return o;
        return null;
    }

    private static boolean sameNumber(String a, Object b) {
        if (a == null) return false;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b.toString());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    synchronized long nextId(String table) {
        long max = lastIds.getOrDefault(table, 0L);
        for (JsonObject o : all(table)) max = Math.max(max, J.l(o, "id", 0));
        lastIds.put(table, max + 1);
        return max + 1;
    }

    /** Stores o under a new id and returns it. */
    synchronized JsonObject insert(String table, JsonObject o) {
        o.addProperty("id", nextId(table));
        all(table).add(o);
        return o;
    }

    synchronized boolean delete(String table, Long id) {
        JsonObject o = get(table, id);
        return o != null && all(table).remove(o);
    }

    synchronized JsonElement setting(String key) {
        return settings.get(key);
    }
}
