/*
 * Declares case priority type 703140 with two fixed codes, ExpressCode 703141 and HighCode 703142,
 * with text key "CasePriority" and icon "arrow_orange_up". Neither code sets its own text.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CasePriorityCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final Long ID = 703140L;

  @Override
  public String getConfiguredText() {
    return Texts.get("CasePriority");
  }

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Overrides getIconId instead of getConfiguredIconId, so the getter itself returns this icon.
   */
  @Override
  public String getIconId() {
    return "arrow_orange_up";
  }

  @Order(10.0)
  public class ExpressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 703141L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class HighCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 703142L;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
