/*
 * Serves three RecyclerView lists from one adapter, with adapterType fixed at construction: 0
 * shows permission items as a title and a description, 1 shows plain text lines and 2 shows
 * developer tool menu items. onCreateViewHolder ignores its view type argument and builds the
 * holder class for adapterType. onBindViewHolder casts to that same class, so the two switches
 * must stay paired case for case.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.ui.info.AppInfoActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerAdapterBase {
    public final int adapterType;
    public final List dataList;

    /**
     * Any value other than 1 is stored as a permission list. However, the other switches treat
     * only 0 that way and send every other value down the developer tools path.
     */
    public MultiTypeAdapter(int i, List permissionList) {
        this.adapterType = i;

        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(permissionList, "lines");
                this.dataList = permissionList;
                return;
            default:
                Intrinsics.checkNotNullParameter(permissionList, "permissionList");
                this.dataList = permissionList;
                return;
        }
    }

    public MultiTypeAdapter(ArrayList menuList) {
        this.adapterType = 2;
        Intrinsics.checkNotNullParameter(menuList, "menuList");
        this.dataList = menuList;
    }

    @Override
    public final int getItemCount() {
        switch (this.adapterType) {
            case 0:
                return this.dataList.size();
            case 1:
                return this.dataList.size();
            default:
                return ((ArrayList) this.dataList).size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {

        switch (this.adapterType) {
            case 0:
                BindingViewHolder2 bindingViewHolder2 = (BindingViewHolder2) baseViewHolder;
                // The title goes to secondView and the description to firstView, so these must
                // line up with the order of the views passed to InflaterHolder in
                // onCreateViewHolder.
                PermissionItem permissionItem = (PermissionItem) this.dataList.get(i);
                InflaterHolder inflaterHolder = bindingViewHolder2.binding;
                ((MaterialTextView) inflaterHolder.secondView).setText(permissionItem.title);
                ((MaterialTextView) inflaterHolder.firstView).setText(permissionItem.description);
                return;
            case 1:
                ((NfcLineViewHolder) baseViewHolder).binding.text.setText((CharSequence) this.dataList.get(i));
                return;
            default:
                DevToolsViewHolder devToolsViewHolder = (DevToolsViewHolder) baseViewHolder;
                Object obj = ((ArrayList) this.dataList).get(i);
                // A null menu entry fails here before any view is touched.
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ((MaterialTextView) devToolsViewHolder.binding.secondView).setText(((DeveloperToolMenuItem) obj).name);
                // "App Info Detail" opens the app info screen; the other tools have no screen, and a
                // recycled row drops the listener of the item it showed before.
                if ("App Info Detail".equals(((DeveloperToolMenuItem) obj).name)) {
                    devToolsViewHolder.itemView.setOnClickListener(view -> view.getContext().startActivity(new Intent(view.getContext(), AppInfoActivity.class)));
                } else {
                    devToolsViewHolder.itemView.setOnClickListener(null);
                }
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        InflaterHolder inflaterHolder;

        switch (this.adapterType) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_dialog_permission, recyclerView, false);
                // i2 tracks the id being looked up so the exception below names the first missing
                // view; e.g. if description_permission is found but title_permission is not, the
                // message names title_permission.
                int i2 = R.id.description_permission;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.description_permission);
                if (materialTextView != null) {
                    i2 = R.id.title_permission;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.title_permission);
                    if (materialTextView2 != null) {
                        inflaterHolder = new InflaterHolder((ConstraintLayout) inflate, materialTextView, materialTextView2, 12);
                        return new BindingViewHolder2(inflaterHolder);
                    }
                }
                // Reached only when one of the lookups returned null, so the layout must keep both
                // ids.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));

            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_nfc_line, recyclerView, false);
                // This lookup only checks that R.id.text exists, so the failure can name it; the
                // holder itself is built from ItemNfcLineBinding.bind.
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.text);
                if (materialTextView3 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.text)));
                }
                ItemNfcLineBinding lineBinding = ItemNfcLineBinding.bind(inflate2);
                return new NfcLineViewHolder(lineBinding);

            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_dev_tools_menu, recyclerView, false);
                // i3 works like i2 above and names arrow or menu_name, whichever lookup failed
                // first.
                int i3 = R.id.arrow;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate3, R.id.arrow);
                if (appCompatImageView != null) {
                    i3 = R.id.menu_name;
                    MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate3, R.id.menu_name);
                    if (materialTextView4 != null) {
                        inflaterHolder = new InflaterHolder((MaterialCardView) inflate3, appCompatImageView, materialTextView4, 11);
                        return new DevToolsViewHolder(inflaterHolder);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i3)));

        }
    }

}
