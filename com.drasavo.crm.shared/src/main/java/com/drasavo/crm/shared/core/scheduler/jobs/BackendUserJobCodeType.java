/*
 * Declares the code type for backend user jobs, labelled "Backend User Job", with two nested
 * holders for its codes. Each holder keeps its own numeric ID and a Uid built from that ID and
 * this type's class. Private constructors leave the holders as constant carriers, read through ID
 * and UID without creating any instance.
 */
package com.drasavo.crm.shared.core.scheduler.jobs;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Backend User Job codes.
 */
public class BackendUserJobCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 907686853L;

  @Override
  public String getConfiguredText() {
    return "Backend User Job";
  }

  /**
   * Configuration Export Job.
   */
  public static final class ConfigurationExportJobCode {
    public static final long ID = 498783113L;
    public static final Uid UID = Uid.create(ID, BackendUserJobCodeType.class);

    private ConfigurationExportJobCode() {
    }
  }

  /**
   * Configuration Import Job.
   */
  public static final class ConfigurationImportJobCode {
    public static final long ID = 200228472L;
    public static final Uid UID = Uid.create(ID, BackendUserJobCodeType.class);

    private ConfigurationImportJobCode() {
    }
  }
}
