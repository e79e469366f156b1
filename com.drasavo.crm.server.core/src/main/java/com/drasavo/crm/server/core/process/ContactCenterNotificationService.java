/*
 * Sends e-mail notifications about a case or a case frame to the persons returned by the case
 * support service's notification queries. Each entry point picks the query by key type, then
 * builds and sends one message per person who has a usable e-mail address, in that person's
 * language. A message is built by rendering a fixed HTML template full of $doc{c|...}
 * placeholders. The placeholders are filled from the loaded case or case frame entity, a
 * plain-text alternative is derived from the HTML, and a localized subject is added. Keys of any
 * other type yield no recipients, so nothing is sent.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.server.core.process.serviceline.IServiceLineBaseService;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.processframe.BsiCaseFrameItem;
import com.drasavo.crm.server.core.processframe.ICaseFrameBaseService;
import com.drasavo.crm.server.core.processframe.IProcessFrameServerDomainAdapter;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemBean;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;
import com.drasavo.crm.shared.core.ticket.TicketKey;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.eclipse.scout.commons.HTMLUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Stateless service: every method looks up collaborators through SERVICES or loads entities
 * through JPA on each call.
 */
public class ContactCenterNotificationService extends AbstractService implements IContactCenterNotificationService {

  @Override
  public void sendSlaNotification(IDomainKey key, Uid slaStatus) throws ProcessingException {
    List<PersonKey> persons = null;
    // Any key that is neither a CaseKey nor a CaseFrameKey leaves persons null and the method
    // returns without sending.
    if (key instanceof CaseKey) {
      persons = SERVICES.getService(ICaseSupportService.class).createCaseNotificationQuery((CaseKey) key, slaStatus);
    }
    else if (key instanceof CaseFrameKey) {
      persons = SERVICES.getService(ICaseSupportService.class).createCaseFrameNotificationQuery((CaseFrameKey) key, slaStatus);
    }
    if (persons != null) {
      for (PersonKey personKey : persons) {
        // Wrapping a single person lets getEmailAddressSet filter out a null key or a blank
        // address, so that person is skipped rather than sent an empty message.
        Set<String> emailAddresses = getEmailAddressSet(Collections.singleton(personKey));
        if (!emailAddresses.isEmpty()) {
          // The locale comes from the person's ISO language code, which is why messages are sent
          // one by one instead of to all recipients together. A ProcessingException from any send
          // is not caught, so it stops the loop and later persons get no message.
          sendNotification(key, emailAddresses, slaStatus, new Locale(SERVICES.getService(IPersonProcessService.class).getLanguageIso(personKey)));
        }
      }
    }
  }

  @Override
  public void sendAssignementNotification(IDomainKey key, Uid slaStatus) throws ProcessingException {
    List<PersonKey> persons = null;
    if (key instanceof CaseKey) {
      persons = SERVICES.getService(ICaseSupportService.class).createCaseNotificationQuery((CaseKey) key, null);
    }
    else if (key instanceof CaseFrameKey) {
      persons = SERVICES.getService(ICaseSupportService.class).createCaseFrameNotificationQuery((CaseFrameKey) key, null);
    }
    if (persons != null) {
      for (PersonKey personKey : persons) {
        Set<String> emailAddresses = getEmailAddressSet(Collections.singleton(personKey));
        if (!emailAddresses.isEmpty()) {
          sendNotification(key, emailAddresses, slaStatus, new Locale(SERVICES.getService(IPersonProcessService.class).getLanguageIso(personKey)));
        }
      }
    }
  }

  /**
   * Skips null keys and addresses that are null or only whitespace, and adds the rest untrimmed.
   * The set collapses duplicate addresses, and empty input gives an empty set.
   */
  protected Set<String> getEmailAddressSet(Collection<PersonKey> personKeys) throws ProcessingException {
    Set<String> emailAddresses = new HashSet<String>();
    IPersonProcessService service = SERVICES.getService(IPersonProcessService.class);
    for (PersonKey personKey : personKeys) {
      if (personKey != null) {
        String email = service.getEmail(personKey);
        if (email != null && email.trim().length() > 0) {
          emailAddresses.add(email);
        }
      }
    }
    return emailAddresses;
  }

