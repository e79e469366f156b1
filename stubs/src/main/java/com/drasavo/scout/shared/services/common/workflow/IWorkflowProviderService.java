/*
 * Stand-in for the case framework's workflow provider service contract, written from the project's callers, which
 * only extend it.
 */
package com.drasavo.scout.shared.services.common.workflow;

import org.eclipse.scout.service.IService;

public interface IWorkflowProviderService extends IService {
}
