/*
 * Declares a code type with id 740150 and ten address-type nested codes. Their ids run from 740151
 * to 740160, and their order values run from 10 to 100. The first nine mirror the company address
 * types, with their own ids. The tenth has a label built from two texts and is configured
 * inactive. getAllCodesIds fetches the registered instance through CODES and turns the ids of its
 * codes into an array.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

import java.util.HashSet;
import java.util.Set;

public class BusinessPersonAddressTypeCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(BusinessPersonAddressTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * The type id. Each nested code id is this value plus the code's position, for example 740150 +
   * 10 = 740160 for the last code.
   */
  public static final long ID = 740150L;

  @Override
  public Long getId() {
    return ID;

  }

  @Override
  public String getConfiguredText() {
    return Texts.get("AddressType");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * Collects the ids of the codes that CODES' instance of this class returns. The HashSet drops
   * duplicates and gives no defined order, so callers must not rely on array positions. If
   * getCodes returns nothing, the result is an empty array.
   */
  public static Long[] getAllCodesIds() {
    Set<Long> disabledAddressTypes = new HashSet<Long>();
    for (ICode<Long> code : CODES.getCodeType(BusinessPersonAddressTypeCodeType.class).getCodes()) {
      disabledAddressTypes.add(code.getId());
    }
    // Passing an array of exactly the set's size lets toArray fill it in place.
    return disabledAddressTypes.toArray(new Long[disabledAddressTypes.size()]);
  }

  @Order(10.0)
  public class FirstResidenceAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740151L;

    public String getConfiguredText() {
      return Texts.get("FirstResidenceAddress");
    }

  }

  @Order(20.0)
  public class SecondResidenceAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740152L;

    public String getConfiguredText() {
      return Texts.get("SecondResidenceAddress");
    }

  }

  @Order(30.0)
  public class BankAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740153L;

    public String getConfiguredText() {
      return Texts.get("BankAddress");
    }

  }

  @Order(40.0)
  public class MailingAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740154L;

    public String getConfiguredText() {
      return Texts.get("MailingAddress");
    }

  }

  @Order(50.0)
  public class CardMailingAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740155L;

    public String getConfiguredText() {
      return Texts.get("CardMailingAddr");
    }

  }

  @Order(60.0)
  public class PinMailingAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740156L;

    public String getConfiguredText() {
      return Texts.get("PinMailingAddr");
    }

  }

  @Order(70.0)
  public class StatementAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740157L;

    public String getConfiguredText() {
      return Texts.get("StatementAddr");
    }

  }

  @Order(80.0)
  public class StatementCopyAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740158L;

    public String getConfiguredText() {
      return Texts.get("StatementCopyAddr");
    }

  }

  @Order(90.0)
  public class FormerAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 740159L;

    public String getConfiguredText() {
      return Texts.get("FormerAddress");
    }

  }

  /**
   * Order 100 places this code after the nine address codes.
   */
  @Order(100.0)
  public class SCMainAddressFromMCTLCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * 740160 is the only id in this type that breaks the plain address list. It belongs to the
     * inactive code below.
     */
    public static final long ID = 740160L;

    public String getConfiguredText() {
      // The label is two looked-up texts joined by one space: the MainAddress text, a space, then
      // the MainCustomerInfo text.
      return Texts.get("MainAddress") + " " + Texts.get("MainCustomerInfo");
    }

    /**
     * Returning false configures this code as inactive. It keeps its id and order but is flagged
     * not active, unlike the nine codes above.
     */
    public boolean getConfiguredActive() {
      return false;
    }

  }

}
