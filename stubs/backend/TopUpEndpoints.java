package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the backend's top-up, recurring-payment and card-application endpoints (part of the
 * app's backend, see {@link BackendServer}). Amounts, commissions and limits are computed from the
 * data file's {@code topUp} key: the commission bands (TopUpCommission rows, each with its
 * commission), the city's top-up limit (CheckTopupLimitByCityCode) that caps the highest band, and
 * the quick amounts (LoadingAmountParameter). Card applications are booked into the free delivery
 * slots of the data file's {@code cardApplication} key and kept in memory.
 *
 * <p>A recurring (endless card) order is created here, but its consent is given on the bank's
 * payment page, which is billing: the order stays unconfirmed, and an Update with the page's
 * answer is refused, as no payment page confirms anything here.
 */
final class TopUpEndpoints {

    private final BackendServer server;
    private final JsonObject topUp;
    private final JsonObject cardApplication;
    /** Recurring orders by the card's mifareId. */
    private final Map<String, JsonObject> recurringOrders = new LinkedHashMap<>();

    TopUpEndpoints(BackendServer server) {
        this.server = server;
        topUp = server.data.getAsJsonObject("topUp");
        cardApplication = server.data.getAsJsonObject("cardApplication");
        server.endpoint("LoadingAmountParameter", "POST", true, this::loadingAmounts);
        server.endpoint("TopUpCommission", "POST", true, this::commissionBands);
        server.endpoint("TransactionCommission", "POST", true, this::transactionCommission);
        server.endpoint("CheckTopupLimitByCityCode", "POST", true, this::topUpLimit);
        server.endpoint("GuestPaymentTransactionConfiguration", "POST", true, this::guestPaymentConfiguration);
        server.endpoint("Get/RecurringPaymentOrder", "GET", true, this::getRecurringOrder);
        server.endpoint("Create/RecurringPaymentOrder", "POST", true, this::createRecurringOrder);
        server.endpoint("Update/RecurringPaymentOrder", "POST", true, this::updateRecurringOrder);
        server.endpoint("Delete/RecurringPaymentOrder", "POST", true, this::deleteRecurringOrder);
        server.endpoint("CardApplicationCenterQuery", "GET", true, call -> BackendServer.ok(cardApplication.getAsJsonArray("centers").deepCopy()));
        server.endpoint("CardApplicationCardTypeQuery", "GET", true, call -> BackendServer.ok(cardApplication.getAsJsonArray("cardTypes").deepCopy()));
        server.endpoint("CardApplicationDate", "POST", true, this::deliveryDates);
        server.endpoint("CardApplicationDateTime", "POST", true, this::deliveryTimes);
        server.endpoint("CreateCardApplication", "POST", true, this::createApplication);
        server.endpoint("CardApplicationQuery", "POST", true, this::queryApplication);
    }

    // ---- amounts, commissions, limits ---------------------------------------------------------

    /** LoadingAmountParameter {Channel} -> [{Amount}], the channel's quick amounts within the limits. */
    private BackendServer.Reply loadingAmounts(BackendServer.Call call) {
        String channel = BackendServer.string(call.json(), "Channel");
        JsonArray amounts = channel == null ? null : topUp.getAsJsonObject("loadingAmounts").getAsJsonArray(channel);
        if (amounts == null) {
            return BackendServer.refuse(404, "No loading amounts for channel " + channel);
        }
        JsonArray result = new JsonArray();
        for (JsonElement amount : amounts) {
            double value = amount.getAsDouble();
            if (value >= minAmount() && value <= maxAmount()) {
                JsonObject row = new JsonObject();
                row.addProperty("Amount", value);
                result.add(row);
            }
        }
        return BackendServer.ok(result);
    }

    /** TopUpCommission -> the commission bands, capped by the city's top-up limit (a band wholly over it is left out). */
    private BackendServer.Reply commissionBands(BackendServer.Call call) {
        double max = maxAmount();
        JsonArray result = new JsonArray();
        for (JsonElement element : topUp.getAsJsonArray("commissionBands")) {
            JsonObject band = element.getAsJsonObject().deepCopy();
            if (band.get("MinAmount").getAsDouble() <= max) {
                band.addProperty("MaxAmount", Math.min(band.get("MaxAmount").getAsDouble(), max));
                result.add(band);
            }
        }
        return BackendServer.ok(result);
    }

