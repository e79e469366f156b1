/*
 * Declares the server operations on red flags attached to a target plan. These cover preparing,
 * creating, loading and storing the red flag form, removing by key, and filling the related task
 * and communication tables into the form data. It also resolves which target plan owns a red flag.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITargetPlanRedFlagBaseService extends IServerService {

  /**
   * Unlike create, load and store, this method declares no ProcessingException, so implementations
   * cannot throw that checked exception from it.
   */
  void prepareCreate(TargetPlanRedFlagFormParam param, AbstractFormData abstractFormData);

  void create(AbstractFormData abstractFormData) throws ProcessingException;

  void load(TargetPlanRedFlagFormParam param, AbstractFormData abstractFormData) throws ProcessingException;

  void store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Takes varargs keys and, like prepareCreate, declares no checked ProcessingException.
   */
  int remove(TargetPlanRedFlagKey... keys);

  void loadTasksTable(AbstractFormData abstractFormData) throws ProcessingException;

  void loadCommunicationTable(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Maps a red flag key to the key of its owning target plan, for example to run a permission
   * check against that plan.
   */
  TargetPlanKey getTargetKey(TargetPlanRedFlagKey redFlagKey) throws ProcessingException;

}
