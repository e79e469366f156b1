/*
 * Fixed code type of the states of a dwh index: deleting, error, loading and ready. Each code
 * holds only a Uid made from a numeric id and this class, and DwhDomainSupport registers the type.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DwhIndexStatusCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Id of the code type itself, separate from the Uids of its four codes.
   */
  public static final long ID = 106231L;

  public static final class DeletingCode {
    public static final Uid UID = Uid.create(673259057L, DwhIndexStatusCodeType.class);

    private DeletingCode() {
    }
  }

  public static final class ErrorCode {
    public static final Uid UID = Uid.create(787327435L, DwhIndexStatusCodeType.class);

    private ErrorCode() {
    }
  }

  public static final class LoadingCode {
    public static final Uid UID = Uid.create(88556508L, DwhIndexStatusCodeType.class);

    private LoadingCode() {
    }
  }

  public static final class ReadyCode {
    public static final Uid UID = Uid.create(454293952L, DwhIndexStatusCodeType.class);

    private ReadyCode() {
    }
  }
}
