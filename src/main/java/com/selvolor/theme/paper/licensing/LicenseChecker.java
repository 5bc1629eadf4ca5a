/*
 * Binds to the Play licensing service and sends it a random nonce and this package name; the
 * service answers through the listener stub set up in onServiceConnected, which hands the answer
 * to onResponse. For licensed codes onResponse first checks the signed data. Each licence outcome
 * then goes through finish, which records the reason in ServerManagedPolicy and lets the policy's
 * stored answer decide between allow and dontAllow; an unknown code goes to applicationError
 * instead. checkAccess must run first because it sets the listener, and onDestroy unbinds.
 */
package com.selvolor.theme.paper.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Asks the Play licence service whether this install is licensed. A licence counts only when its
 * signed data verifies against the app's public key and names this check's nonce and package.
 */
public final class LicenseChecker implements ServiceConnection {
    public static final int LICENSED = 256;
    public static final int NOT_LICENSED = 561;
    public static final int RETRY = 291;
    private final Context context;
    private final ServerManagedPolicy policy;
    private final String publicKey;
    /**
     * Drawn once per checker, so a signed reply only verifies when its data echoes the nonce this
     * instance sent.
     */
    private final long nonce = new SecureRandom().nextLong();
    private LicenseResultListener listener;
    private boolean bound;

    public LicenseChecker(Context context, ServerManagedPolicy policy, String publicKey) {
        this.context = context;
        this.policy = policy;
        this.publicKey = publicKey;
    }

    /** The answer comes later, through the listener; without the service it is 291. */
    public void checkAccess(LicenseResultListener listener) {
        this.listener = listener;
        // bindService returns false when the Play package is absent or cannot be bound; the
        // listener then gets the retry outcome at once, before checkAccess returns.
        bound = context.bindService(new Intent(ILicensingService.DESCRIPTOR).setPackage("com.android.vending"),
                this, Context.BIND_AUTO_CREATE);
        if (!bound) {
            finish(RETRY);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            ILicensingService.Stub.asInterface(service).checkLicense(nonce, context.getPackageName(),
                    new ILicenseResultListener.Stub() {
                        @Override
                        public void verifyLicense(int code, String data, String signature) {
                            onResponse(code, data, signature);
                        }
                    });
        } catch (RemoteException e) {
            finish(RETRY);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /** Service codes: 0 licensed, 1 not licensed, 2 licensed (old key), 4, 5 and 0x101 retry. */
    void onResponse(int code, String data, String signature) {
        if (code == 0 || code == 2) {
            // A reply counts as licensed only if its data starts with code, nonce and package,
            // e.g. code 0, nonce 42 and package com.selvolor.theme.paper need the prefix
            // "0|42|com.selvolor.theme.paper|"; otherwise this becomes 561.
            finish(verified(code, data, signature) ? LICENSED : NOT_LICENSED);
        } else if (code == 1) {
            finish(NOT_LICENSED);
        } else if (code == 4 || code == 5 || code == 0x101) {
            finish(RETRY);
        } else {
            // Unknown codes leave the policy's stored answer as it was.
            listener.applicationError(code);
        }
    }

    private boolean verified(int code, String data, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT))
                    && data.startsWith(code + "|" + nonce + "|" + context.getPackageName() + "|");
        } catch (Exception e) {
            // A bad key, bad Base64 or null data all count as not verified.
            return false;
        }
    }

    private void finish(int reason) {
        policy.processServerResponse(reason);
        // The decision is read back from the stored answer, so if storing it failed and the key
        // was removed, even 256 is refused.
        if (policy.allowAccess()) {
            listener.allow();
        } else {
            listener.dontAllow(reason);
        }
    }

    public void onDestroy() {
        // Unbinding a connection that is not bound throws, so this runs only after a successful
        // bind and at most once.
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
    }
}
