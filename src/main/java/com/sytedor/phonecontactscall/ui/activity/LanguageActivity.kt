/*
 * Shows a list of languages and finishes the language step of the app's setup. onCreate inflates
 * and checks the layout, builds the binding, reads the saved language code and isFromOpen, fills
 * the list, then initializes Mobile Ads and starts consent gathering. Native ads are loaded by
 * loadNativeAd and drawn by the companion's showNativeAd, which reaches this screen's views
 * through static fields set in onCreate and cleared in onDestroy. saveLanguageAndNavigate stores
 * the done flag, falls back to "en" when no code is saved, and either opens the next screen or
 * simply finishes.
 */
package com.sytedor.phonecontactscall.ui.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.sytedor.phonecontactscall.ActivityBackPressHandler
import com.sytedor.phonecontactscall.ActivityBlockBinding
import com.sytedor.phonecontactscall.BackPressHelper
import com.sytedor.phonecontactscall.BaseActivity
import com.sytedor.phonecontactscall.ClickListener
import com.sytedor.phonecontactscall.CodedOutput
import com.sytedor.phonecontactscall.ConsentUpdateFailureListener
import com.sytedor.phonecontactscall.ContactNumberAdapter
import com.sytedor.phonecontactscall.DialerApplication
import com.sytedor.phonecontactscall.EdgeToEdgeHelper
import com.sytedor.phonecontactscall.FlagIcon
import com.sytedor.phonecontactscall.IndexedCallback
import androidx.core.view.ViewCompat
import com.sytedor.phonecontactscall.ListItemBinder
import com.sytedor.phonecontactscall.NativeAdInitListener
import com.sytedor.phonecontactscall.NativeAdListener2
import com.sytedor.phonecontactscall.NumberListCallback
import com.sytedor.phonecontactscall.ObjectPair
import com.sytedor.phonecontactscall.R
import com.sytedor.phonecontactscall.StringUtils2
import com.sytedor.phonecontactscall.ActivityUtils
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants
import com.sytedor.phonecontactscall.adsData.GoogleMobileAdsConsentManager

class LanguageActivity : BaseActivity() {

    /**
     * Assigned once in onCreate; later code reads it with !!, so any use before onCreate throws.
     */
    private var binding: ActivityBlockBinding?=null
    @JvmField var languageAdapter: ContactNumberAdapter? = null
    var consentManager: GoogleMobileAdsConsentManager? = null

    /**
     * Taken from the launching intent, defaulting to false; when true, the back button is hidden
     * and saveLanguageAndNavigate opens the next screen instead of only finishing.
     */
    @JvmField var isFromOpen = false
    /**
     * Replaced in onCreate by the value stored under dialerLanguageCode, so "en" remains only when
     * nothing has been saved.
     */
    @JvmField var languageCode: String = "en"
    /**
     * Each element is ObjectPair(ObjectPair(display name, language code), FlagIcon), typed as Any
     * for the adapter.
     */
    val languageList: ArrayList<Any> = ArrayList()

