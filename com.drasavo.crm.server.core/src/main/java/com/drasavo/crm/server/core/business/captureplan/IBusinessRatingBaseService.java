/*
 * Server service contract for business ratings. load fills the caller's form data from the given
 * parameters, store persists that form data, and remove targets one business and SWOT uid pair.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.BusinessRatingFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IBusinessRatingBaseService extends IServerService {

  void load(BusinessRatingFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  void remove(BusinessKey businessKey, Uid swotUid) throws ProcessingException;

}
