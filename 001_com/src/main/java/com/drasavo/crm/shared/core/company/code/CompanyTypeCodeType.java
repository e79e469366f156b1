package com.drasavo.crm.shared.core.company.code;

import java.util.Arrays;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class CompanyTypeCodeType extends AbstractCoreCodeType<CompanyTypeCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 650196335L;

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new CompanyTypeCode(row);
  }

  @Override
  public CompanyTypeCode getCode(Object id) {
    return (CompanyTypeCode) super.getCode(id);
  }

  @Override
  public CompanyTypeCode[] getCodes() {
    ICoreCode[] a = super.getCodes();
    return Arrays.copyOf(a, a.length, CompanyTypeCode[].class);
  }
}
