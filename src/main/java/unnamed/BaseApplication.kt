/*
 * Application entry point that, on each process start, applies the saved night mode and copies
 * resource-defined endpoints and build values into the global BaseUrlConst. It then makes sure an
 * RSA key pair exists in the Android keystore, opens the encrypted Room database, and registers
 * network and push-notification hooks. The injected stores can only be used after
 * super.onCreate(), so every step that reads them comes after that call. The database key is
 * derived from BaseUrlConst.BASE_URL, so the constant assignments must run before it. The computed
 * properties read their stores again on each access instead of caching.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.database.DatabaseImpl
import com.evsaro.logger.Logger
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import java.util.GregorianCalendar
import javax.inject.Inject
import javax.security.auth.x500.X500Principal
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@HiltAndroidApp
abstract class BaseApplication : ApplicationBase(){

    @Inject
    lateinit var appMenuDao: AppMenuDao

    @Inject
    lateinit var userPreferencesActions: UserPreferencesActions

    @Inject
    lateinit var appPreferences: CityCodeStore

    /**
     * Holds the latest result from ObscuredStringStruct.checkValidity and stays null until that
     * callback first runs.
     */
    private val state: MutableStateFlow<AssetCheckerState?> = MutableStateFlow(null)

    var initialized : Boolean = false

    private val networkCallback = ConnectivityCallback(this)

    /**
     * Reads through to the store on every access, so it reflects later changes, including the
     * resource replacement made in onCreate.
     */
    val selectedCityId : Int get() {
        return appPreferences.cityCode
    }

    val sharedContext : BaseContextObject get() {
        return BaseContextObject.getInstance(applicationContext)
    }

    /**
     * This is nullable, so callers must handle getUser returning no user.
     */
    val userPreferences: LogonModel? get(){
        return userPreferencesActions.getUser()
    }

    /**
     * Queries the DAO on the calling thread and wraps the list in a new MenuItemsBuilder on each
     * access, so repeated reads hit the database again.
     */
    val appMenu : MenuItemsBuilder get(){
        appMenuDao.getAll().let {menuList ->
            return MenuItemsBuilder(menuList)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Any value other than DARK or LIGHT falls through to following the system setting.
        val mode = appPreferences.isDarkModeActive()
        when(mode){
            "DARK"->{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            "LIGHT"->{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            else->{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
        Logger.logInfo(this, "BaseApp","BaseApp Application onCreate")

        Logger.logInfo(this, "BaseApp", "setCity --> selectedCity : ${appPreferences.cityCode}")

        // replace the placeholder city code 99 with the one from the resources
        if(appPreferences.cityCode == 99){
            // toInt() throws NumberFormatException if the resource string is not a plain integer,
            // and because this step is outside any try, that would abort onCreate.
            appPreferences.cityCode = resources.getString(
                com.evsaro.coreapp.R.string.city_code
            ).toInt()
        }

        // BASE_URL must be assigned before the database passphrase is derived from it further
        // down.
        BaseUrlConst.BASE_URL = resources.getString(com.evsaro.coreapp.R.string.base_url)
        BaseUrlConst.OTP_URL = resources.getString(com.evsaro.coreapp.R.string.otp_url)
        BaseUrlConst.SOCKET_URL = resources.getString(com.evsaro.coreapp.R.string.qr_web_socket_url)
        BaseUrlConst.COMPANY_NAME = getString(com.evsaro.coreapp.R.string.company_name)
        BaseUrlConst.CONTACT_ADDRESS_URL = getString(com.evsaro.coreapp.R.string.contact_address_url)
        BaseUrlConst.VERSION_NAME = resources.getString(com.evsaro.coreapp.R.string.version_name)
        BaseUrlConst.VERSION_CODE = resources.getInteger(com.evsaro.coreapp.R.integer.version_code)
        // Falls back to an empty string when the Firebase options carry no project id.
        BaseUrlConst.PROJECT_ID = Firebase.app.options.projectId ?: ""
        BaseUrlConst.PHONE_VERIFICATION_ENABLED = resources.getBoolean(com.evsaro.coreapp.R.bool.is_phone_verification_enabled)
        BaseUrlConst.REGION_CODE = resources.getString(com.evsaro.coreapp.R.string.app_region_code)
        BaseUrlConst.WEB_PAY_URL = resources.getString(com.evsaro.coreapp.R.string.payment_url)

        Logger.logInfo(this, "BaseApp", "App Started BaseUrl : ${BaseUrlConst.BASE_URL} , VersionName : ${BaseUrlConst.VERSION_NAME} , VersionCode : ${BaseUrlConst.VERSION_CODE}")

        // The certificate validity runs from now until one year later, since add() moves only the
        // year field forward by one.
        val startDate = GregorianCalendar()
        val endDate = GregorianCalendar()
        endDate.add(GregorianCalendar.YEAR, 1)
        try {
            val kpg = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA,
                "AndroidKeyStore"
            )
            // Below API 23 only the older KeyPairGeneratorSpec exists; from API 23 on,
            // KeyGenParameterSpec declares encrypt and decrypt purposes, SHA-256 digests and
            // PKCS#1 padding for both signing and encryption.
            val spec: AlgorithmParameterSpec = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                KeyPairGeneratorSpec.Builder(this)
                    .setAlias("AsisElektronik")
                    .setSubject(X500Principal("CN=ExampleVendor"))
                    .setSerialNumber(BigInteger.valueOf(1337))
                    .setStartDate(startDate.time)
                    .setEndDate(endDate.time)
                    .build()
            } else {
                KeyGenParameterSpec.Builder(
                    "AsisElektronik",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setCertificateSubject(X500Principal("CN=ExampleVendor"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setCertificateSerialNumber(BigInteger.valueOf(1337))
                    .setCertificateNotBefore(startDate.time)
                    .setCertificateNotAfter(endDate.time)
                    .build()
            }
            kpg.initialize(spec)
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance has to be loaded, with null parameters, before its
            // entries can be read.
            keyStore.load(null)
            // prevent generating new rsa key
            val privateKeyEntry = keyStore.getEntry("AsisElektronik", null)
            // getEntry returns null when no key has that alias, so the pair is generated only on
            // first launch; generating again would replace the stored pair, and data encrypted
            // with the old public key could no longer be decrypted.
            if (privateKeyEntry == null) {
                kpg.generateKeyPair()
            }

        } catch (e: Exception) {
            // Any failure during key setup ends here and startup carries on.
            e.message
        }



        // Runs off the main thread so onCreate does not wait for the token; the scope is not tied
        // to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            Logger.logInfo(this@BaseApplication, "BaseApp", "Fetching using FirebaseInstances.")

            val messaging = FirebaseMessaging.getInstance()

            // suspendCoroutine bridges the Task callback: success resumes with the token, and
            // failure resumes with the task's exception, which runCatching captures, so the value
            // kept is only true or false.
            val token =  runCatching {
                suspendCoroutine { cont -> messaging.token.addOnCompleteListener { task->
                    if(task.isSuccessful){
                        val token = task.result
                        cont.resume(token)
                    } else {
                        cont.resumeWithException(task.exception ?: Exception("Token request was not completed"))
                    }
                } }
            }.isSuccess

            // Logs whether the token request succeeded, not the token itself.
            Logger.logInfo(this@BaseApplication, "BaseApp", token.toString())
        }

        // Opens the private PREF_NFC preferences file and keeps it in passSettings.
        passSettings = getSharedPreferences("PREF_NFC", MODE_PRIVATE)
        //Virtual Card Database
        try {
            // The SQLCipher passphrase comes from the key derived from BASE_URL; a null result
            // makes !! throw, the catch below handles it, and DatabaseImpl.database is left as it
            // was.
            val saltKey = CommonUtils.getKeyFromSaltKey(BaseUrlConst.BASE_URL,this)!!.toCharArray()
            val factory = SupportFactory(SQLiteDatabase.getBytes(saltKey))
            // Any existing NFC database file is deleted on every start, so its contents never
            // survive a restart.
            val checkDbFile = getDatabasePath("AsisDbNfc.db")
            if (checkDbFile.exists()) {
                val dbFile = File(checkDbFile.path)
                dbFile.delete()
            }
            // The database is built once per process, and an instance that is already set is
            // reused.
            if(DatabaseImpl.database == null){
                val builder: RoomDatabase.Builder<DatabaseImpl> =
                    Room.databaseBuilder(
                        this,
                        DatabaseImpl::class.java, "AsisDbEncrypt.db"
                    )
                // Main-thread queries are allowed, and a schema version with no migration drops
                // and recreates the tables, losing the stored rows.
                builder.openHelperFactory(factory)
                builder.allowMainThreadQueries()
                builder.fallbackToDestructiveMigration()
                DatabaseImpl.database = builder.build()
            }
        } catch (e: Exception) {
            e.printStackTrace()

            Logger.logInfo(this, "BaseApp", "UnsatisfiedLinkError : ${e.message}")

        }
        Logger.logInfo(this, "BaseApp", "Virtual Card Database initialized")

        // Sets the static NotificationHelper values: the company icon and an intent that starts
        // SplashActivity.
        NotificationHelper.notificationIcon = com.evsaro.coreapp.R.drawable.company_icon
        Logger.logInfo(this, "BaseApp", "[NotificationHelper] icon set")

        NotificationHelper.notificationIntent = Intent(applicationContext, SplashActivity::class.java)
        Logger.logInfo(this, "BaseApp", "[NotificationHelper] open intent set to SplashActivity")

        // Lets Firebase Messaging create and refresh its registration token automatically.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        Logger.logInfo(this, "BaseApp", "FirebaseMessaging set isAutoInitEnabled to true")

        // If you want to be notified of network changes, you can use NetworkCallback methods
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // Register the network callback
        try {
            // The request needs internet capability and accepts either Wi-Fi or cellular
            // transport; getSystemService(Class) exists only from API 23, hence the string lookup
            // for older versions.
            val connectivityManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            } else {
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }

            // Any exception from registration is printed and startup continues.
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        }catch (e : Exception){
            e.printStackTrace()
        }

        // The result arrives through the callback, and each reported state replaces the value held
        // in state.
        ObscuredStringStruct.checkValidity(applicationContext, 2) { assetState ->
            state.value = assetState
        }
    }

    /** Counts down from the user's last interaction (BaseActivity.onUserInteraction). */
    val userIdleMonitor = UserIdleMonitor(CoroutineScope(Dispatchers.Main), 5 * 60 * 1000L)

    /** ACTIVE while the user interacts, INACTIVE after the idle time. */
    val userState get() = userIdleMonitor.userState
}
