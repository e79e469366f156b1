/*
 * Defines a high and a low strategy position as nested codes of a Long-keyed code type with id
 * 398430, labelled TargetingStrategyPosition and shown with the gear icon. Its HighCode and
 * LowCode share class names and Texts keys with those in TargetingStrategyPotentialCodeType, so
 * both types show the same labels. Refer to them through the outer class to tell them apart.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

//strategy position for a high or low value for a targeting on a specific company
public class TargetingStrategyPositionCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TargetingStrategyPositionCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 398430l;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("TargetingStrategyPosition");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * High has id 398433 and comes first by Order, although Low's id 398432 is lower.
   */
  @Order(10d)
  public class HighCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 398433l;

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
   * Low's id 398432 differs from the potential type's LowCode 398428, so the two cannot be swapped
   * by id.
   */
  @Order(20d)
  public class LowCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 398432l;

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
