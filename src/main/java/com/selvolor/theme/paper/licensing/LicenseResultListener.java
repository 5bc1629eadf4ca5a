package com.selvolor.theme.paper.licensing;

/**
 * Told the outcome of LicenseChecker.checkAccess. Reasons: 256 licensed, 561 not licensed,
 * 291 retry (the service could not be asked or could not answer).
 */
public interface LicenseResultListener {
    void allow();

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
