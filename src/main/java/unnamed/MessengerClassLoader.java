/*
 * A ClassLoader that serves requests for com.google.android.gms.iid.MessengerCompat with the
 * cloudmessaging zze class and passes every other name to the parent implementation.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zze;

public final class MessengerClassLoader extends ClassLoader
{

    @Override
    public final Class loadClass(String className, boolean resolve)
        throws ClassNotFoundException
    {
        // A reference check comes first, then equals, so a null name falls through to
        // super.loadClass.
        if (className != "com.google.android.gms.iid.MessengerCompat" && (className == null || !className.equals("com.google.android.gms.iid.MessengerCompat")))
        {
            return super.loadClass(className, resolve);
        }
        if (!Log.isLoggable("CloudMessengerCompat", 3) && Build.VERSION.SDK_INT == 23)
        {
            Log.isLoggable("CloudMessengerCompat", 3);
        }
        return zze.class;
    }
}
