/*
 * Declares an AbstractSqlCodeType with id 628000, labelled by the "Typ" text key and shown with
 * the "components" icon. It holds two codes, one for card entities and one for account entities.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BonusEntityTypeCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyAddressTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 628000;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Typ");
  }

  @Override
  public String getConfiguredIconId() {
    return "components";
  }

  @Order(10)
  public class CardEntityCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 628002;

    /**
     * The "Card" and "Account" text keys are the same ones used by BSICRMFunctionCodeType's codes,
     * so a translation change affects both types.
     */
    public String getConfiguredText() {
      return Texts.get("Card");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class AccountEntityCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 628001;

    public String getConfiguredText() {
      return Texts.get("Account");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

}
