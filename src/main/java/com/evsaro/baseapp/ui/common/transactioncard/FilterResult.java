/*
 * Immutable pair of a DateFilter and a PartFilter, with equality and hashing over both fields.
 */
package com.evsaro.baseapp.ui.common.transactioncard;

public final class FilterResult {
    public final MoreTransactionFilterBottomSheet.DateFilter dateFilter;
    public final MoreTransactionFilterBottomSheet.PartFilter partFilter;

    public FilterResult(MoreTransactionFilterBottomSheet.DateFilter dateFilter, MoreTransactionFilterBottomSheet.PartFilter partFilter) {
        this.partFilter = partFilter;
        this.dateFilter = dateFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterResult)) {
            return false;
        }
        FilterResult filterResult = (FilterResult) obj;
        // Compares the filters with ==, so two results are equal only when both hold the very same
        // filter objects.
        return this.partFilter == filterResult.partFilter && this.dateFilter == filterResult.dateFilter;
    }

    @Override
    public final int hashCode() {
        // Example: a dateFilter hash of 7 and a partFilter hash of 2 give 7 + 2 * 31 = 69. A null
        // field makes this line throw.
        return this.dateFilter.hashCode() + (this.partFilter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FilterResult(partFilter=" + this.partFilter + ", dateFilter=" + this.dateFilter + ")";
    }
}
