/*
 * Endpoints of the backend stand-in for the PostgREST-style log tables. A POST to
 * /rest/v1/<table> with a JSON object body inserts that object as one row of <table>: the row gets
 * an "id" (its 1-based position) unless it brings one, and the stored row is sent back as a single
 * object. A GET on the same path returns all rows of the table as a JSON array, oldest first, or
 * an empty array for a table nothing was posted to. Rows live in the backend's data object under
 * the table name, so they last as long as the backend and tests can read them with rows().
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

public final class LogTable {
    static final String PREFIX = "/rest/v1/";

    private LogTable() {
    }

    static void register(Backend backend) {
        backend.route("POST " + PREFIX + "*", request -> insert(backend, table(request), request.json()));
        backend.route("GET " + PREFIX + "*", request -> backend.list(table(request)));
    }

    /** The rows posted so far to the given table, oldest first. */
    public static List<JsonObject> rows(Backend backend, String table) {
        return backend.list(table);
    }

    private static String table(Backend.Request request) {
        return request.path.substring(PREFIX.length());
    }

    private static JsonObject insert(Backend backend, String table, JsonObject row) {
        if (!backend.data.has(table)) backend.data.add(table, new JsonArray());
        JsonArray rows = backend.data.getAsJsonArray(table);
        if (!row.has("id")) row.addProperty("id", rows.size() + 1);
        rows.add(row);
        return row;
    }
}
