/*
 * Serializable case data shared by workflow types: escalation and responsibility targets, dates,
 * notes, attached documents, quality-assurance settings and migration markers. Most members are
 * plain accessors. isAutomaticProcessing combines the two stored flags with a global switch read
 * from the parameter service and with the workflow definition number. For definitions outside the
 * emission set, it also uses the identified customer's type when the object is a
 * ZalvovioWorkflowData. The client and partner lookups read ids from the
 * ChooseClientProductStepData form, then resolve them through the catalog service only when an id
 * has text.
 */
package com.drasavo.crm.shared.services.workflow;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.commons.IdentifiableCustomerType;
import com.drasavo.crm.shared.services.process.DocumentData;
import com.drasavo.crm.shared.services.process.IParameterValueProcessService;
import com.drasavo.crm.shared.services.workflow.stepData.commons.ChooseClientProductStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.ZalvovioWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowData;

import java.util.ArrayList;
import java.util.Date;

public class AbstractCommonWorkflowData extends AbstractWorkflowData {

  private static final long serialVersionUID = 1L;
  /**
   * Static, so it is not part of the serialized state; it only logs a failed parameter lookup in
   * isAutomaticProcessing.
   */
  private static final IScoutLogger logger = ScoutLogManager.getLogger(AbstractCommonWorkflowData.class);

  /**
   * Escalation settings are kept as raw ids and numbers; this class stores them as given, without
   * validation or any cross-check between type, user, team, unit and seconds.
   */
  private Long m_escalationTypeId;
  private Long m_escalationUserNr;
  private Long m_escalationTeamNr;
  private Long m_escalationUnitId;
  private Long m_escalationSeconds;
  private String m_keyWords;
  private Long m_channelUid;
  private String m_notes;
  private Long m_personNr;
  private Long m_companyNr;
  private Long m_parentCaseNr;
  private Date m_escalationDate;
  private Date m_reminderDate;
  private Long m_responsibleUserNr;
  private Long m_responsibleTeamNr;
  private Long m_priority;
  /**
   * Both default to false and are set independently, so a case can carry either marker, both or
   * neither.
   */
  private boolean m_migrationCase;
  private boolean m_kronosMigrationCase;

  public Long getPriority() {
    return m_priority;
  }

  public void setPriority(Long m_priority) {
    this.m_priority = m_priority;
  }

  /**
   * Created empty with the object and never reassigned here, so getDocuments never meets a null
   * list; addDocument appends without rejecting null entries or duplicates.
   */
  private ArrayList<DocumentData> m_documents = new ArrayList<DocumentData>();

  /**
   * Only stored; nothing in this class reads it, so the setters keep changing a read-only object.
   */
  private boolean m_readOnly = false;
  /**
   * m_automaticProcessing is the plain flag and m_automaticProcessingFK the alternative one;
   * isAutomaticProcessing chooses between them by definition number and customer type instead of
   * just returning the stored plain flag.
   */
  private boolean m_automaticProcessing = false;
  private boolean m_automaticProcessingFK = false;

  /**
   * Quality-assurance state; only the frequency is normalized, by its setter to the range 0 to
   * 100, while the other values are stored as given and may be null.
   */
  private Boolean m_qualityAssuranceDecision;
  private Double m_qualityAssuranceFrequency;
  private Long m_qualityAssuranceBlockedAfter;
  private Boolean m_inQualityControl;
  private Long m_visitNr;

  public AbstractCommonWorkflowData() {
  }

  /**
   * Narrows the inherited step data by a cast: a current step of another type makes it throw
   * ClassCastException, while a null step is returned as null.
   */
  @Override
  public AbstractCommonWorkflowStepData getCurrentStepData() {
    return (AbstractCommonWorkflowStepData) super.getCurrentStepData();
  }

  public String getNotes() {
    return m_notes;
  }

  public void setNotes(String notes) {
    m_notes = notes;
  }

  public Long getEscalationTypeId() {
    return m_escalationTypeId;
  }

  public void setEscalationTypeId(Long escalationResponsibleTypeId) {
    m_escalationTypeId = escalationResponsibleTypeId;
  }

  public Long getEscalationUserNr() {
    return m_escalationUserNr;
  }

  public void setEscalationUserNr(Long escalationUserNr) {
    m_escalationUserNr = escalationUserNr;
  }

  public Long getEscalationTeamNr() {
    return m_escalationTeamNr;
  }

  public void setEscalationTeamNr(Long escalationTeamNr) {
    m_escalationTeamNr = escalationTeamNr;
  }

  public Long getEscalationUnitId() {
    return m_escalationUnitId;
  }

  public void setEscalationUnitId(Long escalationUnitId) {
    m_escalationUnitId = escalationUnitId;
  }

  public Long getEscalationSeconds() {
    return m_escalationSeconds;
  }

  public void setEscalationSeconds(Long escalationSeconds) {
    m_escalationSeconds = escalationSeconds;
  }

  public String getKeyWords() {
    return m_keyWords;
  }

  public void setKeyWords(String keyWords) {
    m_keyWords = keyWords;
  }

