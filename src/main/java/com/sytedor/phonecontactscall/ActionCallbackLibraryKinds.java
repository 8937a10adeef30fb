/*
 * Holds the state of six unrelated roles, chosen by constructor and recorded in kind: a font
 * request (7), a Lottie image-asset holder (6), two capture setups built from Clarity types (11
 * and 12), an event sink with four ordered maps (10), and a preference-backed topic-operation
 * queue (9). The five Object slots mean something different per kind, so each method only works on
 * an instance of the kind whose slots it casts: toString formats kind 7, applyDailyLimit and
 * isUsageLimitReached need kind 12, and createQueue builds and fills kind 9.
 * markWebViewsInDisplayList is static and uses no slot.
 */
package com.sytedor.phonecontactscall;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.microsoft.clarity.models.MaskingMode;
import com.microsoft.clarity.models.PayloadMetadata;
import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.display.DisplayFrame;
import com.microsoft.clarity.models.display.commands.ClipRect;
import com.microsoft.clarity.models.display.paints.Color4f;
import com.microsoft.clarity.models.viewhierarchy.ViewHierarchy;
import com.microsoft.clarity.models.viewhierarchy.WebViewData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;

/**
 * One class serving several unrelated roles chosen by kind. The five slots hold different things
 * per kind, so each cast below is valid only for the kind that filled that slot. These are the
 * library kinds of the merged class (font request, Lottie image assets, Clarity capture, FCM topic
 * queue); they need library internals and stay out of the build. The view-binding kinds are
 * ResourceHolder.
 */
public final class ActionCallbackLibraryKinds {
    // Selects which of the roles this instance plays.
    public final int kind;
    /**
     * For example, in kind 9 first is the preferences, second the storage key, third the
     * separator, fourth the deque and fifth the executor.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Not final because the kind 11 constructor never assigns it, which a final field would not
     * allow.
     */
    public Object fifth;

    /**
     * Authority, package and certificate list must be non-null, since getClass() throws
     * NullPointerException on null, while the query may be null. fifth keeps the three strings
     * joined by hyphens, e.g. "a-b-q", or "a-b-null" with no query.
     */
    public ActionCallbackLibraryKinds(String str, String str2, String str3, List<List<byte[]>> list) {
        this.kind = 7;
        str.getClass();
        this.first = str;
        str2.getClass();
        this.second = str2;
        this.third = str3;
        list.getClass();
        this.fourth = list;
        this.fifth = str + "-" + str2 + "-" + str3;
    }

    public ActionCallbackLibraryKinds(Drawable.Callback callback) {
        this.kind = 6;
        this.first = new NumberListCallback(10);
        this.second = new HashMap();
        this.third = new HashMap();
        this.fifth = ".ttf";
        // Assets can only be reached through a View's context; any other callback leaves fourth
        // null after a warning.
        if (!(callback instanceof View)) {
            AppLogger.warning("LottieDrawable must be inside of a view for images to work.");
            this.fourth = null;
        } else {
            this.fourth = ((View) callback).getContext().getAssets();
        }
    }

    /**
     * Kind 11: first holds capture settings with the given masking mode, fresh mask rules and a
     * mid-grey opaque mask colour; third is a picture store named "faulty_pictures".
     */
    public ActionCallbackLibraryKinds(Application context, MaskingMode maskingMode, CodecHelper codecHelper, AppConfigHelper appConfigHelper) {
        this.kind = 11;
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(maskingMode, "maskingMode");
        NullChecks.checkParameter(maskingMode, "maskingMode");
        CaptureSettings settings = new CaptureSettings(0);
        settings.maskingMode = maskingMode;
        settings.maskRules = new MaskRules();
        settings.maskColor = new Color4f(128.0f, 128.0f, 128.0f, 1.0f);
        this.first = settings;
        this.second = new CaptureState();
        PrimaryService primaryService = ServiceLocator.primaryService;
        this.third = new PictureStore(context, "faulty_pictures");
        ConfigReader configReader = new ConfigReader(appConfigHelper);
        this.fourth = new LayoutBinding(codecHelper, configReader);
    }

    /**
     * Kind 12: a null dailyLimitMb means no limit, so isUsageLimitReached returns false and
     * applyDailyLimit lets every payload through.
     */
    public ActionCallbackLibraryKinds(Context context, Long dailyLimitMb) {
        this.kind = 12;
        NullChecks.checkParameter(context, "context");
        this.first = context;
        this.second = dailyLimitMb;
        PrimaryService primaryService = ServiceLocator.primaryService;
        this.third = DensityUtils.createCaptureSettings(context);
        // The payload store is built from the settings just put in third, so third must be set
        // first.
        this.fourth = DensityUtils.createPayloadStore(context, (CaptureSettings) this.third);
        this.fifth = DensityUtils.createMetadataStore(context);
    }

    public ActionCallbackLibraryKinds(EventSink eventSink) {
        this.kind = 10;
        this.fifth = eventSink;
        this.first = new LinkedHashMap();
        this.second = new LinkedHashMap();
        this.third = new LinkedHashMap();
        this.fourth = new LinkedHashMap();
    }

    public ActionCallbackLibraryKinds(SharedPreferences sharedPreferences, Executor executor) {
        this.kind = 9;
        this.fourth = new ArrayDeque();
        this.first = sharedPreferences;
        this.second = "topic_operation_queue";
        this.third = ",";
        this.fifth = executor;
    }

