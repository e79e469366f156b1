/*
 * Server-side contract for filling and saving substitution-rule form data: one method copies flat
 * values such as the person name, and two move a user's substitution relations between the
 * database and a substitution box, optionally in super-user mode.
 */
package com.drasavo.crm.server.core.user.substitution;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.substitution.SubstitutionRuleFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public interface ISubstitutionRuleBaseService extends IServerService {

  void loadFlat(SubstitutionRuleFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void loadSubstitutions(UserKey userKey, AbstractFormFieldData field, boolean useSuperUserMode) throws ProcessingException;

  void storeSubstitutions(UserKey userKey, AbstractFormFieldData field, boolean useSuperUserMode) throws ProcessingException;

}
