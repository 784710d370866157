/*
 * Shows stored payment cards in a RecyclerView. onCreateViewHolder inflates one row and checks its
 * views; onBindViewHolder fills a row from the card at that position and picks a scheme logo;
 * getItemCount reports the list size. The adapter keeps the list it was given and reads it on
 * every call, so changes to that list show only after RecyclerView rebinds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class StoredCardsAdapter extends RecyclerAdapterBase {

    public final CallbackAdapter2 listener;

    public final List<StoredPaymentCard> cards;

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        StoredCardViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_stored_card, parent, false);
        // Each required child is looked up in turn, and id always holds the last ID tried, so a
        // failed lookup leaves the exception below naming exactly that view.
        int id = R.id.bank_name_text;
        MaterialTextView bankNameText =
                (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (bankNameText != null) {
            id = R.id.card_body;
            ConstraintLayout cardBody =
                    (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cardBody != null) {
                id = R.id.card_icon;
                AppCompatImageView cardIcon =
                        (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (cardIcon != null) {
                    id = R.id.card_number_text;
                    MaterialTextView cardNumberText =
                            (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (cardNumberText != null) {
                        // The row's root must itself be a ConstraintLayout. The binding is made
                        // from it only after all six children are found.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        id = R.id.delete_icon_button;
                        AppCompatImageView deleteIconButton =
                                (AppCompatImageView)
                                        ViewBindings.findChildViewById(view, id);
                        if (deleteIconButton != null) {
                            id = R.id.owner;
                            MaterialTextView ownerText =
                                    (MaterialTextView)
                                            ViewBindings.findChildViewById(view, id);
                            if (ownerText != null) {
                                ItemListStoredCardBinding binding = ItemListStoredCardBinding.bind(constraintLayout);
                                holder = new StoredCardViewHolder(binding);
                                return holder;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if only owner is missing, the
        // message carries the resource name of owner.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        StoredCardViewHolder brand = (StoredCardViewHolder) holder;
        // position comes from RecyclerView and must lie between 0 and getItemCount() minus one,
        // since it indexes the card list directly.
        StoredPaymentCard postId = cards.get(position);

        // Texts come from the masked number, the masked holder name and the institution name. The
        // delete icon's listener is replaced on every bind, so a recycled row acts on its new
        // card.
        ItemListStoredCardBinding binding = brand.binding;
        ((MaterialTextView) binding.cardNumberText).setText(postId.getMaskedCardNo());
        ((MaterialTextView) binding.owner).setText(postId.getMaskedCardHolderName());
        ((MaterialTextView) binding.bankNameText).setText(postId.getInstitutionName());
        ((AppCompatImageView) binding.deleteIconButton).setOnClickListener(
                new ClickActionListener(16, this, postId));
        // the first digit of the card number identifies the card scheme
        char firstChar =
                String.valueOf(postId.getMaskedCardNo())
                        .charAt(0);
        // Example: "5412 **** **** 1234" starts with '5' and maps to MASTERCARD. A null number
        // becomes the text "null" through String.valueOf, and its 'n' maps to UNKNOWN.
        CardBrand brandEnum =
                firstChar == '4'
                        ? CardBrand.VISA
                        : firstChar == '5'
                                ? CardBrand.MASTERCARD
                                : firstChar == '3'
                                        ? CardBrand.AMEX
                                        : firstChar == '9'
                                                ? CardBrand.TROY
                                                : firstChar == '6'
                                                        ? CardBrand.DISCOVER
                                                        : CardBrand.UNKNOWN;
        ((AppCompatImageView) binding.cardIcon).setVisibility(View.VISIBLE);
        // The icon is made visible again before this chain because rows are recycled. UNKNOWN
        // hides it with INVISIBLE (4), which keeps its space in the layout, so the old image stays
        // set but unseen. MASTERCARD uses masterpass_icon.
        if (Intrinsics.areEqual(brandEnum, CardBrand.AMEX)) {
            ((AppCompatImageView) binding.cardIcon).setImageResource(R.drawable.logo_american_express);
        } else if (Intrinsics.areEqual(brandEnum, CardBrand.MASTERCARD)) {
            ((AppCompatImageView) binding.cardIcon).setImageResource(R.drawable.masterpass_icon);
        } else if (Intrinsics.areEqual(brandEnum, CardBrand.UNKNOWN)) {
            ((AppCompatImageView) binding.cardIcon).setVisibility(4);
        } else if (Intrinsics.areEqual(brandEnum, CardBrand.TROY)) {
            ((AppCompatImageView) binding.cardIcon).setImageResource(R.drawable.logo_troy);
        } else if (Intrinsics.areEqual(brandEnum, CardBrand.VISA)) {
            ((AppCompatImageView) binding.cardIcon).setImageResource(R.drawable.visa_logo);
        } else if (Intrinsics.areEqual(brandEnum, CardBrand.DISCOVER)) {
            ((AppCompatImageView) binding.cardIcon).setImageResource(R.drawable.logo_discover);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Only cardsList is null-checked; listener is stored without a check.
     */
    public StoredCardsAdapter(List<StoredPaymentCard> cardsList, CallbackAdapter2 listener) {
        Intrinsics.checkNotNullParameter(cardsList, "cardsList");
        this.cards = cardsList;
        this.listener = listener;
    }
}
