/*
 * Carries the contact center inbox search criteria: case number, channel, person, process id,
 * responsible group, team, service line, creation and reminder date ranges, language, subject,
 * sender and reminder date group. Each criterion is a nested value field data class. Each getter
 * returns the instance this form data holds for that class, found through getFieldByClass.
 * ICaseFramePageService.getCaseFrameInboxTableData takes an AbstractFormData next to the table
 * param, and this class has that type. The one plain property, clientDateTime, is not a field; it
 * has its own getter and setter.
 */
package com.drasavo.crm.shared.core.processframe;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ContactCenterInboxSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * An empty subclass is enough here. The class itself is the key under which getFieldByClass
   * finds the field, and the type argument sets the value type to String.
   */
  public static class CaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the CaseNo field data held by this form. Its value stays null until a criterion is
   * set.
   */
  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  public static class Channel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  /**
   * Filters by PersonKey. The inbox row carries the person as display text plus a separate
   * identifiedPersonKey.
   */
  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public static class PrimaryProcessId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PrimaryProcessId getPrimaryProcessId() {
    return getFieldByClass(PrimaryProcessId.class);
  }

  /**
   * Holds a Long, unlike Team, Channel and Language, which hold Uids.
   */
  public static class ResponsibleGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ResponsibleGroup getResponsibleGroup() {
    return getFieldByClass(ResponsibleGroup.class);
  }

  public static class Team extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Team getTeam() {
    return getFieldByClass(Team.class);
  }

  /**
   * Filters by ServiceLineKey, while the inbox row carries its service line as display text.
   */
  public static class ServiceLine extends AbstractValueFieldData<ServiceLineKey> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLine getServiceLine() {
    return getFieldByClass(ServiceLine.class);
  }

  /**
   * CreationDateFrom and CreationDateTo are separate fields. Nothing here checks that From is not
   * after To, or whether the ends are inclusive.
   */
  public static class CreationDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CreationDateFrom getCreationDateFrom() {
    return getFieldByClass(CreationDateFrom.class);
  }

  public static class CreationDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public CreationDateTo getCreationDateTo() {
    return getFieldByClass(CreationDateTo.class);
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public static class Sender extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Sender getSender() {
    return getFieldByClass(Sender.class);
  }

  /**
   * Holds a Uid, kept apart from the explicit ReminderDateFrom and ReminderDateTo range.
   */
  public static class ReminderDateGroup extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ReminderDateGroup getReminderDateGroup() {
    return getFieldByClass(ReminderDateGroup.class);
  }

  /**
   * A plain property, not a field, so getFieldByClass does not reach it. It starts null until
   * setClientDateTime is called.
   */
  private Date m_clientDateTime;

  public Date getClientDateTime() {
    return m_clientDateTime;
  }

  public void setClientDateTime(Date clientDateTime) {
    m_clientDateTime = clientDateTime;
  }

  /**
   * As with the creation dates, the From and To bounds are independent and may each be null.
   */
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
}
