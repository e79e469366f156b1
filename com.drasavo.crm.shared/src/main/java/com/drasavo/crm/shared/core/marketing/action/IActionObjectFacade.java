/*
 * Contract of an object that fills the main properties of an action through setters.
 */
package com.drasavo.crm.shared.core.marketing.action;

import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IActionObjectFacade {
  void setName(String arg);

  void setOutputType(ActionOutputType actionOutputType);

  void setTargetGroupTypeUid(Uid uid);

  void setTargetGroupCompanyTypeUid(Uid uid);

  void setTargetGroupRoleUid(Uid uid);

  void setResponsibleUserKey(UserKey userKey);

  void setStartDate(Date date);

  void setEndDate(Date date);

  void setStatusUid(Uid uid);

  /**
   * Only getter in this contract; it gives the key of the action being filled.
   */
  ActionKey getActionKey();
}
