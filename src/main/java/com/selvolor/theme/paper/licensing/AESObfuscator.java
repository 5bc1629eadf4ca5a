package com.selvolor.theme.paper.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hides the stored licence state: AES over a key taken from the salt, this package and the
 * device id, so the stored text is useless on another device or to another app.
 */
public final class AESObfuscator {
    private final SecretKeySpec secret;

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
        try {
            secret = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec((applicationId + deviceId).toCharArray(), salt, 1024, 256)).getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, secret, new IvParameterSpec(new byte[16]));
        return cipher;
    }

    /** The name is stored with the value, so a value copied under another name is refused. */
    String obfuscate(String original, String name) throws GeneralSecurityException {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE)
                .doFinal((name + original).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    String unobfuscate(String obfuscated, String name) throws GeneralSecurityException {
        String plain = new String(cipher(Cipher.DECRYPT_MODE)
                .doFinal(Base64.decode(obfuscated, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        if (!plain.startsWith(name)) {
            throw new GeneralSecurityException("stored under another name");
        }
        return plain.substring(name.length());
    }
}
