// Stands in for the Play Store's licence service (bound with the action
// com.android.vending.licensing.ILicensingService). It knows of no purchase, so it answers every
// check NOT_LICENSED (server code 1), with nothing signed.
package com.android.vending.licensing;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class LicensingService extends Service {
    public static final int NOT_LICENSED = 0x1;

    @Override
    public IBinder onBind(Intent intent) {
        return new ILicensingService.Stub() {
            @Override
            public void checkLicense(long nonce, String packageName, ILicenseResultListener listener)
                    throws RemoteException {
                listener.verifyLicense(NOT_LICENSED, null, null);
            }
        };
    }
}
