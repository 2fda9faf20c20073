/*
 * Turns plain Java values into Gson trees, recursing through collections and maps and falling back
 * to String.valueOf for anything else. Field readers never fail on a missing key: an absent or
 * JSON-null key gives null from s, the given default from i and l, false from b, and an empty
 * object or array from o and a. l rounds decimal text, so "2.6" reads as 3. page slices a list
 * into one page: for example, 25 items with pageNum 3 and pageSize 10 give items 20 to 24 and
 * pages 3.
 */
package com.wellarix.kitchen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop backend: small JSON helpers shared by MallStore and MallDispatcher.
 * Reading is lenient the way the app writes its bodies (numbers as strings, lists as JSON text).
 */
final class Js {

    private Js() {
    }

    /** Builds an object from key/value pairs; values go through {@link #el(Object)}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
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
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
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

    static int i(JsonObject o, String k) {
        return i(o, k, 0);
    }

    static int i(JsonObject o, String k, int def) {
        return (int) l(o, k, def);
    }

    static long l(JsonObject o, String k, long def) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Math.round(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equals(v) || "1".equals(v);
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = has(o, k) ? loose(o.get(k)) : null;
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = has(o, k) ? loose(o.get(k)) : null;
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A string that holds JSON text is parsed; anything else is returned as it is. */
    static JsonElement loose(JsonElement e) {
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String t = e.getAsString().trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    return JsonParser.parseString(t);
                } catch (RuntimeException ignored) {
                    return e;
                }
            }
        }
        return e;
    }

    /** Ids from a JSON array, from its text ("[12, 34]") or from "12,34". */
    static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        JsonElement x = loose(e);
        if (x.isJsonArray()) {
            for (JsonElement y : x.getAsJsonArray()) {
                try {
                    out.add((int) Math.round(y.getAsDouble()));
                } catch (RuntimeException ignored) {
                }
            }
            return out;
        }
        for (String p : x.getAsString().replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (!p.isEmpty()) {
                try {
                    out.add(Integer.parseInt(p));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return out;
    }

    /** Strings from a JSON array, its text, or a comma list; quotes and brackets are dropped. */
    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        JsonElement x = loose(e);
        if (x.isJsonArray()) {
            for (JsonElement y : x.getAsJsonArray()) out.add(y.isJsonPrimitive() ? y.getAsString() : y.toString());
            return out;
        }
        for (String p : x.getAsString().replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** One page of a list: {results, total, pageNum, pageSize, pages}; pageNum starts at 1. */
    static JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        int num = Math.max(1, pageNum);
        int size = pageSize <= 0 ? 10 : pageSize;
        JsonArray res = new JsonArray();
        for (int k = (num - 1) * size; k < all.size() && k < num * size; k++) res.add(all.get(k));
        return obj("results", res, "total", all.size(), "pageNum", num, "pageSize", size,
                "pages", (all.size() + size - 1) / size);
    }
}
