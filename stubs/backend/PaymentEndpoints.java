package backend;

import static backend.BackendServer.flag;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import payments.PaidOrders;

/**
 * The backend stand-in's payment endpoints: the Masterpass session (Payment/MasterpassToken,
 * MasterpassTokenGuest, UnLinkUser), the orders that a payment screen starts and commits
 * (Payment/Start…Order, Payment/Commit…Order), the web payment gateway's transactions
 * (CreateTransaction, CreateTransactionGuest, GetPaymentCodeDefinition) and GreenPay
 * (Payment/GetOperators, Payment/StartTopUpOrder with its GreenPay body, Payment/GetPaymentStatus).
 *
 * <p>Each order is kept in the state (data key "orders") as OPEN, COMMITTED or FAILED. Whether its
 * customer paid is the payment providers' word ({@link PaidOrders}), which only a test gives. A
 * paid order is applied once: on the app's Commit…Order call (Masterpass), on the gateway's code
 * check (GetPaymentCodeDefinition), or when the mobile-money operator reports it (GreenPay). Its
 * effect stays in the state: a top-up raises the card's currentAmount; a visa and a subscription
 * are recorded on the card ("visaPaidUntil", "subscriptions"); tickets join the user's tickets
 * (TicketEndpoints.issue).
 */
