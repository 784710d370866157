/*
 * Gson-mapped NFC activation and tariff list, with three methods that flatten the tariffs into new
 * row lists. These lists are empty when nfcTariff is null. The two line methods drop the first and
 * last character of each lineList, split the rest on commas and emit one row per piece.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NfcTariffResult(
    @SerializedName("nfcActivation") val nfcActivation: NfcActivationModel?,
    @SerializedName("nfcTariff") val nfcTariff: List<NfcTariffModel>?
) {

    fun getTariffDetails(): ArrayList<NfcTariffLine> {
        val nfcTariffLines = ArrayList<NfcTariffLine>()
        nfcTariff?.forEach {
            // Null id, name, price or commission become 0, an empty string, 0.0 and 0.0.
            nfcTariffLines.add(
                NfcTariffLine(
                    tariffId = it.id ?: 0,
                    tariffName = it.tariffName ?: "",
                    salesPrice = it.salesPrice ?: 0.0,
                    commission = it.commission ?: 0.0
                )
            )
        }
        return nfcTariffLines
    }

    fun getTariffCodes(): ArrayList<NfcLineBusLine> {
        val lineBusLineList = ArrayList<NfcLineBusLine>()
        nfcTariff?.forEach { nfcTariffModel ->
            try {
                // Given "[12,34]", this yields "12" and "34", while "[]" yields one empty piece. A
                // lineList shorter than two characters throws, and the catch leaves no rows for
                // that tariff.
                nfcTariffModel.lineList?.substring(
                    1,
                    nfcTariffModel.lineList.length - 1
                )?.split(",")?.forEach {
                    lineBusLineList.add(
                        NfcLineBusLine(
                            id = 0,
                            tariffId = nfcTariffModel.id ?: 0,
                            lineName = it

                        )
                    )
                }
            } catch (_: Exception) {
            }
        }
        return lineBusLineList
    }

    fun getTariffItems(): ArrayList<BusLineDetail> {
        val busLineDetailList = ArrayList<BusLineDetail>()
        nfcTariff?.forEach {
            try {
                // Pieces go through toIntOrNull, so a piece with a leading space such as " 34", or
                // any non-number, gives busLineId 0.
                it.lineList?.substring(
                    1,
                    it.lineList.length - 1
                )?.split(",")?.forEach { s ->
                    busLineDetailList.add(
                        BusLineDetail(
                            id = 0,
                            tariffId = it.id ?: 0,
                            busLineId = s.toIntOrNull() ?: 0,
                            detail = it.lineDetails ?: ""
                        )
                    )
                }
            } catch (_: Exception) {
            }
        }
        return busLineDetailList
    }
}
