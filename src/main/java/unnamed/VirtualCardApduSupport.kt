package unnamed

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.evsaro.database.DatabaseImpl
import com.evsaro.virtualcard.models.VirtualCard
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/*
 * What the virtual card's HCE service (VirtualCardApduService) uses beside the framework: the
 * status word, the key it shares with the validators and where it is kept, its database, the
 * crypto of the mutual authentication and the MACs, hex helpers, and how it tells the user when no
 * screen is showing.
 */

/** The status word of a command carried out. */
val STATUS_OK: ByteArray = byteArrayOf(0x90.toByte(), 0x00)

/**
 * The AES key and IV that the pass shares with the city's validators (mutual authentication). The
 * key is in no source: the server hands it to a logged-in user's device with the virtual card's
 * tokens and with the NFC tickets (`passKey`, in hex), and it is kept in the app's PREF_NFC
 * settings. Until then the pass has a random key, which no validator accepts.
 */
val aesKey: ByteArray
    get() = passSettings?.getString(PREF_NFC_PASS_KEY, null)?.let { hexToBytes(it) } ?: unprovisionedKey
val aesIv: ByteArray = ByteArray(16)
private val unprovisionedKey = ByteArray(16).also { SecureRandom().nextBytes(it) }

/** The PREF_NFC settings, which BaseApplication opens at start. */
var passSettings: SharedPreferences? = null
const val PREF_NFC_PASS_KEY = "PREF_NFC_PASS_KEY"

/** Keeps the pass's key that the server handed out, if it handed one out. */
fun savePassKey(hex: String?) {
    hex?.let { passSettings?.edit()?.putString(PREF_NFC_PASS_KEY, it)?.apply() }
}

/** The virtual-card database that BaseApplication builds. */
val database: DatabaseImpl
    get() = DatabaseImpl.database
        ?: throw UninitializedPropertyAccessException("VirtualCardDatabase not initialized")

/** AES/CBC with zero-byte padding (as AUTH_P2 decrypts) under [key] and [iv]; null when it fails. */
private fun aesCbc(data: ByteArray?, key: ByteArray?, iv: ByteArray): ByteArray? = try {
    val padded = data!!.copyOf(maxOf(16, (data.size + 15) / 16 * 16))
    val cipher = Cipher.getInstance("AES/CBC/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
    cipher.doFinal(padded)
} catch (e: Exception) {
    null
}

/** A random number of the mutual authentication, encrypted with the shared key: one 16-byte block. */
fun encryptBlock(data: ByteArray?): ByteArray? = aesCbc(data, aesKey, aesIv)

/** The MAC of [data] under the session key: its CBC encryption from a zero IV, whose last 4 bytes are sent. */
fun encrypt(data: ByteArray, key: ByteArray?): ByteArray? = aesCbc(data, key, ByteArray(16))

fun ByteArray.toHex(): String = joinToString("") { it.toHex() }
fun ByteArray.toHexDigits(): String = toHex()
fun ByteArray.encodeHex(): String = toHex()
fun ByteArray.asHex(): String = toHex()

/** Now, as a pass's insert date. */
fun currentDateTime(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(Date())

/** Whether a screen of the app is showing. */
fun isInForeground(application: Application): Boolean =
    ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/** A message over whatever shows, as the service tells the user of a pass with no screen of the app up. */
fun showDialog(title: String, message: String, context: Context) {
    val dialog = AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Dialog_Alert)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .create()
    dialog.window?.setType(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
    )
    dialog.show()
}

/** The logged-in user, as the service checks and hashes it. */
data class UserSession(val userId: Int, val userHash: String)

/** What the service tells the NFC ticket screen of a ticket pass. */
sealed class EmissionValue
data class ErrorEvent(val message: String) : EmissionValue()
object SuccessEvent : EmissionValue()

/** The validators' record of a ticket used (NfcValInfo row). */
typealias NfcValInfoEntity = NfcValInfo

/*
 * The service's names for the stored rows' fields (the VirtualCards, VirtualCardToken and
 * VirtualCardTransaction tables).
 */
val VirtualCard.rowId: Int get() = recId
val VirtualCard.transactionCount: Int get() = paymentCounter
val VirtualCard.usageCount: Int get() = loadCounter
val VirtualCard.limitCard: Int get() = tripLimit
val VirtualCard.yearlyTrip: Int get() = tripCounter
val VirtualCard.memberType: Int get() = cardType
/** The table keeps no transfer number: none is counted. */
val VirtualCard.transferNo: Int get() = 0
/** A stored card is an enabled one (the user's switch is PREF_NFC_ACTIVE_STATUS). */
val VirtualCard.enabledFlag: Boolean get() = true
/** The card's data as a validator reads it: its number's bytes. */
val VirtualCard.cardDataHex: String get() = mifareId.toByteArray(Charsets.US_ASCII).toHex()

val VirtualCardToken.recId: Int get() = id
val VirtualCardToken.balanceDate: String get() = validityEndDate
val VirtualCardToken.tokenUid: String get() = userHash
/** The balance the token vouches for: the stored card's. */
val VirtualCardToken.balance: Double get() = DatabaseImpl.database?.getSyncDao()?.getFirstVirtualCard()?.balance ?: 0.0

val VirtualCardTransaction.id: Int get() = recId
val VirtualCardTransaction.transactionCount: Int get() = paymentCounter
val VirtualCardTransaction.transactionDate: String get() = insertDate
val VirtualCardTransaction.busLineId: Int get() = busLine
val VirtualCardTransaction.stationNo: Int get() = validatorNo
val VirtualCardTransaction.stationId: Int get() = station
val VirtualCardTransaction.stopSequenceNo: Int get() = stationSequence
