/*
 * Declares the company address-type code type, id 71068, as a Scout code type built on
 * AbstractSqlCodeType. Scout picks up its inner code classes as the type's codes and lists them in
 * @Order sequence. Each code has a fixed numeric id and a display text looked up through Texts by
 * key. Besides these fixed codes, the static getAdditionalAddressTypeUids builds a further run of
 * ids that has no inner class here. That run can be shifted by TO_ADD_FOR_TEMPORARY_TYPE.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

import java.util.ArrayList;

public class CompanyAddressTypeCodeType extends AbstractSqlCodeType{
  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyAddressTypeCodeType.class);
  private static final long serialVersionUID = 1L;

  /**
   * Id of the code type itself, returned by the outer getId; each inner code declares its own ID,
   * which hides this one inside that class.
   */
  public static final long ID = 71068L;
  /**
   * Shift added to both ends of the additional id range when temporary types are requested; with
   * it the range moves from 626042..626078 to 626091..626127.
   */
  public static final long TO_ADD_FOR_TEMPORARY_TYPE=49;

  /**
   * Returns a new mutable list of 37 consecutive ids on every call. With allowTemporary false it
   * holds 626042..626078; with true it holds only the shifted run 626091..626127, never both runs
   * together. Either run lies above the largest fixed code id in this class, 626036, and the two
   * runs do not overlap, since 626091 > 626078.
   */
  public static ArrayList<Long> getAdditionalAddressTypeUids(boolean allowTemporary){
    ArrayList<Long> result =new ArrayList<Long>();
    long offset=0;
    if (allowTemporary){
      offset=TO_ADD_FOR_TEMPORARY_TYPE;
    }
    // The upper bound is exclusive, so the loop adds 626079 - 626042 = 37 values whatever the
    // offset.
    for (long i=626042+offset; i<626079+offset;i++){
      result.add(i);
    }
    return result;
  }

  @Order(10)
  public class PrimaryAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 2315L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("PrimaryAddressCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
  /**
   * Display text comes from the key Phone1, as the next code's comes from Phone2, not from keys
   * named after the classes.
   */
  @Order(20)
  public class VisecaPrivateAddress1Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626000L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("Phone1");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(30)
  public class VisecaPrivateAddress2Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626010L;

    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("Phone2");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(40)
  public class VisecaCompanyAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626020L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("PhoneCompany");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(50)
  public class VisecaMobileAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626025L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("Mobile");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(50)
  public class VisecaDirectDialingAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626027L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("DirectDialing");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(60)
  public class CompanyFirstResidenceAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626030L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("FirstResidenceAddress");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(70)
  public class CompanySecondResidenceAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626031L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("SecondResidenceAddress");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(80)
  public class CompanyBankAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626032L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("BankAddress");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(90)
  public class CompanyMailingAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626033L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("MailingAddress");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(100)
  public class CompanyCardAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626034L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("CardAddress");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(110)
  public class CompanyPinAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626035L;
    
    public String getConfiguredText() {
      // Uses the text key CustomerPinAddress rather than one matching the class name.
      return com.drasavo.crm.shared.Texts.get("CustomerPinAddress");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  @Order(120)
  public class CompanyStatementAddressCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    public static final long ID = 626036L;
    
    public String getConfiguredText() {
      return com.drasavo.crm.shared.Texts.get("StatementAddress");
    }
    @Override
    public Long getId() {
      return ID;
    }
  }
  /**
   * Text, id and icon of the type as a whole; getId returns the outer ID 71068, not any code's id.
   */
  @Override
  public String getConfiguredText() {
    return Texts.get("AddressType");
  }

  @Override
  public Long getId() {
    return ID;
  }
  @Override
  public String getConfiguredIconId() {
    return "gear";
  }
}
