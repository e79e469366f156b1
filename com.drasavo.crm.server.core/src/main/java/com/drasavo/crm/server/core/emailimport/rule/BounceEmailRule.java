/*
 * Recognizes delivery-status bounce emails and routes the bounced original to the case or
 * marketing communication it came from. run loads the stored MIME bytes and accepts only a
 * multipart/report whose delivery-status part reports a failed action. It then marks the message
 * as a bounce and writes the matched bounce reason into the rule's log row. identifyBsiDomain
 * searches the headers of every part, including messages wrapped inside, and then the plain text,
 * for a domain id, and handleBounceEmail dispatches on the descriptor found. Results are 0 when
 * the rule does not apply, 1 when handled, and 2 when a case lock could not be obtained and a
 * rerun is needed.
 */
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.emailimport.BounceRulesCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailTypeCodeType;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKeyDescriptor;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.RFCWrapperPart;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

/**
 * 
 * EmailRule, that identifies bounce emails and puts the original email into the corresponding case or action.
 * 
 */
public class BounceEmailRule extends AbstractEmailRule {
  private static final String CONTENT_TYPE_MULTIPART_REPORT = "multipart/report"; // multipart/report; report-type=delivery-status; boundary=...
  private static final String CONTENT_TYPE_DELIVERY_STATUS = "message/delivery-status";
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(BounceEmailRule.class);

  /**
   * Domains searched for an id, in priority order: case, then action, then ticket.
   * identifyBsiDomain returns the first descriptor it finds for a part, so this order decides
   * which key wins when a part carries several.
   */
  private ArrayList<IDomainKeyDescriptor> m_emailDomainList;

