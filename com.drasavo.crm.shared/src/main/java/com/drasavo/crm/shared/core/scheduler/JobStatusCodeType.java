/*
 * Code type of job statuses with five codes: error, inactive, ok, running and warning. Each nested
 * holder pairs a numeric ID with a Uid from Uid.create(ID, JobStatusCodeType.class), and its
 * private constructor keeps it constant-only.
 */
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Job Status codes.
 */
public class JobStatusCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113887L;

  @Override
  public String getConfiguredText() {
    return "Job Status";
  }

  /**
   * Error.
   */
  public static final class ErrorCode {
    /**
     * JobLogLevelCodeType also has an ErrorCode holder; the two are distinct classes with
     * different IDs, so an import must name the enclosing type.
     */
    public static final long ID = 615623133L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);

    private ErrorCode() {
    }
  }

  /**
   * Inactive.
   */
  public static final class InactiveCode {
    public static final long ID = 113918L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);

    private InactiveCode() {
    }
  }

  /**
   * Ok.
   */
  public static final class OkCode {
    public static final long ID = 709219617L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);

    private OkCode() {
    }
  }

  /**
   * Running.
   */
  public static final class RunningCode {
    public static final long ID = 113889L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);

    private RunningCode() {
    }
  }

  /**
   * Warning.
   */
  public static final class WarningCode {
    /**
     * Named WarningCode here but WarnCode in JobLogLevelCodeType; the names differ between the two
     * code types.
     */
    public static final long ID = 200625009L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);

    private WarningCode() {
    }
  }
}