    /**
     * TransactionCommission {Amount, TransactionType, MifareId, Channel} -> the commission of the
     * band that holds the amount and the total; an amount outside the limits is refused.
     */
    private BackendServer.Reply transactionCommission(BackendServer.Call call) {
        JsonObject request = call.json();
        int type = request.has("TransactionType") ? request.get("TransactionType").getAsInt() : 0;
        if (type != 1 && type != 2) {
            return BackendServer.refuse(400, "Unknown top-up transaction type " + type);
        }
        double amount = request.has("Amount") ? request.get("Amount").getAsDouble() : 0;
        JsonObject band = band(amount);
        if (band == null || amount > maxAmount()) {
            return BackendServer.refuse(400, "Top-up amounts run from " + format(minAmount()) + " to " + format(maxAmount()));
        }
        double commission = band.get("Commission").getAsDouble();
        JsonObject result = new JsonObject();
        result.addProperty("Amount", amount);
        result.addProperty("Commission", commission);
        result.addProperty("MinAmount", minAmount());
        result.addProperty("MaxAmount", maxAmount());
        result.addProperty("TotalAmount", BigDecimal.valueOf(amount).add(BigDecimal.valueOf(commission)).doubleValue());
        return BackendServer.ok(result);
    }

    /** CheckTopupLimitByCityCode?cityCode= -> [{Result, Description, Limit}] of that city. */
    private BackendServer.Reply topUpLimit(BackendServer.Call call) {
        String cityCode = query(call, "cityCode");
        JsonElement limit = cityCode == null ? null : topUp.getAsJsonObject("cityLimits").get(cityCode.trim());
        if (limit == null) {
            return BackendServer.refuse(404, "No top-up limit for city " + cityCode);
        }
        JsonObject row = new JsonObject();
        row.addProperty("Result", 1);
        row.addProperty("Description", "A single top-up in " + BackendServer.string(server.city, "name") + " is at most " + format(limit.getAsDouble()));
        row.addProperty("Limit", limit.getAsDouble());
        JsonArray result = new JsonArray();
        result.add(row);
        return BackendServer.ok(result);
    }

    /** GuestPaymentTransactionConfiguration {transactionType}: whether a guest may pay for that type. */
    private BackendServer.Reply guestPaymentConfiguration(BackendServer.Call call) {
        JsonObject request = call.json();
        int type = request.has("transactionType") ? request.get("transactionType").getAsInt() : 0;
        for (JsonElement allowed : topUp.getAsJsonArray("guestTransactionTypes")) {
            if (allowed.getAsInt() == type) {
                return new BackendServer.Reply(200, BackendServer.envelope(200, "Guest payment is open for transaction type " + type, null));
            }
        }
        return BackendServer.refuse(403, "Guest payment is not open for transaction type " + type);
    }

    /** The lowest amount of any band. */
    private double minAmount() {
        double min = Double.MAX_VALUE;
        for (JsonElement band : topUp.getAsJsonArray("commissionBands")) {
            min = Math.min(min, band.getAsJsonObject().get("MinAmount").getAsDouble());
        }
        return min;
    }

    /** The highest amount of any band, capped by the city's top-up limit. */
    private double maxAmount() {
        double max = 0;
        for (JsonElement band : topUp.getAsJsonArray("commissionBands")) {
            max = Math.max(max, band.getAsJsonObject().get("MaxAmount").getAsDouble());
        }
        JsonElement limit = topUp.getAsJsonObject("cityLimits").get(server.city.get("code").getAsString());
        return limit == null ? max : Math.min(max, limit.getAsDouble());
    }

    /** The band whose limits (both inclusive) hold the amount, or null. */
    private JsonObject band(double amount) {
        for (JsonElement element : topUp.getAsJsonArray("commissionBands")) {
            JsonObject band = element.getAsJsonObject();
            if (amount >= band.get("MinAmount").getAsDouble() && amount <= band.get("MaxAmount").getAsDouble()) {
                return band;
            }
        }
        return null;
    }

    // ---- recurring (endless card) orders ------------------------------------------------------

