/*
 * Carries SQL text plus optional bind arguments as a SupportSQLiteQuery. getSql returns the text,
 * getArgCount returns the array length or 0 when it is null, and bindTo hands the array to
 * QueryArgBinder.bind.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class SqlQueryWithArgs implements SupportSQLiteQuery {
    
    public final String query;
    public final Object[] bindArgs;

    
    public SqlQueryWithArgs(String query, Object[] bindArgs) {
        Intrinsics.e0(query, "query");
        this.query = query;
        this.bindArgs = bindArgs;
    }

    
    @Override
    public final void bindTo(SupportSQLiteProgram program) {
        QueryArgBinder.bind(program, this.bindArgs);
    }

    
    @Override
    public final int getArgCount() {
        Object[] args = this.bindArgs;
        return args != null ? args.length : 0;
    }

    
    @Override
    public final String getSql() {
        return this.query;
    }

    /**
     * Query without arguments: the array is null, so getArgCount reports 0.
     */
    public SqlQueryWithArgs(String query) {
        this(query, null);
    }
}
