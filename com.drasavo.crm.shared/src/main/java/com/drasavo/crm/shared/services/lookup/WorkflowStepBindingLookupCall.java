/*
 * Builds lookup rows that bind a workflow step's input parameter to an output of an earlier step
 * or of a fixed case-input step. Callers set the previous steps and the in parameter first.
 * execCreateLookupRows then offers one row for each matching output position of every active step,
 * and getDataByKey rebuilds the display text for a stored key. Both walk the list from
 * getPreviousAndFixWorkflowSteps, so the previous-steps array must be non-null before either runs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.Texts;
import com.drasavo.crm.shared.services.process.WorkflowStep;
import com.drasavo.crm.shared.services.process.WorkflowStepOutParameter;
import com.drasavo.crm.shared.services.process.WorkflowStepParameter;
import com.drasavo.crm.shared.services.workflow.AbstractGenericWorkflowStepData;
import com.drasavo.crm.shared.services.workflow.BsiCrmEntity;
import com.drasavo.crm.shared.services.workflow.IWorkflowStepService;
import com.drasavo.crm.shared.services.workflow.WorkflowInputMockStepData;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowStepData;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkflowStepBindingLookupCall extends LocalLookupCall {
	  private static IScoutLogger logger = ScoutLogManager.getLogger(WorkflowStepBindingLookupCall.class);
	
	  private static final long serialVersionUID = 1L;

	  /**
	   * Steps that come before the one being configured. Only active ones yield rows in
	   * execCreateLookupRows, while getDataByKey matches inactive ones too.
	   */
	  private WorkflowStep[] m_previousWorkflowSteps;
	  /**
	   * The input whose entity decides which outputs match; when it is null, execCreateLookupRows
	   * yields no rows.
	   */
	  private WorkflowStepParameter m_inParameter;

	  public WorkflowStepParameter getInParameter() {
	    return m_inParameter;
	  }

	  public void setInParameter(WorkflowStepParameter inParameter) {
	    this.m_inParameter = inParameter;
	  }

	  public WorkflowStep[] getPreviousWorkflowSteps() {
	    return m_previousWorkflowSteps;
	  }

	  public void setPreviousWorkflowSteps(WorkflowStep[] previousWorkflowSteps) {
	    this.m_previousWorkflowSteps = previousWorkflowSteps;
	  }

	  /**
	   * Previous steps plus a fixed step representing the case input.
	   */
	  private List<WorkflowStep> getPreviousAndFixWorkflowSteps() {
	    // The array is copied into an ArrayList because Arrays.asList returns a fixed-size list,
	    // and the add below would otherwise throw UnsupportedOperationException. The fixed step is
	    // appended after all previous steps.
	    List<WorkflowStep> steps = new ArrayList<WorkflowStep>(Arrays.asList(getPreviousWorkflowSteps()));
	    steps.add(getWorkflowStepForStepData(new WorkflowInputMockStepData()));
	    return steps;
	  }

	  private WorkflowStep getWorkflowStepForStepData(AbstractWorkflowStepData stepData) {
	    // The definition number is passed twice, and the name is the localized Case text, a dot
	    // and the definition text.
	    return new WorkflowStep(stepData.getDefinitionNr(), Texts.get("Case") + "." + stepData.getDefinitionText(), stepData.getDefinitionNr(), true);
	  }

	  @Override
	  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
	    List<LookupRow> ret = new ArrayList<LookupRow>();
		// Without an in parameter, or with one whose entity is null, the result is an empty list
		// rather than null.
		if (m_inParameter != null) {
			IWorkflowStepService svc = SERVICES.getService(IWorkflowStepService.class);
			BsiCrmEntity inEntity = m_inParameter.getEntity();
			if (inEntity != null) {
				for (WorkflowStep step : this.getPreviousAndFixWorkflowSteps()) {
					if (step.isActive()) {
						// Output entities come from the step definition found by the step's action
						// type id, not from the step itself.
						AbstractGenericWorkflowStepData sd = svc.getWorkflowStep(step.getActionTypeId());
						for (int i = 0; i < sd.getOutputEntities().length; i++) {
							// Entities are compared by reference with ==, so only the same
							// instance matches. Each matching position adds its own row, so an
							// entity produced twice by one step yields two rows.
							if (inEntity == sd.getOutputEntities()[i]) {
								// The key stores the zero-based position while the text counts
								// from one. For example, a match at i = 1 in a step named Offer
								// gives index 1 and the text Offer.<entity>(2).
								WorkflowStepParameter key = new WorkflowStepOutParameter(step.getStepUid(), (long)i, step.getName(), step.getActionTypeId());
								String text = step.getName() +"." + inEntity + "(" + (i+1) + ")";
								ret.add(new LookupRow(key,text));
							}
						}
					}
				}
			}
		}
		return ret;
	  }

	  @Override
	  public LookupRow[] getDataByKey() throws ProcessingException {
		LookupRow[] ret = null;
		if (getKey() instanceof WorkflowStepParameter) {
			Long index = ((WorkflowStepParameter)getKey()).getIndex();
			Long stepUid = ((WorkflowStepParameter)getKey()).getStepUid();
			BsiCrmEntity entity = ((WorkflowStepParameter)getKey()).getEntity();

			for (WorkflowStep step : this.getPreviousAndFixWorkflowSteps()) {
				// Only the key's step uid is matched; its index and entity just feed the text, and
				// a null uid matches nothing.
				if ((stepUid != null)&&(stepUid.equals(step.getStepUid()))){
					String text = step.getName() +"." + entity + "(" + (index+1) + ")";
					// Unlike execCreateLookupRows, inactive steps still resolve here. They get
					// FF0000 in the last constructor argument, while active steps get null.
					ret = new LookupRow[] {new LookupRow(getKey(),text,null,null,null,(step.isActive()) ? null : "FF0000")};
					break;
				}
			}
		}
		// A key that is not a WorkflowStepParameter, or that matches no step, gives an empty array
		// rather than null.
		return ret == null ? new LookupRow[0] : ret;
	  }
}
