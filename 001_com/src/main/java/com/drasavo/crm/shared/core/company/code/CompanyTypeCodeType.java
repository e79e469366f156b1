package com.drasavo.crm.shared.core.company.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CompanyTypeCodeType extends AbstractCoreCodeType<CompanyTypeCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 650196335L;

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new CompanyTypeCode(row);
  }
}
