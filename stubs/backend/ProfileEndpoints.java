package backend;

import static backend.BackendServer.flag;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

/**
 * Stand-in for the backend's account endpoints (profile, password, phone change, identity and
 * definition, the user's photo, financial transactions and receipts, stored payment cards). Each
 * works on the session user that BackendServer keeps, in the user objects of backend-data.json:
 * a change is kept in that state for the server's run, and what is read comes from it.
 *
 * <p>A financial transaction in the data carries {@code daysAgo} instead of a date, so the seeded
 * history stays within the app's periods (last 30, 90, 180 days); its date is that many days before
 * the request.
 */
final class ProfileEndpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final BackendServer server;

    ProfileEndpoints(BackendServer server) {
        this.server = server;
        server.endpoint("PasswordVerification", "POST", true, this::passwordVerification);
        server.endpoint("UpdatePassword", "POST", true, this::updatePassword);
        server.endpoint("ChangePhoneNumber", "POST", true, this::changePhoneNumber);
        server.endpoint("UpdateUserProfile", "POST", true, this::updateUserProfile);
        server.endpoint("SetUserDefinition", "POST", true, this::setUserDefinition);
        server.endpoint("UpdateIdentityVerification", "POST", true, this::updateIdentityVerification);
        server.endpoint("VirtualCard/UploadVirtualCardPhoto", "POST", true, this::uploadPhoto);
        server.endpoint("VirtualCard/GetVirtualCardPhoto", "POST", true, this::getPhoto);
        server.endpoint("GetFinancialTransactions", "POST", true, this::financialTransactions);
        server.endpoint("CreateReceiptTransaction", "POST", true, this::createReceipt);
        // The receipt page that CreateReceiptTransaction's returnUrl points at (opened in a web view,
        // which sends no token): the transaction's receipt, by the receipt's id.
        server.endpoint("Receipt", "GET", false, this::receipt);
        server.endpoint("GetStoredCards", "GET", true, this::storedCards);
        server.endpoint("Delete/StoredCard", "POST", true, this::deleteStoredCard);
    }

    private interface UserHandler {
        BackendServer.Reply handle(JsonObject user, JsonObject request);
    }

    /** Runs [handler] on the session user, holding it, with the request's JSON (empty for a GET or an upload). */
    private BackendServer.Reply asUser(BackendServer.Call call, UserHandler handler) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        boolean json = "POST".equals(call.exchange.getRequestMethod()) && !call.body.isBlank()
                && !String.valueOf(call.header("Content-Type")).startsWith("multipart/");
        JsonObject request = json ? call.json() : new JsonObject();
        synchronized (user) {
            return handler.handle(user, request);
        }
    }

    private static String text(JsonObject request, String key) {
        String value = string(request, key);
        return value == null ? "" : value.trim();
    }

    private static String now() {
        return DATE_TIME.format(LocalDateTime.now());
    }

    /** The ten digits of a phone number, with or without the country code (90); null when it is none. */
    private static String phoneNumber(String value) {
        String digits = value.replaceAll("\\D", "");
        if (digits.length() == 12 && digits.startsWith("90")) {
            digits = digits.substring(2);
        }
        return digits.length() == 10 ? digits : null;
    }

    private static String newGuid() {
        return UUID.randomUUID().toString();
    }

    // ---- password and phone -------------------------------------------------------------------

    /** PasswordVerification {password} -> whether it is the user's password. */
    private BackendServer.Reply passwordVerification(BackendServer.Call call) {
        return asUser(call, (user, request) -> ok(new com.google.gson.JsonPrimitive(
                text(request, "password").equals(string(user, "password")))));
    }

    /** UpdatePassword {oldPassword, newPassword} -> [{Result: 1}] once the current password is confirmed. */
    private BackendServer.Reply updatePassword(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            if (!text(request, "oldPassword").equals(string(user, "password"))) {
                return refuse(400, "The current password is incorrect");
            }
            String newPassword = text(request, "newPassword");
            if (newPassword.isEmpty()) {
                return refuse(400, "The new password can not be empty");
            }
            user.addProperty("password", newPassword);
            JsonObject result = new JsonObject();
            result.addProperty("Result", 1);
            JsonArray results = new JsonArray();
            results.add(result);
            return new BackendServer.Reply(200, BackendServer.envelope(200, "Your password has been changed", results));
        });
    }

    /**
     * ChangePhoneNumber {mobile} -> {tranGuid, message}: the new number waits for its SMS code under
     * the transaction (the user's {@code phoneChange}), which the SMS approval applies.
     */
    private BackendServer.Reply changePhoneNumber(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            String mobile = phoneNumber(text(request, "mobile"));
            if (mobile == null) {
                return refuse(400, "The phone number is not valid");
            }
            JsonObject owner = server.findUser(mobile);
            if (owner != null) {
                return refuse(409, owner == user ? "This is already your phone number" : "This phone number belongs to another user");
            }
            JsonObject change = new JsonObject();
            synchronized (server.data) {
                change.addProperty("tranGuid", server.accounts.startSmsTransaction("approvePhone", user, mobile));
            }
            change.addProperty("phone", mobile);
            user.add("phoneChange", change);
            JsonObject result = new JsonObject();
            result.addProperty("tranGuid", string(change, "tranGuid"));
            result.addProperty("message", "A code has been sent to " + mobile);
            return ok(result);
        });
    }

    // ---- profile, definition, identity --------------------------------------------------------

    /** UpdateUserProfile {userId, identity, name, lastName, email, phone} -> {UpdateResult, Decription}. */
    private BackendServer.Reply updateUserProfile(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            if (request.has("userId") && request.get("userId").getAsInt() != user.get("userId").getAsInt()) {
                return refuse(403, "The profile belongs to another user");
            }
            String[][] fields = {{"identity", "identityNumber"}, {"name", "name"}, {"lastName", "surname"}, {"email", "email"}};
            for (String[] field : fields) {
                if (!text(request, field[0]).isEmpty()) {
                    user.addProperty(field[1], text(request, field[0]));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("UpdateResult", 1);
            result.addProperty("Decription", "The profile has been updated");
            return ok(result);
        });
    }

    /**
     * SetUserDefinition {Name, Surname, Address, Email, Phone, BirthDate, IdentityNumber} ->
     * {IsSuccessSave, IsSuccessSendSms, TranGuid}: the name, surname, birth date and identity number
     * are saved, and the phone waits for its SMS code (the user's {@code phoneVerification}).
     */
    private BackendServer.Reply setUserDefinition(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            for (String key : new String[] {"Name", "Surname", "Phone", "BirthDate", "IdentityNumber"}) {
                if (text(request, key).isEmpty()) {
                    return refuse(400, key + " can not be empty");
                }
            }
            String phone = phoneNumber(text(request, "Phone"));
            JsonObject owner = phone == null ? null : server.findUser(phone);
            if (phone == null || (owner != null && owner != user)) {
                return refuse(400, "The phone number is not valid");
            }
            user.addProperty("name", text(request, "Name"));
            user.addProperty("surname", text(request, "Surname"));
            user.addProperty("birthDate", text(request, "BirthDate"));
            user.addProperty("identityNumber", text(request, "IdentityNumber"));
            JsonObject verification = new JsonObject();
            synchronized (server.data) {
                verification.addProperty("tranGuid", server.accounts.startSmsTransaction("approvePhone", user, phone));
            }
            verification.addProperty("phone", phone);
            user.add("phoneVerification", verification);
            JsonObject result = new JsonObject();
            result.addProperty("IsSuccessSave", true);
            result.addProperty("IsSuccessSendSms", true);
            result.addProperty("TranGuid", string(verification, "tranGuid"));
            return ok(result);
        });
    }

    /**
     * UpdateIdentityVerification {IdentityNumber, Name, Surname, BirthDate, ApplicationId, DeviceId}:
     * an 11-digit identity number with the holder's name and birth date approves the identity.
     */
    private BackendServer.Reply updateIdentityVerification(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            for (String key : new String[] {"IdentityNumber", "Name", "Surname", "BirthDate"}) {
                if (text(request, key).isEmpty()) {
                    return refuse(400, key + " can not be empty");
                }
            }
            if (!text(request, "IdentityNumber").matches("\\d{11}")) {
                return refuse(400, "The identity number is not valid");
            }
            user.addProperty("identityNumber", text(request, "IdentityNumber"));
            user.addProperty("name", text(request, "Name"));
            user.addProperty("surname", text(request, "Surname"));
            user.addProperty("birthDate", text(request, "BirthDate"));
            user.addProperty("isIdentityApproved", true);
            user.addProperty("identityApprovedDate", now());
            return new BackendServer.Reply(200, BackendServer.envelope(200, "Your identity has been verified", null));
        });
    }

    /** VirtualCard/UploadVirtualCardPhoto, multipart with the picture under "image" -> {result}. */
    private BackendServer.Reply uploadPhoto(BackendServer.Call call) {
        byte[] image = multipartPart(call, "image");
        if (image == null || image.length == 0) {
            return refuse(400, "No image was sent");
        }
        return asUser(call, (user, request) -> {
            user.addProperty("photo", Base64.getEncoder().encodeToString(image));
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return ok(result);
        });
    }

    /** VirtualCard/GetVirtualCardPhoto -> {result, photo (Base64)}; result false while none was uploaded. */
    private BackendServer.Reply getPhoto(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            JsonObject result = new JsonObject();
            result.addProperty("result", string(user, "photo") != null);
            result.addProperty("photo", string(user, "photo"));
            return ok(result);
        });
    }

    /** The bytes of the named part of a multipart/form-data body; null when there is none. */
    private static byte[] multipartPart(BackendServer.Call call, String name) {
        String type = String.valueOf(call.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.bytes;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) {
                // The part's content ends with the CRLF before the next boundary.
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- financial transactions and receipts --------------------------------------------------

    /** A seeded transaction as the app reads it, its date taken from daysAgo. */
    private static JsonObject transaction(JsonObject seeded) {
        JsonObject copy = seeded.deepCopy();
        copy.remove("daysAgo");
        copy.remove("receiptId");
        copy.addProperty("Date", DATE_TIME.format(LocalDateTime.now().minusDays(seeded.get("daysAgo").getAsLong())));
        return copy;
    }

    private static JsonArray transactions(JsonObject user) {
        return user.has("financialTransactions") ? user.getAsJsonArray("financialTransactions") : new JsonArray();
    }

    /** GetFinancialTransactions {StartDate} -> the user's transactions since that date, newest first. */
    private BackendServer.Reply financialTransactions(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            LocalDateTime since;
            try {
                since = LocalDateTime.parse(text(request, "StartDate"), DATE_TIME);
            } catch (DateTimeParseException e) {
                return refuse(400, "StartDate is not a date");
            }
            JsonArray result = new JsonArray();
            transactions(user).asList().stream()
                    .map(JsonElement::getAsJsonObject)
                    .map(ProfileEndpoints::transaction)
                    .filter(t -> !LocalDateTime.parse(t.get("Date").getAsString(), DATE_TIME).isBefore(since))
                    .sorted((a, b) -> b.get("Date").getAsString().compareTo(a.get("Date").getAsString()))
                    .forEach(result::add);
            return ok(result);
        });
    }

    /**
     * CreateReceiptTransaction {IslemNo (the order number)} -> {result, returnUrl}: a receipt for a
     * successful transaction of the user, at the Receipt page of this server.
     */
    private BackendServer.Reply createReceipt(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            String orderNumber = text(request, "IslemNo");
            for (JsonElement element : transactions(user)) {
                JsonObject seeded = element.getAsJsonObject();
                if (orderNumber.equals(string(seeded, "OrderNumber"))) {
                    if (!flag(seeded, "Success")) {
                        return refuse(400, "A failed transaction has no receipt");
                    }
                    if (string(seeded, "receiptId") == null) {
                        seeded.addProperty("receiptId", newGuid());
                    }
                    JsonObject result = new JsonObject();
                    result.addProperty("result", true);
                    result.addProperty("returnUrl", "http://127.0.0.1:" + server.port() + "/Receipt?id=" + string(seeded, "receiptId"));
                    return ok(result);
                }
            }
            return refuse(404, "No transaction with order number " + orderNumber);
        });
    }

    /** Receipt?id= -> the receipt's transaction. */
    private BackendServer.Reply receipt(BackendServer.Call call) {
        String query = String.valueOf(call.exchange.getRequestURI().getQuery());
        String id = query.startsWith("id=") ? query.substring(3) : "";
        for (JsonElement element : server.users) {
            JsonObject user = element.getAsJsonObject();
            synchronized (user) {
                for (JsonElement item : transactions(user)) {
                    if (id.equals(string(item.getAsJsonObject(), "receiptId"))) {
                        JsonObject receipt = transaction(item.getAsJsonObject());
                        receipt.addProperty("Customer", string(user, "name") + " " + string(user, "surname"));
                        return ok(receipt);
                    }
                }
            }
        }
        return refuse(404, "No such receipt");
    }

    // ---- stored payment cards -----------------------------------------------------------------

    private static JsonArray storedCards(JsonObject user) {
        if (!user.has("storedCards")) {
            user.add("storedCards", new JsonArray());
        }
        return user.getAsJsonArray("storedCards");
    }

    /** GetStoredCards?clientType= -> {success, storedCardList}. */
    private BackendServer.Reply storedCards(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            JsonObject result = new JsonObject();
            result.addProperty("success", true);
            result.add("storedCardList", storedCards(user).deepCopy());
            return ok(result);
        });
    }

    /** Delete/StoredCard {CardToken, ClientType} -> {success, message}; the card leaves the user's list. */
    private BackendServer.Reply deleteStoredCard(BackendServer.Call call) {
        return asUser(call, (user, request) -> {
            String token = text(request, "CardToken");
            JsonArray cards = storedCards(user);
            for (int i = 0; i < cards.size(); i++) {
                if (token.equals(string(cards.get(i).getAsJsonObject(), "cardToken"))) {
                    cards.remove(i);
                    JsonObject result = new JsonObject();
                    result.addProperty("success", true);
                    result.addProperty("message", "The card has been deleted");
                    return ok(result);
                }
            }
            return refuse(404, "No stored card with this token");
        });
    }
}
