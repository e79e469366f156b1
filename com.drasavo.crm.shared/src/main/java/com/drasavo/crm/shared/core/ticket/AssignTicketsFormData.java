/*
 * Form data for setting values on several tickets at once: ticketKeys selects the tickets, and
 * each value field data holds one new value. Field data objects are reached by class through
 * getFieldByClass. Plain properties such as the schema Uids, counts and business keys sit in
 * private fields with accessors. Fields with a checked flag can carry a value without applying it,
 * because their documentation says only a true flag sets the value on the tickets. Phase, Remark,
 * AddHistoryEntry, InChargeOfType and InChargeOf have no such switch in this class.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.person.PersonKey;

import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;

import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AssignTicketsFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Schema Uid stored as given. It is set with setPhaseSchemaUid and read through
   * getPhaseSchemaUid further down.
   */
  private Uid m_phaseSchemaUid;

  public void setPhaseSchemaUid(Uid phaseSchemaUid) {
    m_phaseSchemaUid = phaseSchemaUid;
  }

  private Uid m_classificationSchemaUid;

  public void setClassificationSchemaUid(Uid classificationSchemaUid) {
    m_classificationSchemaUid = classificationSchemaUid;
  }

  /**
   * The counts are boxed Long, so null means not set, and unboxing a null count throws
   * NullPointerException.
   */
  private Long m_resourcesCount;

  public void setResourcesCount(Long resourcesCount) {
    m_resourcesCount = resourcesCount;
  }

  private Long m_invoicedResourcesCount;

  public void setInvoicedResourcesCount(Long invoicedResourcesCount) {
    m_invoicedResourcesCount = invoicedResourcesCount;
  }

  /**
   * Business key to apply. The primitive checked flag starts false, so the value is not applied
   * unless setChecked(true) is called.
   */
  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  /**
   * getFieldByClass returns the field data instance the form data holds for this class, so
   * repeated calls yield the same object and changes made through it persist.
   */
  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  /**
   * Primitive boolean, so it reads false until assigned.
   */
  private boolean m_doNotCheckNewPhaseForEachTicket;

  public boolean isDoNotCheckNewPhaseForEachTicket() {
    return m_doNotCheckNewPhaseForEachTicket;
  }

  /**
   * Boolean value with no checked flag; getValue may return null when the field was never filled.
   */
  public static class AddHistoryEntry extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public AddHistoryEntry getAddHistoryEntry() {
    return getFieldByClass(AddHistoryEntry.class);
  }

  /**
   * Keys of the tickets to change. The array reference is stored and returned as is, so caller and
   * form data share one array.
   */
  private TicketKey[] m_ticketKeys;

  public TicketKey[] getTicketKeys() {
    return m_ticketKeys;
  }

  /**
   * New phase Uid; unlike most value fields here, it has no checked flag.
   */
  public static class Phase extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Phase getPhase() {
    return getFieldByClass(Phase.class);
  }

  private Business m_business;

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  /**
   * Project activity key, applied only when its checked flag is true.
   */
  public static class Activity extends AbstractValueFieldData<ProjectActivityKey> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  public SolvedInDelivery getSolvedInDelivery() {
    return getFieldByClass(SolvedInDelivery.class);
  }

  /**
   * SolvedInDelivery and ReportedInDelivery share the DeliveryKey type but are separate field data
   * objects with independent checked flags, so either can be applied without the other.
   */
  public static class SolvedInDelivery extends AbstractValueFieldData<DeliveryKey> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  public ReportedInDelivery getReportedInDelivery() {
    return getFieldByClass(ReportedInDelivery.class);
  }

  public static class ReportedInDelivery extends AbstractValueFieldData<DeliveryKey> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  public Classification getClassification() {
    return getFieldByClass(Classification.class);
  }

  /**
   * Classification Uid, applied only when its checked flag is true.
   */
  public static class Classification extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  /**
   * Priority held as a Long, so an unset value is null rather than zero.
   */
  public static class Priority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  public ClosedOn getClosedOn() {
    return getFieldByClass(ClosedOn.class);
  }

  /**
   * Closing date, a java.util.Date like DueDate, with its own checked flag.
   */
  public static class ClosedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  /**
   * InChargeOfType holds a Uid and InChargeOf holds a PersonKey; neither has a checked flag.
   */
  public static class InChargeOfType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public InChargeOfType getInChargeOfType() {
    return getFieldByClass(InChargeOfType.class);
  }

  public static class InChargeOf extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public InChargeOf getInChargeOf() {
    return getFieldByClass(InChargeOf.class);
  }

  /**
   * Free-text remark with no checked flag.
   */
  public static class Remark extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }

  public Uid getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  public Sprint getSprint() {
    return getFieldByClass(Sprint.class);
  }

  /**
   * Sprint held as a Long with its own checked flag.
   */
  public static class Sprint extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  public Topic getTopic() {
    return getFieldByClass(Topic.class);
  }

  /**
   * Topic and BusinessPriority both hold Strings, and each is applied only when checked.
   */
  public static class Topic extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  public BusinessPriority getBusinessPriority() {
    return getFieldByClass(BusinessPriority.class);
  }

  public static class BusinessPriority extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  public DueDate getDueDate() {
    return getFieldByClass(DueDate.class);
  }

  /**
   * Due date; its checked flag is independent of the one on ClosedOn.
   */
  public static class DueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
    private boolean m_checked;

    /**
     * @return true if the value is to be set on the tickets
     */
    public boolean isChecked() {
      return m_checked;
    }

    public void setChecked(boolean checked) {
      m_checked = checked;
    }
  }

  /**
   * Boxed Boolean that is null until assigned. Compare it with Boolean.TRUE.equals, because
   * unboxing null throws NullPointerException.
   */
  private Boolean m_changeResourceActivity;

  public Boolean getChangeResourceActivity() {
    return m_changeResourceActivity;
  }

  /**
   * Count of changed tickets as a Long, so null means no count has been set.
   */
  private Long m_changedTicketCount;

  public void setChangedTicketCount(Long changedTicketCount) {
    m_changedTicketCount = changedTicketCount;
  }

  public Long getChangedTicketCount() {
    return m_changedTicketCount;
  }

  /**
   * Stores the caller's array by reference; later changes to that array show through
   * getTicketKeys.
   */
  public void setTicketKeys(TicketKey[] ticketKeys) {
    m_ticketKeys = ticketKeys;
  }

  /**
   * Business keys, kept as the caller's array without copying.
   */
  private BusinessKey[] m_businessKeys;

  public void setBusinessKeys(BusinessKey[] businessKeys) {
    m_businessKeys = businessKeys;
  }
}
