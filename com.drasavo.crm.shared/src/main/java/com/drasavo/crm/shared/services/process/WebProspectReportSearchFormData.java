/*
 * Collects eighteen Scout value-field slots, twelve String and six Date, in one form data object
 * without bean properties. Each getter returns the nested field-data instance registered under its
 * class, so values are moved with getValue and setValue on that instance rather than stored in
 * this class. The six Date slots form three From/To pairs, for expiry, birth date and open date.
 * Every slot is independent and may stay unset.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class WebProspectReportSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Each getter is one line, and lookup goes by the class object. Adding a field therefore means a
   * nested class plus a getter that names it.
   */
  public RefNr getRefNr() {
    return getFieldByClass(RefNr.class);
  }

  public EMESSuperproduct getEMESSuperproduct() {
    return getFieldByClass(EMESSuperproduct.class);
  }

  public LeadsGFNO getLeadsGFNO() {
    return getFieldByClass(LeadsGFNO.class);
  }

  public AntragGFNo getAntragGFNo() {
    return getFieldByClass(AntragGFNo.class);
  }

  public EmissionGFNo getEmissionGFNo() {
    return getFieldByClass(EmissionGFNo.class);
  }

  public EmissionSuperproduct getEmissionSuperproduct() {
    return getFieldByClass(EmissionSuperproduct.class);
  }

  public Downselling getDownselling() {
    return getFieldByClass(Downselling.class);
  }

  public MCExisting getMCExisting() {
    return getFieldByClass(MCExisting.class);
  }

  public ExpireDateFrom getExpireDateFrom() {
    return getFieldByClass(ExpireDateFrom.class);
  }

  public ExpireDateTo getExpireDateTo() {
    return getFieldByClass(ExpireDateTo.class);
  }

  public CardAccountNo getCardAccountNo() {
    return getFieldByClass(CardAccountNo.class);
  }

  /**
   * getName returns the Name field data, not a String; the text itself is reached as
   * getName().getValue().
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public BirthdateFrom getBirthdateFrom() {
    return getFieldByClass(BirthdateFrom.class);
  }

  public BirthdateTo getBirthdateTo() {
    return getFieldByClass(BirthdateTo.class);
  }

  public OpenDateFrom getOpenDateFrom() {
    return getFieldByClass(OpenDateFrom.class);
  }

  public OpenDateTo getOpenDateTo() {
    return getFieldByClass(OpenDateTo.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public class RefNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EMESSuperproduct extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * LeadsGFNO ends in upper-case NO, while AntragGFNo and EmissionGFNo end in No. The getter names
   * follow the class names exactly, so callers must match that spelling.
   */
  public class LeadsGFNO extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AntragGFNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EmissionGFNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EmissionSuperproduct extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Downselling extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class MCExisting extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Range bounds are separate slots, with no check that the From date lies before the To date.
   */
  public class ExpireDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class ExpireDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Kept as String, so leading zeros or separators in the number are preserved as entered.
   */
  public class CardAccountNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class BirthdateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class BirthdateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class OpenDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class OpenDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The last String slot; like the others, it has no length limit set here.
   */
  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
