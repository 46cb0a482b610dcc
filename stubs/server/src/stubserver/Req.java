/*
 * Stand-in for the app's backend server, which can't be had here: one API request as the handlers
 * see it. The app posts {"pageNumber","pageSize","sign","data"} (SubmitableClass); the fields are
 * read from "data", and the page from data's own page fields when it has them, else the outer ones.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.List;

final class Req {
    final StubServer srv;
    final Store db;
    final String path;
    final JsonObject body;
    final JsonElement data;
    final Headers headers;
    /** The signed-in user, or null on the public endpoints. */
    JsonObject user;

    Req(StubServer srv, String path, JsonObject body, Headers headers) {
        this.srv = srv;
        this.db = srv.store;
        this.path = path;
        this.body = body == null ? new JsonObject() : body;
        this.data = this.body.has("data") ? this.body.get("data") : null;
        this.headers = headers;
    }

    /** The request's data as an object (empty when it sent none). */
    JsonObject d() {
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    String s(String k) {
        return J.s(d(), k);
    }

    Long l(String k) {
        return J.l(d(), k);
    }

    Integer i(String k) {
        return J.i(d(), k);
    }

    boolean has(String k) {
        return J.has(d(), k) && !"".equals(s(k));
    }

    int page() {
        int p = J.i(d(), "pageNumber", J.i(d(), "pageNum", J.i(body, "pageNumber", 1)));
        return Math.max(1, p);
    }

    int size() {
        return J.i(d(), "pageSize", J.i(body, "pageSize", 30));
    }

    <T> List<T> paged(List<T> all) {
        return J.page(all, page(), size());
    }

    long uid() {
        return user == null ? 0 : J.l(user, "id", 0);
    }

    String header(String k) {
        return headers.getFirst(k);
    }

    static ApiError fail(String msg) {
        return new ApiError(500, msg);
    }

    /** A failure reply: the envelope carries code and message. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
