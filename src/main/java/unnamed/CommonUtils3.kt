/*
 * Shared helpers for byte and hex conversion, bit tests, argument checks, binary search, phone
 * numbers, distance text and signing-certificate digests. Several functions together form a
 * compact hash table. A table array from newPowerOfTwoArray holds 1-based entry indexes, with 0
 * meaning empty. It is read and written through getArrayValue and setArrayValue. A parallel next
 * array packs each entry's chain link in the bits under mask and the entry's upper hash bits above
 * it; smearedHash picks the bucket. normalizePhone builds on isDigitsOnly, stripNonDigits and
 * addCountryCode and depends on the default locale's country.
 */
@file:JvmName("CommonUtils3")

package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.evsaro.coreapp.R
import com.google.android.gms.common.wrappers.Wrappers
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.Format
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToLong

val EMPTY_INT_ARRAY: IntArray = IntArray(0)

val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * Adds up the element hashes, with null as 0 and overflow wrapping. The sum does not depend on
 * order, so equal sets give equal codes.
 */
fun Set<*>.setHashCode(): Int {
    var hashCode = 0
    for (element in this) {
        hashCode += element?.hashCode() ?: 0
    }
    return hashCode
}

/**
 * Reads the bytes as a big-endian unsigned number, e.g. [0x01, 0x02] gives 258. Four bytes with
 * the top bit set give a negative Int.
 */
fun bytesToInt(pByte: ByteArray): Int {
    val pOffset = 0
    val pLength = pByte.size
    if (pLength <= 0 || pLength > 4) {
        throw IllegalArgumentException("Length must be between 1 and 4. Length = $pLength")
    }
    if (pByte.size < pOffset + pLength) {
        throw IllegalArgumentException("Length or startPos not valid")
    }
    var intVal = 0
    for (i in 0 until pLength) {
        val intOut = pByte[i + pOffset].toInt()
        // Masking stops sign extension; without it 0x80 would count as -128.
        val intOutTemp = intOut and 0x000000FF
        intVal += intOutTemp shl 8 * (pLength - i - 1)
    }
    return intVal
}

/**
 * Returns a capacity that keeps size at or under 75% load, e.g. 12 gives 12 / 0.75 + 1 = 17. Sizes
 * under 3 just add one, sizes from 2^30 give Int.MAX_VALUE, and negative sizes come back
 * unchanged.
 */
fun expandedSize(size: Int): Int {
    @Suppress("NAME_SHADOWING") var size = size
    if (size >= 0) {
        size = when {
            size < 3 -> {
                size + 1
            }
            size < 1 shl 30 -> {
                // size <= (0.75 * newCapacity)
                (size / 0.75f + 1.0f).toInt()
            }
            else -> Int.MAX_VALUE
        }
    }
    return size
}

// Unlinks the matching entry from its hash bucket chain and returns its index, or -1 if absent.
fun removeFromTable(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    next: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?,
): Int {
    // Entries with the same low bits share a bucket, so the bits above mask are compared first as
    // a cheap filter before equals.
    val smearedHash = key.smearedHash()
    val hashIndex = smearedHash and mask
    var prevNext = table.getArrayValue(hashIndex)
    // Table and next hold index + 1, so 0 marks an empty bucket or the end of a chain.
    if (prevNext == 0) return -1

    val hashPrefixMask = mask.inv()
    val smearedMaskedHash = smearedHash and hashPrefixMask

    // -1 means the match is the bucket head, so the table slot itself must be relinked.
    var prevIndex = -1
    while (true) {
        val index = prevNext - 1
        val nextPrevNext = next[index]
        // With values null, the key alone decides the match.
        if (nextPrevNext and hashPrefixMask == smearedMaskedHash &&
            key == keys[index] && (values == null || value == values[index])
        ) {
            val nextIndex = nextPrevNext and mask
            if (prevIndex == -1) {
                table.setArrayValue(hashIndex, nextIndex)
            } else {
                // Only the link bits are replaced; the earlier entry keeps its own stored hash
                // prefix.
                next[prevIndex] = (nextIndex and mask) or (next[prevIndex] and hashPrefixMask)
            }
            return index
        }

        prevNext = nextPrevNext and mask
        if (prevNext == 0) return -1

        prevIndex = index
    }
}

