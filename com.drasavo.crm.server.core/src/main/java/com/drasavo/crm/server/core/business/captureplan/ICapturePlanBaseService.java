/*
 * Server service contract for capture plan forms. load returns nothing, so its result is written
 * into the form data object passed by the caller.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICapturePlanBaseService extends IServerService {

  void load(CapturePlanFormParam formParam, AbstractFormData formData) throws ProcessingException;

}
