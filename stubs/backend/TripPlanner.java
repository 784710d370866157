package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;
import static backend.BackendServer.string;
import static backend.StationEndpoints.distance;
import static backend.StationEndpoints.latitude;
import static backend.StationEndpoints.longitude;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the trip-planning server (the server behind R.string.otp_url, called through the
 * Retrofit interface unnamed.TripApiDeclarations), served by the backend stand-in under
 * {@code otp/}, where the app's otp_url setting points. It plans over the backend's routes and
 * stations ({@link StationEndpoints}): the trip walks from the origin to a stop within the request's
 * MaxWalkDistance, rides one route, or two with a change at a stop they share, and walks from a
 * stop within that distance to the destination; a trip short enough to walk is walked. Times come
 * from the distances (walking 1.2 m/s, buses 25 km/h, other transport 40 km/h; no waiting), from
 * the request's Time, at which the trip leaves or, with IsArriveBy, arrives. The fastest
 * NumItineraries trips are answered, each a sequence of legs with their places and encoded lines.
 */
final class TripPlanner {

    private static final double WALK_SPEED = 1.2;
    private static final double BUS_SPEED = 25 / 3.6;
    private static final double RAIL_SPEED = 40 / 3.6;

    private final BackendServer server;
    private final StationEndpoints network;

    TripPlanner(BackendServer server, StationEndpoints network) {
        this.server = server;
        this.network = network;
        server.endpoint("otp/TripPlanner", "POST", false, this::plan);
    }

    /** A ride on one route from stop index {@code from} to {@code to} of one direction's stops. */
    private record Ride(JsonObject route, JsonArray stops, int from, int to) {
    }

    /**
     * TripPlanner {From, To, Time, Mode, MaxWalkDistance, NumItineraries, IsArriveBy, IsOrderBy,
     * CardTypeId} -> {plan: {itineraries}}, or 404 when no trip is found.
     */
    private BackendServer.Reply plan(BackendServer.Call call) {
        JsonObject request = call.json();
        JsonObject from = request.getAsJsonObject("From");
        JsonObject to = request.getAsJsonObject("To");
        if (from == null || to == null) {
            return refuse(400, "From and To are required");
        }
        double[] origin = {from.get("Latitude").getAsDouble(), from.get("Longitude").getAsDouble()};
        double[] destination = {to.get("Latitude").getAsDouble(), to.get("Longitude").getAsDouble()};
        double maxWalk = request.has("MaxWalkDistance") ? request.get("MaxWalkDistance").getAsDouble() : 1000;
        int count = request.has("NumItineraries") ? request.get("NumItineraries").getAsInt() : 5;
        boolean arriveBy = "true".equalsIgnoreCase(string(request, "IsArriveBy"));
        long time;
        try {
            String text = string(request, "Time");
            time = (text == null || text.isBlank() ? LocalDateTime.now() : LocalDateTime.parse(text))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return refuse(400, "Time must be yyyy-MM-ddTHH:mm:ss");
        }

        List<List<Ride>> trips = new ArrayList<>();
        for (Ride first : rides(origin, maxWalk, null)) {
            if (walkable(first, destination, maxWalk)) {
                trips.add(List.of(first));
            }
            // A change at one of the stops after boarding, onto another route.
            for (int k = first.from() + 1; k <= first.to(); k++) {
                int change = first.stops().get(k).getAsInt();
                for (Ride second : rides(null, 0, change)) {
                    if (!second.route().equals(first.route()) && walkable(second, destination, maxWalk)) {
                        trips.add(List.of(new Ride(first.route(), first.stops(), first.from(), k), second));
                    }
                }
            }
        }
        List<JsonObject> itineraries = new ArrayList<>();
        if (distance(origin[0], origin[1], destination[0], destination[1]) <= maxWalk) {
            itineraries.add(itinerary(origin, destination, List.of(), time, arriveBy));
        }
        for (List<Ride> trip : trips) {
            itineraries.add(itinerary(origin, destination, trip, time, arriveBy));
        }
        if (itineraries.isEmpty()) {
            return refuse(404, "No trip found between these places");
        }
        itineraries.sort(Comparator.comparingLong(itinerary -> itinerary.get("duration").getAsLong()));
        JsonArray found = new JsonArray();
        itineraries.stream().limit(count).forEach(found::add);
        JsonObject plan = new JsonObject();
        plan.add("itineraries", found);
        JsonObject result = new JsonObject();
        result.add("plan", plan);
        return ok(result);
    }

