package backend;

import static backend.BackendServer.flag;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;

/**
 * Stand-in for the backend's ticket endpoints (AppApiService's Qr/* and NfcApiDeclarations'
 * Payment/GetTicket, GetNfcLines, DisableTicket). QR tickets are kept per user ({@code qrTickets}
 * of a user in backend-data.json, with the app's QrTicketModel keys and the order they were sold
 * in); NFC tickets are kept per user ({@code nfcTickets}, with the app's NfcTicketModel keys) and
 * are bound to the device that first fetches them. The ticket types and tariffs on sale are the
 * data's {@code qrTicketTypes} and {@code nfc}.
 */
public final class TicketEndpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final BackendServer server;

    TicketEndpoints(BackendServer server) {
        this.server = server;
        server.endpoint("Qr/GetListUserQr", "POST", true, call -> qrTickets(call, true));
        server.endpoint("Qr/GetListUserUsedQr", "POST", true, call -> qrTickets(call, false));
        server.endpoint("Qr/GetQrTicketTypes", "POST", true, call -> ok(server.data.getAsJsonArray("qrTicketTypes").deepCopy()));
        server.endpoint("Qr/GetQrListByOrderNo", "POST", true, this::qrTicketsByOrder);
        server.endpoint("Qr/SendQrTopic", "POST", true, this::sendQrTopic);
        server.endpoint("Payment/GetTicket", "POST", true, this::nfcTickets);
        server.endpoint("Payment/GetNfcLines", "POST", true, this::nfcLines);
        server.endpoint("Payment/DisableTicket", "POST", true, this::disableTicket);
    }

    /** A user's tickets of one kind; a user the data gives none has an empty list. */
    private static JsonArray tickets(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    /** A copy of the NFC ticket [id] as the backend holds it (what the device reported), or null. */
    public static JsonObject nfcTicket(BackendServer server, int id) {
        for (JsonElement userElement : server.users) {
            JsonObject user = userElement.getAsJsonObject();
            synchronized (user) {
                for (JsonElement element : tickets(user, "nfcTickets")) {
                    if (element.getAsJsonObject().get("id").getAsInt() == id) {
                        return element.getAsJsonObject().deepCopy();
                    }
                }
            }
        }
        return null;
    }

    private static BackendServer.Reply noSession() {
        return refuse(401, "Session not found, please log in again");
    }

    /** A QR ticket is active while it is unused and its ActiveTo has not passed. */
    private static boolean active(JsonObject ticket) {
        String activeTo = string(ticket, "ActiveTo");
        return string(ticket, "TicketUsedDate") == null
                && activeTo != null && LocalDateTime.parse(activeTo, DATE_TIME).isAfter(LocalDateTime.now());
    }

    private static final java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger(8001);

    /**
     * A paid ticket order (PaymentEndpoints): its ticketCount tickets of the request's QR type and
     * region, or of its NFC tariff, join the user's tickets in the form these endpoints list.
     */
    static void issue(BackendServer server, JsonObject user, boolean nfc, JsonObject order) {
        JsonObject request = order.getAsJsonObject("request");
        int count = request.has("ticketCount") ? request.get("ticketCount").getAsInt() : 1;
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < count; i++) {
            int id = NEXT_ID.getAndIncrement();
            JsonObject ticket = new JsonObject();
            if (nfc) {
                for (JsonElement tariff : server.data.getAsJsonObject("nfc").getAsJsonArray("tariffs")) {
                    if (request.has("tariffId") && tariff.getAsJsonObject().get("id").getAsInt() == request.get("tariffId").getAsInt()) {
                        ticket.add("tariffId", tariff.getAsJsonObject().get("id"));
                        ticket.add("tariffName", tariff.getAsJsonObject().get("tariffName"));
                        ticket.add("price", tariff.getAsJsonObject().get("salesPrice"));
                    }
                }
                ticket.addProperty("id", id);
                ticket.addProperty("ticket", "NFC" + id + "-" + string(order, "orderNumber"));
                ticket.addProperty("epochTime", System.currentTimeMillis());
                ticket.addProperty("validityEndDate", DATE_TIME.format(now.plusYears(1)));
                ticket.addProperty("userHash", "u" + user.get("userId").getAsInt());
            } else {
                for (JsonElement type : server.data.getAsJsonArray("qrTicketTypes")) {
                    JsonObject t = type.getAsJsonObject();
                    if (request.has("ticketTypeId") && t.get("TypeId").getAsInt() == request.get("ticketTypeId").getAsInt()
                            && t.get("RegionId").getAsInt() == request.get("ticketRegionId").getAsInt()) {
                        ticket.add("QrCodePrice", t.get("Price"));
                        ticket.addProperty("ActiveTo", DATE_TIME.format(now.plusMinutes(t.get("ValidityTime").getAsInt())));
                        ticket.add("TicketTypeId", t.get("TypeId"));
                        ticket.add("TicketTypeName", t.get("TypeName"));
                        ticket.add("TicketRegionId", t.get("RegionId"));
                        ticket.add("TicketRegionName", t.get("RegionName"));
                    }
                }
                ticket.addProperty("QrTicketId", id);
                ticket.addProperty("QrCode", "QR" + id + "-" + string(order, "orderNumber"));
                ticket.addProperty("ActiveFrom", DATE_TIME.format(now));
                ticket.add("TicketUsedDate", null);
                ticket.addProperty("RouteName", "");
                ticket.addProperty("StationName", "");
                ticket.addProperty("orderNo", string(order, "orderNumber"));
            }
            tickets(user, nfc ? "nfcTickets" : "qrTickets").add(ticket);
        }
    }

    /** The ticket as the app reads it, its ValidStatus (1 active, 0 not) as of now. */
    private static JsonObject qrView(JsonObject ticket) {
        JsonObject view = ticket.deepCopy();
        view.addProperty("ValidStatus", active(ticket) ? 1 : 0);
        view.addProperty("IsLogin", true);
        return view;
    }

    /** Qr/GetListUserQr (active) or Qr/GetListUserUsedQr (used or expired): the session user's tickets. */
    private BackendServer.Reply qrTickets(BackendServer.Call call, boolean wantActive) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return noSession();
        }
        JsonArray result = new JsonArray();
        synchronized (user) {
            for (JsonElement element : tickets(user, "qrTickets")) {
                if (active(element.getAsJsonObject()) == wantActive) {
                    result.add(qrView(element.getAsJsonObject()));
                }
            }
        }
        return ok(result);
    }

    /** Qr/GetQrListByOrderNo {orderNo}: the session user's tickets sold in that order. */
    private BackendServer.Reply qrTicketsByOrder(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return noSession();
        }
        String orderNo = string(call.json(), "orderNo");
        JsonArray result = new JsonArray();
        synchronized (user) {
            for (JsonElement element : tickets(user, "qrTickets")) {
                if (orderNo != null && orderNo.equals(string(element.getAsJsonObject(), "orderNo"))) {
                    result.add(qrView(element.getAsJsonObject()));
                }
            }
        }
        return result.isEmpty() ? refuse(404, "No QR ticket for order " + orderNo) : ok(result);
    }

    /**
     * Qr/SendQrTopic {ValNo, QrCode}: the QR shown to validator ValNo is sent to that validator's
     * topic, which uses the ticket: it is the session user's active ticket, and is used from now.
     */
    private BackendServer.Reply sendQrTopic(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return noSession();
        }
        JsonObject request = call.json();
        String qrCode = string(request, "QrCode");
        int validator = request.has("ValNo") ? request.get("ValNo").getAsInt() : 0;
        synchronized (user) {
            for (JsonElement element : tickets(user, "qrTickets")) {
                JsonObject ticket = element.getAsJsonObject();
                if (qrCode != null && qrCode.equals(string(ticket, "QrCode"))) {
                    if (!active(ticket)) {
                        return refuse(409, "The QR ticket is used or expired");
                    }
                    ticket.addProperty("TicketUsedDate", DATE_TIME.format(LocalDateTime.now()));
                    JsonObject result = new JsonObject();
                    result.addProperty("SendStatus", true);
                    result.addProperty("TopicName", "validator/" + validator);
                    result.addProperty("RouteName", string(ticket, "RouteName"));
                    return ok(result);
                }
            }
        }
        return refuse(404, "Unknown QR code");
    }

    /**
     * Payment/GetTicket {UUID, AndroidId}: the session user's NFC tickets that are not disabled,
     * for this device, and the validators' key (passKey). A ticket not yet on a device is bound to
     * the first one that fetches it.
     */
    private BackendServer.Reply nfcTickets(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return noSession();
        }
        String device = string(call.json(), "UUID");
        if (device == null || device.isEmpty()) {
            return refuse(400, "UUID is required");
        }
        JsonArray tickets = new JsonArray();
        synchronized (user) {
            for (JsonElement element : tickets(user, "nfcTickets")) {
                JsonObject ticket = element.getAsJsonObject();
                if (string(ticket, "device") == null) {
                    ticket.addProperty("device", device);
                }
                if (device.equals(string(ticket, "device")) && !flag(ticket, "disabled")) {
                    tickets.add(ticket.deepCopy());
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("Tickets", tickets);
        result.addProperty("passKey", HexFormat.of().formatHex(VirtualCardEndpoints.VALIDATOR_KEY));
        return ok(result);
    }

    /** Payment/GetNfcLines: the NFC tariffs on sale and, for a session user, their activation. */
    private BackendServer.Reply nfcLines(BackendServer.Call call) {
        JsonObject nfc = server.data.getAsJsonObject("nfc");
        JsonObject user = server.sessionUser(call);
        JsonObject result = new JsonObject();
        if (user != null) {
            int active = 0;
            synchronized (user) {
                for (JsonElement element : tickets(user, "nfcTickets")) {
                    active += flag(element.getAsJsonObject(), "disabled") ? 0 : 1;
                }
            }
            JsonObject activation = new JsonObject();
            activation.addProperty("userId", user.get("userId").getAsInt());
            activation.addProperty("isActivation", true);
            activation.addProperty("activeTicketCount", active);
            activation.add("maxSalesCount", nfc.get("maxSalesCount"));
            activation.add("nfcActivationFee", nfc.get("activationFee"));
            result.add("nfcActivation", activation);
        } else {
            result.add("nfcActivation", null);
        }
        result.add("nfcTariff", nfc.getAsJsonArray("tariffs").deepCopy());
        return ok(result);
    }

    /**
     * Payment/DisableTicket {Id, ValidatorNo, HatNo, DisableDateTime, DurakId, Yon, DisableSource}:
     * a validation of the ticket reported by the device; the ticket is disabled and its id is the
     * Result. Ticket ids are unique across users, so the device needs no session for it.
     */
    private BackendServer.Reply disableTicket(BackendServer.Call call) {
        JsonObject request = call.json();
        if (!request.has("Id")) {
            return refuse(400, "Id is required");
        }
        int id = request.get("Id").getAsInt();
        for (JsonElement userElement : server.users) {
            JsonObject user = userElement.getAsJsonObject();
            synchronized (user) {
                for (JsonElement element : tickets(user, "nfcTickets")) {
                    JsonObject ticket = element.getAsJsonObject();
                    if (ticket.get("id").getAsInt() != id) {
                        continue;
                    }
                    if (flag(ticket, "disabled")) {
                        return refuse(409, "The ticket is already disabled");
                    }
                    ticket.addProperty("disabled", true);
                    ticket.add("validation", request.deepCopy());
                    return ok(new JsonPrimitive(id));
                }
            }
        }
        return refuse(404, "Unknown ticket " + id);
    }
}
