package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class AdvisorCodeType extends AbstractCoreCodeType<AdvisorCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 589750136L;

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new AdvisorCode(row);
  }

  @Override
  public AdvisorCode getCode(Object id) {
    return (AdvisorCode) super.getCode(id);
  }
}
