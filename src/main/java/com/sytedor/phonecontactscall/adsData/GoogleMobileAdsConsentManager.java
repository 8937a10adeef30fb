/*
 * Wraps the User Messaging Platform consent flow behind one lazily created instance. gatherConsent
 * first refreshes consent information. On success it loads and shows the consent form only if the
 * platform requires one. The flow ends with one call to the listener, passing the FormError from
 * whichever step finished it. getCanRequestAds and isPrivacyOptionsRequired read the stored
 * consent state, so they reflect the user's choice once gathering has completed.
 */
package com.sytedor.phonecontactscall.adsData;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class GoogleMobileAdsConsentManager {


   /**
    * Obtained from UserMessagingPlatform at construction; every query and update goes through it.
    */
   private final ConsentInformation consentInformation;

   private GoogleMobileAdsConsentManager(Context context) {
      this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
   }

   /**
    * A failed consent-info update ends the flow here without any form being shown.
    */
   private static void onConsentInfoUpdateFailed(OnConsentGatheringCompleteListener listener,
           FormError error) {
      listener.consentGatheringComplete(error);
   }

   /**
    * UMP shows a form only when one is required; when none is needed, its callback fires without
    * showing anything, so the listener is still reached.
    */
   private static void showConsentFormIfRequired(Activity activity,
           OnConsentGatheringCompleteListener listener) {
      UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
              error -> notifyFormDismissed(listener, error));
   }

   public static void notifyFormDismissed(OnConsentGatheringCompleteListener listener,
           FormError error) {
      listener.consentGatheringComplete(error);
   }

   public final void gatherConsent(Activity activity,
           OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
      // Built with no options set, so the update uses the default request parameters.
      ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

      consentInformation.requestConsentInfoUpdate(activity, params,
              () -> showConsentFormIfRequired(activity, onConsentGatheringCompleteListener),
              error -> onConsentInfoUpdateFailed(onConsentGatheringCompleteListener, error));
   }

   public final boolean getCanRequestAds() {
      return this.consentInformation.canRequestAds();
   }

   /**
    * True only when the platform reports the privacy options entry point as REQUIRED.
    */
   public final boolean isPrivacyOptionsRequired() {
      return this.consentInformation.getPrivacyOptionsRequirementStatus()
              == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
   }

   public final void showPrivacyOptionsForm(Activity activity,
           ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
      UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
   }
   /**
    * Consent variable
    */
   private static volatile GoogleMobileAdsConsentManager mGoogleMobileAdsConsentManager = null;
   public interface OnConsentGatheringCompleteListener {
      void consentGatheringComplete(FormError error);
   }

   public static final Companion Companion = new Companion();

   // Kotlin reads the name Companion as the nested class, so Kotlin callers use this static form.
   public static GoogleMobileAdsConsentManager getInstance(Context context) {
      return Companion.getInstance(context);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The unlocked read skips the lock once the instance exists; the second read inside the lock
       * keeps two threads from each constructing one. Only the first caller's Context is used.
       */
      public GoogleMobileAdsConsentManager getInstance(Context context) {
         GoogleMobileAdsConsentManager mGoogleMobileAdsConsent =
                 GoogleMobileAdsConsentManager.mGoogleMobileAdsConsentManager;
         if (mGoogleMobileAdsConsent == null) {
            synchronized (this) {
               mGoogleMobileAdsConsent =
                       GoogleMobileAdsConsentManager.mGoogleMobileAdsConsentManager;
               if (mGoogleMobileAdsConsent == null) {
                  mGoogleMobileAdsConsent =
                          new GoogleMobileAdsConsentManager(context);
                  GoogleMobileAdsConsentManager.mGoogleMobileAdsConsentManager = mGoogleMobileAdsConsent;
               }
            }
         }
         return mGoogleMobileAdsConsent;
      }
   }

}
