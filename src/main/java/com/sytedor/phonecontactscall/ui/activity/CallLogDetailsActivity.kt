/*
 * Shows one call-log record taken from the launching intent and wires the screen's actions and ads
 * around it. onCreate builds the view binding by hand, reads the record into callLog, fills the
 * header through bindCallLogDetails and attaches click, long-click and back-press handlers;
 * onNewIntent repeats the read and bind for a new record. bindCallLogDetails starts an
 * IO-dispatcher job through checkBlockStatus and, for the default dialer, sets isBlocked and the
 * block label. onResume reruns that job and leaves for SetDefaultActivity when permissions are
 * missing. A native ad may load on create; the banner's AdView is destroyed in onDestroy.
 */
package com.sytedor.phonecontactscall.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.sytedor.phonecontactscall.BaseActivity
import com.sytedor.phonecontactscall.CallLogDetailsCallback
import com.sytedor.phonecontactscall.BackPressHelper
import com.sytedor.phonecontactscall.BannerAdListener
import kotlinx.coroutines.launch
import com.sytedor.phonecontactscall.CallLogClickListener
import com.sytedor.phonecontactscall.CallLogDetailsClickListener
import com.sytedor.phonecontactscall.CallLogLoader
import com.sytedor.phonecontactscall.CallLogLongClickListener
import com.sytedor.phonecontactscall.CallLogResultHandler
import com.sytedor.phonecontactscall.ClickHandler2
import com.sytedor.phonecontactscall.ContactItemBinding
import com.sytedor.phonecontactscall.DialerApplication
import com.sytedor.phonecontactscall.EdgeToEdgeHelper
import androidx.core.view.ViewCompat
import com.sytedor.phonecontactscall.InsetsListener
import com.sytedor.phonecontactscall.IntentHelper
import kotlinx.coroutines.Dispatchers
import com.sytedor.phonecontactscall.NativeAdListener
import com.sytedor.phonecontactscall.NativeAdListener2
import com.sytedor.phonecontactscall.PhoneCallUtils
import com.sytedor.phonecontactscall.R
import androidx.activity.result.contract.ActivityResultContracts
import com.sytedor.phonecontactscall.ActivityUtils
import com.sytedor.phonecontactscall.StringUtils2
import kotlinx.coroutines.GlobalScope
import com.sytedor.phonecontactscall.AppUtils
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants
import com.sytedor.phonecontactscall.models.CallLogs
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.CoroutineScope

