package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IActionReactionProcessService extends IService {

  AbstractFormData prepareCreate(ActionReactionFormParam param) throws ProcessingException;
}
