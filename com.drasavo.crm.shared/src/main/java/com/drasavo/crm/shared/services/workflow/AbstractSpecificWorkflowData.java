package com.drasavo.crm.shared.services.workflow;

import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowStepData;

import java.util.ArrayList;
import java.util.Collection;

public class AbstractSpecificWorkflowData extends AbstractCommonWorkflowData {

  private static final long serialVersionUID = 1L;

  private AbstractWorkflowStepData[] m_allStepData;

  @Override
  public AbstractSpecificWorkflowStepData getCurrentStepData() {
    return (AbstractSpecificWorkflowStepData) super.getCurrentStepData();
  }

  /**
   * Removes every step whose class equals the given class exactly; subclasses are kept. If several
   * match, the last one is returned; returns null if none matched.
   */
  public <SD extends AbstractWorkflowStepData> SD removeStepData(Class<SD> workflowStepDataClass) {
    AbstractSpecificWorkflowStepData currentStepData = getCurrentStepData();
    ArrayList<AbstractWorkflowStepData> tmp = new ArrayList<AbstractWorkflowStepData>();
    SD removedStepData = null;
    for (AbstractWorkflowStepData step : getStepDataList()) {
      if (step.getClass().equals(workflowStepDataClass) == false) {
        tmp.add(step);
      }
      else {
        removedStepData = (SD)step;
      }
    }
    // Calls super so the removal does not go through the override below and the snapshot of all
    // step data stays unchanged.
    super.setStepDataList(tmp);

    // Restores the current step, which replacing the list may change.
    setCurrentStepData(currentStepData);

    return removedStepData;
  }

  @Override
  public void setStepDataList(Collection<AbstractWorkflowStepData> c) {
    AbstractSpecificWorkflowStepData currentStepData = getCurrentStepData();
    super.setStepDataList(c);

    // the first list set is kept as the list of all available step data
    if (m_allStepData == null) {
      // The array type requires every element to be an AbstractSpecificWorkflowStepData, otherwise
      // ArrayStoreException is thrown.
      m_allStepData = c.toArray(new AbstractSpecificWorkflowStepData[c.size()]);
    }

    setCurrentStepData(currentStepData);
  }
  
  @Override
  public <SD extends AbstractWorkflowStepData> SD findStepData(Class<SD> workflowStepDataClass) {
    // Searches all step data ever set, including removed steps; throws NullPointerException if no
    // list has been set yet.
    for (AbstractWorkflowStepData step : m_allStepData) {
      if (step.getClass().equals(workflowStepDataClass)) {
        return (SD) step;
      }
    }
    return null;
  }
  
  /**
   * Searches the given stepData and returns its index. Index is the real
   * index of the step data in all available step data and not in the used ones.
   * This way the step data index can be found independent of whether the step data is in use
   * or was removed by {@link #removeStepData(Class)}.
   * @param stepData
   *          the step data to search for.
   * 
   * @return index of the step data in all available step data's, -1 in case stepData was not found 
   *         in all available ones.
   */
  public int findStepDataIndexInAllStepDatas(AbstractWorkflowStepData stepData) {
    if (stepData != null) {
    
      for (int i = 0; i < m_allStepData.length; i++) {
        // Matches by identity, not equals.
        if (m_allStepData[i] == stepData) {
          return i;
        }
      }
    }
    
    return -1;
  }

  public AbstractWorkflowStepData[] getAllStepData() {
    return m_allStepData;
  }

}
