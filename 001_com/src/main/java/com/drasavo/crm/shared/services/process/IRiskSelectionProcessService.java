package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service for risk selection form data; prepareCreate fills defaults before create is called.
 */
public interface IRiskSelectionProcessService extends IService {

  RiskSelectionFormData create(RiskSelectionFormData formData) throws ProcessingException;

  RiskSelectionFormData load(RiskSelectionFormData formData) throws ProcessingException;

  RiskSelectionFormData prepareCreate(RiskSelectionFormData formData) throws ProcessingException;

  RiskSelectionFormData store(RiskSelectionFormData formData) throws ProcessingException;
}
