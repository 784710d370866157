/*
 * Callable that yields a job scheduler id kept under the key next_job_scheduler_id in the
 * WorkDatabase, and wraps back to minId when the value returned by IdGeneratorKt.a falls outside
 * minId to maxId.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import java.util.concurrent.Callable;

public final class NextJobSchedulerIdCallable implements Callable {
    public final IdGenerator idGenerator;
    public final int maxId;
    public final int minId;

    public NextJobSchedulerIdCallable(IdGenerator idGenerator, int maxId) {
        this.idGenerator = idGenerator;
        // minId is always 0 here, so the accepted range is 0 to maxId inclusive.
        this.minId = 0;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        IdGenerator idGenerator = this.idGenerator;
        Intrinsics.e0(idGenerator, "this$0");
        WorkDatabase workDatabase = idGenerator.a;
        int currentId = IdGeneratorKt.a(workDatabase, "next_job_scheduler_id");
        int minId = this.minId;
        // Out of range: restart the sequence at minId
        if (minId > currentId || currentId > this.maxId) {
            PreferenceDao preferenceDao = workDatabase.d();
            // With maxId 100 and a value of 150 or -1, a Preference holding 1 is passed to
            // preferenceDao.b and 0 is returned; a value of 100 is returned unchanged.
            long nextId = minId + 1;
            preferenceDao.b(new Preference("next_job_scheduler_id", Long.valueOf(nextId)));
            currentId = minId;
        }
        return Integer.valueOf(currentId);
    }
}
