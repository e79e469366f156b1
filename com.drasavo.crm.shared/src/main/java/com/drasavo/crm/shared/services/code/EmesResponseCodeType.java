/*
 * Declares a code type, identifier 703010, with four fixed codes numbered 703011 to 703014 in
 * @Order sequence. The codes set only their IDs, so this class configures no text for them.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class EmesResponseCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final long ID = 703010;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class ApprovedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703011;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class QueuedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703012;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class RejectedCode extends AbstractCode<Long> {

    /**
     * RejectedCode and QueuedCode also appear as inner classes of FdiStatusCodeType with other
     * IDs, so references must name the outer class, as in EmesResponseCodeType.RejectedCode.ID,
     * which is 703013.
     */
    private static final long serialVersionUID = 1L;
    public static final long ID = 703013;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class ManuallyProcessCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703014;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
