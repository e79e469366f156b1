/*
 * Lists the columns a CSV import can map, with one nested holder per column. Each holder exposes
 * only a UID built by Uid.create from a fixed number and this code type's class. No holder can be
 * instantiated, since every constructor is private, so code reaches only the static UID fields.
 * CsvImportDomainSupport registers the type with the domain registry.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ImportColumnCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Numeric id of the code type; the holders below pass the class, not this number, to Uid.create.
   */
  public static final long ID = 810044614L;

  /**
   * Every holder has this shape: one public static final UID and a private constructor. There is a
   * single additional name column, while ImportDataFormData has both a PersonAdditionalName and a
   * CompanyAdditionalName field.
   */
  public static final class AdditionalNameCode {
    public static final Uid UID = Uid.create(269339431L, ImportColumnCodeType.class);

    private AdditionalNameCode() {
    }
  }

  /**
   * Birthdate column; in ImportDataFormData the matching field holds a Date, not text.
   */
  public static final class BirthdateCode {
    public static final Uid UID = Uid.create(534199020L, ImportColumnCodeType.class);

    private BirthdateCode() {
    }
  }

  /**
   * City column. ImportDataFormData stores city values as CityKey, and
   * ICSVImportDataProcessService.isAddressValid checks a city together with zip code, state and
   * country.
   */
  public static final class CityCode {
    public static final Uid UID = Uid.create(434490077L, ImportColumnCodeType.class);

    private CityCode() {
    }
  }

  /**
   * CompanyLanguageCode and LanguageCode are separate columns, matching the Uid fields
   * CompanyLanguage and Language of ImportDataFormData.
   */
  public static final class CompanyLanguageCode {
    public static final Uid UID = Uid.create(483641883L, ImportColumnCodeType.class);

    private CompanyLanguageCode() {
    }
  }

  /**
   * CompanyName1Code to CompanyName3Code are three separate columns, matching Name1 to Name3
   * inside ImportDataFormData.CompanyName.
   */
  public static final class CompanyName1Code {
    public static final Uid UID = Uid.create(176358220L, ImportColumnCodeType.class);

    private CompanyName1Code() {
    }
  }

  public static final class CompanyName2Code {
    public static final Uid UID = Uid.create(306046108L, ImportColumnCodeType.class);

    private CompanyName2Code() {
    }
  }

  public static final class CompanyName3Code {
    public static final Uid UID = Uid.create(253610796L, ImportColumnCodeType.class);

    private CompanyName3Code() {
    }
  }

  public static final class CompanyNoCode {
    public static final Uid UID = Uid.create(886247598L, ImportColumnCodeType.class);

    private CompanyNoCode() {
    }
  }

  public static final class CompanyNotesCode {
    public static final Uid UID = Uid.create(819270986L, ImportColumnCodeType.class);

    private CompanyNotesCode() {
    }
  }

  /**
   * Rating, segmentation and type are Uid-valued in ImportDataFormData, so text from a file has to
   * become a code before it fits; ICSVImportDataProcessService.validateCode turns text into a key
   * for a code type.
   */
  public static final class CompanyRatingCode {
    public static final Uid UID = Uid.create(271698158L, ImportColumnCodeType.class);

    private CompanyRatingCode() {
    }
  }

  public static final class CompanySegmentationCode {
    public static final Uid UID = Uid.create(783064400L, ImportColumnCodeType.class);

    private CompanySegmentationCode() {
    }
  }

  public static final class CompanyShortNameCode {
    public static final Uid UID = Uid.create(851478387L, ImportColumnCodeType.class);

    private CompanyShortNameCode() {
    }
  }

  public static final class CompanyTypeCode {
    public static final Uid UID = Uid.create(579365029L, ImportColumnCodeType.class);

    private CompanyTypeCode() {
    }
  }

  /**
   * Country column; ICSVImportDataProcessService converts between country text and its Uid, and
   * derives the ISO code used for phone numbers.
   */
  public static final class CountryCode {
    public static final Uid UID = Uid.create(759267600L, ImportColumnCodeType.class);

    private CountryCode() {
    }
  }

  public static final class DepartmentCode {
    public static final Uid UID = Uid.create(916057094L, ImportColumnCodeType.class);

    private DepartmentCode() {
    }
  }

  /**
   * Email, fax and phone have both person and company fields in ImportDataFormData, www has only a
   * company field and mobile only a person field.
   */
  public static final class EmailCode {
    public static final Uid UID = Uid.create(979034063L, ImportColumnCodeType.class);

    private EmailCode() {
    }
  }

  public static final class FaxCode {
    public static final Uid UID = Uid.create(503282448L, ImportColumnCodeType.class);

    private FaxCode() {
    }
  }

  public static final class FirstNameCode {
    public static final Uid UID = Uid.create(103071403L, ImportColumnCodeType.class);

    private FirstNameCode() {
    }
  }

  public static final class FunctionCode {
    public static final Uid UID = Uid.create(420736897L, ImportColumnCodeType.class);

    private FunctionCode() {
    }
  }

  public static final class InterestCode {
    public static final Uid UID = Uid.create(937789924L, ImportColumnCodeType.class);

    private InterestCode() {
    }
  }

  public static final class LanguageCode {
    public static final Uid UID = Uid.create(408697120L, ImportColumnCodeType.class);

    private LanguageCode() {
    }
  }

  public static final class LastNameCode {
    public static final Uid UID = Uid.create(673192577L, ImportColumnCodeType.class);

    private LastNameCode() {
    }
  }

  public static final class LevelCode {
    public static final Uid UID = Uid.create(637226522L, ImportColumnCodeType.class);

    private LevelCode() {
    }
  }

  public static final class MobileCode {
    public static final Uid UID = Uid.create(374412431L, ImportColumnCodeType.class);

    private MobileCode() {
    }
  }

  public static final class NotesCode {
    public static final Uid UID = Uid.create(283307566L, ImportColumnCodeType.class);

    private NotesCode() {
    }
  }

  public static final class PersonNoCode {
    public static final Uid UID = Uid.create(470272401L, ImportColumnCodeType.class);

    private PersonNoCode() {
    }
  }

  public static final class PhoneCode {
    public static final Uid UID = Uid.create(524342785L, ImportColumnCodeType.class);

    private PhoneCode() {
    }
  }

  public static final class PoBoxCode {
    public static final Uid UID = Uid.create(230893010L, ImportColumnCodeType.class);

    private PoBoxCode() {
    }
  }

  public static final class PositionDescriptionCode {
    public static final Uid UID = Uid.create(204407424L, ImportColumnCodeType.class);

    private PositionDescriptionCode() {
    }
  }

  /**
   * Salutation is a Uid in ImportDataFormData, while Title stays plain text.
   */
  public static final class SalutationCode {
    public static final Uid UID = Uid.create(275356291L, ImportColumnCodeType.class);

    private SalutationCode() {
    }
  }

  /**
   * State, like zip code and country, has no value field of its own in ImportDataFormData, unlike
   * street, PO box and city, which appear on both the person and the company side.
   */
  public static final class StateProvinceCode {
    public static final Uid UID = Uid.create(936380029L, ImportColumnCodeType.class);

    private StateProvinceCode() {
    }
  }

  public static final class StreetCode {
    public static final Uid UID = Uid.create(914223069L, ImportColumnCodeType.class);

    private StreetCode() {
    }
  }

  public static final class TitleCode {
    public static final Uid UID = Uid.create(236255148L, ImportColumnCodeType.class);

    private TitleCode() {
    }
  }

  public static final class WwwCode {
    public static final Uid UID = Uid.create(690719293L, ImportColumnCodeType.class);

    private WwwCode() {
    }
  }

  /**
   * Last holder; a new column is added as one more holder of the same shape.
   */
  public static final class ZipCodeCode {
    public static final Uid UID = Uid.create(519997664L, ImportColumnCodeType.class);

    private ZipCodeCode() {
    }
  }
}
