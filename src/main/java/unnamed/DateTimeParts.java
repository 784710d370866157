package unnamed;

/**
 * The parts of a date that a financial transaction row shows (TransactionAdapter): time, year,
 * month and day, each empty until the date is parsed.
 */
public final class DateTimeParts {
    public String time = "";
    public String year = "";
    public String month = "";
    public String day = "";
}
