/*
 * Code type with six review status codes. Each code is a nested holder of a fixed long ID and a
 * Uid built from that ID and this class. The holders have private constructors and act only as
 * namespaces for these constants, so callers compare statuses against the UID fields.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Action Review Status codes (maintained in the code table).
 */
public class ActionReviewStatusCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type itself, separate from the IDs of its codes.
   */
  public static final long ID = 315463L;

  @Override
  public String getConfiguredText() {
    return "Action Review Status";
  }

  /**
   * Confirmed.
   */
  public static final class ConfirmedCode {
    public static final long ID = 315465L;
    /**
     * Built once from ID and this class when the holder is initialized, and shared by every
     * caller.
     */
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);

    /**
     * Private constructor stops the constant holder from being instantiated.
     */
    private ConfirmedCode() {
    }
  }

  /**
   * Executed.
   */
  public static final class ExecutedCode {
    public static final long ID = 315681L;
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);

    private ExecutedCode() {
    }
  }

  /**
   * Preselected.
   */
  public static final class PreselectedCode {
    public static final long ID = 315464L;
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);

    private PreselectedCode() {
    }
  }

  /**
   * Reallocated.
   */
  public static final class ReallocatedCode {
    public static final long ID = 434167151L;
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);

    private ReallocatedCode() {
    }
  }

  /**
   * Rejected.
   */
  public static final class RejectedCode {
    public static final long ID = 315466L;
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);

    private RejectedCode() {
    }
  }

  /**
   * Removed.
   */
  public static final class RemovedCode {
    public static final long ID = 687664066L;
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);

    private RemovedCode() {
    }
  }
}
