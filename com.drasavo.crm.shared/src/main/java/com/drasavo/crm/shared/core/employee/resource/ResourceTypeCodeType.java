/*
 * Declares a code type identified by a numeric ID, with three nested constant holders whose Uids
 * each tie a code number to this type.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ResourceTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 24171L;

  /**
   * Each holder has a private constructor, so it is never instantiated; callers use only its
   * static UID, which pairs the holder's number with ResourceTypeCodeType.class.
   */
  public static final class ExpenseCode {
    public static final Uid UID = Uid.create(24174L, ResourceTypeCodeType.class);

    private ExpenseCode() {
    }
  }

  public static final class MaterialCode {
    public static final Uid UID = Uid.create(24173L, ResourceTypeCodeType.class);

    private MaterialCode() {
    }
  }

  public static final class WorkCode {
    public static final Uid UID = Uid.create(24172L, ResourceTypeCodeType.class);

    private WorkCode() {
    }
  }
}
