/*
 * Handles the create, load and store steps of the employee form. Each method first checks a
 * permission and throws a VetoException on failure, then passes the actual work to
 * IEmployeeBaseService. Form data objects are always created through DomainRegistry, not by direct
 * construction. The two key lookups at the end pass through to the base service without any
 * permission check.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.CreateEmployeePermission;
import com.drasavo.crm.shared.core.employee.EmployeeFormData;
import com.drasavo.crm.shared.core.employee.EmployeeFormParam;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.IEmployeeProcessService;
import com.drasavo.crm.shared.core.employee.ReadEmployeePermission;
import com.drasavo.crm.shared.core.employee.UpdateEmployeePermission;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class EmployeeProcessService extends AbstractService implements IEmployeeProcessService {

	public AbstractFormData prepareCreate(EmployeeFormParam param) throws ProcessingException {
		if (!CoreAccess.quickCheck(CreateEmployeePermission.class, PartitionUid.get())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
		}

		// The base service fills a new form data object with the defaults for creating an
		// employee.
		AbstractFormData formData = DomainRegistry.newFormData(EmployeeFormData.class);
		SERVICES.getService(IEmployeeBaseService.class).prepareCreate(param, formData);
		return formData;
	}

	@Override
	public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
	  // The cast assumes the caller passes an EmployeeFormData. Any other subclass fails with a
	  // ClassCastException before the permission check runs.
	  EmployeeFormData formData = (EmployeeFormData) abstractFormData;
		// Create permission is checked against the department chosen in the form, not just the
		// partition as in prepareCreate.
		if (!CoreAccess.check(new CreateEmployeePermission(formData.getDepartment().getValue()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
		}

		SERVICES.getService(IEmployeeBaseService.class).create(formData);

		// The returned form data carries only the employee key. The base service is expected to
		// have set that key on the input data during create.
		EmployeeFormData retFormData = DomainRegistry.newFormData(EmployeeFormData.class);
		retFormData.setEmployeeKey(formData.getEmployeeKey());
		return retFormData;
	}

	public AbstractFormData load(EmployeeFormParam param) throws ProcessingException {
		// Read permission is checked per employee key from the parameter, before anything is
		// loaded.
		if (!CoreAccess.check(new ReadEmployeePermission(param.getEmployeeKey()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
		}

		AbstractFormData formData = DomainRegistry.newFormData(EmployeeFormData.class);
		SERVICES.getService(IEmployeeBaseService.class).load(param, formData);
		return formData;
	}

	public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
		EmployeeFormData formData = (EmployeeFormData) abstractFormData;
		// Update permission is checked for the specific employee key in the submitted form.
		if (!CoreAccess.check(new UpdateEmployeePermission(formData.getEmployeeKey()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		SERVICES.getService(IEmployeeBaseService.class).store(formData);
		// An empty form data object is returned after a successful store. None of the stored
		// values are echoed back.
		return DomainRegistry.newFormData(EmployeeFormData.class);
	}

	public EmployeeKey resolveEmployeeKey(PersonKey personKey) {
		return SERVICES.getService(IEmployeeBaseService.class).resolveEmployeeKey(personKey);
	}

	public boolean isActiveEmployee(PersonKey personKey) {
	  return SERVICES.getService(IEmployeeBaseService.class).isActiveEmployee(personKey);
  }
}
