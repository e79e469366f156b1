/*
 * Defines a string-keyed code type whose six codes use the ids "1" through "6" and show those same
 * digits as untranslated text, while the type's own label comes from Texts. Each nested code class
 * only fixes its id through getId, and the @Order values 10 to 60 make the listing order match the
 * numeric order of the ids.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class VipCodeType extends AbstractCodeType<String> {

  private static final long serialVersionUID = 1L;
  /**
   * The id string is "VIPCodeType", not the class name, and lookups by id must use this exact
   * spelling and capitalization.
   */
  public static final String ID = "VIPCodeType";

  public String getConfiguredText() {
    return Texts.get("VIP-Score");
  }

  @Override
  public String getId() {
    return ID;
  }

  @Order(10)
  public class VipScore1Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    /**
     * Ids are strings, so a score held as the number 1 must become "1" before it matches a code;
     * "01" or " 1" would match none.
     */
    public static final String ID = "1";

    public String getConfiguredText() {
      return "1";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20)
  public class VipScore2Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "2";

    public String getConfiguredText() {
      return "2";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30)
  public class VipScore3Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "3";

    public String getConfiguredText() {
      return "3";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40)
  public class VipScore4Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "4";

    public String getConfiguredText() {
      return "4";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(50)
  public class VipScore5Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "5";

    public String getConfiguredText() {
      return "5";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(60)
  public class VipScore6Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "6";

    public String getConfiguredText() {
      return "6";
    }

    @Override
    public String getId() {
      return ID;
    }
  }
}
