/*
 * Scout service contract for BE report forms. prepareCreate, create, load and store each pass a
 * BEReportFormData in and return one, and they signal failure through ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBEReportProcessService extends IService {

  BEReportFormData prepareCreate(BEReportFormData formData) throws ProcessingException;

  BEReportFormData create(BEReportFormData formData) throws ProcessingException;

  BEReportFormData load(BEReportFormData formData) throws ProcessingException;

  BEReportFormData store(BEReportFormData formData) throws ProcessingException;
}
