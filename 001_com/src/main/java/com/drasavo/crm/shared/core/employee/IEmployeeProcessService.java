package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmployeeProcessService extends IService {

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;
}
