/*
 * Repository built on VirtualCardRepository that passes the API service and the sync DAO of the
 * shared DatabaseImpl to its superclass.
 */
package unnamed;

import com.evsaro.database.DatabaseImpl;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualCardService extends VirtualCardRepository {
    public final AppApiService apiDeclarations;

    public VirtualCardService(AppApiService apiDeclarations) {
        super(apiDeclarations, requireDatabase(apiDeclarations).getSyncDao());
        this.apiDeclarations = apiDeclarations;
    }

    // Runs the parameter check and database lookup before the superclass constructor.
    private static final DatabaseImpl requireDatabase(AppApiService apiDeclarations) {
        // A null apiDeclarations fails here, before the database is read.
        Intrinsics.checkNotNullParameter(apiDeclarations, "apiDeclarations");
        DatabaseImpl impl = DatabaseImpl.database;
        // DatabaseImpl.database must be set before any instance is built; otherwise construction
        // stops with UninitializedPropertyAccessException.
        if (impl == null) {
            throw new UninitializedPropertyAccessException("VirtualCardDatabase not initialized. If you use VirtualCardDatabase, you should init VirtualCardDatabase with initDatabase method in Application class");
        }
        return impl;
    }
}
