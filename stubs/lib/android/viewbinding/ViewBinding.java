// Stand-in for android.viewbinding.ViewBinding (the com.android.databinding:viewbinding library).
package android.viewbinding;

import android.view.View;

/**
 * Stand-in for com.android.databinding:viewbinding, which Maven Central does not serve.
 * android.databinding.ViewDataBinding (library 9.5.0) implements this interface, so it must exist
 * both to compile a binding subclass and to load ViewDataBinding at run time.
 */
public interface ViewBinding {
    View getRoot();
}
