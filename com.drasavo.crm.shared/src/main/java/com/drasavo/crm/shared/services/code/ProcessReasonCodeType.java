/*
 * Declares a code type with id 700400 on top of AbstractSqlCodeType, with one fixed child code,
 * EditRules (id 700401), that other code can reference through its constant.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ProcessReasonCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final long ID = 700400;

  @Override
  public Long getId() {
    return ID;
  }

  public class EditRules extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 700401L;

    @Override
    public Long getId() {
      return ID;
    }

  }

}
