/*
 * Bundles many unrelated zero-argument actions into one Kotlin Function0. Its invoke switches on
 * an integer case number fixed at construction and casts the stored target object to whatever type
 * that case expects. Most cases inflate a layout, confirm that each required child view exists,
 * and return a generated binding; otherwise they throw a NullPointerException naming the first
 * missing view. Other cases navigate back, finish an activity, reveal empty-state views, build a
 * location provider, read a stored flag, or create Play services location and Wearable data
 * clients. performAction, createLocationProvider and createContextBinding switch on the same
 * number, so each case and target type must be paired as invoke expects.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.ui.common.routeandstation.SelectableListActivity;
import com.evsaro.baseapp.ui.common.routemap.RouteMapActivity;
import com.evsaro.baseapp.ui.common.subscription.SubsTypeSelectActivity;
import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment;
import com.evsaro.baseapp.ui.info.AppInfoActivity;
import com.evsaro.baseapp.ui.virtual.main.MainViewModel;
import com.evsaro.baseapp.watch.WatchDataService;
import com.evsaro.coreapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.wearable.Wearable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** Shared no-argument lambda; {@code classId} selects which action runs for {@code target}. */
public final class BackAction extends Lambda implements Function0 {
    /**
     * Case number read by invoke and by the three helper methods. It is final and set only by the
     * constructor, so one instance always runs the same branch on every call. Values 0 to 22 have
     * their own branch in invoke. Any other value, negative ones included, falls to invoke's
     * default branch, which needs a WatchDataService target. A number also picks the matching
     * branch in whichever helper that case delegates to.
     */
    public final int classId;
    /**
     * Receiver for the chosen case, held as Object and cast on each call rather than at
     * construction. Its runtime type must match the cast in the chosen branch, for example a
     * ReportIssueDialog for case 0 or a CurrentLocationProvider for case 22; otherwise a
     * ClassCastException is thrown when the action runs. Cases 4, 5, 8, 17 and 18 expect a
     * CacheEditor and take the Context from that object's own target field.
     */
    public final Object target;

    /**
     * Takes the target first and the case number second, the reverse of the field order. Nothing
     * is checked here, so a case number paired with the wrong target type is accepted now and
     * fails only later, inside invoke.
     */
    public BackAction(Object obj, int i) {
        // Passing 0 tells the Kotlin Lambda base class that this function takes no arguments,
        // which matches the Function0 interface it implements.
        super(0);
        this.classId = i;
        this.target = obj;
    }

    /**
     * Used by invoke for cases 4 and 17. Each branch reads the Context held by the CacheEditor
     * target, builds a LayoutInflater from it, and passes that inflater to ContextBinding.inflate.
     * The target must be a CacheEditor whose own target is a Context; otherwise one of the two
     * casts throws ClassCastException before any inflation happens.
     */
    public final ContextBinding createContextBinding() {
        switch (classId) {
            case 4:
                // Two casts in a row: this.target to CacheEditor, then that object's target field
                // to Context, which LayoutInflater.from needs.
                return ContextBinding.inflate(LayoutInflater.from((Context) ((CacheEditor) this.target).target));
            // Any other classId takes this branch. It does the same inflation as case 4, so cases
            // 4 and 17 return the same kind of result.
            default:
                return ContextBinding.inflate(LayoutInflater.from((Context) ((CacheEditor) this.target).target));
        }
    }

