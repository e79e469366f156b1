package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Form service for dashboard details of a service invocation.
 */
public interface IServiceInvocationDashboardDetailProcessService extends IService {

  ServiceInvocationDashboardDetailFormData create(ServiceInvocationDashboardDetailFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailFormData load(ServiceInvocationDashboardDetailFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailFormData prepareCreate(ServiceInvocationDashboardDetailFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailFormData store(ServiceInvocationDashboardDetailFormData formData) throws ProcessingException;
}
