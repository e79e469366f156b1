/*
 * Form data for the ticket search, with one value field per criterion. Each criterion is a nested
 * class whose getter looks the field up by class through getFieldByClass. Criteria cover ticket,
 * business, company and person texts. They also cover keys for business, delivery, test case, test
 * cycle and persons, Uid codes for classification, phase, role and priorities, an array of
 * activity keys, and from/to date pairs. Each range comes as separate From and To fields, so
 * either end can be left empty. The list of phase schema Uids is a plain property outside the
 * field set.
 */
package com.drasavo.crm.shared.core.ticket;

import java.util.List;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;

import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TicketSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A Boolean object, so besides true and false the value is null while unset.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * Takes an array, so several activity keys can be given at once; the value is null while unset.
   */
  public static class Activity extends AbstractValueFieldData<ProjectActivityKey[]> {
    private static final long serialVersionUID = 1L;
  }

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  /**
   * Business holds a key and BusinessName holds text; they are separate fields, so a search can
   * fill either one or both.
   */
  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class BusinessName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessName getBusinessName() {
    return getFieldByClass(BusinessName.class);
  }

  public static class BusinessPriority extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessPriority getBusinessPriority() {
    return getFieldByClass(BusinessPriority.class);
  }

  public static class Classification extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Classification getClassification() {
    return getFieldByClass(Classification.class);
  }

  public static class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  /**
   * Each end of the due-date range is its own field, so one may be set without the other.
   */
  public static class DueDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DueDateFrom getDueDateFrom() {
    return getFieldByClass(DueDateFrom.class);
  }

  public static class DueDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DueDateTo getDueDateTo() {
    return getFieldByClass(DueDateTo.class);
  }

  /**
   * InChargeOf, ReportedBy and SearchUserKeyProperty all hold a PersonKey, so code reading them
   * must pick the field by class, not by value type.
   */
  public static class InChargeOf extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public InChargeOf getInChargeOf() {
    return getFieldByClass(InChargeOf.class);
  }

  public static class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Keywords getKeywords() {
    return getFieldByClass(Keywords.class);
  }

  /**
   * Holds a Uid, the same type that the TicketRoleCodeType codes return from getId.
   */
  public static class MyRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public MyRole getMyRole() {
    return getFieldByClass(MyRole.class);
  }

  public static class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonName getPersonName() {
    return getFieldByClass(PersonName.class);
  }

  public static class Phase extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Phase getPhase() {
    return getFieldByClass(Phase.class);
  }

  /**
   * Both priority bounds hold Uids, whereas the report row keeps priority as a Long.
   */
  public static class PriorityFrom extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public PriorityFrom getPriorityFrom() {
    return getFieldByClass(PriorityFrom.class);
  }

  public static class PriorityTo extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public PriorityTo getPriorityTo() {
    return getFieldByClass(PriorityTo.class);
  }

  public static class RegistrationDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public RegistrationDateFrom getRegistrationDateFrom() {
    return getFieldByClass(RegistrationDateFrom.class);
  }

  public static class RegistrationDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public RegistrationDateTo getRegistrationDateTo() {
    return getFieldByClass(RegistrationDateTo.class);
  }

  public static class ReportedBy extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public ReportedBy getReportedBy() {
    return getFieldByClass(ReportedBy.class);
  }

  /**
   * The report date of the ticket control reports (the facade's SearchFromDate).
   */
  public static class SearchFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public SearchFrom getSearchFrom() {
    return getFieldByClass(SearchFrom.class);
  }

  /**
   * The same person key is reached through two getters: getSearchUserKeyProperty and its alias
   * getSearchPersonKey.
   */
  public static class SearchUserKeyProperty extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public SearchUserKeyProperty getSearchUserKeyProperty() {
    return getFieldByClass(SearchUserKeyProperty.class);
  }

  /**
   * The search person as the ticket search facade names it (SearchPersonKey): the field the role search reads.
   */
  public SearchUserKeyProperty getSearchPersonKey() {
    // Delegates to getSearchUserKeyProperty, so both names return the same field instance, and a
    // value set through one is seen through the other.
    return getSearchUserKeyProperty();
  }

  /**
   * Holds a single DeliveryKey, while the report row shows solvedInDelivery as text.
   */
  public static class SolvedInDelivery extends AbstractValueFieldData<DeliveryKey> {
    private static final long serialVersionUID = 1L;
  }

  public SolvedInDelivery getSolvedInDelivery() {
    return getFieldByClass(SolvedInDelivery.class);
  }

  /**
   * SprintFrom and SprintTo form a date range in the same way as the due-date and
   * registration-date pairs.
   */
  public static class SprintFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public SprintFrom getSprintFrom() {
    return getFieldByClass(SprintFrom.class);
  }

  public static class SprintTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public SprintTo getSprintTo() {
    return getFieldByClass(SprintTo.class);
  }

  /**
   * The Testcase and Testcycle keys come from the ticket package's testcase and testcycle
   * subpackages.
   */
  public static class Testcase extends AbstractValueFieldData<TestcaseKey> {
    private static final long serialVersionUID = 1L;
  }

  public Testcase getTestcase() {
    return getFieldByClass(Testcase.class);
  }

  public static class Testcycle extends AbstractValueFieldData<TestcycleKey> {
    private static final long serialVersionUID = 1L;
  }

  public Testcycle getTestcycle() {
    return getFieldByClass(Testcycle.class);
  }

  public static class TicketName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public TicketName getTicketName() {
    return getFieldByClass(TicketName.class);
  }

  public static class Topic extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Topic getTopic() {
    return getFieldByClass(Topic.class);
  }

  /**
   * Null until setPhaseSchemaUids runs. The setter keeps the caller's list, so later changes to
   * that list show through this form data.
   */
  private List<Uid> m_phaseSchemaUids;

  public List<Uid> getPhaseSchemaUids() {
    return m_phaseSchemaUids;
  }

  public void setPhaseSchemaUids(List<Uid> phaseSchemaUids) {
    m_phaseSchemaUids = phaseSchemaUids;
  }
}
