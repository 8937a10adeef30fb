/*
 * Shows one contact's details screen and the actions on it. onCreate builds the view holder, reads
 * the contact from the launching intent, fills the views through bindContactDetails, attaches
 * click listeners, and may start a banner ad. The order matters: the holder must exist before
 * bindContactDetails runs, and the contact must be read before it is bound. The adView field is
 * shared by loadBannerAd, which sets it, and onDestroy, which releases it. Each onResume checks
 * permissions again and can send the user to SetDefaultActivity and close this screen.
 */
package com.sytedor.phonecontactscall.ui.activity

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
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
import com.bumptech.glide.Glide
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import androidx.activity.result.contract.ActivityResultContracts
import com.sytedor.phonecontactscall.StringUtils2
import com.sytedor.phonecontactscall.AppUtils
import com.sytedor.phonecontactscall.BackPressHelper
import com.sytedor.phonecontactscall.BannerAdListener
import com.sytedor.phonecontactscall.BaseActivity
import com.sytedor.phonecontactscall.ContactActionListener
import com.sytedor.phonecontactscall.ContactDetailsCallback
import com.sytedor.phonecontactscall.ContactDetailsResultCallback
import com.sytedor.phonecontactscall.ContactDetailsResultCallback2
import com.sytedor.phonecontactscall.ContactNumberAdapter
import com.sytedor.phonecontactscall.ContactNumberClickListener
import com.sytedor.phonecontactscall.ContactOptionListener
import com.sytedor.phonecontactscall.DialerActionRunnable
import com.sytedor.phonecontactscall.DialerApplication
import com.sytedor.phonecontactscall.EdgeToEdgeHelper
import androidx.core.view.ViewCompat
import com.sytedor.phonecontactscall.InsetsListener
import com.sytedor.phonecontactscall.IntentHelper
import com.sytedor.phonecontactscall.ListItemBinder
import com.sytedor.phonecontactscall.NativeAdListener
import com.sytedor.phonecontactscall.NativeAdListener2
import com.sytedor.phonecontactscall.R
import androidx.activity.result.ActivityResultLauncher
import com.sytedor.phonecontactscall.ActivityUtils
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants
import com.sytedor.phonecontactscall.ContactDetailsAdData
import com.sytedor.phonecontactscall.models.Contacts

import de.hdodenhof.circleimageview.CircleImageView
import android.content.Intent

