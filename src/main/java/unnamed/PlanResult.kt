/*
 * Gson result holding an optional plan under key "plan". Outside code can't set it because the
 * setter is private, and two results are equal when their plans are equal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PlanResult {

    @SerializedName("plan")
    var plan: Plan? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanResult) return false

        if (plan != other.plan) return false

        return true
    }

    override fun hashCode(): Int {
        return plan?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Result(plan=$plan)"
    }
}
