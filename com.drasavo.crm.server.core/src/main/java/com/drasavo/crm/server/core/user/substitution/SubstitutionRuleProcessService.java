/*
 * Permission-checked entry points for the substitution-rule form. Load and store each check a
 * permission for the form's user key, throw a VetoException when it is denied, and then delegate
 * to the registered ISubstitutionRuleBaseService. Load builds new form data through the domain
 * registry and fills the person name before the substitution box. Store writes only the
 * substitution box and returns the same form data object it received. Both pass false for
 * super-user mode, so the session's own access rules apply to the queries.
 */
package com.drasavo.crm.server.core.user.substitution;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.substitution.ISubstitutionRuleProcessService;
import com.drasavo.crm.shared.core.user.substitution.ReadSubstitutionRulePermission;
import com.drasavo.crm.shared.core.user.substitution.SubstitutionRuleFormData;
import com.drasavo.crm.shared.core.user.substitution.SubstitutionRuleFormParam;
import com.drasavo.crm.shared.core.user.substitution.UpdateSubstitutionRulePermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SubstitutionRuleProcessService extends AbstractService implements ISubstitutionRuleProcessService {

  @Override
  public AbstractFormData load(SubstitutionRuleFormParam formParam) throws ProcessingException {
    if (!CoreAccess.check(new ReadSubstitutionRulePermission(formParam.getUserKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    ISubstitutionRuleBaseService baseSvc = SERVICES.getService(ISubstitutionRuleBaseService.class);

    SubstitutionRuleFormData formData = DomainRegistry.newFormData(SubstitutionRuleFormData.class);
    baseSvc.loadFlat(formParam, formData);
    baseSvc.loadSubstitutions(formParam.getUserKey(), formData.getSubstitutionBox(), false);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    SubstitutionRuleFormData substitutionRuleForm = (SubstitutionRuleFormData) formData;
    if (!CoreAccess.check(new UpdateSubstitutionRulePermission(substitutionRuleForm.getUserKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    ISubstitutionRuleBaseService baseSvc = SERVICES.getService(ISubstitutionRuleBaseService.class);

    // Only the substitution box is stored; other form values such as the person name are not
    // written.
    baseSvc.storeSubstitutions(substitutionRuleForm.getUserKey(), substitutionRuleForm.getSubstitutionBox(), false);
    return formData;
  }

}
