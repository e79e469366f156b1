/*
 * Marks the state of a field in a case step with five Long codes, 730911 to 730915, under type
 * 730910. Each code sets a foreground color as a six-digit hex RGB string without '#', and no code
 * sets a text. Read and Invisible both use black "000000", while Inserted, Changed and Removed use
 * "0000cd", "ff8c00" and "b5b5c5".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class CaseStepFieldStatusCodeType extends AbstractCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CaseStepFieldStatusCodeType.class);

  private static final long serialVersionUID = 1L;

  public static final long ID = 730910L;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class ReadCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 730911L;

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * Black, the same as InvisibleCode, so these two codes cannot be told apart by color alone.
     */
    @Override
    public String getConfiguredForegroundColor() {
      return "000000";
    }
  }

  @Order(20.0)
  public class InsertedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 730912L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredForegroundColor() {
      // Blue tone that sets inserted fields apart from read ones.
      return "0000cd";
    }
  }

  @Order(30.0)
  public class ChangedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 730913L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredForegroundColor() {
      // Orange tone for changed fields.
      return "ff8c00";
    }
  }

  @Order(40.0)
  public class RemovedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 730914L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredForegroundColor() {
      // Light grey tone for removed fields.
      return "b5b5c5";
    }
  }

  @Order(50.0)
  public class InvisibleCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 730915L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredForegroundColor() {
      return "000000";
    }
  }

}
