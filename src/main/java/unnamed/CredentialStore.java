/*
 * Reads and removes credential entries kept in a queue backed by SharedPreferences, with every
 * method synchronized on the instance. initStore must run first, since store stays null until it
 * builds the queue from the preferences and the executor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class CredentialStore {
    public static WeakReference instanceRef;
    public final SharedPreferences preferences;
    public final Executor executor;
    public PreferenceQueue store;

    public CredentialStore(SharedPreferences sharedPreferences, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        this.preferences = sharedPreferences;
    }

    public final synchronized CredentialEntry loadCredentials() {
        String str = store.peek();
        Pattern pattern = CredentialEntry.pattern;
        // Only the head of the queue is read, and it must split on "!" into exactly two parts. The
        // -1 limit keeps trailing empty strings, so "a!" still gives an entry with an empty second
        // field. "a!b!c", a value without "!" or an empty head gives null.
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split("!", -1);
            if (split.length == 2) {
                return new CredentialEntry(split[0], split[1]);
            }
        }
        return null;
    }


    public final synchronized void initStore() {
        this.store = PreferenceQueue.create(this.preferences, this.executor);
    }

    public final synchronized void deleteCredentials(CredentialEntry credentials) {
        this.store.remove(credentials.value);

    }
}
