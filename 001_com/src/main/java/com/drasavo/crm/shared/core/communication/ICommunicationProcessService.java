package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICommunicationProcessService extends IService {
  AbstractFormData prepareCreate(CommunicationFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formDataOrig) throws ProcessingException;

  AbstractFormData load(CommunicationFormParam param) throws ProcessingException;

  AbstractFormData semanticCopy(CommunicationFormParam param) throws ProcessingException;

  int remove(CommunicationKey... communicationKeys) throws ProcessingException;

  AbstractFormData store(AbstractFormData formDataOrig) throws ProcessingException;
}