/**
 * Clamps out-of-range values, including infinities, to the Int limits. roundToLong sends ties
 * toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
 */
fun roundToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }

    return when {
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> value.roundToLong().toInt()
    }
}

/**
 * Mixes the hash bits so that nearby hash codes spread across buckets under a low-bit mask. The
 * products are taken in Long and cut to Int, which equals 32-bit wrapping multiplication.
 */
fun Int.smearHash(): Int {
    val hashCodeLong = this * -862048943L
    val hashCode = hashCodeLong.toInt()
    return (Integer.rotateLeft(hashCode, 15) * 461845907L).toInt()
}

fun Any?.smearedHash(): Int = (this?.hashCode() ?: 0).smearHash()

/**
 * Reads values as unsigned, so a byte storing 200 reads back as 200 rather than -56. Arrays other
 * than ByteArray or ShortArray are cast to IntArray and throw ClassCastException if they are not
 * one.
 */
fun Any.getArrayValue(index: Int): Int =
    when (this) {
        is ByteArray -> this[index].toInt() and 0xFF
        is ShortArray -> this[index].toInt() and 0xFFFF
        else -> (this as IntArray)[index]
    }

/**
 * Stores only the low 8 or 16 bits for byte and short tables; getArrayValue restores them as
 * unsigned.
 */
fun Any.setArrayValue(index: Int, value: Int) {
    when (this) {
        is ByteArray -> this[index] = value.toByte()
        is ShortArray -> this[index] = value.toShort()
        else -> (this as IntArray)[index] = value
    }
}

/**
 * Gives two lowercase hex digits, e.g. -1 gives "ff": the 4-bit masks drop the sign-extended bits.
 */
fun Byte.toHex(): String {
    val result = CharArray(2)
    val hexDigits = "0123456789abcdef".toCharArray()
    result[0] = hexDigits[(toInt() shr 4) and 0x0f]
    result[1] = hexDigits[toInt() and 0x0f]
    return String(result)
}

/**
 * Copies the first entry in insertion order into an immutable map. An empty map throws
 * NoSuchElementException.
 */
fun LinkedHashMap<*, *>.singleEntryMap(): Map<*, *> {
    val entry = entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}

fun setBit(pByte: Byte, pBitIndex: Int) : Byte{
    if(pBitIndex < 0 || pBitIndex > 7){
        throw IllegalArgumentException("parameter 'pBitIndex' must be between 0 and 7. pBitIndex=$pBitIndex")
    }
    // For example, setBit(0x01, 3) gives 0x09. Sign extension from toInt is cut away again by
    // toByte.
    return  ((1 shl pBitIndex) or pByte.toInt()).toByte()
}

/**
 * Gives uppercase hex, optionally separated by spaces, e.g. [0x0A, 0xFF] with spaces gives "0A
 * FF". Null or empty input gives "".
 */
fun bytesToHex(pInsertSpaces: Boolean, pBytes: ByteArray?) : String{
    var toReturn = ""
    if(pBytes!=null && pBytes.isNotEmpty()){
        val multiplier = if(pInsertSpaces) 3 else 2
        val inputLength = pBytes.size * multiplier
        val arr =  CharArray(inputLength)
        var pos = 0
        for (b in pBytes) {
            val v = b.toInt() and 0xFF
            arr[pos++] = if (v.ushr(4) > 9 ) ('A' + (v.ushr(4) - 10)) else ('0' + (v.ushr(4)))
            arr[pos++] = if ((v and 0x0F) > 9 ) ('A' + ((v and 0x0F) - 10)) else ('0' + (v and 0x0F))
            if(pInsertSpaces){
                arr[pos++] = ' '
            }
        }
        if(pInsertSpaces){
            // Each byte wrote a trailing space, so the last char is left out.
            toReturn = String(arr, 0, inputLength-1)
        }else {
            toReturn = String(arr)
        }
    }
    return toReturn
}

fun testBit(pByte: Int, pBitIndex: Int) : Boolean{
    if(pBitIndex < 0 || pBitIndex > 31){
        throw IllegalArgumentException("parameter 'pBitIndex' must be between 0 and 31. pBitIndex=$pBitIndex")
    }
    return ((1 shl pBitIndex) and pByte) != 0
}

