// Test stand-in for com.google.android.datatransport:transport-backend-cct's CCTDestination, which
// firebase-crashlytics needs to start but pom.xml does not bring in: only the destination Crashlytics
// names for its reports. Tests register no CCT backend, so nothing is sent.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedDestination;
import java.util.Collections;
import java.util.Set;

public final class CCTDestination implements EncodedDestination {

    private final String endPoint;
    private final String apiKey;

    public CCTDestination(String endPoint, String apiKey) {
        this.endPoint = endPoint;
        this.apiKey = apiKey;
    }

    @Override
    public String getName() {
        return "cct";
    }

    @Override
    public byte[] getExtras() {
        return null;
    }

    @Override
    public Set<Encoding> getSupportedEncodings() {
        return Collections.singleton(Encoding.of("proto"));
    }
}
