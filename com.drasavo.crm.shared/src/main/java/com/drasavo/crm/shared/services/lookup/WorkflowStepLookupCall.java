/*
 * Offers every workflow step class known to the step service as a lookup row keyed by its
 * definition number. On every call, each class is instantiated through its no-argument
 * constructor, and classes that fail with InstantiationException or IllegalAccessException are
 * skipped without logging. execCreateLookupRows filters the rows by the call's active TriState.
 * getDataByKey returns the first class whose definition number equals the key, whatever its active
 * state.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.workflow.AbstractGenericWorkflowStepData;
import com.drasavo.crm.shared.services.workflow.IWorkflowStepService;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class WorkflowStepLookupCall extends LocalLookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(WorkflowStepLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> ret = new ArrayList<LookupRow>();
    IWorkflowStepService svc = SERVICES.getService(IWorkflowStepService.class);
    final Class<? extends AbstractGenericWorkflowStepData>[] workflowSteps = svc.getAllWorkflowStepClasses();
    for (Class<? extends AbstractGenericWorkflowStepData> ws : workflowSteps) {
      try {
        AbstractGenericWorkflowStepData data = ws.newInstance();
        LookupRow row = new LookupRow(data.getDefinitionNr(), getDisplayedStepName(data));
        row.setActive(data.isDefinitionActive());
        if (isRowMatched(row)) {
          ret.add(row);
        }
      }
      catch (InstantiationException ie) {
        // ignore step
      }
      catch (IllegalAccessException ie) {
      // ignore step
      }
    }
    return ret;
  }

  @Override
  public LookupRow[] getDataByKey() throws ProcessingException {
    IWorkflowStepService svc = SERVICES.getService(IWorkflowStepService.class);
    final Class<? extends AbstractGenericWorkflowStepData>[] workflowSteps = svc.getAllWorkflowStepClasses();
    for (Class<? extends AbstractGenericWorkflowStepData> ws : workflowSteps) {
      try {
        AbstractGenericWorkflowStepData data = ws.newInstance();
        // equals is called on the key, so a key of a different type than the definition number
        // does not match, and the first matching class ends the search.
        if (getKey().equals((data.getDefinitionNr()))) {
            return new LookupRow[]{new LookupRow(getKey(), getDisplayedStepName(data))};
        }
      }
      catch (InstantiationException ie) {
        // ignore step
      }
      catch (IllegalAccessException ie) {
      // ignore step
      }
    }
    // When no class matches, this returns null, unlike WorkflowStepBindingLookupCall.getDataByKey,
    // which returns an empty array.
    return null;
  }

  private String getDisplayedStepName(AbstractGenericWorkflowStepData data) throws InstantiationException, IllegalAccessException {
      // Falls back to the simple class name when the definition text is null.
      return StringUtility.nvl(data.getDefinitionText(), data.getClass().getSimpleName());
  }

  /**
   * TRUE keeps only active rows, FALSE only inactive ones, and UNDEFINED keeps all. For example,
   * an inactive step is kept when getActive() is FALSE or UNDEFINED but dropped when it is TRUE. A
   * null row, or a null getActive(), matches nothing.
   */
  private boolean isRowMatched(LookupRow row) {
    return (row != null && ((row.isActive() && getActive() == TriState.TRUE)
    || (!row.isActive() && getActive() == TriState.FALSE) || getActive() == TriState.UNDEFINED));
  }
}
