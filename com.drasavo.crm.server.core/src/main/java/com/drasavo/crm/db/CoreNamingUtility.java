package com.drasavo.crm.db;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * Physical names of database objects.
 */
public final class CoreNamingUtility {
  /**
   * longest identifier all supported databases accept
   */
  public static final int MAX_NAME_LENGTH = 30;

  private CoreNamingUtility() {
  }

  /**
   * Index name of a dynamic (attribute) column: table name, "X" ("XF" for a full text index), "_"
   * and column name, upper case. A name longer than {@link #MAX_NAME_LENGTH} is cut and ends with
   * the hex checksum of the full name, so the same table and column always give the same name and
   * different columns of one table give different names.
   */
  public static String createPhysicalIndexNameForDynamicColumn(String tableName, String columnName, boolean fullText) {
    // For example: table bsi_person, column age, no full text gives BSI_PERSONX_AGE.
    String name = (tableName + (fullText ? "XF_" : "X_") + columnName).toUpperCase(Locale.US);
    if (name.length() <= MAX_NAME_LENGTH) {
      return name;
    }
    CRC32 crc = new CRC32();
    crc.update(name.getBytes(StandardCharsets.UTF_8));
    // The CRC is zero padded, so the hash is always 8 hex digits.
    String hash = String.format("%08X", crc.getValue());
    // 30 - 8 - 1 = 21 characters are kept, then "_" and the hash: exactly 30 characters.
    return name.substring(0, MAX_NAME_LENGTH - hash.length() - 1) + "_" + hash;
  }
}
