/*
 * Defines a Scout code type, ID 423645, made up of 19 company-related column codes such as notes,
 * city, phone, company number and country. Each code has a fixed ID and a caption from Texts. The
 * type adds a caption and an icon ID of its own. Scout lists the @Order-annotated inner classes by
 * @Order, here 10 to 190 in steps of 10, while the IDs only distinguish the codes. Each code's
 * text key equals its class name minus the "Code" suffix.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ImportColumnsCompanyCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ImportColumnsCompanyCodeType.class);

  private static final long serialVersionUID = 1L;
  /**
   * Here the type ID is a primitive long, which getId boxes into a Long. The value 423645 is one
   * below the lowest code ID, 423646.
   */
  public static final long ID = 423645L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("ImportColumnsCompany");
  }

  @Override
  public String getConfiguredIconId() {
    // The icon is identified by a plain string literal, so a misspelt icon ID compiles without
    // error.
    return "gear";
  }

  /**
   * NotesCode is listed first at order 10, although its ID 423653 falls in the middle of the code
   * ID range.
   */
  @Order(10)
  public class NotesCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423653L;

    @Override
    public String getConfiguredText() {
      // The caption is looked up in Texts on each call using the key "Notes"; the other codes
      // follow the same name-matching key pattern.
      return Texts.get("Notes");
    }

    @Override
    public Long getId() {
      // Autoboxes the primitive ID into the Long that AbstractCode<Long> returns.
      return ID;
    }
  }

  @Order(20)
  public class CityCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423655L;

    @Override
    public String getConfiguredText() {
      return Texts.get("City");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class StateProvinceCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423656L;

    @Override
    public String getConfiguredText() {
      return Texts.get("StateProvince");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class RegionCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423649L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Region");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class WwwCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423664L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Www");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class PhoneCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423661L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Phone");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70)
  public class StreetCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423659L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Street");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80)
  public class POBoxCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423660L;

    @Override
    public String getConfiguredText() {
      return Texts.get("POBox");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90)
  public class SectorCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423650L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Sector");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Order and ID run independently: CompanyNameCode (order 100) has ID 423648,
   * CompanyShortNameCode (order 130) has 423647, and CompanyNoCode (order 180) has 423646, so the
   * lower the ID, the later these three appear.
   */
  @Order(100)
  public class CompanyNameCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423648L;

    @Override
    public String getConfiguredText() {
      return Texts.get("CompanyName");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110)
  public class AdditionalNameCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423658L;

    @Override
    public String getConfiguredText() {
      return Texts.get("AdditionalName");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(120)
  public class RatingCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423651L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Rating");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(130)
  public class CompanyShortNameCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423647L;

    @Override
    public String getConfiguredText() {
      return Texts.get("CompanyShortName");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(140)
  public class ZipCodeCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423654L;

    @Override
    public String getConfiguredText() {
      return Texts.get("ZipCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(150)
  public class FaxCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423662L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Fax");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(160)
  public class LanguageCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423652L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Language");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(170)
  public class EMailCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423663L;

    @Override
    public String getConfiguredText() {
      return Texts.get("EMail");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * The 19 code IDs fill 423646 to 423664, with each value used exactly once. Another column code
   * therefore needs an ID outside that range to stay unique.
   */
  @Order(180)
  public class CompanyNoCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423646L;

    @Override
    public String getConfiguredText() {
      return Texts.get("CompanyNo");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * CountryCode has the highest order, 190, and is listed last, while its ID 423657 falls in the
   * middle of the range.
   */
  @Order(190)
  public class CountryCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 423657L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Country");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
