/*
 * Defines the fixed set of person columns an import can map to, as an Eclipse Scout code type
 * keyed by Long. The framework collects each nested AbstractCode subclass and orders the codes by
 * their @Order value, not by ID, so the list starts with StateProvincePrivateCode at 10 and ends
 * with TitleCode at 340. Each code carries only a constant ID, returned by getId, and a text
 * looked up through Texts; no code is loaded from a database. The 35 code IDs are distinct and run
 * without gaps from 423666 to 423700, directly above the type's own ID.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

/**
 * Code type listing the columns a person import can map, one nested code per column; each code's
 * getId returns its own ID constant.
 */
public class ImportColumnsPersonCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger LOG = ScoutLogManager.getLogger(ImportColumnsPersonCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Type identifier 423665 sits one below the lowest code ID, NumberCode's 423666, while
   * CompanyNoCode's 423700 is the highest, so a new code needs a number outside that occupied run.
   */
  public static final long ID = 423665L;

  public ImportColumnsPersonCodeType() {
  }

  /**
   * Returns the static constant boxed as Long, so the type's identity is fixed at compile time and
   * callers can compare against ImportColumnsPersonCodeType.ID without an instance.
   */
  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Label for the whole type, looked up through Texts under the key ImportColumnsPerson.
   */
  public String getConfiguredText() {
    return Texts.get("ImportColumnsPerson");
  }

  /**
   * Icon identifier given as the plain string gear, the same value returned by the other
   * Long-keyed import and interaction code types in this package.
   */
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * First code in display order at 10.0. Order values step by 10 except CompanyNoCode at 235,
   * which shows how a new code can be slotted between two neighbours, here 230 and 240, without
   * renumbering the rest.
   */
  @Order(10.0)
  public class StateProvincePrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * Every code here repeats this pattern: a compile-time constant ID and a getId override
     * returning it, so callers can refer to StateProvincePrivateCode.ID without creating the inner
     * class, which as a non-static inner class needs an enclosing code type instance.
     */
    public static final long ID = 423694L;

    public String getConfiguredText() {
      return Texts.get("StateProvincePrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Partner of StateProvincePrivateCode; most PrivateCode classes here have a counterpart without
   * that suffix, such as CityCode and CityPrivateCode, and the two members of each pair have
   * different IDs, here 423683 against 423694.
   */
  @Order(20.0)
  public class StateProvinceCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423683L;

    public String getConfiguredText() {
      return Texts.get("StateProvince");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Texts is queried with the literal key PostionDescriptionCode, so renaming this class leaves
   * the looked-up key unchanged.
   */
  @Order(30.0)
  public class PositionDescriptionCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423675L;

    public String getConfiguredText() {
      return Texts.get("PostionDescriptionCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class CountryPrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423695L;

    public String getConfiguredText() {
      return Texts.get("CountryPrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Uses the key Phone, while its partner PhonePrivateCode at order 70 uses a key equal to its
   * class name; the two are separate columns with IDs 423685 and 423696.
   */
  @Order(50.0)
  public class PhoneCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423685L;

    public String getConfiguredText() {
      return Texts.get("Phone");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class POBoxCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423680L;

    public String getConfiguredText() {
      return Texts.get("POBox");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class PhonePrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423696L;

    public String getConfiguredText() {
      return Texts.get("PhonePrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80.0)
  public class AdditionalNamePrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423689L;

    public String getConfiguredText() {
      return Texts.get("AdditionalNamePrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90.0)
  public class BirthdateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423676L;

    public String getConfiguredText() {
      return Texts.get("Birthdate");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * CompanyCode and CompanyNoCode are separate columns with separate IDs, 423669 and 423700, and
   * text keys Company and CompanyNoCode.
   */
  @Order(100.0)
  public class CompanyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423669L;

    public String getConfiguredText() {
      return Texts.get("Company");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110.0)
  public class ZIPCodeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423681L;

    public String getConfiguredText() {
      return Texts.get("ZipCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(120.0)
  public class StreetPrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423690L;

    public String getConfiguredText() {
      return Texts.get("StreetPrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(130.0)
  public class LanguageCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423673L;

    public String getConfiguredText() {
      return Texts.get("Language");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Partner of EMailCode (ID 423688); its text key is the same string as its class name,
   * EMailPprivateCode, and its ID 423699 is the last in the run of private-column IDs that starts
   * at 423689.
   */
  @Order(140.0)
  public class EMailPprivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423699L;

    public String getConfiguredText() {
      return Texts.get("EMailPprivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(150.0)
  public class EMailCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423688L;

    public String getConfiguredText() {
      return Texts.get("EMail");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(160.0)
  public class FirstNameCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423668L;

    public String getConfiguredText() {
      return Texts.get("FirstName");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(170.0)
  public class FaxPrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423698L;

    public String getConfiguredText() {
      return Texts.get("FaxPrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(180.0)
  public class NotesCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423677L;

    public String getConfiguredText() {
      return Texts.get("Notes");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(190.0)
  public class CityPrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423693L;

    public String getConfiguredText() {
      return Texts.get("CityPrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(200.0)
  public class LastNameCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423667L;

    public String getConfiguredText() {
      return Texts.get("LastName");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(210.0)
  public class CityCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423682L;

    public String getConfiguredText() {
      return Texts.get("City");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(220.0)
  public class DepartmentCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423670L;

    public String getConfiguredText() {
      return Texts.get("Department");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Holds the lowest code ID, 423666, yet sits late in the list at order 230, directly before
   * CompanyNoCode at 235 and CountryCode at 240.
   */
  @Order(230.0)
  public class NumberCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423666L;

    public String getConfiguredText() {
      return Texts.get("Number");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Only order value off the step-of-ten grid: 235 places it between NumberCode (230) and
   * CountryCode (240), and its ID 423700 is the highest in this type.
   */
  @Order(235.0)
  public class CompanyNoCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423700L;

    public String getConfiguredText() {
      return Texts.get("CompanyNoCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Partner of CountryPrivateCode; the ID gap between the two is 423695 minus 423684, so their IDs
   * do not sit next to each other.
   */
  @Order(240.0)
  public class CountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423684L;

    public String getConfiguredText() {
      return Texts.get("Country");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(250.0)
  public class SalutationCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423672L;

    public String getConfiguredText() {
      return Texts.get("Salutation");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(260.0)
  public class StreetCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423679L;

    public String getConfiguredText() {
      return Texts.get("Street");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(270.0)
  public class PositionCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423671L;

    public String getConfiguredText() {
      return Texts.get("Position");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(280.0)
  public class POBoxPrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423691L;

    public String getConfiguredText() {
      return Texts.get("POBoxPrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(290.0)
  public class AdditionalNameCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423678L;

    public String getConfiguredText() {
      return Texts.get("AdditionalName");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(300.0)
  public class MobilePrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423697L;

    public String getConfiguredText() {
      return Texts.get("MobilePrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(310.0)
  public class MobileCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423686L;

    public String getConfiguredText() {
      return Texts.get("Mobile");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(320.0)
  public class ZIPCodePrivateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423692L;

    public String getConfiguredText() {
      return Texts.get("ZipCodePrivateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(330.0)
  public class FaxCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423687L;

    public String getConfiguredText() {
      return Texts.get("Fax");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Last in display order at 340; a code added with a higher order value would be listed after it.
   */
  @Order(340.0)
  public class TitleCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 423674L;

    public String getConfiguredText() {
      return Texts.get("Title");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