class ContactDetailsActivity : BaseActivity() {
    /**
     * Only read in onPause; no dialog is created in this class.
     */
    @JvmField
    var dialog: Dialog? = null
    /**
     * Stays null until onCreate has found every required child view; bindContactDetails and the
     * listeners receive this holder as an argument.
     */
    @JvmField
    var binding: ContactDetailsAdData? = null
    /**
     * Set by bindContactDetails, and only when the app is the default dialer: true when any of the
     * contact's numbers is reported as blocked. Otherwise it keeps its previous value, initially
     * false.
     */
    @JvmField
    var isBlocked = false
    @JvmField
    var adView: AdView? = null
    /**
     * Starts as an empty Contacts object and is replaced in onCreate by the one passed in the
     * intent, before any view is bound.
     */
    @JvmField
    var contact: Contacts = Contacts()
    @JvmField
    var selectedNumber = ""
    /**
     * Both launchers are created as property initializers, so they exist before onCreate. Each one
     * passes a distinct int to the shared callback class: 0 for the dialer role request, 1 for edit.
     */
    @JvmField
    val dialerRoleLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactDetailsResultCallback(this, 0))
    /**
     * registerForActivityResult must be called before the activity reaches the STARTED state, or
     * it throws. Property initializers run during construction, which satisfies this.
     */
    @JvmField
    val deleteResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactDetailsResultCallback(this, 1))

    public override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate, so the context returned by
        // ActivityUtils.wrapBaseContext is the one used for every later resource and string lookup
        // in this activity.
        super.attachBaseContext(ActivityUtils.wrapBaseContext(base))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        val inflater = this.layoutInflater
        // Inflated with no parent and attachToRoot false, so the tree stays detached until
        // setContentView below; the root's layout params are applied only at that point.
        val inflate = inflater.inflate(R.layout.activity_contact_details, null, false)
        // Id of the view being looked up; reported if it is missing from the layout
        var missingId = R.id.adsLayout
        // Before each lookup, missingId is set to the id being searched for. If a lookup fails,
        // the nested ifs fall through to the throw with that id still set. For example, if
        // bannerLinear is absent, the exception names R.id.bannerLinear.
        val adsLayout = ViewBindings.findChildViewById(inflate, R.id.adsLayout) as RelativeLayout?
        if (adsLayout != null) {
            missingId = R.id.adsTextLinear
            // adsTextLinear and bottomLinear are only checked for presence; neither is passed into
            // the holder built below.
            val adsTextLinear = ViewBindings.findChildViewById(inflate, R.id.adsTextLinear) as LinearLayout?
            if (adsTextLinear != null) {
                missingId = R.id.bannerLinear
                val bannerLinear = ViewBindings.findChildViewById(inflate, R.id.bannerLinear) as LinearLayout?
                if (bannerLinear != null) {
                    missingId = R.id.blockText
                    val blockText = ViewBindings.findChildViewById(inflate, R.id.blockText) as TextView?
                    if (blockText != null) {
                        missingId = R.id.bottomLinear
                        val bottomLinear = ViewBindings.findChildViewById(inflate, R.id.bottomLinear) as LinearLayout?
                        if (bottomLinear != null) {
                            missingId = R.id.circleImageView
                            val circleImage = ViewBindings.findChildViewById(inflate, R.id.circleImageView) as CircleImageView?
                            if (circleImage != null) {
                                missingId = R.id.deleteContactText
                                val deleteContactText = ViewBindings.findChildViewById(inflate, R.id.deleteContactText) as TextView?
                                if (deleteContactText != null) {
                                    missingId = R.id.editBtn
                                    val editBtn = ViewBindings.findChildViewById(inflate, R.id.editBtn) as LinearLayout?
                                    if (editBtn != null) {
                                        missingId = R.id.favoriteBtn
                                        val favoriteBtn = ViewBindings.findChildViewById(inflate, R.id.favoriteBtn) as LinearLayout?
                                        if (favoriteBtn != null) {
                                            missingId = R.id.favoriteImage
                                            val favoriteImage = ViewBindings.findChildViewById(inflate, R.id.favoriteImage) as ImageView?
                                            if (favoriteImage != null) {
                                                missingId = R.id.frameLayout
                                                val frameLayout = ViewBindings.findChildViewById(inflate, R.id.frameLayout) as FrameLayout?
                                                if (frameLayout != null) {
                                                    // The layout root must be a LinearLayout; any other
                                                    // root type makes this cast throw
                                                    // ClassCastException.
                                                    val linearLayout = inflate as LinearLayout
                                                    missingId = R.id.materialToolbar
                                                    val materialToolbar = ViewBindings.findChildViewById(inflate, R.id.materialToolbar) as MaterialToolbar?
                                                    if (materialToolbar != null) {
                                                        missingId = R.id.nameText
                                                        val nameText = ViewBindings.findChildViewById(inflate, R.id.nameText) as TextView?
                                                        if (nameText != null) {
                                                            missingId = R.id.qrCodeBtn
                                                            val qrCodeBtn = ViewBindings.findChildViewById(inflate, R.id.qrCodeBtn) as LinearLayout?
                                                            if (qrCodeBtn != null) {
                                                                missingId = R.id.recyclerView
                                                                val recyclerView = ViewBindings.findChildViewById(inflate, R.id.recyclerView) as RecyclerView?
                                                                if (recyclerView != null) {
                                                                    missingId = R.id.shareText
                                                                    val shareText = ViewBindings.findChildViewById(inflate, R.id.shareText) as TextView?
                                                                    if (shareText != null) {
                                                                        missingId = R.id.view1
                                                                        val view1 = ViewBindings.findChildViewById(inflate, R.id.view1) as View?
                                                                        if (view1 != null) {
                                                                            missingId = R.id.view2
                                                                            val view2 = ViewBindings.findChildViewById(inflate, R.id.view2) as View?
                                                                            if (view2 != null) {
                                                                                // Reached only after all eighteen lookups returned
                                                                                // non-null views. Sixteen of them are stored here,
                                                                                // with the root first.
                                                                                this.binding = ContactDetailsAdData(linearLayout, adsLayout, bannerLinear, blockText, circleImage, deleteContactText, editBtn, favoriteBtn, favoriteImage, frameLayout, materialToolbar, nameText, qrCodeBtn, recyclerView, shareText, view1, view2)
                                                                                setContentView(linearLayout)
                                                                                // The !! throws if the content has no view with id
                                                                                // main. The inset listener is attached to that view,
                                                                                // not to the root LinearLayout.
                                                                                val mainView = findViewById<View>(R.id.main)
                                                                                val insetsListener = InsetsListener(6)
                                                                                ViewCompat.setOnApplyWindowInsetsListener(mainView!!, insetsListener)
                                                                                val intent = getIntent()
                                                                                // On API 33 and later the extra is read through
                                                                                // IntentHelper; below that, the "contactModel"
                                                                                // Serializable extra is read with a safe cast. In
                                                                                // both cases the final cast throws if no Contacts
                                                                                // arrives, so this screen must be started with a
                                                                                // contact extra.
                                                                                this.contact = (if (Build.VERSION.SDK_INT >= 33) IntentHelper.getContactExtra(intent) else intent.getSerializableExtra("contactModel") as? Contacts) as Contacts
                                                                                this.getIntent().getIntExtra("contactID", 0)
                                                                                val contactDetailsAdData = this.binding
                                                                                if (contactDetailsAdData != null) {
                                                                                    // Passing false skips the background refresh and
                                                                                    // loads the photo straight from the intent's
                                                                                    // contact.
                                                                                    bindContactDetails(contactDetailsAdData, false)
                                                                                    // Each ContactActionListener receives this activity
                                                                                    // and an int that selects its action: 2 for toolbar
                                                                                    // navigation, 3 for share, 4 for delete, 5 for edit
                                                                                    // and 0 for the QR button.
                                                                                    val ContactActionListener2 = ContactActionListener(this, 2)
                                                                                    (contactDetailsAdData.materialToolbar as MaterialToolbar).setNavigationOnClickListener(ContactActionListener2)
                                                                                    val ContactActionListener3 = ContactActionListener(this, 3)
                                                                                    (contactDetailsAdData.shareText as TextView).setOnClickListener(ContactActionListener3)
                                                                                    // ContactOptionListener also receives the holder, so
                                                                                    // its handler can update views directly. Code 0 is
                                                                                    // used for the block text and 1 for the favorite
                                                                                    // button.
                                                                                    val ContactOptionListener2 = ContactOptionListener(this, contactDetailsAdData, 0)
                                                                                    (contactDetailsAdData.blockText as TextView).setOnClickListener(ContactOptionListener2)
                                                                                    val ContactActionListener4 = ContactActionListener(this, 4)
                                                                                    (contactDetailsAdData.deleteContactText as TextView).setOnClickListener(ContactActionListener4)
                                                                                    val ContactOptionListener3 = ContactOptionListener(this, contactDetailsAdData, 1)
                                                                                    (contactDetailsAdData.favoriteBtn as LinearLayout).setOnClickListener(ContactOptionListener3)
                                                                                    val ContactActionListener5 = ContactActionListener(this, 5)
                                                                                    (contactDetailsAdData.editBtn as LinearLayout).setOnClickListener(ContactActionListener5)
                                                                                    val ContactActionListener6 = ContactActionListener(this, 0)
                                                                                    (contactDetailsAdData.qrCodeBtn as LinearLayout).setOnClickListener(ContactActionListener6)

                                                                                    // The ad flag must equal "yes" exactly, case
                                                                                    // included. If it is "yes" but there is no
                                                                                    // connection, no request is made and the frame stays
                                                                                    // visible. For any other value, the frame is hidden
                                                                                    // and nothing is loaded.
                                                                                    if (DialerGlobConstants.gglShowContactDetails.equals("yes")) {
                                                                                        if (DialerGlobConstants.isInternetAvailable(this)) {
                                                                                            // The unit id may be null; loadBannerAd then leaves
                                                                                            // the AdView's unit id unset.
                                                                                            val fmbBannerContactDetails = DialerGlobConstants.fmbBannerContactDetails
                                                                                            val linearLayout2 = contactDetailsAdData.bannerLinear as LinearLayout
                                                                                            this.loadBannerAd(
                                                                                                contactDetailsAdData,
                                                                                                this,
                                                                                                fmbBannerContactDetails,
                                                                                                linearLayout2
                                                                                            )
                                                                                        }
                                                                                    } else {
                                                                                        (contactDetailsAdData.frameLayout as FrameLayout).setVisibility(View.GONE)
                                                                                    }
                                                                                    // The same event name is written to logcat and, when
                                                                                    // the analytics instance is set up, to Firebase.
                                                                                    // This one fires once per creation; onResume logs
                                                                                    // its own event.
                                                                                    Log.e("PhoneDialer----", "ContactDtlActOnCrt")
                                                                                    val firebaseAnalytics = DialerApplication.firebaseAnalytics
                                                                                    if (firebaseAnalytics != null) {
                                                                                        StringUtils2.logEvent(firebaseAnalytics, "ContactDtlActOnCrt")
                                                                                    }
                                                                                    // The callback is registered with this activity's
                                                                                    // dispatcher, so back presses are routed to
                                                                                    // ContactDetailsResultCallback2 with code 0 while
                                                                                    // the activity is alive.
                                                                                    BackPressHelper.addBackCallback(onBackPressedDispatcher, ContactDetailsResultCallback2(this, 0))
                                                                                }
                                                                                return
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
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form of whichever id failed first.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(missingId))
    }

    override fun onDestroy() {
        // adView is null unless loadBannerAd ran. Destroying it before super releases the banner
        // while the activity is still valid.
        adView?.destroy()
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        val dialog = this.dialog
        dialog?.isShowing()
    }

    /**
     * Logs a resume event, then re-checks permissions every time the screen returns to the
     * foreground.
     */
    public override fun onResume() {
        super.onResume()
        Log.e("PhoneDialer----", "ContactDtlActOnRsm")
        val firebaseAnalytics = DialerApplication.firebaseAnalytics
        if (firebaseAnalytics != null) {
            StringUtils2.logEvent(firebaseAnalytics, "ContactDtlActOnRsm")
        }
        // Both branches do the same thing: the outcome depends only on hasRequiredPermissions.
        // When permissions are missing, SetDefaultActivity opens and this activity finishes, so
        // pressing back does not return to a screen that lacks them.
        if (!ActivityUtils.isDefaultDialer(this)) {
            if (ActivityUtils.hasRequiredPermissions(this)) {
                return
            }
            ActivityUtils.openActivity(this, SetDefaultActivity::class.java, null)
            finish()
        } else {
            if (ActivityUtils.hasRequiredPermissions(this)) {
                return
            }
            ActivityUtils.openActivity(this, SetDefaultActivity::class.java, null)
            finish()
        }
    }

    /**
     * Builds a native-ad loader in which NativeAdListener receives the loaded ad together with the
     * target frame, and NativeAdListener2 receives load events. The request carries the same
     * content-rating extra that banner ads use.
     */
    fun loadNativeAd(frame: FrameLayout, nativeAdId: String) {
        val nativeAdListener = NativeAdListener(6, this, frame)
        val nativeAdListener2 = NativeAdListener2(this, 2)
        val builder = AdLoader.Builder(this, nativeAdId)
        builder.forNativeAd(nativeAdListener)
        val build = builder.withAdListener(nativeAdListener2).build()
        val bundle = Bundle()
        // max_ad_content_rating is passed through the AdMob adapter's network extras bundle, which
        // applies the app's configured rating ceiling to this request.
        bundle.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent)
        val build2 = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()
        build.loadAd(build2)
    }

    /**
     * Creates a fresh AdView and stores it in adView so onDestroy can release it. The ad is sized
     * as an anchored adaptive banner for the current orientation, using the banner row's width in
     * dp. BannerAdListener receives the row and the holder to act on load events.
     */
    fun loadBannerAd(bannerAdLayout: ContactDetailsAdData, context: Context, bannerAdId: String?, bannerLayout: LinearLayout) {
        val banner = AdView(context)
        this.adView = banner
        if (bannerAdId != null) {
            banner.setAdUnitId(bannerAdId)
        }
        val bundle = Bundle()
        bundle.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent)
        val build = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()
        this.adView?.let { adView ->
            val defaultDisplay = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(displayMetrics)
            val f = displayMetrics.density
            // During onCreate no layout pass has run yet, so this width is normally 0 and the
            // screen width is used instead. For example, 1080 px at density 2.75 gives (1080 /
            // 2.75).toInt() = 392 dp.
            var measuredWidth = (bannerAdLayout.bannerLinear as LinearLayout).width.toFloat()
            if (measuredWidth == 0.0f) {
                measuredWidth = displayMetrics.widthPixels.toFloat()
            }
            // The adaptive size needs a width in dp, which is why the pixel width is divided by
            // density. toInt truncates rather than rounds.
            val currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (measuredWidth / f).toInt())
            adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize)
        }
        adView?.loadAd(build)
        adView?.setAdListener(BannerAdListener(this, bannerLayout, bannerAdLayout, context, 2))
    }

    /**
     * Refreshes every contact view from the contact field. When isFavoriteUpdated is true, a
     * DialerActionRunnable (code 3) is run with the contact id as a string and a
     * ContactDetailsCallback that holds the holder; the photo is not reloaded in that branch.
     * Otherwise, the photo is loaded with Glide only when photoUri is non-empty.
     */
    fun bindContactDetails(bindings: ContactDetailsAdData, isFavoriteUpdated: Boolean) {
        if (isFavoriteUpdated) {
            val contactId = contact.contactID.toString()
            val callback = ContactDetailsCallback(this, bindings, 0)
            ActivityUtils.runTask(DialerActionRunnable(this, contactId, callback, 3))
        } else if (contact.photoUri.length > 0) {
            Glide.with(this).load(contact.photoUri).into(bindings.circleImageView as CircleImageView)
        }
        val name2: String = contact.contactName
        val textView = bindings.nameText as TextView

        textView.setText(name2)
        // isStarred is an int flag: 0 shows the outline icon, and any other value shows the filled
        // one.
        val isFavorite: Int = contact.isStarred

        val imageView = bindings.favoriteImage as ImageView
        if (isFavorite == 0) {
            ActivityUtils.setImageResource(arrayOf(imageView), R.drawable.ic_favorite)
        } else {
            ActivityUtils.setImageResource(arrayOf(imageView), R.drawable.ic_favorite_fill)
        }
        // The block label and isBlocked are updated only when the app is the default dialer.
        // Otherwise the label keeps its layout text and isBlocked keeps its previous value.
        if (ActivityUtils.isDefaultDialer(this)) {
            val hasBlockedNumber: Boolean = AppUtils.hasBlockedNumber(this, null, contact.contactNumList)
            val blockText = bindings.blockText as TextView
            if (hasBlockedNumber) {
                isBlocked = true
                blockText.setText(getString(R.string.unblock))
            } else {
                isBlocked = false
                blockText.setText(getString(R.string.block))
            }
        }
        // A new adapter and layout manager are created on every call, so after a refresh the list
        // shows the current contactNumList rather than the one that was bound first.
        val adapter2 = ContactNumberAdapter(
            contact.contactNumList,
            ContactNumberClickListener(this, 10),
            ListItemBinder(this, 1)
        )
        val recyclerView = bindings.recyclerView as RecyclerView
        recyclerView.setAdapter(adapter2)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
