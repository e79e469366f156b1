/*
 * Turns an imported email into a case frame and, when the sender and process allow it, a case. run
 * looks up the sender as a person, asks the process definition whether a person is required, and
 * checks whether the process is mapped to the service line. Only then does it create the frame and
 * possibly the case. Three instance fields carry this call context between run and the overridden
 * hooks. addDataToCaseFrameAndStore records the frame key that createProcess later puts into the
 * case parameters, so the frame must be stored before the case is created. The four predicates
 * case1 to case4 split the person and mandatory combinations and decide both how the frame is
 * filled and whether a case follows.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.DefaultTeamParameter;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationChoosePersonCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.util.Date;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

public class ProcessEntryCommunicationAutomaticallyRuleOperation extends AbstractCreateCaseEmailRuleOperation {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractCreateCaseEmailRuleOperation.class);

  /* for call context */
  private PersonKey m_identifiedPerson = null;
  /**
   * Starts as true and is replaced in each run by the process definition's isPersonRequired
   * answer.
   */
  private boolean m_personMandatory = true;
  /**
   * Written by addDataToCaseFrameAndStore and read by createProcess to link the new case to its
   * frame.
   */
  private CaseFrameKey m_caseFrameKey;

  public PersonKey getIdentifiedPerson() {
    return m_identifiedPerson;
  }

  public void setIdentifiedPerson(PersonKey identifiedPerson) {
    m_identifiedPerson = identifiedPerson;
  }

  public boolean isPersonMandatory() {
    return m_personMandatory;
  }

  public void setPersonMandatory(boolean personMandatory) {
    m_personMandatory = personMandatory;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }

  public ProcessEntryCommunicationAutomaticallyRuleOperation(EmailRuleOperationConfigBean configBean) {
    super(configBean);
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    setEmailMessageKey(emailMessage.getEmailMessageKey());

    if (LOG.isDebugEnabled()) {
      // These code lookups exist only to build readable debug text; a code that cannot be resolved
      // is shown as a placeholder such as "<team>".
      ICode<Uid> team = CODES.getCodeType(TeamCodeType.class).getCode(getTeamUid());
      ICode<?> role = CODES.getCodeType(TeamRoleCodeType.class).getCode(getRoleUid());
      ICode<Uid> process = CODES.getCodeType(ProcessCodeType.class).getCode(getProcessUid());

      LOG.debug(new StringBuilder("start operation '").append(getClass().getSimpleName()).append("': assign email ")
          .append(emailMessage.getEmailMessageKey()).append(" to team ")
          .append(team == null ? "<team>" : team.getText())
          .append(" (").append(role == null ? "<role>" : role.getText()).append(") and process ")
          .append(process == null ? "<process>" : process.getText())
          .toString());
    }

    // Both flags must be set before the frame is created, because case1 to case4 read them in
    // addDataToCaseFrameAndStore and in the condition below.
    setIdentifiedPerson(identifyPerson(emailMessage.getFrom()));
    setPersonMandatory(SERVICES.getService(IProcessDefinitionProcessService.class).isPersonRequired(getProcessUid()));

    //Parameter 'default team UID'
    Uid defaultTeamUid = PARAMETERS.getValue(DefaultTeamParameter.class);

    // If the process is not mapped to the service line, the frame is created with a null process
    // uid and no case is created.
    boolean belongsProcessToServiceLine = SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(getProcessUid(), getServiceLineKey());

    // The team falls back to the DefaultTeamParameter value when the configured team uid is null.
    // For example, a null team with role R gives team(default team, R).
    boolean resultCaseFrame = createProcessFrame(emailMessage,
        getConfiguredInputMessageChannelUid(),
        belongsProcessToServiceLine ? getProcessUid() : null,
        ProcessAuthorityDescriptor.team((Uid) NumberUtility.nvl(getTeamUid(), defaultTeamUid), getRoleUid()));

    boolean resultProcess = false;

    // Because case1, case2 and case4 together cover every state except case3, this reduces to:
    // mapped, frame created, and not "no person while one is required". For example, a null person
    // with mandatory true creates no case, and run returns false.
    if (belongsProcessToServiceLine && ((case1() && resultCaseFrame) || (case2() && resultCaseFrame) || (case4() && resultCaseFrame))) {
      //Parameter 'default team UID'
      resultProcess = createProcess(emailMessage,
          getConfiguredInputMessageChannelUid(),
          getProcessUid(),
          ProcessAuthorityDescriptor.team((Uid) NumberUtility.nvl(getTeamUid(), defaultTeamUid), getRoleUid()));
    }

    // The run is logged whatever the outcome, after any frame or case work.
    logRun(emailMessage.getEmailMessageKey(), automated);
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("end operation '").append(getClass().getSimpleName()).append("' - return ").append(resultCaseFrame && resultProcess).toString());
    }

    // A frame created without a case still yields false.
    if (resultCaseFrame && resultProcess) {
      return true;
    }

    return false;
  }

  /**
   * identify person by email address
   */
  protected PersonKey identifyPerson(String senderEmail) {
    // With this choose-person setting, no lookup is made and the person is null, so run falls into
    // case3 or case4 depending only on the mandatory flag.
    if (EmailRuleOperationChoosePersonCodeType.WithoutPersonIfItsAllowedForChoosenProcessCode.UID.equals(getChoosePersonUid())) {
      // identified person ignored in any case
      return null;
    }
    PersonKey result = null;
    try {
      // A lookup failure is logged as a warning and treated like an unknown sender: the method
      // returns null instead of throwing.
      result = SERVICES.getService(IPersonProcessService.class).getPersonKeyByChannelValue(senderEmail, AddressChannelCodeType.EmailCode.UID);
    }
    catch (ProcessingException e) {
      LOG.warn("Person could not be identified, EntryCommunication could maybe not be closed automatically.");
    }

    return result;
  }

  @Override
  protected void addDataToCaseFrameAndStore(CaseFrameData cfData) throws ProcessingException {
    // The key is captured even when the frame is not stored below, so createProcess always sees
    // the key of the frame passed here.
    setCaseFrameKey(cfData.getCaseFrameKey());
    Date now = CoreUtility.now();
    boolean belongsProcessToServiceLine = SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(getProcessUid(), getServiceLineKey());
    // For a known sender, the frame gets the person, and the same timestamp as both start and end
    // date, with the session user as end user.
    if (belongsProcessToServiceLine && (case1() || case2())) {
      cfData.setIdentifiedPersonKey(getIdentifiedPerson());
      cfData.setStartDate(now);
      cfData.setEndDate(now);
      cfData.setEndUserKey(AbstractCoreServerSession.get().getUserKey());
    }
    else if (case3()) {
      //nothing to do
      return;
    }
    else if (belongsProcessToServiceLine && case4()) {
      cfData.setStartDate(now);
      cfData.setEndDate(now);
      cfData.setEndUserKey(AbstractCoreServerSession.get().getUserKey());
    }
    SERVICES.getService(ICaseFrameSupportService.class).store(cfData);
  }

  @Override
  protected boolean createProcess(EmailHeaderData emailMessage, Uid messageChannelUid, Uid processUid, ProcessAuthorityDescriptor authority) throws ProcessingException {
    //create the process
    IProcessWizardSupportService processSvc = SERVICES.getService(IProcessWizardSupportService.class);
    //prepare case param
    CaseParam caseParam = DomainRegistry.getDomain(IProcessDomain.class).createCaseParam();
    // The person may be null here (case4), and the frame key comes from the earlier
    // addDataToCaseFrameAndStore call.
    caseParam.setProcessUid(processUid);
    caseParam.setPersonKey(getIdentifiedPerson());
    caseParam.setCaseFrameKey(getCaseFrameKey());

    //create case data
    CaseData caseData = processSvc.createCaseByProcessUid(caseParam);

    //set responsibility
    CaseResponsibilityDescriptor caseResponsibility = new CaseResponsibilityDescriptor();
    // The responsibility is copied field by field from the authority built in run, so team and
    // role match those given to the frame.
    caseResponsibility.setResponsibleTypeUid(authority.getResponsibleTypeUid());
    caseResponsibility.setTeamUid(authority.getTeamUid());
    caseResponsibility.setTeamRoleUid(authority.getTeamRoleUid());
    caseData.getCurrentCaseStepData().setResponsibility(caseResponsibility);

    // The case is stored before the notification so that notifyCaseSilent receives the key of a
    // persisted case.
    processSvc.store(caseData);
    //notify without sending an email
    SERVICES.getService(ICaseBaseService.class).notifyCaseSilent(caseData.getCaseKey());

    // Always true once store and notification return; errors propagate as ProcessingException.
    return true;
  }

  /**
   * erkannte Person und PersonMandatory
   */
  protected boolean case1() {
    // For any combination of person and flag, exactly one of case1 to case4 is true.
    if (getIdentifiedPerson() != null && isPersonMandatory()) {
      return true;
    }
    return false;
  }

  /**
   * erkannte Person und nicht PersonMandatory
   */
  protected boolean case2() {
    if (getIdentifiedPerson() != null && !isPersonMandatory()) {
      return true;
    }
    return false;
  }

  /**
   * nicht erkannte Person und PersonMandatory
   */
  protected boolean case3() {
    if (getIdentifiedPerson() == null && isPersonMandatory()) {
      return true;
    }
    return false;
  }

  /**
   * nicht erkannte Person und nicht PersonMandatory
   */
  protected boolean case4() {
    if (getIdentifiedPerson() == null && !isPersonMandatory()) {
      return true;
    }
    return false;
  }
}
