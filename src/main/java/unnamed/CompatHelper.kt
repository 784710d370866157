package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.graphics.TypefaceCompatUtil
import androidx.profileinstaller.ProfileInstallReceiver
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import `j$`.util.concurrent.ConcurrentHashMap
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import retrofit2.awaitResponse

open class CompatHelper : InsetsListener, ContentInfoHolder, TouchHandler, ViewCommand, DiagnosticsListener, ComponentSupplier, ObjectFactory
{
	@JvmField
	var kind: Int = 0

	@JvmField
	var target: Any? = null

	/**
	 * API declarations.
	 *
	 * @param apiDeclarations Retrofit API instance.
	 */
	constructor(apiDeclarations: ApiDeclarations) : this(apiDeclarations, 20)

	constructor(component: AppComponent) : this(component, 23)

	constructor(value: WrappedValue) : this(value, 1)

	constructor(target: Any?, kind: Int) {
		this.kind = kind
		this.target = target
	}

	constructor(group: ViewGroup) {
		kind = 19
		target = group.overlay
	}

	constructor(kind: Int) {
		this.kind = kind
		if (kind == 9) {
			val sdk = Build.VERSION.SDK_INT
			target = if (sdk >= 30) {
				InsetsBuilderImpl30()
			} else if (sdk >= 29) {
				InsetsBuilderImpl29()
			} else {
				InsetsBuilderImpl20()
			}
		} else if (kind != 21) {
			target = ConcurrentHashMap<Long, FontEntry>()
		}
	}

	constructor(view: View) {
		kind = 8
		target = if (Build.VERSION.SDK_INT >= 30) {
			InsetsControllerImpl30(view)
		} else {
			InsetsControllerImpl20(view)
		}
	}

	/** Writer over the given coded output, which gets this writer attached. */
	constructor(output: CodedOutput?) {
		kind = 11
		if (output == null) {
			throw NullPointerException("output")
		}
		target = output
		output.wrapper = this
	}

	constructor(controller: WindowInsetsController) {
		kind = 8
		target = InsetsControllerImpl30(controller)
	}

	constructor() {
		kind = 15
		target = if (Build.VERSION.SDK_INT >= 28) Api28Delegate() else BaseDelegate()
	}

	constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
		kind = 10
		target = if (Build.VERSION.SDK_INT >= 25) {
			InputContentInfoApi25(contentUri, description, linkUri)
		} else {
			InputContentInfoBase(contentUri, description, linkUri, 2)
		}
	}

	constructor(info: ContentInfo) {
		kind = 4
		target = info
	}

	constructor(context: Context, listener: GestureListener, kind: Int) {
		this.kind = kind
		if (kind != 6) {
			target = GestureDetector(context, listener, null)
		} else {
			target = CompatHelper(context, listener, 5)
		}
	}

	constructor(context: Context, listener: GestureListener) : this(context, listener, 6)

	constructor(data: ClipData, source: Int) {
		kind = 3
		target = if (Build.VERSION.SDK_INT >= 31) {
			ContentInfoBuilder31(data, source)
		} else {
			ContentInfoBuilderBase(data, source)
		}
	}

	constructor(insets: WindowInsetsCompat) {
		kind = 9
		val sdk = Build.VERSION.SDK_INT
		target = if (sdk >= 30) {
			InsetsBuilderImpl30(insets)
		} else if (sdk >= 29) {
			InsetsBuilderImpl29(insets)
		} else {
			InsetsBuilderImpl20(insets)
		}
	}

	@Throws(IOException::class)
	fun writeGroup(i: Int, schema: MessageSchema, o: Any?) {
		val co = target as CodedOutput
		val message = o as androidx.datastore.preferences.protobuf.a?
		co.writeTag(i, 3)
		schema.writeTo(message, co.wrapper)
		co.writeTag(i, 4)
	}

	@Throws(IOException::class)
	fun writeInt32(i: Int, i2: Int) {
		(target as CodedOutput).writeInt32(i, i2)
	}

	@Throws(IOException::class)
	fun writeInt64(i: Int, l: Long) {
		(target as CodedOutput).writeUInt64(i, l)
	}

	override fun onDiagnosticReceived() {
	}

	@Throws(IOException::class)
	fun writeMessage(i: Int, schema: MessageSchema, o: Any?) {
		(target as CodedOutput).writeMessage(i, o as androidx.datastore.preferences.protobuf.a?, schema)
	}

	@Throws(IOException::class)
	fun writeEnum(i: Int, i2: Int) {
		(target as CodedOutput).writeInt32(i, i2)
	}

	@Throws(IOException::class)
	fun writeFixed32(i: Int, i2: Int) {
		(target as CodedOutput).writeFixed32(i, i2)
	}

	@Throws(IOException::class)
	fun writeFixed64(i: Int, l: Long) {
		(target as CodedOutput).writeFixed64(i, l)
	}

	@Throws(IOException::class)
	fun writeSInt32(i: Int, i2: Int) {
		// ZigZag encoding
		(target as CodedOutput).writeUInt32(i, (i2 shr 31) xor (i2 shl 1))
	}

	@Throws(IOException::class)
	fun writeSInt64(i: Int, l: Long) {
		// ZigZag encoding
		(target as CodedOutput).writeUInt64(i, (l shr 63) xor (l shl 1))
	}

	@Throws(IOException::class)
	fun writeSFixed32(i: Int, i2: Int) {
		(target as CodedOutput).writeFixed32(i, i2)
	}

	@Throws(IOException::class)
	fun writeSFixed64(i: Int, l: Long) {
		(target as CodedOutput).writeFixed64(i, l)
	}

	@Throws(IOException::class)
	fun writeUInt32(i: Int, i2: Int) {
		(target as CodedOutput).writeUInt32(i, i2)
	}

	/** Varint type (uint64) */
	@Throws(IOException::class)
	fun writeUInt64(i: Int, l: Long) {
		(target as CodedOutput).writeUInt64(i, l)
	}

	/** Varint type (bool) */
	@Throws(IOException::class)
	fun writeBool(i: Int, z: Boolean) {
		(target as CodedOutput).writeBool(i, z)
	}

	@Throws(IOException::class)
	fun writeBytes(i: Int, value: ByteString) {
		(target as CodedOutput).writeBytes(i, value)
	}

	@Throws(IOException::class)
	fun writeDouble(i: Int, d: Double) {
		(target as CodedOutput).writeFixed64(i, java.lang.Double.doubleToRawLongBits(d))
	}

	@Throws(IOException::class)
	fun writeFloat(i: Int, f: Float) {
		(target as CodedOutput).writeFixed32(i, java.lang.Float.floatToRawIntBits(f))
	}

	override fun getSource(): Int {
		return (target as ContentInfo).source
	}

	override fun getClip2(): ClipData {
		return (target as ContentInfo).clip
	}

	override fun getFlags2(): Int {
		return (target as ContentInfo).flags
	}

	override fun getContentInfo(): ContentInfo {
		return target as ContentInfo
	}

	fun build(): WindowInsetsCompat {
		return (target as InsetsBuilderImpl).build()
	}

	override fun perform(view: View): Boolean {
		return DrawerLayout.o(view) && (target as DrawerLayout).i(view) != 2 && (target as DrawerLayout).b(view, true).let { true }
	}

	fun handleTouchEvent(event: MotionEvent): Boolean {
		return if (kind == 5) {
			(target as GestureDetector).onTouchEvent(event)
		} else {
			(target as CompatHelper).handleTouchEvent(event)
		}
	}

	override fun onResultReceived(index: Int, o: Any?) {
		ProfileInstallerSupport.logDiagnostics.onResultReceived(index, o)
		(target as ProfileInstallReceiver).setResultCode(index)
	}

	override fun toString(): String {
		return if (kind == 4) {
			"ContentInfoCompat{${(target as ContentInfo)}}"
		} else {
			super.toString()
		}
	}

	override fun create(): Any {
		return when(kind) {
			26 -> {
				val factory = target as DecodeJobFactory
				DecodeJob(factory.diskCacheProvider as DiskCacheProvider, factory.pool as ObjectPool)
			}
			27 -> {
				val factory = target as EngineJobFactory
				EngineJob(
					factory.diskCacheExecutor as GlideExecutor,
					factory.sourceExecutor as GlideExecutor,
					factory.sourceUnlimitedExecutor as GlideExecutor,
					factory.animationExecutor as GlideExecutor,
					factory.engineJobListener as EngineJobListener,
					factory.resourceListener as ResourceListener,
					factory.pool as ObjectPool
				)
			}
			else -> {
				try {
					MessageDigestHolder(MessageDigest.getInstance("SHA-256"))
				}
				catch (e: NoSuchAlgorithmException) {
					throw RuntimeException(e)
				}
			}
		}
	}

	/**
	 * Creates typeface from given font entry.
	 */
	fun createTypeface(context: Context, e: FontEntry, resources: Resources, i: Int): Typeface? {
		val file = findBestMatch(e.entries, i, FontStyleAccessor(1)) as FontFileInfo? ?: return null
		var typeface = TypefaceCompat.sTypefaceCompatImpl.createFromResources(context, resources, file.resourceId, file.fileName, i)
		if (typeface != null) {
			val key = TypefaceCompat.createResourceUid(resources, file.resourceId, file.fileName, 0, i)
			TypefaceCompat.sTypefaceCache.put(key, typeface)
		}
		var nativeInstance: Long = 0
		if (typeface != null) {
			try {
				val nativeInstanceField = Typeface::class.java.getDeclaredField("native_instance")
				nativeInstanceField.isAccessible = true
				nativeInstance = (nativeInstanceField.get(typeface) as Number).toLong()
			} catch (e2: NoSuchFieldException) {
				Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2)
			} catch (e3: IllegalAccessException) {
				Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e3)
			}
		}
		if (nativeInstance != 0L) {
			(target as ConcurrentHashMap<Long, FontEntry>).put(nativeInstance, e)
		}

		return typeface
	}

	/**
	 * Creates typeface from given font info.
	 */
	fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, i: Int): Typeface? {
		if (fonts.isEmpty()) return null
		val bestFont = selectFontInfo(i, fonts)
		var inputStream: InputStream? = null
		return try {
			inputStream = context.contentResolver.openInputStream(bestFont!!.uri)
			this.createFromStream(context, inputStream)
		} catch (ignore: IOException) {
			null
		} finally {
			TypefaceCompatUtil.closeQuietly(inputStream)
		}
	}

	/**
	 * Creates typeface from given stream.
	 */
	fun createFromStream(context: Context, stream: InputStream?): Typeface? {
		val tmpFile = TypefaceCompatUtil.getTempFile(context)
		tmpFile ?: return null
		try {
			if (!TypefaceCompatUtil.copyToFile(tmpFile, stream!!))
				return null

			val typeface = Typeface.createFromFile(tmpFile.path)
			return typeface
		} catch (ignore: RuntimeException) {
			return null
		} finally {
			tmpFile.delete()
		}
	}

	/**
	 * Creates typeface from given font resource.
	 */
	fun createFromResources(context: Context, resources: Resources, i: Int, suffix: String?, i1: Int): Typeface? {
		val tmpFile = TypefaceCompatUtil.getTempFile(context) ?: return null
		try {
			if (!TypefaceCompatUtil.copyToFile(tmpFile, resources, i))
				return null

			val typeface = Typeface.createFromFile(tmpFile.path)
			return typeface
		} catch (ignore: RuntimeException) {
			return null
		} finally {
			tmpFile.delete()
		}
	}

	fun selectFontInfo(weight: Int, fonts: Array<FontInfo>): FontInfo? =
		findBestMatch(fonts, weight, FontStyleAccessor(0)) as FontInfo?

	@Throws(PackageManager.NameNotFoundException::class)
	fun buildFontRequest(info: ProviderInfo, manager: PackageManager): FontRequest {
		val providerAuthority = info.authority
		val providerPackage = info.packageName
		val query = "emojicompat-emoji-font"
		val signatures = (target as SharedHelper).getSigningSignatures(manager, providerPackage)
		val signatureSet = mutableListOf<ByteArray>()
		for (signature in signatures) {
			signatureSet.add(signature.toByteArray())
		}
		return FontRequest(
			providerAuthority,
			providerPackage,
			query,
			Collections.singletonList(signatureSet)
		)
	}

	override fun onApplyWindowInsets(view: View, s: WindowInsetsCompat): WindowInsetsCompat {
		val coordinatorLayout = target as CoordinatorLayout
		if (!ObjectsCompat.equals(coordinatorLayout.s, s)) {
			coordinatorLayout.s = s
			val topInset = s.systemWindowInsetTop
			coordinatorLayout.u = topInset > 0
			coordinatorLayout.setWillNotDraw(!coordinatorLayout.u && coordinatorLayout.background == null)

			val impl = s.mImpl
			var insets = s
			if (!impl.isConsumed()) for (i in 0 until coordinatorLayout.childCount) {
				val child = coordinatorLayout.getChildAt(i)
				if (FitsSystemWindowsCompat.getFitsSystemWindows(child)) {
					val behavior = (child.layoutParams as CoordinatorLayoutParams).behavior ?: continue
					insets = behavior.onApplyWindowInsets(coordinatorLayout, child, insets)
					if (insets.mImpl.isConsumed()) break
				}
			}
			coordinatorLayout.requestLayout()
		}
		return s
	}

	companion object {

		/**
		 * Finds best font match from font family list
		 * @param items Font list
		 * @param targetWeight Requested style flags (bit 0 bold, bit 1 italic)
		 * @param accessor Selects how weight and italic are read from the items
		 * @return Best matched font item
		 */
		@JvmStatic fun findBestMatch(items: Array<out Any?>, targetWeight: Int, accessor: FontStyleAccessor): Any? {
			val desiredWeight = if (targetWeight and 1 == 0) 400 else 700
			val italic = targetWeight and 2 != 0
			var bestItem: Any? = null
			var bestScore = Integer.MAX_VALUE
			for (item in items) {
				var weight: Int
				var italicValue: Boolean
				if (accessor.kind == 0) {
					val fontInfo = item as FontInfo
					weight = fontInfo.weight
					italicValue = fontInfo.isItalic
				} else {
					val fontFileInfo = item as FontFileInfo
					weight = fontFileInfo.weight
					italicValue = fontFileInfo.italic
				}
				val score = 2 * Math.abs(weight - desiredWeight) + if (italic == italicValue) 0 else 1
				if (bestItem == null || bestScore > score) {
					bestScore = score
					bestItem = item
				}
			}
			return bestItem
		}
	}

	override fun get(): Any {
		val module = ApplicationContextModule(target as BaseApplication)
		return AppComponent(
			SharedHelper(), module, SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(),
			SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(),
			SharedHelper(), SharedHelper(), SharedHelper(), ComponentModule(), SharedHelper(), SharedHelper(),
			SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(),
			SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(), SharedHelper(),
			ComponentExtensionModule()
		)
	}

	suspend fun checkApprovedPhone(of: ApprovedSmsCodeRequest): ApiResult {
		val response = (target as ApiDeclarations).approvedPhoneBySmsCode(of).awaitResponse()
		return if (response.body() is ApprovedSmsCodeResponse && (response.body() as ApprovedSmsCodeResponse).statusCode == 200) {
			val result = response.body()?.approvedSmsCodeResult
			if (result?.approved == true) Success(ApprovedResult(true)) else Success(
				ApprovedResult(false))
		} else {
			val error = if (response.body() is BaseModel) {
				Throwable((response.body() as BaseModel).message)
			} else {
				Throwable(response.message())
			}
			ErrorResult(error)
		}
	}

	/**
	 * Refers to send repeated sms request.
	 * @param q Request body to send api
	 * @return [ResendSmsOtpResponse] response that controls result.
	 */
	suspend fun resendOtpSms2(q: ResendSmsOtpRequest): ApiResult {
		val response = (target as ApiDeclarations).resendOtpSms(q).awaitResponse()
		return if (response.body() is ResendSmsOtpResponse && response.body()?.otpResult != null) {
			val otpCode = response.body()!!.otpResult!!
			val message = response.body()?.message ?: ""
			Success(otpCode, message)
		} else {
			val error = if (response.body() is BaseModel) {
				Throwable((response.body() as BaseModel).message)
			} else {
				Throwable(response.message())
			}
			ErrorResult(error)
		}
	}

}
