/*
 * Lays out a route plan as a vertical list: a start row, one row per Leg, then a finish row.
 * getItemViewType picks the row kind from each leg's mode string, and onCreateViewHolder inflates
 * the matching layout, checking that its required children exist. onBindViewHolder fills walk, bus
 * and tram rows with the start time, the duration in minutes, and a bold description. In that
 * description the station names and the route are coloured. Start and finish rows are inflated but
 * nothing is bound to them here.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PlanStepAdapter extends RecyclerAdapterBase {
    /**
     * Holds Leg objects, and the leg for adapter position p is at index p - 1 because position 0
     * is the start row.
     */
    public final ArrayList items;

    // Start and finish rows wrap the leg list.
    @Override
    public final int getItemCount() {
        // Example: with 3 legs this returns 5. Position 0 is the start row, positions 1 to 3 are
        // the legs at indexes 0 to 2, and position 4 is the finish row.
        return this.items.size() + 2;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type codes used throughout: 0 start, 1 finish, 2 walk, 3 bus, 4 tram.
        if (i == 0) {
            return 0;
        }
        // The last position, items.size() + 1, skips the mode checks and falls to 1. Reading
        // items.get(i - 1) there would go past the end of the list.
        if (i != this.items.size() + 1) {
            // Modes are compared by exact, case-sensitive equality, and Intrinsics.areEqual also
            // accepts a null mode without throwing.
            if (Intrinsics.areEqual(((Leg) this.items.get(i - 1)).getMode(), "BUS")) {
                return 3;
            }
            if (Intrinsics.areEqual(((Leg) this.items.get(i - 1)).getMode(), "WALK")) {
                return 2;
            }
            if (Intrinsics.areEqual(((Leg) this.items.get(i - 1)).getMode(), "TRAM")) {
                return 4;
            }
        }
        // Reached by the finish position and also by any leg whose mode is null or none of BUS,
        // WALK and TRAM. Such a leg gets the finish layout, and onBindViewHolder binds nothing to
        // it.
        return 1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Dispatch runs on the holder's own view type. Types 0 and 1 match no branch, so start and
        // finish rows keep whatever their layouts show.
        int viewType = baseViewHolder.getItemViewType();
        View itemView = baseViewHolder.itemView;
        if (viewType != 2) {
            if (viewType != 3) {
                // The instanceof test guards the cast. A holder whose class does not match its
                // view type is left unbound instead of throwing.
                if (viewType == 4 && baseViewHolder instanceof TramViewHolder) {
                    TramViewHolder tramViewHolder = (TramViewHolder) baseViewHolder;
                    // Position i is shifted by one to skip the start row.
                    Leg leg = (Leg) this.items.get(i - 1);
                    ItemListPlanTramBinding binding = tramViewHolder.binding;
                    TextView timeView = binding.time;
                    long startTime = leg.getStartTime();
                    Date date = new Date(startTime);
                    // Start time is taken as epoch milliseconds and shown as 24-hour hours and
                    // minutes in the device's default time zone. A new formatter is built on each
                    // bind.
                    String format = new SimpleDateFormat("HH:mm", Locale.forLanguageTag("tr")).format(date);
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    timeView.setText(format);
                    // Duration is read as seconds and truncated to whole minutes: 150 becomes 2
                    // and 59 becomes 0.
                    binding.timeInterval.setText(itemView.getContext().getString(R.string.minute_with_value, String.valueOf(TimeUnit.SECONDS.toMinutes(leg.getDuration()))));
                    // The builder starts empty, so the bold span added later covers exactly the
                    // whole description.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    StationLocation from = leg.getFrom();
                    String text;
                    // Without a known origin stop, because either the origin or its stop is null,
                    // the shorter text without a station name is used. Otherwise the origin name
                    // is included.
                    if ((from != null ? from.getStop() : null) == null) {
                        Context context = itemView.getContext();
                        Object[] args = new Object[2];
                        String route = leg.getRoute();
                        args[0] = route == null ? "" : route;
                        StationLocation to = leg.getTo();
                        String toName = to != null ? to.getName() : null;
                        args[1] = toName == null ? "" : toName;
                        // Argument order for this string: route, then destination name, with nulls
                        // replaced by empty strings.
                        text = context.getString(R.string.get_on_route_without_station, args);
                    } else {
                        Context context = itemView.getContext();
                        Object[] args = new Object[3];
                        // getFrom() cannot be null here, since its stop was found non-null just
                        // above.
                        String fromName = leg.getFrom().getName();
                        args[0] = fromName == null ? "" : fromName;
                        String route = leg.getRoute();
                        args[1] = route == null ? "" : route;
                        StationLocation to = leg.getTo();
                        String toName = to != null ? to.getName() : null;
                        args[2] = toName == null ? "" : toName;
                        // Argument order for this string: origin name, route, destination name.
                        text = context.getString(R.string.get_on_route, args);
                    }
                    Intrinsics.checkNotNull(text);
                    SpannableString spannableString = new SpannableString(text);
                    StationLocation to = leg.getTo();
                    String toName = to != null ? to.getName() : null;
                    // Finds the first case-sensitive match of the destination name in the final
                    // text. An empty or null name would match at index 0, so the condition below
                    // also requires a non-empty name before adding a span.
                    int toIndex = StringsKt.indexOf(text, toName == null ? "" : toName, 0, false);
                    if (toIndex >= 0 && toName != null && toName.length() != 0) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.little_red));
                        StationLocation to2 = leg.getTo();
                        Intrinsics.checkNotNull(to2);
                        String toName2 = to2.getName();
                        Intrinsics.checkNotNull(toName2);
                        // The span runs from the match to match plus name length: a name of 4
                        // characters found at index 10 is coloured over 10 to 14.
                        spannableString.setSpan(foregroundColorSpan, toIndex, toName2.length() + toIndex, 0);
                    }
                    String route = leg.getRoute();
                    // The route gets its own colour, bus_color, in tram rows as in bus rows, and
                    // only its first occurrence in the text is coloured.
                    int routeIndex = StringsKt.indexOf(text, route == null ? "" : route, 0, false);
                    if (routeIndex >= 0) {
                        String route2 = leg.getRoute();
                        if (route2 != null && route2.length() != 0) {
                            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.bus_color));
                            String route3 = leg.getRoute();
                            Intrinsics.checkNotNull(route3);
                            spannableString.setSpan(foregroundColorSpan2, routeIndex, route3.length() + routeIndex, 0);
                        }
                    }
                    StationLocation from2 = leg.getFrom();
                    String fromName = from2 != null ? from2.getName() : null;
                    // The origin is coloured at the index found in the text, so a text that omits
                    // the origin name leaves it uncoloured.
                    int fromIndex = StringsKt.indexOf(text, fromName == null ? "" : fromName, 0, false);
                    if (fromIndex >= 0 && fromName != null && fromName.length() != 0) {
                        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.little_red));
                        StationLocation from3 = leg.getFrom();
                        String fromName2 = from3 != null ? from3.getName() : null;
                        spannableString.setSpan(foregroundColorSpan3, fromIndex, (fromName2 == null ? "" : fromName2).length() + fromIndex, 0);
                    }
                    // The bold style is added after the colour spans are built and covers the full
                    // appended text, so every part is bold and the named parts are also coloured.
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append(spannableString);
                    spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                    // SPANNABLE is passed so the TextView keeps the text as a Spannable with its
                    // spans.
                    binding.description.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                }
            } else if (baseViewHolder instanceof BusViewHolder) {
                BusViewHolder busViewHolder = (BusViewHolder) baseViewHolder;
                Leg leg = (Leg) this.items.get(i - 1);
                ItemListPlanStepBusBinding binding = busViewHolder.binding;
                TextView timeView = binding.time;
                long startTime = leg.getStartTime();
                Date date = new Date(startTime);
                String format = new SimpleDateFormat("HH:mm", Locale.forLanguageTag("tr")).format(date);
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                timeView.setText(format);
                binding.timeInterval.setText(itemView.getContext().getString(R.string.minute_with_value, String.valueOf(TimeUnit.SECONDS.toMinutes(leg.getDuration()))));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                StationLocation from = leg.getFrom();
                String text;
                // The same rule as in tram rows: a null origin or origin stop selects the string
                // without a station, so only route and destination go into the text.
                if ((from != null ? from.getStop() : null) == null) {
                    Context context = itemView.getContext();
                    Object[] args = new Object[2];
                    String route = leg.getRoute();
                    args[0] = route == null ? "" : route;
                    StationLocation to = leg.getTo();
                    String toName = to != null ? to.getName() : null;
                    args[1] = toName == null ? "" : toName;
                    text = context.getString(R.string.get_on_route_without_station, args);
                } else {
                    Context context = itemView.getContext();
                    Object[] args = new Object[3];
                    String fromName = leg.getFrom().getName();
                    args[0] = fromName == null ? "" : fromName;
                    String route = leg.getRoute();
                    args[1] = route == null ? "" : route;
                    StationLocation to = leg.getTo();
                    String toName = to != null ? to.getName() : null;
                    args[2] = toName == null ? "" : toName;
                    text = context.getString(R.string.get_on_route, args);
                }
                Intrinsics.checkNotNull(text);
                SpannableString spannableString = new SpannableString(text);
                StationLocation to = leg.getTo();
                String toName = to != null ? to.getName() : null;
                // If the destination name also appears earlier in the text, for example inside the
                // origin name, the colour lands on that earlier occurrence, since only the first
                // match is used.
                int toIndex = StringsKt.indexOf(text, toName == null ? "" : toName, 0, false);
                if (toIndex >= 0 && toName != null && toName.length() != 0) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.little_red));
                    StationLocation to2 = leg.getTo();
                    Intrinsics.checkNotNull(to2);
                    String toName2 = to2.getName();
                    Intrinsics.checkNotNull(toName2);
                    spannableString.setSpan(foregroundColorSpan, toIndex, toName2.length() + toIndex, 0);
                }
                String route = leg.getRoute();
                // A null route is searched as an empty string and matches at 0, but the non-empty
                // check below keeps it from adding a span.
                int routeIndex = StringsKt.indexOf(text, route == null ? "" : route, 0, false);
                if (routeIndex >= 0) {
                    String route2 = leg.getRoute();
                    if (route2 != null && route2.length() != 0) {
                        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.bus_color));
                        String route3 = leg.getRoute();
                        Intrinsics.checkNotNull(route3);
                        spannableString.setSpan(foregroundColorSpan2, routeIndex, route3.length() + routeIndex, 0);
                    }
                }
                StationLocation from2 = leg.getFrom();
                String fromName = from2 != null ? from2.getName() : null;
                // The origin is searched last, and its span may overlap earlier spans when names
                // share text. Each span is set on its own range, so overlaps simply stack.
                int fromIndex = StringsKt.indexOf(text, fromName == null ? "" : fromName, 0, false);
                if (fromIndex >= 0 && fromName != null && fromName.length() != 0) {
                    ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.little_red));
                    StationLocation from3 = leg.getFrom();
                    String fromName2 = from3 != null ? from3.getName() : null;
                    spannableString.setSpan(foregroundColorSpan3, fromIndex, (fromName2 == null ? "" : fromName2).length() + fromIndex, 0);
                }
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(spannableString);
                spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                binding.description.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }
        } else if (baseViewHolder instanceof WalkViewHolder) {
            WalkViewHolder walkViewHolder = (WalkViewHolder) baseViewHolder;
            Leg leg = (Leg) this.items.get(i - 1);
            ItemListPlanStepWalkBinding binding = walkViewHolder.binding;
            TextView timeView = binding.time;
            long startTime = leg.getStartTime();
            Date date = new Date(startTime);
            String format = new SimpleDateFormat("HH:mm", Locale.forLanguageTag("tr")).format(date);
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            timeView.setText(format);
            binding.timeInterval.setText(itemView.getContext().getString(R.string.minute_with_value, String.valueOf(TimeUnit.SECONDS.toMinutes(leg.getDuration()))));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            StationLocation from = leg.getFrom();
            StationLocation to = leg.getTo();
            Object fromStop = from != null ? from.getStop() : null;
            Object toStop = to != null ? to.getStop() : null;
            String text;
            // Neither end is a stop, so the text takes no arguments and neither name is inserted.
            if (fromStop == null && toStop == null) {
                text = itemView.getContext().getString(R.string.get_on_walk_location_to_map);
            } else if (fromStop != null && toStop != null) {
                // Both ends have stops here, so both getFrom() and getTo() are non-null.
                String fromName = leg.getFrom().getName();
                String toName = leg.getTo().getName();
                text = itemView.getContext().getString(R.string.get_on_walk_station_to_station, fromName == null ? "" : fromName, toName == null ? "" : toName);
            } else if (fromStop != null) {
                String fromName = leg.getFrom().getName();
                text = itemView.getContext().getString(R.string.get_on_walk_station_to_map, fromName == null ? "" : fromName);
            } else {
                // Only the destination has a stop, so only its name is inserted.
                String toName = to != null ? to.getName() : null;
                text = itemView.getContext().getString(R.string.get_on_walk_map_to_station, toName == null ? "" : toName);
            }
            Intrinsics.checkNotNull(text);
            SpannableString spannableString = new SpannableString(text);
            StationLocation from2 = leg.getFrom();
            String startName = from2 != null ? from2.getName() : null;
            // Names are searched in the text whichever string was chosen. A name left out of the
            // text gives a negative index and no span.
            if (startName != null && startName.length() != 0) {
                StationLocation from3 = leg.getFrom();
                Intrinsics.checkNotNull(from3);
                String startName2 = from3.getName();
                // Like the other branches, only the first case-sensitive occurrence of the name is
                // coloured.
                int startIndex = StringsKt.indexOf(text, startName2 == null ? "" : startName2, 0, false);
                if (startIndex >= 0) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.little_red));
                    String startName3 = leg.getFrom().getName();
                    Intrinsics.checkNotNull(startName3);
                    spannableString.setSpan(foregroundColorSpan, startIndex, startName3.length() + startIndex, 0);
                }
            }
            StationLocation to2 = leg.getTo();
            String endName = to2 != null ? to2.getName() : null;
            if (endName != null && endName.length() != 0) {
                StationLocation to3 = leg.getTo();
                Intrinsics.checkNotNull(to3);
                String endName2 = to3.getName();
                // The destination uses the same colour as the origin, little_red.
                int endIndex = StringsKt.indexOf(text, endName2 == null ? "" : endName2, 0, false);
                if (endIndex >= 0) {
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.little_red));
                    String endName3 = leg.getTo().getName();
                    Intrinsics.checkNotNull(endName3);
                    spannableString.setSpan(foregroundColorSpan2, endIndex, endName3.length() + endIndex, 0);
                }
            }
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Length is 0 because nothing was appended yet, so the bold span starts at the
            // beginning of the description.
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(spannableString);
            spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
            TextView.BufferType type = TextView.BufferType.SPANNABLE;
            binding.description.setText(spannableStringBuilder, type);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Each branch inflates without attaching to the parent, then checks its required children
        // in a fixed order. missingId is updated before each lookup, so the exception names the
        // first child that is absent.
        if (i == 0) {
            // The start row requires description, divider, guideline, icon and transport_line, and
            // it is the only layout here that checks a divider.
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_list_plan_step_start, recyclerView, false);
            int missingId = R.id.description;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate);
            if (materialTextView != null) {
                missingId = R.id.divider;
                MaterialDivider materialDivider = (MaterialDivider) ViewFinder.findChildViewById(missingId, inflate);
                if (materialDivider != null) {
                    missingId = R.id.guideline_vertical_start;
                    Guideline guideline = (Guideline) ViewFinder.findChildViewById(missingId, inflate);
                    if (guideline != null) {
                        missingId = R.id.icon;
                        View iconView = ViewFinder.findChildViewById(missingId, inflate);
                        if (iconView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            missingId = R.id.transport_line;
                            View transportLine = ViewFinder.findChildViewById(missingId, inflate);
                            if (transportLine != null) {
                                ItemListPlanStepStartBinding activitySubsTypeSelectBinding = ItemListPlanStepStartBinding.bind(constraintLayout);
                                // Start and finish rows share ActionViewHolder and differ only in
                                // the binding they wrap.
                                return new ActionViewHolder(activitySubsTypeSelectBinding);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        } else if (i == 2) {
            View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_list_plan_step_walk, recyclerView, false);
            int missingId = R.id.description;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate2);
            if (materialTextView2 != null) {
                missingId = R.id.guideline_vertical_start;
                if (((Guideline) ViewFinder.findChildViewById(missingId, inflate2)) != null) {
                    missingId = R.id.icon;
                    if (((AppCompatImageView) ViewFinder.findChildViewById(missingId, inflate2)) != null) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                        missingId = R.id.time;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate2);
                        if (materialTextView3 != null) {
                            missingId = R.id.time_interval;
                            MaterialTextView materialTextView4 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate2);
                            if (materialTextView4 != null) {
                                missingId = R.id.walk_line;
                                if (ViewFinder.findChildViewById(missingId, inflate2) != null) {
                                    ItemListPlanStepWalkBinding stationHeaderBinding = ItemListPlanStepWalkBinding.bind(constraintLayout2);
                                    return new WalkViewHolder(stationHeaderBinding);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
        } else if (i == 3) {
            View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_list_plan_step_bus, recyclerView, false);
            int missingId = R.id.description;
            MaterialTextView materialTextView5 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate3);
            if (materialTextView5 != null) {
                missingId = R.id.guideline_vertical_start;
                if (((Guideline) ViewFinder.findChildViewById(missingId, inflate3)) != null) {
                    missingId = R.id.icon;
                    if (((AppCompatImageView) ViewFinder.findChildViewById(missingId, inflate3)) != null) {
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate3;
                        missingId = R.id.time;
                        MaterialTextView materialTextView6 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate3);
                        if (materialTextView6 != null) {
                            missingId = R.id.time_interval;
                            MaterialTextView materialTextView7 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate3);
                            if (materialTextView7 != null) {
                                missingId = R.id.transport_line;
                                if (ViewFinder.findChildViewById(missingId, inflate3) != null) {
                                    ItemListPlanStepBusBinding stationHeaderBinding2 = ItemListPlanStepBusBinding.bind(constraintLayout3);
                                    return new BusViewHolder(stationHeaderBinding2);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
        } else if (i != 4) {
            View inflate4 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_list_plan_step_finish, recyclerView, false);
            int missingId = R.id.description;
            MaterialTextView materialTextView8 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate4);
            if (materialTextView8 != null) {
                missingId = R.id.guideline_vertical_start;
                Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(missingId, inflate4);
                if (guideline2 != null) {
                    missingId = R.id.icon;
                    View iconView2 = ViewFinder.findChildViewById(missingId, inflate4);
                    if (iconView2 != null) {
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate4;
                        missingId = R.id.transport_line;
                        View transportLine2 = ViewFinder.findChildViewById(missingId, inflate4);
                        if (transportLine2 != null) {
                            PlanStepFinishBinding planStepFinishBinding = PlanStepFinishBinding.bind(constraintLayout4);
                            return new ActionViewHolder(planStepFinishBinding);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingId)));
        } else {
            // Only type 4 reaches this branch, which inflates the tram layout.
            View inflate5 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_list_plan_tram, recyclerView, false);
            int missingId = R.id.description;
            MaterialTextView materialTextView9 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate5);
            if (materialTextView9 != null) {
                missingId = R.id.guideline_vertical_start;
                if (((Guideline) ViewFinder.findChildViewById(missingId, inflate5)) != null) {
                    missingId = R.id.icon;
                    if (((AppCompatImageView) ViewFinder.findChildViewById(missingId, inflate5)) != null) {
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate5;
                        missingId = R.id.time;
                        MaterialTextView materialTextView10 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate5);
                        if (materialTextView10 != null) {
                            missingId = R.id.time_interval;
                            MaterialTextView materialTextView11 = (MaterialTextView) ViewFinder.findChildViewById(missingId, inflate5);
                            if (materialTextView11 != null) {
                                missingId = R.id.transport_line;
                                if (ViewFinder.findChildViewById(missingId, inflate5) != null) {
                                    ItemListPlanTramBinding stationHeaderBinding3 = ItemListPlanTramBinding.bind(constraintLayout5);
                                    return new TramViewHolder(stationHeaderBinding3);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingId)));
        }
    }

    /**
     * The list is stored by reference without a null check, so a null list first fails in
     * getItemCount. Later changes to the list change the row count.
     */
    public PlanStepAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }
}
