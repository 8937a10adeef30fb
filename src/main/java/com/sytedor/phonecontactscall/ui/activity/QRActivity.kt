/*
 * Shows one contact's name and phone numbers and hands a text built from them to a background
 * task, with a banner area below. onCreate runs in a fixed order: it inflates and checks the
 * layout, wraps the views in an ImageHolder, reads the Contacts from the intent, and wires the
 * click listeners. It then picks a banner from remote flags, fills the text views and starts the
 * task behind a loading dialog. The banner is either a promotional app card chosen by the shared
 * DialerGlobConstants.adsCounter or an AdMob adaptive banner. The AdMob banner's AdView is kept in
 * a field so onDestroy can destroy it.
 */
package com.sytedor.phonecontactscall.ui.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.sytedor.phonecontactscall.ActivityBackPressHandler
import com.sytedor.phonecontactscall.BackPressHelper
import com.sytedor.phonecontactscall.BannerAdListener
import com.sytedor.phonecontactscall.BaseActivity
import com.sytedor.phonecontactscall.DialerActionRunnable
import com.sytedor.phonecontactscall.DialerApplication
import com.sytedor.phonecontactscall.EdgeToEdgeHelper
import com.sytedor.phonecontactscall.ImageHolder
import com.sytedor.phonecontactscall.IndexedCallback
import androidx.core.view.ViewCompat
import com.sytedor.phonecontactscall.IntentHelper
import com.sytedor.phonecontactscall.MoreAppClickListener
import com.sytedor.phonecontactscall.QrClickListener
import com.sytedor.phonecontactscall.R
import com.sytedor.phonecontactscall.ResultDispatcher
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants
import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager
import com.sytedor.phonecontactscall.applyAppLocale
import com.sytedor.phonecontactscall.loadingDialog
import com.sytedor.phonecontactscall.logEvent
import com.sytedor.phonecontactscall.models.Contacts
import com.sytedor.phonecontactscall.runInBackground
import com.sytedor.phonecontactscall.showLoadingDialog

class QRActivity : BaseActivity() {
    /**
     * Created in onCreate before the background task is queued, then shown while that task runs.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    @JvmField
    var qrBitmap: Bitmap? = null
    /**
     * Views gathered in onCreate; the same holder is passed to both banner methods and to the
     * ResultDispatcher of the background task.
     */
    @JvmField
    var binding: ImageHolder? = null

    /**
     * Set only by loadAdBanner; it stays null when the promotional card or no banner is shown, so
     * the safe call in onDestroy does nothing.
     */
    @JvmField
    var adView: AdView? = null

    /**
     * Starts as an empty Contacts and is replaced by the intent's contact in onCreate before any
     * view reads it.
     */
    @JvmField
    var contact: Contacts = Contacts()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        // Inflated with no parent, so the root's layout params are supplied when setContentView
        // attaches it.
        val rootView = layoutInflater.inflate(R.layout.activity_qractivity, null, false)

