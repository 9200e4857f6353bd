/*
 * Binder client proxy. Each call writes the IRemoteSession token, then its arguments in the order
 * the service reads them. It sends them through remote.transact with its own code and flag 0, and
 * that call blocks until the reply arrives. readException rethrows any error the service reported,
 * and an int is read as the result. Both Parcels are recycled in finally, even when transact or
 * readException throws, and remote must be set before any transacting call.
 */
package app.aidl.client;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

import android.support.customtabs.ICustomTabsCallback;

public final class RemoteSessionProxy implements IRemoteSession {
	public IBinder remote;

	/**
	 * Code 8; unlike the other calls, it returns the reply int as it is instead of a boolean.
	 * writeTypedObject writes a 0 marker for a null bundle, or a 1 followed by the bundle.
	 */
	public final int sendCustomAction(ICustomTabsCallback iSessionCallback, String str, Bundle bundle) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(IRemoteSession.DESCRIPTOR);
			obtain.writeStrongInterface(iSessionCallback);
			obtain.writeString(str);
			obtain.writeTypedObject(bundle, 0);
			this.remote.transact(8, obtain, obtain2, 0);
			obtain2.readException();
			return obtain2.readInt();
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	@Override // android.os.IInterface
	public final IBinder asBinder() {
		return this.remote;
	}

	/**
	 * Code 2; the request carries a long 0 after the token, and any nonzero reply counts as ready.
	 */
	public final boolean isReady() throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(IRemoteSession.DESCRIPTOR);
			obtain.writeLong(0L);
			this.remote.transact(2, obtain, obtain2, 0);
			obtain2.readException();
			return obtain2.readInt() != 0;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	/**
	 * Code 11; uri and bundle may be null, since writeTypedObject records nulls with a marker.
	 */
	public final boolean notifyWithUri(ICustomTabsCallback iSessionCallback, Uri uri, Bundle bundle) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(IRemoteSession.DESCRIPTOR);
			obtain.writeStrongInterface(iSessionCallback);
			obtain.writeTypedObject(uri, 0);
			obtain.writeTypedObject(bundle, 0);
			this.remote.transact(11, obtain, obtain2, 0);
			obtain2.readException();
			return obtain2.readInt() != 0;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	/**
	 * Code 4; the list is sent as its size followed by each element. Example: two items write 2
	 * and then two typed objects. A null list throws before transact, and an element that is not
	 * Parcelable fails its cast. The Parcels are still recycled in both cases.
	 */
	public final boolean pushSessionItems(ICustomTabsCallback iSessionCallback, Uri uri, Bundle bundle, ArrayList arrayList) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(IRemoteSession.DESCRIPTOR);
			obtain.writeStrongInterface(iSessionCallback);
			obtain.writeTypedObject(uri, 0);
			obtain.writeTypedObject(bundle, 0);
			int size = arrayList.size();
			obtain.writeInt(size);
			for (int i = 0; i < size; i++) {
				obtain.writeTypedObject((Parcelable) arrayList.get(i), 0);
			}
			this.remote.transact(4, obtain, obtain2, 0);
			obtain2.readException();
			return obtain2.readInt() != 0;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	/**
	 * Code 9; the index goes before the uri and bundle, matching the order the service reads them.
	 */
	public final boolean sendIndexedUri(ICustomTabsCallback iSessionCallback, int i, Uri uri, Bundle bundle) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(IRemoteSession.DESCRIPTOR);
			obtain.writeStrongInterface(iSessionCallback);
			obtain.writeInt(i);
			obtain.writeTypedObject(uri, 0);
			obtain.writeTypedObject(bundle, 0);
			this.remote.transact(9, obtain, obtain2, 0);
			obtain2.readException();
			return obtain2.readInt() != 0;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	/**
	 * Code 3; it sends only the callback binder.
	 */
	public final boolean unregister(ICustomTabsCallback iSessionCallback) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(IRemoteSession.DESCRIPTOR);
			obtain.writeStrongInterface(iSessionCallback);
			this.remote.transact(3, obtain, obtain2, 0);
			obtain2.readException();
			return obtain2.readInt() != 0;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

	/**
	 * Code 7; it sends the callback and a uri, which may be null.
	 */
	public final boolean requestUri(ICustomTabsCallback iSessionCallback, Uri uri) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(IRemoteSession.DESCRIPTOR);
			obtain.writeStrongInterface(iSessionCallback);
			obtain.writeTypedObject(uri, 0);
			this.remote.transact(7, obtain, obtain2, 0);
			obtain2.readException();
			return obtain2.readInt() != 0;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}
}