final class PaymentEndpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final BackendServer server;
    private final JsonArray orders;
    private final AtomicInteger recIds = new AtomicInteger(1);
    /** Masterpass session tokens handed out, each with its reference number. */
    private final Set<String> masterpassTokens = ConcurrentHashMap.newKeySet();

    PaymentEndpoints(BackendServer server) {
        this.server = server;
        if (!server.data.has("orders")) {
            server.data.add("orders", new JsonArray());
        }
        orders = server.data.getAsJsonArray("orders");
        server.endpoint("Payment/MasterpassToken", "POST", true, call -> masterpassToken(call, false));
        server.endpoint("Payment/MasterpassTokenGuest", "POST", true, call -> masterpassToken(call, true));
        server.endpoint("Payment/UnLinkUser", "POST", true, this::unlinkUser);
        server.endpoint("Payment/StartTopUpOrder", "POST", true, this::startTopUpOrder);
        server.endpoint("Payment/StartTopUpOrderGuest", "POST", true, call -> startOrder(call, "TopUp", false, true));
        server.endpoint("Payment/StartNfcTicketOrder", "POST", true, call -> startOrder(call, "NfcTicket", true, false));
        server.endpoint("Payment/StartQrOrder", "POST", true, call -> startOrder(call, "Qr", true, true));
        server.endpoint("Payment/StartVisaOrder", "POST", true, call -> startOrder(call, "Visa", false, false));
        server.endpoint("Payment/StartVisaOrderGuest", "POST", true, call -> startOrder(call, "Visa", false, true));
        server.endpoint("Payment/StartSubscribeOrder", "POST", true, call -> startOrder(call, "Subscribe", false, true));
        server.endpoint("Payment/CommitTopUpOrder", "POST", true, call -> commitOrder(call, "TopUp"));
        server.endpoint("Payment/CommitNfcTicketOrder", "POST", true, call -> commitOrder(call, "NfcTicket"));
        server.endpoint("Payment/CommitQrOrder", "POST", true, call -> commitOrder(call, "Qr"));
        server.endpoint("Payment/CommitVisaOrder", "POST", true, call -> commitOrder(call, "Visa"));
        server.endpoint("Payment/CommitSubscribeOrder", "POST", true, call -> commitOrder(call, "Subscribe"));
        server.endpoint("CreateTransaction", "POST", true, call -> createTransaction(call, false));
        server.endpoint("CreateTransactionGuest", "POST", true, call -> createTransaction(call, true));
        server.endpoint("GetPaymentCodeDefinition", "POST", true, this::paymentCodeDefinition);
        server.endpoint("Payment/GetOperators", "GET", true, this::operators);
        server.endpoint("Payment/GetPaymentStatus", "GET", true, this::paymentStatus);
        // The mobile-money operator tells the backend of each payment its customer makes.
        PaidOrders.listen(this::operatorPaid);
    }

    // ---- Masterpass session ---------------------------------------------------------------

    /** {msisdn, userId, projectId, clientType} -> {Token, RefNo}; the user's own phone, or a guest's (userId 0). */
    private BackendServer.Reply masterpassToken(BackendServer.Call call, boolean guest) {
        JsonObject request = call.json();
        String msisdn = string(request, "msisdn");
        if (msisdn == null || msisdn.replaceAll("\\D", "").length() < 10) {
            return refuse(400, "A valid phone number is required");
        }
        int userId = request.has("userId") ? request.get("userId").getAsInt() : 0;
        if (guest != (userId == 0)) {
            return refuse(400, guest ? "A guest session has no user" : "A user id is required");
        }
        if (!guest) {
            JsonObject user = server.sessionUser(call);
            if (user == null || user.get("userId").getAsInt() != userId || server.findUser(msisdn) != user) {
                return refuse(401, "The phone number is not the session user's");
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String refNo = "MP" + token.substring(0, 10).toUpperCase(Locale.ROOT);
        masterpassTokens.add(token + "/" + refNo);
        JsonObject result = new JsonObject();
        result.addProperty("Token", token);
        result.addProperty("RefNo", refNo);
        return ok(result);
    }

    /** {ClientId, ClientType, RefNo, Token} -> true once the session of that token is closed. */
    private BackendServer.Reply unlinkUser(BackendServer.Call call) {
        JsonObject request = call.json();
        if (!masterpassTokens.remove(string(request, "Token") + "/" + string(request, "RefNo"))) {
            return refuse(404, "No Masterpass session with that token");
        }
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    // ---- orders ---------------------------------------------------------------------------

    /** Payment/StartTopUpOrder: a Masterpass top-up, or GreenPay's when the body names a GSM operator. */
    private BackendServer.Reply startTopUpOrder(BackendServer.Call call) {
        JsonObject request = call.json();
        if (!request.has("gsmOperator")) {
            return startOrder(call, "TopUp", false, false);
        }
        String operator = string(request, "gsmOperator");
        boolean known = false;
        for (JsonElement element : greenPay().getAsJsonArray("operators")) {
            known |= element.getAsString().equals(operator);
        }
        if (!known) {
            return refuse(400, "Unknown mobile operator " + operator);
        }
        String customer = string(request, "customerNumber");
        if (customer == null || !customer.matches("0\\d{9}")) {
            return refuse(400, "The customer number must be ten digits starting with 0");
        }
        return startOrder(call, "GreenPayTopUp", false, true);
    }

    /**
     * Opens an order of [kind] for the request's card (mifareId) or, for tickets, the session
     * user, and answers {orderNumber, recId[, validityTime]}.
     */
    private BackendServer.Reply startOrder(BackendServer.Call call, String kind, boolean needsUser, boolean validity) {
        JsonObject request = call.json();
        double amount = request.has("amount") ? request.get("amount").getAsDouble() : 0;
        if (amount <= 0) {
            return refuse(400, "The amount must be more than zero");
        }
        JsonObject user = server.sessionUser(call);
        if (needsUser && user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        String mifareId = string(request, "mifareId");
        if (!needsUser && findCard(mifareId) == null) {
            return refuse(404, "Card not found: " + mifareId);
        }
        JsonObject order = newOrder(kind, user, mifareId, amount, request.has("comission") ? request.get("comission").getAsDouble() : 0);
        order.add("request", request);
        JsonObject result = new JsonObject();
        result.addProperty("orderNumber", string(order, "orderNumber"));
        result.addProperty("recId", order.get("recId").getAsInt());
        if (validity) {
            result.addProperty("validityTime", 300);
        }
        return ok(result);
    }

    /**
     * Payment/Commit…Order {orderNumber (orderId for QR), paymentResult, bankResult…}: applies the
     * order when its payment was received, closes it unpaid when the app reports a failed payment.
     */
    private BackendServer.Reply commitOrder(BackendServer.Call call, String kind) {
        JsonObject request = call.json();
        String orderNumber = request.has("orderNumber") ? string(request, "orderNumber") : string(request, "orderId");
        JsonObject order = findOrder(orderNumber);
        if (order == null || !(kind.equals(string(order, "kind")) || "Qr".equals(kind) && "Qr".equals(string(order, "kind"))
                // The app commits a virtual card's sale and top-up as a top-up.
                || "TopUp".equals(kind) && string(order, "kind").startsWith("VirtualCard"))) {
            return refuse(404, "Unknown order " + orderNumber);
        }
        boolean reportedPaid = !request.has("paymentResult") || request.get("paymentResult").getAsBoolean();
        synchronized (orders) {
            String state = string(order, "state");
            if ("COMMITTED".equals(state)) {
                return result(kind, true, "The order is already committed");
            }
            if (!"OPEN".equals(state)) {
                return refuse(409, "The order is closed");
            }
            if (!reportedPaid) {
                order.addProperty("state", "FAILED");
                return result(kind, false, "The order is closed unpaid: " + string(request, "bankResult"));
            }
            if (!PaidOrders.isPaid(orderNumber)) {
                return refuse(402, "No payment was received for order " + orderNumber);
            }
            apply(order);
        }
        return result(kind, true, "Success");
    }

    /** A commit's answer: an NFC ticket's commit reads an object (CommitNfcTicketResult), the others a boolean. */
    private static BackendServer.Reply result(String kind, boolean value, String message) {
        return new BackendServer.Reply(200, BackendServer.envelope(200, message, "NfcTicket".equals(kind) ? new JsonObject() : new com.google.gson.JsonPrimitive(value)));
    }

    // ---- web payment gateway ----------------------------------------------------------------

    /**
     * CreateTransaction (the session user's) or CreateTransactionGuest {amount, commission,
     * createTransactionDetail, transactionType/paymentType…}: opens the order of what the detail
     * pays for and answers the gateway page that takes its payment.
     */
    private BackendServer.Reply createTransaction(BackendServer.Call call, boolean guest) {
        JsonObject request = call.json();
        JsonObject user = guest ? null : server.sessionUser(call);
        if (!guest && user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        if (guest && (!request.has("cityId") || request.get("cityId").getAsInt() != server.city.get("code").getAsInt())) {
            return refuse(400, "Unknown city");
        }
        int amount = request.has("amount") ? request.get("amount").getAsInt() : 0;
        JsonObject detail = request.has("createTransactionDetail") && request.get("createTransactionDetail").isJsonObject()
                ? request.getAsJsonObject("createTransactionDetail") : new JsonObject();
        String kind = null;
        String mifareId = null;
        for (String[] item : new String[][] {{"topUpTransactionModelDto", "TopUp"}, {"VirtualCardTopUpTransactionModelDto", "VirtualCardTopUp"},
                {"SubscribeTransactionModelDto", "Subscribe"}, {"VisaTransactionModelDto", "Visa"},
                {"nfcTransactionModelDto", "NfcTicket"}, {"qrTransactionModelDto", "Qr"}, {"VirtualCardSellTransactionModelDto", "VirtualCard"}}) {
            if (detail.has(item[0]) && detail.get(item[0]).isJsonObject()) {
                kind = item[1];
                JsonObject model = detail.getAsJsonObject(item[0]);
                mifareId = model.has("mifareId") ? string(model, "mifareId") : string(model, "MifareId");
                break;
            }
        }
        if (amount <= 0 || kind == null) {
            return refuse(400, amount <= 0 ? "The amount must be more than zero" : "Nothing to pay for");
        }
        if (("TopUp".equals(kind) || "Subscribe".equals(kind)) && findCard(mifareId) == null) {
            return refuse(404, "Card not found: " + mifareId);
        }
        double commission = request.has("commission") ? request.get("commission").getAsDouble() : 0;
        JsonObject order = newOrder(kind, user, mifareId, amount, commission);
        order.addProperty("gateway", true);
        order.add("request", detail.has("nfcTransactionModelDto") ? detail.get("nfcTransactionModelDto")
                : detail.has("qrTransactionModelDto") ? detail.get("qrTransactionModelDto") : detail);
        String orderNumber = string(order, "orderNumber");
        // The gateway's page for the order, at the address the app reached this server on.
        String page = "http://" + call.header("Host") + "/payment/" + orderNumber;
        server.endpoint("payment/" + orderNumber, "GET", false, c -> ok(gatewayPage(order)));
        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderNumber);
        result.addProperty("referenceNumber", "REF" + order.get("recId").getAsInt());
        result.addProperty("message", "Success");
        result.addProperty("messageCode", "00");
        result.addProperty("isSuccessful", true);
        result.addProperty("paymentUrl", page);
        result.add("responseCode", null);
        result.addProperty("sourceRequestRef", "SRC" + order.get("recId").getAsInt());
        result.addProperty("transactionDate", DATE_TIME.format(LocalDateTime.now()));
        result.addProperty("transactionId", orderNumber);
        return ok(result);
    }

    /** What the gateway's page shows of an order: what is paid and whether it was. */
    private static JsonObject gatewayPage(JsonObject order) {
        JsonObject page = new JsonObject();
        page.addProperty("orderId", string(order, "orderNumber"));
        page.addProperty("amount", order.get("amount").getAsDouble());
        page.addProperty("paid", PaidOrders.isPaid(string(order, "orderNumber")));
        return page;
    }

    /**
     * GetPaymentCodeDefinition {responseCode, sourceRequestRef, orderId}: the gateway's answer for
     * the order its page returned with; a paid order is applied here.
     */
    private BackendServer.Reply paymentCodeDefinition(BackendServer.Call call) {
        JsonObject request = call.json();
        JsonObject order = findOrder(string(request, "orderId"));
        if (order == null || !flag(order, "gateway")) {
            return refuse(404, "Unknown order " + string(request, "orderId"));
        }
        boolean success;
        synchronized (orders) {
            if ("OPEN".equals(string(order, "state")) && PaidOrders.isPaid(string(order, "orderNumber"))) {
                apply(order);
            }
            success = "COMMITTED".equals(string(order, "state"));
        }
        double amount = order.get("amount").getAsDouble();
        double commission = order.get("commission").getAsDouble();
        JsonObject result = new JsonObject();
        result.addProperty("success", String.valueOf(success));
        result.addProperty("messageCode", success ? "00" : "05");
        result.addProperty("userMessage", success ? "Payment received" : "The payment was not completed");
        result.addProperty("paymentMessage", success ? "Payment received" : "The payment was not completed");
        result.addProperty("transactionId", string(order, "orderNumber"));
        result.addProperty("amount", amount);
        result.addProperty("commission", commission);
        result.addProperty("totalAmount", amount + commission);
        return ok(result);
    }

    // ---- GreenPay -----------------------------------------------------------------------------

    private JsonObject greenPay() {
        return server.data.getAsJsonObject("greenPay");
    }

    /** Payment/GetOperators -> [{OperatorName}]. */
    private BackendServer.Reply operators(BackendServer.Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement element : greenPay().getAsJsonArray("operators")) {
            JsonObject operator = new JsonObject();
            operator.addProperty("OperatorName", element.getAsString());
            result.add(operator);
        }
        return ok(result);
    }

    /** Payment/GetPaymentStatus?orderId= -> the GreenPay order's status: PENDING until its customer paid. */
    private BackendServer.Reply paymentStatus(BackendServer.Call call) {
        String query = call.exchange.getRequestURI().getRawQuery();
        String orderId = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("orderId=")) {
                orderId = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        JsonObject order = findOrder(orderId);
        if (order == null || !"GreenPayTopUp".equals(string(order, "kind"))) {
            return refuse(404, "Unknown order " + orderId);
        }
        JsonObject request = order.getAsJsonObject("request");
        String state = string(order, "state");
        JsonObject status = new JsonObject();
        status.addProperty("Status", "COMMITTED".equals(state) ? "SUCCESSFUL" : "OPEN".equals(state) ? "PENDING" : "FAILED");
        JsonObject result = new JsonObject();
        result.addProperty("ExternalID", orderId);
        result.addProperty("CustomerNum", string(request, "customerNumber"));
        result.addProperty("Amount", order.get("amount").getAsDouble());
        result.add("Param", null);
        result.addProperty("DateResponse", DATE_TIME.format(LocalDateTime.now()));
        result.add("TransactionStatus", status);
        result.add("ErrorReason", null);
        result.addProperty("TransactionID", "COMMITTED".equals(state) ? "GP" + order.get("recId").getAsInt() : null);
        return ok(result);
    }

    /** The operator's report of a payment: an open GreenPay order is applied. */
    private void operatorPaid(String orderNumber) {
        JsonObject order = findOrder(orderNumber);
        synchronized (orders) {
            if (order != null && "GreenPayTopUp".equals(string(order, "kind")) && "OPEN".equals(string(order, "state"))) {
                apply(order);
            }
        }
    }

    // ---- state ----------------------------------------------------------------------------------

    private JsonObject newOrder(String kind, JsonObject user, String mifareId, double amount, double commission) {
        JsonObject order = new JsonObject();
        int recId = recIds.getAndIncrement();
        order.addProperty("orderNumber", "ORD" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(Locale.ROOT));
        order.addProperty("recId", recId);
        order.addProperty("kind", kind);
        order.addProperty("userId", user == null ? null : user.get("userId").getAsInt());
        order.addProperty("mifareId", mifareId);
        order.addProperty("amount", amount);
        order.addProperty("commission", commission);
        order.addProperty("state", "OPEN");
        order.addProperty("created", DATE_TIME.format(LocalDateTime.now()));
        synchronized (orders) {
            orders.add(order);
        }
        return order;
    }

    private JsonObject findOrder(String orderNumber) {
        synchronized (orders) {
            for (JsonElement element : orders) {
                if (element.getAsJsonObject().get("orderNumber").getAsString().equals(orderNumber)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The card of the card system that [mifareId] names (its mifare id or printed number, as
     * CardInfo finds it) as {the user holding it, that user's list entry, the card}; the first two
     * are null for a card on no user's list. Null for an unknown card.
     */
    private JsonObject[] findCard(String mifareId) {
        JsonObject card = CardEndpoints.transitCard(server.data.getAsJsonArray("transitCards"), mifareId);
        if (card == null) {
            return null;
        }
        for (JsonElement userElement : server.users) {
            JsonObject entry = CardEndpoints.listed(userElement.getAsJsonObject(), card);
            if (entry != null) {
                return new JsonObject[] {userElement.getAsJsonObject(), entry, card};
            }
        }
        return new JsonObject[] {null, null, card};
    }

    private JsonObject userOf(JsonObject order) {
        JsonElement userId = order.get("userId");
        for (JsonElement element : server.users) {
            if (userId != null && !userId.isJsonNull() && element.getAsJsonObject().get("userId").getAsInt() == userId.getAsInt()) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Applies a paid order's effect and marks it COMMITTED (the caller holds the orders' lock). */
    private void apply(JsonObject order) {
        String kind = string(order, "kind");
        double amount = order.get("amount").getAsDouble();
        JsonObject[] card = findCard(string(order, "mifareId"));
        JsonObject user = card != null && card[0] != null ? card[0] : userOf(order);
        if (card != null && ("TopUp".equals(kind) || "GreenPayTopUp".equals(kind))) {
            CardEndpoints.credit(server, string(card[2], "mifareId"), amount);
        }
        JsonObject record = new JsonObject();
        record.addProperty("orderNumber", string(order, "orderNumber"));
        record.addProperty("amount", amount);
        record.addProperty("date", DATE_TIME.format(LocalDateTime.now()));
        if (user != null) {
            synchronized (user) {
                switch ((card == null || card[1] == null) && !kind.endsWith("Ticket") && !"Qr".equals(kind) && !kind.startsWith("VirtualCard") ? "" : kind) {
                    case "TopUp", "GreenPayTopUp" -> card[1].addProperty("currentAmount", card[1].get("currentAmount").getAsDouble() + amount);
                    case "Visa" -> card[1].addProperty("visaPaidUntil", DATE_TIME.format(LocalDateTime.now().plusYears(1)));
                    case "Subscribe" -> list(card[1], "subscriptions").add(record);
                    case "NfcTicket", "Qr" -> TicketEndpoints.issue(server, user, "NfcTicket".equals(kind), order);
                    case "" -> { }
                    default -> list(user, "virtualCardOrders").add(record);
                }
            }
        }
        order.addProperty("state", "COMMITTED");
    }

    private static JsonArray list(JsonObject owner, String key) {
        if (!owner.has(key)) {
            owner.add(key, new JsonArray());
        }
        return owner.getAsJsonArray(key);
    }
}
