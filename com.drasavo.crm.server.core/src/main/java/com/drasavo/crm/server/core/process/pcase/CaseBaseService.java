/*
 * Provides server-side case helpers: sending an assignment notification without letting failures
 * escape, composing the display text for whoever is responsible for a case step, and choosing the
 * email account used for a case. The responsible text is assembled from code texts and from person
 * names loaded through JPA. The email account choice goes from the case to its case frame's
 * language, then to the service line's account list for that language, then to the default
 * language, and finally to the default account.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineEmailAccount;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CaseBaseService extends AbstractService implements ICaseBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CaseBaseService.class);

  /**
   * Every Throwable from the notification service is caught and logged, so callers never see a
   * failure; the null second argument is passed through as is.
   */
  @Override
  public void notifyCaseSilent(CaseKey caseKey) {
    //notify assignee that case was assigned to him
    try {
      SERVICES.getService(IContactCenterNotificationService.class).sendAssignementNotification(caseKey, null);
    }
    catch (Throwable t) {
      LOG.error("Notify case failed for " + caseKey, t);
    }
  }

  /**
   * returns responsible displayText for a case step
   */
  @Override
  public String getStepResponsibleDisplayText(BsiCaseStep caseStep) {
    // Open steps (no evtEnd) describe the current assignment by responsible type, while finished
    // steps prefer the end user's name. Example: an open Team step with team text "Support" and
    // role text "Lead" yields "Support (Lead)".
    String caseStepResponsible;
    if (caseStep.getEvtEnd() == null) {
      if (CompareUtility.equals(caseStep.getResponsibleUid(), ProcessResponsibleCodeType.Team.UID)) {
        caseStepResponsible = org.eclipse.scout.commons.StringUtility.join(" ", CoreUtility.getCodeText(caseStep.getResponsibleTeamUid()), org.eclipse.scout.commons.StringUtility.box("(", CoreUtility.getCodeText(caseStep.getResponsibleTeamRoleUid()), ")"));
      }
      else if (CompareUtility.equals(caseStep.getResponsibleUid(), ProcessResponsibleCodeType.Advisor.UID)) {
        caseStepResponsible = CoreUtility.getCodeText(caseStep.getResponsibleAdvisorUid());
      }
      else if (caseStep.getResponsibleUserKey() != null &&
          CompareUtility.isOneOf(caseStep.getResponsibleUid(),
              ProcessResponsibleCodeType.User.UID,
              ProcessResponsibleCodeType.CreatorOfTheCase.UID,
              ProcessResponsibleCodeType.Editor.UID)) {
        // For a user-like responsible type with a user key, the name comes first and the team part
        // is appended in parentheses, e.g. "L, F (Support (Lead))".
        caseStepResponsible = formatLastFirstName(caseStep.getResponsibleUserKey());
        if (caseStep.getResponsibleTeamUid() != null) {
          caseStepResponsible += org.eclipse.scout.commons.StringUtility.box(" (", org.eclipse.scout.commons.StringUtility.join(" ",
              CoreUtility.getCodeText(caseStep.getResponsibleTeamUid()),
              org.eclipse.scout.commons.StringUtility.box("(", CoreUtility.getCodeText(caseStep.getResponsibleTeamRoleUid()), ")")), ")");
        }
      }
      else {
        // Any other open step, including a user-like type without a user key, falls back to the
        // text of the responsible-type code itself.
        caseStepResponsible = CoreUtility.getCodeText(caseStep.getResponsibleUid());
      }
    }
    else {
      // The end user's name is used only when it yields text; otherwise the code text of the
      // responsible type is shown, as for open steps.
      if (caseStep.getBsiEndUser() != null) {
        caseStepResponsible = formatLastFirstName(caseStep.getEndUserKey());
        if (org.eclipse.scout.commons.StringUtility.hasText(caseStepResponsible)) {
          return caseStepResponsible;
        }
      }
      caseStepResponsible = CoreUtility.getCodeText(caseStep.getResponsibleUid());
    }
    return caseStepResponsible;
  }

  /**
   * Looks up the person behind the user key and joins last and first name with ", "; a null key or
   * a missing person gives null.
   */
  protected String formatLastFirstName(UserKey userKey) {
    if (userKey == null) {
      return null;
    }
    else {
      BsiPerson responsiblePerson = JPA.get(BsiPerson.class, userKey.toPersonKey());
      if (responsiblePerson == null) {
        return null;
      }
      return org.eclipse.scout.commons.StringUtility.join(", ", responsiblePerson.getLastName(), responsiblePerson.getFirstName());
    }
  }

  @Override
  public EmailAccountKey getEmailAccountForCase(CaseKey caseKey) throws ProcessingException {
    BsiCase crmCase = JPA.get(BsiCase.class, caseKey);
    Uid languageUid = getLanguageUidFromCase(crmCase);
    EmailAccountKey accountKey = null;
    if (crmCase.getServiceLineKey() != null) {
      accountKey = getEmailAccountKeyForServicelineAndLanguageUid(crmCase.getServiceLineKey(), languageUid);
      //try once again with default language as email account
      if (accountKey == null && languageUid != CoreUtility.getDefaultLanguageUid()) {
        // The retry is skipped when languageUid is the same reference as the default language Uid,
        // since the first lookup then already used it.
        accountKey = getEmailAccountKeyForServicelineAndLanguageUid(crmCase.getServiceLineKey(), CoreUtility.getDefaultLanguageUid());
      }
    }
    // Reached with a null key when the case has no service line or neither language found an
    // account.
    if (accountKey == null) {
      return SERVICES.getService(IEmailAccountBaseService.class).getDefaultAccount().getKey();
    }
    return accountKey;
  }

  private EmailAccountKey getEmailAccountKeyForServicelineAndLanguageUid(ServiceLineKey serviceLineKey, Uid languageUid) {
    // Only the first matching row is used; a null or empty result gives null so the caller can
    // fall back.
    List<BsiServiceLineEmailAccount> emailAccount = BsiServiceLineEmailAccount.find(serviceLineKey, languageUid, null);
    if (emailAccount != null && emailAccount.size() > 0) {
      return emailAccount.get(0).getEmailAccountKey();
    }
    return null;
  }

  private Uid getLanguageUidFromCase(BsiCase crmCase) {
    // A missing case frame or an unset frame language both resolve to the default language Uid.
    BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, crmCase.getCaseFrameKey());
    if (caseFrame != null && caseFrame.getLanguageUid() != null) {
      return caseFrame.getLanguageUid();
    }
    return CoreUtility.getDefaultLanguageUid();
  }
}
