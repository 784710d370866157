package unnamed;

/**
 * Seven fixed instances are created once at class load. They carry no state here and differ only
 * by identity.
 */
public final class Category extends CategoryBase {

    // Define 7 categories
    public static final Category first;
    public static final Category second;
    public static final Category third;
    public static final Category fourth;
    public static final Category fifth;
    public static final Category sixth;
    public static final Category seventh;
    /** A token without a value came for the QR to show (QrReadTokenLoader). */
    public static final Category EmptyToken = new Category();

    static {
        first = new Category();
        second = new Category();
        third = new Category();
        fourth = new Category();
        fifth = new Category();
        sixth = new Category();
        seventh = new Category();
    }
}