fun addCountryCode(string: String ): String {
    val currentLocale = Locale.getDefault()
    return if (currentLocale.country == "CI"){
        "225$string"
    } else{
        "90$string"
    }
}

fun arrayRegionEquals(
    offsetA: kotlin.Int,
    offsetB: kotlin.Int,
    size: kotlin.Int,
    a: kotlin.ByteArray,
    b: kotlin.ByteArray,
): Boolean {
    // A size of zero or less compares nothing and returns true. Out-of-range offsets throw
    // ArrayIndexOutOfBoundsException.
    if (size > 0) {
        kotlin.ranges.IntRange(0, size - 1).forEach {
            if (a[offsetA + it] != b[offsetB + it]) return false
        }
    }
    return true
}

/**
 * Searches the first pArrayLength entries, which must be sorted ascending. Any one index of a
 * repeated value may be returned. On a miss it returns the inverted insertion point, e.g. 4 in [1,
 * 3, 5] ends with low = 2 and returns -3.
 */
fun binarySearchInt(pArrayLength: Int, pValue: Int, pData: IntArray): Int {
    var lowValue = 0
    var highValue = pArrayLength - 1

    while (lowValue <= highValue) {
        // Infix ushr binds looser than +, so this is (low + high) >>> 1. The unsigned shift stays
        // correct even if the sum overflows.
        val p = lowValue + highValue ushr 1

        if (pData[p] < pValue)
            lowValue = p + 1
        else {
            if (pData[p] > pValue)
                highValue = p - 1
            else
                return p
        }

    }

    return lowValue.inv()
}

/**
 * Works like binarySearchInt, with the array first and Long values.
 */
fun binarySearchLong(array: LongArray, arrayLength: Int, value: Long): Int {
    var low = 0
    var high = arrayLength - 1

    while (low <= high) {
        val p = low + high ushr 1

        if (array[p] < value) {
            low = p + 1
        } else {
            if (array[p] > value)
                high = p - 1
            else
                return p
        }

    }

    return low.inv()
}

fun hexToBytes(pString: String?) : ByteArray {
    if (pString == null) throw IllegalArgumentException("Argument can't be null")
    // Compacts the string in place by dropping whitespace, so "0a ff" becomes "0aff" and gives
    // [0x0A, 0xFF].
    val hex = StringBuilder(pString)
    var j = 0
    for (i in 0 until hex.length) {
        if (!Character.isWhitespace(hex[i])) {
            hex.setCharAt(j, hex[i])
            j++
        }
    }
    hex.delete(j, hex.length)
    // The check runs after whitespace is removed, so spacing does not affect parity.
    if (hex.length % 2 != 0) throw IllegalArgumentException("Hex binary needs to be even-length :$pString")
    val bytes = ByteArray(hex.length / 2)
    var i = 0
    j = 0
    while (i < hex.length) {
        val left = Character.digit(hex[i], 16).shl(4)
        bytes[j] = (left + Character.digit(hex[i + 1], 16)).toByte()
        i += 2
        j++
    }
    return bytes
}


/**
 * Checks only the first size elements. A size beyond elements.size throws
 * ArrayIndexOutOfBoundsException.
 */
fun checkElementsNotNull(size: kotlin.Int, vararg elements: kotlin.Any?) {
    for (index in 0 until size)
        elements[index] ?: throw NullPointerException("at index $index")
}

fun checkKeyValueNotNull(key: Any?, value: Any?) {
    if (key == null) throw NullPointerException("null key in entry: null=$value")
    if (value == null) throw NullPointerException("null value in entry: $key=null")
}