    /**
     * Wrapping the base context here means the locale from ActivityUtils.updateLocale is already
     * in place when onCreate inflates layouts and loads strings.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ActivityUtils.updateLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enableEdgeToEdge(this)

        // Required child views are looked up in layout order; the first missing one is reported
        val rootView = layoutInflater.inflate(R.layout.activity_language, null, false)
        // getResourceName gives the full "package:id/name" form, so a layout without backBtn fails
        // with a message ending in id/backBtn.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // ads_layout, langText and ll_adstext are only checked for presence; they are not passed
        // to the binding, and the ad views are fetched again by findViewById later in onCreate.
        if (ViewBindings.findChildViewById(rootView, R.id.ads_layout) as RelativeLayout? == null)
            throw missingView(R.id.ads_layout)
        val backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn) as ImageView?
            ?: throw missingView(R.id.backBtn)
        val doneBtn = ViewBindings.findChildViewById(rootView, R.id.doneBtn) as LinearLayout?
            ?: throw missingView(R.id.doneBtn)
        val frameLayoutView = ViewBindings.findChildViewById(rootView, R.id.framelayout) as FrameLayout?
            ?: throw missingView(R.id.framelayout)
        if (ViewBindings.findChildViewById(rootView, R.id.langText) as TextView? == null)
            throw missingView(R.id.langText)
        if (ViewBindings.findChildViewById(rootView, R.id.ll_adstext) as LinearLayout? == null)
            throw missingView(R.id.ll_adstext)
        // The same root LinearLayout is passed twice to the binding, and the second slot is what
        // mainLayout returns for the insets listener.
        val rootLayout = rootView as LinearLayout
        val recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView) as RecyclerView?
            ?: throw missingView(R.id.recyclerView)

        binding = ActivityBlockBinding(rootLayout, backBtn, doneBtn, frameLayoutView, rootLayout, recyclerView)
        // This must run before the findViewById calls further down, which search the activity's
        // content view.
        setContentView(rootLayout)
        Log.e("consent-check", "language act onCreate Called")
        binding?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it.mainLayout as LinearLayout, IndexedCallback(11))
        }

        isFromOpen = intent.getBooleanExtra("isFromOpen", false)

        val prefs: SharedPreferences = getSharedPreferences("DialerPref", MODE_PRIVATE)

        languageCode = prefs.getString("dialerLanguageCode", "en").toString()

        (binding!!.backBtn as ImageView).apply {

            // The back button is hidden when isFromOpen is set and shown otherwise, and it gets a
            // click handler in both cases.
            if (isFromOpen) {
                ActivityUtils.hideView(this)
            } else {
                ActivityUtils.showView(this)
            }
            setOnClickListener(
                ClickListener(this@LanguageActivity,
                    0
                )
            )

        }
        (binding!!.doneBtn as LinearLayout).setOnClickListener(
            ClickListener(this,
            1
        ))

        // Rows appear in the order they are added here, so English is the first row.
        languageList.add(ObjectPair(ObjectPair("English", "en"), FlagIcon(R.drawable.l_english)))
        languageList.add(ObjectPair(ObjectPair("Français", "fr"), FlagIcon(R.drawable.l_france)))
        languageList.add(ObjectPair(ObjectPair("বাংলা", "bn"), FlagIcon(R.drawable.l_bangladesh)))
        languageList.add(ObjectPair(ObjectPair("Português", "pt"), FlagIcon(R.drawable.l_portugal)))
        languageList.add(ObjectPair(ObjectPair("اردو", "ur"), FlagIcon(R.drawable.l_pakistan)))
        languageList.add(ObjectPair(ObjectPair("日本語", "ja"), FlagIcon(R.drawable.l_japan)))
        languageList.add(ObjectPair(ObjectPair("Русский", "ru"), FlagIcon(R.drawable.l_russian)))
        languageList.add(ObjectPair(ObjectPair("普通话", "zh"), FlagIcon(R.drawable.l_china)))
        languageList.add(ObjectPair(ObjectPair("Española", "es"), FlagIcon(R.drawable.l_spain)))
        languageList.add(ObjectPair(ObjectPair("Deutsch", "de"), FlagIcon(R.drawable.l_germany)))
        languageList.add(ObjectPair(ObjectPair("عربي", "ar"), FlagIcon(R.drawable.l_uae)))
        languageList.add(ObjectPair(ObjectPair("हिंदी", "hi"), FlagIcon(R.drawable.l_hindi)))

        // The adapter gets the shared list along with two helper objects built with this activity.
        languageAdapter = ContactNumberAdapter(
            languageList, CodedOutput(
                this,
                21
            ), ListItemBinder(this, 4)
        )
        (binding!!.recyclerView as RecyclerView).apply {
            adapter = languageAdapter
            layoutManager = LinearLayoutManager(this@LanguageActivity)
        }
        Log.e("PhoneDialer----", "LanguageActOnCrt")
        // The LanguageActOnCrt event is logged only when DialerApplication holds a
        // FirebaseAnalytics instance.
        val analytics: FirebaseAnalytics? = DialerApplication.firebaseAnalytics
        if (analytics != null) {
            StringUtils2.logEvent(analytics, "LanguageActOnCrt")
        }
        // Back presses go to ActivityBackPressHandler through the dispatcher instead of the
        // default finish.
        BackPressHelper.addCallback(onBackPressedDispatcher,
            ActivityBackPressHandler(
                this,
                6
            )
        )

        // Stored in companion fields so the static showNativeAd can reach them; a later instance
        // overwrites them.
        frameLayout = findViewById(R.id.framelayout)
        adsTextLayout = findViewById(R.id.ll_adstext)
        adsLayout = findViewById(R.id.ads_layout)

        MobileAds.initialize(this,NativeAdInitListener(this,))

        // An existing manager is kept; otherwise the shared instance from getInstance is used.
        if (consentManager == null) consentManager = GoogleMobileAdsConsentManager.getInstance(this)

        consentManager!!.gatherConsent(this, IndexedCallback(12))


    }

    override fun onDestroy() {
        // The static fields are cleared only while they still point at this instance's views.
        if (frameLayout === findViewById<FrameLayout>(R.id.framelayout)) frameLayout = null
        if (adsTextLayout === findViewById<LinearLayout>(R.id.ll_adstext)) adsTextLayout = null
        if (adsLayout === findViewById<RelativeLayout>(R.id.ads_layout)) adsLayout = null
        super.onDestroy()
    }

    companion object {
        /**
         * Set in onCreate and nulled in onDestroy only while they still match that activity's
         * views.
         */
        @JvmField
        var frameLayout: FrameLayout? = null
        @JvmField
        var adsTextLayout: LinearLayout? = null
        @JvmField
        var adsLayout: RelativeLayout? = null

