/*
 * Toggles a payment web view's loading indicator from page-load callbacks: the indicator is shown
 * when a page starts loading and hidden when it finishes.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

import pelriren.masterpass.attributes.PageLoadListener;

public final class LoadingVisibilityListener implements PageLoadListener {
        public final PaymentWebViewFragment owner;

        public LoadingVisibilityListener(PaymentWebViewFragment fragment) {
            this.owner = fragment;
        }

        @Override
        public final void onPageFinishLoad() {
            PaymentWebViewBinding binding = this.owner.binding;
            // Throws when the owner's binding is null; 8 is View.GONE.
            RuntimeHelpers.checkNotNull(binding);
            ((LinearLayoutCompat) binding.loadingView).setVisibility(8);
        }

        @Override
        public final void onPageStartLoad() {
            PaymentWebViewBinding binding = this.owner.binding;
            // Same null check as above; 0 is View.VISIBLE.
            RuntimeHelpers.checkNotNull(binding);
            ((LinearLayoutCompat) binding.loadingView).setVisibility(0);
        }
    }
