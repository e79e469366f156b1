/*
 * Carries the values of a form in which most fields come in pairs: an unsuffixed field and a
 * New-suffixed field of the same value type. A company number sits beside them as a plain bean
 * property. Each field is a non-static nested class extending AbstractValueFieldData, and each
 * getter fetches its instance through the inherited getFieldByClass. Because both halves of every
 * pair travel in one serializable object, a caller can fill one side and edit or compare the
 * other. No method here does more than store, return or look up a value.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

/**
 * Across the eighteen pairs the value types are Long for LanguageUID and the three ID fields,
 * Boolean for Activ, Date for RecordValidFrom and String for the rest. A new field needs a nested
 * class and, if callers should reach it by name, a getter that calls getFieldByClass with that
 * class.
 */
public class SicChangesFormData extends AbstractZalvovioFormData {
  /**
   * Java serialization checks this version id when the object is read back. Each nested field
   * class declares its own id because each is serialized as a separate object.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The company number is an ordinary property rather than field data, so getFieldByClass never
   * returns it. It stays null until setCompanyNr is called, and nothing in this class links it to
   * the nested CompanyNr field.
   */
  private Long m_companyNr;

  /**
   * Neither the getter nor the setter does more than read or write m_companyNr, and both carry the
   * same annotation.
   */
  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  /**
   * Stores the argument, named personNr, as the company number. A null argument is accepted and
   * clears the value.
   */
  @BsiCaseBeanProperty
  public void setCompanyNr(Long personNr) {
    m_companyNr = personNr;
  }

  /**
   * Every getter from here on uses the nested class as the lookup key for the inherited
   * getFieldByClass. It returns the field object held by this form data, so setting a value on it
   * changes this form data in place.
   */
  public LanguageUID getLanguageUID() {
    return getFieldByClass(LanguageUID.class);
  }

  public Activ getActiv() {
    return getFieldByClass(Activ.class);
  }

  public CodeName getCodeName() {
    return getFieldByClass(CodeName.class);
  }

  public BusinessUnitID getBusinessUnitID() {
    return getFieldByClass(BusinessUnitID.class);
  }

  public BCNo getBCNo() {
    return getFieldByClass(BCNo.class);
  }

  public BCTypeID getBCTypeID() {
    return getFieldByClass(BCTypeID.class);
  }

  public BankingGroupID getBankingGroupID() {
    return getFieldByClass(BankingGroupID.class);
  }

  public BranchNO getBranchNO() {
    return getFieldByClass(BranchNO.class);
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public POBox getPOBox() {
    return getFieldByClass(POBox.class);
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  public Fax getFax() {
    return getFieldByClass(Fax.class);
  }

  public NewBCNumber getNewBCNumber() {
    return getFieldByClass(NewBCNumber.class);
  }

  public SicNumber getSicNumber() {
    return getFieldByClass(SicNumber.class);
  }

  public RecordValidFrom getRecordValidFrom() {
    return getFieldByClass(RecordValidFrom.class);
  }

  public PostAccount getPostAccount() {
    return getFieldByClass(PostAccount.class);
  }

  public SwiftAddress getSwiftAddress() {
    return getFieldByClass(SwiftAddress.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * From here the getters cover the New-suffixed half of each pair, in a different order from the
   * first half. Lookup is by class, so this order has no effect.
   */
  public ActivNew getActivNew() {
    return getFieldByClass(ActivNew.class);
  }

  public LanguageUIDNew getLanguageUIDNew() {
    return getFieldByClass(LanguageUIDNew.class);
  }

  public CodeNameNew getCodeNameNew() {
    return getFieldByClass(CodeNameNew.class);
  }

  public BusinessUnitIDNew getBusinessUnitIDNew() {
    return getFieldByClass(BusinessUnitIDNew.class);
  }

  public BCNoNew getBCNoNew() {
    return getFieldByClass(BCNoNew.class);
  }

  public BCTypeIDNew getBCTypeIDNew() {
    return getFieldByClass(BCTypeIDNew.class);
  }

  public BankingGroupIDNew getBankingGroupIDNew() {
    return getFieldByClass(BankingGroupIDNew.class);
  }

  public BranchNONew getBranchNONew() {
    return getFieldByClass(BranchNONew.class);
  }

  public StreetNew getStreetNew() {
    return getFieldByClass(StreetNew.class);
  }

  public POBoxNew getPOBoxNew() {
    return getFieldByClass(POBoxNew.class);
  }

  public PhoneNew getPhoneNew() {
    return getFieldByClass(PhoneNew.class);
  }

  public FaxNew getFaxNew() {
    return getFieldByClass(FaxNew.class);
  }

  public NewBCNumberNew getNewBCNumberNew() {
    return getFieldByClass(NewBCNumberNew.class);
  }

  public SicNumberNew getSicNumberNew() {
    return getFieldByClass(SicNumberNew.class);
  }

  public RecordValidFromNew getRecordValidFromNew() {
    return getFieldByClass(RecordValidFromNew.class);
  }

  public PostAccountNew getPostAccountNew() {
    return getFieldByClass(PostAccountNew.class);
  }

  public SwiftAddressNew getSwiftAddressNew() {
    return getFieldByClass(SwiftAddressNew.class);
  }

  public NameNew getNameNew() {
    return getFieldByClass(NameNew.class);
  }

  /**
   * Holds a Long, like m_companyNr, but has no getter. Callers reach it only by passing
   * CompanyNr.class to getFieldByClass.
   */
  public class CompanyNr extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public CompanyNr() {
      super();
    }
  }

  public class LanguageUID extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public LanguageUID() {
      super();
    }
  }

  /**
   * Has the same Long type as LanguageUID, so a value can move across the pair without conversion.
   */
  public class LanguageUIDNew extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public LanguageUIDNew() {
      super();
    }
  }

  /**
   * This is a Boolean field, so its value can be null as well as true or false. Unboxing it
   * without a null check can throw a NullPointerException, and the same applies to ActivNew.
   */
  public class Activ extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public Activ() {
      super();
    }
  }

