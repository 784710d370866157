/*
 * Stand-in for the near top-up SDK client (the purse server's client that reads a transit card
 * over NFC and writes its pending loads). The purse server is a payment service: this stand-in
 * never reaches a server and answers every card as having no paid load waiting. Only the members
 * the app calls are here.
 */
package unnamed

import android.nfc.Tag

/** The server environment the client talks to. */
enum class ApiEnvironment {
    DEFAULT
}

/** Client switches; the app passes a single flag. */
class ClientOptions(@JvmField val enabled: Boolean)

/** Set field by field by the app before the client is built. */
class NearTopupClientConfig {
    @JvmField var environment: ApiEnvironment = ApiEnvironment.DEFAULT
    @JvmField var publicKey: String? = null
    @JvmField var locale: String? = null
    @JvmField var userToken: String? = null
    @JvmField var options: ClientOptions? = null
}

/** A reader of transit cards. */
interface CardReader

/** Reads a card and reports the outcome to [NfcTopupListener]. */
interface NfcTopupRepository : CardReader {
    fun readCard(tag: Tag, callback: NfcTopupListener)
}

/** What the client reports about a card that was read. */
interface NfcTopupListener {
    /** The card has no paid load waiting on the purse server. */
    fun onNoInstruction()
}

class NearTopupClient(@JvmField val config: NearTopupClientConfig) : NfcTopupRepository {

    /** Unpaid: no load is waiting for any card. */
    override fun readCard(tag: Tag, callback: NfcTopupListener) {
        callback.onNoInstruction()
    }
}
