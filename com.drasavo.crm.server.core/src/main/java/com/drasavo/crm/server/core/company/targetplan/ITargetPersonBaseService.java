/*
 * Declares the server operations on a person's assignment to a target plan in a given role.
 * Callers fill or read a caller-supplied form data object, and each assignment is addressed by
 * target plan, person and role. The shown implementation expects TargetPersonFormData.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.targetplan.TargetPersonFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITargetPersonBaseService extends IServerService {

  /**
   * Presets the form data for a new assignment from the parameter's target plan and role, before
   * the user picks a person.
   */
  void prepareCreate(TargetPersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException;

  void create(AbstractFormData abstractFormData) throws ProcessingException;

  void load(TargetPersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException;

  void store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Deletes the assignments whose target plan, person and role each occur in the matching array,
   * and returns the number of rows deleted.
   */
  int remove(TargetPlanKey[] targetKeys, PersonKey[] personKeys, Uid[] roleUids) throws ProcessingException;
}
