/*
 * Immutable value pairing a nonzero status code with a wait in milliseconds before the next
 * request; equality, hashing and the text form all cover both fields.
 */
package unnamed;

public final class BackendResponse {

    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // A status of 0 is refused with a NullPointerException, so every instance that gets built
        // holds a nonzero status.
        if (status != 0) {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
            return;
        }
        throw new NullPointerException("Null status");
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof BackendResponse) {
            BackendResponse other1 = (BackendResponse) other;
            if (!CommonUtils.isEqualTo(this.status, other1.status) || this.nextRequestWaitMillis != other1.nextRequestWaitMillis) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the status into a hash based on 1000003, then XORs in the long wait folded to 32
        // bits by combining its high and low halves.
        int hashCode = (CommonUtils.decrementChecked(this.status) ^ 1000003) * 1000003;
        long j = this.nextRequestWaitMillis;
        return ((int) (j ^ (j >>> 32))) ^ hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BackendResponse{status=" + CommonUtils.errorCodeName(this.status) + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
