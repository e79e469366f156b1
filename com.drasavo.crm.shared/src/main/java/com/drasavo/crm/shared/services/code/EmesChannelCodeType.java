/*
 * Lists eight channel codes with string identifiers "0" to "7" and fixed display texts that begin
 * with the same digit, so each entry shows its stored value. Nothing is loaded from a database or
 * looked up in Texts: every text is a literal, and the framework orders the codes by their @Order
 * values 10 to 80.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class EmesChannelCodeType extends AbstractCodeType<String> {
  private static final long serialVersionUID = 1L;
  /**
   * The type identifier is the class's simple name, "EmesChannelCodeType", computed once when the
   * class initialises; renaming the class changes it.
   */
  public static final String ID = EmesChannelCodeType.class.getSimpleName();

  @Override
  public String getId() {
    return ID;
  }

  @Order(10.0)
  public class EmesCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    /**
     * Code IDs are strings, so lookups must use the string value: "0" matches EmesCode, while a
     * Long 0 would not be equal to it.
     */
    public static final String ID = "0";

    @Override
    public String getConfiguredText() {
      // The text repeats the ID as a prefix; keep the two in step if either changes.
      return "0 - eMES";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class DataCenterCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "1";

    @Override
    public String getConfiguredText() {
      return "1 - Rechenzentrum";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class MyAccountCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "2";

    @Override
    public String getConfiguredText() {
      return "2 - MyAccount";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class CCOCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "3";

    @Override
    public String getConfiguredText() {
      // Display texts are fixed literals and show the same wording in every locale.
      return "3 - CCO (Thin Client)";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class InternetCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "4";

    @Override
    public String getConfiguredText() {
      return "4 - Internet";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class VOSCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "5";

    @Override
    public String getConfiguredText() {
      return "5 - Vos";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class WEmesCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "6";

    @Override
    public String getConfiguredText() {
      return "6 - WeMES";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(80.0)
  public class MigrationCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "7";

    @Override
    public String getConfiguredText() {
      return "7 - Migration";
    }

    @Override
    public String getId() {
      return ID;
    }
  }
}