class CallLogDetailsActivity : BaseActivity() {
    @JvmField
    var binding: ContactItemBinding? = null
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallLogResultHandler(this, 0))
    @JvmField
    val setDefaultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallLogResultHandler(this, 1))
    @JvmField
    val contactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallLogResultHandler(this, 2))
    @JvmField
    var isBlocked: Boolean = false
    @JvmField
    var adView: AdView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var callLog = CallLogs()

    fun checkBlockStatus(binding: ContactItemBinding) {
        // The number is read once here, so the started job uses the record current at call time
        // even if callLog is replaced later.
        val phoneNumber = callLog.phoneNumber
        val listener = CallLogClickListener(binding, this)

        // Runs CallLogLoader off the main thread and returns at once; its outcome reaches the
        // screen only through the listener bound to this binding.
        GlobalScope.launch(
            Dispatchers.IO,
            block = CallLogLoader(this, phoneNumber, listener, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun loadBannerAd(
        binding: ContactItemBinding,
        context: Context,
        fmbBannerId: String?,
        fmbLayout: LinearLayout
    ) {
        adView = AdView(context)
        // A null id leaves the unit id unset rather than failing here.
        fmbBannerId?.let { adView?.adUnitId = it }
        // The AdMob network extras key max_ad_content_rating caps the content rating of served ads
        // at the configured value.
        val bundle = Bundle().apply {
            putString(
                "max_ad_content_rating",
                DialerGlobConstants.ratingMaxAdsContent
            )
        }
        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()
        adView?.run {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // The ad is sized to the info layout's width in pixels. Before layout that width is 0,
            // so the full screen width is used instead.
            var adWidthPixels = binding.infoLayout.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Adaptive banner sizes take dp, so pixels are divided by density: 1080 px at density
            // 2.75 gives 392.7, truncated to 392 dp.
            val adWidth = (adWidthPixels / density).toInt()
            setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this@CallLogDetailsActivity, adWidth))
        }
        adView?.loadAd(adRequest)
        // The listener is attached after loadAd is called; it receives the layout the banner
        // belongs in.
        adView?.adListener = BannerAdListener(fmbLayout, this, binding, context, 1)
    }

    fun loadNativeAd(frameLayout: FrameLayout, adId: String?) {
        // adId must be non-null; the !! throws NullPointerException before any loader is built.
        val adLoader = AdLoader.Builder(this, adId!!)
            .forNativeAd(NativeAdListener(1, this, frameLayout))
            .withAdListener(NativeAdListener2(this, 1))
            .build()

        val extras = Bundle()
        // Same content-rating cap as the banner request.
        extras.putString(
            "max_ad_content_rating",
            DialerGlobConstants.ratingMaxAdsContent
        )
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        adLoader.loadAd(adRequest)
    }


    fun bindCallLogDetails(binding: ContactItemBinding) {
        // The block-status job starts first but finishes asynchronously, after the synchronous
        // binding below.
        checkBlockStatus(binding)
        // An empty caller name falls back to the unknown-contact string; for example "" shows that
        // string while "Ann" shows "Ann".
        val displayName = callLog.callerName.takeIf { it.isNotEmpty() } ?: getString(R.string.unknown_contact)
        binding.headerText.text = displayName

        val displayPhoneNumber = callLog.phoneNumber
        binding.statusText.text = displayPhoneNumber

        val label = PhoneCallUtils.getPhoneTypeLabel(callLog.callType)
        binding.labelText.text = label
        val photoUri = callLog.photoUri
        val view = binding.avatarImage
        // A null or empty photo URI loads the default profile drawable, so a reused view never
        // keeps an earlier photo.
        if (!photoUri.isNullOrEmpty()){
            Glide.with(this).load(callLog.photoUri).into(view)
        }else{
            Glide.with(this).load(R.drawable.ic_profile).into(view)
        }
        val nameView = binding.nameText
        // The add-contact button shows only for a number with no caller name, one that is not
        // saved yet.
        if (callLog.callerName.isEmpty()){
            ActivityUtils.showView(nameView)
        }else{
            ActivityUtils.hideView(nameView)
        }
        // Outside the default-dialer role neither isBlocked nor the label is touched, so the label
        // keeps whatever the layout or an earlier bind set.
        if (ActivityUtils.isDefaultDialer(this)) {
            isBlocked = AppUtils.hasBlockedNumber(this, callLog.phoneNumber)
            val blockText = binding.numberText
            if (isBlocked) {
                isBlocked = true
                blockText.text = getString(R.string.unblock)
            } else {
                isBlocked = false
                blockText.text = getString(R.string.block)
            }
        }
    }


    override fun attachBaseContext(base: Context) {
        // Everything this activity resolves, including getString, goes through the wrapped
        // context, so wrapping must happen here before super.
        super.attachBaseContext(ActivityUtils.wrapContext(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the insets listener below receives insets for the
        // drawn-behind system bars.
        EdgeToEdgeHelper.enable(this)
        // Looks up every required child view and fails on the first one that is missing
        val newBinding = run {
            // Inflated without a parent and not attached; setContentView attaches the root later.
            val view = layoutInflater.inflate(R.layout.activity_call_log_details, null, false)
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val addContactText = ViewBindings.findChildViewById(view, R.id.addContactText) as TextView?
                ?: missingView(R.id.addContactText)
            val adsLayout = ViewBindings.findChildViewById(view, R.id.adsLayout) as RelativeLayout?
                ?: missingView(R.id.adsLayout)
            // Checked only for presence: the layout must contain it, but the binding does not keep
            // it.
            ViewBindings.findChildViewById(view, R.id.adsTextLinear) as LinearLayout?
                ?: missingView(R.id.adsTextLinear)
            val bannerLinear = ViewBindings.findChildViewById(view, R.id.bannerLinear) as LinearLayout?
                ?: missingView(R.id.bannerLinear)
            val blockText = ViewBindings.findChildViewById(view, R.id.blockText) as TextView?
                ?: missingView(R.id.blockText)
            val callBtn = ViewBindings.findChildViewById(view, R.id.callBtn) as LinearLayout?
                ?: missingView(R.id.callBtn)
            val circleImageView = ViewBindings.findChildViewById(view, R.id.circleImageView) as CircleImageView?
                ?: missingView(R.id.circleImageView)
            val deleteContactText = ViewBindings.findChildViewById(view, R.id.deleteContactText) as TextView?
                ?: missingView(R.id.deleteContactText)
            val frameLayout = ViewBindings.findChildViewById(view, R.id.frameLayout) as FrameLayout?
                ?: missingView(R.id.frameLayout)
            val historyRecyclerView = ViewBindings.findChildViewById(view, R.id.historyRecyclerView) as RecyclerView?
                ?: missingView(R.id.historyRecyclerView)
            val labelText = ViewBindings.findChildViewById(view, R.id.labelText) as TextView?
                ?: missingView(R.id.labelText)
            val llNumber = ViewBindings.findChildViewById(view, R.id.llNumber) as LinearLayout?
                ?: missingView(R.id.llNumber)
            // The layout's root must be a LinearLayout or this cast throws ClassCastException.
            val rootLayout = view as LinearLayout
            val materialToolbar = ViewBindings.findChildViewById(view, R.id.materialToolbar) as MaterialToolbar?
                ?: missingView(R.id.materialToolbar)
            val nameText = ViewBindings.findChildViewById(view, R.id.nameText) as TextView?
                ?: missingView(R.id.nameText)
            ViewBindings.findChildViewById(view, R.id.numberContainer) as RelativeLayout?
                ?: missingView(R.id.numberContainer)
            val numberText = ViewBindings.findChildViewById(view, R.id.numberText) as TextView?
                ?: missingView(R.id.numberText)
            val shareText = ViewBindings.findChildViewById(view, R.id.shareText) as TextView?
                ?: missingView(R.id.shareText)
            val showMoreText = ViewBindings.findChildViewById(view, R.id.showMoreText) as TextView?
                ?: missingView(R.id.showMoreText)
            val smsBtn = ViewBindings.findChildViewById(view, R.id.smsBtn) as LinearLayout?
                ?: missingView(R.id.smsBtn)
            val vcBtn = ViewBindings.findChildViewById(view, R.id.vcBtn) as LinearLayout?
                ?: missingView(R.id.vcBtn)
            val view1 = ViewBindings.findChildViewById<View>(view, R.id.view1) ?: missingView(R.id.view1)
            val view2 = ViewBindings.findChildViewById<View>(view, R.id.view2) ?: missingView(R.id.view2)
            val view3 = ViewBindings.findChildViewById<View>(view, R.id.view3) ?: missingView(R.id.view3)
            ContactItemBinding(
                rootLayout, addContactText, adsLayout,
                bannerLinear, blockText, callBtn, circleImageView, deleteContactText,
                frameLayout, historyRecyclerView, labelText, llNumber, materialToolbar,
                nameText, numberText, shareText, showMoreText, smsBtn,
                vcBtn, view1, view2, view3
            )
        }
        binding = newBinding
        setContentView(newBinding.root)
        // findViewById must find a view with id main in the content, or the !! throws.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!, InsetsListener(5))
        binding?.apply {
                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and later the record is read through IntentHelper; below that
                    // through the deprecated getSerializableExtra with the key callLogModel.
                    callLog = IntentHelper.getCallLogExtra(intent) as CallLogs
                } else {
                    @Suppress("DEPRECATION")
                    callLog =
                        (intent.getSerializableExtra("callLogModel") as? CallLogs)!!
                }


                toolbar.setNavigationOnClickListener(CallLogDetailsClickListener(this@CallLogDetailsActivity, 8))
                // Must follow the record read above, since binding reads every field from callLog.
                bindCallLogDetails(this)

                actionLayout.setOnClickListener(CallLogDetailsClickListener(this@CallLogDetailsActivity, 0))
                callLayout.setOnClickListener(CallLogDetailsClickListener(this@CallLogDetailsActivity, 1))
                messageLayout.setOnClickListener(CallLogDetailsClickListener(this@CallLogDetailsActivity, 2))
                durationText.setOnClickListener(CallLogDetailsClickListener(this@CallLogDetailsActivity, 3))
                nameText.setOnClickListener(CallLogDetailsClickListener(this@CallLogDetailsActivity, 4))
                timeText.setOnClickListener(CallLogDetailsClickListener(this@CallLogDetailsActivity, 5))
                // This view is also the one whose text bindCallLogDetails sets to block or
                // unblock.
                numberText.setOnClickListener(ClickHandler2(4, this@CallLogDetailsActivity, this))
                secondaryText.setOnClickListener(CallLogDetailsClickListener(this@CallLogDetailsActivity, 6))
                detailLayout.setOnLongClickListener(CallLogLongClickListener(this@CallLogDetailsActivity))

                // Only the exact string "yes" shows the ad container; any other value, including
                // "Yes", hides it and loads nothing.
                if (DialerGlobConstants.gglShowCallLogDetails.equals("yes")) {
                    avatarContainer.visibility = View.VISIBLE
                    // The native ad request is skipped when no connection is available, leaving
                    // the container visible but empty.
                    if (DialerGlobConstants.isInternetAvailable(this@CallLogDetailsActivity)) {
                        loadNativeAd(frameContainer, DialerGlobConstants.fmbNativeBannerCallLog)
                    }
                }else{
                    avatarContainer.visibility = View.GONE
                }
                Log.e("PhoneDialer----", "CallLogDtlActOnCrt")
                // The analytics event is sent only when the application's analytics instance
                // exists; the log line is written either way.
                DialerApplication.firebaseAnalytics?.let { StringUtils2.logEvent(it, "CallLogDtlActOnCrt") }
                // Registers the back-press callback on this activity's dispatcher with its own
                // code.
                BackPressHelper.addCallback(onBackPressedDispatcher, CallLogDetailsCallback(this@CallLogDetailsActivity, 2))
            }

    }

    /**
     * Rebinds the screen with the record from the new intent, which also becomes the activity's
     * own intent, so a recreated screen shows the same record.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent consistent with the record now shown.
        setIntent(intent)
        binding?.apply {
            if (Build.VERSION.SDK_INT >= 33) {
                callLog = IntentHelper.getCallLogExtra(intent) as CallLogs
            } else {
                @Suppress("DEPRECATION")
                callLog =
                    (intent.getSerializableExtra("callLogModel") as? CallLogs)!!
            }
            // Handlers from onCreate are not attached again; only the displayed fields are
            // rebound.
            bindCallLogDetails(this)
        }
    }


    override fun onDestroy() {
        // Destroyed before super so the banner releases its resources while the activity still
        // exists.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Log.e("PhoneDialer----", "CallLogDtlActOnPus")
        DialerApplication.firebaseAnalytics?.let { StringUtils2.logEvent(it, "CallLogDtlActOnPus") }
    }

    override fun onResume() {
        super.onResume()
        Log.e("PhoneDialer----", "CallLogDtlActOnRsm")
        DialerApplication.firebaseAnalytics?.let { StringUtils2.logEvent(it, "CallLogDtlActOnRsm") }
        try {
            // The try covers only exceptions thrown while starting the job; failures inside the
            // coroutine happen later on the IO dispatcher and are not caught here.
            binding?.let { checkBlockStatus(it) }
        } catch (_: Exception) {
        }
        // Whether or not this app is the default dialer, missing permissions send the user to
        // SetDefaultActivity and close this screen.
        if (ActivityUtils.isDefaultDialer(this)) {
            if (!ActivityUtils.hasRequiredPermissions(this)){
                ActivityUtils.launchActivity(this, SetDefaultActivity::class.java, null)
                // finish follows the launch so this screen does not stay under SetDefaultActivity.
                finish()
            }
        }else{
            if (!ActivityUtils.hasRequiredPermissions(this)){
                ActivityUtils.launchActivity(this, SetDefaultActivity::class.java, null)
                finish()
            }
        }
    }

}
