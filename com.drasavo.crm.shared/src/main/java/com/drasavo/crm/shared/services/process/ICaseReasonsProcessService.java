/*
 * Declares a reasons service that loads and stores generic AbstractFormData, plus calls keyed by
 * case number that store reason keys and read them back.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICaseReasonsProcessService extends IService {

  AbstractFormData load(AbstractFormData formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * getSelectedReasonsList returns keys in the same Long[] shape this method takes, so the two can
   * round-trip.
   */
  int storeTable(Long caseNr, Long[] reasonNr) throws ProcessingException;

  Long[] getSelectedReasonsList(Long caseNr) throws ProcessingException;

  Object[][] getSelectedReasonsData(Long caseNr) throws ProcessingException;
}
