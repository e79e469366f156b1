/*
 * Declares a code type with id 111174 that extends AbstractCodeType directly. It has two nested
 * codes, a company figure with id 111175 ordered 10 and a person figure with id 111176 ordered 20.
 * Each code's label comes from Texts.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class CPMIndexTypeCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CPMIndexTypeCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * The int literal 111174 widens to long. The nested ids 111175 and 111176 follow it by one and
   * two.
   */
  public static final long ID = 111174;

  @Override
  public Long getId() {
    return ID;

  }

  public String getConfiguredText() {
    return Texts.get("CPMIndexType");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10.0)
  public class CompanyFigureCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 111175;

    public String getConfiguredText() {
      return Texts.get("CompanyFigureCode");
    }
  }

  @Order(20.0)
  public class PersonFigureCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 111176;

    public String getConfiguredText() {
      return Texts.get("PersonFigureCode");
    }
  }

}
