package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig, which the registry does not serve.
 * Only the members that the app's own code calls. Instead of fetching from Firebase, a fetch
 * takes the values of the local map below; as in the library, values are read from the
 * activated config, unset keys read as "" / 0, reset() clears the activated values, and
 * fetchAndActivate() answers true when it activated values, false when they were already active.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    /**
     * The values a fetch brings. URLs point at this machine (faq_url: the backend stand-in's FAQ
     * page) or are empty, in which case the callers use their own fallbacks
     * (R.string.kvk_contract_link). city_lat/city_long match the backend stand-in's city
     * (stubs/backend/backend-data.json); the app_contact_* keys are the contact tab's details.
     */
    private static final Map<String, String> LOCAL_VALUES;

    static {
        Map<String, String> values = new HashMap<>();
        values.put("asis_api_public_key", "");
        values.put("faq_url", "http://127.0.0.1:18080/Faq?city=10");
        values.put("url_kvkk", "");
        values.put("alarm_trigger_distance", "100");
        values.put("city_lat", "39.9208");
        values.put("city_long", "32.8541");
        values.put("company_name", "Transit Card Company");
        values.put("app_contact_address", "Central Station Square 1, Sample City");
        values.put("app_contact_address_map_uri", "geo:39.9208,32.8541?q=39.9208,32.8541");
        values.put("app_contact_phone", "+90 312 555 10 00");
        values.put("app_contact_phone_ext", "");
        values.put("app_contact_phone_list", "[{\"phone\":\"+90 312 555 10 00\",\"ext\":\"1\"},{\"phone\":\"+90 312 555 10 01\",\"ext\":\"\"}]");
        values.put("app_contact_web", "http://127.0.0.1:18080/");
        values.put("app_contact_fax", "+90 312 555 10 02");
        values.put("app_contact_email", "info@transitcard.example");
        values.put("splash_image", "");
        LOCAL_VALUES = Collections.unmodifiableMap(values);
    }

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> activated = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        if (activated.equals(LOCAL_VALUES)) {
            return Tasks.forResult(false);
        }
        activated.clear();
        activated.putAll(LOCAL_VALUES);
        return Tasks.forResult(true);
    }

    public synchronized Task<Void> reset() {
        activated.clear();
        return Tasks.forResult(null);
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized long getLong(String key) {
        String value = activated.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }
}
