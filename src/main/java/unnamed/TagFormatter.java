/*
 * Formatter in which kind picks the output. Kind 0 always appends "(3103)" and keeps values
 * unchanged; any other kind splits at 10000. Example: 12345 appends "(3203)" and normalizes to
 * 2345, while 9999 appends "(3202)" and stays 9999.
 */
package unnamed;

public final class TagFormatter extends TagProvider {
    public final int kind;

    public TagFormatter(int i, ao bits) {
        super(bits);
        this.kind = i;
    }

    @Override
    public final void appendCode(int i, StringBuilder sb) {
        switch (this.kind) {
            case 0:
                break;
            default:
                if (i < 10000) {
                    sb.append("(3202)");
                    return;
                } else {
                    sb.append("(3203)");
                    return;
                }
        }
        sb.append("(3103)");
    }

    @Override
    public final int normalizeValue(int i) {
        switch (this.kind) {
            case 0:
                return i;
            default:
                return i >= 10000 ? i - 10000 : i;
        }
    }
}
