/*
 * Code type, id 670000 with icon creditcards and Texts label SpecialCustomer, that declares two
 * fixed codes on top of AbstractSqlCodeType. Platinum comes at order 10 with id 670001 and prepaid
 * at order 20 with id 670002.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

@SuppressWarnings("localvariablename")
public class SpecialCustomerCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonRoleCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long  ID = 670000L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("SpecialCustomer");
  }

  @Override
  public String getConfiguredIconId() {
    return "creditcards";
  }

  @Order(10.0)
  public class PlatinumCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long  ID = 670001L;

    /**
     * Returns 670001, the inner ID that hides the type's 670000 within this class.
     */
    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("PlatinumCode");
    }
  }

  /**
   * Unlike its sibling, the class lacks the Code suffix, but its label key is PrepaidCode; the
   * order of fields inside it has no effect.
   */
  @Order(20.0)
  public class Prepaid extends AbstractCode<Long> {
    public static final long ID = 670002L;
    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("PrepaidCode");
    }
  }

}
