package com.v2ray.ang.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers ad consent through the User Messaging Platform and reports the result once.
 */
public final class GoogleMobileAdsConsentManager {
    public final ConsentInformation consentInformation;

    public GoogleMobileAdsConsentManager(Context context) {
        // Built from the given context. gatherConsent needs an Activity to show the form.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** Updates the consent information, shows the consent form when one is required, then reports. */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // Either path ends in one listener call. Success loads the form if required and reports
        // its FormError or null; a failed update reports its FormError.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }
}
