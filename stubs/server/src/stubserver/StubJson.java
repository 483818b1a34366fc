/*
 * Replacement for the app's server (NOT the real back end): small JSON helpers of the stand-in server.
 * Key lookups ignore case, because several request classes of the app are rebuilt by others and only
 * their setter names are known (protocol.md §6).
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
import java.util.Map;

final class StubJson {

    private StubJson() {
    }

    /** The first of the keys present (case-insensitive) with a non-null value, or null. */
    static JsonElement get(JsonObject o, String... keys) {
        if (o == null) {
            return null;
        }
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e == null) {
                for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                    if (en.getKey().equalsIgnoreCase(k)) {
                        e = en.getValue();
                        break;
                    }
                }
            }
            if (e != null && !e.isJsonNull()) {
                return e;
            }
        }
        return null;
    }

    static String str(JsonObject o, String... keys) {
        JsonElement e = get(o, keys);
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String... keys) {
        String s = str(o, keys).trim();
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int in(JsonObject o, String... keys) {
        return (int) num(o, keys);
    }

    static boolean bool(JsonObject o, String... keys) {
        String s = str(o, keys).trim();
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    static JsonArray arr(JsonObject o, String... keys) {
        JsonElement e = get(o, keys);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject ob(JsonObject o, String... keys) {
        JsonElement e = get(o, keys);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The objects of an array, as a live list view of the same JsonObject instances. */
    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonPrimitive()) {
                l.add(e.getAsString());
            }
        }
        return l;
    }

    /** Builds an object from key/value pairs; values are converted by {@link #el(Object)}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) {
                a.add(el(o));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static double r2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** "10" for 10.0, "12.5" for 12.5. */
    static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(r2(v));
    }
}
