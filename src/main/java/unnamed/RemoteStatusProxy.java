/*
 * Client-side binder proxy for zzaa: each method gets the request parcel from the base class,
 * sends a transaction code and reads the reply, and any RemoteException reaches the caller. zzc
 * sends code 2, reads one int and then recycles the reply. zzd sends code 1 and unwraps an
 * IObjectWrapper from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzaa;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteStatusProxy extends BaseBinderProxy implements zzaa {
    public RemoteStatusProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override // com.google.android.gms.common.internal.zzaa
    public final int zzc() throws RemoteException {
        Parcel transactAndReadExceptionReturnVoid = transactAndReadExceptionReturnVoid(2, obtainInterfaceParcel());
        int readInt = transactAndReadExceptionReturnVoid.readInt();
        transactAndReadExceptionReturnVoid.recycle();
        return readInt;
    }

    @Override // com.google.android.gms.common.internal.zzaa
    public final IObjectWrapper zzd() throws RemoteException {
        return ObjectWrappers.readObjectWrapper(transactAndReadExceptionReturnVoid(1, obtainInterfaceParcel()));
    }
}
