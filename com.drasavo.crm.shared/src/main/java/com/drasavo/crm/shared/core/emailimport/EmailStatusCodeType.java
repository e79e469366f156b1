/*
 * Core code type of email statuses with seven predefined codes. Each code is a holder class with a
 * private constructor and exposes one Uid bound to this class. Callers refer to a status through
 * its constant, for example NewCode.UID.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailStatusCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 105887L;

  /**
   * Holder classes carry no state besides UID, and their private constructors mean they are never
   * instantiated.
   */
  public static final class ArchiviertCode {
    public static final Uid UID = Uid.create(882958419L, EmailStatusCodeType.class);

    private ArchiviertCode() {
    }
  }

  public static final class FailedCode {
    public static final Uid UID = Uid.create(106691L, EmailStatusCodeType.class);

    private FailedCode() {
    }
  }

  public static final class InProgressCode {
    public static final Uid UID = Uid.create(373793858L, EmailStatusCodeType.class);

    private InProgressCode() {
    }
  }

  public static final class NewCode {
    public static final Uid UID = Uid.create(458909384L, EmailStatusCodeType.class);

    private NewCode() {
    }
  }

  public static final class ProcessedAutomaticCode {
    public static final Uid UID = Uid.create(150098539L, EmailStatusCodeType.class);

    private ProcessedAutomaticCode() {
    }
  }

  public static final class ProcessedManualCode {
    public static final Uid UID = Uid.create(968977461L, EmailStatusCodeType.class);

    private ProcessedManualCode() {
    }
  }

  public static final class UnprocessedCode {
    public static final Uid UID = Uid.create(392230862L, EmailStatusCodeType.class);

    private UnprocessedCode() {
    }
  }
}
