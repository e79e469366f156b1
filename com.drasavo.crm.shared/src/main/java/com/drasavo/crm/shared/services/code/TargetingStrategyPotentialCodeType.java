/*
 * Defines a high and a low strategy potential as nested codes of a Long-keyed code type with id
 * 398427, labelled TargetingStrategyPotential and shown with the gear icon. Its nested class names
 * and Texts keys repeat those of TargetingStrategyPositionCodeType, so only the enclosing type and
 * the ids tell them apart.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

//strategy potential for a high or low value for a targeting on a specific company
public class TargetingStrategyPotentialCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetingStrategyPotentialCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 398427l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TargetingStrategyPotential");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * High holds id 398429 and is listed first by Order 10, one above Low.
   */
  @Order(10d)
  public class HighCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 398429l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("HighCode");
    }
  }

  /**
   * Low holds id 398428 and is listed second by Order 20.
   */
  @Order(20d)
  public class LowCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 398428l;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("LowCode");
    }
  }

}
