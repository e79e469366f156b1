/*
 * Declares the server operations on ticker messages: creating, loading and storing one through
 * form data, removing tickers, marking a user's copy as confirmed or read, and adding or removing
 * recipients. Form data is typed as AbstractFormData, but TickerBaseService casts it to
 * TickerFormData, so callers must pass that type.
 */
package com.drasavo.crm.server.core.user.tickermessage;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerFormParam;
import com.drasavo.crm.shared.core.user.tickermessage.TickerKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITickerBaseService extends IServerService {

  void prepareCreate(TickerFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Returns the number of tickers removed.
   */
  int remove(boolean force, TickerKey... tickerKey) throws ProcessingException;

  int remove(TickerKey... tickerKey) throws ProcessingException;

  void confirmTicker(TickerKey tickerKey, UserKey userKey) throws ProcessingException;

  void markTickerAsRead(TickerKey tickerKey, UserKey userKey) throws ProcessingException;

  void loadFlat(TickerFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeFlat(AbstractFormData formData) throws ProcessingException;

  void addRecipients(TickerKey tickerKey, RecipientDescriptor desc) throws ProcessingException;

  /**
   * Returns how many of the given users had a recipient row that was deleted.
   */
  int removeRecipient(TickerKey tickerKey, UserKey... recipients) throws ProcessingException;
}
