/*
 * Declares the server calls that change tickers, each exchanging form data or keys. prepareCreate
 * and create handle new tickers, and load and store handle existing ones. remove takes any number
 * of keys and returns an int. Recipients are added through a descriptor and removed by user keys.
 * Confirming and marking as read each act on a single ticker key.
 */
package com.drasavo.crm.shared.core.user.tickermessage;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import org.eclipse.scout.service.IService;

public interface ITickerProcessService extends IService {
  AbstractFormData prepareCreate(TickerFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException;

  int remove(TickerKey... tickerKey) throws ProcessingException;

  void confirmTicker(TickerKey tickerKey) throws ProcessingException;

  void markTickerAsRead(TickerKey tickerKey) throws ProcessingException;

  AbstractFormData load(TickerFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException;

  void addRecipients(TickerKey tickerKey, RecipientDescriptor desc) throws ProcessingException;

  int removeRecipients(TickerKey tickerKey, UserKey... recipients) throws ProcessingException;
}
