package backend;

import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the user logger's log service (com.evsaro.userlogger.data.api.ApiService, at
 * https://logservice.example/CtLogApi/, which can't be had here). The system property
 * {@code logservice.url} points the logger at {@code CtLogApi/} on this server. Each uploaded log
 * (UserActivityLogRequest) is kept in the state (data key "userActivityLogs") under an id of the
 * service's own, which the answer carries.
 */
public final class LogServiceEndpoints {

    private final JsonArray logs;

    LogServiceEndpoints(BackendServer server) {
        if (!server.data.has("userActivityLogs")) {
            server.data.add("userActivityLogs", new JsonArray());
        }
        logs = server.data.getAsJsonArray("userActivityLogs");
        // No bearer token: the logger's interceptor sends only Content-Type and accept.
        server.endpoint("CtLogApi/UserActivityLog", "POST", false, this::userActivityLog);
    }

    /** UserActivityLog {cityNo, clientType, deviceId, line, localDate, ..., versionNo} -> the stored log's id. */
    private BackendServer.Reply userActivityLog(BackendServer.Call call) {
        JsonObject log = call.json();
        synchronized (logs) {
            int id = logs.size() + 1;
            log.addProperty("logId", id);
            logs.add(log);
            return ok(new JsonPrimitive(id));
        }
    }

    /** The logs this server has received, oldest first. */
    public static List<JsonObject> received(BackendServer server) {
        List<JsonObject> copies = new ArrayList<>();
        JsonArray logs = server.data.getAsJsonArray("userActivityLogs");
        synchronized (logs) {
            for (JsonElement log : logs) {
                copies.add(log.getAsJsonObject().deepCopy());
            }
        }
        return copies;
    }
}
