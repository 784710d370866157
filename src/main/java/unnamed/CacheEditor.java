package unnamed;

import com.google.zxing.common.BitMatrix;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;
import com.evsaro.baseapp.data.models.routestation.RouteStation;
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;
import com.evsaro.coreapp.R;
import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.google.zxing.FormatException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * One class serving several roles chosen by kind: map marker renderers (0 to 3), Glide registry
 * supplier (4), disk cache editor (5), connectivity monitor (register and unregister) and QR
 * bit-matrix reader (7). What target, delegate, payload and active hold depends on that role, so
 * each method is valid only for its own role.
 */
public final class CacheEditor implements ValueSupplier, ConnectivityMonitor {
    /**
     * Marker selected; registry build in progress; network present at registration; or, in
     * copyBit, read the matrix transposed.
     */
    public boolean active;
    // Selects which of the merged roles this instance plays.
    public int kind;
    public final Object target;
    public Object delegate;
    public Object payload;

    /**
     * Kinds 1, 2 and 3 get their own bindings, and every other value falls back to the same
     * binding as kind 0.
     */
    public CacheEditor(Context context, int kind) {
        this.kind = kind;
        // Each marker kind lazily inflates its own layout binding.
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    this.target = context;
                    this.delegate = LazyFactory.lazy(new BindingInflater(this, 5));
                    return;
                }
                Intrinsics.checkNotNullParameter(context, "context");
                this.target = context;
                this.delegate = LazyFactory.lazy(new BindingInflater(this, 18));
                return;
            }
            Intrinsics.checkNotNullParameter(context, "context");
            this.target = context;
            this.delegate = LazyFactory.lazy(new BindingInflater(this, 17));
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        this.target = context;
        this.delegate = LazyFactory.lazy(new BindingInflater(this, 8));
    }

    /**
     * Mask bits: 1 gives white text, otherwise colour 0; 2 replaces the argument with
     * station_color; 4 keeps the icon; 8 supplies empty text. Example: mask 15 gives white text,
     * station_color tint, icon shown, label from payload.
     */
    public static Bitmap createStationMarkerDefault(CacheEditor cacheEditor, int backgroundColor, int mask) {
        int textColor = (mask & 1) != 0 ? R.color.white : 0;
        if ((mask & 2) != 0) {
            backgroundColor = R.color.station_color;
        }
        boolean showIcon = (mask & 4) != 0;
        String str;
        if ((mask & 8) != 0) {
            str = "";
        } else {
            str = null;
        }
        Intrinsics.checkNotNullParameter(str, "text");
        Context context = (Context) cacheEditor.target;
        BitmapBuilder bitmapBuilder = new BitmapBuilder(context);
        // Explicit text wins; otherwise a selected marker shows the stop name and an unselected
        // one stores the sequence number with the label hidden.
        if (str.length() > 0) {
            cacheEditor.getMarkerViews().infoBody.setText(str);
        } else if (cacheEditor.active) {
            TextView textView = cacheEditor.getMarkerViews().infoBody;
            RouteStationUiModel routeStationUiModel = (RouteStationUiModel) cacheEditor.payload;
            // payload must already hold a RouteStationUiModel; an unset station throws.
            if (routeStationUiModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("station");
                throw null;
            }
            textView.setText(routeStationUiModel.stopName);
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
            textView2.setText(String.valueOf(routeStationUiModel2.sequence));
            MaterialTextView materialTextView2 = cacheEditor.getMarkerViews().infoBody;
            Intrinsics.checkNotNullExpressionValue(materialTextView2, "infoBody");
            ViewUtils2.hide(materialTextView2);
        }
        // The icon is only ever hidden here, and the lazy binding is reused, so after one call
        // without the icon it stays hidden on this instance.
        if (!showIcon) {
            AppCompatImageView appCompatImageView = cacheEditor.getMarkerViews().icon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "icon");
            ViewUtils2.hide(appCompatImageView);
        }
        cacheEditor.getMarkerViews().icon.setBackgroundTintList(ContextCompat.getColorStateList(context, backgroundColor));
        cacheEditor.getMarkerViews().infoBody.setTextColor(ContextCompat.getColor(context, textColor));
        // All view state must be set before the view is added, because the bitmap is built from
        // it.
        bitmapBuilder.addView(cacheEditor.getMarkerViews().root);
        bitmapBuilder.setBackground(null);
        return bitmapBuilder.build();
    }

    /**
     * Bits: 1 gives high_little_black text; 4 gives station_color; 8 keeps the icon; 0x10 supplies
     * empty text. Bit 2 is not read, and the label is never forced visible. Example: mask 0x1D
     * gives dark text, station_color, icon shown.
     */
    public static Bitmap createRouteMarkerDefault(CacheEditor cacheEditor, int backgroundColor, int mask) {
        return cacheEditor.createRouteMarker((mask & 1) != 0 ? R.color.high_little_black : 0,
                (mask & 4) != 0 ? R.color.station_color : backgroundColor,
                (mask & 8) != 0, (mask & 0x10) != 0 ? "" : null, false);
    }

    @Override
    public final boolean register() {
        // Records whether a network exists before the callback is registered, so state is known
        // before any change is reported.
        this.active = ((ConnectivityManager) ((ValueSupplier) this.payload).get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) ((ValueSupplier) this.payload).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) this.delegate);
            return true;
        } catch (RuntimeException e) {
            if (!Log.isLoggable("ConnectivityMonitor", 5)) {
                return false;
            }
            Log.w("ConnectivityMonitor", "Failed to register callback", e);
            return false;
        }
    }

    /**
     * false finishes this edit as unsuccessful.
     */
    public final void abort() throws IOException {
        DiskCacheEditor.finishEdit((DiskCacheEditor) this.delegate, this, false);
    }

    /**
     * Shifts bits left and appends the module at (x, y), or at (y, x) when active. Example: bits
     * 0b101 with the module set gives 0b1011.
     */
    public final int copyBit(int x, int y, int bits) {
        return ((BitMatrix) this.target).get(this.active ? y : x, this.active ? x : y) ? (bits << 1) | 1 : bits << 1;
    }

    /**
     * Kind 1 draws the active-station marker from an ActiveStationModel payload; any other kind
     * draws the bus label from a BusItem payload.
     */
    public final Bitmap createMarker() {
        switch (this.kind) {
            case 1: {
                Context context = (Context) this.target;
                BitmapBuilder bitmapBuilder = new BitmapBuilder(context);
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
                    // A zero distance hides the label rather than showing a formatted zero.
                    if (ViewUtils2.getDistance(activeStationModel2.distance) == 0.0f) {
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
                        textView2.setText(CommonUtils3Kt.formatDistance(context, ViewUtils2.getDistance(activeStationModel3.distance)));
                    }
                }
                bitmapBuilder.addView(getActiveStationInfo().root);
                bitmapBuilder.setBackground(null);
                return bitmapBuilder.build();
            }
            default: {
                BitmapBuilder bitmapBuilder = new BitmapBuilder((Context) this.target);
                TextView textView = ((ContextBinding) ((Lazy) this.delegate).getValue()).label;
                BusItem busItem = (BusItem) this.payload;
                if (busItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("busRealTimeData");
                    throw null;
                }
                textView.setText(busItem.getDisplayText());
                bitmapBuilder.addView(((ContextBinding) ((Lazy) this.delegate).getValue()).root);
                bitmapBuilder.setBackground(null);
                return bitmapBuilder.build();
            }
        }
    }

    /**
     * Passing station_color or high_little_black leaves the current tint or text colour unchanged.
     * A missing payload does not throw here, unlike the station markers.
     */
    public final Bitmap createRouteMarker(int textColor, int backgroundColor, boolean showIcon, String str, boolean showInfoBody) {
        Intrinsics.checkNotNullParameter(str, "text");
        Context context = (Context) this.target;
        BitmapBuilder bitmapBuilder = new BitmapBuilder(context);
        if (str.length() > 0) {
            getMarkerInfo().infoBody.setText(str);
            // showInfoBody only applies to explicit text; when false, the label keeps whatever
            // visibility it had before.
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
        if (backgroundColor != R.color.station_color) {
            getMarkerInfo().icon.setBackgroundTintList(ContextCompat.getColorStateList(context, backgroundColor));
        }
        if (textColor != R.color.high_little_black) {
            getMarkerInfo().infoBody.setTextColor(ContextCompat.getColor(context, textColor));
        }
        bitmapBuilder.addView(getMarkerInfo().root);
        bitmapBuilder.setBackground(null);
        return bitmapBuilder.build();
    }

    /**
     * active guards against re-entering this build while it is running. The finally block clears
     * it and closes the trace section even when the build throws, so a later call can retry.
     */
    @Override
    public final Object get() {
        if (this.active) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.active = true;
        try {
            return ZoomAppearanceHelper.createRegistry((Glide) this.target, (List) this.payload);
        } finally {
            this.active = false;
            Trace.endSection();
        }
    }

    /**
     * These three getters read the same lazy binding as different types; only the one matching
     * this instance's kind can succeed, and any other cast fails.
     */
    public final StationMarkerInfo getMarkerViews() {
        return (StationMarkerInfo) ((Lazy) this.delegate).getValue();
    }

    public final SmartMarkerInfo getActiveStationInfo() {
        return (SmartMarkerInfo) ((Lazy) this.delegate).getValue();
    }

    public final MarkerInfo getMarkerInfo() {
        return (MarkerInfo) ((Lazy) this.delegate).getValue();
    }

    /**
     * Only the entry's current editor may ask for the file. For an entry not yet readable, value 0
     * is marked as written. The work runs under the cache's lock.
     */
    public final File getFile() {
        File file;
        synchronized ((DiskCacheEditor) this.delegate) {
            CacheEntry cacheEntry = (CacheEntry) this.target;
            if (cacheEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!cacheEntry.readable) {
                ((boolean[]) this.payload)[0] = true;
            }
            file = cacheEntry.dirtyFiles[0];
            ((DiskCacheEditor) this.delegate).directory.mkdirs();
        }
        return file;
    }

    /**
     * Transposes the square matrix in place: each differing pair above the diagonal is swapped by
     * flipping both cells, and equal pairs need no change.
     */
    public final void mirror() {
        int x = 0;
        while (true) {
            BitMatrix bitMatrix = (BitMatrix) this.target;
            if (x >= bitMatrix.width) {
                return;
            }
            int next = x + 1;
            for (int y = next; y < bitMatrix.height; y++) {
                if (bitMatrix.get(x, y) != bitMatrix.get(y, x)) {
                    bitMatrix.flip(y, x);
                    bitMatrix.flip(x, y);
                }
            }
            x = next;
        }
    }

    /**
     * Cached in delegate. Two 15-bit copies are read: 6 + 3 + 6 modules along row 8 and column 8
     * near the origin, then 7 + 8 modules from the far ends of column 8 and row 8.
     */
    public final FormatInformation readFormatInformation() throws FormatException {
        FormatInformation formatInformation = (FormatInformation) this.delegate;
        if (formatInformation != null) {
            return formatInformation;
        }
        int topLeftBits = 0;
        for (int x = 0; x < 6; x++) {
            topLeftBits = copyBit(x, 8, topLeftBits);
        }
        int formatBits = copyBit(8, 7, copyBit(8, 8, copyBit(7, 8, topLeftBits)));
        for (int y = 5; y >= 0; y--) {
            formatBits = copyBit(8, y, formatBits);
        }
        int dimension = ((BitMatrix) this.target).height;
        int lowerLimit = dimension - 7;
        int otherBits = 0;
        for (int y = dimension - 1; y >= lowerLimit; y--) {
            otherBits = copyBit(8, y, otherBits);
        }
        for (int x = dimension - 8; x < dimension; x++) {
            otherBits = copyBit(x, 8, otherBits);
        }
        FormatInformation decodeFormatInformation = FormatInformation.decodeFormatInformation(formatBits, otherBits);
        // When neither reading decodes, both are retried XOR'd with the same constant. A failed
        // read leaves the cache null, so the next call reads the matrix again.
        if (decodeFormatInformation == null) {
            decodeFormatInformation = FormatInformation.decodeFormatInformation(formatBits ^ 21522, otherBits ^ 21522);
        }
        this.delegate = decodeFormatInformation;
        if (decodeFormatInformation == null) {
            throw FormatException.getFormatInstance();
        }
        return decodeFormatInformation;
    }

    /**
     * Size is 17 + 4 * version, so versions up to 6 come from the size alone and are not cached.
     * Example: 25 modules gives 2, while 45 gives 7 and forces reading the 18-bit version block. A
     * decoded version is accepted only if it reproduces the size. The second copy is tried only
     * when the first fails.
     */
    public final Version readVersion() throws FormatException {
        Version version = (Version) this.payload;
        if (version != null) {
            return version;
        }
        int dimension = ((BitMatrix) this.target).height;
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        int lowerLimit = dimension - 11;
        int bottomLeftBits = 0;
        int column = 5;
        int topRightBits = 0;
        for (int y = 5; y >= 0; y--) {
            for (int x = dimension - 9; x >= lowerLimit; x--) {
                topRightBits = copyBit(x, y, topRightBits);
            }
        }
        Version decodeVersionInformation = Version.decodeVersionInformation(topRightBits);
        if (decodeVersionInformation != null && decodeVersionInformation.versionNumber * 4 + 17 == dimension) {
            this.payload = decodeVersionInformation;
            return decodeVersionInformation;
        }
        for (; column >= 0; column--) {
            for (int y = dimension - 9; y >= lowerLimit; y--) {
                bottomLeftBits = copyBit(column, y, bottomLeftBits);
            }
        }
        Version decodeVersionInformation2 = Version.decodeVersionInformation(bottomLeftBits);
        if (decodeVersionInformation2 == null || decodeVersionInformation2.versionNumber * 4 + 17 != dimension) {
            throw FormatException.getFormatInstance();
        }
        this.payload = decodeVersionInformation2;
        return decodeVersionInformation2;
    }

    /**
     * Needs readFormatInformation first; before that it does nothing. Each masked module is
     * flipped, so running it twice restores the matrix.
     */
    public final void unmask() {
        if (this.delegate == null) {
            return;
        }
        Mask mask = Mask.values()[((FormatInformation) this.delegate).dataMask];
        BitMatrix bitMatrix = (BitMatrix) this.target;
        int dimension = bitMatrix.height;
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (mask.isMasked(i, j)) {
                    bitMatrix.flip(j, i);
                }
            }
        }
    }

    /**
     * Sets active so that a later createMarker shows the selected-state text; call this before
     * rendering.
     */
    public final void select() {
        switch (this.kind) {
            case 1: {
                this.active = true;
                View view = getActiveStationInfo().markerBackground;
                Context context = (Context) this.target;
                view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.marker_red)));
                getActiveStationInfo().markerTail.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.marker_red)));
                getActiveStationInfo().infoBody.setTextColor(ContextCompat.getColor(context, R.color.white));
                return;
            }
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
     * Kind 0 tints through the station binding and every other kind through the route binding;
     * text always turns white.
     */
    public final void highlight(int color) {
        switch (this.kind) {
            case 0: {
                this.active = true;
                View view = getMarkerViews().markerBackground;
                Context context = (Context) this.target;
                view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
                getMarkerViews().markerTail.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
                getMarkerViews().infoBody.setTextColor(ContextCompat.getColor(context, R.color.white));
                return;
            }
            default: {
                this.active = true;
                View view = getMarkerInfo().markerBackground;
                Context context = (Context) this.target;
                view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
                getMarkerInfo().markerTail.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
                getMarkerInfo().infoBody.setTextColor(ContextCompat.getColor(context, R.color.white));
                return;
            }
        }
    }

    @Override
    public final void unregister() {
        ((ConnectivityManager) ((ValueSupplier) this.payload).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.delegate);
    }

    public CacheEditor(BitMatrix bitMatrix) throws FormatException {
        this.kind = 7;
        // A QR symbol is 17 + 4 * version modules wide.
        int height = bitMatrix.height;
        // Example: 25 passes, while 23 (not 1 mod 4) and 17 (below 21) are rejected. Only the
        // height is checked.
        if (height >= 21 && (height & 3) == 1) {
            this.target = bitMatrix;
            return;
        }
        throw FormatException.getFormatInstance();
    }

    public CacheEditor(Glide glide, ArrayList list, LazyFactory module) {
        this.kind = 4;
        this.target = glide;
        this.payload = list;
        this.delegate = module;
    }

    public CacheEditor(ModuleLoader moduleLoader, RegistryBuilder registryBuilder) {
        this.kind = 6;
        this.delegate = new RegistrySetup(this);
        this.payload = moduleLoader;
        this.target = registryBuilder;
    }

    public CacheEditor(DiskCacheEditor diskCacheEditor, CacheEntry cacheEntry, int ignored) {
        this(diskCacheEditor, cacheEntry);
    }

    /**
     * For entries not yet readable, payload tracks which of the valueCount values this edit has
     * written; readable entries get null.
     */
    public CacheEditor(DiskCacheEditor diskCacheEditor, CacheEntry cacheEntry) {
        this.kind = 5;
        this.delegate = diskCacheEditor;
        this.target = cacheEntry;
        this.payload = cacheEntry.readable ? null : new boolean[diskCacheEditor.valueCount];
    }
}
