package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static backend.BackendServer.envelope;
import static backend.BackendServer.flag;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;

/**
 * The backend stand-in's transit-card endpoints (part of BackendServer, the stand-in for the app's
 * backend): card query, the user's cards (add, rename, remove, list), a card's transactions, its
 * visa and subscription checks and the low-balance notifiers.
 *
 * <p>State, from the data file: {@code transitCards} holds every card the card system knows (its
 * {@code info} in the CardInfo reply's own keys, with the balance; its {@code transactions}; its
 * {@code visa} and {@code subscription} offers, or null); each user's {@code cards} is that user's
 * list (alias, default flag); {@code balanceNotifiers} holds the notifiers set, one per card and
 * messaging token. Changes stay in memory for the server's run.
 *
 * <p>AddUserCard {mifareId, alias, isDefault} does all three list changes, as the app uses it: a
 * card not on the user's list is added (ADDED); one on the list gets the new alias (UPDATED); an
 * empty alias takes it off the list (REMOVED). The card is named by its mifare id or by the number
 * printed on it.
 */
final class CardEndpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final BackendServer server;
    private final JsonArray transitCards;
    private final JsonArray notifiers;
    private int lastRefNo;

    CardEndpoints(BackendServer server) {
        this.server = server;
        transitCards = server.data.getAsJsonArray("transitCards");
        notifiers = server.data.getAsJsonArray("balanceNotifiers");
        for (JsonElement element : notifiers) {
            lastRefNo = Math.max(lastRefNo, element.getAsJsonObject().get("refNo").getAsInt());
        }
        server.endpoint("CardInfo", "POST", true, this::cardInfo);
        server.endpoint("UserCardList", "POST", true, this::userCardList);
        server.endpoint("UserCardInfoDetails", "POST", true, this::userCardInfoDetails);
        server.endpoint("AddUserCard", "POST", true, this::addUserCard);
        server.endpoint("UserCardTransactionList", "POST", true, this::transactions);
        server.endpoint("Visa/CheckVisaByCardNo", "POST", true, this::checkVisa);
        server.endpoint("Subscribe/CheckSubscribeByCardNo", "POST", true, this::checkSubscription);
        server.endpoint("InitiateBalanceNotifier", "POST", true, this::initiateNotifier);
        server.endpoint("CheckBalanceNotifier", "POST", true, this::checkNotifier);
    }

    /** The card the system knows under this mifare id or printed number; null for none. */
    private JsonObject transitCard(String id) {
        return transitCard(transitCards, id);
    }

    /** The card of [transitCards] under this mifare id or printed number (CardInfo's lookup); null for none. */
    static JsonObject transitCard(JsonArray transitCards, String id) {
        String key = id == null ? "" : id.trim();
        for (JsonElement element : transitCards) {
            JsonObject card = element.getAsJsonObject();
            if (key.equalsIgnoreCase(string(card, "mifareId")) || key.equals(string(card.getAsJsonObject("info"), "CardNumber"))) {
                return card;
            }
        }
        return null;
    }

    /** Credits a paid top-up to the card as the card system knows it (the balance CardInfo and UserCardList show). */
    static void credit(BackendServer server, String mifareId, double amount) {
        for (JsonElement element : server.data.getAsJsonArray("transitCards")) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            if (mifareId.equalsIgnoreCase(string(element.getAsJsonObject(), "mifareId"))) {
                info.addProperty("Balance", info.get("Balance").getAsDouble() + amount);
            }
        }
    }

    /** The user's list entry for the transit card; null when it is not on the list. */
    static JsonObject listed(JsonObject user, JsonObject card) {
        for (JsonElement element : user.getAsJsonArray("cards")) {
            if (string(card, "mifareId").equalsIgnoreCase(string(element.getAsJsonObject(), "mifareId"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private static BackendServer.Reply notFound() {
        return new BackendServer.Reply(404, envelope(404, "No card with this number", null));
    }

    private static BackendServer.Reply noSession() {
        return refuse(401, "Session not found, please log in again");
    }

    /** CardInfo {QueryParam} -> [the card's info]; an unknown card is HTTP 404. */
    private synchronized BackendServer.Reply cardInfo(BackendServer.Call call) {
        JsonObject card = transitCard(string(call.json(), "QueryParam"));
        if (card == null) {
            return notFound();
        }
        JsonArray result = new JsonArray();
        result.add(card.getAsJsonObject("info").deepCopy());
        return ok(result);
    }

    /** UserCardList -> the session user's cards, with the balances the card system holds. */
    private synchronized BackendServer.Reply userCardList(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return noSession();
        }
        JsonArray cards = user.getAsJsonArray("cards").deepCopy();
        for (JsonElement element : cards) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject card = transitCard(string(entry, "mifareId"));
            if (card != null) {
                JsonObject info = card.getAsJsonObject("info");
                entry.add("currentAmount", info.get("Balance"));
                entry.add("waitingAmount", info.get("WaitingAmount"));
            }
        }
        return ok(cards);
    }

    /** UserCardInfoDetails -> {cards: the session user's cards as card details}. */
    private synchronized BackendServer.Reply userCardInfoDetails(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return noSession();
        }
        JsonArray details = new JsonArray();
        for (JsonElement element : ((JsonArray) userCardList(call).body().getAsJsonObject().get("Result"))) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.add("mifareId", entry.get("mifareId"));
            detail.add("name", entry.get("alias"));
            detail.add("cardType", entry.get("cardType"));
            detail.add("currentAmount", entry.get("currentAmount"));
            detail.add("registrationDate", entry.get("registrationDate"));
            detail.add("expireDate", entry.get("expireDate"));
            detail.add("waitingAmount", entry.get("waitingAmount"));
            detail.add("waitingAmountDate", entry.get("waitingAmountDate"));
            detail.add("topUpEligibility", entry.get("eligibility"));
            details.add(detail);
        }
        JsonObject result = new JsonObject();
        result.add("cards", details);
        return ok(result);
    }

    /** AddUserCard {mifareId, alias, isDefault} -> [{Status, Message}]: adds, renames or removes. */
    private synchronized BackendServer.Reply addUserCard(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return noSession();
        }
        JsonObject request = call.json();
        JsonObject card = transitCard(string(request, "mifareId"));
        if (card == null) {
            return refuse(404, "No card with this number");
        }
        String alias = string(request, "alias") == null ? "" : string(request, "alias").trim();
        JsonArray list = user.getAsJsonArray("cards");
        JsonObject entry = listed(user, card);
        String status;
        String message;
        if (alias.isEmpty()) {
            if (entry == null) {
                return refuse(400, "The card needs a name");
            }
            list.remove(entry);
            status = "REMOVED";
            message = "The card was removed from your cards";
        } else if (entry != null) {
            entry.addProperty("alias", alias);
            status = "UPDATED";
            message = "The card is now named " + alias;
        } else {
            JsonObject info = card.getAsJsonObject("info");
            entry = new JsonObject();
            entry.addProperty("alias", alias);
            entry.addProperty("mifareId", string(card, "mifareId"));
            entry.addProperty("cardKind", 1);
            entry.add("kartTuruAdi", info.get("CardTypeName"));
            entry.addProperty("name", (nonNull(string(info, "OwnerName")) + " " + nonNull(string(info, "OwnerSurname"))).trim());
            entry.add("cardType", info.get("CardType"));
            entry.add("currentAmount", info.get("Balance"));
            entry.addProperty("registrationDate", DATE_TIME.format(LocalDateTime.now()));
            entry.add("expireDate", card.get("expireDate"));
            entry.add("waitingAmount", info.get("WaitingAmount"));
            entry.addProperty("eligibility", true);
            entry.add("waitingAmountDate", JsonNull.INSTANCE);
            entry.add("cardTypeId", info.get("CardTypeId"));
            entry.addProperty("isDefault", list.isEmpty());
            list.add(entry);
            status = "ADDED";
            message = "The card was added to your cards";
        }
        if (entry != null && flag(request, "isDefault") && !"REMOVED".equals(status)) {
            for (JsonElement element : list) {
                element.getAsJsonObject().addProperty("isDefault", element == entry);
            }
        }
        JsonObject outcome = new JsonObject();
        outcome.addProperty("Status", status);
        outcome.addProperty("Message", message);
        JsonArray result = new JsonArray();
        result.add(outcome);
        return ok(result);
    }

    /** UserCardTransactionList {MifareId} -> the transactions of a card on the user's list. */
    private synchronized BackendServer.Reply transactions(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return noSession();
        }
        JsonObject card = transitCard(string(call.json(), "MifareId"));
        if (card == null || listed(user, card) == null) {
            return refuse(404, "No card with this number on your cards");
        }
        return ok(card.getAsJsonArray("transactions").deepCopy());
    }

    /** Visa/CheckVisaByCardNo {mifareId} -> {isVisa, VisaDetails}: the card's visa (reduced-fare renewal) offer. */
    private synchronized BackendServer.Reply checkVisa(BackendServer.Call call) {
        JsonObject card = transitCard(string(call.json(), "mifareId"));
        if (card == null) {
            return refuse(404, "No card with this number");
        }
        JsonElement visa = card.get("visa");
        JsonObject result = new JsonObject();
        result.addProperty("isVisa", visa != null && !visa.isJsonNull());
        result.add("VisaDetails", visa == null ? JsonNull.INSTANCE : visa.deepCopy());
        return ok(result);
    }

    /** Subscribe/CheckSubscribeByCardNo {mifareId, channel} -> the card's subscription offer. */
    private synchronized BackendServer.Reply checkSubscription(BackendServer.Call call) {
        JsonObject card = transitCard(string(call.json(), "mifareId"));
        if (card == null) {
            return refuse(404, "No card with this number");
        }
        JsonElement subscription = card.get("subscription");
        if (subscription == null || subscription.isJsonNull()) {
            return refuse(400, "No subscription can be loaded on this card type");
        }
        return ok(subscription.deepCopy());
    }

    private JsonObject notifier(String mifareId, String token) {
        for (JsonElement element : notifiers) {
            JsonObject notifier = element.getAsJsonObject();
            if (mifareId.equalsIgnoreCase(string(notifier, "mifareId")) && token.equals(string(notifier, "firebaseToken"))) {
                return notifier;
            }
        }
        return null;
    }

    /**
     * InitiateBalanceNotifier {refNo, mifareId, firebaseToken, balanceLimit, actionType, ...} ->
     * {refNo}. actionType 1 sets the card's notifier for this messaging token, 2 removes it; with
     * none, it is set when the card has none for the token and removed when it has one.
     */
    private synchronized BackendServer.Reply initiateNotifier(BackendServer.Call call) {
        JsonObject request = call.json();
        String mifareId = string(request, "mifareId");
        String token = string(request, "firebaseToken");
        JsonObject card = transitCard(mifareId);
        if (card == null) {
            return refuse(404, "No card with this number");
        }
        if (token == null || token.isEmpty()) {
            return refuse(400, "The device has no messaging token");
        }
        mifareId = string(card, "mifareId");
        JsonObject existing = notifier(mifareId, token);
        String action = string(request, "actionType");
        boolean remove = "2".equals(action) || ((action == null || action.isEmpty()) && existing != null);
        JsonObject result = new JsonObject();
        if (remove) {
            if (existing == null) {
                return refuse(404, "The card has no balance notifier");
            }
            notifiers.remove(existing);
            result.add("refNo", existing.get("refNo"));
            return ok(result);
        }
        int limit = request.has("balanceLimit") ? request.get("balanceLimit").getAsInt() : 0;
        if (limit <= 0) {
            return refuse(400, "Choose the balance under which you want to be notified");
        }
        if (existing != null) {
            notifiers.remove(existing);
        }
        JsonObject notifier = new JsonObject();
        notifier.addProperty("refNo", ++lastRefNo);
        notifier.addProperty("mifareId", mifareId);
        notifier.addProperty("firebaseToken", token);
        notifier.addProperty("balanceLimit", limit);
        notifiers.add(notifier);
        result.addProperty("refNo", lastRefNo);
        return ok(result);
    }

    /** CheckBalanceNotifier {mifareId, FireBaseToken} -> the notifier for the card and token, or no Result. */
    private synchronized BackendServer.Reply checkNotifier(BackendServer.Call call) {
        JsonObject request = call.json();
        String mifareId = string(request, "mifareId");
        String token = string(request, "FireBaseToken");
        JsonObject notifier = mifareId == null || token == null ? null : notifier(mifareId, token);
        if (notifier == null) {
            return ok(JsonNull.INSTANCE);
        }
        JsonObject result = new JsonObject();
        result.add("RefNo", notifier.get("refNo"));
        result.add("BalanceLimit", notifier.get("balanceLimit"));
        return ok(result);
    }
}
