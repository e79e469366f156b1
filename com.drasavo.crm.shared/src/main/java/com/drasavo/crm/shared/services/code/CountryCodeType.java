/*
 * Defines a country code type (ID 71078) with three inner codes, CH, IT and US, each taking its
 * label from Texts.get with its two-letter key. Scout lists the codes by @Order 10, 20 and 30,
 * which is not the numeric order of their IDs: CountryCodeIT's 1000494 is the smallest.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CountryCodeType extends com.drasavo.crm.shared.services.code.AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71078l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Country");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * The class name suffix and the Texts key are the same two-letter string. A new country needs
   * its name, its key and a distinct ID kept in step.
   */
  @Order(10.0)
  public class CountryCodeCH extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1000588l;

    public String getConfiguredText() {
      return Texts.get("CH");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class CountryCodeIT extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1000494l;

    public String getConfiguredText() {
      return Texts.get("IT");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class CountryCodeUS extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1000636l;

    public String getConfiguredText() {
      return Texts.get("US");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
