package backend;

import static backend.BackendServer.flag;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the backend's account endpoints (unnamed.AppApiService): registration, the SMS
 * codes that approve a phone, and the password reset by phone or e-mail. Its state lives in the
 * server's data: the users it adds go to {@code users}, the SMS transactions waiting for their
 * code to {@code smsTransactions} (by tran guid), and every SMS and mail it sends to
 * {@code smsOutbox} and {@code mailOutbox} (by phone or address), where a test reads them as the
 * phone or the mailbox would get them. The code in the last SMS of a transaction is the one that
 * it accepts.
 */
public final class AccountEndpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final BackendServer server;

    AccountEndpoints(BackendServer server) {
        this.server = server;
        server.endpoint("CreateNewUser", "POST", true, this::createNewUser);
        server.endpoint("PhoneVerification", "POST", true, this::phoneVerification);
        server.endpoint("ApprovedPhoneBySmsCode", "POST", true, this::approvedPhoneBySmsCode);
        server.endpoint("ReSendSmsCode", "POST", true, this::reSendSmsCode);
        server.endpoint("ForgetPasswordPhoneOrEmail", "POST", true, this::forgetPasswordPhoneOrEmail);
        server.endpoint("ForgetPasswordApprovedByPhone", "POST", true, this::forgetPasswordApprovedByPhone);
        server.endpoint("ChangeUserPasswordBySmsCode", "POST", true, this::changeUserPasswordBySmsCode);
    }

    /** The SMS messages sent to a phone (compared by its last ten digits), oldest first. */
    public static List<String> smsTo(BackendServer server, String phone) {
        List<String> messages = new ArrayList<>();
        synchronized (server.data) {
            JsonElement box = outbox(server, "smsOutbox").get(lastTen(phone));
            if (box != null) {
                box.getAsJsonArray().forEach(message -> messages.add(message.getAsString()));
            }
        }
        return messages;
    }

    /**
     * CreateNewUser {userCode, name, surname, password, passwordAgain, email, phone, applicationId,
     * deviceId} -> {tranGuid, message}: the user is added with the phone not yet approved, and an SMS
     * code goes to the phone.
     */
    private BackendServer.Reply createNewUser(BackendServer.Call call) {
        JsonObject request = call.json();
        String name = text(request, "name");
        String surname = text(request, "surname");
        String email = text(request, "email");
        String phone = text(request, "phone").replaceAll("\\D", "");
        String password = text(request, "password");
        if (name.isEmpty() || surname.isEmpty() || email.isEmpty() || phone.length() < 10 || password.isEmpty()) {
            return refuse(400, "Name, surname, e-mail, phone and password are required");
        }
        if (!password.equals(text(request, "passwordAgain"))) {
            return refuse(400, "The passwords do not match");
        }
        synchronized (server.data) {
            if (server.findUser(email) != null || server.findUser(phone) != null) {
                return refuse(409, "A user with this phone or e-mail is already registered");
            }
            int userId = 0;
            for (JsonElement element : server.users) {
                userId = Math.max(userId, element.getAsJsonObject().get("userId").getAsInt());
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", userId + 1);
            user.addProperty("userAlias", email.substring(0, Math.max(email.indexOf('@'), 0)));
            user.addProperty("phone", lastTen(phone));
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("name", name);
            user.addProperty("secondName", "");
            user.addProperty("surname", surname);
            user.addProperty("identityNumber", "");
            user.addProperty("isPhoneApproved", false);
            user.add("phoneApprovedDate", null);
            user.addProperty("isIdentityApproved", false);
            user.add("identityApprovedDate", null);
            user.addProperty("terminated", false);
            user.add("cards", new JsonArray());
            server.users.add(user);
            String tranGuid = startSmsTransaction("approvePhone", user, phone);
            JsonObject result = new JsonObject();
            result.addProperty("tranGuid", tranGuid);
            result.addProperty("message", "A verification code was sent to your phone");
            return ok(result);
        }
    }

    /**
     * PhoneVerification {Phone, ApplicationId, DeviceId} -> {tranGuid, message}: an SMS code goes
     * to the phone; once approved, it is the phone of the session's user (or of the user it
     * belongs to).
     */
    private BackendServer.Reply phoneVerification(BackendServer.Call call) {
        String phone = text(call.json(), "Phone").replaceAll("\\D", "");
        if (phone.length() < 10) {
            return refuse(400, "A valid phone number is required");
        }
        synchronized (server.data) {
            JsonObject user = server.sessionUser(call);
            if (user == null) {
                user = server.findUser(phone);
            }
            if (user == null) {
                return refuse(404, "No user is registered with this phone");
            }
            JsonObject result = new JsonObject();
            result.addProperty("tranGuid", startSmsTransaction("approvePhone", user, phone));
            result.addProperty("message", "A verification code was sent to your phone");
            return ok(result);
        }
    }

    /**
     * ApprovedPhoneBySmsCode {Code, TranGuid, DeviceId} -> {Approved}: the right code approves the
     * transaction's phone for its user and closes the transaction; a wrong one leaves it open.
     */
    private BackendServer.Reply approvedPhoneBySmsCode(BackendServer.Call call) {
        JsonObject request = call.json();
        synchronized (server.data) {
            JsonObject transaction = transaction(text(request, "TranGuid"), "approvePhone");
            if (transaction == null) {
                return refuse(404, "The SMS verification was not found or has ended");
            }
            boolean approved = request.has("Code") && request.get("Code").getAsInt() == transaction.get("code").getAsInt();
            if (approved) {
                JsonObject user = userById(transaction.get("userId").getAsInt());
                user.addProperty("phone", string(transaction, "phone"));
                user.addProperty("isPhoneApproved", true);
                user.addProperty("phoneApprovedDate", DATE_TIME.format(LocalDateTime.now()));
                transactions().remove(text(request, "TranGuid"));
            }
            JsonObject result = new JsonObject();
            result.addProperty("Approved", approved);
            return ok(result);
        }
    }

    /**
     * ReSendSmsCode {phone} -> {IsSendSuccess, TranGuid}: a new code for the phone's open
     * verification (the newest one), which then accepts only that code; with none open, a new
     * verification for a user who has not approved this phone yet.
     */
    private BackendServer.Reply reSendSmsCode(BackendServer.Call call) {
        String phone = lastTen(text(call.json(), "phone"));
        synchronized (server.data) {
            String tranGuid = null;
            for (var entry : transactions().entrySet()) {
                if (phone.equals(string(entry.getValue().getAsJsonObject(), "phone"))
                        && "approvePhone".equals(string(entry.getValue().getAsJsonObject(), "purpose"))) {
                    tranGuid = entry.getKey();
                }
            }
            JsonObject user = server.findUser(phone);
            if (tranGuid == null && user != null && !flag(user, "isPhoneApproved")) {
                // The phone's user has not approved it yet and no verification is open for it.
                tranGuid = startSmsTransaction("approvePhone", user, phone);
            } else if (tranGuid != null) {
                sendCode(tranGuid, transactions().getAsJsonObject(tranGuid));
            }
            JsonObject result = new JsonObject();
            if (tranGuid == null) {
                result.addProperty("IsSendSuccess", false);
                result.add("TranGuid", null);
                return new BackendServer.Reply(200, BackendServer.envelope(200, "No verification is waiting for this phone", result));
            }
            result.addProperty("IsSendSuccess", true);
            result.addProperty("TranGuid", tranGuid);
            return ok(result);
        }
    }

    /**
     * ForgetPasswordPhoneOrEmail {phoneOrEmail} -> {responseType, phoneOrEmail}: for an e-mail
     * address a new password goes to that mailbox (EMAIL); for a phone the reset goes on by SMS
     * (PHONE, with the user's phone).
     */
    private BackendServer.Reply forgetPasswordPhoneOrEmail(BackendServer.Call call) {
        String phoneOrEmail = text(call.json(), "phoneOrEmail").trim();
        synchronized (server.data) {
            JsonObject user = server.findUser(phoneOrEmail);
            if (user == null) {
                return refuse(404, "No user is registered with this phone or e-mail");
            }
            JsonObject result = new JsonObject();
            if (phoneOrEmail.contains("@")) {
                String password = "Tmp" + (100000 + RANDOM.nextInt(900000));
                user.addProperty("password", password);
                send("mailOutbox", string(user, "email").toLowerCase(), "Your new password is " + password);
                result.addProperty("responseType", "EMAIL");
                result.addProperty("phoneOrEmail", string(user, "email"));
            } else {
                result.addProperty("responseType", "PHONE");
                result.addProperty("phoneOrEmail", string(user, "phone"));
            }
            return ok(result);
        }
    }

    /**
     * ForgetPasswordApprovedByPhone {phone, identityNumber, name, surName, birthDate}: an SMS code
     * for a password reset goes to the user's phone; the reply's Message is the transaction's
     * tran guid, which ChangeUserPasswordBySmsCode takes with the code.
     */
    private BackendServer.Reply forgetPasswordApprovedByPhone(BackendServer.Call call) {
        String phone = text(call.json(), "phone");
        synchronized (server.data) {
            JsonObject user = server.findUser(phone);
            if (user == null) {
                return refuse(404, "No user is registered with this phone");
            }
            String tranGuid = startSmsTransaction("resetPassword", user, string(user, "phone"));
            return new BackendServer.Reply(200, BackendServer.envelope(200, tranGuid, null));
        }
    }

    /**
     * ChangeUserPasswordBySmsCode {Code, TranGuid, Password} -> {isSuccessChangePassword}: the
     * right code of a password reset sets the new password and closes the transaction.
     */
    private BackendServer.Reply changeUserPasswordBySmsCode(BackendServer.Call call) {
        JsonObject request = call.json();
        String password = text(request, "Password");
        synchronized (server.data) {
            JsonObject transaction = transaction(text(request, "TranGuid"), "resetPassword");
            if (transaction == null) {
                return refuse(404, "The password reset was not found or has ended");
            }
            if (!request.has("Code") || request.get("Code").getAsInt() != transaction.get("code").getAsInt()) {
                return refuse(400, "The SMS code is incorrect");
            }
            if (password.length() < 6) {
                return refuse(400, "The new password must have at least 6 characters");
            }
            userById(transaction.get("userId").getAsInt()).addProperty("password", password);
            transactions().remove(text(request, "TranGuid"));
            JsonObject result = new JsonObject();
            result.addProperty("isSuccessChangePassword", true);
            return ok(result);
        }
    }

    // ---- state ------------------------------------------------------------------------------

    /** Opens an SMS transaction of the given purpose for the user and sends its first code. */
    String startSmsTransaction(String purpose, JsonObject user, String phone) {
        String tranGuid = UUID.randomUUID().toString();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("purpose", purpose);
        transaction.addProperty("userId", user.get("userId").getAsInt());
        transaction.addProperty("phone", lastTen(phone));
        transactions().add(tranGuid, transaction);
        sendCode(tranGuid, transaction);
        return tranGuid;
    }

    /** A new six-digit code for the transaction, sent by SMS to its phone. */
    private void sendCode(String tranGuid, JsonObject transaction) {
        int code = 100000 + RANDOM.nextInt(900000);
        transaction.addProperty("code", code);
        send("smsOutbox", string(transaction, "phone"), "Your verification code is " + code);
    }

    private JsonObject transaction(String tranGuid, String purpose) {
        JsonElement transaction = transactions().get(tranGuid);
        return transaction != null && purpose.equals(string(transaction.getAsJsonObject(), "purpose"))
                ? transaction.getAsJsonObject() : null;
    }

    private JsonObject transactions() {
        return outbox(server, "smsTransactions");
    }

    private void send(String outbox, String to, String message) {
        JsonObject boxes = outbox(server, outbox);
        if (!boxes.has(to)) {
            boxes.add(to, new JsonArray());
        }
        boxes.getAsJsonArray(to).add(message);
    }

    private static JsonObject outbox(BackendServer server, String key) {
        if (!server.data.has(key)) {
            server.data.add(key, new JsonObject());
        }
        return server.data.getAsJsonObject(key);
    }

    private JsonObject userById(int userId) {
        for (JsonElement element : server.users) {
            if (element.getAsJsonObject().get("userId").getAsInt() == userId) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("No user " + userId);
    }

    private static String text(JsonObject object, String key) {
        String value = string(object, key);
        return value == null ? "" : value;
    }

    private static String lastTen(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }
}
