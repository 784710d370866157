package unnamed;

import java.util.ArrayList;

/** Access to the QueryHistory table; QueryHistoryDaoImpl is the implementation. */
public interface QueryHistoryDao {
    ArrayList<QueryHistory> getHistoryByType(QueryType type, int city);
}
