/*
 * Binds the generic workflow service contract to ProductOverviewStepFormData and adds no
 * operations.
 */
package com.drasavo.crm.shared.services.process;

public interface IProductOverviewProcessService extends IGenericWorkflowProcessService<ProductOverviewStepFormData> {

}
