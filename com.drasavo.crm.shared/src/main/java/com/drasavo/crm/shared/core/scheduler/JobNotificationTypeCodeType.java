/*
 * Code type of job notification types with two codes, email and SMS; each nested holder keeps a
 * numeric ID and a Uid made from that ID and this class.
 */
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Job Notification Type codes.
 */
public class JobNotificationTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 114506L;

  @Override
  public String getConfiguredText() {
    return "Job Notification Type";
  }

  /**
   * Email.
   */
  public static final class EmailCode {
    public static final long ID = 434082116L;
    public static final Uid UID = Uid.create(ID, JobNotificationTypeCodeType.class);

    /**
     * Private constructors keep these holder classes from being instantiated from outside; only
     * their static constants are read.
     */
    private EmailCode() {
    }
  }

  /**
   * S M S.
   */
  public static final class SMSCode {
    public static final long ID = 542095681L;
    public static final Uid UID = Uid.create(ID, JobNotificationTypeCodeType.class);

    private SMSCode() {
    }
  }
}
