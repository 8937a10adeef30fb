/*
 * Builds the screen for adding or editing a contact. It binds the layout's views by hand, then
 * fills numberList and mailList either from the intent's name and number extras (new contact) or
 * from a Contacts model (update). Those same list instances back two ContactFieldAdapter-driven
 * RecyclerViews, so every row change must mutate the list and then notify the adapter. Global
 * remote-config flags decide whether the banner area shows a rotating promoted-app card, an
 * adaptive AdMob banner, or is hidden. The companion's callCallback writes the finished contact by
 * running ContactInsertCoroutine's body directly on the calling thread, and openUri opens links.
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
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.activity.result.contract.ActivityResultContracts
import com.sytedor.phonecontactscall.ActivityUtils
import com.sytedor.phonecontactscall.AddContactBackCallback
import com.sytedor.phonecontactscall.AddContactClickListener
import com.sytedor.phonecontactscall.AddContactOptionClickListener
import com.sytedor.phonecontactscall.StringUtils2
import com.sytedor.phonecontactscall.BackPressHelper
import com.sytedor.phonecontactscall.BannerAdListener
import com.sytedor.phonecontactscall.BaseActivity
import com.sytedor.phonecontactscall.ClickHandler
import com.sytedor.phonecontactscall.ContactFieldAdapter
import com.sytedor.phonecontactscall.ContactFocusTask
import com.sytedor.phonecontactscall.ContactInsertCoroutine
import com.sytedor.phonecontactscall.IntentHelper
import com.sytedor.phonecontactscall.ContactListBinding
import com.sytedor.phonecontactscall.DialerApplication
import com.sytedor.phonecontactscall.EdgeToEdgeHelper
import com.sytedor.phonecontactscall.FocusChangeListener
import com.sytedor.phonecontactscall.FocusRequestTask
import com.sytedor.phonecontactscall.ImagePickerResultHandler
import androidx.core.view.ViewCompat
import com.sytedor.phonecontactscall.InsetsListener
import com.sytedor.phonecontactscall.MailListCallback
import com.sytedor.phonecontactscall.NumberListCallback
import com.sytedor.phonecontactscall.R
import androidx.activity.result.ActivityResultLauncher
import com.sytedor.phonecontactscall.adsData.DialerGlobConstants
import com.sytedor.phonecontactscall.adsData.extra.FirebaseRemoteConfigManager
import com.sytedor.phonecontactscall.models.Contacts
import com.sytedor.phonecontactscall.models.MailID
import com.sytedor.phonecontactscall.models.PhoneNumber

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream

/**
 * Both activity-result launchers are field initializers, so they are registered during
 * construction, before the activity reaches STARTED, which registerForActivityResult requires.
 */
class AddContactActivity : BaseActivity() {
    /**
     * Filled from the "name" extra through toString(), so a missing extra gives the four-character
     * string "null" rather than null. The same holds for contactType and contactNumber.
     */
    @JvmField
    var contactName: String? = null
    @JvmField
    var contactType: String? = null
    /**
     * On a new contact, this seeds the single prefilled number row.
     */
    @JvmField
    var contactNumber: String = ""
    /**
     * Read from the "updateData" extra; true selects the edit path in onCreate, which loads a
     * Contacts model instead of the loose extras.
     */
    @JvmField
    var isUpdate: Boolean = false

    /**
     * Assigned once in onCreate and null before it. Methods taking a binding parameter receive
     * this same object.
     */
    @JvmField
    var binding: ContactListBinding? = null

    @JvmField
    var mailAdapter: ContactFieldAdapter? = null
    @JvmField
    var numberAdapter: ContactFieldAdapter? = null

    /**
     * This exact instance becomes numberAdapter.items, so adding to it without a notify call
     * leaves the RecyclerView stale. After onCreate it holds at least one row on both paths.
     */
    @JvmField
    val numberList: ArrayList<PhoneNumber> = ArrayList<PhoneNumber>()
    /**
     * Shared with mailAdapter.items the same way numberList is shared with numberAdapter.
     */
    @JvmField
    val mailList: ArrayList<MailID> = ArrayList<MailID>()

