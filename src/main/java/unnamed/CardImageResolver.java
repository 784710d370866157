/*
 * Maps a numeric card type to a drawable resource id, and builds coroutine contexts that pair a
 * dispatcher with an element referring to this object. Image lookup searches the app's package for
 * a per-type drawable by name and falls back to R.drawable.physical_card_image. Both paths read
 * the context through getContext, so _context must be set first.
 */
package unnamed;

import android.content.Context;

import com.evsaro.coreapp.R;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class CardImageResolver {
    /**
     * Set by the one-argument constructor or by direct assignment; after the no-arg constructor it
     * stays null until assigned.
     */
    public Context _context;

    public CardImageResolver() {}

    public CardImageResolver(Context context) {
        _context = context;
    }

    // Falls back to the generic card image when the app has no drawable for the card type
    public int getCardImageResId(int cardType) {
        int resId;
        if (cardType == 5) {
            int identifier;
            // getIdentifier returns 0 when no drawable with this name exists in the context's
            // package, and that 0 triggers the fallback below.
            identifier = this.getContext().getResources().getIdentifier("physical_student_card_image", "drawable", this.getContext().getPackageName());
            if (identifier != 0) {
                return identifier;
            }
            resId = R.drawable.physical_card_image;
        }
        else {
            if (cardType == 6) {
                // cardType is reused to hold the looked-up id; for example, type 6 with no such
                // drawable gets 0 back and returns the generic image.
                cardType = this.getContext().getResources().getIdentifier("physical_teacher_card_image", "drawable", this.getContext().getPackageName());
                if (cardType != 0) {
                    return cardType;
                }
                return R.drawable.physical_card_image;
            }
            if (cardType == 60) {
                cardType = this.getContext().getResources().getIdentifier("physical_old_discount_card_image", "drawable", this.getContext().getPackageName());
                if (cardType != 0) {
                    return cardType;
                }
                return R.drawable.physical_card_image;
            }
            if (cardType == 65) {
                cardType = this.getContext().getResources().getIdentifier("physical_old_free_card_image", "drawable", this.getContext().getPackageName());
                if (cardType != 0) {
                    return cardType;
                }
                return R.drawable.physical_card_image;
            }
            // Type 1 has no per-type lookup and always uses the generic image.
            if (cardType == 1) {
                resId = R.drawable.physical_card_image;
                return resId;
            }
            if (cardType == 2) {
                cardType = this.getContext().getResources().getIdentifier("physical_discount_card_image", "drawable", this.getContext().getPackageName());
                if (cardType != 0) {
                    return cardType;
                }
                return R.drawable.physical_card_image;
            }
            if (cardType == 4) {
                cardType = this.getContext().getResources().getIdentifier("physical_free_card_image", "drawable", this.getContext().getPackageName());
                if (cardType != 0) {
                    return cardType;
                }
                return R.drawable.physical_card_image;
            }
            if (cardType == 7) {
                cardType = this.getContext().getResources().getIdentifier("physical_collage_student_card_image", "drawable", this.getContext().getPackageName());
                if (cardType != 0) {
                    return cardType;
                }
                return R.drawable.physical_card_image;
            }
            // Any type not listed above, including 0 and negative values, gets the generic image
            // without a lookup.
            resId = R.drawable.physical_card_image;
        }
        return resId;
    }

    public Context getContext() {
        final Context context = this._context;
        if (context != null) {
            return context;
        }
        // Reading an unset _context throws UninitializedPropertyAccessException instead of
        // returning null.
        Intrinsics.throwUninitializedPropertyAccessException("_context");
        throw null;
    }

    public CoroutineContext getDefaultCoroutineContext() {
        // Each call builds a fresh context: the Default dispatcher plus a DefaultContextElement
        // tied to this resolver.
        return Dispatchers.getDefault().plus(new DefaultContextElement(this));
    }

    public CoroutineContext getIoCoroutineContext() {
        return Dispatchers.getIO().plus(new IoContextElement(this, this._context));
    }

    public CoroutineContext getMainCoroutineContext() {
        return Dispatchers.getIO().plus(new MainContextElement(this));
    }

    public CoroutineContext getMainImmediateCoroutineContext() {
        // Uses Dispatchers.getMain, so work in this context runs on the main thread.
        return Dispatchers.getMain().plus(new MainImmediateContextElement(this));
    }
}
