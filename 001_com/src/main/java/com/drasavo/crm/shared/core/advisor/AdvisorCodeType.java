package com.drasavo.crm.shared.core.advisor;

import java.util.Arrays;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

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

  @Override
  public AdvisorCode[] getCodes() {
    ICoreCode[] a = super.getCodes();
    return Arrays.copyOf(a, a.length, AdvisorCode[].class);
  }

  @Override
  public AdvisorCode[] getCodes(boolean activeOnly) {
    ICoreCode[] a = super.getCodes(activeOnly);
    return Arrays.copyOf(a, a.length, AdvisorCode[].class);
  }
}
