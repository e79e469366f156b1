/*
 * Code type that tells automatic from manual job runs; each of its two nested holders keeps an ID
 * and a Uid created from the ID and JobRunTypeCodeType.
 */
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Job Run Type codes.
 */
public class JobRunTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113893L;

  @Override
  public String getConfiguredText() {
    return "Job Run Type";
  }

  /**
   * Automatic Run.
   */
  public static final class AutomaticRunCode {
    public static final long ID = 623070124L;
    /**
     * Computed once when the holder class is initialized and then shared, so comparisons can use
     * this constant instead of creating the Uid again.
     */
    public static final Uid UID = Uid.create(ID, JobRunTypeCodeType.class);

    private AutomaticRunCode() {
    }
  }

  /**
   * Manual Run.
   */
  public static final class ManualRunCode {
    public static final long ID = 851004307L;
    public static final Uid UID = Uid.create(ID, JobRunTypeCodeType.class);

    private ManualRunCode() {
    }
  }
}