  /**
   * All addresses in emailList go into the TO field of a single message, which is built and handed
   * to the SMTP service in that order.
   */
  protected void sendNotification(IDomainKey key, Set<String> emailList, Uid slaStatus, Locale personLocale) throws ProcessingException {
    MimeMessage msg = generateNotificationMessage(key, emailList, slaStatus, personLocale);
    ICoreSmtpService smtpService = SERVICES.getService(ICoreSmtpService.class);
    smtpService.sendMessage(msg);
  }

  protected MimeMessage generateNotificationMessage(IDomainKey key, Set<String> toList, Uid slaStatus, Locale personLocale) throws ProcessingException {
    try {
      // Empty defaults mean an unsupported key type still yields a message, with an empty body, an
      // empty subject and an empty header id.
      String bodyHtml = "";
      String subject = "";
      String emailHeaderId = "";

      if (key instanceof CaseKey) {
        bodyHtml = replaceCaseDocVariables((CaseKey) key, personLocale);
        subject = createCaseSubject((CaseKey) key, slaStatus, personLocale);
        // Only cases provide an id for the domain e-mail header, and it is their case number. Case
        // frames keep the empty string.
        emailHeaderId = JPA.get(BsiCase.class, key).getCaseNo();
      }
      else if (key instanceof CaseFrameKey) {
        bodyHtml = replaceCaseFrameDocVariables((CaseFrameKey) key, personLocale);
        subject = createCaseFrameSubject((CaseFrameKey) key, slaStatus, personLocale);
      }

      // The HTML body is wrapped as a document and reduced to plain text, giving the text
      // alternative for clients that do not render HTML.
      String bodyPlain = HTMLUtility.getPlainText(HTMLUtility.toHtmlDocument(bodyHtml));

      MimeMessage message = MailUtility.createMimeMessage(bodyPlain, bodyHtml, null);
      // The sender address is taken from the case support service, not from any recipient or user.
      message.setFrom(SERVICES.getService(ICaseSupportService.class).getSenderAdress());
      List<Address> toAddresses = new ArrayList<Address>();
      for (String addressee : toList) {
        // Each address is parsed by InternetAddress. A malformed address throws, and the Throwable
        // catch below wraps that in a ProcessingException, so the whole message fails.
        if (addressee != null) {
          toAddresses.add(new InternetAddress(addressee));
        }
      }

      message.setRecipients(Message.RecipientType.TO, toAddresses.toArray(new Address[toAddresses.size()]));
      // The subject is encoded as UTF-8 MIME encoded-word text so localized labels and code texts
      // survive the header. A null encoding lets JavaMail choose between B and Q.
      message.setHeader("Subject", MimeUtility.encodeText(subject, "UTF-8", null));
      // The header is tagged with the ticket key descriptor for both key types, together with the
      // case number or an empty id.
      CoreUtility.addEmailHeaderForBsiDomain(message, TicketKey.DESCRIPTOR, emailHeaderId);
      return message;
    }
    catch (ProcessingException pe) {
      // ProcessingException is rethrown unchanged so callers do not get it wrapped twice.
      throw pe;
    }
    catch (Throwable t) {
      // Mail and encoding exceptions, plus any runtime error, are wrapped so that callers only
      // deal with ProcessingException.
      throw new ProcessingException("Unexpected ", t);
    }

  }

  /**
   * Builds, for example, "Case #1234: <status text> - <process text>", with the "Case" label
   * localized. If no code text exists for the status, the status and its " - " are left out,
   * giving "Case #1234: <process text>".
   */
  protected String createCaseSubject(CaseKey caseKey, Uid statusUid, Locale personLocale) throws ProcessingException {
    StringBuilder subject = new StringBuilder();
    BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
    Uid languageUid = CoreUtility.getLanguageUid(personLocale);

    subject.append(TEXTS.get(personLocale, "Case"));
    subject.append(" #");
    subject.append(crmCase.getCaseNo());
    subject.append(": ");

    String statusText = CoreUtility.getCodeText(statusUid, languageUid);
    if (statusText != null) {
      subject.append(statusText);
      subject.append(" - ");
    }
    subject.append(CoreUtility.getCodeText(crmCase.getProcessUid(), languageUid));
    return subject.toString();
  }

