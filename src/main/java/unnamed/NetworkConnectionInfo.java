/*
 * Value object that pairs a network type with a mobile subtype. Equality, hashing and the text
 * form are all built from both fields, either of which may be null.
 */
package unnamed;

public final class NetworkConnectionInfo extends AbstractNetworkConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractNetworkConnectionInfo) {
            AbstractNetworkConnectionInfo base = (AbstractNetworkConnectionInfo) obj;
            NetworkConnectionInfo other = (NetworkConnectionInfo) base;
            NetworkType type = this.networkType;
            // A null field equals only a null field; otherwise the field's own equals decides, and
            // the subtype is checked only after the types match.
            if (type == null ? other.networkType == null : type.equals(((NetworkConnectionInfo) obj).networkType)) {
                MobileSubtype subtype = this.mobileSubtype;
                if (subtype == null ? ((NetworkConnectionInfo) base).mobileSubtype == null : subtype.equals(((NetworkConnectionInfo) obj).mobileSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        NetworkType type = this.networkType;
        // The hash mixes each field's hash, 0 for null, as ((t ^ 1000003) * 1000003) ^ s with int
        // overflow, so swapping the two values changes the result.
        int hashCode = (type == null ? 0 : type.hashCode()) ^ 1000003;
        MobileSubtype subtype = this.mobileSubtype;
        return (hashCode * 1000003) ^ (subtype != null ? subtype.hashCode() : 0);
    }

    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