  public Long getChannelUid() {
    return m_channelUid;
  }

  public void setChannelUid(Long channelUid) {
    m_channelUid = channelUid;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long nr) {
    m_companyNr = nr;
  }

  public Long getResponsibleUserNr() {
    return m_responsibleUserNr;
  }

  public void setResponsibleUserNr(Long responsibleUserNr) {
    m_responsibleUserNr = responsibleUserNr;
  }

  public Long getResponsibleTeamNr() {
    return m_responsibleTeamNr;
  }

  public void setResponsibleTeamNr(Long responsibleTeamNr) {
    m_responsibleTeamNr = responsibleTeamNr;
  }

  public Date getEscalationDate() {
    return m_escalationDate;
  }

  public void setEscalationDate(Date escalationDate) {
    m_escalationDate = escalationDate;
  }

  public Date getReminderDate() {
    return m_reminderDate;
  }

  public void setReminderDate(Date reminderDate) {
    m_reminderDate = reminderDate;
  }

  /**
   * Copies the list into a new array on every call, so callers cannot add or remove documents
   * through the result, though the DocumentData objects are shared; with no documents the result
   * is an empty array, not null.
   */
  public DocumentData[] getDocuments() {
    return m_documents.toArray(new DocumentData[m_documents.size()]);
  }

  /**
   * The only way to add documents; getDocuments returns them in the order they were added.
   */
  public void addDocument(DocumentData file) {
    m_documents.add(file);
  }

  public Long getParentCaseNr() {
    return m_parentCaseNr;
  }

  public void setParentCaseNr(Long parentCaseNr) {
    m_parentCaseNr = parentCaseNr;
  }

  public boolean isReadOnly() {
    return m_readOnly;
  }

  /**
   * Allows the workflow data to become read only.
   */
  public void setReadOnly(boolean readOnly) {
    this.m_readOnly = readOnly;
  }

  /**
   * The case should go into the final step immediately, without the need for any employees to process it.
   */
  public boolean isAutomaticProcessing() {
    // A ProcessingException from the parameter lookup is logged and the stored plain flag is
    // returned instead, so this getter never throws it.
    try {
      IParameterValueProcessService parameterService = SERVICES.getService(IParameterValueProcessService.class);

      // With the global switch off, the definition number and customer type are ignored and the
      // stored m_automaticProcessing is returned unchanged.
      if (parameterService.isAutomaticProcessing()) {

        // For 702000 and 702100 only the helper's first clause can match, so the result equals the
        // plain flag: true gives true, false gives false, whatever the alternative flag holds.
        if (getDefinitionNr() == 702000 || getDefinitionNr() == 702100) {
          return isEmissionAutomaticProcessing(m_automaticProcessing);
        }
        else if (getDefinitionNr() == 702800 || getDefinitionNr() == 702600) {
          // For 702800 and 702600 only the helper's second clause can match, so the result is
          // isAutomaticProcessingFK(); for example, the plain flag true with the alternative flag
          // false gives false.
          return isEmissionAutomaticProcessing(m_automaticProcessing);
        }
        else {
          // Every other definition number goes to the mutation rule, where the customer type picks
          // which flag counts.
          return isMutationAutomaticProcessing(m_automaticProcessing);
        }
      }
    }
    catch (ProcessingException e) {
      // Logging instead of rethrowing keeps the getter's plain boolean signature for its callers.
      logger.error("Unable to read is_automatic_processing property", e);
    }
    // Reached when the global switch is off or the parameter lookup failed.
    return m_automaticProcessing;
  }

  public void setAutomaticProcessing(boolean automaticProcessing) {
    m_automaticProcessing = automaticProcessing;
  }

  /**
   * The case should go into the final step immediately, without the need for any employees to process it.
   */
  public boolean isAutomaticProcessingFK() {
    return m_automaticProcessingFK;
  }

  public void setAutomaticProcessingFK(boolean automaticProcessingFK) {
    this.m_automaticProcessingFK = automaticProcessingFK;
  }

  public Double getQualityAssuranceFrequency() {
    return m_qualityAssuranceFrequency;
  }

  public void setQualityAssuranceFrequency(Double qualityAssuranceFrequency) {
    // limit to 0 - 100
    qualityAssuranceFrequency = NumberUtility.nvl(qualityAssuranceFrequency, 0D);
    // Because the null default comes first, null becomes 0, -5 becomes 0, 150 becomes 100 and 37.5
    // is kept; the getter returns null only until this setter is first called.
    qualityAssuranceFrequency = Math.max(0, qualityAssuranceFrequency);
    qualityAssuranceFrequency = Math.min(100, qualityAssuranceFrequency);
    m_qualityAssuranceFrequency = qualityAssuranceFrequency;
  }

  /*
   * Emission definitions: 702000/702100 use the automatic processing flag,
   * 702800/702600 use the FK flag.
   */
  private boolean isEmissionAutomaticProcessing(boolean is_automatic_processing) {
    // Returns false for any definition number outside the four listed, whatever either flag holds.
    return (is_automatic_processing && (getDefinitionNr() == 702000 || getDefinitionNr() == 702100))
        || (isAutomaticProcessingFK() && (getDefinitionNr() == 702800 || getDefinitionNr() == 702600));
  }