  /**
   * Builds "<CaseFrame label>: <status text> - <display text>". Unlike the case subject, the
   * status part and separator are always appended. The display text starts as the process domain's
   * default text, built from the identified person, the creation event and the input channel. It
   * is replaced by the master item's name when one can be resolved.
   */
  protected String createCaseFrameSubject(CaseFrameKey caseFrameKey, Uid slaStatus, Locale personLocale) throws ProcessingException {
    StringBuilder subject = new StringBuilder();
    BsiCaseFrame crmCaseFrame = JPA.get(BsiCaseFrame.class, caseFrameKey);
    Uid languageUid = CoreUtility.getLanguageUid(personLocale);

    subject.append(TEXTS.get(personLocale, "CaseFrame"));
    subject.append(": ");
    subject.append(CoreUtility.getCodeText(slaStatus, languageUid));
    subject.append(" - ");
    String displayText = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().
        getDefaultCaseFrameDisplayText(crmCaseFrame.getIdentifiedPersonKey(), crmCaseFrame.getEvtCreate(), crmCaseFrame.getInputChannelUid());
    subject.append(getCaseFrameDisplayText(caseFrameKey, displayText));
    return subject.toString();
  }

  /**
   * Renders the localized template, then swaps each $doc{c|Name} placeholder for the value stored
   * under the matching ContributedVariable description.
   */
  protected String replaceCaseFrameDocVariables(CaseFrameKey caseFrameKey, Locale personLocale) throws ProcessingException {
    String input = getNotificationBodyTextHtml(personLocale);
    Map<PlaceholderDescription, PlaceholderValue> placeholders = loadCaseFrameDocVarContainer(caseFrameKey, personLocale);
    return ReportingPlaceholderUtility.replacePlaceholdersHtml(input, placeholders);
  }

  /**
   * Same two steps as for case frames, using the placeholder values loaded for a case.
   */
  protected String replaceCaseDocVariables(CaseKey caseKey, Locale personLocale) throws ProcessingException {
    String input = getNotificationBodyTextHtml(personLocale);
    Map<PlaceholderDescription, PlaceholderValue> placeholders = loadCaseDocVarContainer(caseKey, personLocale);
    return ReportingPlaceholderUtility.replacePlaceholdersHtml(input, placeholders);
  }

