/*
 * Extends the generic workflow service contract, typed to MyAccountConnectorFormData, with a load
 * operation returning that form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IMyAccountConnectorProcessService extends IGenericWorkflowProcessService<MyAccountConnectorFormData> {

  MyAccountConnectorFormData load(MyAccountConnectorFormData formData) throws ProcessingException;

}
