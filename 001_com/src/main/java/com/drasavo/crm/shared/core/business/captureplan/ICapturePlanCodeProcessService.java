package com.drasavo.crm.shared.core.business.captureplan;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICapturePlanCodeProcessService extends IService {

  AbstractFormData load(CapturePlanCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;
}
