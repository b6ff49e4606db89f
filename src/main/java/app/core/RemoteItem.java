/*
 * Binder interface for one item of the choices; RemoteItemBinder gives its local and proxy forms.
 */
package app.core;

import android.os.IInterface;

public interface RemoteItem extends IInterface {
}
