/*
 * Emulates a card over NFC and answers a validator's APDU commands for either a stored ticket or a
 * stored-value virtual card. processCommandApdu sorts each command by its header bytes, then
 * answers it directly or passes it to a handle* method; those methods read fixed byte offsets from
 * the request and build replies from the local database. SELECT_AID, AUTH_P1 and AUTH_P2 must come
 * first, because the two random values exchanged there form sessionKey. Each of the five data
 * commands is then checked and answered with a 4-byte MAC, taken from the tail of encrypt(data,
 * sessionKey). The card, token, random values, session key and last reply live in fields for one
 * tap, and onDeactivated clears most of them. Results reach the user as PassViewModel events when
 * the app is in front, or as dialogs otherwise.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.nfc.cardemulation.HostApduService
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.evsaro.baseapp.service.NfcHostApduServiceImpl
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.logger.Logger
import com.evsaro.virtualcard.R
import com.evsaro.virtualcard.models.VirtualCard
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.and

/**
 * Abstract base whose subclass supplies getLoginSession and getPassViewModel. Several paths cast
 * this to NfcHostApduServiceImpl and the view model to PassViewModel. The running subclass and its
 * view model must be those types, or those paths throw ClassCastException.
 */
abstract class VirtualCardApduService : HostApduService() {
    /**
     * Loaded from the sync DAO in onCreate, or on SELECT_AID while it is null. onDeactivated nulls
     * it, so the first SELECT_AID of the next tap reloads it.
     */
    var virtualCard: VirtualCard? = null
    /**
     * Read together with the card, and its stored row is deleted right after reading. After a
     * debit, handleRemoveAmountVirtualCard hands it to removeVirtualCardUsedToken. onDeactivated
     * does not clear it; SELECT_AID replaces it only when it reloads the card.
     */
    var virtualCardToken: VirtualCardToken? = null
    /**
     * Holds the last reply that a handler chose to remember. Not every path sets it: AUTH_P2
     * success, GET_VC_BALANCE and handleVirtualCard leave it untouched. The refusal branch of
     * handleRemoveAmountVirtualCard returns whatever it holds, which is null after onDeactivated.
     */
    var lastResponse: ByteArray? = ByteArray(0)
    /**
     * Two bytes chosen in AUTH_P1; AUTH_P2 compares the reader's echo against them before it
     * builds sessionKey.
     */
    var randomB: ByteArray? = ByteArray(0)
    /**
     * Two bytes taken from the decrypted AUTH_P2 block; they become half of sessionKey.
     */
    var randomA: ByteArray? = ByteArray(0)

