/*
 * Handles tickers on the server: a ticker row holds the message, and one recipient row per user
 * tracks sending, confirmation and reading. create, storeFlat and addRecipients share one path.
 * They copy or load the form data, resolve the recipient descriptor into user keys, insert
 * recipient rows for users who lack one, and push a client notification to just those users. The
 * ticker key must be in the form data before recipients are resolved, since it keys every
 * recipient row.
 */
package com.drasavo.crm.server.core.user.tickermessage;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.sharing.ISharingTableFieldBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.UserKeyWithSubstitutionClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.IUserProcessService;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;
import com.drasavo.crm.shared.core.user.tickermessage.Ticker;
import com.drasavo.crm.shared.core.user.tickermessage.TickerClientNotification;
import com.drasavo.crm.shared.core.user.tickermessage.TickerFormData;
import com.drasavo.crm.shared.core.user.tickermessage.TickerFormParam;
import com.drasavo.crm.shared.core.user.tickermessage.TickerKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerUserKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TickerBaseService extends AbstractService implements ITickerBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TickerBaseService.class);

  @Override
  public void prepareCreate(TickerFormParam param, AbstractFormData formData) throws ProcessingException {

  }

  @Override
  public void create(AbstractFormData inputFormData) throws ProcessingException {
    // Throws ClassCastException if the caller passes form data of another type.
    TickerFormData formData = (TickerFormData) inputFormData;

    BsiTicker ticker = ServerDomainRegistry.newJPAEntity(BsiTicker.class);
    ticker = fromFormDataToBean(formData, ticker);

    UserKey creationUserKey = AbstractCoreServerSession.get().getUserKey();
    ticker.setCreateUserKey(creationUserKey);

    // Persisting assigns the sequence key, which createRecipients needs through the form data to
    // build recipient keys.
    JPA.persist(ticker);

    formData.setTickerKey(ticker.getKey());

    Collection<UserKey> recipientList = createRecipients(formData);

    sendNotificationsForMessage(recipientList, createTickerFromFormData(formData, creationUserKey));
  }

  /**
   * The notification carries the current time rather than a stored timestamp, and shows the sender
   * as the lookup text of the given user key.
   */
  protected Ticker createTickerFromFormData(TickerFormData formData, UserKey creationUserKey) throws ProcessingException {
    return new Ticker(formData.getTickerKey(), CoreUtility.now(), CoreUtility.getKeyLookupText(UserLookupCall.class, creationUserKey), formData.getSubject().getValue(), formData.getMessage().getValue());
  }

  protected void sendNotificationsForMessage(Collection<UserKey> userKeyList, Ticker msg) throws ProcessingException {
    // createRecipients returns null when there is no descriptor or no user service, which ends up
    // here and sends nothing.
    if (userKeyList == null || msg == null) {
      return;
    }
    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
    if (notifyService == null) {
      return;
    }

    for (UserKey userKey : userKeyList) {
      // Each user gets its own clone, so no two notifications share one Ticker object.
      Ticker copy = msg.clone();
      notifyService.putNotification(new TickerClientNotification(userKey, copy), new UserKeyWithSubstitutionClientNotificationFilter(userKey, 60000L));
    }

  }

  /**
   * Resolves the descriptor to user keys with a SQL query from the sharing service. It inserts a
   * recipient row with the send time for each user who has none yet, and returns the queried list
   * minus those who already had a row. For example, if the descriptor yields users A, B and C and
   * only B already has a row, rows are added for A and C and the result is [A, C].
   */
  protected Collection<UserKey> createRecipients(TickerFormData formData) throws ProcessingException {
    if (formData.getRecipientDescriptor() == null) {
      return null;
    }

    IUserProcessService ups = SERVICES.getService(IUserProcessService.class);
    if (ups == null) {
      return null;
    }

    CoreBinds b = new CoreBinds();
    QL.ISelectStatementAfterWhere sql = SERVICES.getService(ISharingTableFieldBaseService.class).getUserKeysForRecipientsSelect(b, formData.getRecipientDescriptor());
    List<UserKey> userKeyList = b.applyQueryParameters(JPA.createSQL92Query(UserKey.class, sql)).list();
    TickerKey tickerKey = formData.getTickerKey();
    ArrayList<UserKey> toRemove = new ArrayList<UserKey>();
    for (UserKey userKey : userKeyList) {
      if (userKey == null) {
        continue;
      }

      TickerUserKey recipientKey = TickerUserKey.createEx(tickerKey, userKey);
      if (JPA.get(BsiTickerUser.class, recipientKey) == null) {
        BsiTickerUser tickerRecipient = ServerDomainRegistry.newJPAEntity(BsiTickerUser.class);
        tickerRecipient.setCompositeKey(recipientKey);
        tickerRecipient.setEvtSend(CoreUtility.now());

        JPA.persist(tickerRecipient);
      }
      else {
        // already a recipient: no new notification for this user
        toRemove.add(userKey);
      }
    }

    // Removal waits until after the loop, since removing from userKeyList while iterating over it
    // would throw ConcurrentModificationException.
    if (toRemove.size() > 0) {
      userKeyList.removeAll(toRemove);
    }

    return userKeyList;
  }

  /**
   * Copies the editable fields onto the entity and returns it; a null descriptor leaves the stored
   * recipient key unchanged.
   */
  protected BsiTicker fromFormDataToBean(TickerFormData formData, BsiTicker ticker) {

    ticker.setConfirmationNeeded(formData.getMustConfirm().getValue());
    ticker.setEvtValidUntil(formData.getValidUntil().getValue());
    ticker.setTextLob(formData.getMessage().getValue());
    ticker.setTitle(formData.getSubject().getValue());

    if (formData.getRecipientDescriptor() != null) {
      ticker.setRecipientKey(formData.getRecipientDescriptor().getRecipientKey());
    }

    return ticker;
  }

  /**
   * For each key it deletes the recipient rows first and then the ticker row, and returns how many
   * keys were processed. A null or empty key array returns 0, and two keys return 2.
   */
  @Override
  public int remove(boolean force, TickerKey... tickerKey) throws ProcessingException {
    int count = 0;

    if (tickerKey == null || tickerKey.length == 0) {
      return count;
    }

    for (TickerKey id : tickerKey) {
      for (BsiTickerUser recipient : BsiTickerUser.find(id, null)) {
        JPA.delete(recipient);
      }
      BsiTicker task = JPA.get(BsiTicker.class, id);
      JPA.delete(task);
      count++;
    }

    return count;
  }

  @Override
  public int remove(TickerKey... tickerKey) throws ProcessingException {
    return remove(false, tickerKey);
  }

  /**
   * Records only the first confirmation: a later call keeps the earlier time, and a user without a
   * recipient row is ignored.
   */
  @Override
  public void confirmTicker(TickerKey tickerKey, UserKey userKey) throws ProcessingException {
    BsiTickerUser tickerRecipient = JPA.get(BsiTickerUser.class, TickerUserKey.createEx(tickerKey, userKey));
    if (tickerRecipient != null && tickerRecipient.getEvtConfirm() == null) {
      tickerRecipient.setEvtConfirm(CoreUtility.now());
    }
  }

  /**
   * Same rule as confirmTicker, for the read time.
   */
  @Override
  public void markTickerAsRead(TickerKey tickerKey, UserKey userKey) throws ProcessingException {
    BsiTickerUser tickerRecipient = JPA.get(BsiTickerUser.class, TickerUserKey.createEx(tickerKey, userKey));
    if (tickerRecipient != null && tickerRecipient.getEvtRead() == null) {
      tickerRecipient.setEvtRead(CoreUtility.now());
    }
  }

  /**
   * Fills the form from a stored ticker, and throws VetoException when the key is missing or no
   * ticker exists for it.
   */
  @Override
  public void loadFlat(TickerFormParam param, AbstractFormData inputFormData) throws ProcessingException {

    TickerFormData formData = (TickerFormData) inputFormData;

    if (formData.getTickerKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    BsiTicker ticker = JPA.get(BsiTicker.class, formData.getTickerKey());
    if (ticker == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Ticker")));
    }

    formData.getSubject().setValue(ticker.getTitle());
    formData.getMessage().setValue(ticker.getTextLob());
    formData.getValidUntil().setValue(ticker.getEvtValidUntil());
    formData.getMustConfirm().setValue(ticker.isConfirmationNeeded());

    IDomainRootKey recipientKey = ticker.getRecipientKey();

    if (recipientKey != null) {
      RecipientDescriptor recipientDescriptor = new RecipientDescriptor(recipientKey);
      formData.setRecipientDescriptor(recipientDescriptor);

      // Descriptors are compared by identity; a recipient key of any other kind gets a descriptor
      // without display text.
      if (recipientKey.getDescriptor() == Uid.DESCRIPTOR) {
        recipientDescriptor.setDisplayText(CoreUtility.getCodeText((Uid) recipientKey));
      }
      else if (recipientKey.getDescriptor() == UserKey.DESCRIPTOR) {
        recipientDescriptor.setDisplayText(CoreUtility.getKeyLookupText(UserLookupCall.class, recipientKey));
      }

    }

  }

  /**
   * Unlike create, nothing is persisted explicitly here and no recipient row is removed. Only
   * users new to this ticker get a row and a notification, which names the original creator as
   * sender.
   */
  @Override
  public void storeFlat(AbstractFormData inputFormData) throws ProcessingException {
    TickerFormData formData = (TickerFormData) inputFormData;

    BsiTicker ticker = JPA.get(BsiTicker.class, formData.getTickerKey());
    ticker = fromFormDataToBean(formData, ticker);

    Collection<UserKey> newUsers = createRecipients(formData);

    sendNotificationsForMessage(newUsers, createTickerFromFormData(formData, ticker.getCreateUserKey()));
  }

  /**
   * Loads the ticker into fresh form data so the notification has its subject and message, then
   * swaps in the given descriptor. The ticker's stored recipient key is not changed, and the
   * sender shown is the current session user.
   */
  @Override
  public void addRecipients(TickerKey tickerKey, RecipientDescriptor desc) throws ProcessingException {
    TickerFormParam param = DomainRegistry.newFormParam(TickerFormParam.class, PartitionUid.get());
    param.setTickerKey(tickerKey);

    TickerFormData formData = DomainRegistry.newFormData(TickerFormData.class);
    formData.setTickerKey(param.getTickerKey());
    loadFlat(param, formData);
    formData.setRecipientDescriptor(desc);

    Collection<UserKey> newUsers = createRecipients(formData);

    sendNotificationsForMessage(newUsers, createTickerFromFormData(formData, AbstractCoreServerSession.get().getUserKey()));

  }

  /**
   * Returns the number of recipient rows deleted, skipping users without a row. With recipients A
   * and B where only A has a row, the result is 1.
   */
  @Override
  public int removeRecipient(TickerKey tickerKey, UserKey... recipients) throws ProcessingException {
    int count = 0;

    if (tickerKey == null || recipients == null) {
      return count;
    }

    for (UserKey user : recipients) {
      BsiTickerUser bean = JPA.get(BsiTickerUser.class, TickerUserKey.createEx(tickerKey, user));
      if (bean != null) {
        JPA.delete(bean);
        count++;
      }
    }

    return count;
  }
}