  /**
   * Fills every placeholder that the shared template uses. Optional fields get an empty value
   * instead of being left out of the map.
   */
  protected Map<PlaceholderDescription, PlaceholderValue> loadCaseFrameDocVarContainer(CaseFrameKey caseFrameKey, Locale personLocale) throws ProcessingException {
    BsiCaseFrame crmCaseFrame = JPA.get(BsiCaseFrame.class, caseFrameKey);
    Uid languageUid = CoreUtility.getLanguageUid(personLocale);

    Map<PlaceholderDescription, PlaceholderValue> placeholders = new HashMap<PlaceholderDescription, PlaceholderValue>();
    placeholders.put(new PlaceholderDescription("NotificationTitle", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(TEXTS.get(personLocale, "CaseFrameNotificationTitle")));
    // A case frame has no case number, so the template's case number row stays empty.
    placeholders.put(new PlaceholderDescription("CaseNo", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(""));
    placeholders.put(new PlaceholderDescription("CaseProcess", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(CoreUtility.getCodeText(crmCaseFrame.getDefaultProcessUid(), languageUid)));
    // The case frame's start date is its creation event, formatted in the recipient's locale.
    placeholders.put(new PlaceholderDescription("CaseStartDate", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(formatDateTimeWithLocale(crmCaseFrame.getEvtCreate(), personLocale)));
    placeholders.put(new PlaceholderDescription("CaseStatus", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(CoreUtility.getCodeText(crmCaseFrame.getStatusUid(), languageUid)));
    if (crmCaseFrame.getServiceLineKey() != null) {
      placeholders.put(new PlaceholderDescription("ServiceLine", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(SERVICES.getService(IServiceLineBaseService.class).getServiceLineDisplayName(crmCaseFrame.getServiceLineKey())));
    }
    else {
      placeholders.put(new PlaceholderDescription("ServiceLine", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(""));
    }

    // The responsible text comes from the case frame service for the whole frame, so it is set
    // even when there is no current step.
    String caseResponsible = SERVICES.getService(ICaseFrameBaseService.class).getResponsibleDisplayText(caseFrameKey);
    placeholders.put(new PlaceholderDescription("CaseResponsible", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(caseResponsible));

    if (crmCaseFrame.getCurrentStepTemplateUid() != null) {
      placeholders.put(new PlaceholderDescription("CaseCurrentStep", ReportingPlaceholderType.ContributedVariable),
          new PlaceholderValue(CoreUtility.getCodeText(crmCaseFrame.getCurrentStepTemplateUid(), languageUid)));
    }
    else {
      placeholders.put(new PlaceholderDescription("CaseCurrentStep", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(""));
    }

    // The person shown is the identified person of the frame. Without one, the name is empty.
    if (crmCaseFrame.getBsiIdentifiedPerson() != null) {
      placeholders.put(new PlaceholderDescription("CasePersonDisplayName", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(crmCaseFrame.getBsiIdentifiedPerson().getDisplayName()));
    }
    else {
      placeholders.put(new PlaceholderDescription("CasePersonDisplayName", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(""));
    }
    return placeholders;
  }

  /**
   * Case counterpart of loadCaseFrameDocVarContainer. It fills the same set of placeholder names,
   * so one template serves both key types.
   */
  protected Map<PlaceholderDescription, PlaceholderValue> loadCaseDocVarContainer(CaseKey caseKey, Locale personLocale) throws ProcessingException {
    BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
    Uid languageUid = CoreUtility.getLanguageUid(personLocale);

    Map<PlaceholderDescription, PlaceholderValue> placeholders = new HashMap<PlaceholderDescription, PlaceholderValue>();
    placeholders.put(new PlaceholderDescription("NotificationTitle", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(TEXTS.get(personLocale, "CaseNotificationTitle")));

    placeholders.put(new PlaceholderDescription("CaseNo", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(crmCase.getCaseNo()));
    placeholders.put(new PlaceholderDescription("CaseProcess", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(CoreUtility.getCodeText(crmCase.getProcessUid(), languageUid)));
    // The start date comes from the case's start event, not its creation.
    placeholders.put(new PlaceholderDescription("CaseStartDate", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(formatDateTimeWithLocale(crmCase.getEvtStart(), personLocale)));
    placeholders.put(new PlaceholderDescription("CaseStatus", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(CoreUtility.getCodeText(crmCase.getStatusUid(), languageUid)));

    if (crmCase.getServiceLineKey() != null) {
      placeholders.put(new PlaceholderDescription("ServiceLine", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(SERVICES.getService(IServiceLineBaseService.class).getServiceLineDisplayName(crmCase.getServiceLineKey())));
    }
    else {
      placeholders.put(new PlaceholderDescription("ServiceLine", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(""));
    }

    // The current step and the responsible text both come from the current case step. When there
    // is no step, both are set to empty.
    if (crmCase.getBsiCurrentCaseStep() != null) {
      placeholders.put(new PlaceholderDescription("CaseCurrentStep", ReportingPlaceholderType.ContributedVariable),
          new PlaceholderValue(CoreUtility.getCodeText(crmCase.getBsiCurrentCaseStep().getStepUid(), languageUid)));

      String caseResponsible = SERVICES.getService(ICaseBaseService.class).getStepResponsibleDisplayText(crmCase.getBsiCurrentCaseStep());
      placeholders.put(new PlaceholderDescription("CaseResponsible", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(caseResponsible));
    }
    else {
      placeholders.put(new PlaceholderDescription("CaseCurrentStep", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(""));
      placeholders.put(new PlaceholderDescription("CaseResponsible", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(""));
    }

    if (crmCase.getBsiPerson() != null) {
      placeholders.put(new PlaceholderDescription("CasePersonDisplayName", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(crmCase.getBsiPerson().getDisplayName()));
    }
    else {
      placeholders.put(new PlaceholderDescription("CasePersonDisplayName", ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(""));
    }
    return placeholders;
  }

  /**
   * Uses the SHORT styles for both date and time in the recipient's locale, so field order and
   * separators follow that locale's conventions.
   */
  protected String formatDateTimeWithLocale(Date date, Locale personLocale) {
    return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, personLocale).format(date);
  }

  /**
   * Labels are localized while the template is built, and values stay as $doc{c|Name}
   * placeholders. Every name here must match a key put by both load methods, or the value is not
   * filled in. A new StringBuffer is created per call, so the template is rebuilt for every
   * recipient.
   */
  protected String getNotificationBodyTextHtml(Locale personLocale) {
    StringBuffer bodyHtml = new StringBuffer();
    bodyHtml.append(CoreHtmlUtility.getDoctypeTag());
    bodyHtml.append("<html>");
    bodyHtml.append(CoreHtmlUtility.getHeadTagForNotifiaction());
    bodyHtml.append("  <body>");
    // The heading is itself a placeholder, so the title text differs for cases and case frames.
    bodyHtml.append(CoreHtmlUtility.getH2TagForNotification("$doc{c|NotificationTitle}"));
    bodyHtml.append(CoreHtmlUtility.getSummaryTableTag());
    CoreHtmlUtility.appendTableRowPercent(bodyHtml, TEXTS.get(personLocale, "CaseNo") + ":", "$doc{c|CaseNo}", 18);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(personLocale, "ServiceLine") + ":", "$doc{c|ServiceLine}");
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(personLocale, "Status") + ":", "$doc{c|CaseStatus}");
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(personLocale, "Process") + ":", "$doc{c|CaseProcess}");
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(personLocale, "Person") + ":", "$doc{c|CasePersonDisplayName}");
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(personLocale, "Step") + ":", "$doc{c|CaseCurrentStep}");
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(personLocale, "Responsible") + ":", "$doc{c|CaseResponsible}");
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(personLocale, "RegisteredOn") + ":", "$doc{c|CaseStartDate}");
    bodyHtml.append(CoreHtmlUtility.getTableEndTag());
    bodyHtml.append("  </body>");
    bodyHtml.append("</html>");
    return bodyHtml.toString();
  }

  /**
   * Returns the master item's display name only when a master item with a key exists and the first
   * server domain adapter registered for that key's descriptor is non-null. The adapter serves
   * only as this check. If the name resolves to null, nvl keeps the incoming display text.
   */
  protected String getCaseFrameDisplayText(CaseFrameKey caseFrameKey, String displayText) throws ProcessingException {
    CaseFrameItemBean<? extends IDomainKey> masterItemBean = getMasterItemBean(caseFrameKey);
    if (masterItemBean != null && masterItemBean.getItemKey() != null) {
      Iterator<IProcessFrameServerDomainAdapter> iterator = DomainRegistry.getKeyAdapters(IProcessFrameServerDomainAdapter.class, masterItemBean.getItemKey().getDescriptor()).iterator();
      if (iterator.hasNext()) {
        IProcessFrameServerDomainAdapter adapter = iterator.next();
        if (adapter != null) {
          String masterName = DomainUtility.getDisplayName(masterItemBean.getItemKey());
          displayText = StringUtility.nvl(masterName, displayText);
        }
      }
    }
    return displayText;
  }

  /**
   * Queries the frame's items flagged as master and expects at most one through uniqueResult. The
   * query values go through CoreBinds, which builds the parameters and applies them before
   * execution.
   */
  protected CaseFrameItemBean<? extends IDomainKey> getMasterItemBean(CaseFrameKey caseFrameKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiCaseFrameItem caseFrameItem = binds.applyQueryParameters(JPA.createSQL92Query(BsiCaseFrameItem.class, QL
        .select("*")
        .from("BsiCaseFrameItem")
        .where(
            QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)),
            QL.eq("master", QL.TRUE))
        )).uniqueResult();
    // No master item means getCaseFrameDisplayText keeps the default display text.
    if (caseFrameItem == null) {
      return null;
    }
    // The bean is created with its master flag set to true, matching the query's filter.
    return CaseFrameItemBean.create(caseFrameItem.getItemKey(), true);
  }
}
