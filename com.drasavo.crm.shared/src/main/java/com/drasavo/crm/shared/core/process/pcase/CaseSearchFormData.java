/*
 * Holds the criteria of a case search as form data. Each nested class is a typed value holder, and
 * its getter fetches the matching instance from the form through getFieldByClass, so the class
 * itself is the lookup key. Values stay null until a form or service sets them, which lets a
 * reader tell an unset criterion from an empty one. One extra plain property, the client date and
 * time, travels with the criteria outside the field mechanism.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.address.CityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CaseSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Free-text criteria like this one are String holders; any trimming or wildcard handling is left
   * to whoever reads the value.
   */
  public static class CaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the same holder instance on every call for this form, so a value set through one call
   * is seen by the next.
   */
  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  /**
   * Code-valued criteria such as this one hold a Uid rather than text.
   */
  public static class Channel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  /**
   * ClosedFrom and ClosedTo are separate holders. Nothing here checks that the from date comes
   * before the to date, and either one may be left null.
   */
  public static class ClosedFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosedFrom getClosedFrom() {
    return getFieldByClass(ClosedFrom.class);
  }

  public static class ClosedTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosedTo getClosedTo() {
    return getFieldByClass(ClosedTo.class);
  }

  /**
   * Company holds a typed key while CompanyName holds free text, so a search can name a company
   * either way. The two are independent holders.
   */
  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public static class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public static class CreatedFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CreatedFrom getCreatedFrom() {
    return getFieldByClass(CreatedFrom.class);
  }

  public static class CreatedTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CreatedTo getCreatedTo() {
    return getFieldByClass(CreatedTo.class);
  }

  public static class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Email getEmail() {
    return getFieldByClass(Email.class);
  }

  public static class InputChannel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public InputChannel getInputChannel() {
    return getFieldByClass(InputChannel.class);
  }

  /**
   * Person and PersonName follow the same key-or-text split as Company and CompanyName.
   */
  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public static class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonName getPersonName() {
    return getFieldByClass(PersonName.class);
  }

  public static class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  public static class PrimaryProcessId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PrimaryProcessId getPrimaryProcessId() {
    return getFieldByClass(PrimaryProcessId.class);
  }

  public static class RequestText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public RequestText getRequestText() {
    return getFieldByClass(RequestText.class);
  }

  public static class ResponsibleTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleTeam getResponsibleTeam() {
    return getFieldByClass(ResponsibleTeam.class);
  }

  public static class ResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleUser getResponsibleUser() {
    return getFieldByClass(ResponsibleUser.class);
  }

  /**
   * A Boolean holder has three states: null when unset, plus true and false.
   */
  public static class AllCasesOfMyServiceLines extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public AllCasesOfMyServiceLines getAllCasesOfMyServiceLines() {
    return getFieldByClass(AllCasesOfMyServiceLines.class);
  }

  public static class ServiceLine extends AbstractValueFieldData<ServiceLineKey> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLine getServiceLine() {
    return getFieldByClass(ServiceLine.class);
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class City extends AbstractValueFieldData<CityKey> {
    private static final long serialVersionUID = 1L;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  /**
   * The reminder criteria are a Uid group plus a from/to date pair, and each is held and set
   * independently.
   */
  public static class ReminderDateGroup extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ReminderDateGroup getReminderDateGroup() {
    return getFieldByClass(ReminderDateGroup.class);
  }

  public static class ReminderDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ReminderDateFrom getReminderDateFrom() {
    return getFieldByClass(ReminderDateFrom.class);
  }

  public static class ReminderDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ReminderDateTo getReminderDateTo() {
    return getFieldByClass(ReminderDateTo.class);
  }

  /**
   * Plain field, not a field holder, so getFieldByClass never returns it; it is serialized with
   * the rest of the form data.
   */
  private Date m_clientDateTime;

  public Date getClientDateTime() {
    return m_clientDateTime;
  }

  /**
   * Stores the given Date reference without copying it, so later changes to that Date object show
   * through here.
   */
  public void setClientDateTime(Date clientDateTime) {
    m_clientDateTime = clientDateTime;
  }
}
