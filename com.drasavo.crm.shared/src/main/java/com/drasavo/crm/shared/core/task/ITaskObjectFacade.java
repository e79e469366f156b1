/*
 * Write-mostly view onto a task: callers set its due date, related company and person, subject,
 * action, and registering and responsible users. The only getter returns the task key.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;

public interface ITaskObjectFacade {
  void setDueDate(Date date);

  void setCompanyKey(CompanyKey companyKey);

  void setContactPersonKey(PersonKey personKey);

  void setSubject(String arg);

  /**
   * The single read accessor in this interface.
   */
  TaskKey getTaskKey();

  void setRegisteredByUserKey(UserKey userKey);

  void setResponsibleUserKey(UserKey userKey);

  void setActionKey(ActionKey actionKey);
}
