/*
 * Holds one immutable Remote Config rollout assignment and compares it by value. equals and
 * hashCode cover all five fields, and toString prints them under the RolloutAssignment name.
 */
package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

public final class RolloutAssignmentValue extends RolloutAssignment {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    /**
     * No argument is null-checked, so a null string field makes equals and hashCode throw a
     * NullPointerException.
     */
    public RolloutAssignmentValue(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any RolloutAssignment implementation counts as equal when its getters return equal
        // strings and the same template version; the other object need not be this class.
        if (!(obj instanceof RolloutAssignment)) {
            return false;
        }
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        if (this.rolloutId.equals(rolloutAssignment.getRolloutId())
                && this.variantId.equals(rolloutAssignment.getVariantId())
                && this.parameterKey.equals(rolloutAssignment.getParameterKey())
                && this.parameterValue.equals(rolloutAssignment.getParameterValue())
                && this.templateVersion == rolloutAssignment.getTemplateVersion()) {
            return true;
        }
        return false;
    }

    @Override
    public final String getParameterKey() {
        return this.parameterKey;
    }

    @Override
    public final String getParameterValue() {
        return this.parameterValue;
    }

    @Override
    public final String getRolloutId() {
        return this.rolloutId;
    }

    @Override
    public final long getTemplateVersion() {
        return this.templateVersion;
    }

    @Override
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public final int hashCode() {
        // Starts from the rolloutId hash XORed with 1000003 and multiplied by it. Each further
        // string hash is then folded in by XOR followed by another multiplication by 1000003.
        int hashCode = (((((((this.rolloutId.hashCode() ^ ((int) ((1000003))))
                * ((int) ((1000003))))
                ^ this.variantId.hashCode())
                * ((int) ((1000003))))
                ^ this.parameterKey.hashCode())
                * ((int) ((1000003))))
                ^ this.parameterValue.hashCode())
                * ((int) ((1000003)));
        // The long version is reduced to an int by XORing its high and low 32 bits before the
        // final XOR. For example, version 5 contributes 5 and version 2^32 contributes 1.
        long j = this.templateVersion;
        return hashCode ^ ((((int) (j >>> 32)) ^ ((int) j)) << 0);
    }

    @Override
    public final String toString() {
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + ", templateVersion=" + this.templateVersion + "}";
    }
}
