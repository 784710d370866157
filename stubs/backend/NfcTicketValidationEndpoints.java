package backend;

import static backend.BackendServer.flag;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The backend stand-in's Payment/DisableTicket, as the background sync (SyncAndTokenWorker through
 * NfcTicketSyncRepository.syncValInfo) reports a validation of an NFC ticket: the ticket with that
 * id (a user's "nfcTickets", keys as NfcTicketModel's) is "disabled" and keeps the request as its
 * "validation". Ticket ids are unique across users.
 */
public final class NfcTicketValidationEndpoints {

    private final BackendServer server;

    NfcTicketValidationEndpoints(BackendServer server) {
        this.server = server;
        server.endpoint("Payment/DisableTicket", "POST", true, this::disableTicket);
    }

    /** DisableTicket {Id, ValidatorNo, HatNo, DisableDateTime, DurakId, Yon, DisableSource} -> the ticket's id. */
    private BackendServer.Reply disableTicket(BackendServer.Call call) {
        JsonObject request = call.json();
        if (!request.has("Id")) {
            return refuse(400, "Id is required");
        }
        int id = request.get("Id").getAsInt();
        synchronized (server.users) {
            JsonObject ticket = find(server, id);
            if (ticket == null) {
                return refuse(404, "Unknown ticket " + id);
            }
            if (flag(ticket, "disabled")) {
                return refuse(409, "The ticket is already disabled");
            }
            ticket.addProperty("disabled", true);
            ticket.add("validation", request.deepCopy());
            return ok(new JsonPrimitive(id));
        }
    }

    private static JsonObject find(BackendServer server, int id) {
        for (JsonElement user : server.users) {
            JsonArray tickets = user.getAsJsonObject().getAsJsonArray("nfcTickets");
            for (JsonElement ticket : tickets == null ? new JsonArray() : tickets) {
                if (ticket.getAsJsonObject().get("id").getAsInt() == id) {
                    return ticket.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A copy of the ticket [id] as the backend holds it (what the device reported), or null. */
    public static JsonObject ticket(BackendServer server, int id) {
        synchronized (server.users) {
            JsonObject ticket = find(server, id);
            return ticket == null ? null : ticket.deepCopy();
        }
    }
}
