// Stand-in for the framework class org.eclipse.scout.commons.EncryptionUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Triple-DES encryption with a raw key, and MD5 digests.
 */
public final class EncryptionUtility {
  private static final String ALGORITHM = "DESede";
  private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

  private EncryptionUtility() {
  }

  public static byte[] signMD5(byte[] data) throws NoSuchAlgorithmException {
    return MessageDigest.getInstance("MD5").digest(data);
  }

  /**
   * @return a new random Triple-DES key (24 bytes).
   */
  public static byte[] createTripleDesKey() {
    try {
      KeyGenerator g = KeyGenerator.getInstance(ALGORITHM);
      g.init(168);
      return g.generateKey().getEncoded();
    }
    catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  public static byte[] encrypt(byte[] data, byte[] key) throws ProcessingException {
    try {
      return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }
    catch (GeneralSecurityException e) {
      throw new ProcessingException("encryption failed", e);
    }
  }

  /**
   * Decrypts Base64 text made by Base64 of {@link #encrypt(byte[], byte[])}.
   *
   * @throws IllegalArgumentException
   *           if the text does not decrypt with the key
   */
  public static byte[] decryptBase64(String base64, byte[] key) {
    try {
      return cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64Utility.decode(base64));
    }
    catch (GeneralSecurityException e) {
      throw new IllegalArgumentException("decryption failed", e);
    }
  }

  private static Cipher cipher(int mode, byte[] key) throws GeneralSecurityException {
    Cipher c = Cipher.getInstance(TRANSFORMATION);
    c.init(mode, new SecretKeySpec(key, ALGORITHM));
    return c;
  }
}
