/*
 * Stand-in for the app's backend server, which can't be had here: small JSON helpers (build,
 * read, copy, project and page Gson trees) that the endpoint handlers share.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

final class J {
    private J() {
    }

    /** Builds an object from key/value pairs; values are wrapped by {@link #el}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) el(items);
    }

    static <T> JsonArray map(Collection<T> items, Function<T, Object> f) {
        JsonArray a = new JsonArray();
        for (T x : items) a.add(el(f.apply(x)));
        return a;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    /** A number or numeric string as long; null when absent or blank. */
    static Long l(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static long l(JsonObject o, String k, long def) {
        Long v = l(o, k);
        return v == null ? def : v;
    }

    static Integer i(JsonObject o, String k) {
        Long v = l(o, k);
        return v == null ? null : v.intValue();
    }

    static int i(JsonObject o, String k, int def) {
        Long v = l(o, k);
        return v == null ? def : v.intValue();
    }

    static double d(JsonObject o, String k, double def) {
        String v = s(o, k);
        if (v == null) return def;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equals(v) || "1".equals(v);
    }

    static JsonObject o(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray a(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<Long> longs(JsonArray a) {
        List<Long> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) {
            if (e.isJsonPrimitive()) {
                try {
                    out.add((long) Double.parseDouble(e.getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return out;
    }

    /** Ids given as a JSON array or as a comma-separated string. */
    static List<Long> ids(JsonObject o, String k) {
        if (!has(o, k)) return new ArrayList<>();
        if (o.get(k).isJsonArray()) return longs(o.getAsJsonArray(k));
        List<Long> out = new ArrayList<>();
        for (String p : o.get(k).getAsString().split(",")) {
            try {
                if (!p.trim().isEmpty()) out.add(Long.parseLong(p.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    /**
     * A view of o: each spec is "key" (same name) or "out=in" (renamed); absent inputs are left
     * out so the app's defaults apply.
     */
    static JsonObject pick(JsonObject o, String... specs) {
        JsonObject out = new JsonObject();
        for (String spec : specs) {
            int eq = spec.indexOf('=');
            String to = eq < 0 ? spec : spec.substring(0, eq);
            String from = eq < 0 ? spec : spec.substring(eq + 1);
            if (o != null && o.has(from)) out.add(to, o.get(from).deepCopy());
        }
        return out;
    }

    /** Copies every field of src into dst, overwriting. */
    static JsonObject merge(JsonObject dst, JsonObject src) {
        if (src != null) for (String k : src.keySet()) dst.add(k, src.get(k).deepCopy());
        return dst;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) return all;
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String pct(long part, long whole) {
        return whole == 0 ? "0%" : (part * 100 / whole) + "%";
    }
}
