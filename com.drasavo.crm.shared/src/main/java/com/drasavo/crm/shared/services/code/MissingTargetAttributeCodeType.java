/*
 * Declares the missing-target-attribute code type with two fixed codes. Each code returns a long
 * ID and a Texts label keyed by its class name, and the codes are listed in @Order sequence.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

/**
 * Extends AbstractCodeType directly and overrides no loading method, so its entries are the two
 * nested classes.
 */
public class MissingTargetAttributeCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(MissingTargetAttributeCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 395225L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("MissingTargetAttribute");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class CompetitorCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 395226L;

    @Override
    public String getConfiguredText() {
      return Texts.get("CompetitorCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class BesuchsfrequenzCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * The IDs skip a value: CompetitorCode is 395226 and this one is 395228, so 395227 does not
     * appear in this type.
     */
    public static final long ID = 395228L;

    @Override
    public String getConfiguredText() {
      return Texts.get("BesuchsfrequenzCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
