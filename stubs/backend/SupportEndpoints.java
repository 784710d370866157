package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the backend's support endpoints (part of the app's backend, see
 * {@link BackendServer}): the contact form (ContactPassenger) and the user's past forms
 * (GetUserContacts), the lost-property notice (LostPropertyNotification), the screen issue
 * reports (Insert/ScreenIssue) with the user's past reports (GetScreenIssueByUserId), and the
 * operator's FAQ web page (Faq, where Remote Config's faq_url points) with its questions from the
 * data file ("support": "faq") and a mail link to the operator.
 *
 * <p>What is sent is checked for its required fields, stored in the state (data key "support":
 * "contacts", "lostProperty", "screenIssues") and listed back to the user who sent it. A new form
 * or report waits for an operator: its status is the data file's "newContactStatus" for a form,
 * INPROGRESS for a report, with no operator answer.
 */
final class SupportEndpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final BackendServer server;
    private final JsonObject support;

    SupportEndpoints(BackendServer server) {
        this.server = server;
        support = server.data.getAsJsonObject("support");
        server.endpoint("ContactPassenger", "POST", true, this::contactPassenger);
        server.endpoint("GetUserContacts", "POST", true, this::userContacts);
        server.endpoint("LostPropertyNotification", "POST", true, this::lostProperty);
        server.endpoint("Insert/ScreenIssue", "POST", true, this::insertScreenIssue);
        server.endpoint("GetScreenIssueByUserId", "POST", true, this::screenIssues);
        server.endpoint("Faq", "GET", false, this::faq);
    }

    /** The first of [fields] that the request leaves empty, or null when all are there. */
    private static String missing(JsonObject request, String... fields) {
        for (String field : fields) {
            String value = string(request, field);
            if (value == null || value.isBlank()) {
                return field;
            }
        }
        return null;
    }

    /** The session user's id, else the id the request names under [key] (0 for a guest). */
    private int userId(BackendServer.Call call, JsonObject request, String key) {
        JsonObject user = server.sessionUser(call);
        if (user != null) {
            return user.get("userId").getAsInt();
        }
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsInt() : 0;
    }

    private static JsonObject nameAndEmail(JsonObject request) {
        JsonObject result = new JsonObject();
        result.addProperty("NameSurname", string(request, "NameSurname"));
        result.addProperty("Email", string(request, "Email"));
        return result;
    }

    /** The rows of [list] whose [key] is the session user's id; a call without a session is refused. */
    private BackendServer.Reply listForUser(BackendServer.Call call, String list, String key) {
        JsonObject user = server.sessionUser(call);
        if (user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        int id = user.get("userId").getAsInt();
        JsonArray result = new JsonArray();
        synchronized (support) {
            for (JsonElement row : support.getAsJsonArray(list)) {
                if (row.getAsJsonObject().get(key).getAsInt() == id) {
                    result.add(row.deepCopy());
                }
            }
        }
        return ok(result);
    }

    // ---- contact form ---------------------------------------------------------------------------

    /**
     * ContactPassenger {NameSurname, Email, Phone, Comment, CreateDate, UserId, Status, DeviceId,
     * MobilAppName, MobilOperationSystem, Version} -> {NameSurname, Email}; stored as a past form.
     */
    private BackendServer.Reply contactPassenger(BackendServer.Call call) {
        JsonObject request = call.json();
        String field = missing(request, "NameSurname", "Email", "Phone", "Comment");
        if (field != null) {
            return refuse(400, field + " is required");
        }
        JsonObject status = support.getAsJsonObject("newContactStatus");
        JsonObject form = new JsonObject();
        synchronized (support) {
            JsonArray contacts = support.getAsJsonArray("contacts");
            form.addProperty("RecId", 500001 + contacts.size());
            form.addProperty("UserId", userId(call, request, "UserId"));
            form.addProperty("NameSurname", string(request, "NameSurname"));
            form.addProperty("Email", string(request, "Email"));
            form.addProperty("Phone", string(request, "Phone"));
            form.addProperty("UserInput", string(request, "Comment"));
            String date = string(request, "CreateDate");
            form.addProperty("CreateDate", date == null ? DATE_TIME.format(LocalDateTime.now()) : date);
            form.add("EditDate", null);
            form.addProperty("CommentStatus", status.get("CommentStatus").getAsInt());
            for (String language : new String[] {"En", "Fr", "Tr"}) {
                String key = "CommentStatusDescription" + language;
                form.addProperty(key, string(status, key));
            }
            form.add("OperatorComment", null);
            contacts.add(form);
        }
        return ok(nameAndEmail(request));
    }

    /** GetUserContacts -> the session user's past forms, with their status and operator answer. */
    private BackendServer.Reply userContacts(BackendServer.Call call) {
        return listForUser(call, "contacts", "UserId");
    }

    // ---- lost property --------------------------------------------------------------------------

    /**
     * LostPropertyNotification {NameSurname, Phone, Email, LineNo, GetOnDate, LeaveStation,
     * DefinedStuff, Notes} -> {NameSurname, Email}. A line, when given, must be a route code.
     */
    private BackendServer.Reply lostProperty(BackendServer.Call call) {
        JsonObject request = call.json();
        String field = missing(request, "NameSurname", "Phone", "Email", "GetOnDate", "LeaveStation", "DefinedStuff");
        if (field != null) {
            return refuse(400, field + " is required");
        }
        String line = string(request, "LineNo");
        if (line != null && !line.isEmpty()) {
            boolean known = false;
            for (JsonElement route : server.routes) {
                known |= line.equals(string(route.getAsJsonObject(), "kod"));
            }
            if (!known) {
                return refuse(404, "Unknown line " + line);
            }
        }
        JsonObject notice = request.deepCopy();
        notice.addProperty("UserId", userId(call, new JsonObject(), "UserId"));
        notice.addProperty("CreateDate", DATE_TIME.format(LocalDateTime.now()));
        synchronized (support) {
            support.getAsJsonArray("lostProperty").add(notice);
        }
        return ok(nameAndEmail(request));
    }

    // ---- screen issue reports -------------------------------------------------------------------

    /**
     * Insert/ScreenIssue {AppName, AppOS, AppPackage, AppVersionCode, AppVersionName, ChannelId,
     * DeviceModel, NetworkId, ScreenCode, ScreenDetailKeyValues, TblUserId, UserAgent, UserDeviceId,
     * UserEmail, UserFirstName, UserId, UserInput, UserInputTitle, UserLastName, UserPhone,
     * IssueCode} -> stored with its report code, date, screen name and status.
     */
    private BackendServer.Reply insertScreenIssue(BackendServer.Call call) {
        JsonObject request = call.json();
        if (!request.has("ScreenCode") || !request.has("IssueCode")) {
            return refuse(400, "ScreenCode and IssueCode are required");
        }
        String screen = string(support.getAsJsonObject("screens"), request.get("ScreenCode").getAsString());
        if (screen == null) {
            return refuse(404, "Unknown screen " + request.get("ScreenCode").getAsString());
        }
        JsonObject report = request.deepCopy();
        synchronized (support) {
            JsonArray reports = support.getAsJsonArray("screenIssues");
            report.addProperty("TblUserId", userId(call, request, "TblUserId"));
            report.addProperty("ReportCode", "R" + (700000 + reports.size()));
            report.addProperty("ScreenDescription", screen);
            report.addProperty("CreateDate", DATE_TIME.format(LocalDateTime.now()));
            report.addProperty("IssueStatus", "INPROGRESS");
            report.add("OperatorNote", null);
            report.add("OperatorNoteDate", null);
            reports.add(report);
        }
        return ok(new JsonObject());
    }

    /**
     * GetScreenIssueByUserId -> the session user's reports, each with the number of reports (from
     * any user) of the same issue on the same screen.
     */
    private BackendServer.Reply screenIssues(BackendServer.Call call) {
        BackendServer.Reply reply = listForUser(call, "screenIssues", "TblUserId");
        JsonElement result = reply.body().getAsJsonObject().get("Result");
        if (result != null && result.isJsonArray()) {
            synchronized (support) {
                for (JsonElement element : result.getAsJsonArray()) {
                    JsonObject report = element.getAsJsonObject();
                    int count = 0;
                    for (JsonElement other : support.getAsJsonArray("screenIssues")) {
                        JsonObject row = other.getAsJsonObject();
                        count += row.get("ScreenCode").equals(report.get("ScreenCode"))
                                && row.get("IssueCode").equals(report.get("IssueCode")) ? 1 : 0;
                    }
                    report.addProperty("ReportCount", count);
                }
            }
        }
        return reply;
    }

    // ---- FAQ page ---------------------------------------------------------------------------------

    /** Faq?...&&langCode=xx-YY -> an HTML page of the questions in that language (English if none). */
    private BackendServer.Reply faq(BackendServer.Call call) {
        String query = call.exchange.getRequestURI().getQuery();
        String language = "en";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("langCode=") && pair.length() >= 11) {
                language = pair.substring(9, 11);
            }
        }
        JsonObject faq = support.getAsJsonObject("faq");
        JsonArray questions = faq.has(language) ? faq.getAsJsonArray(language) : faq.getAsJsonArray("en");
        StringBuilder html = new StringBuilder("<html><body>");
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            html.append("<h3>").append(string(question, "q")).append("</h3><p>").append(string(question, "a")).append("</p>");
        }
        html.append("<p><a href=\"mailto:").append(string(faq, "mail")).append("\">").append(string(faq, "mail")).append("</a></p></body></html>");
        return new BackendServer.Reply(200, new com.google.gson.JsonPrimitive(html.toString()));
    }
}
