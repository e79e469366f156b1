/*
 * Code type of job log levels with three codes, error, info and warn; each code is a holder of a
 * numeric ID and a Uid built from that ID and this code type class.
 */
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Job Log Level codes.
 */
public class JobLogLevelCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Identifies the code type itself; each nested code has its own ID.
   */
  public static final long ID = 113896L;

  @Override
  public String getConfiguredText() {
    return "Job Log Level";
  }

  /**
   * Error.
   */
  public static final class ErrorCode {
    public static final long ID = 275738059L;
    public static final Uid UID = Uid.create(ID, JobLogLevelCodeType.class);

    /**
     * Private constructor: the holder only carries constants and cannot be instantiated from
     * outside.
     */
    private ErrorCode() {
    }
  }

  /**
   * Info.
   */
  public static final class InfoCode {
    public static final long ID = 244414277L;
    public static final Uid UID = Uid.create(ID, JobLogLevelCodeType.class);

    private InfoCode() {
    }
  }

  /**
   * Warn.
   */
  public static final class WarnCode {
    public static final long ID = 563935517L;
    public static final Uid UID = Uid.create(ID, JobLogLevelCodeType.class);

    private WarnCode() {
    }
  }
}
