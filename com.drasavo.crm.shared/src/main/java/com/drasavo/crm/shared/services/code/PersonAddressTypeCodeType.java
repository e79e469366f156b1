/*
 * Defines the address types for persons as an Eclipse Scout code type. Each nested
 * AbstractCode<Long> contributes one fixed numeric ID and, for most of them, a label looked up
 * through Texts.get, while @Order places each code in the list. The outer class supplies its own
 * ID, label and icon. A static helper builds lists of further address-type IDs that are not
 * declared as nested codes. When the caller passes true, the helper shifts that whole range by a
 * fixed offset to give the temporary variants.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

import java.util.ArrayList;

public class PersonAddressTypeCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonAddressTypeCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Type identifier returned by getId. It is separate from the IDs of the nested codes, which
   * range from 2469 to 618036.
   */
  public static final long ID = 71083;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Distance between each regular additional address-type ID and its temporary counterpart,
   * applied by getAdditionalAddressTypeUids; for example, regular 618042 pairs with temporary
   * 618091.
   */
  public static final long TO_ADD_FOR_TEMPORARY_TYPE = 49;

  @Order(10)
  public class PrivateAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 2470;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("PrivateAddressCode");
    }

  }

  @Order(20)
  public class CompanyAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 2469;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("CompanyAddressCode");
    }
  }
  
  /**
   * The label is built from two translated texts joined by a single space rather than from one
   * key.
   */
  @Order(55)
  public class SCMainAddressFromTLCode extends AbstractCode<Long> {
	    private static final long serialVersionUID = 1L;
	    public static final long ID = 618025;

	    @Override
	    public Long getId() {
	      return ID;
	    }

	    public String getConfiguredText() {
	      return Texts.get("MainAddress") + " " + Texts.get("MainCustomerInfo");
	    }
  }
  
  /**
   * This code overrides no getConfiguredText, so its label is whatever AbstractCode supplies by
   * default.
   */
  @Order(56)
  public class MainAddressFromTLCode extends AbstractCode<Long> {
	    private static final long serialVersionUID = 1L;
	    public static final long ID = 618026;

	    @Override
	    public Long getId() {
	      return ID;
	    }
  }

  @Order(60)
  public class PersonFirstResidenceAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618030;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("FirstResidenceAddress");
    }
  }
  
  @Order(70)
  public class PersonSecondResidenceAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618031;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("SecondResidenceAddress");
    }
  }
  
  @Order(80)
  public class PersonBankAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618032;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("BankAddress");
    }
  }
  
  @Order(90)
  public class PersonMailingAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618033;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("MailingAddress");
    }
  }
  
  @Order(100)
  public class PersonCardAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618034;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("CardAddress");
    }
  }
  
  @Order(110)
  public class PersonPinAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618035;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("PinAddress");
    }
  }
  
  @Order(120)
  public class PersonStatementAddressCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 618036;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("StatementAddress");
    }
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("AddressType");
  }

  @Override
  public String getConfiguredIconId() {
    // The icon id "gear" is also used by the civil status, interest and position code types.
    return "gear";
  }
  
  // temporary address types lie TO_ADD_FOR_TEMPORARY_TYPE above the regular ones
  public static ArrayList<Long> getAdditionalAddressTypeUids(boolean temporary) {
    ArrayList<Long> additionalAddressTypeUids = new ArrayList<Long>();
    // The offset stays 0 for regular types, so the range is used unshifted.
    long offset = 0;
    if (temporary) {
      offset = TO_ADD_FOR_TEMPORARY_TYPE;
    }
    // The bounds give 37 IDs, 618042 through 618078, for regular types. With temporary true, both
    // bounds move up by 49, giving 618091 through 618127. Each call builds a new list.
    for (long i = 618042+offset; i < 618079 + offset; i++) {
      additionalAddressTypeUids.add(i);
    }
    return additionalAddressTypeUids;
  }

}
