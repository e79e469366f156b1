/*
 * Server service contract for a soft phone. Four loaders, for the phone book, the call history and
 * the outgoing and incoming active calls, each take and return form data; one more method stores a
 * call state event.
 */
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.cti.shared.provider.CallStateEvent;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ISoftPhoneBaseService extends IServerService {

  AbstractFormData loadPhoneBookTable(AbstractFormData data) throws ProcessingException;

  AbstractFormData loadCallHistoryTable(AbstractFormData data) throws ProcessingException;

  AbstractFormData loadActiveCallOutTable(AbstractFormData data) throws ProcessingException;

  AbstractFormData loadActiveCallInTable(AbstractFormData data) throws ProcessingException;

  public void storeCallStateEvent(CallStateEvent event) throws ProcessingException;
  
}
