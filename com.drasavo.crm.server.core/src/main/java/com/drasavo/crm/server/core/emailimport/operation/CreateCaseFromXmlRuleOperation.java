/*
 * Creates a case for an email arriving over the web channel and fills recipient details from an
 * attached contact.xml file. run resolves the process and team to assign, then delegates to
 * createProcess. During storage, updateProcessDataBeforeStore reads the attachment bytes from the
 * database, decodes them and copies tagged recipient fields into the case. When a process tag maps
 * to a known code, it also sets that process to assign. The email key stored by run is what the
 * attachment query later filters on.
 */
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.emailimport.DefaultTeamParameter;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.io.UnsupportedEncodingException;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

public class CreateCaseFromXmlRuleOperation extends AbstractCreateCaseEmailRuleOperation {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CreateCaseFromXmlRuleOperation.class);

  /**
   * Compared upper-cased against stored file names, so CONTACT.xml or Contact.XML also match.
   */
  public static final String XML_ATTACHMENT_NAME = "contact.xml";
  /**
   * Charset for decoding the attachment; if the JVM rejects it, decoding falls back to the
   * platform default charset.
   */
  public static final String DEFAULT_ENCODING = "UTF-8";
  /**
   * Tag holding the external key of the process to assign.
   */
  private static final String TAG_PROCESS = "#_Process_#";

  public CreateCaseFromXmlRuleOperation(EmailRuleOperationConfigBean emailRuleOperationConfigBean) {
    super(emailRuleOperationConfigBean);
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    // Stored first so the attachment lookup in updateProcessDataBeforeStore queries this email.
    setEmailMessageKey(emailMessage.getEmailMessageKey());
    // Codes that cannot be resolved are printed as placeholders such as <team> rather than
    // failing.
    if (LOG.isDebugEnabled()) {
      ICode<Uid> team = CODES.getCodeType(TeamCodeType.class).getCode(getTeamUid());
      ICode<?> role = CODES.getCodeType(TeamRoleCodeType.class).getCode(getRoleUid());
      ICode<Uid> process = CODES.getCodeType(ProcessCodeType.class).getCode(getProcessUid());
      LOG.debug("start operation '" + getClass().getSimpleName() + "': assign email " + emailMessage.getEmailMessageKey() + " to team " + ((team != null) ? team.getText() : "<team>")
          + " (" + ((role != null) ? role.getText() : "<role>") + ") and process "
          + ((process != null) ? process.getText() : "<process>"));
    }

    Uid defaultTeamUid = PARAMETERS.getValue(DefaultTeamParameter.class);
    // The configured process is passed on only when it is mapped to the rule's service line;
    // otherwise createProcess receives null for it.
    boolean belongsProcessToServiceLine = SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(getProcessUid(), getServiceLineKey());

    // The team falls back to the DefaultTeamParameter value when getTeamUid is null; the role is
    // passed unchanged.
    boolean result = createProcess(emailMessage, getConfiguredInputMessageChannelUid(),
        belongsProcessToServiceLine ? getProcessUid() : null,
        ProcessAuthorityDescriptor.team(NumberUtility.nvl(getTeamUid(), defaultTeamUid), getRoleUid()));
    logRun(emailMessage.getEmailMessageKey(), automated);
    if (LOG.isDebugEnabled()) {
      LOG.debug("end operation '" + getClass().getSimpleName() + "' - return " + result);
    }
    return result;
  }

  @Override
  protected Uid getConfiguredInputMessageChannelUid() {
    return MessageChannelCodeType.WebCode.UID;
  }

  @Override
  protected boolean addEmailToCommunication() {
    return false;
  }

  @Override
  protected CaseData updateProcessDataBeforeStore(CaseData caseData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Reads the bytes of this email's attachment named contact.xml, with the file name matched
    // case-insensitively.
    byte[] content = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class,
        QL.select("fileContent")
            .from("BsiEmailMessageAttachment")
            .where(
                QL.eq("emailMessageKey", binds.setEmailMessageKey(getEmailMessageKey())),
                QL.eq(QL.upper("fileName"), binds.setString(XML_ATTACHMENT_NAME.toUpperCase())))
        )).uniqueResult();
    // A missing or empty attachment leaves the case fields untouched and only logs a warning.
    if (content != null && content.length > 0) {
      String uft8Content = null;
      try {
        uft8Content = new String(content, DEFAULT_ENCODING);
      }
      catch (UnsupportedEncodingException e) {
        LOG.error("could not encode the attachment using the charset: " + DEFAULT_ENCODING, e);
        uft8Content = new String(content);
      }
      content = null;
      // Each recipient field is set from whatever StringUtility.getTag returns for its own tag
      // name.
      caseData.setLastName(StringUtility.getTag(uft8Content, "#_RecipientLastName_#"));
      caseData.setFirstName(StringUtility.getTag(uft8Content, "#_RecipientFirstName_#"));
      caseData.setCity(StringUtility.getTag(uft8Content, "#_RecipientCity_#"));
      caseData.setZipCode(StringUtility.getTag(uft8Content, "#_RecipientZipCode_#"));
      caseData.setStreet(StringUtility.getTag(uft8Content, "#_RecipientStreet_#"));

      // The process key is looked up only when the tag has text; its value is matched against
      // extKey of BsiUc rows of one fixed code type.
      String processExtKey = StringUtility.getTag(uft8Content, TAG_PROCESS);
      if (StringUtility.hasText(processExtKey)) {
        CoreBinds binds2 = new CoreBinds();
        Uid processKey = binds2.applyQueryParameters(JPA.createSQL92Query(Uid.class,
            QL.select("key")
                .from("BsiUc")
                .where(
                    QL.eq("codeType", 45831L),
                    QL.eq("extKey", binds2.setString(processExtKey))
                ))).uniqueResult();

        // With no matching row, the case keeps whatever process it already has.
        if (processKey != null) {
          caseData.setProcessUidToAssign(processKey);
        }
      }
    }
    else {
      LOG.warn("No xml attachment with name '" + XML_ATTACHMENT_NAME + "' was found in email.");
    }
    // The base class's handling runs in both branches, after any XML fields are applied.
    return super.updateProcessDataBeforeStore(caseData);
  }

}
