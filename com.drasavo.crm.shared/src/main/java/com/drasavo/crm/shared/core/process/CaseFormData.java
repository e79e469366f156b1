/*
 * Carries the values of the case form between client and server as a Scout form data bean. Each
 * nested class extending AbstractValueFieldData holds one field, typed by the value it keeps. Each
 * getter returns its holder through getFieldByClass, so a field is identified by its class rather
 * than by a name. The contact history and the steps are table holders whose overrides narrow the
 * base table methods to their own row class. A few values, namely the case key, the semaphore
 * token, the current step key and the entry communication key and link text, are plain fields
 * outside the holders.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class CaseFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;
  /**
   * A plain field rather than a holder, so getFieldByClass never returns it. It is read with
   * getCaseKey and written with setCaseKey at the end of the class.
   */
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  private SemaphoreToken m_semaphore;

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  /**
   * Holder subclasses add no members. The type argument fixes the value type and the class itself
   * is the lookup key, which keeps Process, Channel, InputChannel, Status and the other Uid
   * holders apart even though they share a value type.
   */
  public static class Process extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Process getProcess() {
    // Returns the holder instance this form data keeps for the class, looked up by class in the
    // Scout base class.
    return getFieldByClass(Process.class);
  }

  public static class Channel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  /**
   * A holder of its own, distinct from Channel, so the two Uid values are stored and read
   * independently.
   */
  public static class InputChannel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public InputChannel getInputChannel() {
    return getFieldByClass(InputChannel.class);
  }

  /**
   * Keeps only the person's key. The salutation, name, address and contact values travel in the
   * separate holders below.
   */
  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  /**
   * The opening date has its own Date holder, as do ClosedOn and Followup further down.
   */
  public static class OpenedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public OpenedOn getOpenedOn() {
    return getFieldByClass(OpenedOn.class);
  }

  public static class CreatedBy extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public CreatedBy getCreatedBy() {
    return getFieldByClass(CreatedBy.class);
  }

  public static class ClosedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosedOn getClosedOn() {
    return getFieldByClass(ClosedOn.class);
  }

  public static class FinishReason extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public FinishReason getFinishReason() {
    return getFieldByClass(FinishReason.class);
  }

  private CaseStepKey m_currentCaseStepKey;

  public void setCurrentCaseStepKey(CaseStepKey currentCaseStepKey) {
    m_currentCaseStepKey = currentCaseStepKey;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class Followup extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Followup getFollowup() {
    return getFieldByClass(Followup.class);
  }

  /**
   * The case number travels as text in a holder, separate from the CaseKey plain field.
   */
  public static class CaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  public static class Action extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  public static class Salutation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public static class Country extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public static class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public static class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public static class Street extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Street getStreet() {
    return getFieldByClass(Street.class);
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public static class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public static class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  public static class Fax extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Fax getFax() {
    return getFieldByClass(Fax.class);
  }

  public static class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Email getEmail() {
    return getFieldByClass(Email.class);
  }

  /**
   * EscalationInfo holds text, not a date or a Uid.
   */
  public static class EscalationInfo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public EscalationInfo getEscalationInfo() {
    return getFieldByClass(EscalationInfo.class);
  }

  private CommunicationKey m_entryCommunicationKey;

  public void setEntryCommunicationKey(CommunicationKey entryCommunicationKey) {
    m_entryCommunicationKey = entryCommunicationKey;
  }

  /**
   * A plain text field kept beside the entry communication key; unlike that key, it has both a
   * getter and a setter.
   */
  private String m_entryCommunicationLinkText;

  public void setEntryCommunicationLinkText(String entryCommunicationLinkText) {
    m_entryCommunicationLinkText = entryCommunicationLinkText;
  }

  public String getEntryCommunicationLinkText() {
    return m_entryCommunicationLinkText;
  }

  /**
   * Lead times come in pairs: a String holder for the lead time and a Double holder for its delta,
   * once for finished steps and once for current steps.
   */
  public static class LeadTimeFinishedSteps extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LeadTimeFinishedSteps getLeadTimeFinishedSteps() {
    return getFieldByClass(LeadTimeFinishedSteps.class);
  }

  public static class DeltaLeadTimeFinishedSteps extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public DeltaLeadTimeFinishedSteps getDeltaLeadTimeFinishedSteps() {
    return getFieldByClass(DeltaLeadTimeFinishedSteps.class);
  }

  public static class LeadTimeCurrentSteps extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LeadTimeCurrentSteps getLeadTimeCurrentSteps() {
    return getFieldByClass(LeadTimeCurrentSteps.class);
  }

  public static class DeltaLeadTimeCurrentSteps extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public DeltaLeadTimeCurrentSteps getDeltaLeadTimeCurrentSteps() {
    return getFieldByClass(DeltaLeadTimeCurrentSteps.class);
  }

  /**
   * A table holder whose rows are ContactHistoryTableRowData. The base addRow obtains new rows
   * from createRow, and getRowType names the row class to the base class.
   */
  public static class ContactHistoryTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ContactHistoryTableRowData addRow() {
      // The cast holds because rows are built by createRow, which here returns only this row type.
      return (ContactHistoryTableRowData) super.addRow();
    }

    @Override
    public ContactHistoryTableRowData addRow(int rowState) {
      // Same narrowing for addRow with an explicit row state, which is passed to the base class
      // unchanged.
      return (ContactHistoryTableRowData) super.addRow(rowState);
    }

    @Override
    public ContactHistoryTableRowData createRow() {
      // Builds a fresh empty row on each call; every field of the row starts null.
      return new ContactHistoryTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // Must name the same class that createRow builds, or the typed overrides and the base class
      // disagree on the row type.
      return ContactHistoryTableRowData.class;
    }

    @Override
    public ContactHistoryTableRowData[] getRows() {
      // Narrows the array type. Changing the row class means changing createRow, getRowType and
      // these casts together.
      return (ContactHistoryTableRowData[]) super.getRows();
    }

    @Override
    public ContactHistoryTableRowData rowAt(int index) {
      // The index goes to the base class unchanged, and any range check is the base class's.
      return (ContactHistoryTableRowData) super.rowAt(index);
    }

    /**
     * One row holds the case step as text, a channel Uid, a communication key, a name, the
     * responsible user's key and the sent date. Each is a plain property that starts null.
     */
    public static class ContactHistoryTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_caseStep;

      public String getCaseStep() {
        return m_caseStep;
      }

      public void setCaseStep(String caseStep) {
        m_caseStep = caseStep;
      }

      private Uid m_channel;

      public Uid getChannel() {
        return m_channel;
      }

      public void setChannel(Uid channel) {
        m_channel = channel;
      }

      private CommunicationKey m_communicationKey;

      public CommunicationKey getCommunicationKey() {
        return m_communicationKey;
      }

      public void setCommunicationKey(CommunicationKey communicationKey) {
        m_communicationKey = communicationKey;
      }

      private String m_name;

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }

      private UserKey m_responsibleUser;

      public UserKey getResponsibleUser() {
        return m_responsibleUser;
      }

      public void setResponsibleUser(UserKey responsibleUser) {
        m_responsibleUser = responsibleUser;
      }

      private Date m_sent;

      public Date getSent() {
        return m_sent;
      }

      public void setSent(Date sent) {
        m_sent = sent;
      }
    }
  }

  public ContactHistoryTable getContactHistoryTable() {
    return getFieldByClass(ContactHistoryTable.class);
  }

  /**
   * Same pattern as ContactHistoryTable, with StepsTableRowData as the row class built by
   * createRow and named by getRowType.
   */
  public static class StepsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public StepsTableRowData addRow() {
      // The cast holds because createRow returns only StepsTableRowData.
      return (StepsTableRowData) super.addRow();
    }

    @Override
    public StepsTableRowData addRow(int rowState) {
      return (StepsTableRowData) super.addRow(rowState);
    }

    @Override
    public StepsTableRowData createRow() {
      return new StepsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return StepsTableRowData.class;
    }

    @Override
    public StepsTableRowData[] getRows() {
      return (StepsTableRowData[]) super.getRows();
    }

    @Override
    public StepsTableRowData rowAt(int index) {
      return (StepsTableRowData) super.rowAt(index);
    }

    /**
     * One step row is identified by both a CaseStepKey and a step Uid. It carries planned, start
     * and end dates, a status Uid, the step name and responsible as text, and three BigDecimal
     * times: active processing, processing, and difference to required time. All fields start
     * null.
     */
    public static class StepsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private BigDecimal m_activeProcessingTime;

      public BigDecimal getActiveProcessingTime() {
        return m_activeProcessingTime;
      }

      public void setActiveProcessingTime(BigDecimal activeProcessingTime) {
        m_activeProcessingTime = activeProcessingTime;
      }

      private CaseStepKey m_caseStepKey;

      public CaseStepKey getCaseStepKey() {
        return m_caseStepKey;
      }

      public void setCaseStepKey(CaseStepKey caseStepKey) {
        m_caseStepKey = caseStepKey;
      }

      private BigDecimal m_differenceToRequiredTime;

      public BigDecimal getDifferenceToRequiredTime() {
        return m_differenceToRequiredTime;
      }

      public void setDifferenceToRequiredTime(BigDecimal differenceToRequiredTime) {
        m_differenceToRequiredTime = differenceToRequiredTime;
      }

      private Date m_end;

      public Date getEnd() {
        return m_end;
      }

      public void setEnd(Date end) {
        m_end = end;
      }

      private Date m_planned;

      public Date getPlanned() {
        return m_planned;
      }

      public void setPlanned(Date planned) {
        m_planned = planned;
      }

      private BigDecimal m_processingTime;

      public BigDecimal getProcessingTime() {
        return m_processingTime;
      }

      public void setProcessingTime(BigDecimal processingTime) {
        m_processingTime = processingTime;
      }

      private String m_responsible;

      public String getResponsible() {
        return m_responsible;
      }

      public void setResponsible(String responsible) {
        m_responsible = responsible;
      }

      private Date m_start;

      public Date getStart() {
        return m_start;
      }

      public void setStart(Date start) {
        m_start = start;
      }

      private Uid m_status;

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }

      private String m_stepName;

      public String getStepName() {
        return m_stepName;
      }

      public void setStepName(String stepName) {
        m_stepName = stepName;
      }

      private Uid m_stepUid;

      public Uid getStepUid() {
        return m_stepUid;
      }

      public void setStepUid(Uid stepUid) {
        m_stepUid = stepUid;
      }
    }
  }

  public StepsTable getStepsTable() {
    return getFieldByClass(StepsTable.class);
  }

  /**
   * Writes the plain case key only; no holder reached through getFieldByClass is touched.
   */
  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }
}
