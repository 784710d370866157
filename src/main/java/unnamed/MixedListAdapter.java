/*
 * Backs a RecyclerView list in one of two modes fixed by the constructor. Mode 0 shows past
 * feedback forms, with a FeedbackStatus choosing which status description appears. Mode 1 shows
 * virtual card items, each with a click listener on its card. onCreateViewHolder inflates the
 * layout for the mode and throws if any expected child view is missing, and onBindViewHolder fills
 * those views from the item at the given position. Both methods switch on the viewType field
 * rather than on RecyclerView's view-type argument, so every row in one adapter uses the same
 * layout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class MixedListAdapter extends RecyclerAdapterBase {

    /**
     * Raw list that holds either PastFeedbackForm or VirtualCardItem objects; the casts in
     * onBindViewHolder rely on viewType matching what the constructor stored.
     */
    public final List items;
    /**
     * Holds a FeedbackStatus in mode 0 and a CallbackAdapter in mode 1; only the feedback branch
     * reads it back, casting it to FeedbackStatus.
     */
    public final Object source;
    /**
     * Mode switch: 0 for feedback forms, 1 for virtual cards. The switches treat any value other
     * than 0 as the card mode.
     */
    public final int viewType;

    /**
     * Mode 0. The list is stored by reference, not copied.
     */
    public MixedListAdapter(List<PastFeedbackForm> reportList, FeedbackStatus status) {
        this.viewType = 0;
        // Throws before items is assigned if reportList is null; status is not checked.
        Intrinsics.checkNotNullParameter(reportList, "reportList");
        this.items = reportList;
        this.source = status;
    }

    /**
     * Mode 1. Only the list is null-checked, under the name virtualCardParameterList; the callback
     * is not.
     */
    public MixedListAdapter(List<VirtualCardItem> parameters, CallbackAdapter callback) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(parameters, "virtualCardParameterList");
        this.items = parameters;
        this.source = callback;
    }

    @Override
    public final int getItemCount() {
        List list;
        // Both modes count the same items list, so this switch has a single outcome.
        switch (this.viewType) {
            case 0:
            default:
                list = this.items;
                break;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Holder and item are cast by mode, so a holder built for the other layout would fail with
        // ClassCastException; position indexes items directly.
        switch (this.viewType) {
            case 0:
                PastFeedbackViewHolder pfVH = (PastFeedbackViewHolder) holder;
                PastFeedbackForm item = (PastFeedbackForm) items.get(position);

                ItemPastFeedbackFormBinding binding = pfVH.binding;
                Context context = binding.getRoot().getContext();
                // Used as the status text whenever the selected status description is null.
                String defaultStatusText = ContextCompat.getString(context, R.string.feedback_status_in_progress);
                Intrinsics.checkNotNullExpressionValue(defaultStatusText, "getString(...)");

                String createDate = item.getCreateDate();
                // A null date becomes an empty string before formatting. toString() on a String
                // returns the same value, so that second test never makes it null.
                if (createDate == null || (createDate = createDate.toString()) == null) createDate = "";
                // Day, month, year and 24-hour time; the operator edit date further down uses the
                // same pattern.
                String formattedDate = DateFormatter.format(createDate, "dd/MM/yyyy HH:mm");
                binding.formDateText.setText(formattedDate);

                ((MaterialTextView) binding.trackingNoText).setText(String.valueOf(item.getRecId()));

                TextView userInputText = (MaterialTextView) binding.formUserInputText;
                String userInput = item.getUserInput();
                // A null user input sets empty text, so a recycled row does not keep the previous
                // row's text.
                userInputText.setText(userInput != null ? userInput : "");

                String operatorComment = item.getOperatorComment();
                // The operator block (divider, title, message and edit date) is shown only for a
                // non-empty comment. Both branches set the visibility of every view because
                // RecyclerView reuses holders, so a row without a comment must hide what an
                // earlier row showed.
                boolean commentIsNullOrEmpty = operatorComment == null || operatorComment.length() == 0;
                View operatorMessageDateText = binding.operatorMessageDateText;
                View operatorMessage = binding.operatorMessage;
                View operatorTitle = binding.operatorTitle;
                View divider = binding.divider;
                if (!commentIsNullOrEmpty) {
                    MaterialDivider materialDivider = (MaterialDivider) divider;
                    Intrinsics.checkNotNullExpressionValue(materialDivider, "divider");
                    ViewUtils2.show(materialDivider);
                    MaterialTextView titleView = (MaterialTextView) operatorTitle;
                    Intrinsics.checkNotNullExpressionValue(titleView, "operatorTitle");
                    ViewUtils2.show(titleView);
                    MaterialTextView messageView = (MaterialTextView) operatorMessage;
                    messageView.setText(item.getOperatorComment());
                    ViewUtils2.show(messageView);

                    String editDate = item.getEditDate();
                    boolean noEditDate = editDate == null || editDate.length() == 0;
                    // The edit-date line also needs a non-empty edit date. A row with a comment
                    // but no date hides only this line and keeps the message visible.
                    if (!noEditDate) {
                        MaterialTextView dateText = (MaterialTextView) operatorMessageDateText;
                        Intrinsics.checkNotNullExpressionValue(dateText, "operatorMessageDateText");
                        ViewUtils2.show(dateText);
                        String editDateValue = item.getEditDate();
                        Intrinsics.checkNotNull(editDateValue);
                        dateText.setText(DateFormatter.format(editDateValue, "dd/MM/yyyy HH:mm"));
                    } else {
                        MaterialTextView dateText = (MaterialTextView) operatorMessageDateText;
                        Intrinsics.checkNotNullExpressionValue(dateText, "operatorMessageDateText");
                        ViewUtils2.hide(dateText);
                    }
                } else {
                    MaterialDivider materialDivider = (MaterialDivider) divider;
                    Intrinsics.checkNotNullExpressionValue(materialDivider, "divider");
                    ViewUtils2.hide(materialDivider);
                    MaterialTextView titleView = (MaterialTextView) operatorTitle;
                    Intrinsics.checkNotNullExpressionValue(titleView, "operatorTitle");
                    ViewUtils2.hide(titleView);
                    MaterialTextView messageView = (MaterialTextView) operatorMessage;
                    Intrinsics.checkNotNullExpressionValue(messageView, "operatorMessage");
                    ViewUtils2.hide(messageView);
                    MaterialTextView dateText = (MaterialTextView) operatorMessageDateText;
                    Intrinsics.checkNotNullExpressionValue(dateText, "operatorMessageDateText");
                    ViewUtils2.hide(dateText);
                }

                View statusDescriptionView = binding.statusDescription;
                // The ordinal of source selects the description getter: 0 uses the Tr getter, 2
                // the Fr getter, and every other ordinal, 1 included, the En getter. A null result
                // falls back to the in-progress string.
                switch (((FeedbackStatus) source).ordinal()) {
                    case 0: {
                        MaterialTextView statusDescriptionTextView = (MaterialTextView) statusDescriptionView;
                        String trText = item.getCommentStatusDescriptionTr();
                        String statusText = trText != null ? trText.toString() : null;
                        if (statusText == null) {
                            statusText = defaultStatusText;
                        }
                        statusDescriptionTextView.setText(statusText);
                        break;
                    }
                    case 2: {
                        MaterialTextView statusDescriptionTextView = (MaterialTextView) statusDescriptionView;
                        String frText = item.getCommentStatusDescriptionFr();
                        String statusText = frText != null ? frText.toString() : null;
                        if (statusText == null) {
                            statusText = defaultStatusText;
                        }
                        statusDescriptionTextView.setText(statusText);
                        break;
                    }
                    default:
                        MaterialTextView statusDescriptionTextView = (MaterialTextView) statusDescriptionView;
                        String enText = item.getCommentStatusDescriptionEn();
                        String statusText = enText != null ? enText.toString() : null;
                        if (statusText == null) {
                            statusText = defaultStatusText;
                        }
                        statusDescriptionTextView.setText(statusText);
                        break;
                }
                // The status code picks the tint: 2 gives COMPLETE's color, 3 gives TRANSFERRED's,
                // and null or any other value gives IN_PROGRESS's. Example: status 3 fails the
                // outer test for 2, fails the inner test for not-3, and takes TRANSFERRED.
                Integer status = item.getCommentStatus();

                ColorStateList colorStateList;

                // Set status tint
                if (status == null || status.intValue() != 2) {
                    ReportStatus cardStatus = ReportStatus.TRANSFERRED;
                    if (status == null || status.intValue() != 3) {
                        colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, ReportStatus.IN_PROGRESS.getColorRes()));
                    } else {
                        colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, cardStatus.getColorRes()));
                    }
                } else {
                    colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, ReportStatus.COMPLETE.getColorRes()));
                }
                Intrinsics.checkNotNull(colorStateList);
                ((ConstraintLayout) binding.statusContainer).setBackgroundTintList(colorStateList);

                // Needed because case 0 has no break; without this return the card binding below
                // would also run on this holder.
                return;

            default:
                // Card mode: title and info come from the item, and the button text is always the
                // create string.
                VirtualCardViewHolder vcVH = (VirtualCardViewHolder) holder;
                VirtualCardItem cardItem = (VirtualCardItem) items.get(position);
                ItemSellVirtualCardBinding cardBinding = vcVH.binding;

                TextView titleText = cardBinding.title;
                titleText.setText(cardItem.getTitle());

                TextView buttonText = cardBinding.sumInfo;
                String defaultButtonText = cardBinding.getRoot().getContext().getString(R.string.create);
                buttonText.setText(defaultButtonText);

                String infoValue = cardItem.getInfo();
                TextView infoText = cardBinding.infoText;
                infoText.setText(infoValue);
                // The info text is made visible on every bind; nothing in this adapter hides it.
                ViewUtils2.show(infoText);

                // The listener receives this adapter and the bound item, so each row's card reacts
                // with its own item; the leading 7 is passed through as given.
                DispatchClickListener2 clickListener = new DispatchClickListener2(7, this, cardItem);
                cardBinding.cardViewContainer.setOnClickListener(clickListener);
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        LayoutInflater inflater;
        View itemView;
        // RecyclerView's viewType argument is ignored; the adapter's own mode field decides the
        // layout.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                inflater = LayoutInflater.from(parent.getContext());
                // Inflates with the parent's context and attachToRoot false, because RecyclerView
                // attaches rows itself.
                itemView = inflater.inflate(R.layout.item_past_feedback_form, parent, false);
                // id always holds the id looked up last, so when a lookup returns null the
                // exception below names that view. Views are checked in a fixed order and the
                // first missing one is reported; for example, a layout without form_date_text
                // throws with that resource name in the message.
                int id = R.id.divider;
                MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(itemView, id);
                if (divider != null) {
                    id = R.id.form_date_text;
                    MaterialTextView formDateText = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                    if (formDateText != null) {
                        id = R.id.form_user_input_text;
                        MaterialTextView formUserInputText = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                        if (formUserInputText != null) {
                            id = R.id.operator_message;
                            MaterialTextView operatorCommentText = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                            if (operatorCommentText != null) {
                                id = R.id.operator_message_date_text;
                                MaterialTextView operatorCommentEditDateText = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                                if (operatorCommentEditDateText != null) {
                                    id = R.id.operator_title;
                                    MaterialTextView operatorTitle = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                                    if (operatorTitle != null) {
                                        id = R.id.past_form_container;
                                        ConstraintLayout pastFormContainer = (ConstraintLayout) ViewBindings.findChildViewById(itemView, id);
                                        if (pastFormContainer != null) {
                                            id = R.id.status_container;
                                            ConstraintLayout statusContainer = (ConstraintLayout) ViewBindings.findChildViewById(itemView, id);
                                            if (statusContainer != null) {
                                                id = R.id.status_description;
                                                MaterialTextView statusDescription = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                                                if (statusDescription != null) {
                                                    id = R.id.tracking_no_text;
                                                    MaterialTextView trackingNoText = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                                                    if (trackingNoText != null) {
                                                        // Reached only when all ten children exist; the
                                                        // binding is then created from the inflated root.
                                                        ItemPastFeedbackFormBinding binding = ItemPastFeedbackFormBinding.bind(itemView);
                                                        return new PastFeedbackViewHolder(binding);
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
                // Reached only when a lookup returned null. getResourceName turns the stored id
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));

            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                inflater = LayoutInflater.from(parent.getContext());
                itemView = inflater.inflate(R.layout.item_sell_virtual_card, parent, false);
                // Some children (card_body, card_icon, the four body guidelines,
                // signature_virtual_card and start_holder) are looked up only to confirm they
                // exist, and the results are dropped. The kept references are not used further
                // here either.
                int id2 = R.id.card_body;
                if (((ConstraintLayout) ViewBindings.findChildViewById(itemView, id2)) != null) {
                    id2 = R.id.card_icon;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(itemView, id2)) != null) {
                        id2 = R.id.card_view_container;
                        MaterialCardView cardViewContainer = (MaterialCardView) ViewBindings.findChildViewById(itemView, id2);
                        if (cardViewContainer != null) {
                            id2 = R.id.detail_button;
                            AppCompatImageView detailButton = (AppCompatImageView) ViewBindings.findChildViewById(itemView, id2);
                            if (detailButton != null) {
                                id2 = R.id.guideline_body_bottom;
                                if (((Guideline) ViewBindings.findChildViewById(itemView, id2)) != null) {
                                    id2 = R.id.guideline_body_end;
                                    if (((Guideline) ViewBindings.findChildViewById(itemView, id2)) != null) {
                                        id2 = R.id.guideline_body_half_horizontal;
                                        Guideline guidelineBodyHalfHorizontal = (Guideline) ViewBindings.findChildViewById(itemView, id2);
                                        if (guidelineBodyHalfHorizontal != null) {
                                            id2 = R.id.guideline_body_start;
                                            if (((Guideline) ViewBindings.findChildViewById(itemView, id2)) != null) {
                                                id2 = R.id.guideline_body_top;
                                                if (((Guideline) ViewBindings.findChildViewById(itemView, id2)) != null) {
                                                    id2 = R.id.info_text;
                                                    MaterialTextView infoText = (MaterialTextView) ViewBindings.findChildViewById(itemView, id2);
                                                    if (infoText != null) {
                                                        id2 = R.id.signature_virtual_card;
                                                        // Checked as a plain View without a cast, so any
                                                        // view type under this id passes.
                                                        if (ViewBindings.findChildViewById(itemView, id2) != null) {
                                                            id2 = R.id.start_holder;
                                                            if (ViewBindings.findChildViewById(itemView, id2) != null) {
                                                                id2 = R.id.sum_info;
                                                                MaterialTextView sumInfo = (MaterialTextView) ViewBindings.findChildViewById(itemView, id2);
                                                                if (sumInfo != null) {
                                                                    id2 = R.id.title;
                                                                    MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(itemView, id2);
                                                                    if (title != null) {
                                                                        // Reached only after every lookup in the chain has
                                                                        // succeeded.
                                                                        ItemSellVirtualCardBinding binding2 = ItemSellVirtualCardBinding.bind(itemView);
                                                                        return new VirtualCardViewHolder(binding2);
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
                // As in the feedback branch, id2 names the first missing view in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id2)));
        }
    }
}
