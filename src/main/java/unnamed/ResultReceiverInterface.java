/*
 * A Binder interface with one call, onReceiveResult, identified by a fixed descriptor string. Stub
 * is the receiving side: it checks the descriptor, unpacks a result code and a nullable Bundle,
 * and dispatches them. asInterface returns the in-process object when one is registered; otherwise
 * it wraps the binder in Proxy2.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {

	void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;

	class ParcelHelper {
		public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
			return readNullableParcelable(parcel, creator);
		}

		public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
			// A leading int marks presence: 0 means null, and any other value makes the creator
			// read the object.
			return 0 != parcel.readInt() ? creator.createFromParcel(parcel) : null;
		}
	}

	abstract class Stub extends Binder implements ResultReceiverInterface {
		public Stub() {
			// Registering the descriptor lets queryLocalInterface in the same process return this
			// object directly.
			this.attachInterface(this, "android.support.v4.os.IResultReceiver");
		}

		public static ResultReceiverInterface asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			} else {
				IInterface iInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
				return (ResultReceiverInterface) (iInterface != null && iInterface instanceof ResultReceiverInterface ? (ResultReceiverInterface) iInterface : new ResultReceiverInterface.Stub.Proxy2(binder));
			}
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// The descriptor is enforced only for call codes, so INTERFACE_TRANSACTION and system
			// codes skip it. A mismatch throws SecurityException.
			if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
				data.enforceInterface("android.support.v4.os.IResultReceiver");
			}
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString("android.support.v4.os.IResultReceiver");
				return true;
			// Reads the int and then the Bundle, the order the sender must write them in. No reply
			// is written.
			case FIRST_CALL_TRANSACTION:
				onReceiveResult(data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
				return true;
			default:
				return super.onTransact(code, data, reply, flags);
			}
		}


		@Override
		public IBinder asBinder() {
			return this;
		}

		public static class Proxy2 implements ResultReceiverInterface {
			public IBinder remote;

			public Proxy2(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			// This proxy does not forward results to the remote side.
			@Override
			public void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException {
				throw new AbstractMethodError();
			}
		}
	}
}
