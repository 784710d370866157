package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * Stand-in for the backend's transit endpoints (routes' stations, prices, shapes, timetables and
 * live bus positions), answered from the seed data's routes and stations and these keys:
 * {@code routeStops} (per route code, the station ids of each direction in order),
 * {@code routePrices} (per route code, the fares by card type), {@code schedules} (per route code
 * and direction, the departure times from the first station by day type: 0 weekday, 1 Saturday,
 * 2 Sunday), {@code buses} (each bus's route, direction, the stop it last left and how far it is
 * towards the next one) and {@code transportTypes}.
 */
final class TransitEndpoints {

    private static final String[] DIRECTIONS = {"FORWARD", "BACKWARD"};

    private final BackendServer server;

    TransitEndpoints(BackendServer server) {
        this.server = server;
        server.endpoint("RouteStation", "POST", true, this::routeStations);
        server.endpoint("RoutePrice", "POST", true, this::routePrices);
        server.endpoint("RouteCoordinate", "POST", true, this::routeCoordinates);
        server.endpoint("RouteCoordinateBetweenTwoStation", "POST", true, this::coordinatesBetween);
        server.endpoint("RouteSchedule", "POST", true, this::routeSchedule);
        server.endpoint("RouteScheduleForDay", "POST", true, this::routeScheduleForDay);
        server.endpoint("RealTimeData", "POST", true, this::realTimeData);
        server.endpoint("GetTransportTypes", "GET", true, call -> ok(server.data.getAsJsonArray("transportTypes").deepCopy()));
    }

    /** RouteStation {RouteCode} -> the route's stations in both directions, marked where a bus has left. */
    private BackendServer.Reply routeStations(BackendServer.Call call) {
        String code = string(call.json(), "RouteCode");
        JsonObject stops = stops(code);
        if (stops == null) {
            return refuse(404, "Route not found: " + code);
        }
        JsonArray result = new JsonArray();
        for (String direction : DIRECTIONS) {
            JsonArray ids = stops.getAsJsonArray(direction);
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JsonObject station = station(ids.get(i).getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("StopId", station.get("stationId").getAsInt());
                row.addProperty("StopName", string(station, "description"));
                row.addProperty("Sequence", i + 1);
                row.addProperty("Latitude", string(station, "latitude"));
                row.addProperty("Longitude", string(station, "longitude"));
                row.addProperty("Direction", direction);
                row.addProperty("HasBusLeaved", busLeft(code, direction, station.get("stationId").getAsInt()) ? 1 : 0);
                result.add(row);
            }
        }
        return ok(result);
    }

