package unnamed

/** A row of the smart-station list (a remaining time or a station route), told apart by [type]. */
interface RemainingTimeResult {
    var type: BusLineType?
}
