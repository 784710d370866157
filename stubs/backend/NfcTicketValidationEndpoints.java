package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The backend stand-in's Payment/DisableTicket, as the background sync (SyncAndTokenWorker through
 * NfcTicketSyncRepository.syncValInfo) reports a validation of an NFC ticket: the session user's
 * ticket with that id (the user's "nfcTickets", keys as NfcTicketModel's) is no longer active and
 * keeps the validation ("disabled": validator, line, stop, direction, time, source).
 */
public final class NfcTicketValidationEndpoints {

    private final BackendServer server;

    NfcTicketValidationEndpoints(BackendServer server) {
        this.server = server;
        server.endpoint("Payment/DisableTicket", "POST", true, this::disableTicket);
    }

    /** DisableTicket {Id, ValidatorNo, HatNo, DisableDateTime, DurakId, Yon, DisableSource} -> the ticket's id. */
    private BackendServer.Reply disableTicket(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        JsonObject request = call.json();
        if (!request.has("Id")) {
            return refuse(400, "Id is required");
        }
        int id = request.get("Id").getAsInt();
        synchronized (user) {
            JsonObject ticket = find(user, id);
            if (ticket == null) {
                return refuse(404, "Ticket " + id + " not found");
            }
            JsonObject validation = new JsonObject();
            for (String key : new String[] {"ValidatorNo", "HatNo", "DurakId", "Yon", "DisableDateTime", "DisableSource"}) {
                validation.add(key, request.get(key));
            }
            ticket.addProperty("isActive", false);
            ticket.add("disabled", validation);
            return ok(new JsonPrimitive(id));
        }
    }

    private static JsonObject find(JsonObject user, int id) {
        JsonArray tickets = user.has("nfcTickets") ? user.getAsJsonArray("nfcTickets") : new JsonArray();
        for (JsonElement element : tickets) {
            JsonObject ticket = element.getAsJsonObject();
            if (ticket.has("id") && ticket.get("id").getAsInt() == id) {
                return ticket;
            }
        }
        return null;
    }

    /** A copy of the ticket [id] of the user [phone], or null. */
    public static JsonObject ticket(BackendServer server, String phone, int id) {
        JsonObject user = server.findUser(phone);
        synchronized (user) {
            JsonObject ticket = find(user, id);
            return ticket == null ? null : ticket.deepCopy();
        }
    }
}
