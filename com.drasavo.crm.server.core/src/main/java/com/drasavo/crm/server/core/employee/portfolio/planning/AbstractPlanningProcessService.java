/*
 * Serves as a common, empty base for the planning process services.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import org.eclipse.scout.service.AbstractService;

public abstract class AbstractPlanningProcessService extends AbstractService {}
