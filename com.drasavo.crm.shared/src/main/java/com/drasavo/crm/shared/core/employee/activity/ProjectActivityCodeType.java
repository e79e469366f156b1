/*
 * Code type of project activity codes built on AbstractSqlCodeType with ICoreCode codes; ID is the
 * identifier it exposes.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class ProjectActivityCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 109714L;
}
