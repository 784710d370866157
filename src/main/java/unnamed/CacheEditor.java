/*
 * Builds map-marker bitmaps by filling a view binding with a model's text, visibility and tint,
 * then drawing its root view through an IconGenerator. The kind given to the constructor picks the
 * lazy initializer for the binding, and each method branches on kind to pick the binding type and
 * the payload model it reads. The binding is built on first access and then reused, so every later
 * call renders and recolours the same views. Callers set payload first; select() or highlight()
 * may then set active and recolour in place, and a later create call draws that state into its
 * bitmap.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;
import com.evsaro.baseapp.data.models.routestation.RouteStation;
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;
import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;
import com.google.maps.android.ui.IconGenerator;


import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The map marker renderers, chosen by kind (0 route station, 1 active station, 2 bus, 3 station).
 * The Glide registry supplier, disk cache editor, connectivity monitor and QR bit-matrix reader
 * that the shrinker had merged into this class are Glide's and zxing's own.
 */
public final class CacheEditor {
    /**
     * Set true by select() or highlight() and never cleared in this class; the create methods read
     * it to choose between the name or description label and the sequence or distance label.
     */
    public boolean active;
    // Selects which of the merged roles this instance plays.
    public int kind;
    /**
     * Context given to the constructor; used to build each IconGenerator and to resolve colour
     * resources.
     */
    public final Object target;
    /**
     * A kotlin Lazy holding this kind's binding; the getters below only cast its value.
     */
    public Object delegate;
    /**
     * Model to draw, set from outside before rendering: RouteStationUiModel, ActiveStationModel,
     * BusItem or RouteStation, depending on the method; most readers throw
     * UninitializedPropertyAccessException when it is null.
     */
    public Object payload;

