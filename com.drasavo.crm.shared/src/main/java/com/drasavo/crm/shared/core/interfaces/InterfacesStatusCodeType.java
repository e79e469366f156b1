/*
 * Code type of interfaces statuses: done, error, error continued and in progress. Each status is a
 * nested holder with one constant Uid, built from a fixed number and this code type class, and a
 * private constructor.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class InterfacesStatusCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113227L;

  public static final class DoneCode {
    public static final Uid UID = Uid.create(885479797L, InterfacesStatusCodeType.class);

    private DoneCode() {
    }
  }

  public static final class ErrorCode {
    public static final Uid UID = Uid.create(765562084L, InterfacesStatusCodeType.class);

    private ErrorCode() {
    }
  }

  /**
   * A status of its own with its own uid, so a test against ErrorCode alone does not match it.
   */
  public static final class ErrorContinuedCode {
    public static final Uid UID = Uid.create(157845674L, InterfacesStatusCodeType.class);

    private ErrorContinuedCode() {
    }
  }

  public static final class InProgressCode {
    public static final Uid UID = Uid.create(347947877L, InterfacesStatusCodeType.class);

    private InProgressCode() {
    }
  }
}
