package com.evsaro.baseapp.utils

/**
 * The transport type filters a route list offers (from the backend's transport types), in the
 * order shown; at most one is selected at a time.
 */
class TransportFiltersWrapper(val filterModels: List<TransportFilterModel>) {

    /** One transport type as a filter: its id, its code (a route's transport type) and its name. */
    class TransportFilterModel(val id: Int, val code: Int, val name: String, var isSelected: Boolean = false)
}