    /** RoutePrice {RouteCode} -> the route's fares by card type. */
    private BackendServer.Reply routePrices(BackendServer.Call call) {
        String code = string(call.json(), "RouteCode");
        JsonObject prices = server.data.getAsJsonObject("routePrices");
        if (code == null || !prices.has(code)) {
            return refuse(404, "No prices for route " + code);
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : prices.getAsJsonArray(code)) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty("RouteCode", code);
            result.add(row);
        }
        return ok(result);
    }

    /** RouteCoordinate {RouteCode} -> the route's line: its stations' positions, direction by direction. */
    private BackendServer.Reply routeCoordinates(BackendServer.Call call) {
        String code = string(call.json(), "RouteCode");
        JsonObject stops = stops(code);
        if (stops == null) {
            return refuse(404, "Route not found: " + code);
        }
        JsonArray result = new JsonArray();
        for (String direction : DIRECTIONS) {
            JsonArray ids = stops.getAsJsonArray(direction);
            for (int i = 0; ids != null && i < ids.size(); i++) {
                result.add(coordinate(code, direction, i + 1, station(ids.get(i).getAsInt())));
            }
        }
        return ok(result);
    }

    /**
     * RouteCoordinateBetweenTwoStation [{routeCode, firstStationId, lastStationId}...] -> for each
     * leg, the line from its first to its last station in the direction that runs that way.
     */
    private BackendServer.Reply coordinatesBetween(BackendServer.Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement element : JsonParser.parseString(call.body).getAsJsonArray()) {
            JsonObject leg = element.getAsJsonObject();
            String code = string(leg, "routeCode");
            JsonObject stops = stops(code);
            if (stops == null) {
                return refuse(404, "Route not found: " + code);
            }
            int first = leg.get("firstStationId").getAsInt();
            int last = leg.get("lastStationId").getAsInt();
            boolean found = false;
            for (String direction : DIRECTIONS) {
                JsonArray ids = stops.getAsJsonArray(direction);
                int from = indexOf(ids, first);
                int to = indexOf(ids, last);
                if (from >= 0 && to >= from) {
                    for (int i = from; i <= to; i++) {
                        result.add(coordinate(code, direction, i + 1, station(ids.get(i).getAsInt())));
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                return refuse(404, "Route " + code + " does not run from " + first + " to " + last);
            }
        }
        return ok(result);
    }

    /** RouteSchedule {RouteCode, DayType, Direction, ...} -> the departures from the direction's first station. */
    private BackendServer.Reply routeSchedule(BackendServer.Call call) {
        JsonArray result = departures(call.json(), null);
        return result == null ? refuse(404, "No timetable for this route") : ok(result);
    }

    /** RouteScheduleForDay (the same request) -> today's departures with today's date. */
    private BackendServer.Reply routeScheduleForDay(BackendServer.Call call) {
        String today = LocalDate.now().toString();
        JsonArray rows = departures(call.json(), today);
        if (rows == null) {
            return refuse(404, "No timetable for this route");
        }
        JsonObject result = new JsonObject();
        result.add("RouteScheduleForDayResult", rows);
        result.addProperty("tarih", today);
        return ok(result);
    }

    private JsonArray departures(JsonObject request, String date) {
        String code = string(request, "RouteCode");
        String direction = string(request, "Direction");
        JsonObject schedules = server.data.getAsJsonObject("schedules");
        JsonObject stops = stops(code);
        if (stops == null || !schedules.has(code) || direction == null || !stops.has(direction)) {
            return null;
        }
        JsonObject byDay = schedules.getAsJsonObject(code).getAsJsonObject(direction);
        String dayType = request.has("DayType") ? request.get("DayType").getAsString() : "0";
        JsonObject first = station(stops.getAsJsonArray(direction).get(0).getAsInt());
        JsonArray rows = new JsonArray();
        if (byDay == null || !byDay.has(dayType)) {
            return rows;
        }
        LocalDate day = LocalDate.now();
        for (JsonElement element : byDay.getAsJsonArray(dayType)) {
            LocalTime time = LocalTime.parse(element.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("SequenceNumber", 1);
            row.addProperty("StationName", string(first, "description"));
            row.addProperty("RouteCode", code);
            row.addProperty("Time", element.getAsString());
            row.addProperty("PlannedStationIn", LocalDateTime.of(day, time).toString());
            row.addProperty("Hour", time.getHour());
            row.addProperty("Minute", time.getMinute());
            row.addProperty("Direction", direction);
            row.addProperty("Ring", "R".equals(string(route(code), "yonTipi")));
            if (date != null) {
                row.addProperty("Date", date);
            }
            rows.add(row);
        }
        return rows;
    }

    /** RealTimeData {RouteCode} -> the route's buses, each placed between the stop it left and the next. */
    private BackendServer.Reply realTimeData(BackendServer.Call call) {
        String code = string(call.json(), "RouteCode");
        JsonObject stops = stops(code);
        if (stops == null) {
            return refuse(404, "Route not found: " + code);
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("buses")) {
            JsonObject bus = element.getAsJsonObject();
            if (!code.equals(string(bus, "RouteCode"))) {
                continue;
            }
            String direction = string(bus, "Direction");
            JsonArray ids = stops.getAsJsonArray(direction);
            int index = indexOf(ids, bus.get("StopId").getAsInt());
            JsonObject from = station(ids.get(index).getAsInt());
            JsonObject to = station(ids.get(Math.min(index + 1, ids.size() - 1)).getAsInt());
            double progress = bus.get("Progress").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("BusId", bus.get("BusId").getAsInt());
            row.addProperty("BusCode", string(bus, "BusCode"));
            row.addProperty("Latitude", between(from, to, "latitude", progress));
            row.addProperty("Longitude", between(from, to, "longitude", progress));
            row.addProperty("StopId", bus.get("StopId").getAsInt());
            row.addProperty("StationIndex", index);
            row.addProperty("TimeNow", LocalDateTime.now().withNano(0).toString());
            row.addProperty("Speed", bus.get("Speed").getAsInt());
            row.addProperty("Direction", direction);
            result.add(row);
        }
        return ok(result);
    }

    // ---- helpers ---------------------------------------------------------------------------

    private JsonObject stops(String code) {
        JsonObject all = server.data.getAsJsonObject("routeStops");
        return code == null || !all.has(code) ? null : all.getAsJsonObject(code);
    }

    private JsonObject route(String code) {
        for (JsonElement element : server.routes) {
            if (code.equals(string(element.getAsJsonObject(), "kod"))) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject station(int id) {
        for (JsonElement element : server.stations) {
            if (element.getAsJsonObject().get("stationId").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("No station " + id + " in the data");
    }

    private boolean busLeft(String code, String direction, int stationId) {
        for (JsonElement element : server.data.getAsJsonArray("buses")) {
            JsonObject bus = element.getAsJsonObject();
            if (code.equals(string(bus, "RouteCode")) && direction.equals(string(bus, "Direction"))
                    && bus.get("StopId").getAsInt() == stationId) {
                return true;
            }
        }
        return false;
    }

    private static int indexOf(JsonArray ids, int id) {
        for (int i = 0; ids != null && i < ids.size(); i++) {
            if (ids.get(i).getAsInt() == id) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject coordinate(String code, String direction, int sequence, JsonObject station) {
        JsonObject row = new JsonObject();
        row.addProperty("Latitude", string(station, "latitude"));
        // The app's RouteCoordinate reads the longitude under this key.
        row.addProperty("Logitude", string(station, "longitude"));
        row.addProperty("Sequence", sequence);
        row.addProperty("Route", code);
        row.addProperty("RouteDirection", direction);
        return row;
    }

    private static double between(JsonObject from, JsonObject to, String key, double progress) {
        double a = Double.parseDouble(string(from, key));
        double b = Double.parseDouble(string(to, key));
        return a + (b - a) * progress;
    }
}
