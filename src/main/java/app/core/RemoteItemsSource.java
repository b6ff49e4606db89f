/*
 * Remote source of the choices' label and items; both calls declare RemoteException for failures
 * across the binder.
 */
package app.core;

import android.os.RemoteException;

import java.util.List;

/**
 * Remote side of the choices: a label and a list whose binder elements are items.
 */
public interface RemoteItemsSource {

    CharSequence getLabel() throws RemoteException;

    List getItems() throws RemoteException;
}
