/*
 * Coroutine frame for the suspending getRegisteredSubscribers call on
 * FirebaseSessionsDependencies. Its fields keep that function's locals and progress label across
 * suspension points.
 */
package unnamed;

import com.google.firebase.sessions.api.FirebaseSessionsDependencies;
import com.google.firebase.sessions.api.SessionSubscriber;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class SubscriberRegistrationContinuation extends ContinuationImpl {
    public Map dependencyMap;
    public Iterator iterator;
    public SessionSubscriber.Name sessionName;
    public DependencyEntry dependencyEntry;
    public Map subscriberMap;
    public Object current;
    public Object result;
    public int label;
    public final FirebaseSessionsDependencies dependencies;

    public SubscriberRegistrationContinuation(
            FirebaseSessionsDependencies dependencies,
            Continuation continuation) {
        super(continuation);
        this.dependencies = dependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the suspend function it is resuming from this frame rather
        // than starting fresh; it is then re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.dependencies.getRegisteredSubscribers$com_google_firebase_firebase_sessions(this);
    }
}
