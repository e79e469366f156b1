/*
 * Form data for a communication record. Each nested field class holds one field's value and is
 * reached by class through getFieldByClass, while plain fields carry keys, allowed company types
 * and channels, a series pattern, a semaphore token and change sets outside the field tree.
 * ParticipantTable doubles as the participants facade: its methods add, find and remove
 * participant rows by person or role, and they keep the outer Person and Responsible fields in
 * step with the contact person and responsible rows. Those methods never drop a row but mark it
 * deleted, and both row lookups skip deleted rows. The typed tables override the generic row
 * methods only to cast to their own row class.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.commons.CompareUtility;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantsObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantItemFacade;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import java.util.Date;
import java.util.Set;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class CommunicationFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Reaction table data whose columns come from AbstractReactionTableData; the overrides below
   * only narrow return types by casting to ReactionTableRowData.
   */
  public class ReactionTable extends AbstractReactionTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReactionTableRowData addRow() {
      return (ReactionTableRowData) super.addRow();
    }

    @Override
    public ReactionTableRowData addRow(int rowState) {
      return (ReactionTableRowData) super.addRow(rowState);
    }

    @Override
    public ReactionTableRowData createRow() {
      // createRow and getRowType decide which row class the base table creates, so the casts in
      // addRow, getRows and rowAt rely on both naming the same class.
      return new ReactionTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ReactionTableRowData.class;
    }

    @Override
    public ReactionTableRowData[] getRows() {
      return (ReactionTableRowData[]) super.getRows();
    }

    @Override
    public ReactionTableRowData rowAt(int index) {
      return (ReactionTableRowData) super.rowAt(index);
    }

    /**
     * Adds nothing to the abstract reaction row. As a non-static inner class it must be created
     * through an enclosing table instance, which createRow supplies.
     */
    public class ReactionTableRowData extends AbstractReactionTableData.AbstractReactionTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  /**
   * Action key value plus a target group type uid carried beside it; nothing in this class links
   * the two.
   */
  public class Action extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;

    private Uid m_targetGroupTypeUid;

    public Uid getTargetGroupTypeUid() {
      return m_targetGroupTypeUid;
    }

    public void setTargetGroupTypeUid(Uid targetGroupTypeUid) {
      m_targetGroupTypeUid = targetGroupTypeUid;
    }
  }

  /**
   * One row per case, with display columns (number, process, channel, status, dates, step,
   * responsible) next to the CaseKey; the same casting pattern as in the reaction table applies.
   */
  public class CasesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CasesTableRowData addRow() {
      return (CasesTableRowData) super.addRow();
    }

    @Override
    public CasesTableRowData addRow(int rowState) {
      return (CasesTableRowData) super.addRow(rowState);
    }

    @Override
    public CasesTableRowData createRow() {
      return new CasesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CasesTableRowData.class;
    }

    @Override
    public CasesTableRowData[] getRows() {
      return (CasesTableRowData[]) super.getRows();
    }

    @Override
    public CasesTableRowData rowAt(int index) {
      return (CasesTableRowData) super.rowAt(index);
    }

    public class CasesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * The case key identifying the row; the other columns are held as given and are not derived
       * from it here.
       */
      private CaseKey m_case;

      public CaseKey getCase() {
        return m_case;
      }

      public void setCase(CaseKey caseKey) {
        m_case = caseKey;
      }

      private String m_caseNo;

      public String getCaseNo() {
        return m_caseNo;
      }

      public void setCaseNo(String caseNo) {
        m_caseNo = caseNo;
      }

      private PersonKey m_person;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      private Uid m_process;

      public Uid getProcess() {
        return m_process;
      }

      public void setProcess(Uid process) {
        m_process = process;
      }

      private Uid m_incomingChannel;

      public Uid getIncomingChannel() {
        return m_incomingChannel;
      }

      public void setIncomingChannel(Uid incomingChannel) {
        m_incomingChannel = incomingChannel;
      }

      private Uid m_status;

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }

      private Date m_registeredOn;

      public Date getRegisteredOn() {
        return m_registeredOn;
      }

      public void setRegisteredOn(Date registeredOn) {
        m_registeredOn = registeredOn;
      }

      private Date m_followUp;

      public Date getFollowUp() {
        return m_followUp;
      }

      public void setFollowUp(Date followUp) {
        m_followUp = followUp;
      }

      private Date m_escalateOn;

      public Date getEscalateOn() {
        return m_escalateOn;
      }

      public void setEscalateOn(Date escalateOn) {
        m_escalateOn = escalateOn;
      }

      private String m_step;

      public String getStep() {
        return m_step;
      }

      public void setStep(String step) {
        m_step = step;
      }

      private String m_responsible;

      public String getResponsible() {
        return m_responsible;
      }

      public void setResponsible(String responsible) {
        m_responsible = responsible;
      }
    }
  }

  public class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;

    /**
     * A second company key kept beside the field value; this class never sets it, so it stays null
     * until a caller does.
     */
    private CompanyKey m_oldValue;

    public CompanyKey getOldValue() {
      return m_oldValue;
    }

    public void setOldValue(CompanyKey oldValue) {
      m_oldValue = oldValue;
    }
  }

  public class CompanyRole extends AbstractValueFieldData<CompanyPersonKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The participants; also their facade (see {@link ICommunicationObjectFacade#getParticipants()}): one row per person,
   * rows marked deleted count as gone.
   */
  public class ParticipantTable extends AbstractTableFieldBeanData implements ICommunicationParticipantsObjectFacade {
    private static final long serialVersionUID = 1L;

    /**
     * Adds the person in the role; a person already taking part gets the role and flag instead. Nothing for null. A
     * contact person also becomes the form's person.
     */
    @Override
    public void addParticipant(IConvertibleToPersonKey personKey, Uid roleUid, boolean toBeInformed) {
      // Converts first, so null input and a converter returning null both leave the table
      // unchanged.
      PersonKey person = personKey != null ? personKey.toPersonKey() : null;
      if (person == null) {
        return;
      }
      // Lookup is by person only and skips deleted rows. Through this method a person gets at most
      // one live row, and a second role replaces the first on that row. A deleted row is not
      // revived; a new inserted row is added beside it.
      ParticipantTableRowData row = getParticipantForPersonKey(person);
      if (row == null) {
        // New rows start as inserted, and none of these methods changes the person on a row
        // afterwards.
        row = addRow(ParticipantTableRowData.STATUS_INSERTED);
        row.setPerson(person);
      }
      else if (row.getRowState() == ParticipantTableRowData.STATUS_NON_CHANGED) {
        // Only an unchanged row moves to updated; an inserted or already updated row keeps its
        // state. Example: P has an unchanged contact person row; addParticipant(P, responsible,
        // true) leaves that row updated, with the responsible role and distributor true.
        row.setRowState(ParticipantTableRowData.STATUS_UPDATED);
      }
      row.setRole(roleUid);
      row.setDistributor(toBeInformed);
      // The role is compared null-safely. Only the contact person role writes through to the
      // form's Person field; other roles leave the Person and Responsible fields as they are.
      if (CompareUtility.equals(roleUid, CommunicationRoleCodeType.ContactPersonCode.UID)) {
        // Qualified with the outer instance because inside this table an unqualified getPerson()
        // resolves to the table's own getPerson, which returns a PersonKey.
        CommunicationFormData.this.getPerson().setValue(person);
      }
    }

    @Override
    public ParticipantTableRowData getParticipantForRoleUid(Uid roleUid) {
      // Returns the first live row in row order that holds the role; a null roleUid matches live
      // rows whose role is null.
      for (ParticipantTableRowData row : getRows()) {
        if (row.getRowState() != ParticipantTableRowData.STATUS_DELETED && CompareUtility.equals(row.getRole(), roleUid)) {
          return row;
        }
      }
      return null;
    }

    @Override
    public ParticipantTableRowData getParticipantForPersonKey(PersonKey personKey) {
      for (ParticipantTableRowData row : getRows()) {
        // The person comparison is null-safe like the role lookup. If several live rows hold the
        // same person the first wins, and addParticipant avoids that by reusing the existing row.
        if (row.getRowState() != ParticipantTableRowData.STATUS_DELETED && CompareUtility.equals(row.getPerson(), personKey)) {
          return row;
        }
      }
      return null;
    }

    @Override
    public void removeParticipant(IConvertibleToPersonKey personKey) {
      // Null input or a person without a live row changes nothing; otherwise the row is only
      // marked deleted and stays in the table.
      ParticipantTableRowData row = personKey != null ? getParticipantForPersonKey(personKey.toPersonKey()) : null;
      if (row != null) {
        row.setRowState(ParticipantTableRowData.STATUS_DELETED);
        // Clears the outer Person or Responsible field only when the removed row held the matching
        // role; a row with any other role leaves both fields untouched.
        if (CompareUtility.equals(row.getRole(), CommunicationRoleCodeType.ContactPersonCode.UID)) {
          CommunicationFormData.this.getPerson().setValue(null);
        }
        else if (CompareUtility.equals(row.getRole(), CommunicationRoleCodeType.ResponsibleCode.UID)) {
          CommunicationFormData.this.getResponsible().setValue(null);
        }
      }
    }

    /**
     * The user becomes the only responsible participant and the form's responsible.
     */
    @Override
    public void setResponsibleUser(UserKey responsibleUser) {
      // The UserKey is passed as a person-convertible key, so the row stores its PersonKey
      // conversion while the Responsible field keeps the UserKey itself. A null user marks every
      // responsible row deleted and adds none, because addParticipant ignores null, and the
      // Responsible field becomes null.
      replaceRole(CommunicationRoleCodeType.ResponsibleCode.UID, responsibleUser);
      CommunicationFormData.this.getResponsible().setValue(responsibleUser);
    }

    /**
     * The person becomes the only contact person participant and the form's person; null removes the contact person.
     */
    @Override
    public void setPerson(PersonKey personKey) {
      // Same scheme as setResponsibleUser. addParticipant already sets the Person field for this
      // role, and this line repeats that write and also covers the null case, where addParticipant
      // returns early.
      replaceRole(CommunicationRoleCodeType.ContactPersonCode.UID, personKey);
      CommunicationFormData.this.getPerson().setValue(personKey);
    }

    @Override
    public PersonKey getPerson() {
      // Reads from the live rows rather than the outer Person field, so the two can differ if rows
      // are changed directly.
      return getPersonInRole(CommunicationRoleCodeType.ContactPersonCode.UID);
    }

    @Override
    public PersonKey getResponsibleUser() {
      return getPersonInRole(CommunicationRoleCodeType.ResponsibleCode.UID);
    }

    /**
     * Shared by getPerson and getResponsibleUser; no live row with the role gives null.
     */
    private PersonKey getPersonInRole(Uid roleUid) {
      ParticipantTableRowData row = getParticipantForRoleUid(roleUid);
      return row != null ? row.getPerson() : null;
    }

    /**
     * The loop ends because each found row is marked deleted and the lookup skips deleted rows, so
     * every live row with the role is deleted before the new one is added. The added participant
     * is not marked as to be informed.
     */
    private void replaceRole(Uid roleUid, IConvertibleToPersonKey personKey) {
      ParticipantTableRowData old;
      while ((old = getParticipantForRoleUid(roleUid)) != null) {
        old.setRowState(ParticipantTableRowData.STATUS_DELETED);
      }
      // Example: contact person P unchanged; setPerson(P) marks P's row deleted, then
      // addParticipant finds no live row for P and adds a new inserted row with the contact role.
      addParticipant(personKey, roleUid, false);
    }

    @Override
    public ParticipantTableRowData addRow() {
      return (ParticipantTableRowData) super.addRow();
    }

    @Override
    public ParticipantTableRowData addRow(int rowState) {
      return (ParticipantTableRowData) super.addRow(rowState);
    }

    @Override
    public ParticipantTableRowData createRow() {
      return new ParticipantTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ParticipantTableRowData.class;
    }

    @Override
    public ParticipantTableRowData[] getRows() {
      return (ParticipantTableRowData[]) super.getRows();
    }

    @Override
    public ParticipantTableRowData rowAt(int index) {
      return (ParticipantTableRowData) super.rowAt(index);
    }

    public class ParticipantTableRowData extends AbstractTableRowData implements ICommunicationParticipantItemFacade {
      private static final long serialVersionUID = 1L;

      /**
       * Set from the toBeInformed flag of addParticipant; replaceRole always passes false.
       */
      private boolean m_distributor;

      public boolean getDistributor() {
        return m_distributor;
      }

      public void setDistributor(boolean distributor) {
        m_distributor = distributor;
      }

      private PersonKey m_person;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      /**
       * Holds a single uid, so a participant row carries one role at a time.
       */
      private Uid m_role;

      public Uid getRole() {
        return m_role;
      }

      public void setRole(Uid role) {
        m_role = role;
      }
    }
  }

  public class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;

    /**
     * Previous person key kept beside the value; nothing here sets it.
     */
    private PersonKey m_oldValue;

    public PersonKey getOldValue() {
      return m_oldValue;
    }

    public void setOldValue(PersonKey oldValue) {
      m_oldValue = oldValue;
    }
  }

  public class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;

    /**
     * Text kept beside the UserKey value; this class does not fill it from the key.
     */
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Each field getter returns the form data's instance of that nested class, looked up by class.
   * The nested classes are inner classes, so callers reach them through this lookup and not
   * through a constructor call.
   */
  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  public CasesTable getCasesTable() {
    return getFieldByClass(CasesTable.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public CompanyRole getCompanyRole() {
    return getFieldByClass(CompanyRole.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public ParticipantTable getParticipantTable() {
    return getFieldByClass(ParticipantTable.class);
  }

  /**
   * @return the participant table, which is also the participants facade
   */
  public ParticipantTable getParticipants() {
    return getParticipantTable();
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public ReactionTable getReactionTable() {
    return getFieldByClass(ReactionTable.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  private ActionRecipientKey m_actionRecipientKey;

  public ActionRecipientKey getActionRecipientKey() {
    return m_actionRecipientKey;
  }

  public void setActionRecipientKey(ActionRecipientKey actionRecipientKey) {
    m_actionRecipientKey = actionRecipientKey;
  }

  /**
   * The setters here store the arrays and sets as given, without copying, and all of these fields
   * start out null.
   */
  private Uid[] m_allowedCompanyTypeUids;

  public Uid[] getAllowedCompanyTypeUids() {
    return m_allowedCompanyTypeUids;
  }

  public void setAllowedCompanyTypeUids(Uid[] allowedCompanyTypeUids) {
    m_allowedCompanyTypeUids = allowedCompanyTypeUids;
  }

  /**
   * Business, call, case frame, case step, channel and the other value fields below follow the
   * same getter-plus-inner-class pattern and add no extra state.
   */
  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public CallGUID getCallGUID() {
    return getFieldByClass(CallGUID.class);
  }

  public class CallGUID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CaseFrame getCaseFrame() {
    return getFieldByClass(CaseFrame.class);
  }

  public class CaseFrame extends AbstractValueFieldData<CaseFrameKey> {
    private static final long serialVersionUID = 1L;
  }

  private CaseKey[] m_caseKeys;

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }

  public CaseStep getCaseStep() {
    return getFieldByClass(CaseStep.class);
  }

  public class CaseStep extends AbstractValueFieldData<CaseStepKey> {
    private static final long serialVersionUID = 1L;
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  public class Channel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  private CommunicationKey m_communicationKey;

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  private DistributorKey m_distributorKey;

  public DistributorKey getDistributorKey() {
    return m_distributorKey;
  }

  public void setDistributorKey(DistributorKey distributorKey) {
    m_distributorKey = distributorKey;
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  /**
   * Adds a document with this file name, document type and content to the documents box as an inserted row, as the
   * communication facade adds an attachment.
   */
  public void addAttachment(String fileName, Uid documentTypeUid, byte[] content) {
    DocumentData doc = new DocumentData();
    doc.setName(fileName);
    doc.setDocumentTypeUid(documentTypeUid);
    doc.setContent(content);
    // The arguments are not checked. The row is added as inserted and gets its DocumentData right
    // after, so the row is already in the table when its data is set.
    getDocumentsBox().getDocumentTable().addRow(AbstractTableRowData.STATUS_INSERTED).setDocumentData(doc);
  }

  public class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public EmailMessage getEmailMessage() {
    return getFieldByClass(EmailMessage.class);
  }

  public class EmailMessage extends AbstractValueFieldData<EmailMessageKey> {
    private static final long serialVersionUID = 1L;
  }

  public Emotion getEmotion() {
    return getFieldByClass(Emotion.class);
  }

  public class Emotion extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public EndDate getEndDate() {
    return getFieldByClass(EndDate.class);
  }

  public class EndDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Incoming getIncoming() {
    return getFieldByClass(Incoming.class);
  }

  public class Incoming extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public InfoBox getInfoBox() {
    return getFieldByClass(InfoBox.class);
  }

  /**
   * InfoBox and LockedByBox each declare their own InfoLabel class, so the two getInfoLabel
   * methods resolve different fields even though the names match.
   */
  public class InfoBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    public class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }

  /**
   * A set of CommunicationKeyStartEndBean values, and below it a set of CommunicationKey values;
   * both stay null until set.
   */
  private Set<CommunicationKeyStartEndBean> m_keyStartEndOfCreatedCommunications;

  public Set<CommunicationKeyStartEndBean> getKeyStartEndOfCreatedCommunications() {
    return m_keyStartEndOfCreatedCommunications;
  }

  public void setKeyStartEndOfCreatedCommunications(Set<CommunicationKeyStartEndBean> keyStartEndOfCreatedCommunications) {
    m_keyStartEndOfCreatedCommunications = keyStartEndOfCreatedCommunications;
  }

  private Set<CommunicationKey> m_keysOfDeletedCommunications;

  public Set<CommunicationKey> getKeysOfDeletedCommunications() {
    return m_keysOfDeletedCommunications;
  }

  public void setKeysOfDeletedCommunications(Set<CommunicationKey> keysOfDeletedCommunications) {
    m_keysOfDeletedCommunications = keysOfDeletedCommunications;
  }

  public Location getLocation() {
    return getFieldByClass(Location.class);
  }

  public class Location extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    public class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }

  /**
   * Typed Object and kept apart from the Boolean NoInteractionFlagProperty field; nothing here
   * converts between them.
   */
  private Object m_noInteractionFlag;

  public Object getNoInteractionFlag() {
    return m_noInteractionFlag;
  }

  public void setNoInteractionFlag(Object noInteractionFlag) {
    m_noInteractionFlag = noInteractionFlag;
  }

  public NoInteractionFlagProperty getNoInteractionFlagProperty() {
    return getFieldByClass(NoInteractionFlagProperty.class);
  }

  public class NoInteractionFlagProperty extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Origin getOrigin() {
    return getFieldByClass(Origin.class);
  }

  public class Origin extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }

  public class Quantity extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  private SeriesPattern m_seriesPattern;

  public SeriesPattern getSeriesPattern() {
    return m_seriesPattern;
  }

  public void setSeriesPattern(SeriesPattern seriesPattern) {
    m_seriesPattern = seriesPattern;
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  public class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  public class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  private Uid[] m_allowedChannels;

  public Uid[] getAllowedChannels() {
    return m_allowedChannels;
  }

  public void setAllowedChannels(Uid[] allowedChannels) {
    m_allowedChannels = allowedChannels;
  }

  /**
   * The token is only held as data here; this class neither acquires nor releases it.
   */
  private SemaphoreToken m_semaphore;

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  /**
   * Accepts any domain key type, unlike the typed key fields above.
   */
  private IDomainKey m_externalKey;

  public IDomainKey getExternalKey() {
    return m_externalKey;
  }

  public void setExternalKey(IDomainKey externalKey) {
    m_externalKey = externalKey;
  }
}
