/*
 * Carries form data for a modify dialog as seven pairs of String fields. Each pair has a Current
 * and a New variant, covering short name, bank institution, address, zip, place, phone and fax. A
 * company number is kept alongside as a plain bean property. Every getter only fetches its nested
 * field object from AbstractFormData through getFieldByClass, so any comparison between Current
 * and New values happens in the callers.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * PhoneNew and FaxNew here are different types from the same-named nested classes in
 * SicChangesFormData in this package. Because getFieldByClass matches by class, code that handles
 * both forms must name them through their enclosing class, such as SicModifyFormData.PhoneNew.
 */
public class SicModifyFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * This is a plain company number rather than a field-data object, so getFieldByClass cannot
   * reach it. It stays null until setCompanyNr runs.
   */
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  /**
   * Stores the argument, named personNr, as the company number. A null argument clears it.
   */
  @BsiCaseBeanProperty
  public void setCompanyNr(Long personNr) {
    m_companyNr = personNr;
  }

  public ShortNameCurrent getShortNameCurrent() {
    return getFieldByClass(ShortNameCurrent.class);
  }

  public BankInstitutionCurrent getBankInstitutionCurrent() {
    return getFieldByClass(BankInstitutionCurrent.class);
  }

  public AddressCurrent getAddressCurrent() {
    return getFieldByClass(AddressCurrent.class);
  }

  public ZipCurrent getZipCurrent() {
    return getFieldByClass(ZipCurrent.class);
  }

  public PlaceCurrent getPlaceCurrent() {
    return getFieldByClass(PlaceCurrent.class);
  }

  public PhoneCurrent getPhoneCurrent() {
    return getFieldByClass(PhoneCurrent.class);
  }

  public FaxCurrent getFaxCurrent() {
    return getFieldByClass(FaxCurrent.class);
  }

  /**
   * Each Current class holds a String and has a New partner of the same type further down, so
   * values copy across without conversion.
   */
  public class ShortNameCurrent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ShortNameCurrent() {
      super();
    }
  }

  public class BankInstitutionCurrent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankInstitutionCurrent() {
      super();
    }
  }

  public class AddressCurrent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public AddressCurrent() {
      super();
    }
  }

  public class ZipCurrent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ZipCurrent() {
      super();
    }
  }

  public class PlaceCurrent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public PlaceCurrent() {
      super();
    }
  }

  public class PhoneCurrent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public PhoneCurrent() {
      super();
    }
  }

  public class FaxCurrent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public FaxCurrent() {
      super();
    }
  }

  /**
   * The getters for the New side come after the nested Current classes. Java accepts members in
   * any order, so this placement does not affect lookup.
   */
  public ShortNameNew getShortNameNew() {
    return getFieldByClass(ShortNameNew.class);
  }

  public BankInstitutionNew getBankInstitutionNew() {
    return getFieldByClass(BankInstitutionNew.class);
  }

  public AddressNew getAddressNew() {
    return getFieldByClass(AddressNew.class);
  }

  public ZipNew getZipNew() {
    return getFieldByClass(ZipNew.class);
  }

  public PlaceNew getPlaceNew() {
    return getFieldByClass(PlaceNew.class);
  }

  public PhoneNew getPhoneNew() {
    return getFieldByClass(PhoneNew.class);
  }

  public FaxNew getFaxNew() {
    return getFieldByClass(FaxNew.class);
  }

  public class ShortNameNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ShortNameNew() {
      super();
    }
  }

  public class BankInstitutionNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public BankInstitutionNew() {
      super();
    }
  }

  public class AddressNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public AddressNew() {
      super();
    }
  }

  public class ZipNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ZipNew() {
      super();
    }
  }

  public class PlaceNew extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public PlaceNew() {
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
}