  /*
   * Company card holders and top level customers use the FK flag,
   * all other customers use the automatic processing flag.
   */
  private boolean isMutationAutomaticProcessing(boolean is_automatic_processing) {
    // When there is no identified customer, or the object is not ZalvovioWorkflowData, both stay
    // false and the plain flag decides.
    boolean isFirmenKarteinhaben = false;
    boolean isTopLevel = false;

    // The instanceof check lets this shared base consult the identified customer, which only
    // ZalvovioWorkflowData exposes here.
    if (this instanceof ZalvovioWorkflowData) {
      if (((ZalvovioWorkflowData) this).getIdentifiedCustomer() != null) {
        // equals is called on the constant, so a customer whose type is null gives false rather
        // than a NullPointerException.
        isFirmenKarteinhaben = IdentifiableCustomerType.FIRMEN_KARTEINHABER.equals(((ZalvovioWorkflowData) this).getIdentifiedCustomer().getCustomerType());

        isTopLevel = IdentifiableCustomerType.TOP_LEVEL.equals(((ZalvovioWorkflowData) this).getIdentifiedCustomer().getCustomerType());
      }
    }

    // The two groups exclude each other: a FIRMEN_KARTEINHABER or TOP_LEVEL customer counts only
    // the alternative flag, every other case only the plain flag; for example, TOP_LEVEL with the
    // plain flag true and the alternative false yields false.
    return (is_automatic_processing && !isFirmenKarteinhaben && !isTopLevel
        || (isAutomaticProcessingFK() && (isFirmenKarteinhaben || isTopLevel)));
  }

  public Boolean getQualityAssuranceDecision() {
    return this.m_qualityAssuranceDecision;
  }

  public void setQualityAssuranceDecision(Boolean m_qualityAssuranceDecision) {
    this.m_qualityAssuranceDecision = m_qualityAssuranceDecision;
  }

  public Long getVisitNr() {
    return m_visitNr;
  }

  public void setVisitNr(Long visitNr) {
    this.m_visitNr = visitNr;
  }

  public Long getQualityAssuranceBlockedAfter() {
    return this.m_qualityAssuranceBlockedAfter;
  }

  public void setQualityAssuranceBlockedAfter(Long qualityAssuranceBlockedAfter) {
    this.m_qualityAssuranceBlockedAfter = qualityAssuranceBlockedAfter;
  }

  /**
   * The Quality Control is in progress.
   */
  public void setInQualityControl(Boolean enable) {
    this.m_inQualityControl = enable;
  }

  public Boolean getInQualityControl() {
    return this.m_inQualityControl;
  }

  /**
   * Will return client-id from the ChooseClientProductStepData formData.
   */
  public String getClientID() {
    // If no ChooseClientProductStepData is found or its form data is not set, the method returns
    // null instead of failing.
    ChooseClientProductStepData step = (ChooseClientProductStepData) findStepData(ChooseClientProductStepData.class);
    if (step != null && step.getFormData() != null) {
      // Returns the ClientID field's value as stored, without trimming or a text check; getClient
      // performs that check before any lookup.
      return step.getFormData().getClientID().getValue();
    }
    else {
      return null;
    }
  }

  /**
   * Will return VisecaClient from the first formData.
   */
  public VisecaClient getClient() throws ProcessingException {
    // Null, empty or whitespace-only ids return null without calling the catalog service; a
    // ProcessingException from the catalog is passed on to the caller.
    String clientId = getClientID();
    if (StringUtility.hasText(clientId)) {
      return SERVICES.getService(ICatalog2Service.class).getClient(clientId);
    }
    else {
      return null;
    }
  }

  /**
   * Will return VisecaPartner from the first formData.
   */
  public VisecaPartner getPartner() throws ProcessingException {
    // Works like getClient, but takes the id from the form's DIP field through getPartnerID.
    String partnerID = getPartnerID();
    if (StringUtility.hasText(partnerID)) {
      return SERVICES.getService(ICatalog2Service.class).getPartner(partnerID);
    }
    else {
      return null;
    }
  }

  /**
   * Will return partner-id from the first formData.
   */
  public String getPartnerID() {
    // Reads the DIP field of the same step form getClientID uses, with the same null result when
    // the step or its form data is absent.
    ChooseClientProductStepData step = (ChooseClientProductStepData) findStepData(ChooseClientProductStepData.class);
    if (step != null && step.getFormData() != null) {
      return step.getFormData().getDIP().getValue();
    }
    else {
      return null;
    }
  }

  public boolean isMigrationCase() {
    return m_migrationCase;
  }

  public void setMigrationCase(boolean m_migrationCase) {
    this.m_migrationCase = m_migrationCase;
  }

  public boolean isKronosMigrationCase() {
    return m_kronosMigrationCase;
  }

  /**
   * Marks the case as Kronos Migration generated.
   */
  public void setKronosMigrationCase(boolean m_kronosMigrationCase) {
    this.m_kronosMigrationCase = m_kronosMigrationCase;
  }

}
