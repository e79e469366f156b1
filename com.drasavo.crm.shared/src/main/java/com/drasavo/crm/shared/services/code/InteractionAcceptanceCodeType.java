/*
 * Provides a three-level acceptance scale as a Long code type: LowCode, MediumCode and HighCode,
 * shown in that order by their @Order values 10, 20 and 30. Each code returns a constant ID and a
 * text looked up through Texts under its class name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class InteractionAcceptanceCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger LOG = ScoutLogManager.getLogger(InteractionAcceptanceCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Type ID 71079, in a different number range from its code IDs, 101202 to 101204.
   */
  public static final long ID = 71079L;

  public InteractionAcceptanceCodeType() {
  }

  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("InteractionAcceptance");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class LowCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * IDs run opposite to display order: Low 101204, Medium 101203, High 101202, so sorting by ID
     * would list High first.
     */
    public static final long ID = 101204L;

    public String getConfiguredText() {
      return Texts.get("LowCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class MediumCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 101203L;

    public String getConfiguredText() {
      return Texts.get("MediumCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class HighCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 101202L;

    public String getConfiguredText() {
      return Texts.get("HighCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
