package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.telecom.Call;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.microsoft.clarity.ClarityConfig;
import com.sytedor.phonecontactscall.helpers.CallDetailsKt;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose three fields are interpreted per taskId. Each branch casts them to fixed types,
 * so the constructor arguments must match the chosen branch.
 */
public final class BackgroundTask implements Runnable {
    public final int taskId;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object obj, Object obj2, Object obj3, int i) {
        this.taskId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        TextView textView;
        int i = this.taskId;
        Object obj = this.second;
        switch (i) {
            case 0:
                CallingActivity callingActivity = (CallingActivity) obj;
                boolean z = CallingActivity.isRunning;
                ArrayList arrayList = (ArrayList) this.first;
                // More than one call means a conference, so only the label is set. With zero or
                // one call, the contact for the call in third is looked up instead.
                if (!arrayList.isEmpty() && arrayList.size() > 1) {
                    AddContactBinding addContactBinding = callingActivity.binding;
                    // Skipped when the binding or its text view is not yet set.
                    if (!(addContactBinding == null || (textView = addContactBinding.addPhoneText) == null)) {
                        textView.setText(callingActivity.getString(R.string.conference_call));
                    }
                } else {
                    CallingContactCallback contactCallback = new CallingContactCallback(callingActivity, 0);
                    CallDetailsKt.getCallContact((Call) this.third, contactCallback);
                }
                return;
            case 1:
                ((BiConsumer) this.first).accept((String) this.second, (ParameterContainer) this.third);
                return;
            case 2:
                int i2 = ContactDetailsActivity.INITIAL_INDEX;
                // A contact with a non-empty photo URI loads that photo. Otherwise the URI is
                // cleared and the oval placeholder is shown. When there are several contacts, the
                // last one decides the final image.
                for (Contacts contacts : (ArrayList<Contacts>) this.first) {
                    int length = contacts.getPhotoUri().length();
                    ContactDetailsActivity detailsActivity = (ContactDetailsActivity) obj;
                    ContactDetailsAdData adData = (ContactDetailsAdData) this.third;
                    if (length > 0) {
                        detailsActivity.contact.setPhotoUri(contacts.getPhotoUri());
                        Glide.getRetriever(detailsActivity).get(detailsActivity)
                                .load(contacts.getPhotoUri()).into((CircleImageView) adData.profileImage);
                        continue;
                    }
                    detailsActivity.contact.setPhotoUri("");
                    RequestManager requestManager = Glide.getRetriever(detailsActivity).get(detailsActivity);
                    Integer num = R.drawable.bg_oval_profile;
                    RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                    requestBuilder.applyResourceThemeAndSignature(requestBuilder.loadGeneric(num)).into((CircleImageView) adData.profileImage);
                }
                return;
            case 3:
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.first;
                EmojiLoadCallback loaderCallback = (EmojiLoadCallback) obj;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                fontLoader.getClass();
                // Any failure, including a missing font provider, is reported to the callback, and
                // the executor is shut down so no threads are left running.
                try {
                    EmojiConfig emojiConfig = CallDetailsFormatter.createEmojiConfig(fontLoader.context);
                    if (emojiConfig != null) {
                        FontMetadataLoader metadataLoader = (FontMetadataLoader) emojiConfig.metadataLoader;
                        // The executor is assigned under the loader's lock so that other threads
                        // reading it through the same lock see the new value.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        emojiConfig.metadataLoader.load(new ExecutorLoadCallback(loaderCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    loaderCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 4:
                Intent intent = (Intent) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                IntentHandlingService service = (IntentHandlingService) this.first;
                service.getClass();
                // The finally block completes the task even if handleIntent throws, so waiters are
                // released. The exception still propagates.
                try {
                    service.handleIntent(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            case 5:
                ((FavoriteFragment) this.first).showContacts((FragmentView) obj, (Activity) this.third);
                return;
            case 6:
                Context context = (Context) obj;
                PerformanceSession session = (PerformanceSession) this.third;
                SessionManager.OooO0O0((SessionManager) this.first, context, session);
                return;
            case 7: {
                MetricTransport transport = (MetricTransport) this.first;
                transport.getClass();
                // copyOnWrite runs before builder.instance is mutated, so the message is not
                // shared with one built earlier. Cases 8 and 9 differ only in which metric is set.
                MessageBuilder builder = PerfMetric.newBuilder();
                builder.copyOnWrite();
                ((PerfMetric) builder.instance).setGaugeMetric((GaugeMetric) obj);
                transport.syncLog(builder, (ProcessState) this.third);
                return;
            }
            case 8: {
                MetricTransport transport = (MetricTransport) this.first;
                transport.getClass();
                MessageBuilder builder = PerfMetric.newBuilder();
                builder.copyOnWrite();
                ((PerfMetric) builder.instance).setTraceMetric((TraceMetric) obj);
                transport.syncLog(builder, (ProcessState) this.third);
                return;
            }
            case 9: {
                MetricTransport transport = (MetricTransport) this.first;
                transport.getClass();
                MessageBuilder builder = PerfMetric.newBuilder();
                builder.copyOnWrite();
                ((PerfMetric) builder.instance).setNetworkRequestMetric((NetworkRequestMetric) obj);
                transport.syncLog(builder, (ProcessState) this.third);
                return;
            }
            default:
                Application application = (Application) this.first;
                Intrinsics.checkNotNullParameter(application, "$context");
                ClarityConfig config = (ClarityConfig) obj;
                Intrinsics.checkNotNullParameter(config, "$config");
                ClarityLifecycleObserver lifecycleObserver = (ClarityLifecycleObserver) this.third;
                Intrinsics.checkNotNullParameter(lifecycleObserver, "$lifecycleObserver");
                // Initialization runs through SafeExecutor, so failures are reported under the
                // initialization tag instead of escaping run.
                SafeExecutor.runSafely(new ClarityInitTask(application, config, lifecycleObserver, 0), ExceptionLogFunction.REPORT_INITIALIZATION_2, null, 10);
                return;
        }
    }
}
