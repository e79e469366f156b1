/*
 * Service contract for people linked to a target plan. prepareCreate and load build form data from
 * a TargetPersonFormParam, and create and store take form data back. remove takes target plan
 * keys, person keys and role uids and returns an int.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ITargetPersonProcessService extends IService {
  AbstractFormData prepareCreate(TargetPersonFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(TargetPersonFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(TargetPlanKey[] targetKeys, PersonKey[] personKeys, Uid[] roleUids) throws ProcessingException;
}
