/*
 * Serializable hook that receives workflow data of type T and returns a T.
 */
package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;

public interface ICrmWorkflowInitializer<T extends AbstractCommonWorkflowData> extends Serializable {

  T initializeWorkflow(T wfData);

}
