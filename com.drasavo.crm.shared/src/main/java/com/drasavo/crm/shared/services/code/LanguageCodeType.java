/*
 * The language code type, with four fixed language codes declared as inner classes.
 * getLanguageUidForExtKey turns an external key into a language uid: it upper-cases the key, asks
 * the inherited getCodeByExtKey for a match and returns that code's Long id.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class LanguageCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(LanguageCodeType.class);
  private static final long serialVersionUID = 1L;

  public static final long ID = 71099L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Language");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * Returns null in two cases: a null or empty key, and a key that matches no code. Example: 'en'
   * becomes 'EN', and the result is the id of the code whose ext key is EN, or null if there is
   * none.
   */
  public Long getLanguageUidForExtKey(String extKey) {
    if (StringUtility.isNullOrEmpty(extKey)) {
      return null;
    }

    // Upper-casing first means 'en', 'En' and 'EN' all lead to the same lookup, so stored ext keys
    // are only found when they are upper case.
    extKey = extKey.toUpperCase();

    ICode<Long> code = getCodeByExtKey(extKey);
    if (code == null) {
      return null;
    }

    return code.getId();
  }

  @Order(10.0)
  public class GermanLanguageCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 246L;
  }

  @Order(20.0)
  public class FrenchLanguageCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 7770L;
  }

  @Order(30.0)
  public class ItalianLanguageCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 7771L;
  }

  @Order(40.0)
  public class EnglishLanguageCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 1303L;
  }

}
