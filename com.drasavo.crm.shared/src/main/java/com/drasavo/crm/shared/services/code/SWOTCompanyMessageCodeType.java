/*
 * Code type, id 338671 with icon gear and Texts label SWOTCompanyMessage, that extends
 * AbstractSqlCodeType and declares one fixed nested code, CategoryRatingCode. That code's id and
 * label are fixed here in the class.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class SWOTCompanyMessageCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(SWOTCompanyMessageCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * Its own ID, 340584, hides the outer 338671 inside this class, so getId here answers with the
   * code's id, not the type's.
   */
  @Order(10.0)
  public class CategoryRatingCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 340584L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("CategoryRatingCode");
    }

  }

  public static final long ID = 338671L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SWOTCompanyMessage");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

}
