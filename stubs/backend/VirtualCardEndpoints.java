/*
 * Registers its handlers on the given server when constructed, and keeps all card state in the
 * server's shared JSON: orders are only appended here, and the user's card is built or loaded
 * lazily by card(user), which applies each recorded paid order once (marking it "taken") whenever
 * any handler reads the card. One counter supplies order recIds, card-number suffixes and token
 * ids, so these never repeat within one run. Tokens are stored on the card, and pay() spends each
 * one once; a repeated token id gets the same "Recorded" answer without charging again.
 * qrValidation checks the tariff, the token and the balance before it calls pay(), and it reports
 * amounts in cents. Updates lock the user, the card or the orders array.
 */
package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend stand-in's virtual-card endpoints: the card types on sale
 * (VirtualCard/VirtualCardParametersList, VirtualCardParameters, CheckSellingVirtualCardSuitability),
 * the orders that buy a card or top it up (Payment/SellVirtualCardOrder,
 * Payment/StartTopUpVirtualCardOrder), the user's card (CheckUserVirtualCard, CheckBalance,
 * GetVirtualCardTransactions), its one-time tokens (CreateVirtualCardToken) and the payments made
 * with them at validators (InsertPaymentTransaction, InsertPaymentTransactionList) or at a merchant's
 * QR (QrValidation, whose fare is the QR tariff's in the data key "qrTariffs"). The user's card
 * list (UserCardList) lists the virtual card too, as cardKind 10.
 *
 * <p>The orders go into the payment endpoints' orders (data key "orders"), which commit them once
 * paid and then record them on the user's "virtualCardOrders". A recorded sale makes the user's
 * card (user key "virtualCard"), a recorded top-up raises its balance. The card types are the data
 * key "virtualCardTypes".
 */
public final class VirtualCardEndpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter TOKEN_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * The key that the city's validators share with the passes (mutual authentication): the
     * validators and this server hold it, and the server hands it to a logged-in user's device with
     * the card's tokens and the NFC tickets.
     */
    public static final byte[] VALIDATOR_KEY = HexFormat.of().parseHex("5c1e93a07f24d86b31c9e5072ab4f68d");
    /** Tokens handed out by one CreateVirtualCardToken call. */
    private static final int TOKENS = 5;

    private final BackendServer server;
    private final JsonArray types;
    private final AtomicInteger ids = new AtomicInteger(5001);

    VirtualCardEndpoints(BackendServer server) {
        this.server = server;
        types = server.data.getAsJsonArray("virtualCardTypes");
        if (!server.data.has("orders")) {
            server.data.add("orders", new JsonArray());
        }
        server.endpoint("VirtualCard/VirtualCardParametersList", "POST", true, call -> ok(types.deepCopy()));
        server.endpoint("VirtualCard/VirtualCardParameters", "POST", true, call -> ok(types.get(0).deepCopy()));
        server.endpoint("VirtualCard/CheckSellingVirtualCardSuitability", "POST", true, this::suitability);
        server.endpoint("Payment/SellVirtualCardOrder", "POST", true, this::sellOrder);
        server.endpoint("Payment/StartTopUpVirtualCardOrder", "POST", true, this::topUpOrder);
        server.endpoint("VirtualCard/CheckUserVirtualCard", "POST", true, this::userCard);
        server.endpoint("VirtualCard/CheckBalance", "POST", true, this::balance);
        server.endpoint("VirtualCard/GetVirtualCardTransactions", "POST", true, this::transactions);
        server.endpoint("VirtualCard/CreateVirtualCardToken", "POST", true, this::tokens);
        server.endpoint("VirtualCard/InsertPaymentTransaction", "POST", true, this::payment);
        server.endpoint("VirtualCard/InsertPaymentTransactionList", "POST", true, this::payments);
        server.endpoint("VirtualCard/QrValidation", "POST", true, this::qrValidation);
        BackendServer.Handler cards = server.handler("UserCardList");
        server.endpoint("UserCardList", "POST", true, call -> withVirtualCard(call, cards.handle(call)));
    }

    /**
     * Makes the city one that offers the customer's QR (tCustomerPresentedQr) beside the virtual
     * card (tVirtualCard, which the seeded city offers). The seeded city does not offer it, as the
     * QR screen's other page is checked without it; the menus reach the app when the splash syncs
     * them.
     */
    public static void offerInCity(BackendServer server) {
        JsonArray menus = server.application.getAsJsonArray("menus");
        synchronized (menus) {
            for (String code : new String[] {"tCustomerPresentedQr"}) {
                JsonObject menu = new JsonObject();
                menu.addProperty("state", 1);
                menu.addProperty("menu_cd", "MOBILE");
                menu.addProperty("tran_cd", code);
                menu.addProperty("description", "Show QR");
                menu.addProperty("menu", "Show QR");
                menu.addProperty("menu_order", String.valueOf(menus.size() + 1));
                menu.addProperty("menu_main_order", "2");
                menus.add(menu);
            }
        }
    }

    /** Makes the city one that does not offer the virtual card (tVirtualCard), for the screens' forms without it. */
    public static void withdrawFromCity(BackendServer server) {
        JsonArray menus = server.application.getAsJsonArray("menus");
        synchronized (menus) {
            for (int i = menus.size() - 1; i >= 0; i--) {
                if ("tVirtualCard".equals(menus.get(i).getAsJsonObject().get("tran_cd").getAsString())) {
                    menus.remove(i);
                }
            }
        }
    }

    /** The user's card list (CardEndpoints' UserCardList) with the virtual card first, as cardKind 10. */
    private BackendServer.Reply withVirtualCard(BackendServer.Call call, BackendServer.Reply reply) {
        JsonObject card = ownCard(call, null);
        JsonElement list = reply.body().getAsJsonObject().get("Result");
        if (card == null || list == null || !list.isJsonArray()) {
            return reply;
        }
        JsonObject entry = new JsonObject();
        synchronized (card) {
            JsonObject type = type(card.get("cardTypeId").getAsInt());
            entry.addProperty("mifareId", string(card, "mifareId"));
            entry.addProperty("cardKind", 10);
            entry.addProperty("kartTuruAdi", type == null ? null : string(type, "Title"));
            entry.addProperty("cardTypeId", card.get("cardTypeId").getAsInt());
            entry.addProperty("currentAmount", card.get("balance").getAsDouble());
            entry.addProperty("isDefault", false);
        }
        JsonArray cards = new JsonArray();
        cards.add(entry);
        cards.addAll(list.getAsJsonArray());
        return ok(cards);
    }

    // ---- sale -----------------------------------------------------------------------------------

    private JsonObject type(int cardType) {
        for (JsonElement element : types) {
            if (element.getAsJsonObject().get("CardType").getAsInt() == cardType) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** {cardTypeId} -> whether the session user may buy that card: a known type, and no card yet. */
    private BackendServer.Reply suitability(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        JsonObject request = call.json();
        if (!request.has("cardTypeId") || type(request.get("cardTypeId").getAsInt()) == null) {
            return refuse(404, "Unknown virtual card type");
        }
        return ok(new JsonPrimitive(card(user) == null));
    }

    /** {mpMacroMerchantId, kartTipiId} -> {orderNumber, recId}: an order for the card type's price and extra amount. */
    private BackendServer.Reply sellOrder(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        JsonObject request = call.json();
        JsonObject type = request.has("kartTipiId") ? type(request.get("kartTipiId").getAsInt()) : null;
        if (type == null) {
            return refuse(404, "Unknown virtual card type");
        }
        if (card(user) != null) {
            return refuse(409, "You already have a virtual card");
        }
        return order(user, "VirtualCard", null, type.get("Amount").getAsDouble() + type.get("ExtraAmount").getAsDouble(), 0, request);
    }

    /** {mifareId, amount, comission, mpMacroMerchantId} -> {orderNumber, recId}: a top-up of the user's own card. */
    private BackendServer.Reply topUpOrder(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        JsonObject request = call.json();
        JsonObject card = card(user);
        if (card == null || !string(card, "mifareId").equals(string(request, "mifareId"))) {
            return refuse(404, "Virtual card not found: " + string(request, "mifareId"));
        }
        double amount = request.has("amount") ? request.get("amount").getAsDouble() : 0;
        if (amount <= 0) {
            return refuse(400, "The amount must be more than zero");
        }
        return order(user, "VirtualCardTopUp", string(card, "mifareId"), amount,
                request.has("comission") ? request.get("comission").getAsDouble() : 0, request);
    }

    /** An open order in the payment endpoints' orders, in their form. */
    private BackendServer.Reply order(JsonObject user, String kind, String mifareId, double amount, double commission, JsonObject request) {
        JsonObject order = new JsonObject();
        int recId = ids.getAndIncrement();
        order.addProperty("orderNumber", "ORD" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(Locale.ROOT));
        order.addProperty("recId", recId);
        order.addProperty("kind", kind);
        order.addProperty("userId", user.get("userId").getAsInt());
        order.addProperty("mifareId", mifareId);
        order.addProperty("amount", amount);
        order.addProperty("commission", commission);
        order.addProperty("state", "OPEN");
        order.addProperty("created", DATE_TIME.format(LocalDateTime.now()));
        order.add("request", request);
        JsonArray orders = server.data.getAsJsonArray("orders");
        synchronized (orders) {
            orders.add(order);
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderNumber", string(order, "orderNumber"));
        result.addProperty("recId", recId);
        return ok(result);
    }

    // ---- the user's card --------------------------------------------------------------------------

    /**
     * The user's card after the paid orders recorded on "virtualCardOrders" (a sale makes it, a
     * top-up loads it), each taken once; null when the user has none.
     */
    private JsonObject card(JsonObject user) {
        synchronized (user) {
            JsonArray records = user.has("virtualCardOrders") ? user.getAsJsonArray("virtualCardOrders") : new JsonArray();
            for (JsonElement element : records) {
                JsonObject record = element.getAsJsonObject();
                JsonObject order = findOrder(string(record, "orderNumber"));
                if (record.has("taken") || order == null) {
                    continue;
                }
                record.addProperty("taken", true);
                if ("VirtualCard".equals(string(order, "kind")) && !user.has("virtualCard")) {
                    JsonObject type = type(cardType(order.getAsJsonObject("request")));
                    JsonObject card = new JsonObject();
                    card.addProperty("mifareId", "VC" + user.get("userId").getAsInt() + String.format(Locale.ROOT, "%08d", ids.getAndIncrement()));
                    card.addProperty("cardTypeId", type.get("CardType").getAsInt());
                    card.addProperty("balance", 0.0);
                    card.addProperty("cardCounter", 0);
                    card.addProperty("loadCounter", 0);
                    card.addProperty("paymentCounter", 0);
                    card.add("loads", new JsonArray());
                    card.add("payments", new JsonArray());
                    card.add("tokens", new JsonArray());
                    user.add("virtualCard", card);
                    load(card, type.get("ExtraAmount").getAsDouble(), string(record, "date"));
                } else if ("VirtualCardTopUp".equals(string(order, "kind")) && user.has("virtualCard")) {
                    load(user.getAsJsonObject("virtualCard"), record.get("amount").getAsDouble(), string(record, "date"));
                }
            }
            return user.has("virtualCard") ? user.getAsJsonObject("virtualCard") : null;
        }
    }

    /** The card type that a sale's request names: kartTipiId (Masterpass) or the gateway's sale model. */
    private static int cardType(JsonObject request) {
        if (request.has("kartTipiId")) {
            return request.get("kartTipiId").getAsInt();
        }
        return request.getAsJsonObject("VirtualCardSellTransactionModelDto").get("CardType").getAsInt();
    }

    private static void load(JsonObject card, double amount, String date) {
        if (amount <= 0) {
            return;
        }
        card.addProperty("balance", card.get("balance").getAsDouble() + amount);
        card.addProperty("loadCounter", card.get("loadCounter").getAsInt() + 1);
        card.addProperty("cardCounter", card.get("cardCounter").getAsInt() + 1);
        JsonObject load = new JsonObject();
        load.addProperty("Amount", amount);
        load.addProperty("TransactionDate", date);
        card.getAsJsonArray("loads").add(load);
    }

    private JsonObject findOrder(String orderNumber) {
        JsonArray orders = server.data.getAsJsonArray("orders");
        synchronized (orders) {
            for (JsonElement element : orders) {
                if (element.getAsJsonObject().get("orderNumber").getAsString().equals(orderNumber)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** -> {IsHaveStatus, VirtualCard {MifareId, null without a card}, IsEligibleSellCard, EligibleSellCard}. */
    private BackendServer.Reply userCard(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        JsonObject card = card(user);
        JsonObject result = new JsonObject();
        result.addProperty("IsHaveStatus", card != null);
        JsonObject virtualCard = new JsonObject();
        virtualCard.addProperty("MifareId", card == null ? null : string(card, "mifareId"));
        result.add("VirtualCard", virtualCard);
        boolean identity = BackendServer.flag(user, "isIdentityApproved");
        boolean phone = BackendServer.flag(user, "isPhoneApproved");
        result.addProperty("IsEligibleSellCard", card == null && identity && phone);
        JsonObject eligible = new JsonObject();
        eligible.addProperty("IsIdentityApproved", identity);
        eligible.add("IdentityApprovedModel", null);
        eligible.addProperty("IsPhoneApproved", phone);
        eligible.add("PhoneApprovedModel", null);
        result.add("EligibleSellCard", eligible);
        return ok(result);
    }

    /** The session user's card, when [mifareId] names it. */
    private JsonObject ownCard(BackendServer.Call call, String mifareId) {
        JsonObject user = server.sessionUser(call);
        JsonObject card = user == null ? null : card(user);
        return card != null && (mifareId == null || string(card, "mifareId").equals(mifareId)) ? card : null;
    }

    /** {balance, cardCounter, paymentCounter, loadCounter, cardTypeId, uuid} -> the server's balance and counters of the card. */
    private BackendServer.Reply balance(BackendServer.Call call) {
        JsonObject card = ownCard(call, string(call.json(), "uuid"));
        if (card == null) {
            return refuse(404, "Virtual card not found");
        }
        JsonObject result = new JsonObject();
        synchronized (card) {
            result.addProperty("virtualCardId", string(card, "mifareId"));
            result.addProperty("cardTypeId", card.get("cardTypeId").getAsInt());
            result.addProperty("cardBalance", card.get("balance").getAsDouble());
            result.addProperty("cardCounter", card.get("cardCounter").getAsInt());
            result.addProperty("paymentCounter", card.get("paymentCounter").getAsInt());
            result.addProperty("loadCounter", card.get("loadCounter").getAsInt());
        }
        return ok(result);
    }

    /** -> {UserId, MifareId, LoadTransactions, PaymentTransactions}. */
    private BackendServer.Reply transactions(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        JsonObject card = ownCard(call, null);
        if (card == null) {
            return refuse(404, "Virtual card not found");
        }
        JsonObject result = new JsonObject();
        synchronized (card) {
            result.addProperty("UserId", user.get("userId").getAsInt());
            result.addProperty("MifareId", string(card, "mifareId"));
            result.add("LoadTransactions", card.getAsJsonArray("loads").deepCopy());
            result.add("PaymentTransactions", card.getAsJsonArray("payments").deepCopy());
        }
        return ok(result);
    }

    // ---- tokens and payments -------------------------------------------------------------------------

    /** {uuid (the device's NFC guid)} -> {virtualCardId, cardTypeId, virtualCardTokens, passKey}: new tokens valid for a day. */
    private BackendServer.Reply tokens(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        JsonObject card = ownCard(call, null);
        if (card == null) {
            return refuse(404, "Virtual card not found");
        }
        String device = string(call.json(), "uuid");
        JsonArray tokens = new JsonArray();
        synchronized (card) {
            for (int i = 0; i < TOKENS; i++) {
                int id = ids.getAndIncrement();
                String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", id);
                entry.addProperty("token", token);
                entry.addProperty("epochTime", System.currentTimeMillis() / 1000);
                entry.addProperty("validityEndDate", TOKEN_DATE.format(LocalDateTime.now().plusDays(1)));
                entry.addProperty("userHash", sha256(user.get("userId").getAsInt() + "," + device));
                entry.addProperty("qrValue", string(card, "mifareId") + ":" + id + ":" + token);
                card.getAsJsonArray("tokens").add(entry);
                tokens.add(entry.deepCopy());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("virtualCardId", string(card, "mifareId"));
        result.addProperty("cardTypeId", card.get("cardTypeId").getAsInt());
        result.add("virtualCardTokens", tokens);
        result.addProperty("passKey", HexFormat.of().formatHex(VALIDATOR_KEY));
        return ok(result);
    }

    private static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One payment {Id (the token used), Amount, BusLineId, StationId, ...}: recorded once per token; null when refused. */
    private JsonObject pay(JsonObject card, JsonObject request) {
        int tokenId = request.has("Id") ? request.get("Id").getAsInt() : 0;
        synchronized (card) {
            JsonObject token = null;
            for (JsonElement element : card.getAsJsonArray("tokens")) {
                if (element.getAsJsonObject().get("id").getAsInt() == tokenId) {
                    token = element.getAsJsonObject();
                }
            }
            if (token == null) {
                return null;
            }
            if (!token.has("used")) {
                double amount = request.get("Amount").getAsDouble();
                token.addProperty("used", true);
                card.addProperty("balance", card.get("balance").getAsDouble() - amount);
                card.addProperty("paymentCounter", card.get("paymentCounter").getAsInt() + 1);
                card.addProperty("cardCounter", card.get("cardCounter").getAsInt() + 1);
                JsonObject payment = new JsonObject();
                payment.addProperty("Id", card.getAsJsonArray("payments").size() + 1);
                payment.addProperty("TokenId", tokenId);
                payment.addProperty("Amount", amount);
                payment.addProperty("CardAmount", card.get("balance").getAsDouble());
                for (String key : new String[] {"TripCount", "SeqNumber", "BusLineId", "StationId", "TransferCount"}) {
                    payment.addProperty(key, request.has(key) ? request.get(key).getAsInt() : 0);
                }
                payment.addProperty("CardCounter", card.get("cardCounter").getAsInt());
                payment.addProperty("PaymentCounter", card.get("paymentCounter").getAsInt());
                payment.addProperty("LoadCounter", card.get("loadCounter").getAsInt());
                payment.addProperty("InsertDate", DATE_TIME.format(LocalDateTime.now()));
                payment.addProperty("TransactionDate", DATE_TIME.format(LocalDateTime.now()));
                payment.addProperty("VirtualCardType", card.get("cardTypeId").getAsInt());
                payment.addProperty("shortLineName", lineName(payment.get("BusLineId").getAsInt()));
                card.getAsJsonArray("payments").add(payment);
            }
            JsonObject result = new JsonObject();
            result.addProperty("DisableTicketId", tokenId);
            result.addProperty("Definition", "Recorded");
            return result;
        }
    }

    /**
     * {Header, Content {QR {TariffId, StatId, TermId...}, VirtualCard {MifareId, TokenId...}}} ->
     * {Header, Content}: the tariff's fare is paid from the card with the token, in cents; a
     * refusal has ResultType 0 and says why in ResultMessage.
     */
    private BackendServer.Reply qrValidation(BackendServer.Call call) {
        JsonObject request = call.json();
        JsonObject content = request.getAsJsonObject("Content");
        JsonObject qr = content.getAsJsonObject("QR");
        JsonObject sent = content.getAsJsonObject("VirtualCard");
        JsonObject card = ownCard(call, string(sent, "MifareId"));
        if (card == null) {
            return refuse(404, "Virtual card not found");
        }
        Double fare = null;
        for (JsonElement element : server.data.getAsJsonArray("qrTariffs")) {
            if (element.getAsJsonObject().get("TariffId").getAsInt() == qr.get("TariffId").getAsInt()) {
                fare = element.getAsJsonObject().get("Amount").getAsDouble();
            }
        }
        int tokenId = sent.get("TokenId").getAsInt();
        String refusal = null;
        JsonObject payment = new JsonObject();
        synchronized (card) {
            JsonObject token = null;
            for (JsonElement element : card.getAsJsonArray("tokens")) {
                if (element.getAsJsonObject().get("id").getAsInt() == tokenId) {
                    token = element.getAsJsonObject();
                }
            }
            if (fare == null) {
                refusal = "Unknown QR tariff";
            } else if (token == null || token.has("used")) {
                refusal = "The token is not valid";
            } else if (card.get("balance").getAsDouble() < fare) {
                refusal = "Insufficient balance";
            } else {
                payment.addProperty("Id", tokenId);
                payment.addProperty("Amount", fare);
                payment.addProperty("StationId", qr.get("StatId").getAsInt());
                payment.addProperty("BusLineId", qr.get("RouteId").getAsInt());
                pay(card, payment);
            }
        }
        JsonObject result = new JsonObject();
        result.add("Header", request.get("Header"));
        JsonObject answer = new JsonObject();
        answer.addProperty("VTokenId", tokenId);
        answer.addProperty("MifareId", string(card, "mifareId"));
        answer.addProperty("Amount", refusal == null ? Math.round(fare * 100) : 0);
        answer.addProperty("CardBalance", Math.round(card.get("balance").getAsDouble() * 100));
        answer.addProperty("CardCounter", card.get("cardCounter").getAsInt());
        answer.addProperty("CardType", card.get("cardTypeId").getAsInt());
        answer.addProperty("MAC", "");
        answer.addProperty("ResultType", refusal == null ? 1 : 0);
        answer.addProperty("ResultMessage", refusal == null ? "Success" : refusal);
        answer.addProperty("TransferFlag", 0);
        answer.addProperty("TripCount", 1);
        answer.addProperty("TransferCount", 0);
        result.add("Content", answer);
        return new BackendServer.Reply(200, BackendServer.envelope(200, refusal == null ? "Success" : refusal, result));
    }

    /** The short name of the seeded route [routeId], or its number. */
    private String lineName(int routeId) {
        for (JsonElement element : server.routes) {
            JsonObject route = element.getAsJsonObject();
            if (route.has("hatNo") && route.get("hatNo").getAsInt() == routeId) {
                return string(route, "kod");
            }
        }
        return String.valueOf(routeId);
    }

    private BackendServer.Reply payment(BackendServer.Call call) {
        JsonObject card = ownCard(call, null);
        JsonObject result = card == null ? null : pay(card, call.json());
        return result == null ? refuse(404, "Unknown virtual card token") : ok(result);
    }

    /** {DisableTokenRequest: [...]} -> {Transactions: [...]}, the recorded ones. */
    private BackendServer.Reply payments(BackendServer.Call call) {
        JsonObject card = ownCard(call, null);
        if (card == null) {
            return refuse(404, "Virtual card not found");
        }
        JsonArray recorded = new JsonArray();
        JsonElement list = call.json().get("DisableTokenRequest");
        for (JsonElement element : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject result = pay(card, element.getAsJsonObject());
            if (result != null) {
                recorded.add(result);
            }
        }
        JsonObject result = new JsonObject();
        result.add("Transactions", recorded);
        return ok(result);
    }
}
