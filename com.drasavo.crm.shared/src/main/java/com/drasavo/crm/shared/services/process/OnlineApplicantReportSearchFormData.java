/*
 * Carries search criteria as Scout field data: six text criteria, two Date ranges (birthdate and
 * open date) and notes, each reached through a typed getter. Every getter asks the
 * AbstractFormData base for the instance it keeps for the matching inner class, so callers read
 * and write a criterion with getValue and setValue on that object, not on this class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class OnlineApplicantReportSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The lookup is keyed by the inner class, so the getter's return type and the class literal
   * passed here must name the same class.
   */
  public RefNr getRefNr() {
    return getFieldByClass(RefNr.class);
  }

  public CaseNr getCaseNr() {
    return getFieldByClass(CaseNr.class);
  }

  public EMESSuperproduct getEMESSuperproduct() {
    return getFieldByClass(EMESSuperproduct.class);
  }

  public CardAccountNo getCardAccountNo() {
    return getFieldByClass(CardAccountNo.class);
  }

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

  /**
   * The inner classes are non-static, so each field-data instance belongs to one enclosing form
   * data; the type parameter fixes what getValue returns, here a String.
   */
  public class RefNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CaseNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class EMESSuperproduct extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CardAccountNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * From and To are separate Date fields; nothing in this class checks that both are set or that
   * From is not after To.
   */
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

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