    /** The session user's card with this mifareId, or null. */
    private JsonObject userCard(JsonObject user, String mifareId) {
        for (JsonElement card : user.getAsJsonArray("cards")) {
            if (card.getAsJsonObject().get("mifareId").getAsString().equals(mifareId)) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    /** Get/RecurringPaymentOrder?mifareId= -> the card's order, or no Result when it has none. */
    private BackendServer.Reply getRecurringOrder(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return BackendServer.refuse(401, "Session not found, please log in again");
        }
        String mifareId = query(call, "mifareId");
        synchronized (recurringOrders) {
            JsonObject order = mifareId == null || userCard(user, mifareId) == null ? null : recurringOrders.get(mifareId);
            return order == null ? BackendServer.refuse(404, "The card has no recurring order") : BackendServer.ok(order.deepCopy());
        }
    }

    /**
     * Create/RecurringPaymentOrder {Amount (hundredths), CardLowBalance, Commission, MifareId,
     * PaymentOrderEndDate, ...}: an unconfirmed order for one of the user's cards, whose amount is
     * within the top-up limits; its TransactionId opens the bank's consent page.
     */
    private BackendServer.Reply createRecurringOrder(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return BackendServer.refuse(401, "Session not found, please log in again");
        }
        JsonObject request = call.json();
        String mifareId = BackendServer.string(request, "MifareId");
        int amount = request.has("Amount") ? request.get("Amount").getAsInt() : 0;
        int lowBalance = request.has("CardLowBalance") ? request.get("CardLowBalance").getAsInt() : 0;
        double value = amount / 100.0;
        JsonObject result = new JsonObject();
        result.addProperty("MifareId", mifareId);
        result.addProperty("Amount", amount);
        result.addProperty("CardLowBalance", lowBalance);
        result.addProperty("PaymentOrderEndDate", BackendServer.string(request, "PaymentOrderEndDate"));
        result.addProperty("TransactionType", request.has("TransactionType") ? request.get("TransactionType").getAsInt() : 1);
        result.addProperty("TransactionTypeDefinition", "Recurring top-up");
        String refusal = null;
        JsonObject band = band(value);
        synchronized (recurringOrders) {
            if (mifareId == null || userCard(user, mifareId) == null) {
                refusal = "The card is not one of your cards";
            } else if (recurringOrders.containsKey(mifareId)) {
                refusal = "The card already has a recurring order";
            } else if (band == null || value > maxAmount()) {
                refusal = "Top-up amounts run from " + format(minAmount()) + " to " + format(maxAmount());
            } else if (lowBalance <= 0) {
                refusal = "The lower limit must be above zero";
            }
            int commission = band == null ? 0 : (int) Math.round(band.get("Commission").getAsDouble() * 100);
            result.addProperty("Commission", commission);
            result.addProperty("TotalAmount", amount + commission);
            result.addProperty("Success", refusal == null);
            result.addProperty("MessageCode", refusal == null ? "00" : "05");
            result.addProperty("Message", refusal == null ? "Order created" : refusal);
            result.addProperty("UserMessage", refusal == null ? "Approve the order on the payment page" : refusal);
            if (refusal == null) {
                String transactionId = UUID.randomUUID().toString();
                result.addProperty("TransactionId", transactionId);
                JsonObject order = result.deepCopy();
                order.addProperty("AmountUpperBound", (int) Math.round(maxAmount() * 100));
                order.addProperty("PaymentOrderStartDate", (String) null);
                order.addProperty("Success", false);
                order.addProperty("Message", "Waiting for the bank's consent");
                order.addProperty("MessageCode", "01");
                recurringOrders.put(mifareId, order);
            } else {
                result.add("TransactionId", null);
            }
        }
        return BackendServer.ok(result);
    }

    /**
     * Update/RecurringPaymentOrder {BankResponseCode, ConsentId, TopUpToken, TransactionId}: the
     * answer of the bank's consent page. No consent page confirms an order here, so the order stays
     * unconfirmed and the answer is refused.
     */
    private BackendServer.Reply updateRecurringOrder(BackendServer.Call call) {
        if (server.sessionUser(call) == null) {
            return BackendServer.refuse(401, "Session not found, please log in again");
        }
        String transactionId = BackendServer.string(call.json(), "TransactionId");
        synchronized (recurringOrders) {
            for (JsonObject order : recurringOrders.values()) {
                if (order.get("TransactionId").getAsString().equals(transactionId)) {
                    return BackendServer.refuse(402, "The bank has not confirmed the consent of this order");
                }
            }
        }
        return BackendServer.refuse(404, "No recurring order " + transactionId);
    }

