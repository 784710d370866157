package net.sqlcipher.database;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for SQLCipher's SQLiteDatabase: only the passphrase conversion that callers use.
 */
public final class SQLiteDatabase {
    private SQLiteDatabase() {
    }

    public static byte[] getBytes(char[] passphrase) {
        return new String(passphrase).getBytes(StandardCharsets.UTF_8);
    }
}
