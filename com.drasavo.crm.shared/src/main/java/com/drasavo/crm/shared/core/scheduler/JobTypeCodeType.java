/*
 * Code type of job types with seven codes, among them action, system and fetch-emails jobs. Each
 * code is a constant-only holder whose Uid combines its ID with JobTypeCodeType.
 */
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Job Type codes.
 */
public class JobTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type itself, distinct from the IDs of its nested codes.
   */
  public static final long ID = 113883L;

  @Override
  public String getConfiguredText() {
    // Fixed English label returned for the code type.
    return "Job Type";
  }

  /**
   * Action Job.
   */
  public static final class ActionJobCode {
    public static final long ID = 113885L;
    public static final Uid UID = Uid.create(ID, JobTypeCodeType.class);

    private ActionJobCode() {
    }
  }

  /**
   * Backend User Job.
   */
  public static final class BackendUserJobCode {
    public static final long ID = 831560571L;
    /**
     * Like every code here, the Uid is a static final constant, created when the holder class is
     * first initialized and not on each call.
     */
    public static final Uid UID = Uid.create(ID, JobTypeCodeType.class);

    private BackendUserJobCode() {
    }
  }

  /**
   * Fetch Emails.
   */
  public static final class FetchEmailsCode {
    public static final long ID = 843438478L;
    public static final Uid UID = Uid.create(ID, JobTypeCodeType.class);

    private FetchEmailsCode() {
    }
  }

  /**
   * Interfaces Job.
   */
  public static final class InterfacesJobCode {
    public static final long ID = 961523168L;
    public static final Uid UID = Uid.create(ID, JobTypeCodeType.class);

    private InterfacesJobCode() {
    }
  }

  /**
   * Move Emails Async.
   */
  public static final class MoveEmailsAsyncCode {
    public static final long ID = 428791857L;
    public static final Uid UID = Uid.create(ID, JobTypeCodeType.class);

    private MoveEmailsAsyncCode() {
    }
  }

  /**
   * System Job.
   */
  public static final class SystemJobCode {
    public static final long ID = 760138347L;
    public static final Uid UID = Uid.create(ID, JobTypeCodeType.class);

    /**
     * Private constructor, as in the other holders, so no instance can be made from outside.
     */
    private SystemJobCode() {
    }
  }

  /**
   * Twitter Job.
   */
  public static final class TwitterJobCode {
    public static final long ID = 932169991L;
    public static final Uid UID = Uid.create(ID, JobTypeCodeType.class);

    private TwitterJobCode() {
    }
  }
}
