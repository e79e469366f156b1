/*
 * Declares the server operations for creating and removing target plans and for loading and
 * storing their detail form. Data passes in and out through a caller-supplied form data object.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanDetailFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITargetPlanBaseService extends IServerService {

  void create(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Takes an array of keys, so several target plans can be removed in one call.
   */
  int remove(TargetPlanKey[] targetKeys) throws ProcessingException;

  void loadDetail(TargetPlanDetailFormParam param, AbstractFormData abstractFormData) throws ProcessingException;

  void storeDetail(AbstractFormData abstractFormData) throws ProcessingException;
}
