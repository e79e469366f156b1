/*
 * Declares create, load, prepareCreate and store for RiskSelectionFormData. Each takes the form
 * data and returns form data of the same type, and no remove operation is declared.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRiskSelectionProcessService extends IService {

  RiskSelectionFormData create(RiskSelectionFormData formData) throws ProcessingException;

  RiskSelectionFormData load(RiskSelectionFormData formData) throws ProcessingException;

  RiskSelectionFormData prepareCreate(RiskSelectionFormData formData) throws ProcessingException;

  RiskSelectionFormData store(RiskSelectionFormData formData) throws ProcessingException;
}
