/*
 * Declares create, load, prepareCreate and store for ServiceInvocationDashboardDetailXmlFormData.
 * Each takes that form data and returns it typed the same, and may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IServiceInvocationDashboardDetailXmlProcessService extends IService {

  /**
   * As with the non-XML detail service, there is no remove, so records cannot be deleted through
   * this interface.
   */
  ServiceInvocationDashboardDetailXmlFormData create(ServiceInvocationDashboardDetailXmlFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailXmlFormData load(ServiceInvocationDashboardDetailXmlFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailXmlFormData prepareCreate(ServiceInvocationDashboardDetailXmlFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailXmlFormData store(ServiceInvocationDashboardDetailXmlFormData formData) throws ProcessingException;
}
