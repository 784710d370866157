/*
 * Drives the HCE pass service directly under Robolectric. The nested Validator plays the reader:
 * it sends raw command APDUs to processCommandApdu and checks the payloads and status words that
 * come back. passOnThePhone logs in and stores the card and its tokens through the repository
 * before it builds the service. In each test the select comes first, then authenticate, which sets
 * the session key; only after that can mac sign the later commands. Other tests cover the pass
 * dialog across screen recreation, ticket answers, a pass stored while offline, and refused
 * authentication.
 */
package com.evsaro.baseapp.service

import android.app.Application
import android.nfc.cardemulation.HostApduService
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import backend.VirtualCardEndpoints.VALIDATOR_KEY
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.database.DatabaseImpl
import java.security.Security
import java.util.HexFormat
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.appComponent
import start.DeviceWithBackend
import start.logIn
import start.runUntil
import unnamed.BusLineDetail
import unnamed.InsufficientBalanceEvent
import unnamed.NfcTicketModel
import unnamed.PassViewModel
import unnamed.VirtualCardPassDialog
import unnamed.VirtualCardRepository
import unnamed.VirtualCardTransaction
import unnamed.aesIv
import unnamed.savePassKey

/**
 * A validator takes a fare from the virtual card over NFC. The validator (below) selects the
 * pass, authenticates with the shared key, reads the session data and the balance, deducts the
 * fare and reports success; the card's balance falls and the pass reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class NfcHostApduServiceImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    private val component get() = appComponent(app)

    /** The user's card and its tokens are on the phone (as the card's screen and the token sync leave them); the service starts. */
    private fun passOnThePhone(): NfcHostApduServiceImpl {
        // The device's BouncyCastle provider, which the pass's AES/CBC/ZeroBytePadding comes from.
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        logIn(app, "5550000001", "Review123")
        val repository = component.profileRepositoryProvider.get() as VirtualCardRepository
        // The card is fetched and the tokens are synced before the service is created, so the
        // service starts with a card and tokens to pay with.
        runBlocking {
            repository.getVirtualCard(10)
            repository.syncPass("device-guid")
        }
        return Robolectric.buildService(NfcHostApduServiceImpl::class.java).create().get()
    }

    /** The validator's side: its commands and its checks of the answers. */
    private class Validator(val pass: NfcHostApduServiceImpl, val key: ByteArray = VALIDATOR_KEY) {
        /**
         * Empty until authenticate succeeds; mac uses whatever key is here.
         */
        var sessionKey = ByteArray(16)

        /**
         * Each int becomes one byte (0x90 becomes -112). The extras argument is null, and a null
         * answer becomes an empty array so that status() and other checks can run on it.
         */
        fun send(vararg bytes: Int): ByteArray = pass.processCommandApdu(ByteArray(bytes.size) { bytes[it].toByte() }, null) ?: ByteArray(0)

        fun aes(mode: Int, data: ByteArray, key: ByteArray, iv: ByteArray = aesIv): ByteArray =
            Cipher.getInstance("AES/CBC/NoPadding").run {
                init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
                // With NoPadding the data is filled with zeros to a multiple of 16 bytes, and to
                // at least 16: 4 bytes become 16, and 24 bytes become (24+15)/16*16 = 32.
                doFinal(data.copyOf(maxOf(16, (data.size + 15) / 16 * 16)))
            }

        /**
         * The MAC is the last 4 bytes of a CBC encryption under the session key with a zero IV, as
         * unsigned ints; for the 24-byte fare data that is the end of the second block.
         */
        fun mac(data: ByteArray) = aes(Cipher.ENCRYPT_MODE, data, sessionKey, ByteArray(16)).takeLast(4).map { it.toInt() and 0xff }

        /** AUTH_P1 and AUTH_P2: the answer to the second step. */
        fun authenticate(): ByteArray {
            var randomB: ByteArray
            do {
                val first = send(0x80, 0xA5, 0x00, 0x01, 0x00)
                // The first answer is always decrypted with VALIDATOR_KEY, whatever key was given,
                // so [key] only changes the challenge below. The pass's 2-byte random is the start
                // of that decryption.
                randomB = aes(Cipher.DECRYPT_MODE, first.copyOf(16), VALIDATOR_KEY).copyOf(2)
            } while (randomB[1] == 0.toByte()) // zero-byte padding would cut a trailing zero
            val randomA = byteArrayOf(0x3C, 0x5A)
            // The challenge is the 2 bytes of randomA followed by the 2 bytes of randomB,
            // encrypted with [key] and padded to 16 bytes, which matches the 0x10 length byte of
            // the second step.
            val challenge = aes(Cipher.ENCRYPT_MODE, randomA + randomB, key)
            val answer = send(0x80, 0xA5, 0x00, 0x02, 0x10, *challenge.map { it.toInt() and 0xff }.toIntArray())
            // The bytes alternate between the two randoms: A0 B0 A1 B1, four times over, which
            // makes 16 bytes.
            sessionKey = ByteArray(16) { i -> if (i % 2 == 0) randomA[i / 2 % 2] else randomB[i / 2 % 2] }
            return answer
        }
    }

    /**
     * The last two bytes are the status word, as unsigned ints; 0x90 0x00 is the ISO 7816 success.
     */
    private fun ByteArray.status() = takeLast(2).map { it.toInt() and 0xff }

    @Test
    fun validatorDeductsTheFareAndThePassReachesTheServer() {
        val validator = Validator(passOnThePhone())
        // The app is in the foreground, as a device's process lifecycle reports it (Robolectric's
        // application of each test does not drive that process-wide owner): the screen on top shows
        // the pass's result.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The select command for the pass; it must be answered with 0x90 0x00 before
        // authentication.
        assertEquals(listOf(0x90, 0x00), validator.send(0x00, 0xA4, 0x04, 0x00, 0x07, 0xF0, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x00).status())
        assertEquals(listOf(0x90, 0x00), validator.authenticate().status())

        // The card's session data (the stored card knows no city: number 0).
        val city = byteArrayOf(0, 0)
        // The length byte 0x06 covers the 2 city bytes and their 4-byte MAC.
        val session = validator.send(0x80, 0xA8, 0x00, 0x00, 0x06, 0, 0, *validator.mac(city).toIntArray())
        assertEquals(listOf(0x90, 0x00), session.status())

        // The length byte 0x05 covers the byte 1 and its 4-byte MAC; the trailing 0x00 asks for
        // the answer.
        val balance = validator.send(0x80, 0xA9, 0x00, 0x00, 0x05, 0x01, *validator.mac(byteArrayOf(1)).toIntArray(), 0x00)
        assertEquals(listOf(0x90, 0x00), balance.status())
        // Bytes 12 to 15 of the answer, read big-endian, give 4250, which is the balance 42.50 in
        // hundredths.
        assertEquals(4250L, balance.copyOfRange(12, 16).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) })

        // A fare of 2.50 on line 22 at station 2, with the card's next counter (3).
        val data = intArrayOf(0, 0, 0, 22, 0, 2, 0, 0, 0, 0, 1, 0, 0, 0, 0, 250, 0, 3, 0, 1, 0, 0, 0, 0)
        // The length byte 0x1C is 28: the 24 data bytes and the 4-byte MAC of them.
        val deduct = validator.send(0x80, 0xAA, 0x00, 0x00, 0x1C, *data, *validator.mac(ByteArray(24) { data[it].toByte() }).toIntArray(), 0x00)
        // The whole answer is fixed: the byte 1, the MAC of that byte under the session key, then
        // 0x90 0x00.
        assertEquals(listOf(0x01) + validator.mac(byteArrayOf(1)) + listOf(0x90, 0x00), deduct.map { it.toInt() and 0xff })
        // The closing command; its answer is not checked.
        validator.send(0x80, 0xAB, 0x00, 0x00)

        // 42.50 minus the fare of 2.50 leaves 40.0 in the stored card.
        assertEquals(40.0, DatabaseImpl.database!!.getSyncDao().getFirstVirtualCard()!!.balance, 0.001)
        // runUntil keeps waiting until the pass dialog is added on the screen in front.
        runUntil { home.supportFragmentManager.fragments.firstOrNull { it is VirtualCardPassDialog && it.isAdded } }
        // The process-wide registry is stopped again, so it is not left started after the dialog
        // has shown.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val api = component.appApiServiceProvider.get()
        // The server's list is polled until it holds two payments; the last of them must be this
        // pass.
        val payments = runUntil { api.getVirtualCardPaymentTransactions().execute().body()?.result?.paymentTransactions?.takeIf { it.size == 2 } }
        assertEquals(2.5, payments.last().amount, 0.001)
    }

    @Test
    fun secondTapOfTheSameServicePaysWithTheCardAndTheNextToken() {
        val pass = passOnThePhone()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Two taps of 2.50 on line 22 at station 2 (card counters 3 and 4), the second after the first deactivated.
        for (counter in 3..4) {
            // A new Validator for each tap authenticates again, so each tap has its own session
            // key.
            val validator = Validator(pass)
            validator.send(0x00, 0xA4, 0x04, 0x00, 0x07, 0xF0, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x00)
            assertEquals(listOf(0x90, 0x00), validator.authenticate().status())
            assertEquals(listOf(0x90, 0x00), validator.send(0x80, 0xA8, 0x00, 0x00, 0x06, 0, 0, *validator.mac(byteArrayOf(0, 0)).toIntArray()).status())
            val data = intArrayOf(0, 0, 0, 22, 0, 2, 0, 0, 0, 0, 1, 0, 0, 0, 0, 250, 0, counter, 0, 1, 0, 0, 0, 0)
            val deduct = validator.send(0x80, 0xAA, 0x00, 0x00, 0x1C, *data, *validator.mac(ByteArray(24) { data[it].toByte() }).toIntArray(), 0x00)
            assertEquals(listOf(0x90, 0x00), deduct.status())
            validator.send(0x80, 0xAB, 0x00, 0x00)
            // Ending the link between taps lets the same service instance take the second tap.
            pass.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS)
        }

        // Two fares of 2.50 taken from 42.50 leave 37.50.
        assertEquals(37.5, DatabaseImpl.database!!.getSyncDao().getFirstVirtualCard()!!.balance, 0.001)
        runUntil { home.supportFragmentManager.fragments.firstOrNull { it is VirtualCardPassDialog && it.isAdded } }
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val api = component.appApiServiceProvider.get()
        // The server must end up with three payments, one more per tap than the two the first test
        // waits for.
        runUntil { api.getVirtualCardPaymentTransactions().execute().body()?.result?.paymentTransactions?.takeIf { it.size == 3 } }
    }

    @Test
    fun refusedPassOnScreenIsNotShownAsASuccessOnceTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // What the service posts when the card's balance does not cover the fare.
        (screen.get().sessionHelper as PassViewModel).uiEvent.post(InsufficientBalanceEvent(1.5))
        // The refusal dialog must be resumed before the screen is recreated, otherwise the test
        // would not show anything.
        runUntil { screen.get().supportFragmentManager.fragments.firstOrNull { it is VirtualCardPassDialog && it.isResumed } }

        screen.recreate()
        runUntil { screen.get().takeIf { it.lifecycle.currentState == Lifecycle.State.RESUMED } }
        // Idling the main looper runs whatever the recreated screen posted, so any dialog it would
        // show has been added before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation no pass dialog may be present, neither the refusal nor a success.
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments.filterIsInstance<VirtualCardPassDialog>())
    }

    @Test
    fun ticketOfTheLinesFirstTariffPassesWhenALaterTariffHasNone() {
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        logIn(app, "5551234567", "Secret123")
        // The user's Full fare ticket on the phone; line 10 takes Full fare (1) and Student (2).
        val nfc = DatabaseImpl.database!!.getRecordDao()
        // The ticket and the line's tariffs go straight into the record DAO; this test does not
        // use the repository sync.
        nfc.insertTickets(listOf(NfcTicketModel(7001, "NFC7001-A1B2C3D4", 1709280000000, 1, "2099-12-31T23:59:00", "Full fare", 15.0, "u1001", true, true)))
        nfc.insertBusLineDetails(listOf(BusLineDetail(0, 10, 1, "10,22"), BusLineDetail(0, 10, 2, "10,22,M1")))
        // The pass key is stored as hex, so authentication can succeed without a card or tokens
        // from the server.
        savePassKey(HexFormat.of().formatHex(VALIDATOR_KEY))
        val validator = Validator(Robolectric.buildService(NfcHostApduServiceImpl::class.java).create().get())
        validator.send(0x00, 0xA4, 0x04, 0x00, 0x07, 0xF0, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x00)
        validator.authenticate()

        // The ticket request on line 10: flag 1, the line, and the MAC of both.
        val request = byteArrayOf(1, 0, 0, 0, 10)
        // The length byte 0x09 covers the 5 request bytes and their 4-byte MAC.
        val answer = validator.send(0x80, 0xA6, 0x00, 0x00, 0x09, *request.map { it.toInt() }.toIntArray(), *validator.mac(request).toIntArray())
        assertEquals(listOf(0x90, 0x00), answer.status())
        // Bytes 8 to 23 of the answer hold the ticket's 16-character code, decoded with the
        // default charset.
        assertEquals("NFC7001-A1B2C3D4", String(answer, 8, 16))
    }

    @Test
    fun passStoredWhileOfflineStaysUntilItReachesTheServer() {
        passOnThePhone()
        val repository = component.profileRepositoryProvider.get() as VirtualCardRepository
        // A transaction with the default syncStatus 0, inserted directly, stands for a pass that
        // has not been sent yet.
        repository.dao.insertTransaction(VirtualCardTransaction(tokenId = 1, amount = 2.5, busLine = 22, station = 2))
        device.server.stop()

        // The sync runs while the backend is stopped, so the upload cannot succeed.
        runBlocking { repository.syncTransactions() }

        // Only the inserted transaction is unsynced, and it is still there after the failed sync.
        assertEquals(1, repository.dao.getUnsyncedTransactions().size)
    }

    @Test
    fun passWhoseKeyTheServerHasNotHandedOutRefusesTheValidators() {
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        logIn(app, "5550000001", "Review123")
        // No token sync has run for this user, so the pass has no key from the server.
        val validator = Validator(Robolectric.buildService(NfcHostApduServiceImpl::class.java).create().get())
        validator.send(0x00, 0xA4, 0x04, 0x00, 0x07, 0xF0, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x00)
        // The answer to the second step is just the two bytes 0x90 0xAE, with no data in front of
        // them.
        assertArrayEquals(byteArrayOf(0x90.toByte(), 0xAE.toByte()), validator.authenticate())
    }

    @Test
    fun authenticationWithAnotherKeyIsRefused() {
        // A 16-character text gives the 16-byte key that AES needs; only the challenge is
        // encrypted with it.
        val validator = Validator(passOnThePhone(), key = "AnotherCitysKey!".toByteArray())
        validator.send(0x00, 0xA4, 0x04, 0x00, 0x07, 0xF0, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x00)
        // The challenge under the wrong key gets the same two-byte refusal as when no key has been
        // handed out.
        assertArrayEquals(byteArrayOf(0x90.toByte(), 0xAE.toByte()), validator.authenticate())
    }
}