    /**
     * For each route's direction, the ride to the end of its stops from the stop nearest
     * {@code place} within {@code maxWalk}, or, with {@code place} null, from the stop
     * {@code stationId}.
     */
    private List<Ride> rides(double[] place, double maxWalk, Integer stationId) {
        List<Ride> rides = new ArrayList<>();
        for (JsonElement element : server.routes) {
            JsonObject route = element.getAsJsonObject();
            JsonObject stops = network.stops(string(route, "kod"));
            for (String direction : stops.keySet()) {
                JsonArray ids = stops.getAsJsonArray(direction);
                int board = -1;
                double nearest = Double.MAX_VALUE;
                for (int i = 0; i < ids.size() - 1; i++) {
                    JsonObject stop = network.station(ids.get(i).getAsInt());
                    double d = place == null ? (stationId == ids.get(i).getAsInt() ? 0 : Double.MAX_VALUE)
                            : distance(place[0], place[1], latitude(stop), longitude(stop));
                    if (d <= maxWalk && d < nearest) {
                        board = i;
                        nearest = d;
                    }
                }
                if (board >= 0) {
                    rides.add(new Ride(route, ids, board, ids.size() - 1));
                }
            }
        }
        return rides;
    }

    /** Whether a stop after boarding lies within {@code maxWalk} of the destination. */
    private boolean walkable(Ride ride, double[] destination, double maxWalk) {
        return alight(ride, destination, maxWalk) > ride.from();
    }

