// Stand-in for Microsoft Clarity (not served here; the real one records sessions and uploads
// them): it keeps nothing, so there is never a session. Not the SDK.
package com.microsoft.clarity;

public final class Clarity {
    private Clarity() {
    }

    public static String getCurrentSessionId() {
        return null;
    }
}
