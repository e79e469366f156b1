/*
 * Declares create, load, prepareCreate and store for ServiceInvocationDashboardDetailFormData.
 * Each takes the form data and returns form data of the same type.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IServiceInvocationDashboardDetailProcessService extends IService {

  /**
   * No remove operation is declared, so this interface offers no call for deleting such a record.
   */
  ServiceInvocationDashboardDetailFormData create(ServiceInvocationDashboardDetailFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailFormData load(ServiceInvocationDashboardDetailFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailFormData prepareCreate(ServiceInvocationDashboardDetailFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailFormData store(ServiceInvocationDashboardDetailFormData formData) throws ProcessingException;
}
