/*
 * Binder interface through which another process delivers an id and a text result to showResult.
 * The receiving side implements Stub. Its onTransact unpacks the parcel that Proxy writes, in the
 * same order (interface token, int, string), and calls showResult. asInterface returns the local
 * object when the binder lives in the same process, and otherwise wraps it in Proxy.
 */
package com.telrodor.service;

import android.os.RemoteException;

public interface ICallback extends android.os.IInterface {

	public void showResult(int id, String content) throws RemoteException;

	public static abstract class Stub extends android.os.Binder implements
			ICallback {

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static com.telrodor.service.ICallback asInterface(
				android.os.IBinder obj) {
			// A null binder gives a null interface, not a proxy.
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = (android.os.IInterface) obj
					.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.telrodor.service.ICallback))) {
				return ((com.telrodor.service.ICallback) iin);
			}
			return new com.telrodor.service.ICallback.Stub.Proxy(obj);
		}

		public android.os.IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, android.os.Parcel data,
				android.os.Parcel reply, int flags) throws RemoteException {
			switch (code) {
			// Answers descriptor queries so that callers can check which interface this binder
			// implements.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_showResult: {
				// Rejects parcels whose interface token differs from DESCRIPTOR. The reads must
				// match Proxy's write order: int first, then string.
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				java.lang.String _arg1;
				_arg1 = data.readString();
				this.showResult(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Both Stub and Proxy must use this same code, or the call falls through to
		 * super.onTransact.
		 */
		static final int TRANSACTION_showResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

		private static class Proxy implements com.telrodor.service.ICallback {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public void showResult(int result, String content)
					throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(result);
					_data.writeString(content);
					// Flag 0 makes the call synchronous. readException then rethrows any exception
					// the remote side reported.
					mRemote.transact(Stub.TRANSACTION_showResult, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Recycling in finally returns both parcels to the pool even when transact
					// throws.
					_reply.recycle();
					_data.recycle();
				}
			}

		}

		private static final java.lang.String DESCRIPTOR = "com.telrodor.service.ICallback";
	}
}