    // Added to the context of the coroutines this service starts
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.logInfo(this, "", throwable.message.orEmpty())
    }
    /**
     * Built from randomA and randomB as a 16-byte value in AUTH_P2. It is the key for every MAC
     * the five data commands check or produce, and onDeactivated sets it to null.
     */
    var sessionKey: ByteArray? = ByteArray(0)

    /**
     * Builds the reply for unrecognised or rejected commands. Unlike errorResponse, it also
     * records the reply in lastResponse, so callers do not have to.
     */
    fun invalidApduResponse(): ByteArray {
        Logger.logInfo(this@VirtualCardApduService, "", "handleInvalidApdu")
        val response = byteArrayOf(0x91.toByte(), 0x1C.toByte())
        lastResponse = response
        return response
    }

    /**
     * Leaves lastResponse alone; AUTH_P2 and handleVirtualCard, for example, store the result
     * themselves when they want it remembered.
     */
    fun errorResponse(): ByteArray {
        Logger.logInfo(this@VirtualCardApduService, "", "getErrorMessageToValidator")
        return byteArrayOf(0x90.toByte(), 0xAE.toByte())
    }

    /**
     * Routes one outcome to the user. In the foreground the event is posted to the PassViewModel's
     * uiEvent and nothing else happens. Otherwise the service may first open SplashActivity, then
     * shows a dialog chosen by event type.
     */
    fun showUiEvent(event: UiEvent) {
        if (isInForeground(application)) {
            (getPassViewModel() as PassViewModel).uiEvent.post(event)
        } else {
            // activeNetwork needs API 23. On older releases the null below is treated exactly like
            // having no network.
            val activeNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ContextCompat.getSystemService(application, ConnectivityManager::class.java)?.activeNetwork
            } else {
                null
            }
            // With no active network the splash screen is started. FLAG_ACTIVITY_NEW_TASK is
            // required because a Service is not an Activity context.
            if (activeNetwork == null) {
                val context = this as NfcHostApduServiceImpl
                val baseApplication = context.applicationContext as BaseApplication
                val intent = Intent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            // BalanceUpdateEvent has no background dialog; it only has an effect through the
            // foreground path.
            when (event) {
                is TransactionErrorEvent -> {
                    showDialog(
                        getString(R.string.nfc_pass),
                        event.message,
                        this@VirtualCardApduService,
                    )
                }

                is TransactionSuccessEvent -> {
                    // The amount shown is the balance carried on the transaction inside the event.
                    showDialog(
                        getString(R.string.nfc_pass),
                        getString(
                            R.string.nfc_pass_success_info,
                            NumberFormat.getCurrencyInstance(Locale("", ""))
                                .format(event.virtualCardTransaction.balance),
                        ),
                        this@VirtualCardApduService,
                    )
                }

                is InsufficientBalanceEvent -> {
                    showDialog(
                        getString(R.string.nfc_pass),
                        getString(R.string.insufficient_balance),
                        this@VirtualCardApduService,
                    )
                }

                PassDeactivatedEvent -> {
                    showDialog(
                        getString(R.string.nfc_pass),
                        getString(R.string.nfc_pass_deactive_please_active),
                        this@VirtualCardApduService,
                    )
                }

                is OfflineStatusEvent -> {
                    // Chooses the text by the same activeNetwork result that decided above whether
                    // the splash screen was launched.
                    val message = if (activeNetwork == null) {
                        getString(
                            R.string.offline_pass_not_possible,
                            NumberFormat.getCurrencyInstance(Locale("", "")).format(event.vcBalance),
                        )
                    } else {
                        getString(
                            R.string.please_open_app_for_pass,
                            NumberFormat.getCurrencyInstance(Locale("", "")).format(event.vcBalance),
                        )
                    }
                    showDialog(
                        getString(R.string.nfc_pass),
                        message,
                        this@VirtualCardApduService,
                    )
                }

                is BalanceUpdateEvent -> {
                }
            }
        }
    }

    /**
     * With a login session, preloads the card and one token, then deletes that token's row by its
     * recId. Unsent transactions are then pushed in the background. Without a session nothing is
     * loaded, and the login check in processCommandApdu answers later commands with null.
     */
    override fun onCreate() {
        if (getLoginSession() != null) {
            virtualCard = database.getSyncDao().getFirstVirtualCard()
            virtualCardToken = database.getSyncDao().getFirstToken()
            virtualCardToken?.let {
                database.getSyncDao().deleteByRecId(it.recId)
            }

            // Fire-and-forget on the IO dispatcher in a scope not tied to the service's lifecycle.
            // Failures only reach the log through coroutineExceptionHandler.
            CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
                (getPassViewModel() as PassViewModel).sendUnsentVirtualCardTransactions()
            }
        }
    }

    /**
     * Entry point for every APDU. The gates run in order: login session, then the
     * PREF_NFC_ALLOWED_STATUS switch (a missing value counts as allowed), then a null check. Each
     * gate returns null, which under HostApduService means no immediate reply. Handlers that fall
     * through without returning end at the final return null.
     */
    final override fun processCommandApdu(apdu: ByteArray?, extras: Bundle?): ByteArray? {
        Logger.logInfo(this@VirtualCardApduService, "", "processCommandApdu apdu length = ${apdu?.size?.toString() ?: "null"}")
        Logger.logInfo(this@VirtualCardApduService, "", "processCommandApdu apdu data = ${apdu?.encodeHex()}")
        // Without a login, only the error event is raised and no APDU is answered.
        if (getLoginSession() == null) {
            showUiEvent(
                TransactionErrorEvent(
                    message = getString(R.string.please_login_for_pass),
                    vcBalance = 0.0,
                ),
            )
            return null
        }
        val sharedPref =
            applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
        if (!sharedPref.getBoolean("PREF_NFC_ALLOWED_STATUS", true)) {
            return null
        }
        if (apdu == null) {
            return null
        }
        val request = ApduRequest(apdu)
        // ApduRequest wraps the raw bytes; header is its apdu array, the same one the handlers
        // index into.
        val header = request.apdu
        // Map the CLA / INS / P1 / P2 header bytes to a command
        val command = if (header.size <= 2) {
            // A header of three bytes or fewer is still accepted past this test, but fewer than
            // three cannot hold CLA, INS and P1.
            CommandType.Invalid
        } else {
            // The checks run in order and the first match wins. SELECT_AID looks only at CLA and
            // INS, while GET_CITY_SESSION_DATA, PASSALERT and GET_VC_BALANCE ignore P2. Example:
            // 00 A4 with anything after it is SELECT_AID, and 80 A5 00 02 is AUTH_P2.
            val cla = header[0]
            if (cla == 0x00.toByte() && header[1] == 0xA4.toByte()) {
                CommandType.SELECT_AID
            } else if (cla == 0x80.toByte() && header[1] == 0xA5.toByte() && header[2] == 0x00.toByte() && header[3] == 0x01.toByte()) {
                CommandType.AUTH_P1
            } else if (cla == 0x80.toByte() && header[1] == 0xA5.toByte() && header[2] == 0x00.toByte() && header[3] == 0x02.toByte()) {
                CommandType.AUTH_P2
            } else if (cla == 0x80.toByte() && header[1] == 0xA6.toByte() && header[2] == 0x00.toByte() && header[3] == 0x00.toByte()) {
                CommandType.SHA256_REQ
            } else if (cla == 0x80.toByte() && header[1] == 0xA7.toByte() && header[2] == 0x00.toByte() && header[3] == 0x00.toByte()) {
                CommandType.VAL_ID_REQ
            } else if (cla == 0x80.toByte() && header[1] == 0xA8.toByte() && header[2] == 0x00.toByte()) {
                CommandType.GET_CITY_SESSION_DATA
            } else if (cla == 0x80.toByte() && header[1] == 0xAA.toByte() && header[2] == 0x00.toByte() && header[3] == 0x00.toByte()) {
                CommandType.RIGHTSIZE_REQ
            } else if (cla == 0x80.toByte() && header[1] == 0xAB.toByte() && header[2] == 0x00.toByte() && header[3] == 0x00.toByte()) {
                CommandType.SUCCESS_PASS
            } else if (cla == 0x80.toByte() && header[1] == 0xFF.toByte() && header[2] == 0x00.toByte()) {
                CommandType.PASSALERT
            } else if (cla == 0x80.toByte() && header[1] == 0xA9.toByte() && header[2] == 0x00.toByte()) {
                CommandType.GET_VC_BALANCE
            } else {
                CommandType.Invalid
            }
        }
        when (command) {
            // First authentication step. It must come before AUTH_P2, which compares its echo with
            // the randomB stored here.
            CommandType.AUTH_P1 -> {
                Logger.logInfo(this, "", "handleAuthP1")
                // Create random B, encrypt it and answer with it followed by the status word
                val randomB = SecureRandom().nextInt(1 shl 16).toShort()
                this.randomB = ByteArray(2)
                this.randomB!![0] = (randomB.toInt() shr 8).toByte()
                this.randomB!![1] = randomB.toByte()
                Logger.logInfo(this, "", "randomB created")
                // The result must hold at least 16 bytes, because exactly 16 are copied into the
                // reply. A null result skips the reply and ends at the final return null.
                val encryptedEmptyString = encryptBlock(this.randomB)
                // Reply layout: 16 encrypted bytes followed by the 2 status bytes, 18 bytes in
                // all.
                val rapdu = ByteArray(18)
                if (encryptedEmptyString != null) {
                    Logger.logInfo(this, "", "encryptedRandomB created")
                    System.arraycopy(encryptedEmptyString, 0, rapdu, 0, 16)
                    System.arraycopy(STATUS_OK, 0, rapdu, 16, 2)
                    Logger.logInfo(this, "", "rapdu : ${rapdu.encodeHex()}")
                    lastResponse = rapdu
                    return rapdu
                }
            }

            // Second authentication step. The reader's encrypted 16-byte block sits at apdu[5..20]
            // and is decrypted with aesKey and aesIv.
            CommandType.AUTH_P2 -> {
                Logger.logInfo(this, "", "handleAuthP2")
                // The decrypted block holds random A in bytes 0-1 and random B in bytes 2-3

                val eRandomA = ByteArray(16)
                // The APDU must hold at least 21 bytes, or arraycopy throws.
                System.arraycopy(request.apdu, 5, eRandomA, 0, 16)
                val secretKey = SecretKeySpec(aesKey, "AES").encoded
                val iv = aesIv
                val ivSpec = IvParameterSpec(iv)
                val secretKeySpec = SecretKeySpec(secretKey, "AES")
                // Any cipher failure yields null. That leads to the log line after this branch and
                // then the final return null.
                val decryptedRandomA: ByteArray? = try {
                    val cipher =
                        Cipher.getInstance(
                            "AES/CBC/ZeroBytePadding",
                        )
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec)
                    cipher.doFinal(eRandomA)
                } catch (e: Exception) {
                    e.message!!
                    null
                }
                // At least four decrypted bytes are needed: two for randomA and two echoing
                // randomB.
                if (decryptedRandomA != null && decryptedRandomA.size >= 4) {
                    this.randomA = ByteArray(2)
                    this.randomA!![0] = decryptedRandomA[0]
                    this.randomA!![1] = decryptedRandomA[1]

                    Logger.logInfo(this, "", "received randomA")
                    val decryptedRandomBBytes = byteArrayOf(
                        decryptedRandomA[2],
                        decryptedRandomA[3],
                    )
                    Logger.logInfo(this, "", "received randomB")

                    // The reader shows it could decrypt AUTH_P1's block by echoing randomB. On a
                    // mismatch, errorResponse is returned and remembered in lastResponse.
                    if (decryptedRandomBBytes[0] == this.randomB!![0] &&
                        decryptedRandomBBytes[1] == this.randomB!![1]
                    ) {
                        // If encrypting randomA fails, the command answers null and no session key
                        // is made.
                        val encryptRandomA =
                            encryptBlock((this.randomA)) ?: return null
                        val rapdu = ByteArray(18)
                        System.arraycopy(encryptRandomA, 0, rapdu, 0, 16)
                        System.arraycopy(STATUS_OK, 0, rapdu, 16, 2)
                        // Session key repeats randomA[0], randomB[0], randomA[1], randomB[1]
                        sessionKey = ByteArray(16)
                        // Example: randomA 12 34 and randomB AB CD give the key 12 AB 34 CD,
                        // repeated four times.
                        sessionKey!![0] = randomA!![0]
                        sessionKey!![1] = randomB!![0]
                        sessionKey!![2] = randomA!![1]
                        sessionKey!![3] = randomB!![1]
                        sessionKey!![4] = randomA!![0]
                        sessionKey!![5] = randomB!![0]
                        sessionKey!![6] = randomA!![1]
                        sessionKey!![7] = randomB!![1]
                        sessionKey!![8] = randomA!![0]
                        sessionKey!![9] = randomB!![0]
                        sessionKey!![10] = randomA!![1]
                        sessionKey!![11] = randomB!![1]
                        sessionKey!![12] = randomA!![0]
                        sessionKey!![13] = randomB!![0]
                        sessionKey!![14] = randomA!![1]
                        sessionKey!![15] = randomB!![1]
                        Logger.logInfo(this, "", "AUTH_P2 sessionKey created")
                        Logger.logInfo(this, "", "AUTH_P2 response : ${rapdu.encodeHex()}")
                        // This success reply is not stored in lastResponse.
                        return rapdu
                    }
                    lastResponse = errorResponse()
                    return lastResponse
                }
                Logger.logInfo(this, "", "handleAuthP2 decryptedRandomBRandomA  null or less then 3")
            }

            // Balance query. The reader's MAC at apdu[6..9] is compared with the last four bytes
            // of encrypt over the single byte 01 under sessionKey. On a mismatch or an encryption
            // failure the branch falls through to return null.
            CommandType.GET_VC_BALANCE -> {
                Logger.logInfo(this, "", "handleGetVirtualCardData")

                val versionHex = byteArrayOf(0x01)
                val reqMacByte = ByteArray(4)
                System.arraycopy(request.apdu, 6, reqMacByte, 0, reqMacByte.size)
                val macHex = encrypt(versionHex, sessionKey)
                if (macHex != null) {
                    val mac = ByteArray(4)
                    System.arraycopy(macHex, macHex.size - 4, mac, 0, mac.size)
                    if (Arrays.equals(reqMacByte, mac)) {
                        Logger.logInfo(
                            this,
                            "", "handleGetVirtualCardData requestMac equal mac",
                        )

                        // When no transaction is stored, a default VirtualCardTransaction supplies
                        // the last-transaction fields.
                        val latestVirtualCardTransaction =
                            database.getSyncDao().getLatestTransaction() ?: kotlin.run {
                                Logger.logInfo(
                                    this,
                                    "",
                                    "handleGetVirtualCardData virtual card last transaction is null",
                                )
                                VirtualCardTransaction()
                            }

                        // lastVcDate is the last transaction time in whole seconds (milliseconds
                        // divided by 1000, cut to Int), or 0 when the date is empty. A date that
                        // fails to parse falls back to the current time.
                        val transactionDate = latestVirtualCardTransaction.transactionDate
                        val lastVcDate =
                            if (transactionDate.isEmpty()) {
                                0
                            } else {
                                val simpleDateFormat =
                                    SimpleDateFormat(
                                        "",
                                        Locale(""),
                                    )
                                var date = Date()
                                try {
                                    date = simpleDateFormat.parse(transactionDate) ?: Date()
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                                (date.time / 1000).toInt()
                            }

                        // virtualCard!! requires a loaded card; without one this command throws.
                        // Money goes out as a whole number of hundredths. Example: a balance of
                        // 12.34 becomes 1234. Rounding matters here, because 12.34 * 100 is just
                        // under 1234 in floating point.
                        val vcBalance = (virtualCard!!.balance * 100).roundToInt()
                        val limitKart = (virtualCard!!.limitCard and 0xff).toByte()
                        val transferNo = virtualCard!!.transferNo.toInt()
                        val yearlyTrip = virtualCard!!.yearlyTrip.toInt()
                        val memberType = virtualCard!!.memberType
                        val designInfo = virtualCard!!.cardCounter
                        val vcEnable = virtualCard!!.enabledFlag
                        val lastPayAmount = (latestVirtualCardTransaction.amount * 100).roundToInt()

                        // Every emptyBytes value is 4 bytes, high byte first. The single-byte
                        // fields keep only their low 8 bits through and 255.
                        val obuId = emptyBytes(latestVirtualCardTransaction.busLineId)
                        val validatorNo = emptyBytes(latestVirtualCardTransaction.stationNo)
                        val transactionId = emptyBytes(lastVcDate)
                        val vcBalanceByte = emptyBytes(vcBalance)
                        val limitKartByte = byteArrayOf(limitKart)
                        val particularTransferNo = emptyBytes(transferNo)
                        val yearlyTripByte = emptyBytes(yearlyTrip)
                        val rfu1 = ByteArray(0)
                        val tramTransferNo = byteArrayOf(
                            (latestVirtualCardTransaction.transferCount and 255).toByte(),
                        )
                        val rfu2 = ByteArray(0)
                        val currentValidTicket = byteArrayOf(
                            (latestVirtualCardTransaction.transferCode and 255).toByte(),
                        )
                        val rfu3 = ByteArray(0)
                        val stopSequenceNoByte = byteArrayOf(
                            (latestVirtualCardTransaction.stopSequenceNo and 255).toByte(),
                        )
                        val lastPayAmountByte = emptyBytes(lastPayAmount)
                        val lastPayReverseFlagByte = byteArrayOf(
                            (latestVirtualCardTransaction.transferFlag and 255).toByte(),
                        )

                        // The body order is fixed: line, station, date seconds, balance,
                        // limitCard, transferNo, yearlyTrip, transferCount, transferCode,
                        // stopSequenceNo, last amount, transferFlag. The rfu arrays are empty and
                        // add nothing, so the body is 4+4+4+4+1+4+4+1+1+1+4+1 = 33 bytes.
                        val appendedArrays = concatBytes(
                            obuId,
                            validatorNo,
                            transactionId,
                            vcBalanceByte,
                            limitKartByte,
                            particularTransferNo,
                            yearlyTripByte,
                            rfu1,
                            tramTransferNo,
                            rfu2,
                            currentValidTicket,
                            rfu3,
                            stopSequenceNoByte,
                            lastPayAmountByte,
                            lastPayReverseFlagByte,
                        )

                        if (appendedArrays == null) {
                            Logger.logInfo(this, "", "handleGetVirtualCardData appendedArrays return null")
                        } else {
                            // The reply MAC covers the whole 33-byte body. It is followed by the
                            // status bytes.
                            val responseMac = encrypt(appendedArrays, sessionKey)
                            if (responseMac != null) {
                                val responseMacBytes = ByteArray(4)
                                System.arraycopy(responseMac, responseMac.size - 4, responseMacBytes, 0, responseMacBytes.size)
                                return concatBytes(
                                    appendedArrays,
                                    responseMacBytes,
                                    STATUS_OK,
                                )
                            }
                        }
                    }
                }
            }

            // City request. Two city bytes sit at apdu[5..6] and a MAC at apdu[7..10], computed
            // over the city bytes only. Any exception, including an APDU too short for these
            // copies, is logged and falls through to return null.
            CommandType.GET_CITY_SESSION_DATA -> {
                Logger.logInfo(this, "", "handleGetVirtualCardToken")
                val reqCityIdByte = ByteArray(2)
                val reqMacByte = ByteArray(4)
                try {
                    System.arraycopy(request.apdu, 5, reqCityIdByte, 0, reqCityIdByte.size)
                    Logger.logInfo(
                        this,
                        "",
                        "Hex reqCityNo : " + reqCityIdByte.toHex(),
                    )

                    System.arraycopy(request.apdu, 7, reqMacByte, 0, reqMacByte.size)
                    Logger.logInfo(
                        this,
                        "",
                        "Hex reqMac : " + reqMacByte.toHex(),
                    )

                    val macHex =
                        encrypt(reqCityIdByte, sessionKey)

                    if (macHex != null) {
                        // The two bytes pass through toHexDigits and are read in base 16. Example:
                        // bytes 00 22 give 34.
                        val reqCityId = reqCityIdByte.toHexDigits().toLong(16)
                        val card = virtualCard
                        if (card != null) {
                            val cityNo = reqCityId.toInt()
                            // The city is compared before the MAC. A wrong city therefore raises
                            // the error event and errorResponse even when the MAC would not have
                            // matched.
                            if (cityNo != card.cityNo) {
                                Logger.logInfo(
                                    this,
                                    "",
                                    "handleGetVirtualCardToken cityNo not valid expected = $cityNo , actual = ${card.cityNo}",
                                )
                                val message = getString(R.string.error_invalid_city)
                                showUiEvent(
                                    TransactionErrorEvent(
                                        message = message,
                                        vcBalance = card.balance,
                                    ),
                                )
                                return errorResponse()
                            }
                            val mac = ByteArray(4)
                            System.arraycopy(macHex, macHex.size - 4, mac, 0, mac.size)
                            Logger.logInfo(this, "", "Hex mac : " + mac.toHex())

                            // On a matching MAC, returnVCSessionData builds the token session
                            // reply.
                            if (Arrays.equals(reqMacByte, mac)) {
                                return returnVCSessionData()
                            }
                            Logger.logInfo(this, "", "handleGetVirtualCardToken reqMac content not equal mac")
                            return errorResponse()
                        }
                    }
                } catch (e: Exception) {
                    val message = e.message
                    Logger.logInfo(this, "", "handleGetVirtualCardToken exception message = " + (message ?: ""))
                    e.printStackTrace()
                }
            }

            CommandType.SHA256_REQ -> return handleGiveSha256(request)

            CommandType.RIGHTSIZE_REQ -> return handleRemoveAmountVirtualCard(request)

            CommandType.VAL_ID_REQ -> return handleRemoveTicketId(request)

            // Answers STATUS_OK without looking at the AID bytes, and remembers it in
            // lastResponse.
            CommandType.SELECT_AID -> {
                Logger.logInfo(this, "", "handleSelectAidApdu")
                // A tap after an earlier one deactivated takes the card and the next token, as onCreate does.
                if (virtualCard == null && getLoginSession() != null) {
                    virtualCard = database.getSyncDao().getFirstVirtualCard()
                    virtualCardToken = database.getSyncDao().getFirstToken()
                    virtualCardToken?.let {
                        database.getSyncDao().deleteByRecId(it.recId)
                    }
                }
                lastResponse = STATUS_OK
                return STATUS_OK
            }

            // Only logged; null gives the reader no immediate reply.
            CommandType.SUCCESS_PASS -> {
                Logger.logInfo(this, "", "handleUnfinishedSuccessPass")
                return null
            }

            // Tells the user the validator reported a failed pass, then acknowledges with
            // STATUS_OK.
            CommandType.PASSALERT -> {
                Logger.logInfo(this, "", "handleErrorFromVal")
                showUiEvent(
                    TransactionErrorEvent(
                        message = getString(R.string.error_pass_not_success),
                        vcBalance = virtualCard?.balance ?: 0.0,
                    ),
                )
                lastResponse = STATUS_OK
                return STATUS_OK
            }

            // Also reached when the header is three bytes or fewer.
            CommandType.Invalid -> return invalidApduResponse()
        }
        return null
    }

    /**
     * Ticket path. apdu[5] is a flag, apdu[6..9] the big-endian busLineId, and apdu[10..13] a MAC
     * over apdu[5..9], so the request needs at least 14 bytes. With flag 1 and a matching MAC it
     * looks for an active ticket for that line and answers with it. When none fits it falls back
     * to handleVirtualCard, or reports an error when only tickets are held.
     */
    fun handleGiveSha256(request: ApduRequest): ByteArray? {
        Logger.logInfo(this@VirtualCardApduService, "", "handleGiveSha256")
        val reqLastGuidByte = ByteArray(5)
        // These 5 bytes, the flag plus the bus line id, are the plaintext whose MAC the reader
        // sent.
        System.arraycopy(request.apdu, 5, reqLastGuidByte, 0, reqLastGuidByte.size)
        Logger.logInfo(
            this@VirtualCardApduService,
            "",
            "Plain text : " + reqLastGuidByte.toHex(),
        )
        val signatureBytes =
            encrypt(
                reqLastGuidByte,
                sessionKey,
            ) ?: return null
        Logger.logInfo(
            this@VirtualCardApduService,
            "",
            "Chipper text : " + signatureBytes.toHex(),
        )

        val lastGuidResponseFlag = request.apdu[5]
        val guidFirst = request.apdu[10]
        val guidSecond = request.apdu[11]
        val guidThird = request.apdu[12]
        val guidFourth = request.apdu[13]

        // Only the last four bytes of the encryption output count as the MAC, the same rule every
        // MAC check in this class follows.
        if (lastGuidResponseFlag.toInt() == 1 &&
            guidFirst == signatureBytes[signatureBytes.size - 4] &&
            guidSecond == signatureBytes[signatureBytes.size - 3] &&
            guidThird == signatureBytes[signatureBytes.size - 2] &&
            guidFourth == signatureBytes[signatureBytes.size - 1]
        ) {
            // Example: bytes 00 00 01 02 give busLineId 258.
            val busLineId = ((request.apdu[6] and 255) shl 24) or
                ((request.apdu[7] and 255) shl 16) or
                ((request.apdu[8] and 255) shl 8) or
                (request.apdu[9] and 255)
            Logger.logInfo(this@VirtualCardApduService, "", "BusLineId : $busLineId")

            val recordDao = database.getRecordDao()
            val bankVirtualCard = database.getSyncDao().getFirstVirtualCard()
            // With no active tickets at all, the request goes straight to handleVirtualCard in the
            // outer else branch.
            val ticketsLiveData = recordDao.loadActiveTickets()

            if (ticketsLiveData.isNotEmpty()) {
                Logger.logInfo(
                    this,
                    "",
                    "TicketSize : " + ticketsLiveData.size,
                )

                val busLineDetailList = recordDao.getNfcBusLineDetailByBusLineId(busLineId)
                Logger.logInfo(
                    this@VirtualCardApduService,
                    "",
                    "NFC Bus line Detail List Size : " + busLineDetailList.size,
                )
                // With no mapping for the line and no virtual card to fall back on, one reply is
                // sent at once through sendResponseApdu. The method then still returns
                // invalidApduResponse, which is also recorded in lastResponse.
                if (busLineDetailList.isEmpty() && bankVirtualCard == null) {
                    val message = getString(R.string.please_enter_nfc_screen)
                    notifyNfcEvent(ErrorEvent(message))
                    sendResponseApdu(
                        byteArrayOf(0x91.toByte(), 0x1D.toByte()),
                    )
                    return invalidApduResponse()
                }
                var ticket: NfcTicketModel? = null
                // The Elvis keeps the first ticket found and stops further lookups after that, so
                // list order decides which tariff wins.
                busLineDetailList.forEach { nfcBusLineDetail ->
                    ticket = ticket ?: recordDao.getNfcActiveTickets(
                        nfcBusLineDetail.tariffId,
                    )
                }
                if (ticket != null) {
                    Logger.logInfo(
                        this,
                        "",
                        "ticket : ${Gson().toJson(ticket?.ticket ?: "")}",
                    )

                    // Reject the ticket when its validity end date has passed
                    val ticketString = ticket?.ticket ?: ""
                    val validityTime = ticket?.validityEndDate ?: ""
                    val pattern = "yyyy-MM-dd'T'HH:mm:ss"
                    val simpleDateFormat = SimpleDateFormat(
                        pattern,
                    )
                    // A validity end date that fails to parse counts as not valid. The format uses
                    // the device's default locale and time zone.
                    val isTicketValid = try {
                        simpleDateFormat.parse(validityTime)!!
                            .after(Calendar.getInstance().time)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        false
                    }

                    if (!isTicketValid) {
                        Logger.logInfo(
                            this,
                            "",
                            "ticket : ${Gson().toJson(ticket?.ticket ?: "")} validity date invalid",
                        )
                        val message =
                            getString(R.string.nfc_ticket_validity_date_expire)
                        notifyNfcEvent(ErrorEvent(message))
                        return errorResponse()
                    }

                    // A null ANDROID_ID becomes empty text before it enters the hash input.
                    val androidId: String = Settings.Secure.getString(
                        applicationContext.contentResolver,
                        Settings.Secure.ANDROID_ID,
                    )
                        ?: ""
                    Logger.logInfo(
                        this@VirtualCardApduService,
                        "",
                        "AndroidId : $androidId",
                    )

                    val sharedPreferences =
                        applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
                    // Created on first use and saved under PREF_NFC_GUID, then reused;
                    // returnVCSessionData reads and writes the same preference.
                    var ticketUuid = sharedPreferences.getString("PREF_NFC_GUID", "")!!
                    if (ticketUuid.isEmpty()) {
                        ticketUuid = UUID.randomUUID().toString()
                        val editor = sharedPreferences.edit()
                        editor.putString("PREF_NFC_GUID", ticketUuid)
                        editor.apply()
                    }
                    Logger.logInfo(
                        this@VirtualCardApduService,
                        "",
                        "Ticket UUID : $ticketUuid",
                    )

                    val ticketUserId = getLoginSession()?.userId ?: ""

                    val userHash =
                        getLoginSession()?.userHash ?: ""

                    // These comma-joined fields are hashed below. Any change to their order or
                    // separators changes the digest. A missing epochTime becomes 0.
                    val code = "$androidId,$ticketUuid,$ticketUserId,$userHash,${
                        ticket?.epochTime ?: 0L
                    }" // ANDROID_ID, TICKET_UUID, UserId, UserHash, epochTime

                    Logger.logInfo(
                        this,
                        "",
                        "BeforeSha256 $code",
                    )

                    val sha256Bytes =
                        MessageDigest.getInstance("SHA-256")
                            .digest(code.toByteArray(StandardCharsets.UTF_8))
                            ?: return errorResponse()
                    // Falls back to ticket id 0 when the ticket has none; written high byte first.
                    val cardNoBytes = emptyBytes(ticket?.id ?: 0)
                    val cardNoLength = 4

                    // Data block: the first 8 digest bytes, the ticket text bytes, then the 4-byte
                    // ticket id. Example: a 100-character ticket gives 112 data bytes, and 118
                    // reply bytes after adding 4 MAC bytes and 2 status bytes.
                    val dataKzLength = ticketString.length + 8 + cardNoLength

                    val dataKz = ByteArray(dataKzLength)
                    System.arraycopy(
                        sha256Bytes,
                        0,
                        dataKz,
                        0,
                        8,
                    )
                    System.arraycopy(
                        ticketString.toByteArray(),
                        0,
                        dataKz,
                        8,
                        ticketString.length,
                    )
                    System.arraycopy(
                        cardNoBytes,
                        0,
                        dataKz,
                        8 + ticketString.length,
                        cardNoLength,
                    )

                    // The MAC covers the whole data block; its last 4 bytes go straight after the
                    // data.
                    val macKzWithoutStatusByte =
                        encrypt(
                            dataKz,
                            sessionKey,
                        )
                            ?: return errorResponse()
                    val apduKzLength = dataKz.size + 2 + 4
                    val apduKz =
                        ByteArray(apduKzLength)

                    System.arraycopy(dataKz, 0, apduKz, 0, dataKz.size)
                    System.arraycopy(
                        macKzWithoutStatusByte,
                        macKzWithoutStatusByte.size - 4,
                        apduKz,
                        dataKz.size,
                        4,
                    )
                    System.arraycopy(
                        STATUS_OK,
                        0,
                        apduKz,
                        apduKz.size - 2,
                        2,
                    )
                    Logger.logInfo(
                        this,
                        "",
                        "mac 0x${macKzWithoutStatusByte.asHex()}",
                    )
                    Logger.logInfo(this, "", "sha256 0x${sha256Bytes.asHex()}")
                    Logger.logInfo(
                        this,
                        "",
                        "ticketBase64 0x${ticketString.toByteArray()
                            .asHex()}",
                    )
                    Logger.logInfo(this, "", "ALL 0x${apduKz.asHex()}")

                    lastResponse = apduKz
                    return apduKz
                }
                // No ticket found for this line. Users who hold tickets but no virtual card get an
                // error and a null reply; anyone with a virtual card continues to the card flow.
                if (bankVirtualCard == null && ticketsLiveData.isNotEmpty()) {
                    val message =
                        getString(R.string.not_found_valid_ticket_this_line)
                    notifyNfcEvent(ErrorEvent(message))
                    return null
                }
                return handleVirtualCard()
            } else {
                return handleVirtualCard()
            }
        } else {
            return errorResponse()
        }
    }

    /**
     * Debit. The amount in hundredths sits at apdu[17..20], and the reader's MAC is the four bytes
     * before the final byte. With a matching MAC and a card counter above the stored one, it
     * records a transaction, updates the balance, and answers 01, MAC(01) and status.
     */
    fun handleRemoveAmountVirtualCard(request: ApduRequest): ByteArray? {
        Logger.logInfo(this, "", "handleRemoveAmountVirtualCard")

        Logger.logInfo(this@VirtualCardApduService, "", "reqRightSizeByteArray ${request.rightSize}")
        Logger.logInfo(this@VirtualCardApduService, "", "reqBusLineID ${request.busLineId}")
        Logger.logInfo(this@VirtualCardApduService, "", "reqStationId ${request.stationId}")
        Logger.logInfo(this@VirtualCardApduService, "", "reqLastDate ${request.lastDate}")

        val reqAmountByte = ByteArray(4)
        System.arraycopy(request.apdu, 17, reqAmountByte, 0, reqAmountByte.size)
        // The 4 bytes are read as an unsigned big-endian number through encodeHex in base 16.
        // Example: 00 00 00 FA is 250, which becomes 2.50 below.
        val reqAmount = reqAmountByte.encodeHex().toLong(16)
        Logger.logInfo(this@VirtualCardApduService, "", "reqAmount $reqAmount")

        Logger.logInfo(this@VirtualCardApduService, "", "reqTripCount ${request.tripCount}")
        Logger.logInfo(this@VirtualCardApduService, "", "reqTransferCount ${request.transferCount}")

        val reqCardCounter = request.cardCounter
        Logger.logInfo(this@VirtualCardApduService, "", "reqCardCounter $reqCardCounter")

        Logger.logInfo(this@VirtualCardApduService, "", "reqTransferCode ${request.transferCode}")
        Logger.logInfo(this@VirtualCardApduService, "", "reqStopSequenceNo ${request.stopSequenceNo}")
        Logger.logInfo(this@VirtualCardApduService, "", "reqTransferFlag ${request.transferFlag}")

        val requestMacByte = ByteArray(4)
        System.arraycopy(
            request.apdu,
            request.apdu.size - 4 - 1,
            requestMacByte,
            0,
            requestMacByte.size,
        )
        Logger.logInfo(
            this,
            "",
            "requestMac $requestMacByte",
        )

        // rightSize must be at least 24, or the 24-byte copy throws. Any bytes past 24 stay zero
        // but are still part of the MAC input.
        val requestChipperByte = ByteArray(request.rightSize.toInt())
        System.arraycopy(request.apdu, 5, requestChipperByte, 0, 24)
        Logger.logInfo(
            this,
            "",
            "requestChipper $requestChipperByte",
        )

        val macKz =
            encrypt(
                requestChipperByte,
                sessionKey,
            ) ?: return null

        val macKzTemp = ByteArray(4)
        System.arraycopy(macKz, macKz.size - 4, macKzTemp, 0, macKzTemp.size)
        val isRequestMacEqualMac = Arrays.equals(requestMacByte, macKzTemp)
        if (isRequestMacEqualMac) {
            Logger.logInfo(
                this,
                "",
                "handleRemoveAmountVirtualCard requestMac equal mac",
            )
            // The reply MAC covers the single byte 01, the same value the balance query checks the
            // reader's MAC against.
            val lastMacByte = ByteArray(4)
            val lastResponseByte =
                byteArrayOf(0x01)
            val encrypt =
                encrypt(
                    lastResponseByte,
                    sessionKey,
                ) ?: return null
            System.arraycopy(
                encrypt,
                encrypt.size - 4,
                lastMacByte,
                0,
                lastMacByte.size,
            )

            val reqAmountDouble = reqAmount / 100.0
            Logger.logInfo(
                this,
                "",
                "handleRemoveAmountVirtualCard cardCounter = ${virtualCard!!.cardCounter} , requestCardCounter = $reqCardCounter",
            )
            // The request's card counter must be greater than the stored one. Example: stored 5
            // and request 6 go ahead. A repeated request with 5 takes the refusal branch, which
            // raises InsufficientBalanceEvent and returns the previous lastResponse. virtualCard!!
            // throws when no card is loaded.
            if (virtualCard!!.cardCounter < reqCardCounter) {
                // lastResponse is set before the checks below, so a later errorResponse return
                // still leaves the success reply stored there.
                lastResponse =
                    concatBytes(lastResponseByte, lastMacByte, STATUS_OK) ?: return null

                // Example: a balance of 10.00 minus 2.50 gives 7.50, and transactionCount goes up
                // by one.
                val newBalance = virtualCard!!.balance - reqAmountDouble
                val transactionCount = virtualCard!!.transactionCount + 1
                // Without a token the debit is refused with errorResponse, before anything is
                // written.
                val vcToken = virtualCardToken ?: return errorResponse()
                val virtualCardTransaction = VirtualCardTransaction(
                    0,
                    vcToken.recId,
                    request.stationId.toInt(),
                    reqAmountDouble,
                    newBalance,
                    request.cardCounter.toInt(),
                    transactionCount,
                    virtualCard!!.usageCount,
                    request.tripCount.toInt(),
                    request.busLineId.toInt(),
                    request.stationId.toInt(),
                    request.stopSequenceNo.toInt(),
                    SimpleDateFormat(
                        "",
                        Locale(""),
                    ).format(Date(request.lastDate)),
                    request.transferCount.toInt(),
                    request.transferCode.toInt(),
                    0,
                    currentDateTime(),
                    request.transferFlag.toInt(),
                )
                val balance = virtualCardTransaction.balance
                // A negative new balance or a station id of 0 stops the debit here, before the
                // database is updated. This is the only balance check on this path.
                if (balance < 0 || virtualCardTransaction.stationId == 0) {
                    return errorResponse()
                }

                Logger.logInfo(
                    this,
                    "",
                    "updateVirtualCard virtualCardTransaction = ${virtualCardTransaction.id}",
                )

                getPassViewModel()

                // The stored balance, counter and count are written from the new transaction's
                // values.
                database.getSyncDao().updateBalance(
                    virtualCard!!.rowId,
                    virtualCardTransaction.balance,
                    virtualCardTransaction.cardCounter,
                    virtualCardTransaction.transactionCount,
                )

                // The success event goes out first, then the balance update, which only has an
                // effect in the foreground.
                showUiEvent(
                    TransactionSuccessEvent(
                        virtualCard = virtualCard!!,
                        virtualCardTransaction = virtualCardTransaction,
                    ),
                )
                showUiEvent(
                    BalanceUpdateEvent(
                        balance,
                    ),
                )
                // The token used for this debit goes to the view model for removal. The
                // transaction is then sent from a fire-and-forget background coroutine.
                val usedToken = virtualCardToken!!
                Logger.logInfo(
                    this,
                    "",
                    "removeVirtualCardUsedToken virtualCardToken ${usedToken.token}",
                )
                (getPassViewModel() as PassViewModel).removeVirtualCardUsedToken(usedToken)

                Logger.logInfo(
                    this,
                    "",
                    "sendLastVirtualCardTransaction",
                )

                CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
                    (getPassViewModel() as PassViewModel).sendLastVirtualCardTransaction(virtualCardTransaction)
                }

                return lastResponse
            } else {
                val availableBalance = virtualCard?.balance ?: 0.0
                showUiEvent(
                    InsufficientBalanceEvent(
                        availableBalance,
                    ),
                )
                return lastResponse
            }
        } else {
            return errorResponse()
        }
    }

    /**
     * Validator info. apdu[5..24] carries five 4-byte big-endian values whose MAC is checked
     * against apdu[25..28], so the request needs at least 29 bytes. On a match the values are
     * saved, a used ticket is marked through removeUsedTicket, and the info is sent in the
     * background.
     */
    fun handleRemoveTicketId(request: ApduRequest): ByteArray? {
        Logger.logInfo(this@VirtualCardApduService, "", "handleRemoveTicketId")

        val secretPlainTextLength = 20
        val secretPlainText = ByteArray(secretPlainTextLength)
        System.arraycopy(
            request.apdu,
            5,
            secretPlainText,
            0,
            secretPlainText.size,
        )
        val macKz =
            encrypt(
                secretPlainText,
                sessionKey,
            ) ?: return null

        if (request.apdu[25] == macKz[macKz.size - 4] &&
            request.apdu[26] == macKz[macKz.size - 3] &&
            request.apdu[27] == macKz[macKz.size - 2] &&
            request.apdu[28] == macKz[macKz.size - 1]
        ) {
            val baslangicDurakId = ((request.apdu[5] and 255) shl 24) or
                ((request.apdu[6] and 255) shl 16) or
                ((request.apdu[7] and 255) shl 8) or
                (request.apdu[8] and 255)

            val bitisDurakId = ((request.apdu[9] and 255) shl 24) or
                ((request.apdu[10] and 255) shl 16) or
                ((request.apdu[11] and 255) shl 8) or
                (request.apdu[12] and 255)

            val aracPlaka = ((request.apdu[13] and 255) shl 24) or
                ((request.apdu[14] and 255) shl 16) or
                ((request.apdu[15] and 255) shl 8) or
                (request.apdu[16] and 255)

            val aracNo = ((request.apdu[17] and 255) shl 24) or
                ((request.apdu[18] and 255) shl 16) or
                ((request.apdu[19] and 255) shl 8) or
                (request.apdu[20] and 255)

            val plakaBolgeno = ((request.apdu[21] and 255) shl 24) or
                ((request.apdu[22] and 255) shl 16) or
                ((request.apdu[23] and 255) shl 8) or
                (request.apdu[24] and 255)

            val recordDao = database.getRecordDao()
            // Milliseconds since the epoch at save time; the same value is stored and sent.
            val epochTimeStamp = Calendar.getInstance().time.time
            val nfcValInfoEntity = NfcValInfoEntity(
                baslangicDurakId,
                bitisDurakId,
                aracPlaka,
                aracNo,
                plakaBolgeno,
                0L,
                epochTimeStamp,
            )
            recordDao.save(nfcValInfoEntity)

            // Keyed by baslangicDurakId. A count below 1 means nothing was updated, and the 91 1C
            // bytes are returned without being stored in lastResponse.
            val updatedCount = recordDao.removeUsedTicket(false, baslangicDurakId)
            Logger.logInfo(this, "", "Update ticket status : $updatedCount")
            if (updatedCount < 1) {
                return byteArrayOf(0x91.toByte(), 0x1C.toByte())
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    (this@VirtualCardApduService as NfcHostApduServiceImpl).nfcTicketRepository.sendValidatorInfo(
                        epochTimeStamp,
                        baslangicDurakId,
                        bitisDurakId,
                        aracPlaka,
                        aracNo,
                        plakaBolgeno,
                    )
                }
                // Reports success before the background send has run.
                notifyNfcEvent(SuccessEvent)
                val response = STATUS_OK
                lastResponse = response
                val logValue = response.encodeHex()
                Logger.logInfo(
                    this,
                    "",
                    " Remove NFC Ticket Response : $logValue ",
                )
                return lastResponse
            }
        } else {
            // A MAC mismatch answers invalidApduResponse, which already records itself, so this
            // assignment stores the same array again.
            lastResponse = invalidApduResponse()
            return lastResponse
        }
    }

    /**
     * Card fallback for SHA256_REQ. No card: error event and a remembered errorResponse. No token:
     * OfflineStatusEvent and null. PREF_NFC_ACTIVE_STATUS false (a missing value counts as true):
     * PassDeactivatedEvent and null. Otherwise: card bytes, MAC and 90 01, not stored in
     * lastResponse.
     */
    fun handleVirtualCard(): ByteArray? {
        Logger.logInfo(this, "", "virtualCardApduFlow")
        Logger.logInfo(
            this,
            "",
            "virtualCardApduFlow virtualCardIsNull = ${virtualCard == null}",
        )
        if (virtualCard == null) {
            showUiEvent(
                TransactionErrorEvent(
                    message = getString(R.string.error_please_sell_virtual_card),
                    vcBalance = 0.0,
                ),
            )
            lastResponse = errorResponse()
            return lastResponse
        } else {
            if (virtualCardToken == null) {
                showUiEvent(
                    OfflineStatusEvent(
                        virtualCard!!.balance,
                    ),
                )
                return null
            } else {
                val sharedPref =
                    applicationContext.getSharedPreferences(
                        "PREF_NFC",
                        Context.MODE_PRIVATE,
                    )
                if (!sharedPref.getBoolean("PREF_NFC_ACTIVE_STATUS", true)) {
                    showUiEvent(PassDeactivatedEvent)
                    return null
                }

                // Card data is stored as a hex string
                val cardDataHex = virtualCard!!.cardDataHex
                // Odd length throws IllegalStateException and ends the command with an exception.
                // A non-hex pair throws NumberFormatException from toInt(16). Example: "0A1B"
                // decodes to 0A 1B.
                check(cardDataHex.length % 2 == 0) { "Must have an even length" }
                val applduKz = cardDataHex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                val macKz =
                    encrypt(
                        applduKz,
                        sessionKey,
                    ) ?: return null

                val macBytes = ByteArray(4)

                System.arraycopy(macKz, macKz.size - 4, macBytes, 0, macBytes.size)

                // The reply MAC covers exactly the decoded card bytes.
                val response = concatBytes(applduKz, macBytes, byteArrayOf(0x90.toByte(), 0x01.toByte()))
                Logger.logInfo(
                    this,
                    "",
                    "response : ${response?.encodeHex()}",
                )
                return response
            }
        }
    }

    /**
     * In the foreground the event is emitted through nfcTicketRepository on the Main dispatcher,
     * which needs the NfcHostApduServiceImpl cast. In the background, ErrorEvent and SuccessEvent
     * show dialogs and other events are dropped.
     */
    fun notifyNfcEvent(event: EmissionValue) {
        if (isInForeground(application)) {
            val nfcTicketRepository = (this as NfcHostApduServiceImpl).nfcTicketRepository
            CoroutineScope(Dispatchers.Main).launch {
                nfcTicketRepository.emitEvent(event)
            }
        } else {
            when (event) {
                is ErrorEvent -> {
                    showDialog(getString(R.string.nfc_pass), event.message, this@VirtualCardApduService)
                }
                SuccessEvent -> {
                    showDialog(
                        getString(R.string.nfc_pass),
                        getString(R.string.nfc_ticket_pass_success),
                        this@VirtualCardApduService,
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Builds the token reply for GET_CITY_SESSION_DATA: 8 digest bytes, the token text, the 4-byte
     * recId, 4 MAC bytes and 2 status bytes. Without a token it answers errorResponse.
     */
    fun returnVCSessionData(): ByteArray? {
        Logger.logInfo(this, "", "returnVCSessionData")
        virtualCardToken?.let {
            Logger.logInfo(this, "", "returnVCSessionData : virtualCardToken = ${it.token}")
            val vcToken = virtualCardToken!!.token
            val cardNo = virtualCardToken!!.recId
            val vcBalance = virtualCardToken!!.balance

            val vcBalanceDateString = virtualCardToken!!.balanceDate
            val vcTokenUid = virtualCardToken!!.tokenUid
            val encodeKey = try {
                val pattern = "yyyy-MM-dd'T'HH:mm:ss"
                val simpleDateFormat = SimpleDateFormat(
                    pattern,
                )
                // True when balanceDate lies after the current time. A past or unparseable date
                // makes the method return errorResponse at once.
                val isVcBalanceDateExpire = try {
                    simpleDateFormat.parse(vcBalanceDateString)!!
                        .after(Calendar.getInstance().time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    false
                }
                if (isVcBalanceDateExpire) {
                    val androidId: String? = Settings.Secure.getString(
                        applicationContext.contentResolver,
                        Settings.Secure.ANDROID_ID,
                    )

                    val sharedPreferences =
                        applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
                    var ticketUuid = sharedPreferences.getString("PREF_NFC_GUID", "")!!
                    if (ticketUuid.isEmpty()) {
                        ticketUuid = UUID.randomUUID().toString()
                        val editor = sharedPreferences.edit()
                        editor.putString("PREF_NFC_GUID", ticketUuid)
                        editor.apply()
                    }

                    // The hash ties together the device id, the shared UUID preference, the token
                    // uid and the token's balance.
                    val code = "$androidId,$ticketUuid,$vcTokenUid,$vcBalance" // ANDROID_ID, TICKET_UUID, VC_Token_UID, VC_Balance

                    MessageDigest.getInstance("SHA-256").digest(code.toByteArray(StandardCharsets.UTF_8))
                } else {
                    return errorResponse()
                }
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }
            // Reached only when SHA-256 is unavailable; the command then answers null.
            encodeKey ?: return null

            val cardNoBytes = emptyBytes(cardNo)
            val cardNoLength = 4

            val vcTokenLength = vcToken.length
            // Example: a 40-character token gives 52 session bytes and a 58-byte reply.
            val sessionDataLength = vcTokenLength + 8 + cardNoLength

            val sessionData = ByteArray(sessionDataLength)
            System.arraycopy(encodeKey, 0, ByteArray(8), 0, 8)
            System.arraycopy(encodeKey, 0, sessionData, 0, 8)
            val vcTokenStr = vcToken.toByteArray()
            System.arraycopy(vcTokenStr, 0, sessionData, 8, vcToken.length)
            System.arraycopy(
                cardNoBytes,
                0,
                sessionData,
                8 + vcToken.length,
                cardNoLength,
            )

            val macKz = encrypt(sessionData, sessionKey)
            val apduKzLength = sessionData.size + 2 + 4
            val apduKz = ByteArray(apduKzLength)
            if (macKz == null) {
                return null
            }
            System.arraycopy(sessionData, 0, apduKz, 0, sessionData.size)
            System.arraycopy(
                macKz,
                macKz.size - 4,
                apduKz,
                sessionData.size,
                4,
            )
            System.arraycopy(
                STATUS_OK,
                0,
                apduKz,
                apduKz.size - 2,
                2,
            )
            val temp = ByteArray(4)
            System.arraycopy(
                apduKz,
                apduKz.size - 4,
                temp,
                0,
                temp.size,
            )
            val returnVCSessionApdu = apduKz
            // The finished reply is remembered as lastResponse.
            lastResponse = returnVCSessionApdu
            return returnVCSessionApdu
        } ?: kotlin.run {
            return errorResponse()
        }
    }

    /**
     * Clears per-tap state when the reader leaves, so the next tap must pass AUTH_P1 and AUTH_P2
     * again to rebuild sessionKey. virtualCardToken is kept. Because virtualCard is now null, the
     * next SELECT_AID reloads both the card and a token.
     */
    final override fun onDeactivated(reason: Int) {
        virtualCard = null
        lastResponse = null
        randomA = null
        randomB = null
        sessionKey = null
    }

    abstract fun getLoginSession(): UserSession?
    abstract fun getPassViewModel(): PassViewModelBase

    companion object {
        /**
         * Writes the Int as 4 bytes, high byte first. Example: 300 gives 00 00 01 2C. Negative
         * values keep their two's-complement bytes, so -1 gives FF FF FF FF.
         */
        @JvmStatic
        fun emptyBytes(i: Int): ByteArray {
            return byteArrayOf((i shr 24).toByte(), (i shr 16).toByte(), (i shr 8).toByte(), i.toByte())
        }

        @JvmStatic
        fun concatBytes(vararg bytes: ByteArray): ByteArray? {
            val stream = ByteArrayOutputStream()
            for (b in bytes) {
                try {
                    stream.write(b)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return stream.toByteArray()
        }
    }
}
