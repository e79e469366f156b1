/*
 * Language code type with a fixed id; it builds LanguageCode objects from its rows so their locale
 * is available.
 */
package com.drasavo.crm.shared.core.configuration.code;

/**
 * Language codes.
 */
public class LanguageCodeType extends AbstractSqlCodeType<LanguageCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71099L;

  @Override
  public String getConfiguredText() {
    return "Language";
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new LanguageCode(row);
  }

  /**
   * English.
   */
  public static final class EnglishCode {
    public static final long ID = 1303L;
    /**
     * Uid built from the English code id and this code type class.
     */
    public static final Uid UID = Uid.create(ID, LanguageCodeType.class);

    private EnglishCode() {
    }
  }
}
