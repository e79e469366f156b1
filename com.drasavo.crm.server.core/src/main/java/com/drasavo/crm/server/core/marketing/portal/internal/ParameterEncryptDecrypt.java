/*
 * Turns a string parameter map into encrypted Base64 text and back. On the way out, the map
 * becomes key="value" pairs joined by &, padded with spaces, encrypted with EncryptionUtility,
 * Base64-encoded and, for the Url variants, URL-encoded. decryptParHashMap reverses this: it
 * decrypts the Base64, strips trailing spaces, splits on & and the first =, and removes
 * surrounding quotes. Both directions need the same byte key. decryptParHashMap does no URL
 * decoding, so an encryptUrl result must be URL-decoded before it is passed in.
 */
package com.drasavo.crm.server.core.marketing.portal.internal;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.Base64Utility;
import org.eclipse.scout.commons.EncryptionUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * The {@link ParameterEncryptDecrypt} is used for parameter encryption
 */
public final class ParameterEncryptDecrypt {
  private ParameterEncryptDecrypt() {
  }

  public static String encrypt(String unEncryptedParameterStr, byte[] key) throws ProcessingException {
    // getBytes() here and new String(byte[]) in decrypt both use the platform default charset, so
    // both ends must share it for non-ASCII values to round-trip.
    byte[] byteDataToEncrypt = unEncryptedParameterStr.getBytes();
    byte[] encryptedData = EncryptionUtility.encrypt(byteDataToEncrypt, key);
    // Base64 turns the binary ciphertext into text; decrypt relies on decryptBase64 to undo both
    // steps at once.
    String enstr = Base64Utility.encode(encryptedData);
    return enstr;
  }

  public static String encryptUrl(String unEncryptedParameterStr, byte[] key) throws ProcessingException {
    String enstr = encrypt(unEncryptedParameterStr, key);
    String urlEncStr = IOUtility.urlEncode(enstr);
    return urlEncStr;
  }

  public static String decrypt(String encryptedParameterStr, byte[] key) throws ProcessingException {
    byte[] byteData = EncryptionUtility.decryptBase64(encryptedParameterStr, key);
    String unencryptedParameterStr = new String(byteData);
    return unencryptedParameterStr;
  }

  public static String encryptParameterMapUrl(HashMap<String, String> parameters, byte[] key) throws ProcessingException {
    String parameterStr = getParameterMap(parameters);
    String urlEncStr = encryptUrl(parameterStr, key);
    return urlEncStr;
  }

  public static String encryptParameterMap(HashMap<String, String> parameters, byte[] key) throws ProcessingException {
    String parameterStr = getParameterMap(parameters);
    String enstr = encrypt(parameterStr, key);
    return enstr;
  }

  private static String getParameterMap(HashMap<String, String> parameters) {
    String parameterStr = "";
    StringBuilder parameterBuilder = new StringBuilder();
    for (Map.Entry<String, String> e : parameters.entrySet()) {
      // Each entry becomes key="value"& in HashMap iteration order; for example {a=1} gives
      // a="1"&. The decoder rebuilds a map, so the order does not matter.
      parameterBuilder.append(e.getKey() + "=\"" + e.getValue() + "\"&");
    }
    parameterStr = parameterBuilder.toString();
    if (parameterStr.length() > 0) {
      // Drops the final &. An empty map skips this whole block and yields an empty string with no
      // padding.
      parameterStr = parameterStr.substring(0, parameterStr.length() - 1);
      //padding the string with space up to a multiple of 8 characters
      if (parameterStr.length() % 8 != 8) {
        // Example: a="1" is 5 characters, 5 % 8 = 5, so 8 - 5 = 3 spaces are appended, giving 8.
        parameterStr = parameterStr + "          ".substring(0, 8 - parameterStr.length() % 8);
      }
    }
    return parameterStr;
  }

  public static HashMap<String, String> decryptParHashMap(String parameterStr, byte[] key) throws ProcessingException {
    // prepare the return object
    HashMap<String, String> parametersDec = new HashMap<String, String>();
    // remove the padding spaces added before encryption
    String dePar = decrypt(parameterStr, key).replaceAll(" +$", "");
    // split the parameters into a map (key=value - pairs)
    String[] linePairs = dePar.split("&");
    for (String par : linePairs) {
      // Skips empty segments, such as those from consecutive && or from an empty decrypted string,
      // which splits into one empty element.
      if (par.length() == 0) {
        continue;
      }
      // A limit of 2 splits only at the first =, so a value containing = stays whole.
      String[] parVal = par.split("=", 2);
      String value = parVal[1];
      // Quotes come off only when the value has at least two characters and both starts and ends
      // with one, so a lone " is kept as it is.
      if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
        value = value.substring(1, value.length() - 1);
      }
      parametersDec.put(parVal[0], value);
    }
    return parametersDec;
  }

}
