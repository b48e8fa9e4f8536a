// Stand-in for the User Messaging Platform (not served here). No consent service is reached: an
// update always succeeds at once, and ads may not be requested unless a test's own call to
// setCanRequestAds allows it.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    private boolean canRequestAds;

    public boolean canRequestAds() {
        return canRequestAds;
    }

    /** For tests only: the answer that a consent service would give. */
    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // This runs before the call returns, while the real update answers asynchronously.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
