package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public class ProcessCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 311482224L;

  public static class ProcessCodeKindEnum extends AbstractCode<Uid> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 28402686L;
    public static final Uid UID = Uid.create(ID, ProcessCodeType.class);

    @Override
    public Uid getId() {
      return UID;
    }
  }
}
