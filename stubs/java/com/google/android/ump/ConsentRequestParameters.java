// Stand-in for the User Messaging Platform's ConsentRequestParameters: the app sets none. Not the
// SDK.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
