package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ResourceTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 219556893L;

  public static final class ExpenseCode {
    public static final Uid UID = Uid.create(347915496L, ResourceTypeCodeType.class);

    private ExpenseCode() {
    }
  }

  public static final class MaterialCode {
    public static final Uid UID = Uid.create(349393695L, ResourceTypeCodeType.class);

    private MaterialCode() {
    }
  }

  public static final class WorkCode {
    public static final Uid UID = Uid.create(462047605L, ResourceTypeCodeType.class);

    private WorkCode() {
    }
  }
}
