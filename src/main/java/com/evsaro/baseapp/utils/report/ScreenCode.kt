/*
 * Enumerates the app's screens, each with a numeric code and a Turkish description.
 */
package com.evsaro.baseapp.utils.report

/**
 * Both properties are `var`, so changing one entry's value is seen everywhere that entry is used.
 * The codes are explicit and run from 1 to 23 without gaps, which makes each code equal to its
 * ordinal plus one.
 */
enum class ScreenCode(
    var code: Int,
    var description: String
) {
    TRANSPORT_VEHICLES(1, "Ulaşım Araçları"),
    ROUTE_DETAIL(2, "Hat Detay"),
    ROUTE_MAP(3, "Hat Harita"),
    DEPARTURE_TIMES(4, "Hat Sefer Saatleri"),
    STATION_SEARCH(5, "Durak Arama"),
    STATION_DETAIL(6, "Durak Detay"),
    TRIP_PLANNER(7, "Nasıl Giderim"),
    POINTS_OF_SALE(8, "Satış Noktaları"),
    LOGIN(9, "Giriş Yap"),
    REGISTER(10, "Kayıt Ol"),
    FORGOT_PASSWORD(11, "Şifremi Unuttum"),
    VIRTUAL_CARD_DETAIL(12, "Sanal Kart Detay"),
    PHYSICAL_CARD_DETAIL(13, "Fiziksel Kart Detay"),
    LOAD_BALANCE(14, "Bakiye Yükle"),
    QR_TICKET(15, "QR Bilet"),
    NFC_TICKET(16, "NFC Bilet"),
    BALANCE_TRANSACTIONS(17, "Bakiye İşlemleri"),
    USER_CARD_LIST(18, "Kartlarım"),
    ADD_PHYSICAL_CARD(19, "Kart Ekle"),
    BUY_VIRTUAL_CARD(20, "Sanal Kart Al"),
    FAVORITES(21, "Favoriler"),
    PROFILE(22, "Profil"),
    /**
     * `QR_DETAIL` holds the highest code, 23, so the next free code is 24.
     */
    QR_DETAIL(23, "QR Detay")

}
