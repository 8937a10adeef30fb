/*
 * Packs twenty small one-argument functions into one Kotlin Lambda type. Each static constant
 * fixes a kind, and invoke switches on it to do one of these: cast a Result to Success, format a
 * map entry, return default quick responses, iterate an EntryIterable, pass a value through, log a
 * DataStore corruption with the process name, test night mode, test for an empty directory, or
 * report an exception under an ErrorType. The constants are shared singletons that hold no state
 * besides kind. Anything thrown inside invoke, checked or not, leaves it unchanged through
 * rethrow.
 */
package com.sytedor.phonecontactscall;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.util.ProcessUtils;
import com.microsoft.clarity.models.telemetry.ErrorType;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ExceptionLogFunction extends Lambda implements ResultCallback {
   public static final ExceptionLogFunction CAST_TO_OPTION;
   public static final ExceptionLogFunction ENTRY_TO_TEXT;
   public static final ExceptionLogFunction DEFAULT_QUICK_RESPONSES;
   public static final ExceptionLogFunction ITERATOR_OF;
   public static final ExceptionLogFunction PASSTHROUGH;
   public static final ExceptionLogFunction LOG_SESSIONS_CORRUPTION;
   public static final ExceptionLogFunction LOG_SETTINGS_CORRUPTION;
   public static final ExceptionLogFunction IS_NIGHT_MODE;
   public static final ExceptionLogFunction IS_EMPTY_DIRECTORY;
   public static final ExceptionLogFunction REPORT_INITIALIZATION;
   public static final ExceptionLogFunction REPORT_INITIALIZATION_2;
   public static final ExceptionLogFunction REPORT_MASKING;
   public static final ExceptionLogFunction REPORT_SCREEN_NAME;
   public static final ExceptionLogFunction REPORT_CUSTOM_SESSION_ID;
   public static final ExceptionLogFunction REPORT_CUSTOM_TAG;
   public static final ExceptionLogFunction REPORT_CUSTOM_USER_ID;
   public static final ExceptionLogFunction REPORT_SESSION_CALLBACK;
   public static final ExceptionLogFunction REPORT_MASKING_2;
   public static final ExceptionLogFunction REPORT_PAUSING;
   public static final ExceptionLogFunction REPORT_RESUMING;
   /**
    * Chooses the branch in invoke; the constants use 0 to 19, and any value outside 0 to 18
    * reaches the default branch.
    */
   public final int kind;

   static {
      // kind follows declaration order, so each constant's position must stay in step with the
      // case of the same number; arity 1 matches invoke's single parameter.
      CAST_TO_OPTION = new ExceptionLogFunction(1, 0);
      ENTRY_TO_TEXT = new ExceptionLogFunction(1, 1);
      DEFAULT_QUICK_RESPONSES = new ExceptionLogFunction(1, 2);
      ITERATOR_OF = new ExceptionLogFunction(1, 3);
      PASSTHROUGH = new ExceptionLogFunction(1, 4);
      LOG_SESSIONS_CORRUPTION = new ExceptionLogFunction(1, 5);
      LOG_SETTINGS_CORRUPTION = new ExceptionLogFunction(1, 6);
      IS_NIGHT_MODE = new ExceptionLogFunction(1, 7);
      IS_EMPTY_DIRECTORY = new ExceptionLogFunction(1, 8);
      REPORT_INITIALIZATION = new ExceptionLogFunction(1, 9);
      REPORT_INITIALIZATION_2 = new ExceptionLogFunction(1, 10);
      REPORT_MASKING = new ExceptionLogFunction(1, 11);
      REPORT_SCREEN_NAME = new ExceptionLogFunction(1, 12);
      REPORT_CUSTOM_SESSION_ID = new ExceptionLogFunction(1, 13);
      REPORT_CUSTOM_TAG = new ExceptionLogFunction(1, 14);
      REPORT_CUSTOM_USER_ID = new ExceptionLogFunction(1, 15);
      REPORT_SESSION_CALLBACK = new ExceptionLogFunction(1, 16);
      REPORT_MASKING_2 = new ExceptionLogFunction(1, 17);
      REPORT_PAUSING = new ExceptionLogFunction(1, 18);
      REPORT_RESUMING = new ExceptionLogFunction(1, 19);
   }

   /**
    * arity is handed to Lambda, which reports it as the function's parameter count.
    */
   public ExceptionLogFunction(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         // Stays empty when no process name can be found, so the log message then ends in "in .".
         String processNameText = "";
         switch (this.kind) {
            case 0: {
               Result result = (Result) value;
               // A Success comes back as itself and any other Result as null, so callers can drop
               // failures with a null check.
               return result instanceof Success ? (Success) result : null;
            }
            case 1: {
               Map.Entry entry = (Map.Entry) value;
               Intrinsics.checkParameterIsNotNull(entry, "entry");
               // Example: an entry whose key text is "name" and whose value is 5 yields "  name =
               // 5", indented by two spaces.
               return "  " + ((Label) entry.getKey()).text + " = " + entry.getValue();
            }
            case 2:
               // The context is only null-checked; every call returns the same
               // DefaultQuickResponses instance.
               Intrinsics.checkParameterIsNotNull((Context) value, "it");
               return DefaultQuickResponses.INSTANCE;
            case 3: {
               EntryIterable iterable = (EntryIterable) value;
               Intrinsics.checkParameterIsNotNull(iterable, "it");
               return iterable.iterator();
            }
            case 4:
               // Leaves the switch and returns value unchanged through the shared return below.
               break;
            case 5: {
               CorruptionException exception = (CorruptionException) value;
               Intrinsics.checkParameterIsNotNull(exception, "ex");
               StringBuilder builder = new StringBuilder("CorruptionException in sessions DataStore in ");
               int sdk = Build.VERSION.SDK_INT;
               // API 33 and up asks android.os.Process for the name, and API 28 to 32 tries
               // Application.getProcessName. Older releases, or a null answer, fall back to
               // ProcessUtils; if that is null too, the name stays empty.
               if (sdk >= 33) {
                  processNameText = android.os.Process.myProcessName();
                  Intrinsics.checkNotNullExpressionValue(processNameText, "myProcessName()");
               } else {
                  String processName;
                  if (sdk < 28 || (processName = Application.getProcessName()) == null) {
                     processName = ProcessUtils.getMyProcessName();
                     if (processName != null) {
                        processNameText = processName;
                     }
                  } else {
                     processNameText = processName;
                  }
               }
               Log.w("FirebaseSessionsRepo", builder.append(processNameText).append('.').toString(), exception);
               // Replaces value and breaks, so the shared return hands back this Outcome, the same
               // result that case 6 returns directly.
               value = new Outcome(true);
               break;
            }
            case 6: {
               CorruptionException exception = (CorruptionException) value;
               Intrinsics.checkParameterIsNotNull(exception, "ex");
               StringBuilder builder = new StringBuilder("CorruptionException in settings DataStore in ");
               int sdk = Build.VERSION.SDK_INT;
               if (sdk >= 33) {
                  processNameText = android.os.Process.myProcessName();
                  Intrinsics.checkNotNullExpressionValue(processNameText, "myProcessName()");
               } else {
                  String processName;
                  if (sdk < 28 || (processName = Application.getProcessName()) == null) {
                     processName = ProcessUtils.getMyProcessName();
                     if (processName != null) {
                        processNameText = processName;
                     }
                  } else {
                     processNameText = processName;
                  }
               }
               // Same lookup as case 5, but the message names the settings DataStore and is logged
               // under the SessionsSettings tag.
               Log.w("SessionsSettings", builder.append(processNameText).append('.').toString(), exception);
               return new Outcome(true);
            }
            case 7: {
               Resources resources = (Resources) value;
               Intrinsics.checkParameterIsNotNull(resources, "resources");
               // Night mode is read from the uiMode bits: masking with 48 keeps the night field,
               // and 32 means night. Example: uiMode 33 gives 33 & 48 = 32, so true; uiMode 17
               // gives 16, so false.
               return (resources.getConfiguration().uiMode & 48) == 32;
            }
            case 8: {
               File file = (File) value;
               Intrinsics.checkParameterIsNotNull(file, "f");
               // A plain file, or a path that does not exist, is not a directory, so it counts as
               // not empty.
               if (!file.isDirectory()) {
                  return false;
               }
               // the directory stream is closed once its first entry has been checked
               try (Stream<Path> entries = Files.list(file.toPath())) {
                  // An unreadable directory makes Files.list throw IOException, which passes out
                  // through rethrow.
                  return !entries.findFirst().isPresent();
               }
            }
            case 9: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               // Cases 9 to 19 differ only in the ErrorType they pass. Cases 9 and 10 both use
               // Initialization, cases 11 and 17 both use Masking, and each case returns Unit.
               ExceptionLogFunctionKt.reportException(exception, ErrorType.Initialization);
               return Unit.INSTANCE;
            }
            case 10: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.Initialization);
               return Unit.INSTANCE;
            }
            case 11: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.Masking);
               return Unit.INSTANCE;
            }
            case 12: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.SettingCurrentScreenName);
               return Unit.INSTANCE;
            }
            case 13: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.SettingCustomSessionId);
               return Unit.INSTANCE;
            }
            case 14: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.SettingCustomTag);
               return Unit.INSTANCE;
            }
            case 15: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.SettingCustomUserId);
               return Unit.INSTANCE;
            }
            case 16: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.SettingOnNewSessionStartedCallback);
               return Unit.INSTANCE;
            }
            case 17: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.Masking);
               return Unit.INSTANCE;
            }
            case 18: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.PausingClarity);
               return Unit.INSTANCE;
            }
            // Covers kind 19 and any other value outside 0 to 18.
            default: {
               Exception exception = (Exception) value;
               Intrinsics.checkParameterIsNotNull(exception, "it");
               EventCaptureSession session = EventCapture.instance;
               ExceptionLogFunctionKt.reportException(exception, ErrorType.ResumingClarity);
               return Unit.INSTANCE;
            }
         }
         // Reached only from cases 4 and 5; every other case returns inside the switch.
         return value;
      } catch (Throwable throwable) {
         // Catches every Throwable, including the ClassCastException from a wrong argument type,
         // and throws the same object again.
         throw rethrow(throwable);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as is. The
      // RuntimeException return type only lets callers write throw rethrow(...), so the compiler
      // sees that the path ends.
      throw (T) thrown;
   }
}
