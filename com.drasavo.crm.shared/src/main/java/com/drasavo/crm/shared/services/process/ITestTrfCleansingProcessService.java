/*
 * Declares a load and store pair for TestTrfCleansingFormData; each call takes the form data and
 * returns it.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITestTrfCleansingProcessService extends IService{
  TestTrfCleansingFormData load(TestTrfCleansingFormData formData) throws ProcessingException;
  TestTrfCleansingFormData store(TestTrfCleansingFormData formData) throws ProcessingException;
}
