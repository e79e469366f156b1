/*
 * Defines a status code type, keyed by ID, with three Long-keyed inner codes. Scout sorts the
 * codes by their @Order values, so ActivCode (10) comes before RejectedCode (20), which comes
 * before InactiveCode (30). Each code returns its own public ID constant through getId.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CompanyStatusCodeType extends com.drasavo.crm.shared.services.code.AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 711120l;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Only this code overrides getConfiguredText. RejectedCode and InactiveCode supply no text of
   * their own in this class.
   */
  @Order(10.0)
  public class ActivCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711123l;

    public String getConfiguredText() {
      return Texts.get("Active");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class RejectedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711122l;
    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class InactiveCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711126l;
    @Override
    public Long getId() {
      return ID;
    }
  }
}