fun checkNonNegative(value: Int, name: String) {
    require(value >= 0) { "$name cannot be negative but was: $value" }
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR-ing the two values sets the sign bit if either one is negative. Comparing size - offset
    // against byteCount avoids computing offset + byteCount, which could overflow.
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * matches() must cover the whole string, and the + needs at least one digit, so an empty string
 * gives false.
 */
fun String.isDigitsOnly() : Boolean{
    val regex = "[0-9]+"
    val p = Pattern.compile(regex)
    val m = p.matcher(this)
    return m.matches()
}

fun String.stripNonDigits() : String{
    val regex = "[^0-9]+"
    val p = Pattern.compile(regex)
    val m = p.matcher(this)
    return m.replaceAll("")
}

/**
 * Picks the narrowest element type for the size: 256 gives ByteArray, 512 gives ShortArray and
 * 131072 gives IntArray. Sizes that are not powers of two from 2 to 2^30 throw.
 */
fun Int.newPowerOfTwoArray(): Any {
    return when {
        !(this >= 2 && this <= 0x40000000 && Integer.highestOneBit(this) == this) ->
            throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $this")
        this <= (1 shl 8) -> ByteArray(this)
        this <= (1 shl 16) -> ShortArray(this)
        else -> IntArray(this)
    }
}

/**
 * Uses metres below 1000 and kilometres otherwise, with at most one decimal in the default locale,
 * e.g. 12.34 gives "12.3 m" and 1534 gives "1.5 km". Any formatting exception gives the
 * data_not_found string.
 */
fun formatDistance(context : Context, pDistance : Float): String{
    return try {
        val distanceFormat: Format = DecimalFormat("#.#")
        // The test truncates, so 999.9 is still shown in metres.
        if(pDistance.toInt() < 1000) {
            "${distanceFormat.format(pDistance)} m"
        }
        else{
            "${distanceFormat.format(pDistance / 1000)} km"
        }
    }catch (e : Exception){
        context.getString(R.string.data_not_found)
    }
}


/**
 * Returns null for empty input and for shapes no branch accepts. A branch recurses only when the
 * input has non-digits, and stripping leaves only digits or an empty string, so recursion goes at
 * most one level deep.
 */
fun normalizePhone(phone: String) : String?{
    val currentLocale = Locale.getDefault()
    val count = currentLocale.country
    if (phone.isEmpty()) {
        return null
    }
    when {
        // An 11-char number starting with '0' gets "225" in front when the locale country is CI.
        // Otherwise it gets "9", so "05321234567" becomes "905321234567".
        phone.length == 11  -> {
            if (phone[0] == '0') {
                val currentLocale = Locale.getDefault()
                return if (currentLocale.country == "CI"){
                    "225$phone"
                } else{
                    "9$phone"
                }
            }
        }
        // Ten characters are prefixed via addCountryCode when they start with '5', or for any
        // first char when the locale country is CI.
        phone.length == 10 ->{
            if(phone.first() == '5'){
                return if(phone.isDigitsOnly()){
                    addCountryCode(phone)
                } else{
                    normalizePhone(phone.stripNonDigits())
                }
            }
            if (count == "CI"){
                return if(phone.isDigitsOnly()){
                    addCountryCode(phone)
                } else{
                    normalizePhone(phone.stripNonDigits())
                }
            }
        }
        phone.length == 12 -> {
            val currentLocale = Locale.getDefault()
            val country = currentLocale.country
            // Twelve characters already carrying an accepted prefix are returned as they are;
            // "225" is accepted only when the locale country is CI.
            val startsWithNinety = phone.first() == '9' && phone[1] == '0'
            val startsWith225 = phone.first() == '2' && phone[1] == '2' && phone[2] == '5'
            val sequenceController = if (country == "CI"){
                startsWithNinety || startsWith225
            } else{
                startsWithNinety
            }
            if (sequenceController){
                return phone
            }
            if(!phone.isDigitsOnly()){
                return normalizePhone(phone.stripNonDigits())
            }
        }
        else -> {
            if(!phone.isDigitsOnly()){
                return normalizePhone(phone.stripNonDigits())
            }
        }
    }
    return null
}

/**
 * Throws NameNotFoundException when the package is not installed. It returns null unless the
 * package has exactly one signature.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getSignatureSha1 (pContext : Context, pPackageName: String) : ByteArray?{
    val bothSignatures = Wrappers.packageManager(pContext).getPackageInfo(pPackageName, PackageManager.GET_SIGNATURES)
    val signatures = bothSignatures.signatures
    return if (signatures != null && signatures.size == 1) {
        var messageDigest : MessageDigest? = null
        // Stops at the first algorithm that yields a digest; if none does, messageDigest stays
        // null and the function returns null.
        for (algorithm in listOf("SHA1", "SHA1")) {
            try {
                messageDigest = MessageDigest.getInstance(algorithm)
                if (messageDigest != null) {
                    break
                }
            } catch (ignore: NoSuchAlgorithmException) {
            }

        }
        messageDigest?.digest(signatures[0].toByteArray())
    } else
        null
}