    /**
     * Delete/RecurringPaymentOrder {mifareId}: removes the card's order. As with Create, the
     * outcome is the result's Success flag and UserMessage.
     */
    private BackendServer.Reply deleteRecurringOrder(BackendServer.Call call) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return BackendServer.refuse(401, "Session not found, please log in again");
        }
        String mifareId = BackendServer.string(call.json(), "mifareId");
        JsonObject removed;
        synchronized (recurringOrders) {
            removed = mifareId == null || userCard(user, mifareId) == null ? null : recurringOrders.remove(mifareId);
        }
        JsonObject result = new JsonObject();
        result.addProperty("Success", removed != null);
        result.addProperty("Message", removed != null ? "Order deleted" : "No order");
        result.addProperty("MessageCode", removed != null ? "00" : "05");
        result.addProperty("UserMessage", removed != null ? "The recurring order of " + mifareId + " was deleted" : "The card has no recurring order");
        return BackendServer.ok(result);
    }

    // ---- card applications --------------------------------------------------------------------

    private JsonObject center(int centerId) {
        for (JsonElement center : cardApplication.getAsJsonArray("centers")) {
            if (center.getAsJsonObject().get("kartMerkeziId").getAsInt() == centerId) {
                return center.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject cardType(int cardTypeId) {
        for (JsonElement type : cardApplication.getAsJsonArray("cardTypes")) {
            if (type.getAsJsonObject().get("kartTipiId").getAsInt() == cardTypeId) {
                return type.getAsJsonObject();
            }
        }
        return null;
    }

    /** The free delivery slots of a centre (those no application has booked). */
    private JsonArray freeSlots(int centerId) {
        JsonArray free = new JsonArray();
        for (JsonElement element : cardApplication.getAsJsonArray("slots")) {
            JsonObject slot = element.getAsJsonObject();
            if (slot.get("kartMerkezId").getAsInt() == centerId && !BackendServer.flag(slot, "booked")) {
                free.add(slot);
            }
        }
        return free;
    }

    /** CardApplicationDate {centerId} -> the centre's days with free slots and how many. */
    private BackendServer.Reply deliveryDates(BackendServer.Call call) {
        JsonObject request = call.json();
        int centerId = request.has("centerId") ? request.get("centerId").getAsInt() : 0;
        if (center(centerId) == null) {
            return BackendServer.refuse(404, "Unknown card centre " + centerId);
        }
        Map<String, Integer> days = new LinkedHashMap<>();
        synchronized (cardApplication) {
            for (JsonElement slot : freeSlots(centerId)) {
                days.merge(day(slot.getAsJsonObject().get("tarih").getAsString()) + "T00:00:00", 1, Integer::sum);
            }
        }
        JsonArray result = new JsonArray();
        days.forEach((date, count) -> {
            JsonObject row = new JsonObject();
            row.addProperty("kartMerkezId", centerId);
            row.addProperty("tarih", date);
            row.addProperty("bosRandevuSayisi", count);
            result.add(row);
        });
        return result.isEmpty() ? BackendServer.refuse(404, "The centre has no free delivery date") : BackendServer.ok(result);
    }

    /** CardApplicationDateTime {cardCenterId, date} -> the centre's free slots on that day. */
    private BackendServer.Reply deliveryTimes(BackendServer.Call call) {
        JsonObject request = call.json();
        int centerId = request.has("cardCenterId") ? request.get("cardCenterId").getAsInt() : 0;
        String date = BackendServer.string(request, "date");
        JsonArray result = new JsonArray();
        synchronized (cardApplication) {
            for (JsonElement slot : freeSlots(centerId)) {
                if (date != null && day(slot.getAsJsonObject().get("tarih").getAsString()).equals(day(date))) {
                    JsonObject row = slot.getAsJsonObject().deepCopy();
                    row.remove("booked");
                    result.add(row);
                }
            }
        }
        return result.isEmpty() ? BackendServer.refuse(404, "No free delivery time on " + date) : BackendServer.ok(result);
    }

    /**
     * CreateCardApplication: checks the form (identity number of 11 digits, names, photo, a known
     * card type and centre, a free slot of that centre when one is given), books the slot and
     * stores the application under a new order number.
     */
    private BackendServer.Reply createApplication(BackendServer.Call call) {
        JsonObject request = call.json();
        String identity = BackendServer.string(request, "userIdentity");
        int cardTypeId = request.has("cardTypeId") ? request.get("cardTypeId").getAsInt() : 0;
        int centerId = request.has("cardCenterId") ? request.get("cardCenterId").getAsInt() : 0;
        int slotId = request.has("cardApplicationRecId") ? request.get("cardApplicationRecId").getAsInt() : 0;
        if (identity == null || !identity.matches("\\d{11}")) {
            return BackendServer.refuse(400, "The identity number must have 11 digits");
        }
        if (blank(request, "firstName") || blank(request, "lastName") || blank(request, "UserPhoto")) {
            return BackendServer.refuse(400, "Name, surname and photo are required");
        }
        JsonObject type = cardType(cardTypeId);
        JsonObject center = center(centerId);
        if (type == null || center == null) {
            return BackendServer.refuse(400, "Unknown card type or card centre");
        }
        synchronized (cardApplication) {
            JsonObject slot = null;
            for (JsonElement free : freeSlots(centerId)) {
                if (free.getAsJsonObject().get("recId").getAsInt() == slotId) {
                    slot = free.getAsJsonObject();
                }
            }
            if (slotId != 0 && slot == null) {
                return BackendServer.refuse(409, "The delivery time is no longer free");
            }
            JsonArray applications = cardApplication.getAsJsonArray("applications");
            String orderNumber = String.valueOf(700001 + applications.size());
            JsonObject stored = new JsonObject();
            stored.addProperty("resultCode", 1);
            stored.addProperty("ad", BackendServer.string(request, "firstName"));
            stored.addProperty("soyad", BackendServer.string(request, "lastName"));
            stored.addProperty("basvuruNo", orderNumber);
            stored.addProperty("tarih", slot == null ? null : BackendServer.string(slot, "tarih"));
            stored.addProperty("saat", slot == null ? null : BackendServer.string(slot, "saat"));
            stored.addProperty("kartMerkezi", BackendServer.string(center, "aciklama"));
            stored.addProperty("userIdentity", identity);
            stored.addProperty("kartTipi", BackendServer.string(type, "aciklama"));
            applications.add(stored);
            if (slot != null) {
                slot.addProperty("booked", true);
            }
            JsonObject model = new JsonObject();
            model.addProperty("applicationNumber", orderNumber);
            model.addProperty("cardType", BackendServer.string(type, "aciklama"));
            model.addProperty("price", type.get("ktUcret").getAsInt());
            JsonObject result = new JsonObject();
            result.add("ApplicationModel", model);
            result.addProperty("orderNumber", orderNumber);
            result.addProperty("recId", applications.size());
            return BackendServer.ok(result);
        }
    }

    /** CardApplicationQuery {userIdentity, applicationNumber} -> [the matching application]. */
    private BackendServer.Reply queryApplication(BackendServer.Call call) {
        JsonObject request = call.json();
        String identity = BackendServer.string(request, "userIdentity");
        String number = BackendServer.string(request, "applicationNumber");
        JsonArray result = new JsonArray();
        synchronized (cardApplication) {
            for (JsonElement element : cardApplication.getAsJsonArray("applications")) {
                JsonObject application = element.getAsJsonObject();
                if (application.get("userIdentity").getAsString().equals(identity)
                        && application.get("basvuruNo").getAsString().equals(number)) {
                    JsonObject row = application.deepCopy();
                    row.remove("userIdentity");
                    row.remove("kartTipi");
                    result.add(row);
                }
            }
        }
        return result.isEmpty() ? BackendServer.refuse(404, "No application " + number + " for this identity number") : BackendServer.ok(result);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static boolean blank(JsonObject object, String key) {
        String value = BackendServer.string(object, key);
        return value == null || value.isBlank();
    }

    /** The yyyy-MM-dd part of a date as the app sends it. */
    private static String day(String date) {
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    private static String format(double amount) {
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }

    /** A query parameter of the request's URL. */
    private static String query(BackendServer.Call call, String name) {
        String raw = call.exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return null;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
