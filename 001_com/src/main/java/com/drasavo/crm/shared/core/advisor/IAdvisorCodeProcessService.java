package com.drasavo.crm.shared.core.advisor;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IAdvisorCodeProcessService extends IService {
  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  AbstractFormData load(AdvisorCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData data) throws ProcessingException;
}
