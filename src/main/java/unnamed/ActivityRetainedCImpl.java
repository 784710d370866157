/*
 * Sits between the application component and the activity components. Hilt's retained manager
 * builds it through Builder, reads its retained lifecycle, and asks it for activity component
 * builders. Every activity component it builds shares the application component passed in here, so
 * activity-level objects come only from app-level ones.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;

/**
 * The activity-retained component that Hilt's processor would generate, written by hand: it lives
 * as long as the activity's ViewModelStore and builds one ActivityComponentImpl per activity.
 */
public final class ActivityRetainedCImpl implements dagger.hilt.internal.GeneratedComponent, ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  public final AppComponentImpl appComponent;

  /**
   * One lifecycle per retained component, created with it. Hilt's retained manager dispatches
   * onCleared to it when the ViewModel holding this component is cleared.
   */
  private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

  public ActivityRetainedCImpl(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycle;
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      // Set by activity(); calling build() before it passes a null activity to the new component.
      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        // Each build makes a separate activity component over the same application component.
        return new ActivityComponentImpl(appComponent, activity);
      }
    };
  }

  /** Handed out by AppComponentImpl.retainedComponentBuilder(). */
  public static final class Builder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    public Builder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // The holder is not stored; the built component depends on the application component alone.
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(appComponent);
    }
  }
}
