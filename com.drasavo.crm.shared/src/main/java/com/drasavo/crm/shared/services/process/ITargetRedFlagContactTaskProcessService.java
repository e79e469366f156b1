/*
 * Declares two store calls, one for a task and one for a visit, that share
 * TargetRedFlagContactTaskFormData, plus a lookup from a red flag number to a company number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITargetRedFlagContactTaskProcessService extends IService{
  TargetRedFlagContactTaskFormData storeTask(TargetRedFlagContactTaskFormData formData) throws ProcessingException;
  TargetRedFlagContactTaskFormData storeVisit(TargetRedFlagContactTaskFormData formData) throws ProcessingException;
  /**
   * Returns the company number as a Long for the given red flag number.
   */
  Long getCompanyNrByRedFlagNr(Long redFlagNr) throws ProcessingException;
}