    // Restores the queued entries stored in preferences.
    public static ActionCallbackLibraryKinds createQueue(SharedPreferences sharedPreferences, Executor executor) {
        ActionCallbackLibraryKinds actionCallback = new ActionCallbackLibraryKinds(sharedPreferences, executor);
        // The deque itself is the lock, so other code that also synchronizes on it sees either the
        // empty deque or the fully restored one.
        synchronized (((ArrayDeque) actionCallback.fourth)) {
            ((ArrayDeque) actionCallback.fourth).clear();
            String string = ((SharedPreferences) actionCallback.first).getString(((String) actionCallback.second).toString(), "");
            // Only a value containing the separator is parsed; e.g. "a,b," splits with limit -1
            // into "a", "b" and "", and the empty piece is skipped, giving a deque of a then b.
            if (!TextUtils.isEmpty(string) && string.contains((CharSequence) actionCallback.third)) {
                String[] split = string.split((String) actionCallback.third, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) actionCallback.fourth).add(str);
                    }
                }
            }
        }
        return actionCallback;
    }

    @Override
    public final String toString() {
        // Only kind 7 has its own text; it prints each certificate group in brackets with every
        // byte array Base64-encoded. Any other kind uses Object's form.
        switch (this.kind) {
            case 7:
                StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + ((String) this.first) + ", mProviderPackage: " + ((String) this.second) + ", mQuery: " + ((String) this.third) + ", mCertificates:");
                for (int i = 0; i < ((List) this.fourth).size(); i++) {
                    sb.append(" [");
                    List list = (List) ((List) this.fourth).get(i);
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        sb.append(" \"");
                        sb.append(Base64.encodeToString((byte[]) list.get(i2), 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: 0");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns true when the payload may be sent and false when the rest of the session should be
     * dropped. Lean sessions and instances with no limit always pass.
     */
    public boolean applyDailyLimit(PayloadMetadata payloadMetadata, SessionMetadata sessionMetadata, SessionRepository sessionRepository) throws JSONException {
        if (!sessionMetadata.getLeanSession() && (Long) this.second != null) {
            long timestamp = sessionMetadata.getTimestamp();
            long dayMillis = 86400000;
            // Dividing epoch millis by a day compares UTC day numbers, e.g. a session stamped
            // 23:59 UTC and checked at 00:01 the next day falls on different days and counts as
            // not captured today.
            if (timestamp / dayMillis != System.currentTimeMillis() / dayMillis || isUsageLimitReached()) {
                // Only the first payload (page and sequence both at most 1) can still turn the
                // session lean and be sent; later payloads of a full session are refused.
                if (payloadMetadata.getPageNum() <= 1 && payloadMetadata.getSequence() <= 1) {
                    SdkLog.log(TextBuilders.start("Convert session ").append(payloadMetadata.getSessionId())
                            .append(" into lean as either maximum daily network usage limit has been reached or session did not get captured today.")
                            .toString());
                    sessionMetadata.setLeanSession(true);
                    String sessionId = payloadMetadata.getSessionId();
                    ((LocalSessionRepository) sessionRepository).saveSessionMetadata(sessionId, sessionMetadata);
                    return true;
                }
                SdkLog.log(TextBuilders.start("Rest of session ").append(payloadMetadata.getSessionId())
                        .append(" should be dropped as it is not lean and either maximum daily network usage limit has been reached or session did not get captured today.")
                        .toString());
                return false;
            }
        }
        return true;
    }

    /**
     * Marks each web view in the frame's hierarchy whose render node id is the left edge of a
     * marker clip rect in the frame's commands.
     */
    public static void markWebViewsInDisplayList(DisplayFrame displayFrame) {
        Iterable commands = displayFrame.getCommands();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : commands) {
            if (obj instanceof ClipRect) {
                arrayList2.add(obj);
            }
        }
        // Clip rects whose right and bottom are 999997 carry a render node id in their left edge.
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : arrayList2) {
            ClipRect clipRect = (ClipRect) obj2;
            NullChecks.checkParameter(clipRect, "clipRect");
            if (((int) clipRect.getRect().getRight()) == 999997 && ((int) clipRect.getRect().getBottom()) == 999997) {
                arrayList3.add(obj2);
            }
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(arrayList3));
        for (Object obj3 : arrayList3) {
            // The left edges, truncated to whole numbers and boxed as Long, form the id list that
            // each web view's render node id is looked up in.
            arrayList.add(Long.valueOf((long) ((ClipRect) obj3).getRect().getLeft()));
        }
        ViewHierarchy viewHierarchy = displayFrame.getViewHierarchy();
        // The frame must carry a view hierarchy; a null one fails here.
        NullChecks.checkNotNull(viewHierarchy);
        for (WebViewData webViewData : viewHierarchy.getWebViewsData()) {
            if (arrayList.contains(webViewData.getRenderNodeId())) {
                webViewData.setFoundInDisplayList(true);
            }
        }
    }

    // Usage is counted in bytes, the limit in megabytes.
    public boolean isUsageLimitReached() {
        // Integer division floors, e.g. 5,242,880 bytes is 5 MB and meets a limit of 5, while
        // 5,242,879 bytes counts as 4 MB and does not.
        return this.second != null && ((CaptureSettings) this.third).getUsedBytes() / 1048576 >= ((Long) this.second).longValue();
    }
}
