/*
 * Produces the display text naming who is responsible for a case frame, loaded by key. Open frames
 * are described by the responsibility kind, finished frames preferably by the ending user's name.
 * Names come from formatLastFirstName, which looks up the person behind a user key.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.service.AbstractService;

public class CaseFrameBaseService extends AbstractService implements ICaseFrameBaseService {

  @Override
  public String getResponsibleDisplayText(CaseFrameKey caseFrameKey) {
    BsiCaseFrame crmCaseFrame = JPA.get(BsiCaseFrame.class, caseFrameKey);
    // No end event means the case is still open, so the current responsibility kind decides the
    // text.
    if (crmCaseFrame.getEvtEnd() == null) {
      // case not finished
      if (crmCaseFrame.getResponsibleUid() == ProcessResponsibleCodeType.Team.UID) {
        // Team code text, then role code text in parentheses, joined by one space.
        return StringUtility.join(" ",
            CoreUtility.getCodeText(crmCaseFrame.getResponsibleTeamUid()),
            StringUtility.box("(", CoreUtility.getCodeText(crmCaseFrame.getResponsibleTeamRoleUid()), ")"));
      }
      else if (crmCaseFrame.getResponsibleUid() == ProcessResponsibleCodeType.Advisor.UID) {
        return CoreUtility.getCodeText(crmCaseFrame.getResponsibleAdvisorUid());
      }
      else if (crmCaseFrame.getResponsibleUserKey() != null && CompareUtility.isOneOf(crmCaseFrame.getResponsibleUid(),
          ProcessResponsibleCodeType.User.UID,
          ProcessResponsibleCodeType.CreatorOfTheCase.UID,
          ProcessResponsibleCodeType.Editor.UID)) {
        // Reached only with a user key set and a kind of user, creator or editor.
        return formatLastFirstName(crmCaseFrame.getResponsibleUserKey());
      }
      else {
        // Any other kind, or a user kind without a user key, shows the kind's own code text.
        return CoreUtility.getCodeText(crmCaseFrame.getResponsibleUid());
      }
    }
    else {
      // case finished
      if (crmCaseFrame.getEndUserKey() != null) {
        // The ending user's name wins only if it has text; otherwise the kind's code text is used.
        String responsible = formatLastFirstName(crmCaseFrame.getEndUserKey());
        if (StringUtility.hasText(responsible)) {
          return responsible;
        }
      }
      return CoreUtility.getCodeText(crmCaseFrame.getResponsibleUid());
    }
  }

  /**
   * Returns null for a null key or when no person exists for the key.
   */
  protected String formatLastFirstName(UserKey userKey) {
    if (userKey == null) {
      return null;
    }

    BsiPerson responsiblePerson = JPA.get(BsiPerson.class, userKey.toPersonKey());
    if (responsiblePerson == null) {
      return null;
    }

    // Last name, comma and space, then first name.
    return StringUtility.join(", ", responsiblePerson.getLastName(), responsiblePerson.getFirstName());
  }

}
