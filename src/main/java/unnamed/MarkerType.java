/*
 * Fixed set of thirty shared MarkerType constants, each an ErrorInfo built with the no-argument
 * constructor during class initialization. The constants carry no data of their own in this class,
 * so code can tell them apart by reference, for example with ==. Because the fields are static
 * final, every reader sees the same thirty objects for the life of the class loader.
 */
package unnamed;

public final class MarkerType
extends ErrorInfo {
    /**
     * Every constant below is created the same way; only the field that holds it differs.
     */
    public static final MarkerType ENTRY_A = new MarkerType();
    public static final MarkerType ENTRY_B = new MarkerType();
    public static final MarkerType ENTRY_C = new MarkerType();
    public static final MarkerType ENTRY_D = new MarkerType();
    public static final MarkerType ENTRY_E = new MarkerType();
    public static final MarkerType ENTRY_F = new MarkerType();
    public static final MarkerType ENTRY_G = new MarkerType();
    public static final MarkerType ENTRY_H = new MarkerType();
    public static final MarkerType ENTRY_I = new MarkerType();
    public static final MarkerType ENTRY_J = new MarkerType();
    public static final MarkerType ENTRY_K = new MarkerType();
    public static final MarkerType ENTRY_L = new MarkerType();
    public static final MarkerType ENTRY_M = new MarkerType();
    public static final MarkerType ENTRY_N = new MarkerType();
    public static final MarkerType ENTRY_O = new MarkerType();
    public static final MarkerType ENTRY_P = new MarkerType();
    public static final MarkerType ENTRY_Q = new MarkerType();
    public static final MarkerType ENTRY_R = new MarkerType();
    public static final MarkerType ENTRY_S = new MarkerType();
    public static final MarkerType ENTRY_T = new MarkerType();
    public static final MarkerType ENTRY_U = new MarkerType();
    public static final MarkerType ENTRY_V = new MarkerType();
    public static final MarkerType ENTRY_W = new MarkerType();
    public static final MarkerType ENTRY_X = new MarkerType();
    public static final MarkerType ENTRY_Y = new MarkerType();
    public static final MarkerType ENTRY_Z = new MarkerType();
    /**
     * The two-letter names continue the series after ENTRY_Z, bringing the count to thirty.
     */
    public static final MarkerType ENTRY_AA = new MarkerType();
    public static final MarkerType ENTRY_AB = new MarkerType();
    public static final MarkerType ENTRY_AC = new MarkerType();
    public static final MarkerType ENTRY_AD = new MarkerType();
}
