package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.service.IService;

public interface ITicketProcessService extends IService {
  AbstractFormData prepareCreate(TicketFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(TicketFormParam param) throws ProcessingException;

  boolean isPhaseValid(BusinessKey businessKey, Uid currentPhaseUid, Uid newPhaseUid) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