  /**
   * The super call always uses the bounce filter code uid and a stop flag of true, whatever uid
   * and stop flag are passed; only the name and the filter condition come from the arguments.
   */
  public BounceEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    super(EmailRuleCodeType.FilterBounceEmailsCode.UID, emailRuleName, true, filterConditionFormData);
    m_emailDomainList = new ArrayList<IDomainKeyDescriptor>();
    m_emailDomainList.add(CaseKey.DESCRIPTOR);
    m_emailDomainList.add(ActionKey.DESCRIPTOR);
    m_emailDomainList.add(TicketKey.DESCRIPTOR);
  }

  @Override
  public int run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    logDebugRunStart(emailMessage.getEmailMessageKey());
    if (!checkRunForEmail(emailMessage)) {
      return 0;
    }
    // A message without stored content is treated as an error rather than as a non-match, so the
    // caller receives a ProcessingException.
    byte[] mimeByte = SERVICES.getService(IProcessEmailSupportService.class).getContentForEmail(emailMessage.getEmailMessageKey());
    if (mimeByte == null) {
      throw new ProcessingException("Email has no content!");
    }
    MimeMessage email = MailUtility.createMessageFromBytes(mimeByte);
    mimeByte = null;
    if (email == null) {
      throw new ProcessingException("Could not create email from bytes.");
    }

    // The email is classified only after this check, so mails that are not bounces are neither
    // retyped nor passed to logRun by this rule.
    if (!checkIsDSNBounce(emailMessage, email)) {
      return 0;
    }
    int result = 1;
    SERVICES.getService(IProcessEmailSupportService.class).setEmailMessageType(emailMessage.getEmailMessageKey(), EmailTypeCodeType.BounceCode.UID);
    logRun(emailMessage.getEmailMessageKey(), true);
    // logBounceReason updates the BsiEmailMessageLog row for this message and rule uid; if no such
    // row exists, the update changes nothing.
    logBounceReason(emailMessage, email);

    // The holder carries the found id back alongside the returned descriptor, because
    // identifyBsiDomain returns only the descriptor.
    StringHolder idHolder = new StringHolder();
    IDomainKeyDescriptor domainKeyDescriptor = identifyBsiDomain(email, idHolder);
    // A bounce that cannot be tied to any domain still counts as handled (1); it is simply not
    // attached anywhere.
    if (domainKeyDescriptor == null) {
      return result;
    }

    result = handleBounceEmail(emailMessage, email, domainKeyDescriptor, idHolder.getValue());
    logDebugRunEnd(result);
    email = null;
    return result;
  }

  /**
   * True only for a multipart/report containing a message/delivery-status part, with the type
   * compared ignoring case, whose text passes the failed-action check. Any other structure, and
   * any IO, messaging or processing error, yields false after a warning, so unreadable mails are
   * treated as non-bounces instead of failing the run.
   */
  private boolean checkIsDSNBounce(EmailHeaderData emailMessage, MimeMessage email) {
    try {
      String contentType = email.getContentType();
      // A contains test is used so that parameters following the type, such as report-type and
      // boundary, do not prevent a match.
      if (!StringUtility.contains(contentType, CONTENT_TYPE_MULTIPART_REPORT)) {
        return false;
      }
      Object content = email.getContent();
      if (content instanceof MimeMultipart) {
        MimeMultipart mp = (MimeMultipart) content;
        for (int i = 0; i < mp.getCount(); i++) {
          BodyPart part = mp.getBodyPart(i);
          if (StringUtility.equalsIgnoreCase(CONTENT_TYPE_DELIVERY_STATUS, part.getContentType())) {
            InputStream stream = part.getInputStream();
            // The whole delivery-status part is read into one string, decoded with the platform
            // default charset of the single-argument InputStreamReader.
            String s = IOUtility.getContent(new InputStreamReader(stream), true);
            if (StringUtility.contains(s, "^\\s*Action\\s*:\\s*failed")) {
              return true;
            }
          }
        }
        // The first part that passes the failed-action check returns true; parts reporting any
        // other action fall through to false.
        return false;
      }
      else {
        return false;
      }
    }
    catch (IOException e) {
      LOG.warn("Could not read mime multipart message", e);
      return false;
    }
    catch (MessagingException e) {
      LOG.warn("Could not read mime multipart message", e);
      return false;
    }
    catch (ProcessingException e) {
      LOG.warn("Could not read mime multipart message content", e);
      return false;
    }
  }

  /**
   * Writes the text of the matched BounceRulesCodeType code into textLob of the log row for this
   * message and rule. If the code type does not contain the uid, nothing is written.
   */
  private void logBounceReason(EmailHeaderData emailMessage, MimeMessage email) throws ProcessingException {
    Uid bounceReasonUid = findBounceReason(email);
    if (bounceReasonUid != null) {
      ICode<?> code = CODES.getCodeType(BounceRulesCodeType.class).getCode(bounceReasonUid);
      if (code != null) {
        CoreBinds binds = new CoreBinds();
        binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiEmailMessageLog")
            .set("textLob", binds.setString(code.getText()))
            .where(QL.eq("emailMessageKey", binds.setEmailMessageKey(emailMessage.getEmailMessageKey())), QL.eq("emailRuleUid", binds.setUid(getEmailRuleUid()))))).executeUpdate();
      }
    }
  }

  /**
   * Case ids are passed on as case numbers. Action ids must parse as a long and name an existing
   * communication, otherwise a ProcessingException aborts the run. For example, id "4711" with the
   * action descriptor becomes communication key 4711, while "47a1" throws. Any other descriptor,
   * such as ticket, and a blank id leave the result at 1.
   */
  private int handleBounceEmail(EmailHeaderData emailMessage, MimeMessage email, IDomainKeyDescriptor domainKeyDescriptor, String id) throws ProcessingException {
    int result = 1;
    if (domainKeyDescriptor == null || StringUtility.isNullOrEmpty(id)) {
      return result;
    }

    if (domainKeyDescriptor instanceof CaseKeyDescriptor) {
      result = handleCaseBounce(emailMessage, id);
    }
    else if (domainKeyDescriptor instanceof ActionKeyDescriptor) {
      CommunicationKey communicationKey;
      try {
        communicationKey = CommunicationKey.create(Long.parseLong(id));
      }
      catch (NumberFormatException e) {
        throw new ProcessingException("Could not parse id (" + id + "): " + e.getMessage(), e);
      }
      if (!JPA.exists(BsiCommunication.class, communicationKey)) {
        throw new ProcessingException("communication does not exist for given key: " + communicationKey);
      }

      result = handleMarketingBounce(emailMessage, email, communicationKey);
    }
    return result;
  }

  /**
   * Copies the bounce content into the communication and records the bounce reaction on it through
   * the email support service; the result is always 1.
   */
  private int handleMarketingBounce(EmailHeaderData emailMessage, MimeMessage email, CommunicationKey communicationKey) throws ProcessingException {

    IProcessEmailSupportService serviceEmail = SERVICES.getService(IProcessEmailSupportService.class);
    serviceEmail.copyEmailContentToCommunication(communicationKey, emailMessage.getEmailMessageKey(), emailMessage.getSubject());
    // Set Bounce
    serviceEmail.setBounceReaction(email, communicationKey);

    return 1;
  }

  /**
   * Looks up the case by caseNo; a missing case is logged on the message and still counted as
   * handled. A Done case is reopened and later stored with storeAndNext. Any other case has its
   * reminder date cleared and is stored in place.
   */
  private int handleCaseBounce(EmailHeaderData emailMessage, String caseNo) throws ProcessingException {
    int result = 1;

    CoreBinds binds = new CoreBinds();
    BsiCase bsiCase = binds.applyQueryParameters(JPA.createSQL92Query(BsiCase.class, QL.select(
        QL.col("*"))
        .from("BsiCase")
        .where(QL.eq("caseNo", binds.setString(caseNo))))).uniqueResult();
    if (bsiCase == null) {
      SERVICES.getService(IProcessEmailSupportService.class).logEmailMessage(emailMessage.getEmailMessageKey(), "No case found for: " + caseNo, true);
      return result;
    }

    CaseKey caseKey = bsiCase.getKey();
    Uid statusUid = bsiCase.getStatusUid();
    IProcessWizardSupportService service = SERVICES.getService(IProcessWizardSupportService.class);
    IProcessEmailSupportService serviceEmail = SERVICES.getService(IProcessEmailSupportService.class);

    CaseData newData = null;
    try {
      boolean isReopen = false;
      if (CompareUtility.equals(statusUid, ProcessStatusCodeType.DoneCode.UID)) {
        // The flag is remembered so that the store step below advances the process with
        // storeAndNext instead of a plain store.
        isReopen = true;
        SERVICES.getService(IProcessWizardSupportService.class).reopenCase(caseKey, false);
      }
      else {
        service.updateReminderDate(caseKey, null);
      }
      newData = service.loadAndLock(caseKey);
      // A missing semaphore is turned into a VetoException so that it takes the same rerun path as
      // a lock conflict.
      if (newData.getSemaphore() == null) {
        throw new VetoException("No lock for case");
      }

      CommunicationFormParam communicationParam = DomainRegistry.newFormParam(
          CommunicationFormParam.class,
          PartitionUid.get());
      // The MIME bytes are fetched again and converted into a PIM mail item, which becomes a
      // communication on the case's current step.
      MimeMessage msg = MailUtility.createMessageFromBytes(SERVICES.getService(IProcessEmailSupportService.class).getContentForEmail(emailMessage.getEmailMessageKey()));
      communicationParam.setPIMItem(DomainRegistry.getDomain(IEmailDomain.class).mimeMessage2PimMail(msg, true));
      communicationParam.setCaseStepKey(newData.getCurrentCaseStepData().getCaseStepKey());
      communicationParam.setCaseKeys(new CaseKey[]{caseKey});

      newData.addCommunicationToStore(communicationParam);
      if (isReopen == true) {
        newData = service.storeAndNext(newData);
      }
      else {
        newData = service.store(newData);
      }

      // The email is linked to the case key of the data returned by the store, so this has to run
      // after storing.
      SERVICES.getService(IProcessEmailSupportService.class).connectEmailToCase(emailMessage.getEmailMessageKey(), newData.getCaseKey());
      if (newData.getAncestorCaseStepData() != null) {
        CaseStepKey caseStepKey = newData.getAncestorCaseStepData().getCaseStepKey();
        // attention: the connectAllCommunicationsWithCase call must be done after the store (above)
        serviceEmail.connectAllCommunicationsWithCase(caseStepKey, emailMessage.getEmailMessageKey());
      }
    }
    catch (VetoException e) {
      LOG.warn("The lock for one of the referenenced cases in the subject (caseNr: " + caseKey +
          ", subject: " + emailMessage.getSubject() + "), could not be acquired. Rerun needed. Status will be left set to new");
      // 2 signals that the case lock was not obtained and that the email has to be processed again
      // later.
      result = 2;
      return result;
    }
    finally {
      // Releases the lock held by the current newData on every exit path; nothing is released when
      // loading never returned data.
      if (newData != null && newData.getSemaphore() != null) {
        SERVICES.getService(ISemaphoreBaseService.class).release(newData.getSemaphore());
      }
    }
    return result;
  }

  /**
   * Collects the outer message and all its parts, then for each RFC822 wrapper at that level adds
   * the wrapped message and its parts. The loop runs over a snapshot because the list grows while
   * it runs, so wrappers found inside a wrapped message are checked but not opened further. Errors
   * while unwrapping are logged and skipped.
   */
  private IDomainKeyDescriptor identifyBsiDomain(MimeMessage emailMessage, StringHolder foundId) throws ProcessingException {
    List<Part> partsToCheck = new ArrayList<Part>();
    partsToCheck.add(emailMessage);
    MailUtility.collectMailParts(emailMessage, partsToCheck, partsToCheck);

    // nested rfc822/message mime messages
    for (Part part : new ArrayList<Part>(partsToCheck)) {
      if (part instanceof RFCWrapperPart) {
        try {
          Object content = part.getContent();
          if (content instanceof MimeMessage) {
            MimeMessage wrappedMessage = (MimeMessage) content;
            partsToCheck.add(wrappedMessage);
            MailUtility.collectMailParts(wrappedMessage, partsToCheck, partsToCheck);
          }
        }
        catch (Throwable t) {
          LOG.warn("Exception while collecting nested mime messages", t);
        }
      }
    }

    // Parts are checked in collection order, outer message first, and for each part the
    // descriptors are tried in list order. The first non-blank first header value wins, and a
    // header read error aborts with a ProcessingException.
    for (Part part : partsToCheck) {
      for (IDomainKeyDescriptor domainKeyDescriptor : m_emailDomainList) {
        try {
          String[] headerData = part.getHeader(CoreUtility.getEmailHeaderForBsiDomain(domainKeyDescriptor));
          if (headerData != null && headerData.length > 0 && StringUtility.hasText(headerData[0])) {
            foundId.setValue(headerData[0]);
            return domainKeyDescriptor;
          }
        }
        catch (MessagingException e) {
          throw new ProcessingException(e.getMessage(), e);
        }
      }
    }

    // second chance: search the plain body for a "<domain header>: <id>" occurrence
    String bodyPlain = MailUtility.getPlainText(emailMessage);
    if (bodyPlain != null) {
      for (IDomainKeyDescriptor domainKeyDescriptor : m_emailDomainList) {
        // Only the outer message's plain text is searched. The domain header name is quoted
        // literally and must be followed by ": " and digits, ignoring case. For example, a body
        // line "<header>: 4711" sets the id to "4711", while "<header>:4711" without the space
        // does not match.
        Pattern pattern = Pattern.compile(Pattern.quote(CoreUtility.getEmailHeaderForBsiDomain(domainKeyDescriptor)) + ": (\\d+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(bodyPlain);
        if (matcher.find()) {
          String idString = matcher.group(1);
          foundId.setValue(idString);
          return domainKeyDescriptor;
        }
      }
    }
    // not found
    return null;
  }

  /**
   * Returns the uid of the first code, in the order getCodes supplies them, whose external key
   * used as a case-insensitive multiline regular expression finds a match in the plain text. Codes
   * without a key are skipped. With no match, or no plain text, the unknown-reason code is
   * returned.
   */
  private Uid findBounceReason(MimeMessage email) throws ProcessingException {
    Uid match = BounceRulesCodeType.UnknownBounceReasonCode.UID;
    String bodyPlain = MailUtility.getPlainText(email);
    for (ICode<Uid> code : CODES.getCodeType(BounceRulesCodeType.class).getCodes()) {
      Uid uid = code.getId();
      String pattern = code.getExtKey();
      if (pattern != null && bodyPlain != null) {
        Pattern casePattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher outerMatcher = casePattern.matcher(bodyPlain);
        if (outerMatcher.find()) {
          match = uid;
          break;
        }
      }
    }
    return match;
  }

  /**
   * Always true, independent of the constructor arguments.
   */
  @Override
  public boolean stopExectionAfterRule() {
    return true;
  }
}
