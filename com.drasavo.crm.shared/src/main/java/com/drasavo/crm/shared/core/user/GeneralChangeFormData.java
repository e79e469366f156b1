/*
 * Form data holding two user keys, OldPerson and NewPerson, a Role field of Uid codes, and a set
 * of Boolean flags named after kinds of items and statuses. Each field is a static nested value
 * field data class with a getter that returns the instance this form data holds, found by class.
 * Setting a value through a getter's result changes this form data directly. An unset field
 * returns null from getValue.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.advisor.PersonAdvisorKey;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class GeneralChangeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Holds a UserKey, the same type GeneralChangeFormParam carries as its old person.
   */
  public static class OldPerson extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public OldPerson getOldPerson() {
    // getFieldByClass returns the held instance rather than a copy, so values set on it are part
    // of this form data.
    return getFieldByClass(OldPerson.class);
  }

  /**
   * A Boolean flag. getValue can return null, and unboxing that null to boolean throws
   * NullPointerException, so callers should treat null as unset.
   */
  public static class CompanyAdvisor extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyAdvisor getCompanyAdvisor() {
    return getFieldByClass(CompanyAdvisor.class);
  }

  /**
   * The value is a Uid array. A null value and an empty array are different values, and a caller
   * reading the roles must handle both.
   */
  public static class Role extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  /**
   * The status flags StatusYellow, StatusGreen, StatusBlue, StatusRed and StatusGray are separate
   * fields. Nothing in this class makes them exclusive, so any number of them may be true at once.
   */
  public static class StatusYellow extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public StatusYellow getStatusYellow() {
    return getFieldByClass(StatusYellow.class);
  }

  public static class StatusGreen extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public StatusGreen getStatusGreen() {
    return getFieldByClass(StatusGreen.class);
  }

  /**
   * CommunicationResponsible and CommunicationParticipant are independent flags. Setting one does
   * not change the other.
   */
  public static class CommunicationResponsible extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CommunicationResponsible getCommunicationResponsible() {
    return getFieldByClass(CommunicationResponsible.class);
  }

  public static class CommunicationParticipant extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CommunicationParticipant getCommunicationParticipant() {
    return getFieldByClass(CommunicationParticipant.class);
  }

  /**
   * Planned, Open, TakenPlace and Completed are separate Boolean fields with no rule linking them
   * here.
   */
  public static class Planned extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Planned getPlanned() {
    return getFieldByClass(Planned.class);
  }

  public static class Open extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Open getOpen() {
    return getFieldByClass(Open.class);
  }

  public static class PersonResponsibleForCampaign extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public PersonResponsibleForCampaign getPersonResponsibleForCampaign() {
    return getFieldByClass(PersonResponsibleForCampaign.class);
  }

  public static class PersonInChargeOfAction extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public PersonInChargeOfAction getPersonInChargeOfAction() {
    return getFieldByClass(PersonInChargeOfAction.class);
  }

  public static class TakenPlace extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public TakenPlace getTakenPlace() {
    return getFieldByClass(TakenPlace.class);
  }

  public static class CCInbox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CCInbox getCCInbox() {
    return getFieldByClass(CCInbox.class);
  }

  /**
   * Typed like OldPerson. Nothing in this class stops both fields from holding the same key or
   * either from staying null.
   */
  public static class NewPerson extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public NewPerson getNewPerson() {
    return getFieldByClass(NewPerson.class);
  }

  public static class StatusBlue extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public StatusBlue getStatusBlue() {
    return getFieldByClass(StatusBlue.class);
  }

  public static class StatusRed extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public StatusRed getStatusRed() {
    return getFieldByClass(StatusRed.class);
  }

  public static class StatusGray extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public StatusGray getStatusGray() {
    return getFieldByClass(StatusGray.class);
  }

  /**
   * PersonAdvisor pairs with CompanyAdvisor. Both are plain Boolean flags, and neither is derived
   * from the other.
   */
  public static class PersonAdvisor extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public PersonAdvisor getPersonAdvisor() {
    return getFieldByClass(PersonAdvisor.class);
  }

  /**
   * PendingTickets and PendingCases are separate flags, each read and set through its own getter.
   */
  public static class PendingTickets extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public PendingTickets getPendingTickets() {
    return getFieldByClass(PendingTickets.class);
  }

  public static class Completed extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Completed getCompleted() {
    return getFieldByClass(Completed.class);
  }

  public static class PendingCases extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public PendingCases getPendingCases() {
    return getFieldByClass(PendingCases.class);
  }
}
