package com.wellarix.kitchen.server;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import static com.wellarix.kitchen.server.Js.obj;

/**
 * Stand-in for Qiniu's cloud storage, the upload host of the app's photos (avatar, after-sale
 * photos, store photo): its form upload, a multipart POST of token, key and file to the host's
 * root (system property qiniu.up.host of the Qiniu SDK stand-in). It takes only a token that
 * {@link MallDispatcher} issued at others/upload_token (else 401 with an error JSON, as Qiniu
 * answers), keeps the bytes under the key in {@link MallStore#upload(String)} and answers
 * {"key", "hash"}, the hash being the bytes' SHA-1.
 */
final class Storage {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");

    private Storage() {
    }

    /** A form upload: a multipart POST to the root. */
    static boolean isUpload(RecordedRequest raw) {
        String type = raw.getHeader("Content-Type");
        return "POST".equals(raw.getMethod()) && "/".equals(raw.getRequestUrl().encodedPath())
                && type != null && type.startsWith("multipart/form-data");
    }

    static MockResponse upload(RecordedRequest raw, MallStore store) {
        Map<String, ByteString> form = parts(raw);
        ByteString token = form.get("token"), file = form.get("file"), key = form.get("key");
        if (token == null || token.size() == 0) return answer(401, obj("error", "token not specified"));
        if (!store.uploadTokens.contains(token.utf8())) return answer(401, obj("error", "bad token"));
        if (file == null || key == null) return answer(400, obj("error", "file or key not specified"));
        store.uploads.put(key.utf8(), file.toByteArray());
        return answer(200, obj("key", key.utf8(), "hash", file.sha1().hex()));
    }

    /** The form fields by name (a field sent twice keeps the first). */
    private static Map<String, ByteString> parts(RecordedRequest raw) {
        Map<String, ByteString> out = new HashMap<>();
        Matcher b = BOUNDARY.matcher(raw.getHeader("Content-Type"));
        if (!b.find()) return out;
        ByteString body = raw.getBody().readByteString();
        ByteString delimiter = ByteString.encodeUtf8("\r\n--" + b.group(1));
        ByteString headEnd = ByteString.encodeUtf8("\r\n\r\n");
        // the first delimiter has no CRLF before it
        int at = body.indexOf(delimiter.substring(2));
        int from = at < 0 ? -1 : at + delimiter.size() - 2;
        while (from >= 0 && !body.rangeEquals(from, ByteString.encodeUtf8("--"), 0, 2)) {
            int head = body.indexOf(headEnd, from);
            int next = head < 0 ? -1 : body.indexOf(delimiter, head + headEnd.size());
            if (next < 0) break;
            Matcher n = NAME.matcher(body.substring(from, head).utf8());
            if (n.find() && !out.containsKey(n.group(1))) out.put(n.group(1), body.substring(head + headEnd.size(), next));
            from = next + delimiter.size();
        }
        return out;
    }

    private static MockResponse answer(int status, Object json) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(json.toString());
    }
}