    /**
     * Any kind other than 1, 2 or 3 takes the same branch as 0; each branch stores the context and
     * gives BackAction its own selector number.
     */
    public CacheEditor(Context context, int kind) {
        this.kind = kind;
        // Each marker kind lazily inflates its own layout binding.
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    this.target = context;
                    this.delegate = LazyKt.lazy(new BackAction(this, 5));
                    return;
                }
                Intrinsics.checkNotNullParameter(context, "context");
                this.target = context;
                this.delegate = LazyKt.lazy(new BackAction(this, 18));
                return;
            }
            Intrinsics.checkNotNullParameter(context, "context");
            this.target = context;
            this.delegate = LazyKt.lazy(new BackAction(this, 17));
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        this.target = context;
        this.delegate = LazyKt.lazy(new BackAction(this, 8));
    }

    /**
     * Mask bits: 1 gives white text, which this form, taking no text colour, also gives without it;
     * 2 replaces the argument with station_color; 4 keeps the icon; 8 supplies empty text, which
     * this form, taking no text, also gives without it. Example: mask 15 gives white text,
     * station_color tint, icon shown, label from payload.
     */
    public static Bitmap createStationMarkerDefault(CacheEditor cacheEditor, int backgroundColor, int mask) {
        int textColor = R.color.white;
        if ((mask & 2) != 0) {
            backgroundColor = R.color.station_color;
        }
        boolean showIcon = (mask & 4) != 0;
        String str = "";
        Intrinsics.checkNotNullParameter(str, "text");
        Context context = (Context) cacheEditor.target;
        IconGenerator bitmapBuilder = new IconGenerator(context);
        // str is always empty here, so this first branch never runs and the label comes from
        // payload.
        if (str.length() > 0) {
            cacheEditor.getMarkerViews().infoBody.setText(str);
        } else if (cacheEditor.active) {
            TextView textView = cacheEditor.getMarkerViews().infoBody;
            RouteStationUiModel routeStationUiModel = (RouteStationUiModel) cacheEditor.payload;
            if (routeStationUiModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("station");
                throw null;
            }
            textView.setText(routeStationUiModel.getStopName());
            MaterialTextView materialTextView = cacheEditor.getMarkerViews().infoBody;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "infoBody");
            ViewUtils2.show(materialTextView);
        } else {
            TextView textView2 = cacheEditor.getMarkerViews().infoBody;
            RouteStationUiModel routeStationUiModel2 = (RouteStationUiModel) cacheEditor.payload;
            if (routeStationUiModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("station");
                throw null;
            }
            textView2.setText(String.valueOf(routeStationUiModel2.getSequence()));
            MaterialTextView materialTextView2 = cacheEditor.getMarkerViews().infoBody;
            Intrinsics.checkNotNullExpressionValue(materialTextView2, "infoBody");
            ViewUtils2.hide(materialTextView2);
        }
        // This path only ever hides the icon, and the binding is the same object on every call, so
        // a hide from an earlier call carries over.
        if (!showIcon) {
            AppCompatImageView appCompatImageView = cacheEditor.getMarkerViews().icon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "icon");
            ViewUtils2.hide(appCompatImageView);
        }
        // Unlike createRouteMarker, the tint is applied even when it is station_color.
        cacheEditor.getMarkerViews().icon.setBackgroundTintList(ContextCompat.getColorStateList(context, backgroundColor));
        cacheEditor.getMarkerViews().infoBody.setTextColor(ContextCompat.getColor(context, textColor));
        // The generator draws the binding's root view, and the null background drops its default
        // frame so the bitmap holds only the layout.
        bitmapBuilder.setContentView(cacheEditor.getMarkerViews().getRoot());
        bitmapBuilder.setBackground(null);
        return bitmapBuilder.makeIcon();
    }

    /**
     * Bits: 1 gives high_little_black text; 4 gives station_color; 8 keeps the icon; 0x10 supplies
     * empty text. This form takes no text colour and no text, so without bit 1 or 0x10 it gives the
     * same. Bit 2 is not read, and the label is never forced visible. Example: mask 0x1D
     * gives dark text, station_color, icon shown.
     */
    public static Bitmap createRouteMarkerDefault(CacheEditor cacheEditor, int backgroundColor, int mask) {
        // createRouteMarker skips the tint for station_color and the text colour for
        // high_little_black, so with bit 4 set the tint already on the view is kept, and this path
        // never sets the text colour.
        return cacheEditor.createRouteMarker(R.color.high_little_black,
                (mask & 4) != 0 ? R.color.station_color : backgroundColor,
                (mask & 8) != 0, "", false);
    }

    /**
     * Kind 1 renders the active-station binding; every other kind reads the lazy as a
     * ContextBinding with a BusItem payload.
     */
    public final Bitmap createMarker() {
        switch (this.kind) {
            case 1: {
                Context context = (Context) this.target;
                IconGenerator bitmapBuilder = new IconGenerator(context);
                // A selected marker shows the station description in place of the distance.
                if (this.active) {
                    MaterialTextView materialTextView = getActiveStationInfo().infoBody;
                    Intrinsics.checkNotNullExpressionValue(materialTextView, "infoBody");
                    ViewUtils2.show(materialTextView);
                    TextView textView = getActiveStationInfo().infoBody;
                    ActiveStationModel activeStationModel = (ActiveStationModel) this.payload;
                    if (activeStationModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("station");
                        throw null;
                    }
                    textView.setText(activeStationModel.getDescription());
                } else {
                    ActiveStationModel activeStationModel2 = (ActiveStationModel) this.payload;
                    if (activeStationModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("station");
                        throw null;
                    }
                    // The distance is turned into a string and parsed back by
                    // ViewUtils2.getDistance; exactly 0.0f hides the label, so such a station
                    // shows only the pin, and any other value is shown through
                    // CommonUtils3.formatDistance.
                    if (ViewUtils2.getDistance(String.valueOf(activeStationModel2.getDistance())) == 0.0f) {
                        MaterialTextView materialTextView2 = getActiveStationInfo().infoBody;
                        Intrinsics.checkNotNullExpressionValue(materialTextView2, "infoBody");
                        ViewUtils2.hide(materialTextView2);
                    } else {
                        MaterialTextView materialTextView3 = getActiveStationInfo().infoBody;
                        Intrinsics.checkNotNullExpressionValue(materialTextView3, "infoBody");
                        ViewUtils2.show(materialTextView3);
                        TextView textView2 = getActiveStationInfo().infoBody;
                        ActiveStationModel activeStationModel3 = (ActiveStationModel) this.payload;
                        if (activeStationModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("station");
                            throw null;
                        }
                        textView2.setText(CommonUtils3.formatDistance(context, ViewUtils2.getDistance(String.valueOf(activeStationModel3.getDistance()))));
                    }
                }
                bitmapBuilder.setContentView(getActiveStationInfo().getRoot());
                bitmapBuilder.setBackground(null);
                return bitmapBuilder.makeIcon();
            }
            // Only the label text comes from the BusItem on each call; colours set by select()
            // stay on the cached binding, and a null payload throws naming busRealTimeData.
            default: {
                IconGenerator bitmapBuilder = new IconGenerator((Context) this.target);
                TextView textView = ((ContextBinding) ((Lazy) this.delegate).getValue()).label;
                BusItem busItem = (BusItem) this.payload;
                if (busItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("busRealTimeData");
                    throw null;
                }
                textView.setText(busItem.getDisplayText());
                bitmapBuilder.setContentView(((ContextBinding) ((Lazy) this.delegate).getValue()).getRoot());
                bitmapBuilder.setBackground(null);
                return bitmapBuilder.makeIcon();
            }
        }
    }

    /**
     * A non-empty str overrides the payload label, and showInfoBody matters only then: it can show
     * the label but never hides it.
     */
    public final Bitmap createRouteMarker(int textColor, int backgroundColor, boolean showIcon, String str, boolean showInfoBody) {
        Intrinsics.checkNotNullParameter(str, "text");
        Context context = (Context) this.target;
        IconGenerator bitmapBuilder = new IconGenerator(context);
        if (str.length() > 0) {
            getMarkerInfo().infoBody.setText(str);
            if (showInfoBody) {
                MaterialTextView materialTextView = getMarkerInfo().infoBody;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "infoBody");
                ViewUtils2.show(materialTextView);
            }
        } else if (this.active) {
            TextView textView = getMarkerInfo().infoBody;
            RouteStation routeStation = (RouteStation) this.payload;
            textView.setText(routeStation != null ? routeStation.getStopName() : null);
            MaterialTextView materialTextView2 = getMarkerInfo().infoBody;
            Intrinsics.checkNotNullExpressionValue(materialTextView2, "infoBody");
            ViewUtils2.show(materialTextView2);
        } else {
            TextView textView2 = getMarkerInfo().infoBody;
            RouteStation routeStation2 = (RouteStation) this.payload;
            textView2.setText(String.valueOf(routeStation2 != null ? Integer.valueOf(routeStation2.getSequence()) : null));
            MaterialTextView materialTextView3 = getMarkerInfo().infoBody;
            Intrinsics.checkNotNullExpressionValue(materialTextView3, "infoBody");
            ViewUtils2.hide(materialTextView3);
        }
        if (!showIcon) {
            AppCompatImageView appCompatImageView = getMarkerInfo().icon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "icon");
            ViewUtils2.hide(appCompatImageView);
        }
        // station_color and high_little_black act as keep-current values, leaving the tint and
        // text colour as the layout or an earlier highlight() set them; for example, after
        // highlight(), passing high_little_black leaves the label white.
        if (backgroundColor != R.color.station_color) {
            getMarkerInfo().icon.setBackgroundTintList(ContextCompat.getColorStateList(context, backgroundColor));
        }
        if (textColor != R.color.high_little_black) {
            getMarkerInfo().infoBody.setTextColor(ContextCompat.getColor(context, textColor));
        }
        bitmapBuilder.setContentView(getMarkerInfo().getRoot());
        bitmapBuilder.setBackground(null);
        return bitmapBuilder.makeIcon();
    }

    /**
     * The three getters read the same lazy and differ only in the cast; the first call builds the
     * binding, so each cast succeeds only for the kind that built it. This one serves the kind 0
     * paths.
     */
    public final RouteStationMarkerBinding getMarkerViews() {
        return (RouteStationMarkerBinding) ((Lazy) this.delegate).getValue();
    }

    /**
     * Serves the kind 1 branches of createMarker and select.
     */
    public final SmartStationMarkerBinding getActiveStationInfo() {
        return (SmartStationMarkerBinding) ((Lazy) this.delegate).getValue();
    }

    /**
     * Serves createRouteMarker and the highlight branch for kinds other than 0.
     */
    public final StationMarkerBinding getMarkerInfo() {
        return (StationMarkerBinding) ((Lazy) this.delegate).getValue();
    }

    /**
     * Marks the marker active and recolours the cached views in place. Call it before createMarker
     * so the bitmap carries the selected colours and, for kind 1, the description label.
     */
    public final void select() {
        switch (this.kind) {
            case 1: {
                this.active = true;
                View view = getActiveStationInfo().infoContainer;
                Context context = (Context) this.target;
                view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.marker_red)));
                getActiveStationInfo().bottomArrowIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.marker_red)));
                getActiveStationInfo().infoBody.setTextColor(ContextCompat.getColor(context, R.color.white));
                return;
            }
            // Other kinds tint markerBackground with bus_color and colour the label primary.
            default: {
                this.active = true;
                View view = ((ContextBinding) ((Lazy) this.delegate).getValue()).markerBackground;
                Context context = (Context) this.target;
                view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bus_color)));
                ((ContextBinding) ((Lazy) this.delegate).getValue()).label.setTextColor(ContextCompat.getColor(context, R.color.primary));
                return;
            }
        }
    }

    /**
     * color is a colour resource id resolved through ContextCompat; it tints the container and
     * arrow, and the text turns white. Setting active makes later createStationMarkerDefault or
     * createRouteMarker calls show the stop name instead of the hidden sequence.
     */
    public final void highlight(int color) {
        switch (this.kind) {
            case 0: {
                this.active = true;
                View view = getMarkerViews().infoContainer;
                Context context = (Context) this.target;
                view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
                getMarkerViews().bottomArrowIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
                getMarkerViews().infoBody.setTextColor(ContextCompat.getColor(context, R.color.white));
                return;
            }
            default: {
                this.active = true;
                View view = getMarkerInfo().infoContainer;
                Context context = (Context) this.target;
                view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
                getMarkerInfo().bottomArrowIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
                getMarkerInfo().infoBody.setTextColor(ContextCompat.getColor(context, R.color.white));
                return;
            }
        }
    }
}
