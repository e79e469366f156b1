/*
 * Code type with four action status codes. Each code is a nested holder of a fixed ID and a Uid
 * made from that ID and this class. The private constructors keep the holders as constant
 * namespaces only.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Action Status codes (maintained in the code table).
 */
public class ActionStatusCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type, distinct from the four code IDs below.
   */
  public static final long ID = 315307L;

  @Override
  public String getConfiguredText() {
    return "Action Status";
  }

  /**
   * Completed.
   */
  public static final class CompletedCode {
    public static final long ID = 357666250L;
    /**
     * Built once when the holder class is initialized and shared by all callers.
     */
    public static final Uid UID = Uid.create(ID, ActionStatusCodeType.class);

    private CompletedCode() {
    }
  }

  /**
   * Planned.
   */
  public static final class PlannedCode {
    public static final long ID = 118788842L;
    public static final Uid UID = Uid.create(ID, ActionStatusCodeType.class);

    private PlannedCode() {
    }
  }

  /**
   * Preselection Running.
   */
  public static final class PreselectionRunningCode {
    public static final long ID = 820861826L;
    public static final Uid UID = Uid.create(ID, ActionStatusCodeType.class);

    private PreselectionRunningCode() {
    }
  }

  /**
   * Running.
   */
  public static final class RunningCode {
    public static final long ID = 867891781L;
    public static final Uid UID = Uid.create(ID, ActionStatusCodeType.class);

    private RunningCode() {
    }
  }
}
