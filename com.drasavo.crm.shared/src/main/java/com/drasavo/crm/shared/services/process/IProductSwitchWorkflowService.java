/*
 * Declares a service working on ProductSwitchWorkflowData with two operations: one returns a
 * boolean saying whether an address mutation applies, and one invokes it and returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.productswitch.ProductSwitchWorkflowData;

public interface IProductSwitchWorkflowService extends IService {

  void invokeAddressMutation(ProductSwitchWorkflowData productSwitchWorkflowData) throws ProcessingException;

  boolean hasAddressMutation(ProductSwitchWorkflowData productSwitchWorkflowData) throws ProcessingException;

}