    /**
     * Reached from invoke for case 3, which needs a RouteMapFragment target, and for case 6, which
     * falls to the default branch and needs a RouteStationListFragment. Both branches wrap the
     * fragment's host activity in a new CurrentLocationProvider on every call, so providers are
     * never shared between calls.
     */
    public final CurrentLocationProvider createLocationProvider() {
        switch (classId) {
            case 3: {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so case 3 may only run while the fragment is attached.
                FragmentActivity requireActivity = ((RouteMapFragment) this.target).requireActivity();
                // Kotlin null check on the platform result; it throws NullPointerException naming
                // requireActivity(...) if null came back.
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return new CurrentLocationProvider(requireActivity);
            }
            // Every classId except 3 lands here; from invoke that is only case 6. The same
            // attachment rule applies to the RouteStationListFragment target.
            default: {
                FragmentActivity requireActivity = ((RouteStationListFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return new CurrentLocationProvider(requireActivity);
            }
        }
    }

    /**
     * Side-effect actions behind invoke cases 2, 9, 13 and 21; invoke returns Unit after calling
     * this. Case 21 has no branch of its own and reaches the default branch, so its target must be
     * a VirtualTranCardFragment. Cases 13 and 21 do the same steps on different fragment types.
     */
    public final void performAction() {
        switch (classId) {
            // Case 2 sends the press through the activity's OnBackPressedDispatcher, so any
            // registered back callbacks can handle it before the default back behaviour runs.
            case 2:
                ((RouteMapActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            // Case 9 closes the activity directly with finish, skipping any back-press callbacks.
            case 9:
                ((SubsTypeSelectActivity) this.target).finish();
                return;
            // Case 13 reveals the transaction-unavailable icon and message of a
            // TransactionsCardFragment.
            case 13: {
                TransactionsCardFragment transactionsCardFragment = (TransactionsCardFragment) this.target;
                // The binding is fetched and null-checked again before each view access.
                // Intrinsics.checkNotNull throws NullPointerException when getBinding returns
                // null, so this must run while the fragment holds a binding.
                ActivitySubsTypeSelectBinding binding = transactionsCardFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // The binding field is cast to its concrete view type; a different view type in
                // the binding would throw ClassCastException here.
                AppCompatImageView appCompatImageView = (AppCompatImageView) binding.iconTransactionNotAvailable;
                // Throws NullPointerException with the field name if the binding holds no icon
                // view.
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iconTransactionNotAvailable");
                // The icon is passed to ViewUtils2.show first, then the text below, so the icon is
                // handled even if the text check then fails.
                ViewUtils2.show(appCompatImageView);
                ActivitySubsTypeSelectBinding binding2 = transactionsCardFragment.getBinding();
                Intrinsics.checkNotNull(binding2);
                // Same cast rule as the icon, here for the message text view.
                MaterialTextView materialTextView = (MaterialTextView) binding2.transactionDataNotAvailable;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "transactionDataNotAvailable");
                ViewUtils2.show(materialTextView);
                return;
            }
            // Reached from invoke only for case 21. It runs the same two steps as case 13, but on
            // a VirtualTranCardFragment.
            default: {
                VirtualTranCardFragment virtualTranCardFragment = (VirtualTranCardFragment) this.target;
                // Same per-access binding check as case 13. A null binding throws before either
                // view is touched.
                ActivitySubsTypeSelectBinding binding = virtualTranCardFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                AppCompatImageView appCompatImageView = (AppCompatImageView) binding.iconTransactionNotAvailable;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iconTransactionNotAvailable");
                ViewUtils2.show(appCompatImageView);
                ActivitySubsTypeSelectBinding binding2 = virtualTranCardFragment.getBinding();
                Intrinsics.checkNotNull(binding2);
                MaterialTextView materialTextView = (MaterialTextView) binding2.transactionDataNotAvailable;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "transactionDataNotAvailable");
                ViewUtils2.show(materialTextView);
                return;
            }
        }
    }

    /**
     * Dispatches on classId. The returned object's type depends on the case: a view binding, Unit,
     * a Boolean, a CurrentLocationProvider, a fused location client or a Wearable data client.
     * Binding cases throw NullPointerException naming the first missing child view. Any case whose
     * target is of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke() {
        // Function0 must return an object, so the side-effect cases 2, 9, 13 and 21 return this
        // shared Unit value.
        Unit unit = Unit.INSTANCE;
        // Read only by case 20, as the false result when no stored value is found.
        boolean notFound = false;
        switch (classId) {
            case 0: {
                // Case 0: inflated with a null parent and attachToRoot false, so the root comes
                // back detached and the caller must attach it. Without a parent, the root's own
                // layout_ attributes are not turned into layout params at this point.
                View view = ((ReportIssueDialog) this.target).getLayoutInflater().inflate(R.layout.dialog_report_issue, null, false);
                // id is set before each lookup. When a lookup returns null, the nested ifs fall
                // through with id still holding that view's ID. For example, if close_button is
                // absent, back_icon_button and card_view resolve, id is left at R.id.close_button,
                // and the exception below names close_button.
                int id = R.id.back_icon_button;
                // Lookups run in the fixed order written. The first null stops the chain, so views
                // after it are never looked up and cannot change id.
                AppCompatImageView backIconButton = (AppCompatImageView) ViewLookup.findChildView(id, view);
                if (backIconButton != null) {
                    id = R.id.card_view;
                    MaterialCardView cardView = (MaterialCardView) ViewLookup.findChildView(id, view);
                    if (cardView != null) {
                        id = R.id.close_button;
                        ImageButton closeButton = (ImageButton) ViewLookup.findChildView(id, view);
                        if (closeButton != null) {
                            id = R.id.flag_icon;
                            // flag_icon is only tested for presence and kept in no local. A
                            // missing one still fails the whole inflation.
                            if ((AppCompatImageView) ViewLookup.findChildView(id, view) != null) {
                                id = R.id.issue_recycler;
                                RecyclerView issueRecycler = (RecyclerView) ViewLookup.findChildView(id, view);
                                if (issueRecycler != null) {
                                    id = R.id.issue_selection_body_title;
                                    if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                        id = R.id.issue_selection_title;
                                        if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                            id = R.id.issue_selection_view_container;
                                            ConstraintLayout issueSelectionContainer = (ConstraintLayout) ViewLookup.findChildView(id, view);
                                            if (issueSelectionContainer != null) {
                                                id = R.id.note_input;
                                                // The note input layout and its edit text are
                                                // checked separately. A layout holding the wrapper
                                                // but not the inner edit text still fails, naming
                                                // note_input_edit_text.
                                                TextInputLayout noteInput = (TextInputLayout) ViewLookup.findChildView(id, view);
                                                if (noteInput != null) {
                                                    id = R.id.note_input_edit_text;
                                                    TextInputEditText noteInputEditText = (TextInputEditText) ViewLookup.findChildView(id, view);
                                                    if (noteInputEditText != null) {
                                                        id = R.id.note_title;
                                                        MaterialTextView noteTitle = (MaterialTextView) ViewLookup.findChildView(id, view);
                                                        if (noteTitle != null) {
                                                            id = R.id.progress_bar;
                                                            // progress_bar is cast to ProgressBar. A view of
                                                            // another type under that ID would throw
                                                            // ClassCastException rather than the missing-view
                                                            // error.
                                                            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildView(id, view);
                                                            if (progressBar != null) {
                                                                id = R.id.report_issue_button;
                                                                MaterialButton reportIssueButton = (MaterialButton) ViewLookup.findChildView(id, view);
                                                                if (reportIssueButton != null) {
                                                                    id = R.id.report_issue_title;
                                                                    if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                                                        id = R.id.report_issue_view_container;
                                                                        ConstraintLayout reportIssueContainer = (ConstraintLayout) ViewLookup.findChildView(id, view);
                                                                        if (reportIssueContainer != null) {
                                                                            id = R.id.report_status_body;
                                                                            MaterialTextView reportStatusBody = (MaterialTextView) ViewLookup.findChildView(id, view);
                                                                            if (reportStatusBody != null) {
                                                                                id = R.id.report_status_container;
                                                                                ConstraintLayout reportStatusContainer = (ConstraintLayout) ViewLookup.findChildView(id, view);
                                                                                if (reportStatusContainer != null) {
                                                                                    id = R.id.report_status_icon;
                                                                                    AppCompatImageView reportStatusIcon = (AppCompatImageView) ViewLookup.findChildView(id, view);
                                                                                    if (reportStatusIcon != null) {
                                                                                        id = R.id.report_status_title;
                                                                                        MaterialTextView reportStatusTitle = (MaterialTextView) ViewLookup.findChildView(id, view);
                                                                                        if (reportStatusTitle != null) {
                                                                                            id = R.id.title_container;
                                                                                            if ((ConstraintLayout) ViewLookup.findChildView(id, view) != null) {
                                                                                                // Reached only when every lookup above,
                                                                                                // back_icon_button through title_container, returns
                                                                                                // a view; the same root is then passed to bind.
                                                                                                return DialogReportIssueBinding.bind(view);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the numeric ID left in id into its full resource name (package:type/entry)
                // so the message says which view is missing.
                String resourceName = view.getResources().getResourceName(id);
                // Every binding case reports a missing required view as a NullPointerException
                // with this prefix, not as a custom exception type.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Case 1: list screen inflated from a SelectableListActivity with the same
            // fall-through pattern, checking app_bar_content first and top_app_bar_layout last.
            case 1: {
                View view = ((SelectableListActivity) this.target).getLayoutInflater().inflate(R.layout.activity_route_and_station, null, false);
                int id = R.id.app_bar_content;
                // The collapsing toolbar and info container are only tested for presence;
                // filters_list, list, search_view, shimmer_layout and toolbar are kept in locals.
                if ((CollapsingToolbarLayout) ViewLookup.findChildView(id, view) != null) {
                    id = R.id.filters_list;
                    RecyclerView filtersList = (RecyclerView) ViewLookup.findChildView(id, view);
                    if (filtersList != null) {
                        id = R.id.info_container;
                        if ((LinearLayoutCompat) ViewLookup.findChildView(id, view) != null) {
                            id = R.id.info_text;
                            if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                id = R.id.list;
                                RecyclerView list = (RecyclerView) ViewLookup.findChildView(id, view);
                                if (list != null) {
                                    id = R.id.search_view;
                                    SearchView searchView = (SearchView) ViewLookup.findChildView(id, view);
                                    if (searchView != null) {
                                        id = R.id.shimmer_layout;
                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewLookup.findChildView(id, view);
                                        if (shimmerFrameLayout != null) {
                                            id = R.id.toolbar;
                                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.findChildView(id, view);
                                            if (materialToolbar != null) {
                                                id = R.id.top_app_bar_layout;
                                                if ((AppBarLayout) ViewLookup.findChildView(id, view) != null) {
                                                    // Returns RouteAndStationBinding once all nine
                                                    // lookups succeed; if search_view were missing, the
                                                    // message would name search_view.
                                                    return RouteAndStationBinding.bind(view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same reporting step as case 0: id still names the first lookup that returned
                // null.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Cases 2, 9, 13 and 21 run performAction for its effect and then return Unit.
            case 2:
                performAction();
                return unit;
            // Case 3 returns a fresh CurrentLocationProvider for a RouteMapFragment target.
            case 3:
                return createLocationProvider();
            // Case 4 shares createContextBinding with case 17; both need a CacheEditor target
            // holding a Context.
            case 4:
                return createContextBinding();
            case 5: {
                // Case 5 builds its inflater from the Context inside a CacheEditor target, not
                // from a fragment or activity, again with no parent.
                View view = LayoutInflater.from((Context) ((CacheEditor) this.target).target)
                        .inflate(R.layout.layout_route_station_marker, null, false);
                int id = R.id.bottom_arrow_icon;
                // bottom_arrow_icon is looked up as a plain View with no cast, so any view type
                // under that ID passes.
                View bottomArrowIcon = ViewLookup.findChildView(id, view);
                if (bottomArrowIcon != null) {
                    id = R.id.icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildView(id, view);
                    if (appCompatImageView != null) {
                        id = R.id.info_body;
                        MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findChildView(id, view);
                        if (materialTextView != null) {
                            id = R.id.info_container;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewLookup.findChildView(id, view);
                            if (linearLayoutCompat != null) {
                                // Returns RouteStationMarkerBinding once bottom_arrow_icon, icon,
                                // info_body and info_container all resolve, checked in that order.
                                return RouteStationMarkerBinding.bind(view);
                            }
                        }
                    }
                }
                // Names the first of the four marker views that was not found.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Case 6 goes through createLocationProvider's default branch, which casts the target
            // to RouteStationListFragment.
            case 6:
                return createLocationProvider();
            case 7: {
                // Case 7 accepts any Fragment and uses its layout inflater. The dark, light and
                // system buttons are only tested for presence, while okay_button and the toggle
                // group are kept in locals.
                View view = ((Fragment) this.target).getLayoutInflater().inflate(R.layout.dialog_select_dark_mode, null, false);
                int id = R.id.dark;
                if ((MaterialButton) ViewLookup.findChildView(id, view) != null) {
                    id = R.id.light;
                    if ((MaterialButton) ViewLookup.findChildView(id, view) != null) {
                        id = R.id.okay_button;
                        MaterialButton materialButton = (MaterialButton) ViewLookup.findChildView(id, view);
                        if (materialButton != null) {
                            id = R.id.system;
                            if ((MaterialButton) ViewLookup.findChildView(id, view) != null) {
                                id = R.id.toggle_buttons;
                                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewLookup.findChildView(id, view);
                                if (materialButtonToggleGroup != null) {
                                    // Returns DarkModeBinding when all five IDs resolve; a missing
                                    // system button, for example, leaves id at R.id.system.
                                    return DarkModeBinding.bind(view);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 8: {
                // Case 8 mirrors case 5 with the smart station marker layout and
                // SmartStationMarkerBinding.
                View view = LayoutInflater.from((Context) ((CacheEditor) this.target).target)
                        .inflate(R.layout.layout_smart_station_marker, null, false);
                int id = R.id.bottom_arrow_icon;
                View bottomArrowIcon = ViewLookup.findChildView(id, view);
                if (bottomArrowIcon != null) {
                    id = R.id.icon;
                    // Unlike case 5, icon is tested here as a plain View with no cast, so its view
                    // type is not constrained.
                    if (ViewLookup.findChildView(id, view) != null) {
                        id = R.id.info_body;
                        MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findChildView(id, view);
                        if (materialTextView != null) {
                            id = R.id.info_container;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewLookup.findChildView(id, view);
                            if (linearLayoutCompat != null) {
                                return SmartStationMarkerBinding.bind(view);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Case 9 closes a SubsTypeSelectActivity target through performAction.
            case 9:
                performAction();
                return unit;
            case 10: {
                // Case 10 inflates from an NfcValidLinesDialog target and needs only the close
                // button and the list.
                View view = ((NfcValidLinesDialog) this.target).getLayoutInflater().inflate(R.layout.dialog_valid_lines, null, false);
                int id = R.id.close;
                MaterialButton materialButton = (MaterialButton) ViewLookup.findChildView(id, view);
                if (materialButton != null) {
                    id = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(id, view);
                    if (recyclerView != null) {
                        // Builds ListLayoutBinding through its constructor with the two views
                        // already found. The root itself is cast to LinearLayoutCompat, so the
                        // layout's top view must be that type or a ClassCastException is thrown.
                        return new ListLayoutBinding((LinearLayoutCompat) view, materialButton, recyclerView);
                    }
                }
                // Names close or list, whichever was looked up first and found missing.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 11: {
                // Case 11: ticket detail layout from any Fragment target, checked from
                // close_button down to ticket_valid_start_value in the order written. The
                // guideline, title and layout containers count as required even though most are
                // only tested for null.
                View view = ((Fragment) this.target).getLayoutInflater().inflate(R.layout.dialog_qr_ticket_detail, null, false);
                int id = R.id.close_button;
                MaterialButton closeButton = (MaterialButton) ViewLookup.findChildView(id, view);
                if (closeButton != null) {
                    id = R.id.dotted_container;
                    if ((LinearLayoutCompat) ViewLookup.findChildView(id, view) != null) {
                        id = R.id.dotted_vertical_line;
                        // dotted_vertical_line, half_circle_bottom and half_circle_top are checked
                        // as plain Views, so no cast can fail for them; only their absence does.
                        if (ViewLookup.findChildView(id, view) != null) {
                            id = R.id.guideline_bottom;
                            // Each Guideline lookup casts first. A non-Guideline view under one of
                            // these IDs throws ClassCastException, not the missing-view error.
                            if ((Guideline) ViewLookup.findChildView(id, view) != null) {
                                id = R.id.guideline_header;
                                if ((Guideline) ViewLookup.findChildView(id, view) != null) {
                                    id = R.id.guideline_left;
                                    if ((Guideline) ViewLookup.findChildView(id, view) != null) {
                                        id = R.id.guideline_qr;
                                        if ((Guideline) ViewLookup.findChildView(id, view) != null) {
                                            id = R.id.guideline_qr_bottom;
                                            if ((Guideline) ViewLookup.findChildView(id, view) != null) {
                                                id = R.id.guideline_qr_end;
                                                if ((Guideline) ViewLookup.findChildView(id, view) != null) {
                                                    id = R.id.guideline_right;
                                                    if ((Guideline) ViewLookup.findChildView(id, view) != null) {
                                                        id = R.id.guideline_top;
                                                        if ((Guideline) ViewLookup.findChildView(id, view) != null) {
                                                            id = R.id.half_circle_bottom;
                                                            if (ViewLookup.findChildView(id, view) != null) {
                                                                id = R.id.half_circle_top;
                                                                if (ViewLookup.findChildView(id, view) != null) {
                                                                    id = R.id.qr_container;
                                                                    if ((ConstraintLayout) ViewLookup.findChildView(id, view) != null) {
                                                                        id = R.id.qr_detail_title;
                                                                        if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                                                            id = R.id.qr_image;
                                                                            // qr_image and qr_image_container are among the
                                                                            // views this case keeps in locals; the rest of the
                                                                            // guidelines and titles are only presence checks.
                                                                            AppCompatImageView qrImage = (AppCompatImageView) ViewLookup.findChildView(id, view);
                                                                            if (qrImage != null) {
                                                                                id = R.id.qr_image_container;
                                                                                ConstraintLayout qrImageContainer = (ConstraintLayout) ViewLookup.findChildView(id, view);
                                                                                if (qrImageContainer != null) {
                                                                                    id = R.id.qr_ticket_right;
                                                                                    if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                                                                        id = R.id.report_issue_button;
                                                                                        MaterialButton reportIssueButton = (MaterialButton) ViewLookup.findChildView(id, view);
                                                                                        if (reportIssueButton != null) {
                                                                                            id = R.id.share_button;
                                                                                            MaterialButton shareButton = (MaterialButton) ViewLookup.findChildView(id, view);
                                                                                            if (shareButton != null) {
                                                                                                id = R.id.ticket_info_container;
                                                                                                if ((ConstraintLayout) ViewLookup.findChildView(id, view) != null) {
                                                                                                    id = R.id.ticket_number_value;
                                                                                                    // The ticket number, region, type and validity value
                                                                                                    // fields are each paired with a layout and title
                                                                                                    // check. Every layout, title and value must exist,
                                                                                                    // or id names the first gap.
                                                                                                    MaterialTextView ticketNumberValue = (MaterialTextView) ViewLookup.findChildView(id, view);
                                                                                                    if (ticketNumberValue != null) {
                                                                                                        id = R.id.ticket_region_layout;
                                                                                                        if ((LinearLayoutCompat) ViewLookup.findChildView(id, view) != null) {
                                                                                                            id = R.id.ticket_region_title;
                                                                                                            if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                                                                                                id = R.id.ticket_region_value;
                                                                                                                MaterialTextView ticketRegionValue = (MaterialTextView) ViewLookup.findChildView(id, view);
                                                                                                                if (ticketRegionValue != null) {
                                                                                                                    id = R.id.ticket_type_layout;
                                                                                                                    if ((LinearLayoutCompat) ViewLookup.findChildView(id, view) != null) {
                                                                                                                        id = R.id.ticket_type_title;
                                                                                                                        if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                                                                                                            id = R.id.ticket_type_value;
                                                                                                                            MaterialTextView ticketTypeValue = (MaterialTextView) ViewLookup.findChildView(id, view);
                                                                                                                            if (ticketTypeValue != null) {
                                                                                                                                id = R.id.ticket_valid_finish_layout;
                                                                                                                                if ((LinearLayoutCompat) ViewLookup.findChildView(id, view) != null) {
                                                                                                                                    id = R.id.ticket_valid_finish_title;
                                                                                                                                    if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                                                                                                                        id = R.id.ticket_valid_finish_value;
                                                                                                                                        MaterialTextView ticketValidFinishValue = (MaterialTextView) ViewLookup.findChildView(id, view);
                                                                                                                                        if (ticketValidFinishValue != null) {
                                                                                                                                            id = R.id.ticket_valid_start_layout;
                                                                                                                                            if ((LinearLayoutCompat) ViewLookup.findChildView(id, view) != null) {
                                                                                                                                                id = R.id.ticket_valid_start_title;
                                                                                                                                                if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                                                                                                                                    id = R.id.ticket_valid_start_value;
                                                                                                                                                    MaterialTextView ticketValidStartValue = (MaterialTextView) ViewLookup.findChildView(id, view);
                                                                                                                                                    if (ticketValidStartValue != null) {
                                                                                                                                                        // QrTicketDetailBinding is bound only after every ID
                                                                                                                                                        // above resolves; one absent guideline is enough to
                                                                                                                                                        // throw.
                                                                                                                                                        return QrTicketDetailBinding.bind(view);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For this layout, id can hold any of the checked IDs, so the message names
                // exactly one of them.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 12: {
                // Case 12: confirmation layout from any Fragment target, checking cancel_button,
                // confirm_button, icon, info_text and title_text in that order.
                View view = ((Fragment) this.target).getLayoutInflater().inflate(R.layout.dialog_qr_ticket_confirm, null, false);
                int id = R.id.cancel_button;
                MaterialButton cancelButton = (MaterialButton) ViewLookup.findChildView(id, view);
                if (cancelButton != null) {
                    id = R.id.confirm_button;
                    MaterialButton confirmButton = (MaterialButton) ViewLookup.findChildView(id, view);
                    if (confirmButton != null) {
                        id = R.id.icon;
                        if ((AppCompatImageView) ViewLookup.findChildView(id, view) != null) {
                            id = R.id.info_text;
                            MaterialTextView infoText = (MaterialTextView) ViewLookup.findChildView(id, view);
                            if (infoText != null) {
                                id = R.id.title_text;
                                if ((MaterialTextView) ViewLookup.findChildView(id, view) != null) {
                                    // Returns QrTicketConfirmBinding. If info_text were missing,
                                    // id would hold R.id.info_text and the message below would
                                    // name it.
                                    return QrTicketConfirmBinding.bind(view);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Case 13 reveals the unavailable-data views of a TransactionsCardFragment through
            // performAction.
            case 13:
                performAction();
                return unit;
            case 14: {
                // Case 14 inflates from a VisaDialog target and needs cancel_button, okay_button
                // and visa_info_recycler.
                View view = ((VisaDialog) this.target).getLayoutInflater().inflate(R.layout.dialog_visa, null, false);
                int id = R.id.cancel_button;
                MaterialButton cancelButton = (MaterialButton) ViewLookup.findChildView(id, view);
                if (cancelButton != null) {
                    id = R.id.okay_button;
                    MaterialButton okayButton = (MaterialButton) ViewLookup.findChildView(id, view);
                    if (okayButton != null) {
                        id = R.id.visa_info_recycler;
                        RecyclerView visaInfoRecycler = (RecyclerView) ViewLookup.findChildView(id, view);
                        if (visaInfoRecycler != null) {
                            // Returns VisaBinding only when all three views resolve.
                            return VisaBinding.bind(view);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 15: {
                // Case 15 inflates from a RoutePricesDialogFragment target. data_not_found_text is
                // looked up first, so a layout missing it fails before okay_button is checked.
                View view = ((RoutePricesDialogFragment) this.target).getLayoutInflater().inflate(R.layout.dialog_route_prices, null, false);
                int id = R.id.data_not_found_text;
                MaterialTextView dataNotFoundText = (MaterialTextView) ViewLookup.findChildView(id, view);
                if (dataNotFoundText != null) {
                    id = R.id.okay_button;
                    MaterialButton okayButton = (MaterialButton) ViewLookup.findChildView(id, view);
                    if (okayButton != null) {
                        id = R.id.price_recycler_list;
                        RecyclerView priceRecyclerList = (RecyclerView) ViewLookup.findChildView(id, view);
                        if (priceRecyclerList != null) {
                            // Returns DialogRoutePricesBinding once the text, button and price
                            // list all resolve.
                            return DialogRoutePricesBinding.bind(view);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 16: {
                // Case 16 inflates from a MapTypeDialog target. map is cast to AppCompatImageView,
                // while hybrid, satellite and standart are buttons only tested for presence.
                View view = ((MapTypeDialog) this.target).getLayoutInflater().inflate(R.layout.dialog_select_map_layer, null, false);
                int id = R.id.hybrid;
                if ((MaterialButton) ViewLookup.findChildView(id, view) != null) {
                    id = R.id.map;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildView(id, view);
                    if (appCompatImageView != null) {
                        id = R.id.okay_button;
                        MaterialButton materialButton = (MaterialButton) ViewLookup.findChildView(id, view);
                        if (materialButton != null) {
                            id = R.id.satellite;
                            if ((MaterialButton) ViewLookup.findChildView(id, view) != null) {
                                id = R.id.standart;
                                if ((MaterialButton) ViewLookup.findChildView(id, view) != null) {
                                    id = R.id.toggle_buttons;
                                    MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewLookup.findChildView(id, view);
                                    if (materialButtonToggleGroup != null) {
                                        // Returns DialogSelectMapLayerBinding after the toggle
                                        // group, the last required view, resolves.
                                        return DialogSelectMapLayerBinding.bind(view);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Case 17 shares createContextBinding with case 4.
            case 17:
                return createContextBinding();
            case 18: {
                // Case 18 repeats case 5's four lookups on the station marker layout, again using
                // the CacheEditor's Context.
                View view = LayoutInflater.from((Context) ((CacheEditor) this.target).target)
                        .inflate(R.layout.layout_station_marker, null, false);
                int id = R.id.bottom_arrow_icon;
                View bottomArrowIcon = ViewLookup.findChildView(id, view);
                if (bottomArrowIcon != null) {
                    id = R.id.icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildView(id, view);
                    if (appCompatImageView != null) {
                        id = R.id.info_body;
                        MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findChildView(id, view);
                        if (materialTextView != null) {
                            id = R.id.info_container;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewLookup.findChildView(id, view);
                            if (linearLayoutCompat != null) {
                                // Returns StationMarkerBinding; its lookup order and error
                                // reporting match the other marker cases.
                                return StationMarkerBinding.bind(view);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 19: {
                // Case 19 inflates from an AppInfoActivity target. All six IDs, api_url through
                // otp_api_url, must resolve before AppInfoBinding.bind runs.
                View view = ((AppInfoActivity) this.target).getLayoutInflater().inflate(R.layout.activity_app_info, null, false);
                int id = R.id.api_url;
                MaterialTextView apiUrl = (MaterialTextView) ViewLookup.findChildView(id, view);
                if (apiUrl != null) {
                    id = R.id.app_version;
                    MaterialTextView appVersion = (MaterialTextView) ViewLookup.findChildView(id, view);
                    if (appVersion != null) {
                        id = R.id.city_code;
                        MaterialTextView cityCode = (MaterialTextView) ViewLookup.findChildView(id, view);
                        if (cityCode != null) {
                            id = R.id.info;
                            if ((LinearLayoutCompat) ViewLookup.findChildView(id, view) != null) {
                                id = R.id.log;
                                // log is cast to RecyclerView; a different view type under that ID
                                // throws ClassCastException.
                                RecyclerView log = (RecyclerView) ViewLookup.findChildView(id, view);
                                if (log != null) {
                                    id = R.id.otp_api_url;
                                    MaterialTextView otpApiUrl = (MaterialTextView) ViewLookup.findChildView(id, view);
                                    if (otpApiUrl != null) {
                                        return AppInfoBinding.bind(view);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Case 20 returns a Boolean rather than a binding: true when a string is stored under
            // this key in the repository's preferences, otherwise false via notFound.
            case 20: {
                // The target must be a MainViewModel whose getDatabase result is a
                // TopUpRepository.
                TopUpRepository database = ((MainViewModel) this.target).getDatabase();
                FeatureType flag = FeatureType.LOAD_BALANCE;
                // getString is called with null as its fallback, so only an absent value gives
                // null and thus false. Any stored value, even an empty one, gives true, boxed as a
                // Boolean because invoke returns Object.
                return ((TopUpRepository) database).getPreferences().preferences.getString("tSanalKart", null) != null ? true : notFound;
            }
            // Case 21 reaches performAction's default branch with a VirtualTranCardFragment
            // target.
            case 21:
                performAction();
                return unit;
            // Case 22 reads the activity field of a CurrentLocationProvider target. It returns a
            // location client, whereas cases 3 and 6 return a provider.
            case 22: {
                // Builds a new fused location client from the provider's activity on every call.
                Activity activity = ((CurrentLocationProvider) this.target).activity;
                return LocationServices.getFusedLocationProviderClient(activity);
            }
            // Every classId not listed above, 23 and higher or any negative value, lands here.
            default: {
                // The service itself is passed as the Context for Wearable.getDataClient, so the
                // target must be a WatchDataService.
                WatchDataService watchDataService = (WatchDataService) this.target;
                // Each call builds a new data client for the service; nothing is cached in
                // this object.
                return Wearable.getDataClient(watchDataService);
            }
        }
    }
}
