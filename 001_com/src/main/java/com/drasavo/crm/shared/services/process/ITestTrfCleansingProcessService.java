package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for the test trf cleansing form. It only has load and store.
 */
public interface ITestTrfCleansingProcessService extends IService{
  TestTrfCleansingFormData load(TestTrfCleansingFormData formData) throws ProcessingException;
  TestTrfCleansingFormData store(TestTrfCleansingFormData formData) throws ProcessingException;
}
