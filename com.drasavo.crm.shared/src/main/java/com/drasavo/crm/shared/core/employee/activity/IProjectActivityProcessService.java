/*
 * Service contract for creating, loading, storing and removing activities through form data, for
 * setting billable flags on several activities at once, and for asking which of three record kinds
 * exist on one activity. Activities are addressed by ProjectActivityKey throughout.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.util.EnumSet;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProjectActivityProcessService extends IService {

  /**
   * The kinds of records booked on an activity.
   */
  enum ActivityExistence {
    /**
     * The three constants match the three boolean kind flags of setBillable and make up the set
     * returned by getActivityExistenceMask.
     */
    WORK,
    EXPENSE,
    MATERIAL
  }

  AbstractFormData prepareCreate(ProjectActivityFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(ProjectActivityFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(ProjectActivityKey... activityKey) throws ProcessingException;

  /**
   * forWork, forExpense and forMaterial pick the kinds the flag applies to. Because keys is
   * varargs, a call with zero keys is legal at compile time.
   */
  int setBillable(boolean isBillable, boolean forWork, boolean forExpense, boolean forMaterial, ProjectActivityKey... keys) throws ProcessingException;

  EnumSet<ActivityExistence> getActivityExistenceMask(ProjectActivityKey activityKey) throws ProcessingException;
}