        // Every required child view must exist, as in a generated view binding
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )

        // adsText and toolbarTitle are only checked for presence and not kept, yet a layout
        // without them still fails here with NullPointerException.
        ViewBindings.findChildViewById(rootView, R.id.adsText) as TextView? ?: missingView(R.id.adsText)
        val bannerLinear = ViewBindings.findChildViewById(rootView, R.id.bannerLinear) as LinearLayout?
            ?: missingView(R.id.bannerLinear)
        val contactName = ViewBindings.findChildViewById(rootView, R.id.contactName) as TextView?
            ?: missingView(R.id.contactName)
        val contactNumber = ViewBindings.findChildViewById(rootView, R.id.contactNumber) as TextView?
            ?: missingView(R.id.contactNumber)
        val frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout) as FrameLayout?
            ?: missingView(R.id.frameLayout)
        // Assumes the layout's root element is a LinearLayout; any other root type throws
        // ClassCastException.
        val root = rootView as LinearLayout
        val materialToolbar = ViewBindings.findChildViewById(rootView, R.id.materialToolbar) as MaterialToolbar?
            ?: missingView(R.id.materialToolbar)
        val qrImage = ViewBindings.findChildViewById(rootView, R.id.qrImage) as ImageView?
            ?: missingView(R.id.qrImage)
        val saveImageBtn = ViewBindings.findChildViewById(rootView, R.id.saveImageBtn) as LinearLayout?
            ?: missingView(R.id.saveImageBtn)
        val shareBtn = ViewBindings.findChildViewById(rootView, R.id.shareBtn) as LinearLayout?
            ?: missingView(R.id.shareBtn)
        ViewBindings.findChildViewById(rootView, R.id.toolbarTitle) as TextView? ?: missingView(R.id.toolbarTitle)

        this.binding = ImageHolder(
            root,
            bannerLinear,
            contactName,
            contactNumber,
            frameLayout,
            materialToolbar,
            qrImage,
            saveImageBtn,
            shareBtn
        )
        setContentView(root)

        // R.id.main must exist in the content view just set, otherwise the !! throws before the
        // listener is attached.
        val mainView = findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(
            mainView!!,
            IndexedCallback(20)
        )

        if (this.binding == null) return

        this.loadingDialog = loadingDialog(this)

        // On Android 13 and later the contact is read through IntentHelper, and on older versions
        // through the key "contactModel". The cast below throws if the extra is absent or of
        // another type, so every caller must supply a Contacts.
        this.contact = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentHelper.getContactModel(intent)
        } else {
            intent.getSerializableExtra("contactModel") as? Contacts
        }) as Contacts

        (this.binding?.materialToolbar as MaterialToolbar?)?.setNavigationOnClickListener(QrClickListener(this, DEFAULT_FLAG))
        (this.binding?.saveImageBtn as LinearLayout?)?.setOnClickListener(QrClickListener(this, 1))
        (this.binding?.shareBtn as LinearLayout?)?.setOnClickListener(QrClickListener(this, 2))

        // Only the value "yes" shows a banner; any other value, null included, hides the whole
        // frame. Inside, a second "yes" flag selects the promotional card, which appears only if
        // the remote list has entries. Otherwise the AdMob banner is requested, but only when
        // online; offline, the frame stays visible and empty.
        when (DialerGlobConstants.gglShowQr) {
            "yes" -> {
                if (DialerGlobConstants.isOnlyShowMoreAppBanner == "yes") {
                    if (!FirebaseRemoteConfigManager.dialerMoreAppDataList.isNullOrEmpty() && FirebaseRemoteConfigManager.dialerMoreAppDataList.size > 0) {
                        this.showMoreAppBanner(this.binding!!)
                    }
                } else {
                    if (DialerGlobConstants.isInternetAvailable(this)) {
                        this.loadAdBanner(
                            this.binding!!,
                            this,
                            DialerGlobConstants.fmbBannerQR,
                            this.binding!!.bannerLinear as LinearLayout
                        )
                    }
                }
            }

            else -> {
                (this.binding?.frameLayout as FrameLayout?)?.visibility = View.GONE
            }
        }

        // Every number is followed by a newline, so numbers 111 and 222 give "111\n222\n",
        // trailing newline included. The !! throws if contactNumList is null.
        val builder = StringBuilder()
        for (phoneNumber in this.contact.contactNumList!!) {
            builder.append(phoneNumber.number)
            builder.append("\n")
        }
        val name = this.contact.contactName

        val contactNameView = this.binding!!.contactName as TextView
        contactNameView.text = name
        // Selecting the view lets a marquee ellipsize scroll, if the layout sets one.
        contactNameView.isSelected = true
        (this.binding!!.contactNumber as TextView).text = builder
        // For name Ann and one number 111 this gives "Name : Ann \n\nPhone : 111\n".
        val format =
            "Name : ${this.contact.contactName} \n\nPhone : ${builder}"

        // Shown before the task is queued so it covers the whole background run.
        showLoadingDialog(this.loadingDialog)

        // The text, this activity and a ResultDispatcher holding the binding go to the background
        // runner, so results come back through that dispatcher with the same views.
        runInBackground(DialerActionRunnable(format, this, ResultDispatcher(13, this, this.binding), 5))

        Log.e("PhoneDialer----", "QRActOnCrt")
        DialerApplication.analytics?.let { firebaseAnalytics ->
            logEvent(
                firebaseAnalytics,
                "QRActOnCrt"
            )
        }

        // Back presses are routed through the activity's OnBackPressedDispatcher instead of an
        // onBackPressed override.
        BackPressHelper.register(
            this.onBackPressedDispatcher,
            ActivityBackPressHandler(
                this,
                7
            )
        )
    }


    /**
     * The AdView is destroyed before super.onDestroy so its resources are released while the
     * activity still exists.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Log.e("PhoneDialer----", "QRActOnResume")
        DialerApplication.analytics?.let { firebaseAnalytics ->
            logEvent(
                firebaseAnalytics,
                "QRActOnResume"
            )
        }
    }

    /**
     * Wrapping the base context here makes every resource lookup, including the layout inflated in
     * onCreate, use the app's locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base.applyAppLocale())
    }

    /**
     * Replaces any content of bannerLinear with a promotional card for one entry of
     * dialerMoreAppDataList. The caller must ensure the list is not empty.
     */
    fun showMoreAppBanner(binding: ImageHolder) {
        val bannerViewGrp: View =
            layoutInflater.inflate(R.layout.banner_clone, null)

        val imageIcon: ImageView = bannerViewGrp.findViewById<ImageView>(R.id.app_icon)!!
        val imageTitle: TextView = bannerViewGrp.findViewById<TextView>(R.id.app_title)!!
        val imageDes: TextView = bannerViewGrp.findViewById<TextView>(R.id.app_des)!!
        val buttonInstall: Button = bannerViewGrp.findViewById<Button>(R.id.button_action)!!

        val luBanner: ViewGroup = binding.bannerLinear as LinearLayout

        luBanner.removeAllViews()
        luBanner.addView(bannerViewGrp)

        // The counter is raised before use and reset to 0 when it reaches the list size. With 3
        // entries, a counter of 2 becomes 3, then 0, so index 0 is shown; the next call shows
        // index 1. Because the counter lives in DialerGlobConstants, it carries over between
        // calls.
        DialerGlobConstants.adsCounter++

        if (FirebaseRemoteConfigManager.dialerMoreAppDataList.size == DialerGlobConstants.adsCounter) {
            DialerGlobConstants.adsCounter = 0
        }
        val adsPos = DialerGlobConstants.adsCounter

        Glide.with(this)
            .load(FirebaseRemoteConfigManager.dialerMoreAppDataList[adsPos].appIcon).into(imageIcon)
        imageTitle.text = FirebaseRemoteConfigManager.dialerMoreAppDataList[adsPos].appName
        imageDes.text = FirebaseRemoteConfigManager.dialerMoreAppDataList[adsPos].appDescription
        buttonInstall.text = "Install"

        // The card and its button both open the same entry, adsPos; only the last listener
        // argument differs.
        bannerViewGrp.setOnClickListener(
            MoreAppClickListener(
                this,
                adsPos,
                0
            )
        )
        buttonInstall.setOnClickListener(
            MoreAppClickListener(
                this,
                adsPos,
                1
            )
        )
        Log.e("PhoneDialer----", "QR_moreBannerShow")
    }

    companion object {


        const val DEFAULT_FLAG = 0

        /**
         * First tries a direct ACTION_VIEW for the URL; if no activity handles it, the same intent
         * is retried through a chooser.
         */
        @JvmStatic
        fun openUrl(context: QRActivity, url: String?) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (activityNotFoundException: ActivityNotFoundException) {
                activityNotFoundException.printStackTrace()
                context.startActivity(
                    Intent.createChooser(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        ),
                        null
                    )
                )
            }
        }
    }

    /**
     * Builds a new AdView and stores it in the field before loading. The ad unit id is set only
     * when gglId is non-null. The request carries max_ad_content_rating as an AdMob adapter extra.
     * The size comes from the container width, and the listener gets the binding and luBanner so
     * it can react to load results.
     */
    fun loadAdBanner(
        binding: ImageHolder,
        ctx: Context,
        gglId: String?,
        luBanner: LinearLayout
    ) {
        adView = AdView(ctx)
        gglId?.let {
            adView?.adUnitId = gglId
        }

        val extras = Bundle()
        extras.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent)
        val adRequest: AdRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter::class.java, extras)
            .build()
        // The local copy shadows the field, so the remaining calls use the same instance even if
        // the field changes.
        val adView = adView
        val adSize = getAdSize(binding.bannerLinear as LinearLayout)
        adView?.setAdSize(adSize)
        adView?.loadAd(adRequest)

        adView?.adListener = BannerAdListener(
            this,
            binding, luBanner,
            ctx, 4
        )
    }


    /**
     * Uses the container's width in pixels. In onCreate the container is usually not laid out yet,
     * so a width of 0 falls back to the screen width. For example, 1080 px at density 2.75 gives
     * 392.7, truncated to 392 dp for the adaptive size.
     */
    private fun getAdSize(binding: LinearLayout): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.width.toFloat()

        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            adWidth
        )
    }
}