    /**
     * Starts as Uri.EMPTY rather than null.
     */
    @JvmField
    var photoUri = Uri.EMPTY
    @JvmField
    var photoBitmap: Bitmap? = null
    @JvmField
    var loadingDialog: Dialog? = null

    @JvmField
    var contact = Contacts()
    @JvmField
    var adView: AdView? = null

    /**
     * Results are delivered to ImagePickerResultHandler with mode 0. galleryLauncher uses mode 1
     * with the same handler class.
     */
    @JvmField
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerResultHandler(this, 0))

    @JvmField
    val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerResultHandler(this, 1))

    @JvmField
    val imageBuffer = ByteArrayOutputStream()
    @JvmField
    var bottomSheet: BottomSheetDialog? = null

    // Shows the next promoted app from the remote config list in the banner area.
    fun showMoreAppBanner(binding: ContactListBinding) {
        // Redundant scope; this remains the activity throughout the block.
        apply {
            var view = layoutInflater.inflate(R.layout.banner_clone, null)

            var appIcon: ImageView = view.findViewById<ImageView>(R.id.app_icon)!!
            var appTitle: TextView = view.findViewById<TextView>(R.id.app_title)!!
            var appDes: TextView = view.findViewById<TextView>(R.id.app_des)!!
            var installButton: Button = view.findViewById<Button>(R.id.button_action)!!

            // Clearing first means repeated calls replace the card instead of stacking several
            // inside the banner area.
            binding.actionLayout.removeAllViews()
            binding.actionLayout.addView(view)

            // The shared counter is advanced before use and wrapped when it equals the list size.
            // With 3 entries and the counter at 2, it becomes 3, resets to 0, and entry 0 is
            // shown. Successive calls then cycle 1, 2, 0. The caller only invokes this when the
            // list is non-empty.
            DialerGlobConstants.adsCounter = DialerGlobConstants.adsCounter + 1

            if (FirebaseRemoteConfigManager.dialerMoreAppDataList.size == DialerGlobConstants.adsCounter) {
                DialerGlobConstants.adsCounter = 0
            }
            var ads = DialerGlobConstants.adsCounter
            Glide.with(this)
                .load(FirebaseRemoteConfigManager.dialerMoreAppDataList.get(ads).appIcon)
                .into(appIcon);
            appTitle.text = FirebaseRemoteConfigManager.dialerMoreAppDataList.get(ads).appName
            appDes.text = FirebaseRemoteConfigManager.dialerMoreAppDataList.get(ads).appDescription
            installButton.text = "Install"

            // Both handlers carry the shown entry's index. Mode 0 covers a tap on the whole card,
            // and mode 1 covers the install button.
            view.setOnClickListener(ClickHandler(ads, 0, this))

            installButton.setOnClickListener((ClickHandler(ads, 1, this)))

            Log.e("PhoneDialer----", "addCon_moreBannerShow")
        }
    }

    /**
     * Appends a blank row at index equal to the old size, so with 2 rows the new one is position
     * 2. Only that position is notified. The focus task is posted to the mail RecyclerView
     * (binding.contactList), so it runs after the pending layout pass has created the new row's
     * view. Mode 0 marks it as the mail list.
     */
    fun addMailRow(binding: ContactListBinding) {
        val currentSize = mailList.size
        mailList.add(MailID("", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, ""))
        mailAdapter?.notifyItemInserted(currentSize)

        binding.contactList.post(
            ContactFocusTask(
                binding,
                currentSize,
                this,
                0
            )
        )
    }

    /**
     * Same flow as addMailRow, but for the number list held in binding.recentList, with focus mode
     * 1.
     */
    fun addNumberRow(binding: ContactListBinding) {
        val currentSize = numberList.size
        numberList.add(PhoneNumber("", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, ""))
        numberAdapter?.notifyItemInserted(currentSize)

        binding.recentList.post(
            ContactFocusTask(
                binding,
                currentSize,
                this,
                1
            )
        )
    }

    /**
     * Creates a fresh AdView and keeps it in adView so onDestroy can release it. The ad unit id is
     * set only when str is non-null. The request carries a max_ad_content_rating network extra
     * taken from DialerGlobConstants.
     */
    fun loadBannerAd(binding: ContactListBinding, context: Context, str: String?, linearLayout: LinearLayout) {
        val newAdView = AdView(context)
        this.adView = newAdView
        if (str != null) {
            newAdView.adUnitId = str
        }
        val bundle = Bundle()
        bundle.putString("max_ad_content_rating", DialerGlobConstants.ratingMaxAdsContent)
        val build = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()

        if (adView != null) {
            val display = getWindowManager().defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // The adaptive banner size needs a width in dp. During onCreate the banner area is
            // usually unmeasured and reports 0, so the full screen width is used instead. For
            // example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
            var adWidthPixels = binding.actionLayout.getWidth().toFloat()
            if (adWidthPixels == 0F) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()

            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            adView?.setAdSize(adSize)
        }

        adView?.loadAd(build)
        // BannerAdListener receives the binding and the target container, so it can place or
        // replace the ad view once loading reports a result.
        adView?.adListener = BannerAdListener(this, binding, linearLayout, context, 0)
    }

    override fun attachBaseContext(base: Context) {
        // The wrapped context from ActivityUtils must be supplied here, before super runs, so that
        // resources resolved later use it.
        super.attachBaseContext(ActivityUtils.wrapContext(base))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)

        // Hand-written view binding: each required child is looked up by id, and a missing one
        // throws a NullPointerException naming that resource. adsText is only checked for presence
        // and is not passed into the binding.
        val view = getLayoutInflater().inflate(R.layout.activity_add_contact, null, false)
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val addMailText = ViewBindings.findChildViewById(view, R.id.addMailText) as TextView?
            ?: throw missingView(R.id.addMailText)
        val addNumberText = ViewBindings.findChildViewById(view, R.id.addNumberText) as TextView?
            ?: throw missingView(R.id.addNumberText)
        ViewBindings.findChildViewById(view, R.id.adsText) as TextView?
            ?: throw missingView(R.id.adsText)
        val bannerLinear = ViewBindings.findChildViewById(view, R.id.bannerLinear) as LinearLayout?
            ?: throw missingView(R.id.bannerLinear)
        val cancelText = ViewBindings.findChildViewById(view, R.id.cancelText) as TextView?
            ?: throw missingView(R.id.cancelText)
        val circleImageView = ViewBindings.findChildViewById(view, R.id.circleImageView) as CircleImageView?
            ?: throw missingView(R.id.circleImageView)
        val firstNameEdt = ViewBindings.findChildViewById(view, R.id.firstNameEdt) as EditText?
            ?: throw missingView(R.id.firstNameEdt)
        val frameLayout = ViewBindings.findChildViewById(view, R.id.frameLayout) as FrameLayout?
            ?: throw missingView(R.id.frameLayout)
        val lastNameEdt = ViewBindings.findChildViewById(view, R.id.lastNameEdt) as EditText?
            ?: throw missingView(R.id.lastNameEdt)
        val mailRecyclerView = ViewBindings.findChildViewById(view, R.id.mailRecyclerView) as RecyclerView?
            ?: throw missingView(R.id.mailRecyclerView)
        val rootLayout = view as LinearLayout
        val materialToolbar = ViewBindings.findChildViewById(view, R.id.materialToolbar) as MaterialToolbar?
            ?: throw missingView(R.id.materialToolbar)
        val numberRecyclerView = ViewBindings.findChildViewById(view, R.id.numberRecyclerView) as RecyclerView?
            ?: throw missingView(R.id.numberRecyclerView)
        val removeProfileText = ViewBindings.findChildViewById(view, R.id.removeProfile) as TextView?
            ?: throw missingView(R.id.removeProfile)
        val saveText = ViewBindings.findChildViewById(view, R.id.saveText) as TextView?
            ?: throw missingView(R.id.saveText)

        // ContactListBinding exposes these views under its own property names. The rest of
        // onCreate and the adapters reach them through those names, not through the layout ids.
        binding = ContactListBinding(
            rootLayout, addMailText, addNumberText, bannerLinear, cancelText, circleImageView,
            firstNameEdt, frameLayout, lastNameEdt, mailRecyclerView, materialToolbar,
            numberRecyclerView, removeProfileText, saveText
        )
        setContentView(rootLayout)
        // The insets listener is attached to the view with id R.id.main, which edge-to-edge
        // drawing relies on to pad content clear of system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!, InsetsListener(1))

        // Created up front so the save path has a loading dialog ready to show.
        loadingDialog = ActivityUtils.createLoadingDialog(this)

        binding?.apply {
            var intent = getIntent()

            isUpdate = intent.getBooleanExtra("updateData", false)
            contactName = intent.getStringExtra("name").toString()
            contactType = intent.getStringExtra("type").toString()
            contactNumber = intent.getStringExtra("number").toString()
            var context = this@AddContactActivity
            // The banner area is used only when gglShowAddContact is "yes". In that case, "yes"
            // for isOnlyShowMoreAppBanner shows a promoted-app card if the list has entries.
            // Otherwise an AdMob banner loads, but only when the network is available. With the
            // flag off, the container is hidden.
            if (DialerGlobConstants.gglShowAddContact.equals("yes")) {
                if (DialerGlobConstants.isOnlyShowMoreAppBanner.equals("yes")) {
                    if (FirebaseRemoteConfigManager.dialerMoreAppDataList != null) {
                        if (FirebaseRemoteConfigManager.dialerMoreAppDataList.size > 0) {
                            showMoreAppBanner(this)
                        }
                    }
                } else {
                    if (DialerGlobConstants.isInternetAvailable(this@AddContactActivity)) {
                        loadBannerAd(this, context, DialerGlobConstants.fmbBannerAddContact, actionLayout)
                    }
                }
            } else {
                contentFrame.visibility = View.GONE
            }

            searchInput.onFocusChangeListener = (FocusChangeListener(2, this, this@AddContactActivity))

            val imageView = avatarImage
            val footerTextView = footerText
            val toolbarView: Toolbar = toolbar
            val removeProfileView: View = emptyText

            // New-contact path: the toolbar shows the passed name, one number row is prefilled
            // with the passed number, and one blank mail row is added. The first-name field is
            // cleared and the cursor moved to its end; exceptions from this are swallowed.
            if (!isUpdate) {
                toolbarView.title = (contactName)
                numberList.add(PhoneNumber(contactNumber, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, ""))
                mailList.add(MailID("", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, ""))
                try {
                    searchInput.setText("")
                    searchInput.setSelection(searchInput.getText().length)
                } catch (e: Exception) {
                }

                // The 250 ms delay lets the window and layout settle before focus is requested.
                // Mode 0 is the new-contact variant; the edit path uses mode 1.
                Handler(Looper.getMainLooper()).postDelayed(FocusRequestTask(this, 0), 250)
            } else {
                // On API 33 and above, the model is read through IntentHelper; below that, through
                // getSerializableExtra. The final cast throws if no Contacts extra is present.
                contact = (if (Build.VERSION.SDK_INT >= 33) IntentHelper.getContactModel(
                    intent
                ) else intent.getSerializableExtra("contactModel") as? Contacts) as Contacts

                footerTextView.setText(getString(R.string.update))
                toolbarView.title = (getString(R.string.edit_contact))

                for (phoneNumber in contact.contactNumList) {
                    numberList.add(phoneNumber)
                }

                for (mailID in contact.mailList) {
                    mailList.add(mailID)
                }
                // An empty stored contact still gets one blank, editable row in each list.
                if (numberList.isEmpty()) {
                    numberList.add(PhoneNumber("", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, ""))
                }
                if (mailList.isEmpty()) {
                    mailList.add(MailID("", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, ""))
                }

                searchInput.setText(contact.firstName)
                nameInput.setText(contact.lastName)

                // When the stored contact has no split first or last name, its full contactName
                // goes into the first-name field instead.
                if ((contact.firstName.length == 0) && (contact.lastName.length == 0)) {
                    searchInput.setText(contact.contactName)
                }
                try {
                    searchInput.setSelection(searchInput.getText().length)
                } catch (e: Exception) {
                }

                // The photo is loaded through Glide, and the remove-photo control is shown only
                // when photoUri is non-empty; otherwise that control is hidden.
                if (contact.photoUri.length > 0) {
                    Glide.with(this@AddContactActivity)
                        .load(contact.photoUri)
                        .into(imageView)

                    ActivityUtils.show(removeProfileView)
                } else {
                    ActivityUtils.hide(removeProfileView)
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    FocusRequestTask(
                        this,
                        1
                    ), 250
                )
            }

            // Each AddContactClickListener is told its action through the mode argument: 3, 4, 0
            // and 1 here. The footer uses the two-argument constructor, and countText uses the
            // separate option listener.
            imageView.setOnClickListener(AddContactClickListener(this@AddContactActivity, this, 3))

            removeProfileView.setOnClickListener(AddContactClickListener(this@AddContactActivity, this, 4))

            subtitleText.setOnClickListener(AddContactClickListener(this@AddContactActivity, this, 0))

            titleText.setOnClickListener(AddContactClickListener(this@AddContactActivity, this, 1))

            countText.setOnClickListener(AddContactOptionClickListener(this@AddContactActivity, 0))

            footerTextView.setOnClickListener(AddContactClickListener(this, this@AddContactActivity))

            var numberCallback = NumberListCallback(2, this@AddContactActivity, this)

            // Mode 1 marks the number adapter and mode 0 the mail adapter. items is given the list
            // instance itself, which is why addNumberRow and addMailRow can simply add to it and
            // then notify.
            numberAdapter = ContactFieldAdapter(1)
            numberAdapter?.activity = this@AddContactActivity
            numberAdapter?.items = numberList
            numberAdapter?.editListener = numberCallback

            apply {
                val recyclerView = recentList
                recyclerView.adapter = numberAdapter
                recyclerView.layoutManager = LinearLayoutManager(this@AddContactActivity)
            }

            var mailCallback = MailListCallback(1, this@AddContactActivity, this)

            mailAdapter = ContactFieldAdapter(0)
            mailAdapter?.activity = this@AddContactActivity
            mailAdapter?.items = (mailList)
            mailAdapter?.editListener = (mailCallback)

            apply {
                val recyclerView = contactList
                recyclerView.adapter = mailAdapter
                recyclerView.layoutManager = LinearLayoutManager(this@AddContactActivity)
            }

            // The analytics event is logged only when the application-wide analytics instance
            // exists.
            val analytics = DialerApplication.firebaseAnalytics
            if (analytics != null) {
                StringUtils2.logEvent(analytics, "AddContactActOnCrt")
            }

            // The callback is registered on the dispatcher, so back presses go through
            // AddContactBackCallback in mode 1.
            BackPressHelper.addCallback(getOnBackPressedDispatcher(), AddContactBackCallback(this@AddContactActivity, 1))
        }
    }

    /**
     * onPause and onResume both log a lifecycle event, and send it to analytics when available.
     */
    override fun onPause() {
        super.onPause()
        Log.e("PhoneDialer----", "AddContactActOnPus")
        val analytics = DialerApplication.firebaseAnalytics
        if (analytics != null) {
            StringUtils2.logEvent(analytics, "AddContactActOnPus")
        }
        bottomSheet?.isShowing
    }

    override fun onResume() {
        super.onResume()
        Log.e("PhoneDialer----", "AddContactActOnRsm")
        val analytics = DialerApplication.firebaseAnalytics
        if (analytics != null) {
            StringUtils2.logEvent(analytics, "AddContactActOnRsm")
        }
    }

    override fun onDestroy() {
        // The ad is destroyed and the reference dropped before super.onDestroy so the AdView does
        // not outlive the activity.
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    companion object {
        /**
         * Writes a new contact into the chosen account: the raw contact, then its name, number,
         * e-mail and photo rows. Runs on the caller's thread.
         */
        @JvmStatic
        fun callCallback(activity: AddContactActivity, accountType: String?, accountName: String?, displayName: String, firstName: String, lastName: String, phones: ArrayList<PhoneNumber>, mails: ArrayList<MailID>) {
            // invokeSuspend is called directly with a null continuation, so no scope or dispatcher
            // is involved. Any exception thrown by the insert propagates to the caller.
            ContactInsertCoroutine(null, activity, accountType, accountName, displayName, firstName, lastName, phones, mails).invokeSuspend(Unit)
        }

        /**
         * Tries a plain ACTION_VIEW intent first. If no activity handles it, the
         * ActivityNotFoundException is printed and the same intent is retried through a system
         * chooser.
         */
        @JvmStatic
        fun openUri(activity: AddContactActivity, uri: String) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), null))
            }
        }
    }
}
