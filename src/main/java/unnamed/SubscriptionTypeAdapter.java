/*
 * Lists the subscription options of a card query result in a RecyclerView, one row per
 * SubscribeDetail. onCreateViewHolder inflates and checks a row. onBindViewHolder styles the row
 * by its selected flag and fills in the title, prices and dates. getItemCount follows the result's
 * detail list. Each row's click goes to a ClickActionListener2 that holds this adapter, the detail
 * and its bound position.
 */
package unnamed;

import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult;
import com.evsaro.baseapp.data.models.subscription.SubscribeDetail;
import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class SubscriptionTypeAdapter extends RecyclerAdapterBase {

    public final CallbackDispatcher listener;

    public SubscribeDetail selectedDetail;

    /**
     * The only source of rows. Its detail list and card description are read again on every bind
     * rather than copied.
     */
    public final CheckCardSubsResult result;

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_subscription_type, parent, false);
        // As in the lookups below, id keeps the last ID tried, so the exception names the first of
        // the nine required children that is missing.
        int id = R.id.subscription_commission_price;
        MaterialTextView commissionPrice =
                (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (commissionPrice != null) {
            id = R.id.text_date_end;
            MaterialTextView dateEnd =
                    (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (dateEnd != null) {
                id = R.id.text_date_end_value;
                MaterialTextView dateEndValue =
                        (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (dateEndValue != null) {
                    id = R.id.text_date_start;
                    MaterialTextView dateStart =
                            (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (dateStart != null) {
                        id = R.id.text_date_start_value;
                        MaterialTextView dateStartValue =
                                (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (dateStartValue != null) {
                            id = R.id.text_price;
                            MaterialTextView price =
                                    (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (price != null) {
                                id = R.id.text_price_value;
                                MaterialTextView priceValue =
                                        (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (priceValue != null) {
                                    id = R.id.text_sub_type;
                                    MaterialTextView subType =
                                            (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (subType != null) {
                                        id = R.id.text_subscription_commission_price;
                                        MaterialTextView subscriptionCommissionPrice =
                                                (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (subscriptionCommissionPrice != null) {
                                            ItemSubscriptionTypeBinding binding =
                                                    ItemSubscriptionTypeBinding.bind(view);
                                            return new SubscriptionTypeViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if text_price_value is the first lookup to fail, the message carries its
        // resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The list is read here without a null check. When it is null, getItemCount reports 0, so
        // RecyclerView makes no bind calls.
        SubscribeDetail postId = result.getSubscribeDetails()
                .get(position);
        SubscriptionTypeViewHolder binding = (SubscriptionTypeViewHolder) holder;
        // Both branches set the background and the scale, because a recycled row may still carry
        // the other state. Selected rows get sub_item_bg_selected and grow by 5% on each axis;
        // other rows return to sub_item_bg at scale 1.0.
        if (postId.isSelected()) {
            View root = binding.binding.getRoot();
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            root.setBackground(ContextCompat.getDrawable(context, R.drawable.sub_item_bg_selected));
            View root2 = binding.binding.getRoot();
            root2.setScaleX(1.05f);
            root2.setScaleY(1.05f);
        } else {
            View root3 = binding.binding.getRoot();
            Context context2 = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            root3.setBackground(ContextCompat.getDrawable(context2, R.drawable.sub_item_bg));
            View root4 = binding.binding.getRoot();
            root4.setScaleX(1.0f);
            root4.setScaleY(1.0f);
        }
        Context context3 = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        // The title is joined with spaces: the duration, then the card description, then the
        // subs_select_type string, then the count in parentheses.
        String subType = SubscribeFormatter.formatSubscribeDuration(postId, context3);

        // Only an explicit TRUE counts as unlimited. Null or FALSE shows the pass count followed
        // by the get_on string; for example, a count of 10 gives "10 " plus that string.
        String timeCount = Intrinsics.areEqual(postId.isUnlimited(), Boolean.TRUE)
                ? holder.itemView.getContext().getString(R.string.unlimited)
                : postId.getSubcribePassCount() + " " + holder.itemView.getContext().getString(R.string.get_on);
        Intrinsics.checkNotNull(timeCount);
        MaterialTextView materialTextView = binding.binding.textSubType;
        StringBuilder sb = new StringBuilder();
        sb.append(subType).append(" ");
        String str3 = result.getCardDescription();
        // A null description adds nothing, but its trailing space is still appended, so the title
        // then has two spaces in a row.
        sb.append(str3 == null ? "" : str3).append(" ");
        sb.append(holder.itemView.getContext().getString(R.string.subs_select_type)).append(" (");
        sb.append(timeCount).append(")");
        materialTextView.setText(sb.toString());
        MaterialTextView materialTextView2 = binding.binding.textPriceValue;
        Double subscribeFee = postId.getSubscribeFee();
        // A missing fee shows as empty text rather than a formatted zero.
        String string = subscribeFee == null
                ? new String()
                : AppUtils.formatCurrency(subscribeFee.doubleValue());
        materialTextView2.setText(string);
        MaterialTextView materialTextView3 = binding.binding.subscriptionCommissionPrice;
        Double subscribeCommission = postId.getSubscribeCommission();
        // Commission follows the same rule as the fee: null leaves the text empty, otherwise
        // AppUtils.formatCurrency formats the amount.
        String string2 = subscribeCommission == null
                ? new String()
                : AppUtils.formatCurrency(subscribeCommission.doubleValue());
        materialTextView3.setText(string2);
        // A null start or end date is passed to CardQueryActivity.formatDate as an empty string,
        // so that method always receives a non-null value.
        binding.binding.textDateStartValue.setText(CardQueryActivity.formatDate(
                postId.getStartSubscribeDate() == null ? "" : postId.getStartSubscribeDate()));
        binding.binding.textDateEndValue.setText(CardQueryActivity.formatDate(
                postId.getEndSubscribeDate() == null ? "" : postId.getEndSubscribeDate()));
        View root5 = binding.binding.getRoot();
        // The listener is replaced on every bind, so a recycled row reports its current detail and
        // position. The position is captured at bind time and does not change if rows move without
        // a rebind.
        root5.setOnClickListener(new ClickActionListener2(this, postId, position, 4));
    }

    @Override
    public int getItemCount() {
        List<SubscribeDetail> subscribeDetails =
                result.getSubscribeDetails();
        return (subscribeDetails == null ? 0 : subscribeDetails.size());
    }

    /**
     * Neither argument is null-checked. result must still be non-null, because getItemCount calls
     * it directly.
     */
    public SubscriptionTypeAdapter(CheckCardSubsResult result, CallbackDispatcher listener) {
        this.result = result;
        this.listener = listener;
    }
}
