// Stand-in for androidx.viewbinding (not served by Maven here): the interface that generated view
// bindings implement, which Balloon's bindings need at run time. Not the library itself.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