  public class ActivNew extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public ActivNew() {
      super();
    }
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Name() {
      super();
    }
  }

  public class NameNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public NameNew() {
      super();
    }
  }

  public class CodeName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CodeName() {
      super();
    }
  }

  /**
   * BusinessUnitID, BCTypeID and BankingGroupID hold Long values, while the BCNo and BranchNO
   * fields next to them hold Strings.
   */
  public class BusinessUnitID extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public BusinessUnitID() {
      super();
    }
  }

  public class BCNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BCNo() {
      super();
    }
  }

  public class BCTypeID extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public BCTypeID() {
      super();
    }
  }

  public class BankingGroupID extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public BankingGroupID() {
      super();
    }
  }

  public class BranchNO extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BranchNO() {
      super();
    }
  }

  public class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Street() {
      super();
    }
  }

  public class POBox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public POBox() {
      super();
    }
  }

  public class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Phone() {
      super();
    }
  }

  public class Fax extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Fax() {
      super();
    }
  }

  /**
   * Holds a String despite the word Number in its name, so any leading zeros or separators stored
   * in it are kept as they are.
   */
  public class NewBCNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public NewBCNumber() {
      super();
    }
  }

  public class SicNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public SicNumber() {
      super();
    }
  }

  public class RecordValidFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public RecordValidFrom() {
      super();
    }
  }

  public class PostAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public PostAccount() {
      super();
    }
  }

  public class SwiftAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public SwiftAddress() {
      super();
    }
  }

  /**
   * The New-suffixed classes from here to SwiftAddressNew mirror the value types of their partners
   * above. For example, BCTypeIDNew holds a Long like BCTypeID, and RecordValidFromNew holds a
   * Date like RecordValidFrom.
   */
  public class CodeNameNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CodeNameNew() {
      super();
    }
  }

  public class BusinessUnitIDNew extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public BusinessUnitIDNew() {
      super();
    }
  }

  public class BCNoNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BCNoNew() {
      super();
    }
  }

  public class BCTypeIDNew extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public BCTypeIDNew() {
      super();
    }
  }

  public class BankingGroupIDNew extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public BankingGroupIDNew() {
      super();
    }
  }

  public class BranchNONew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BranchNONew() {
      super();
    }
  }

  public class StreetNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public StreetNew() {
      super();
    }
  }

  public class POBoxNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public POBoxNew() {
      super();
    }
  }

  public class PhoneNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public PhoneNew() {
      super();
    }
  }

  public class FaxNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public FaxNew() {
      super();
    }
  }

  public class NewBCNumberNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public NewBCNumberNew() {
      super();
    }
  }

  public class SicNumberNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public SicNumberNew() {
      super();
    }
  }

  public class RecordValidFromNew extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public RecordValidFromNew() {
      super();
    }
  }

  public class PostAccountNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public PostAccountNew() {
      super();
    }
  }

  public class SwiftAddressNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public SwiftAddressNew() {
      super();
    }
  }

  /**
   * This class and the two after it have no getter, so callers reach them by passing the class
   * itself to getFieldByClass.
   */
  public class FileName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public FileName() {
      super();
    }
  }

  /**
   * The constructor omits super(), which Java inserts implicitly, so it behaves the same as the
   * constructors that call it explicitly.
   */
  public class ChgApplicationDateDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public ChgApplicationDateDate() {
    }
  }

  public class MarkAsExceptionCheckBox extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public MarkAsExceptionCheckBox() {
    }
  }
}
