/*
 * Server service contract for capture plan red flags. It prepares and creates new red flags, loads
 * and stores existing ones, removes several by key, and fills the task and communication tables of
 * the form data. Each method that takes form data returns results through that object.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICapturePlanRedFlagBaseService extends IServerService {

  void prepareCreate(CapturePlanRedFlagFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(CapturePlanRedFlagFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Takes an array so several red flags can be removed in one call, and returns an int to the
   * caller.
   */
  int remove(CapturePlanRedFlagKey[] keys) throws ProcessingException;

  /**
   * Maps a red flag key to the business key it is linked to.
   */
  BusinessKey getBusinessKey(CapturePlanRedFlagKey key) throws ProcessingException;

  void loadTasksTable(AbstractFormData formData) throws ProcessingException;

  void loadCommunicationTable(AbstractFormData formData) throws ProcessingException;

}
