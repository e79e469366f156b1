package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.process.pcase.AssignCaseFormParam;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Assignment is split into loading from a parameter, storing the responsible part and storing the
 * process part as separate calls. The caller works out whether the current user is responsible for
 * the case and passes that flag to both load and storeResponsible.
 */
public interface IAssignCaseBaseService extends IServerService {

  void load(AssignCaseFormParam param, AbstractFormData formData, boolean isCurrentUserCaseResponsible) throws ProcessingException;

  AbstractFormData storeResponsible(AbstractFormData formData, boolean isCurrentUserCaseResponsible) throws ProcessingException;

  AbstractFormData storeProcess(AbstractFormData formData) throws ProcessingException;

  /**
   * Returns if the user is responsable for the case via a user directly or via a team.
   */
  boolean isUserOrUserTeamResponsableForCase(UserKey currentUserKey, CaseKey caseKey);

}