        /**
         * Needs adsTextLayout set by onCreate and DialerGlobConstants.nativeAd already loaded; it
         * hides the ads text, inflates google_native, registers the asset views, fills them, and
         * puts the ad in frameLayout.
         */
        @JvmStatic
        fun showNativeAd(frameLayout: FrameLayout, activity: LanguageActivity) {
            adsTextLayout!!.visibility = View.GONE
            val adView = activity.layoutInflater.inflate(R.layout.google_native, null) as NativeAdView
            val nativeAd: NativeAd = DialerGlobConstants.nativeAd
            adView.iconView = adView.findViewById(R.id.appinstall_app_icon)
            adView.headlineView = adView.findViewById(R.id.appinstall_headline1)
            adView.bodyView = adView.findViewById(R.id.appinstall_body)
            adView.callToActionView = adView.findViewById(R.id.appinstall_call_to_action)
            (adView.headlineView as TextView).text = nativeAd.headline
            // A missing body becomes INVISIBLE and keeps its space, while a missing icon further
            // down becomes GONE and collapses.
            if (nativeAd.body == null) {
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView?)!!.text = nativeAd.body
            }
            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon!!.drawable)
                adView.iconView!!.visibility = View.VISIBLE
            }
            if (nativeAd.callToAction == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView?)!!.text = nativeAd.callToAction
            }
            // The asset views are assigned and filled before setNativeAd so that the ad view has
            // them when it binds the ad.
            adView.setNativeAd(nativeAd)
            // Clearing the frame first means repeated calls show one ad, not a growing stack.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        }
    }

    /**
     * nativekey must be non-null. A request starts only when ads_load and ads_progress are both
     * false, so for example a second call during a load returns at once.
     */
    fun loadNativeAd(nativekey: String?) {

        if (!DialerGlobConstants.ads_load) {
            if (!DialerGlobConstants.ads_progress) {
                // The progress flag is raised before the request is built, so overlapping calls
                // are blocked until the listeners change it.
                DialerGlobConstants.ads_progress = true
                DialerGlobConstants.ads_click = true

                val builder = AdLoader.Builder(
                    this,
                    nativekey!!
                ).forNativeAd(
                    ConsentUpdateFailureListener(
                        this,
                        13
                    )
                )
                val adLoader = builder.withAdListener(
                    NativeAdListener2(
                        this,
                        4
                    )
                ).build()
                val extras = Bundle()
                // The content rating cap from DialerGlobConstants goes to the AdMob adapter as a
                // network extra on the request.
                extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent)
                adLoader.loadAd(
                    AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                )
            }
        }
    }

    fun saveLanguageAndNavigate() {
        val objectPrefHandler =
            NumberListCallback(this, 1)
        // The done flag is written first, before the code fallback and before any navigation.
        objectPrefHandler.putBoolean("isDialerLangDone", true)

        // A missing or empty saved code becomes "en", so a user who taps done without choosing
        // still ends up with a code saved.
        val dialerLanguageCode = objectPrefHandler.getString("dialerLanguageCode", "")
        if (dialerLanguageCode.isNullOrEmpty())
            objectPrefHandler.putString("dialerLanguageCode", "en")
        if (isFromOpen) {
            val bundlesetDefault = Bundle().apply {
                putBoolean("isFromOpen", isFromOpen)
            }
            // In both branches the target is MainActivity when the app is the default dialer and
            // SetDefaultActivity when it is not, and isFromOpen is forwarded in the bundle.
            if (!ActivityUtils.hasPermissions(this)) {

                if (ActivityUtils.isDefaultDialer(this))

                    ActivityUtils.openActivity(this, MainActivity::class.java, bundlesetDefault)
                else
                    ActivityUtils.openActivity(this, SetDefaultActivity::class.java, bundlesetDefault)

            } else {

                if (ActivityUtils.isDefaultDialer(this))
                    ActivityUtils.openActivity(this, MainActivity::class.java, bundlesetDefault)
                else
                    ActivityUtils.openActivity(this, SetDefaultActivity::class.java, bundlesetDefault)

            }

            // Finishing removes the language screen, so back from the next screen does not return
            // to it.
            finish()
        } else
            finish()
    }
}
