/*
 * UI state with no fields of its own. Every ShimmerStatus equals every other one, and toString
 * always reports status=false.
 */
package unnamed;

public final class ShimmerStatus extends ShimmerUiState {
    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }

        if (!(p0 instanceof ShimmerStatus)) {
            return false;
        }

        ShimmerStatus shimmerStatus = (ShimmerStatus) p0;
        shimmerStatus.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash is consistent with all instances being equal, and 1237 is what
        // Boolean.hashCode returns for false.
        return 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        return sb.append("ShimmerStatus(status=").append(false).append(")").toString();
    }
}