    /** The index of the stop after boarding nearest the destination within {@code maxWalk}, or -1. */
    private int alight(Ride ride, double[] destination, double maxWalk) {
        int best = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int j = ride.from() + 1; j <= ride.to(); j++) {
            JsonObject stop = network.station(ride.stops().get(j).getAsInt());
            double d = distance(destination[0], destination[1], latitude(stop), longitude(stop));
            if (d <= maxWalk && d < bestDistance) {
                best = j;
                bestDistance = d;
            }
        }
        return best;
    }

    private JsonObject itinerary(double[] origin, double[] destination, List<Ride> rides, long time, boolean arriveBy) {
        // The last ride ends at the stop nearest the destination.
        List<Ride> trip = new ArrayList<>(rides);
        if (!trip.isEmpty()) {
            Ride last = trip.get(trip.size() - 1);
            trip.set(trip.size() - 1, new Ride(last.route(), last.stops(), last.from(), alight(last, destination, Double.MAX_VALUE)));
        }
        List<JsonObject> legs = new ArrayList<>();
        double[] here = origin;
        String hereName = "Origin";
        JsonObject hereStop = null;
        for (Ride ride : trip) {
            JsonObject board = network.station(ride.stops().get(ride.from()).getAsInt());
            addWalk(legs, here, hereName, hereStop, new double[]{latitude(board), longitude(board)}, string(board, "description"), board);
            legs.add(rideLeg(ride));
            JsonObject alight = network.station(ride.stops().get(ride.to()).getAsInt());
            here = new double[]{latitude(alight), longitude(alight)};
            hereName = string(alight, "description");
            hereStop = alight;
        }
        addWalk(legs, here, hereName, hereStop, destination, "Destination", null);

        long total = legs.stream().mapToLong(leg -> leg.get("duration").getAsLong()).sum();
        long start = arriveBy ? time - total * 1000 : time;
        long transitTime = 0;
        long walkTime = 0;
        double transitDistance = 0;
        double walkDistance = 0;
        double price = 0;
        long clock = start;
        JsonArray legArray = new JsonArray();
        for (JsonObject leg : legs) {
            long duration = leg.get("duration").getAsLong();
            leg.addProperty("startTime", clock);
            clock += duration * 1000;
            leg.addProperty("endTime", clock);
            if ("WALK".equals(string(leg, "mode"))) {
                walkTime += duration;
                walkDistance += leg.get("distance").getAsDouble();
            } else {
                transitTime += duration;
                transitDistance += leg.get("distance").getAsDouble();
                price += leg.get("price").getAsDouble();
            }
            legArray.add(leg);
        }
        JsonObject itinerary = new JsonObject();
        itinerary.addProperty("startTime", start);
        itinerary.addProperty("endTime", clock);
        itinerary.addProperty("duration", total);
        itinerary.addProperty("transitTime", transitTime);
        itinerary.addProperty("transitDistance", Math.round(transitDistance));
        itinerary.addProperty("walkTime", walkTime);
        itinerary.addProperty("waitingTime", 0);
        itinerary.addProperty("walkDistance", Math.round(walkDistance));
        itinerary.addProperty("transfer", Math.max(0, trip.size() - 1));
        itinerary.addProperty("price", price);
        itinerary.add("legs", legArray);
        return itinerary;
    }

    /** A walk between two places, left out when they are the same place. */
    private static void addWalk(List<JsonObject> legs, double[] from, String fromName, JsonObject fromStop,
                                double[] to, String toName, JsonObject toStop) {
        double metres = distance(from[0], from[1], to[0], to[1]);
        if (metres < 1) {
            return;
        }
        JsonObject leg = leg("WALK", 0, place(from, fromName, fromStop), place(to, toName, toStop),
                (long) Math.ceil(metres / WALK_SPEED), metres, List.of(from, to));
        leg.addProperty("price", 0);
        leg.add("route", null);
        legs.add(leg);
    }

    private JsonObject rideLeg(Ride ride) {
        List<double[]> line = new ArrayList<>();
        double metres = 0;
        for (int i = ride.from(); i <= ride.to(); i++) {
            JsonObject stop = network.station(ride.stops().get(i).getAsInt());
            line.add(new double[]{latitude(stop), longitude(stop)});
            if (i > ride.from()) {
                metres += distance(network.station(ride.stops().get(i - 1).getAsInt()), stop);
            }
        }
        boolean bus = "1".equals(string(ride.route(), "ulasimTipi"));
        JsonObject board = network.station(ride.stops().get(ride.from()).getAsInt());
        JsonObject alight = network.station(ride.stops().get(ride.to()).getAsInt());
        String code = string(ride.route(), "kod");
        JsonObject leg = leg(bus ? "BUS" : "TRAM", bus ? 3 : 0,
                place(line.get(0), string(board, "description"), board),
                place(line.get(line.size() - 1), string(alight, "description"), alight),
                (long) Math.ceil(metres / (bus ? BUS_SPEED : RAIL_SPEED)), metres, line);
        leg.addProperty("price", fare(code));
        leg.addProperty("route", code);
        return leg;
    }

    /** The route's full fare where the data prices it ({@code routePrices}), else 0. */
    private double fare(String code) {
        JsonObject prices = server.data.getAsJsonObject("routePrices");
        if (prices == null || !prices.has(code) || prices.getAsJsonArray(code).isEmpty()) {
            return 0;
        }
        return prices.getAsJsonArray(code).get(0).getAsJsonObject().get("Price").getAsDouble();
    }

    private static JsonObject leg(String mode, long type, JsonObject from, JsonObject to, long duration, double metres, List<double[]> line) {
        JsonObject leg = new JsonObject();
        leg.addProperty("mode", mode);
        leg.addProperty("type", type);
        leg.add("from", from);
        leg.add("to", to);
        leg.addProperty("duration", duration);
        leg.addProperty("waitingDuration", 0);
        leg.addProperty("distance", Math.round(metres));
        JsonObject geometry = new JsonObject();
        geometry.addProperty("points", encode(line));
        geometry.add("Levels", null);
        geometry.addProperty("Length", line.size());
        leg.add("geometry", geometry);
        leg.add("steps", new JsonArray());
        return leg;
    }

    private static JsonObject place(double[] point, String name, JsonObject station) {
        JsonObject place = new JsonObject();
        place.addProperty("latitude", point[0]);
        place.addProperty("longitude", point[1]);
        place.addProperty("name", name);
        if (station != null) {
            JsonObject stop = new JsonObject();
            stop.addProperty("id", String.valueOf(station.get("stationId").getAsInt()));
            stop.addProperty("code", String.valueOf(station.get("stationId").getAsInt()));
            place.add("stop", stop);
        }
        return place;
    }

    /** The points in the encoded polyline format (1e-5 degrees, zig-zag, five-bit chunks). */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
