/*
 * Draws dealer markers and clusters on a Google Map. Each cluster icon is a circular view split
 * into one coloured segment per dealer type, sized by how many items of that type the cluster
 * holds, and rendered off screen to a bitmap. A single dealer gets an inflated marker view that
 * shows its type name in the type's colour. The selectedItem field, set from outside, decides
 * which dealer's marker is drawn above the others and has its info window opened once rendered,
 * matched by dealer id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsaro.baseapp.data.models.dealers.DealerCenterModel;
import com.evsaro.baseapp.ui.common.dealers.CircularCompletionView;
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity;
import com.evsaro.coreapp.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

public final class DealerClusterRenderer extends DefaultClusterRenderer<DealerClusterItem> {
    public final Context context;
    /**
     * The dealer to highlight. It is compared by dealer id, so it can be a different item instance
     * from the one being rendered, and it is replaced by the rendered item when they match.
     */
    public DealerClusterItem selectedItem;

    public DealerClusterRenderer(DealerCentersActivity dealerCentersActivity, GoogleMap mapHelper, ClusterManager<DealerClusterItem> mapController) {
        super(dealerCentersActivity, mapHelper, mapController);
        Intrinsics.checkNotNullParameter(dealerCentersActivity, "context");
        Intrinsics.checkNotNullParameter(mapController, "clusterManager");
        this.context = dealerCentersActivity;
    }

    /**
     * Uses the exact cluster size as the bucket, so a cluster of 7 is labelled 7 rather than being
     * grouped into a coarser range.
     */
    @Override
    public final int getBucket(Cluster<DealerClusterItem> cluster) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        return cluster.getSize();
    }

    @Override
    public final String getClusterText(int i) {
        return String.valueOf(i);
    }

    @Override
    public final int getColor(int i) {
        return super.getColor(i);
    }

    /**
     * Builds a new bitmap on every call and caches nothing here.
     */
    @Override
    public final BitmapDescriptor getDescriptorForCluster(Cluster<DealerClusterItem> cluster) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        Collection items = cluster.getItems();
        Intrinsics.checkNotNullExpressionValue(items, "getItems(...)");
        Iterable<DealerClusterItem> iterable = (Iterable) items;
        // Items are grouped with their type object as the map key, and the LinkedHashMap keeps
        // types in first-seen order. For example, items of types A, B, A give the segments (colour
        // A, 2) and (colour B, 1) in that order.
        LinkedHashMap itemsByType = new LinkedHashMap();
        for (DealerClusterItem dealerClusterItem : iterable) {
            DealerTypeModel dealerTypeModel = dealerClusterItem.dealerType;
            Object group = itemsByType.get(dealerTypeModel);
            if (group == null) {
                group = new ArrayList();
                itemsByType.put(dealerTypeModel, group);
            }
            ((List) group).add(dealerClusterItem);
        }
        Context context = this.context;
        IconGenerator bitmapBuilder = new IconGenerator(context);
        // Inflated with no parent because the view is only drawn into a bitmap by the icon
        // generator.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dealer_cluster, null);
        CircularCompletionView circularCompletionView = (CircularCompletionView) inflate.findViewById(R.id.circular_view);
        circularCompletionView.setTextSize(36);
        circularCompletionView.setStrokeSize(16);
        Set<Map.Entry> entries = itemsByType.entrySet();
        ArrayList arrayList = new ArrayList(entries.size());
        for (Map.Entry entry : entries) {
            String colorCode = ((DealerTypeModel) entry.getKey()).getColorCode();
            // A missing colour code falls back to opaque black, while a malformed one makes
            // Color.parseColor throw.
            if (colorCode == null || (colorCode = colorCode.toString()) == null) {
                colorCode = "#FF000000";
            }
            arrayList.add(new CompletionSegment(Color.parseColor(colorCode), ((List) entry.getValue()).size()));
        }
        circularCompletionView.setData(arrayList);
        bitmapBuilder.setContentView(inflate);
        // Clearing the generator's default background leaves only the inflated layout in the
        // bitmap.
        bitmapBuilder.setBackground(null);
        return BitmapDescriptorFactory.fromBitmap(bitmapBuilder.makeIcon());
    }

    /**
     * Fills a marker helper with the dealer and its type. If the item matches the selected
     * dealer's id, it raises the marker's z-index to 2. It then sets the icon from the helper's
     * lazily created binding and lets the base renderer finish the options.
     */
    @Override
    public final void onBeforeClusterItemRendered(DealerClusterItem clusterItem, MarkerOptions markerOptions) {
        DealerClusterItem dealerClusterItem = (DealerClusterItem) clusterItem;
        Intrinsics.checkNotNullParameter(dealerClusterItem, "item");
        MarkerViewHelper markerView = new MarkerViewHelper(this.context);
        DealerCenterModel dealer = dealerClusterItem.dealer;
        Intrinsics.checkNotNullParameter(dealer, "dealer");
        markerView.dealer = dealer;
        DealerTypeModel dealerTypeModel = dealerClusterItem.dealerType;
        Intrinsics.checkNotNullParameter(dealerTypeModel, "dealerTypeModel");
        markerView.typeModel = dealerTypeModel;
        DealerClusterItem selected = this.selectedItem;
        if (selected != null) {
            DealerCenterModel selectedDealer = selected.dealer;
            // The comparison is null-safe: a selected item with no dealer yields a null id, which
            // matches only a dealer whose id is also null.
            if (Intrinsics.areEqual(selectedDealer != null ? selectedDealer.getId() : null, dealer.getId())) {
                // Points the selection at the instance now being rendered, so later id checks
                // compare against it.
                this.selectedItem = dealerClusterItem;
                markerOptions.zIndex(2.0f);
            }
        }
        DealerTypeModel dealerTypeModel2 = (DealerTypeModel) markerView.typeModel;
        // Default text colour used when the type gives no colour code.
        String str = "#0160b0";
        // Guards the helper's late-set type field; it was assigned from a null-checked value
        // above, so this passes here.
        if (dealerTypeModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dealerTypeModel");
            throw null;
        }
        // The type label is filled in only when the type has a non-null type value; otherwise the
        // text view keeps its inflated state.
        boolean z = dealerTypeModel2.getType() != null;
        // The binding is created on the first getValue, so every later access here reuses the same
        // inflated view.
        Lazy lazy = (Lazy) markerView.bindingLazy;
        if (z) {
            TextView textView = ((DealerInfoMarkerBinding) lazy.getValue()).typeText;
            DealerTypeModel dealerTypeModel3 = (DealerTypeModel) markerView.typeModel;
            if (dealerTypeModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dealerTypeModel");
                throw null;
            }
            textView.setText(dealerTypeModel3.getName());
            TextView textView2 = ((DealerInfoMarkerBinding) lazy.getValue()).typeText;
            DealerTypeModel dealerTypeModel4 = (DealerTypeModel) markerView.typeModel;
            if (dealerTypeModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dealerTypeModel");
                throw null;
            }
            String colorCode = dealerTypeModel4.getColorCode();
            if (colorCode != null) {
                str = colorCode.toString();
            }
            textView2.setTextColor(Color.parseColor(str));
        }
        // Renders the marker layout to a bitmap with no background, the same way as the cluster
        // icons.
        IconGenerator bitmapBuilder = new IconGenerator((Context) markerView.context);
        DealerInfoMarkerBinding dealerInfoMarkerBinding = (DealerInfoMarkerBinding) lazy.getValue();
        bitmapBuilder.setContentView(dealerInfoMarkerBinding.getRoot());
        bitmapBuilder.setBackground(null);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapBuilder.makeIcon()));
        super.onBeforeClusterItemRendered(dealerClusterItem, markerOptions);
    }

    /**
     * Once the marker exists, opens its info window if it belongs to the selected dealer, using
     * the same id match as above. With no selection it does nothing.
     */
    @Override
    public final void onClusterItemRendered(DealerClusterItem clusterItem, Marker mapMarker) {
        DealerClusterItem dealerClusterItem = (DealerClusterItem) clusterItem;
        Intrinsics.checkNotNullParameter(dealerClusterItem, "clusterItem");
        DealerClusterItem selected = this.selectedItem;
        if (selected != null) {
            DealerCenterModel selectedDealer = selected.dealer;
            if (Intrinsics.areEqual(selectedDealer != null ? selectedDealer.getId() : null, dealerClusterItem.dealer.getId())) {
                mapMarker.showInfoWindow();
            }
        }
    }
}
