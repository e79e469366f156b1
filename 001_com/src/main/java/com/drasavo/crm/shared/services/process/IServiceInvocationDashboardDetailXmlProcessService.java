package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Form service for the XML detail view of a service invocation.
 */
public interface IServiceInvocationDashboardDetailXmlProcessService extends IService {

  ServiceInvocationDashboardDetailXmlFormData create(ServiceInvocationDashboardDetailXmlFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailXmlFormData load(ServiceInvocationDashboardDetailXmlFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailXmlFormData prepareCreate(ServiceInvocationDashboardDetailXmlFormData formData) throws ProcessingException;

  ServiceInvocationDashboardDetailXmlFormData store(ServiceInvocationDashboardDetailXmlFormData formData) throws ProcessingException;
}
