package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;
import static backend.TransitEndpoints.indexOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the backend's station and sales-point endpoints (part of the app's backend, see
 * {@link BackendServer}), answered from the seed data's routes, stations, {@code routeStops} (the
 * station ids of each route's directions in order) and {@code buses} (the stop each bus last left,
 * how far it is towards the next one and its speed), and the {@code stationArea} key: dealers and
 * their types, points of interest and their zone types. It also starts the trip-planning server's
 * stand-in ({@link TripPlanner}), which plans over the same routes and stations. The routes' stops
 * and stations are read through {@link TransitEndpoints}, one copy for both.
 */
final class StationEndpoints {

    private static final String[] DIRECTIONS = {"FORWARD", "BACKWARD"};
    private static final int STATION = 1;
    private static final int POINT_OF_INTEREST = 2;

    private final BackendServer server;
    private final TransitEndpoints transit;
    private final JsonObject area;

    StationEndpoints(BackendServer server, TransitEndpoints transit) {
        this.server = server;
        this.transit = transit;
        area = server.data.getAsJsonObject("stationArea");
        server.endpoint("StationRoutes", "POST", true, this::stationRoutes);
        server.endpoint("StationRemainingTime", "POST", true, this::remainingTimes);
        server.endpoint("Dealer", "POST", true, call -> ok(area.getAsJsonArray("dealers").deepCopy()));
        server.endpoint("CardCenterTypeQuery", "POST", true, this::dealerTypes);
        server.endpoint("PoiZoneTypes", "POST", true, call -> ok(area.getAsJsonArray("poiZoneTypes").deepCopy()));
        server.endpoint("StationsAndPoiCenterLike", "POST", true, this::stationsAndPlaces);
        new TripPlanner(server, this);
    }

    /** StationRoutes {stationId} -> the routes that stop at the station, each once. */
    private BackendServer.Reply stationRoutes(BackendServer.Call call) {
        JsonObject request = call.json();
        int stationId = request.has("stationId") ? request.get("stationId").getAsInt() : 0;
        if (station(stationId) == null) {
            return refuse(404, "Station not found: " + stationId);
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : server.routes) {
            JsonObject route = element.getAsJsonObject();
            String code = string(route, "kod");
            if (stopsAt(code, stationId)) {
                JsonObject row = new JsonObject();
                row.addProperty("stationId", stationId);
                row.addProperty("RouteNo", route.get("hatNo").getAsInt());
                row.addProperty("RouteCode", code);
                row.addProperty("LRouteName", string(route, "aciklama"));
                row.addProperty("SRouteName", string(route, "mobilGosterim1"));
                row.addProperty("mobilGosterim1", string(route, "mobilGosterim1"));
                row.addProperty("mobilGosterim2", string(route, "mobilGosterim2"));
                result.add(row);
            }
        }
        return ok(result);
    }

    /**
     * StationRemainingTime {stopId} -> for each route with a bus on its way to the stop, the minutes
     * until the nearest bus and the one after it (0 when there is none), nearest first. A bus is on
     * its way when the stop lies ahead of the stop it last left in its direction; its time is the
     * distance still to run along the route's stops at its speed, rounded up to whole minutes.
     */
    private BackendServer.Reply remainingTimes(BackendServer.Call call) {
        JsonObject request = call.json();
        int stopId = request.has("stopId") ? request.get("stopId").getAsInt() : 0;
        if (station(stopId) == null) {
            return refuse(404, "Station not found: " + stopId);
        }
        Map<String, List<Integer>> minutesByRoute = new LinkedHashMap<>();
        for (JsonElement element : server.data.getAsJsonArray("buses")) {
            JsonObject bus = element.getAsJsonObject();
            String code = string(bus, "RouteCode");
            JsonArray ids = stops(code).getAsJsonArray(string(bus, "Direction"));
            int from = indexOf(ids, bus.get("StopId").getAsInt());
            int to = indexOf(ids, stopId);
            if (from < 0 || to <= from) {
                continue;
            }
            double metres = (1 - bus.get("Progress").getAsDouble()) * distance(station(ids.get(from).getAsInt()), station(ids.get(from + 1).getAsInt()));
            for (int i = from + 1; i < to; i++) {
                metres += distance(station(ids.get(i).getAsInt()), station(ids.get(i + 1).getAsInt()));
            }
            int minutes = (int) Math.ceil(metres / (bus.get("Speed").getAsDouble() * 1000 / 60));
            minutesByRoute.computeIfAbsent(code, key -> new ArrayList<>()).add(minutes);
        }
        List<JsonObject> rows = new ArrayList<>();
        minutesByRoute.forEach((code, minutes) -> {
            minutes.sort(Comparator.naturalOrder());
            JsonObject route = route(code);
            JsonObject row = new JsonObject();
            row.addProperty("BusLineCode", code);
            row.addProperty("BusLineNo", route.get("hatNo").getAsInt());
            row.addProperty("BusLineShortName", string(route, "mobilGosterim1"));
            row.addProperty("PanelId", stopId);
            row.addProperty("RemainingTimeCurr", minutes.get(0));
            row.addProperty("RemainingTimeNext", minutes.size() > 1 ? minutes.get(1) : 0);
            row.addProperty("IsAccordingToTimeSchedule", "false");
            row.addProperty("BusStatusCurr", 1);
            row.addProperty("BusStatusNext", minutes.size() > 1 ? 1 : 0);
            row.addProperty("mobilGosterim1", string(route, "mobilGosterim1"));
            row.addProperty("mobilGosterim2", string(route, "mobilGosterim2"));
            rows.add(row);
        });
        rows.sort(Comparator.comparingInt(row -> row.get("RemainingTimeCurr").getAsInt()));
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        return ok(result);
    }

