/*
 * A UPC/EAN reader with two modes set at construction: field j holds either a four-slot digit
 * counter array for EAN-8 or a delegate EAN13Reader for UPC-A. In UPC-A mode, each decode and
 * decodeRow runs the delegate and converts its EAN-13 result through s. In EAN-8 mode, the
 * inherited UPCEANReader logic is used, and decodeMiddle reads the eight data digits.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

/** Kind 0 reads EAN-8 codes; kind 1 reads UPC-A codes through a wrapped EAN-13 reader. */
public final class ju0 extends UPCEANReader {
    public final int i;
    public final Object j;

    public ju0(int i1) {
        super();
        i = i1;
        // Any kind other than 1 gets the counter array, so only kind 1 has a delegate.
        if (i1 != 1) {
            j = new int[4];
        } else {
            j = new EAN13Reader();
        }
    }

    /**
     * UPC-A is EAN-13 with a leading 0, so "0123456789012" becomes "123456789012" tagged UPC_A,
     * with result points and metadata carried over. Any other first digit is a FormatException.
     */
    public static Result s(Result result) throws FormatException {
        String text = result.text;
        if (text.charAt(0) != '0') {
            throw FormatException.getFormatInstance();
        }
        Result result2 = new Result(text.substring(1), null, result.resultPoints, BarcodeFormat.UPC_A);
        Map map = result.resultMetadata;
        if (map != null) {
            result2.putAllMetadata(map);
        }
        return result2;
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map map) throws FormatException, NotFoundException {
        switch (i) {
            case 1:
                return s(((UPCEANReader) j).decode(binaryBitmap, map));
            default:
                return super.decode(binaryBitmap, map);
        }
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap) throws FormatException, NotFoundException {
        switch (i) {
            case 1:
                return s(((UPCEANReader) j).decode(binaryBitmap));
            default:
                // Without hints, kind 0 goes through the two-argument decode with null hints.
                return decode(binaryBitmap, null);
        }
    }

    @Override
    public final Result decodeRow(int rowNumber, BitArray bitArray, Map map) throws ChecksumException, FormatException, NotFoundException {
        switch (i) {
            case 1:
                return s(((UPCEANReader) j).decodeRow(rowNumber, bitArray, map));
            default:
                return super.decodeRow(rowNumber, bitArray, map);
        }
    }

    @Override
    public final int decodeMiddle(BitArray bitArray, int[] iArr, StringBuilder sb) throws NotFoundException {
        switch (i) {
            case 0: {
                int[] counters = (int[]) j;
                // The counters are cleared once; decodeDigit fills them with the bar widths of
                // each digit it reads.
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = bitArray.size;
                int rowOffset = iArr[1];
                int x = 0;
                int[][] patterns;
                while (true) {
                    patterns = UPCEANReader.g;
                    // Reads up to four left-hand digits and stops early at the row end. Each digit
                    // value plus 48 is its ASCII character, so 7 becomes '7'.
                    if (x >= 4 || rowOffset >= end) {
                        break;
                    }
                    sb.append((char) (UPCEANReader.decodeDigit(bitArray, counters, rowOffset, patterns) + 48));
                    // The row position moves past the digit by the sum of its four counter widths.
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                    x++;
                }
                // Finds the middle guard using the e pattern; index 1 of the returned range is
                // where the right-hand digits begin.
                int offset = UPCEANReader.findGuardPattern(bitArray, rowOffset, true, UPCEANReader.e, new int[5])[1];
                // Reads up to four right-hand digits the same way. The returned offset is the end
                // of the last digit read.
                for (int y = 0; y < 4 && offset < end; y++) {
                    sb.append((char) (UPCEANReader.decodeDigit(bitArray, counters, offset, patterns) + 48));
                    for (int counter : counters) {
                        offset += counter;
                    }
                }
                return offset;
            }
            default:
                // Kind 1 hands the middle section to the EAN-13 delegate unchanged.
                return ((UPCEANReader) j).decodeMiddle(bitArray, iArr, sb);
        }
    }

    @Override
    public final Result decodeRow(int rowNumber, BitArray bitArray, int[] iArr, Map map) throws ChecksumException, FormatException, NotFoundException {
        switch (i) {
            case 1:
                return s(((UPCEANReader) j).decodeRow(rowNumber, bitArray, iArr, map));
            default:
                return super.decodeRow(rowNumber, bitArray, iArr, map);
        }
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        switch (i) {
            // Kind 0 reports EAN_8, and every other kind reports UPC_A.
            case 0:
                return BarcodeFormat.EAN_8;
            default:
                return BarcodeFormat.UPC_A;
        }
    }
}
