/*
 * Packs many small one-argument functions into one class, with invoke choosing the body by the
 * kind given to the constructor. Kinds 0, 1, 2 and 9 to 13 have shared static instances, while
 * kinds 3 to 8 need a new instance. invoke casts its argument to the type that kind expects, so an
 * argument of the wrong type throws ClassCastException. Kinds 9 and 10 forward to
 * isRemainingTimeData.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Map;

public final class LambdaDispatcher extends FunctionLambda implements UnaryFunction {
    public static final LambdaDispatcher CONTEXT_CALLBACK;
    public static final LambdaDispatcher ENTRY_FORMATTER;
    public static final LambdaDispatcher INITIALIZER_FACTORY;
    public static final LambdaDispatcher REMOVE_DATA_CHECK;
    public static final LambdaDispatcher REMOVE_DATA_CHECK_ALT;
    public static final LambdaDispatcher LINE_CALLBACK;
    public static final LambdaDispatcher STRING_CALLBACK;
    public static final LambdaDispatcher IDENTITY_CALLBACK;
    /**
     * Chooses the branch in both invoke and isRemainingTimeData, and never changes after
     * construction.
     */
    public final int kind;

    public LambdaDispatcher(int kind) {
        super(1);
        this.kind = kind;
    }

    static {
        CONTEXT_CALLBACK = new LambdaDispatcher(0);
        ENTRY_FORMATTER = new LambdaDispatcher(1);
        INITIALIZER_FACTORY = new LambdaDispatcher(2);
        REMOVE_DATA_CHECK = new LambdaDispatcher(9);
        REMOVE_DATA_CHECK_ALT = new LambdaDispatcher(10);
        LINE_CALLBACK = new LambdaDispatcher(11);
        STRING_CALLBACK = new LambdaDispatcher(12);
        IDENTITY_CALLBACK = new LambdaDispatcher(13);
    }

    @Override
    public Object invoke(Object val) {
        int k = this.kind;
        switch (k) {
            case 0: {
                Context component = (Context) val;
                Intrinsics.e0(component, "it");
                // Ignores the context and returns EmptyList.a on every call.
                return EmptyList.a;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) val;
                Intrinsics.e0(entry, "entry");
                // The key must be a PreferenceKey; for example, key name theme with value dark
                // gives "  theme = dark", and a null value prints as null.
                String s = "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
                return s;
            }
            case 2: {
                MapHolder initializer = (MapHolder) val;
                Intrinsics.e0(initializer, "$this$initializer");
                // The MapHolder argument is not used; each call builds a fresh InitializedModel.
                return new InitializedModel();
            }
            // Kinds 3 to 5 each read one property of the SupportSQLiteDatabase: the attached
            // database list, the write-ahead logging flag as a Boolean, and the file path.
            case 3: {
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) val;
                Intrinsics.e0(supportSQLiteDatabase, "obj");
                List<Pair<String, String>> attachedDbs = supportSQLiteDatabase.getAttachedDbs();
                return attachedDbs;
            }
            case 4: {
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) val;
                Intrinsics.e0(supportSQLiteDatabase, "db");
                boolean isWALEnabled = supportSQLiteDatabase.isWriteAheadLoggingEnabled();
                return Boolean.valueOf(isWALEnabled);
            }
            case 5: {
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) val;
                Intrinsics.e0(supportSQLiteDatabase, "obj");
                String path = supportSQLiteDatabase.getPath();
                return path;
            }
            case 6: {
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) val;
                Intrinsics.e0(supportSQLiteDatabase, "it");
                // Kind 6 ignores the database and always returns null.
                return null;
            }
            case 7: {
                SupportSQLiteStatement supportSQLiteStatement = (SupportSQLiteStatement) val;
                Intrinsics.e0(supportSQLiteStatement, "obj");
                long execute = supportSQLiteStatement.executeInsert();
                // Returns the row id from executeInsert, boxed as a Long.
                return Long.valueOf(execute);
            }
            case 8: {
                SupportSQLiteStatement supportSQLiteStatement = (SupportSQLiteStatement) val;
                Intrinsics.e0(supportSQLiteStatement, "obj");
                int update = supportSQLiteStatement.executeUpdateDelete();
                // Returns the number of affected rows, boxed as an Integer.
                return Integer.valueOf(update);
            }
            case 9: {
                RemainingTimeResult result = (RemainingTimeResult) val;
                // Kinds 9 and 10 give the same answer because isRemainingTimeData runs the same
                // test in both branches.
                return this.isRemainingTimeData(result);
            }
            case 10: {
                RemainingTimeResult result = (RemainingTimeResult) val;
                return this.isRemainingTimeData(result);
            }
            case 11: {
                String value = (String) val;
                Intrinsics.e0(value, "line");
                String value1 = value;
                // Returns the line unchanged.
                return value1;
            }
            case 12: {
                CharSequence charSequence = (CharSequence) val;
                Intrinsics.e0(charSequence, "it");
                String value = charSequence.toString();
                return value;
            }
            case 13: {
                Object thing = val;
                // Identity: returns its argument, including null.
                return thing;
            }
            default: {
                // The cast means any non-null argument that is not a Throwable throws; otherwise
                // the result is null.
                Throwable throwable = (Throwable) val;
                return null;
            }
        }
    }

    /**
     * Each branch compares getType() with DATA_REMAINING_TIME by reference and returns a non-null
     * Boolean, so the result does not depend on kind.
     */
    public final Boolean isRemainingTimeData(RemainingTimeResult removeData) {
        boolean result = false;
        int k = this.kind;
        switch (k) {
            case 9: {
                Intrinsics.e0(removeData, "removeData");
                result = removeData.getType() == BusLineType.DATA_REMAINING_TIME;
                return Boolean.valueOf(result);
            }
            default: {
                Intrinsics.e0(removeData, "removeData");
                result = removeData.getType() == BusLineType.DATA_REMAINING_TIME;
                return Boolean.valueOf(result);
            }
        }
    }
}
