package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Stores tasks and visits for red flags. A company number can also be resolved from a red flag
 * number.
 */
public interface ITargetRedFlagContactTaskProcessService extends IService{
  TargetRedFlagContactTaskFormData storeTask(TargetRedFlagContactTaskFormData formData) throws ProcessingException;
  TargetRedFlagContactTaskFormData storeVisit(TargetRedFlagContactTaskFormData formData) throws ProcessingException;
  Long getCompanyNrByRedFlagNr(Long redFlagNr) throws ProcessingException;
}
