/*
 * Fixed Scout code type, id 24171 with icon gear, whose three nested codes are material, work and
 * expense. The framework picks up the nested AbstractCode classes and lists them by their @Order
 * values, so material comes first, then work, then expense. Each code's label is read from Texts
 * under a key equal to its class name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ResourceTypeCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ResourceTypeCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * Inside each nested code, ID hides the outer type's ID, so MaterialCode.getId returns 24173
   * while the type itself returns 24171.
   */
  @Order(10.0)
  public class MaterialCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Static fields of a non-static inner class must be compile-time constants before Java 16, so
     * this stays a final literal.
     */
    public static final long ID = 24173L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("MaterialCode");
    }

  }

  @Order(20.0)
  public class WorkCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 24172L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("WorkCode");
    }

  }

  @Order(30.0)
  public class ExpenseCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 24174L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("ExpenseCode");
    }

  }

  public static final long ID = 24171L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("ResourceType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