    /** CardCenterTypeQuery -> the active dealer types in their line order. */
    private BackendServer.Reply dealerTypes(BackendServer.Call call) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement element : area.getAsJsonArray("dealerTypes")) {
            if (BackendServer.flag(element.getAsJsonObject(), "IsActive")) {
                types.add(element.getAsJsonObject().deepCopy());
            }
        }
        types.sort(Comparator.comparingInt(type -> type.get("LineOrder").getAsInt()));
        JsonArray result = new JsonArray();
        types.forEach(result::add);
        return ok(result);
    }

    /**
     * StationsAndPoiCenterLike {StationOrPoiName} -> the active stations, then the points of
     * interest, whose names contain the text (ignoring case).
     */
    private BackendServer.Reply stationsAndPlaces(BackendServer.Call call) {
        String text = string(call.json(), "StationOrPoiName");
        if (text == null || text.isBlank()) {
            return refuse(400, "StationOrPoiName is required");
        }
        String query = text.trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (JsonElement element : server.stations) {
            JsonObject station = element.getAsJsonObject();
            if (station.get("isActive").getAsInt() == 1 && string(station, "description").toLowerCase(Locale.ROOT).contains(query)) {
                result.add(place(result.size() + 1, STATION, station.get("stationId").getAsInt(), null,
                        string(station, "description"), string(station, "latitude"), string(station, "longitude")));
            }
        }
        for (JsonElement element : area.getAsJsonArray("pois")) {
            JsonObject poi = element.getAsJsonObject();
            if (string(poi, "Name").toLowerCase(Locale.ROOT).contains(query)) {
                result.add(place(result.size() + 1, POINT_OF_INTEREST, poi.get("Id").getAsInt(), poi.get("ZoneTypeId").getAsInt(),
                        string(poi, "Name"), string(poi, "Latitude"), string(poi, "Longitude")));
            }
        }
        return ok(result);
    }

    private static JsonObject place(int id, int type, int placeId, Integer zoneTypeId, String name, String latitude, String longitude) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", id);
        row.addProperty("Type", type);
        row.addProperty("StationOrPoiId", placeId);
        row.addProperty("ZoneTypeId", zoneTypeId);
        row.addProperty("StationOrPoiName", name);
        row.addProperty("Latitude", latitude);
        row.addProperty("Longitude", longitude);
        row.addProperty("IsActive", true);
        return row;
    }

    // ---- the network: TransitEndpoints' routes and stops, which the trip planner also reads -------

    /** The route's stops by direction (FORWARD, BACKWARD); an empty object for an unknown route. */
    JsonObject stops(String code) {
        JsonObject stops = transit.stops(code);
        return stops == null ? new JsonObject() : stops;
    }

    boolean stopsAt(String code, int stationId) {
        JsonObject stops = stops(code);
        for (String direction : DIRECTIONS) {
            if (indexOf(stops.getAsJsonArray(direction), stationId) >= 0) {
                return true;
            }
        }
        return false;
    }

    JsonObject route(String code) {
        return transit.route(code);
    }

    /** The station, or null for an id the data does not hold. */
    JsonObject station(int id) {
        try {
            return transit.station(id);
        } catch (IllegalStateException unknown) {
            return null;
        }
    }

    static double latitude(JsonObject station) {
        return Double.parseDouble(string(station, "latitude"));
    }

    static double longitude(JsonObject station) {
        return Double.parseDouble(string(station, "longitude"));
    }

    static double distance(JsonObject a, JsonObject b) {
        return distance(latitude(a), longitude(a), latitude(b), longitude(b));
    }

    /** The great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }
}
