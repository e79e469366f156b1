/*
 * A code type for user types with the constant ID, plus two holder classes that publish the uids
 * of its external and internal codes.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class UserTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 112047L;

  /**
   * A holder for a single uid constant; the private constructor keeps it from being instantiated.
   */
  public static final class ExternalCode {
    public static final Uid UID = Uid.create(112049L, UserTypeCodeType.class);

    private ExternalCode() {
    }
  }

  /**
   * Same pattern as ExternalCode; both uids are created with UserTypeCodeType.class as their code
   * type.
   */
  public static final class InternalCode {
    public static final Uid UID = Uid.create(112048L, UserTypeCodeType.class);

    private InternalCode() {
    }
  }
}
