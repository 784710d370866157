/*
 * Decodes one row of a Code 93 style barcode from a BitArray. decodeRow slides a six-run window
 * over alternating bar and space widths until toPatternValue matches the asterisk start pattern.
 * It then reads symbol after symbol, matching each pattern value against CHARACTER_ENCODINGS,
 * until another '*' ends the code. It verifies two trailing check characters with checkChecksum,
 * strips them, and expands a–d shift pairs into single characters. The counters and
 * decodeRowResult fields are reused and overwritten by every call.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Arrays;
import java.util.Map;

public final class Code93Reader extends OneDReader {
    /**
     * The index of a character here is its symbol value, and a matching CHARACTER_ENCODINGS index
     * decodes to it; '*' is index 47, and 'a'..'d' are shift markers expanded later in decodeRow.
     */
    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();

    /**
     * Parallel to ALPHABET: decodeRow searches it linearly for a pattern value, and the index
     * found selects the decoded character.
     */
    public static final int[] CHARACTER_ENCODINGS = {};
    /**
     * Pattern value of the '*' start/stop symbol, the entry whose index matches '*' in ALPHABET.
     */
    public static final int ASTERISK_ENCODING = Code93Reader.CHARACTER_ENCODINGS[47];

    /**
     * Collects the raw symbols of the current row, including shift markers and check characters;
     * it is emptied before each decode.
     */
    public final StringBuilder decodeRowResult = new StringBuilder(20);

    /**
     * Six run widths per symbol, alternating bar, space, bar, space, bar, space, with slot 0
     * always a bar.
     */
    public final int[] counters = new int[6];

    @Override
    public final Result decodeRow(int rowNumber, BitArray row, Map hints) throws ChecksumException, FormatException, NotFoundException {
        int end = row.size;
        // Scanning begins at the first set bit, so the first run counted is a bar.
        int i = row.getNextSet(0);

        int[] counters = this.counters;
        Arrays.fill(counters, 0);

        int patternLength = counters.length;
        int patternStart = i;
        // isWhite false means the run being counted is a bar; counterPosition is the slot that run
        // accumulates into.
        boolean isWhite = false;
        int counterPosition = 0;

        for (; i < end; i++) {
            // The pixel has the colour of the current run, so that run just grows by one.
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
                continue;
            }

            // A colour change with the last slot filled means six complete runs, a candidate
            // symbol ending just before pixel i.
            if (counterPosition == patternLength - 1) {
                if (toPatternValue(counters) == ASTERISK_ENCODING) {
                    // Start pixel of the start pattern and the first pixel after it, used later
                    // for the left result point.
                    int[] startEnd = new int[] { patternStart, i };

                    // Skips the gap after the start pattern to the first bar of the first data
                    // symbol.
                    int nextStart = row.getNextSet(startEnd[1]);
                    int rowEnd = row.size;
                    Arrays.fill(counters, 0);

                    StringBuilder decodedChars = this.decodeRowResult;
                    decodedChars.setLength(0);

                    while (true) {
                        OneDReader.recordPattern(nextStart, row, counters);
                        int pattern = toPatternValue(counters);

                        // A negative value means some run scaled outside 1..4 modules, so this is
                        // not a valid symbol.
                        if (pattern < 0) {
                            throw NotFoundException.INSTANCE;
                        }

                        int symbolIndex = 0;

                        while (true) {
                            // No table entry matches this pattern, so the row is rejected.
                            if (symbolIndex >= CHARACTER_ENCODINGS.length) {
                                throw NotFoundException.INSTANCE;
                            }

                            if (CHARACTER_ENCODINGS[symbolIndex] == pattern) {
                                char decodedChar = Code93Reader.ALPHABET[symbolIndex];
                                decodedChars.append(decodedChar);

                                int counterCount = counters.length;
                                // symbolEnd is the first pixel after this symbol; for example
                                // widths 2,2,2,4,2,6 from nextStart 100 give symbolEnd 118.
                                int symbolEnd = nextStart;
                                for (int index = 0; index < counterCount; index++) {
                                    symbolEnd += counters[index];
                                }

                                int afterSymbol = row.getNextSet(symbolEnd);

                                // A second '*' is the stop pattern and ends the symbol loop.
                                if (decodedChar == '*') {
                                    // Drops the '*' appended just above, leaving the data followed
                                    // by its two check characters.
                                    decodedChars.deleteCharAt(decodedChars.length() - 1);

                                    // Width of the stop pattern, which sets the right result
                                    // point.
                                    int lastPatternSize = 0;
                                    for (int counter : counters) {
                                        lastPatternSize += counter;
                                    }

                                    // A bar must follow the stop pattern before the row ends, or
                                    // the row is rejected.
                                    if (afterSymbol == rowEnd || !row.get(afterSymbol)) {
                                        throw NotFoundException.INSTANCE;
                                    }

                                    // Both check characters must be present; with exactly two, the
                                    // data is empty and only the checks are verified.
                                    if (decodedChars.length() < 2) {
                                        throw NotFoundException.INSTANCE;
                                    }

                                    int length = decodedChars.length();

                                    // The first check character covers the data with weights
                                    // cycling 1..20; the second also covers the first check, with
                                    // weights cycling 1..15, so the order of these two calls
                                    // matters.
                                    checkChecksum(decodedChars, length - 2, 20);
                                    checkChecksum(decodedChars, length - 1, 15);
                                    // Removes both check characters so only data remains for
                                    // expansion.
                                    decodedChars.setLength(decodedChars.length() - 2);

                                    int resultLength = decodedChars.length();
                                    StringBuilder result = new StringBuilder(resultLength);

                                    for (int idx = 0; idx < resultLength; idx++) {
                                        char charType = decodedChars.charAt(idx);

                                        if (charType >= 'a' && charType <= 'd') {
                                            // A shift marker in the last position has no partner
                                            // character, which is a format error.
                                            if (idx >= resultLength - 1) {
                                                throw FormatException.getFormatInstance();
                                            }

                                            idx++;
                                            int next = decodedChars.charAt(idx);
                                            char decoded;

                                            switch (charType) {
                                                // 'd' plus 'A'..'Z' gives lower case: 'd','H' is
                                                // 72+32, which is 104, 'h'.
                                                case 'd':
                                                    if (next < 65 || next > 90) {
                                                        throw FormatException.getFormatInstance();
                                                    }

                                                    decoded = (char) (next + 32);
                                                    break;
                                                case 'c':
                                                    // 'c' plus 'A'..'O' gives codes 33..47, '!' to '/'
                                                    // (e.g. 'c','A' is '!'); 'c','Z' gives ':'.
                                                    if (next >= 65 && next <= 79) {
                                                        decoded = (char) (next - 32);
                                                    } else if (next == 90) {
                                                        decoded = ':';
                                                    } else {
                                                        throw FormatException.getFormatInstance();
                                                    }

                                                    break;
                                                case 'b':
                                                    // 'b' maps A–E to 27..31, F–J to 59..63 (';' to
                                                    // '?'), K–O to 91..95 ('[' to '_'), P–T to 123..127,
                                                    // U to NUL, V to '@', W to '`', X–Z to DEL; e.g.
                                                    // 'b','F' is 70-11, which is 59, ';'.
                                                    if (next >= 65 && next <= 69) {
                                                        decoded = (char) (next - 38);
                                                    } else if (next >= 70 && next <= 74) {
                                                        decoded = (char) (next - 11);
                                                    } else if (next >= 75 && next <= 79) {
                                                        decoded = (char) (next + 16);
                                                    } else if (next >= 80 && next <= 84) {
                                                        decoded = (char) (next + 43);
                                                    } else if (next == 85) {
                                                        decoded = '\0';
                                                    } else if (next == 86) {
                                                        decoded = '@';
                                                    } else if (next == 87) {
                                                        decoded = '`';
                                                    } else if (next >= 88 && next <= 90) {
                                                        decoded = '\u007f';
                                                    } else {
                                                        throw FormatException.getFormatInstance();
                                                    }

                                                    break;
                                                case 'a':
                                                    // 'a' plus 'A'..'Z' gives control codes 1..26;
                                                    // 'a','M' is 77-64, which is 13.
                                                    if (next >= 65 && next <= 90) {
                                                        decoded = (char) (next - 64);
                                                    } else {
                                                        throw FormatException.getFormatInstance();
                                                    }

                                                    break;
                                                default:
                                                    decoded = '\0';
                                                    break;
                                            }

                                            result.append(decoded);
                                        } else {
                                            // Characters that are not shift markers pass through
                                            // unchanged.
                                            result.append(charType);
                                        }
                                    }

                                    String resultString = result.toString();

                                    float y = rowNumber;
                                    // Left point is the middle of the start pattern: start 10 and
                                    // end 28 give x 19.0.
                                    ResultPoint left = new ResultPoint((startEnd[1] + startEnd[0]) / 2.0F, y);
                                    // nextStart still marks the stop pattern's first pixel here,
                                    // so with nextStart 200 and width 18 the right x is 209.0.
                                    ResultPoint right = new ResultPoint(lastPatternSize / 2.0F + nextStart, y);

                                    BarcodeFormat barcodeFormat = BarcodeFormat.CODE_93;

                                    // No raw bytes are supplied; the result carries only the text,
                                    // two points and the format.
                                    return new Result(resultString, null, new ResultPoint[]{ left, right }, barcodeFormat);
                                }

                                // Moves to the first bar of the next symbol, and the break
                                // restarts the outer loop to read it.
                                nextStart = afterSymbol;
                                break;
                            }

                            symbolIndex++;
                        }
                    }
                }

                patternStart += counters[0] + counters[1];
                int shiftedPosition = counterPosition - 1;
                System.arraycopy(counters, 2, counters, 0, shiftedPosition);
                counters[shiftedPosition] = 0;
                counters[counterPosition] = 0;
                counterPosition = shiftedPosition;
            } else {
                counterPosition++;
            }

            // Pixel i begins a new run of the other colour with width 1.
            counters[counterPosition] = 1;
            isWhite = !isWhite;
        }

        // The row ended without a start pattern being found.
        throw NotFoundException.INSTANCE;
    }

    /**
     * Scales the six widths so they total nine modules and builds bits: each bar adds p one-bits,
     * each space p zero-bits. Widths 2,2,2,4,2,6 (total 18) give p 1,1,1,2,1,3 and bits 101001000,
     * which is 328. Returns -1 if any p is outside 1..4; all-zero widths give NaN, which rounds to
     * 0 and also returns -1.
     */
    public static int toPatternValue(int[] counters) {
        int t = 0;

        for (int i : counters) {
            t += i;
        }

        int length = counters.length;
        int patternValue = 0;

        for (int i1 = 0; i1 < length; i1++) {
            int p = Math.round(counters[i1] * 9.0F / t);

            if (p <= 0 || p > 4) {
                return -1;
            }

            if ((i1 & 1) == 0) {
                // Bars append p one-bits
                for (int i2 = 0; i2 < p; i2++) {
                    patternValue = (patternValue << 1) | 1;
                }
            } else {
                // Spaces append p zero-bits
                patternValue <<= p;
            }
        }

        return patternValue;
    }

    /**
     * Walks backwards from the character before checkPosition, weights starting at 1 and wrapping
     * after weightLimit, summing ALPHABET index times weight. The expected character is
     * ALPHABET[total % 47], so it is never '*'. For "AB", B (11) times 1 plus A (10) times 2 is
     * 31, so the check must be 'V'.
     */
    public static void checkChecksum(StringBuilder resultString, int checkPosition, int weightLimit) throws ChecksumException {
        int weight =  1;
        int total = 0;

        for (int i = checkPosition - 1; i >= 0; i--) {
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(resultString.charAt(i)) * weight;

            if (++weight > weightLimit) {
                weight = 1;
            }
        }

        if (resultString.charAt(checkPosition) != ALPHABET[total % 47]) {
            throw ChecksumException.getChecksumInstance();
        }
    }
}
