// Stands in for the Play Store's licence result callback interface (AIDL): the service answers a
// check through it with its response code and, for a licence, the signed data and signature.
package com.android.vending.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILicenseResultListener extends IInterface {
    String DESCRIPTOR = "com.android.vending.licensing.ILicenseResultListener";

    void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException;

    abstract class Stub extends Binder implements ILicenseResultListener {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
