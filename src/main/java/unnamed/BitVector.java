/*
 * Holds a growable sequence of bits packed into int words, with bit n stored at position n & 31 of
 * word n / 32. appendBit and appendBits grow the array through ensureCapacity and then advance
 * size, while setBit and getBit touch one bit in place and leave size alone. nextSetBit,
 * nextClearBit and isRangeClear scan a whole word at a time with masks, and reverse rebuilds the
 * word array so the bit order runs backwards.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    /**
     * Packed storage; it can hold more words than size needs, because ensureCapacity only ever
     * grows it.
     */
    public int[] bits;
    /**
     * Number of bits in use; appendBit advances it by one per call.
     */
    public int size;

    public BitVector() {
        this.size = 0;
        this.bits = new int[1];
    }

    public final void appendBit(boolean z) {
        ensureCapacity(this.size + 1);
        if (z) {
            int[] iArr = this.bits;
            int i = this.size;
            int i2 = i / 32;
            // For size 37 this ORs 1 << 5 into word 1.
            iArr[i2] = (1 << (i & 31)) | iArr[i2];
        }
        this.size++;
    }

    /**
     * Appends the low i2 bits of i, highest first: appendBits(6, 3) appends 1, 1, 0. Capacity is
     * reserved once up front, so the per-bit appendBit calls never grow the array again.
     */
    public final void appendBits(int i, int i2) {
        if (i2 < 0 || i2 > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + i2);
        while (i2 > 0) {
            boolean z = true;
            if (((i >> (i2 - 1)) & 1) != 1) {
                z = false;
            }
            appendBit(z);
            i2--;
        }
    }

    public final Object clone() {
        // The word array is cloned, so the copy shares no storage with this vector.
        return new BitVector((int[]) this.bits.clone(), this.size);
    }

    public final void ensureCapacity(int i) {
        int[] iArr = this.bits;
        // iArr.length << 5 is the current capacity in bits; growth is to exactly (i + 31) / 32
        // words, so i = 33 gives 2 words.
        if (i > iArr.length << 5) {
            int[] iArr2 = new int[(i + 31) / 32];
            System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
            this.bits = iArr2;
        }
    }

    public final boolean getBit(int i) {
        // There is no check against size: i must be below bits.length * 32, or the array access
        // throws.
        return ((1 << (i & 31)) & this.bits[i / 32]) != 0;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BitVector)) {
            return false;
        }
        BitVector bitVector = (BitVector) obj;
        return this.size == bitVector.size && Arrays.equals(this.bits, bitVector.bits);
    }

    public final int nextSetBit(int i) {
        int i2 = this.size;
        if (i >= i2) {
            return i2;
        }
        int i3 = i / 32;
        // -(1 << k) keeps bit k and every higher bit, dropping the bits below i in its word; for i
        // = 37, k is 5 and bits 0 to 4 of word 1 are cleared.
        int i4 = (-(1 << (i & 31))) & this.bits[i3];
        while (i4 == 0) {
            i3++;
            int[] iArr = this.bits;
            if (i3 == iArr.length) {
                return this.size;
            }
            i4 = iArr[i3];
        }
        // The min clips a set bit found at or past size, so the result is never above size.
        return Math.min(Integer.numberOfTrailingZeros(i4) + (i3 << 5), this.size);
    }

    public final int nextClearBit(int i) {
        int i2 = this.size;
        if (i >= i2) {
            return i2;
        }
        int i3 = i / 32;
        // Same scan on the inverted word, so clear bits show up as ones.
        int i4 = (-(1 << (i & 31))) & (~this.bits[i3]);
        while (i4 == 0) {
            i3++;
            int[] iArr = this.bits;
            if (i3 == iArr.length) {
                return this.size;
            }
            i4 = ~iArr[i3];
        }
        return Math.min(Integer.numberOfTrailingZeros(i4) + (i3 << 5), this.size);
    }

    public final boolean isRangeClear(int i, int i2) {
        // The range is half-open, [i, i2); an empty range counts as clear.
        if (i2 < i || i < 0 || i2 > this.size) {
            throw new IllegalArgumentException();
        }
        if (i2 == i) {
            return true;
        }
        int i3 = i2 - 1;
        int i4 = i / 32;
        int i5 = i3 / 32;
        for (int i6 = i4; i6 <= i5; i6++) {
            int i7 = 31;
            int i8 = i6 > i4 ? 0 : i & 31;
            if (i6 >= i5) {
                i7 = i3 & 31;
            }
            // (2 << hi) - (1 << lo) sets bits lo through hi; for lo = 3 and hi = 9 that is 1024 -
            // 8. With hi = 31, 2 << 31 wraps to 0 and the difference becomes every bit from lo
            // upward.
            if ((((2 << i7) - (1 << i8)) & this.bits[i6]) != 0) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    // Reverses the order of all bits in place.
    public final void reverse() {
        int[] iArr = new int[this.bits.length];
        // Index of the last word that holds data; each word i3 is reversed into slot i - i3.
        int i = (this.size - 1) / 32;
        int i2 = i + 1;
        for (int i3 = 0; i3 < i2; i3++) {
            long j = this.bits[i3];
            // Swaps neighbouring groups of 1, 2, 4, 8 and then 16 bits, which together reverse all
            // 32 bits of the word.
            long j2 = ((j & 0x55555555L) << 1) | ((j >> 1) & 0x55555555L);
            long j3 = ((j2 & 0x33333333L) << 2) | ((j2 >> 2) & 0x33333333L);
            long j4 = ((j3 & 0xf0f0f0fL) << 4) | ((j3 >> 4) & 0xf0f0f0fL);
            long j5 = ((j4 & 0xff00ffL) << 8) | ((j4 >> 8) & 0xff00ffL);
            iArr[i - i3] = (int) (((j5 & 0xffffL) << 16) | ((j5 >> 16) & 0xffffL));
        }
        int i4 = this.size;
        int i9 = i2 << 5;
        // After the word reversal the data sits at the top of a whole number of words, so
        // everything shifts down by the slack. For size 40 that is 2 words, 64 bits and a shift of
        // 24. Skipping the shift when there is no slack also avoids << 32, which Java treats as <<
        // 0.
        if (i4 != i9) {
            int i5 = i9 - i4;
            int i6 = iArr[0] >>> i5;
            for (int i7 = 1; i7 < i2; i7++) {
                int i8 = iArr[i7];
                iArr[i7 - 1] = i6 | (i8 << (32 - i5));
                i6 = i8 >>> i5;
            }
            iArr[i2 - 1] = i6;
        }
        this.bits = iArr;
    }

    public final void setBit(int i) {
        int[] iArr = this.bits;
        int i2 = i / 32;
        iArr[i2] = (1 << (i & 31)) | iArr[i2];
    }

    public final String toString() {
        int i = this.size;
        // One char per bit, plus a space before each group of 8, so the text starts with a space.
        StringBuilder sb = new StringBuilder((i / 8) + i + 1);
        for (int i2 = 0; i2 < this.size; i2++) {
            if ((i2 & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i2) ? 'X' : '.');
        }
        return sb.toString();
    }

    public BitVector(int i) {
        this.size = i;
        // The word count rounds up, so 33 bits take 2 words; all bits start clear.
        this.bits = new int[(i + 31) / 32];
    }

    public BitVector(int[] iArr, int i) {
        // Adopts the array as given; clone passes its own copy.
        this.bits = iArr;
        this.size = i;
    }
}
