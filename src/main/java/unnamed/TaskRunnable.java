/*
 * Runs one of several deferred jobs chosen by its type code, so one Runnable class can be posted
 * for unrelated work. The same three slots mean something different per job: target is the object
 * acted on, payload its data, and requestCode an integer serving as a request code, success flag,
 * failure reason or sheet state. Constructors without a type argument set 3 for permission results
 * or 5 for initialization callbacks; the others take the type from the caller. run casts the slots
 * to the types each job expects, so a slot of the wrong type throws ClassCastException when it
 * runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;
import com.evsaro.baseapp.data.models.routes.RouteCodeResult;
import com.evsaro.coreapp.R$string;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TaskRunnable implements Runnable {
    public int type;
    public final Object target;
    public final int requestCode;
    public final Object payload;

    /**
     * Wraps one callback in a list and defers to the list constructor with no error; checkCallback
     * runs first, so a null callback fails before any field is set.
     */
    public TaskRunnable(InitializationCallback initCallback, int i) {
        this(Arrays.asList(checkCallback(initCallback)), i, null);
    }

    /**
     * Initialization-callback job (type 5). The list is copied, so later changes to the caller's
     * list do not change who is notified; error is stored in target and handed to onFailed.
     */
    public TaskRunnable(List callbacks, int requestCode, Throwable error) {
        this.type = 5;
        if (callbacks == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        } else {
            this.payload = new ArrayList(callbacks);
            this.requestCode = requestCode;
            this.target = error;
        }
    }

    /**
     * Throws NullPointerException for a null callback, otherwise returns a one-element array for
     * Arrays.asList.
     */
    private static InitializationCallback[] checkCallback(InitializationCallback callback) {
        if (callback == null) {
            throw new NullPointerException("initCallback cannot be null");
        } else {
            return new InitializationCallback[]{callback};
        }
    }

    /**
     * Same as the list constructor with the arguments reordered and no error.
     */
    public TaskRunnable(int i, ArrayList<InitializationCallback> initCallbacks) {
        this(initCallbacks, i, null);
    }

    /**
     * General constructor: the caller picks the type and fills target, payload and requestCode; it
     * differs from the later four-argument one only in parameter order.
     */
    public TaskRunnable(Object a, Object c, int b, int type) {
        this.type = type;
        this.target = a;
        this.payload = c;
        this.requestCode = b;
    }

    /**
     * Permission-result job (type 3): the activity is the target and must also implement
     * PermissionResultListener for run to succeed.
     */
    public TaskRunnable(Activity activity, String[] permissions, int requestCode) {
        this.type = 3;
        this.payload = permissions;
        this.target = activity;
        this.requestCode = requestCode;
    }

    public TaskRunnable(Object a, int b, Object c, int type) {
        this.type = type;
        this.target = a;
        this.requestCode = b;
        this.payload = c;
    }

    @Override
    public void run() {
        int type = this.type;
        int requestCode = this.requestCode;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 0: {
                ((ResultReceiver) target).getClass();
                return;
            }
            case 1: {
                ActivityResultRegistryImpl registry = (ActivityResultRegistryImpl) target;
                Object result = ((UpdateCallbackSource) payload).result;
                // No key registered for requestCode means nothing happens.
                String key = (String) registry.a.get(requestCode);
                if (key != null) {
                    LaunchInfo launchInfo = (LaunchInfo) registry.e.get(key);
                    ActivityResultHandler callback;
                    if (launchInfo != null &&
                            (callback = launchInfo.callback) != null) {
                        // The result reaches the callback only if removing the key from registry.d
                        // returns true; otherwise the job returns with nothing delivered or
                        // stored.
                        if (registry.d.remove(key)) {
                            callback.onResult(result);
                        }
                        return;
                    } else {
                        // Without a callback, the key is removed from registry.g and the result is
                        // put into registry.f under it, replacing any earlier value.
                        registry.g.remove(key);
                        registry.f.put(key, result);
                    }
                }
                break;
            }
            case 2: {
                ((ActivityResultRegistryImpl) target).dispatchResult(requestCode, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                break;
            }
            case 3: {
                String[] permissions = (String[]) payload;
                // Grants are computed now rather than requested: each permission is checked
                // against this package. Example: two permissions with only the first granted give
                // {0, -1}, PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED.
                int[] grants = new int[permissions.length];

                Activity activity = (Activity) target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();

                int l = permissions.length;
                for (int i = 0; i < l; ++i) {
                    grants[i] = packageManager.checkPermission(permissions[i], packageName);
                }

                ((PermissionResultListener) activity).onRequestPermissionsResult(requestCode, permissions, grants);
                break;
            }
            case 4: {
                FontRequestItem item = (FontRequestItem) payload;
                FontRetrievalCallback fontCallback = (FontRetrievalCallback) item.target;
                // Type 4 reports failure with requestCode as the reason; with no callback on the
                // item nothing happens.
                if (fontCallback != null) {
                    fontCallback.onFontRetrievalFailed(requestCode);
                }
                break;
            }
            case 5: {
                List list = (List) payload;
                int size = list.size();
                int i;
                // requestCode 1 means success; any other value means failure. Example: new
                // TaskRunnable(callback, 1) calls onInitialized, while new TaskRunnable(callback,
                // 2) calls onFailed(null), since those constructors store no error. Callbacks run
                // in list order.
                if (requestCode != 1) {
                    for (i = 0; i < size; ++i) {
                        ((InitializationCallback) list.get(i)).onFailed((Throwable) target);
                    }
                } else {
                    for (i = 0; i < size; ++i) {
                        ((InitializationCallback) list.get(i)).onInitialized();
                    }
                }
                break;
            }
            case 6: {
                DragTouchHelper helper = (DragTouchHelper) target;
                RecyclerView recyclerView = helper.recyclerView;
                // Type 6 ends without re-posting when the RecyclerView is missing or detached, the
                // pending animation was cancelled or the holder has no position (-1).
                if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                    PendingAnimation pendingAnimation = (PendingAnimation) payload;

                    if (!pendingAnimation.cancelled) {
                        BaseViewHolder viewHolder = pendingAnimation.viewHolder;
                        if (viewHolder.getPosition() == -1) {
                            return;
                        }
                        // Removal waits until the item animator is idle and every entry in
                        // helper.pending is marked removed; otherwise control reaches the re-post
                        // below.
                        if (recyclerView.getItemAnimator() == null || !recyclerView.getItemAnimator().isRunning()) {
                            List pendingList = helper.pending;
                            // Wait while any other pending animation is still running
                            boolean hasRunning = false;
                            int size = pendingList.size();
                            for (int i = 0; i < size; ++i) {
                                if (!((PendingAnimation) pendingList.get(i)).removed) {
                                    hasRunning = true;
                                    break;
                                }
                            }

                            if (!hasRunning) {
                                ItemRemoveState pendingRemoval = (ItemRemoveState) helper.pendingRemoval;
                                // Mode 0 removes a favourite route from a RouteCodeAdapter; any
                                // other mode removes a favourite station from a
                                // FavouriteStationsAdapter.
                                int mode = pendingRemoval.mode;
                                RecyclerAdapterBase adapter = pendingRemoval.adapter;

                                switch (mode) {
                                    case 0: {
                                        NullChecks.checkNotNullParameter(viewHolder, "viewHolder");

                                        int i = viewHolder.getPosition();
                                        RouteCodeAdapter routeCodeAdapter = (RouteCodeAdapter) adapter;
                                        ArrayList routes = routeCodeAdapter.routes;

                                        // An empty route list skips removal and the snackbar
                                        // entirely.
                                        if (!routes.isEmpty()) {
                                            Object route = routes.get(i);
                                            NullChecks.checkNotNullExpressionValue(route, "get(...)");
                                            RouteCodeResult routeCodeResult = (RouteCodeResult) route;

                                            routes.remove(i);
                                            // The removal is announced before the changed range,
                                            // which is given the removed position i and the list's
                                            // new size l.
                                            routeCodeAdapter.notifyItemRangeRemoved(i, 1);

                                            int l = routes.size();
                                            routeCodeAdapter.notifier.notifyRangeChanged(null, i, l);

                                            FavouriteRoutesFragment fragment = (FavouriteRoutesFragment) routeCodeAdapter.fragment;
                                            fragment.getClass();

                                            FragmentBinding fragmentBinding = fragment.binding;
                                            NullChecks.checkNotNull(fragmentBinding);
                                            String errorMessage = fragment.getString(R$string.wait_for_route_removal);

                                            // The snackbar's get_back action receives the position
                                            // and removed route, and an UndoRemoveCallback is
                                            // added to its callbacks list, which is created on
                                            // first use.
                                            CustomSnackbar snackbar = CustomSnackbar.make(fragmentBinding.root, errorMessage, 0);
                                            snackbar.setAction(fragment.getString(R$string.get_back), new ClickActionListener2(fragment, i, routeCodeResult, 2));

                                            UndoRemoveCallback callback = new UndoRemoveCallback(fragment, routeCodeResult, 0);

                                            if (snackbar.callbacks == null) {
                                                snackbar.callbacks = new ArrayList();
                                            }
                                            snackbar.callbacks.add(callback);
                                            snackbar.showSnackbar();
                                        }
                                        break;
                                    }
                                    default: {
                                        NullChecks.checkNotNullParameter(viewHolder, "viewHolder");

                                        int i = viewHolder.getPosition();

                                        FavouriteStationsAdapter stationsAdapter = (FavouriteStationsAdapter) adapter;

                                        List stations = stationsAdapter.stations;
                                        // This branch has no empty check, so the holder's position
                                        // must be a valid index into stations.
                                        Object station = stations.get(i);

                                        NullChecks.checkNotNullExpressionValue(station, "get(...)");
                                        ActiveStationModel activeStationModel = (ActiveStationModel) station;

                                        stations.remove(i);
                                        // Only the removal is announced here, with no changed
                                        // range.
                                        stationsAdapter.notifier.notifyRangeRemoved(i, 1);

                                        FavouritesFragment favouritesFragment = (FavouritesFragment) stationsAdapter.fragment;
                                        favouritesFragment.getClass();

                                        FragmentBinding fragmentBinding = favouritesFragment.binding;
                                        NullChecks.checkNotNull(fragmentBinding);
                                        String errorMessage = favouritesFragment.getString(R$string.wait_for_station_remove_favourite);

                                        CustomSnackbar snackbar = CustomSnackbar.make(fragmentBinding.root, errorMessage, 0);

                                        snackbar.setAction(favouritesFragment.getString(R$string.get_back), new ClickActionListener2(favouritesFragment, i, activeStationModel, 3));

                                        UndoRemoveCallback undoCallback = new UndoRemoveCallback(favouritesFragment, activeStationModel, 1);
                                        if (snackbar.callbacks == null) {
                                            snackbar.callbacks = new ArrayList();
                                        }
                                        snackbar.callbacks.add(undoCallback);
                                        snackbar.showSnackbar();
                                    }
                                }
                                // Returns after removing so the job is not re-posted.
                                return;
                            }
                        }
                        // Queues this same job on the RecyclerView again while animations are
                        // still going; each retry re-checks every condition above.
                        recyclerView.post(this);
                    }
                }
                break;
            }
            default: {
                // Any other type settles the bottom-sheet view toward the state given by
                // requestCode.
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                View view = (View) payload;
                int ignored = BottomSheetBehavior.l0;
                behavior.startSettling(view, requestCode, false);
            }
        }

    }
}
