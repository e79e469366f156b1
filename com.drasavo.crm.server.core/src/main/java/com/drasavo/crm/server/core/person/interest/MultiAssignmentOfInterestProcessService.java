/*
 * Server entry point for the interest assignment form: each call checks
 * UpdateMultiAssignmentOfInterestPermission, throws a VetoException if it is denied, and otherwise
 * delegates the work to IMultiAssignmentOfInterestBaseService.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.interest.IMultiAssignmentOfInterestProcessService;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormData;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormParam;
import com.drasavo.crm.shared.core.person.interest.UpdateMultiAssignmentOfInterestPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MultiAssignmentOfInterestProcessService extends AbstractService implements IMultiAssignmentOfInterestProcessService {

  @Override
  public AbstractFormData load(MultiAssignmentOfInterestFormParam formParam) throws ProcessingException {
    // Loading checks the permission against both the person key and the company key from the
    // parameter.
    if (!CoreAccess.check(new UpdateMultiAssignmentOfInterestPermission(formParam.getPersonKey(), formParam.getCompanyKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // A new form data instance is created here and filled in place by the base service.
    MultiAssignmentOfInterestFormData formData = DomainRegistry.newFormData(MultiAssignmentOfInterestFormData.class);
    SERVICES.getService(IMultiAssignmentOfInterestBaseService.class).load(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    MultiAssignmentOfInterestFormData formDataImpl = (MultiAssignmentOfInterestFormData) formData;
    // Storing builds the permission from the person value of the form data only, with no company
    // key.
    if (!CoreAccess.check(new UpdateMultiAssignmentOfInterestPermission(formDataImpl.getPerson().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IMultiAssignmentOfInterestBaseService.class).store(formDataImpl);

    // The caller gets a newly created form data, not the submitted one, so values needed after
    // saving must be loaded again.
    return DomainRegistry.newFormData(MultiAssignmentOfInterestFormData.class);
  }
}
