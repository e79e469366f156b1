package com.drasavo.crm.server.core.user.tickermessage;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.tickermessage.CreateTickerPermission;
import com.drasavo.crm.shared.core.user.tickermessage.DeleteTickerPermission;
import com.drasavo.crm.shared.core.user.tickermessage.ITickerProcessService;
import com.drasavo.crm.shared.core.user.tickermessage.ReadTickerPermission;
import com.drasavo.crm.shared.core.user.tickermessage.TickerFormData;
import com.drasavo.crm.shared.core.user.tickermessage.TickerFormParam;
import com.drasavo.crm.shared.core.user.tickermessage.TickerKey;
import com.drasavo.crm.shared.core.user.tickermessage.UpdateTickerPermission;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TickerProcessService extends AbstractService implements ITickerProcessService {

  @Override
  public AbstractFormData prepareCreate(TickerFormParam param) throws ProcessingException {
    // The permission is checked again in create, because a client may call create without having
    // called prepareCreate first.
    if (!CoreAccess.check(new CreateTickerPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(TickerFormData.class);
    ITickerBaseService baseSvc = SERVICES.getService(ITickerBaseService.class);
    baseSvc.prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException {
    TickerFormData formData = (TickerFormData) inputFormData;
    if (!CoreAccess.check(new CreateTickerPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    ITickerBaseService baseSvc = SERVICES.getService(ITickerBaseService.class);

    baseSvc.create(formData);

    // Only the key is returned to the caller, not the stored field values.
    TickerFormData resultingData = DomainRegistry.newFormData(TickerFormData.class);
    resultingData.setTickerKey(formData.getTickerKey());
    return resultingData;
  }

  @Override
  public int remove(TickerKey... tickerKey) throws ProcessingException {
    // An empty or null call returns 0 without any permission check.
    if (tickerKey == null || tickerKey.length == 0) {
      return 0;
    }
    // A single key is checked against that exact entity and vetoes on failure. For several keys
    // only a partition-wide quick check is done first; entities that fail the per-key check are
    // then silently dropped below, so the return count can be smaller than the number of keys
    // passed.
    if (tickerKey.length == 1) {
      if (!CoreAccess.check(new DeleteTickerPermission(tickerKey[0]))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(DeleteTickerPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    // only process those keyed entities the user is allowed to delete
    List<TickerKey> filteredTickerKeys = new ArrayList<TickerKey>();
    for (TickerKey id : tickerKey) {
      if (CoreAccess.check(new DeleteTickerPermission(id))) {
        filteredTickerKeys.add(id);
      }
    }
    ITickerBaseService baseSvc = SERVICES.getService(ITickerBaseService.class);

    // The false flag is passed to the base service unchanged. If every key fails the check, an
    // empty array is passed.
    return baseSvc.remove(false, filteredTickerKeys.toArray(new TickerKey[filteredTickerKeys.size()]));
  }

  /**
   * No permission is checked here or in markTickerAsRead. The action always applies to the
   * session's own user key, never to one from the caller.
   */
  @Override
  public void confirmTicker(TickerKey tickerKey) throws ProcessingException {
    ITickerBaseService baseSvc = SERVICES.getService(ITickerBaseService.class);
    baseSvc.confirmTicker(tickerKey, AbstractCoreServerSession.get().getUserKey());
  }

  @Override
  public void markTickerAsRead(TickerKey tickerKey) throws ProcessingException {
    ITickerBaseService baseSvc = SERVICES.getService(ITickerBaseService.class);
    baseSvc.markTickerAsRead(tickerKey, AbstractCoreServerSession.get().getUserKey());
  }

  @Override
  public AbstractFormData load(TickerFormParam param) throws ProcessingException {
    // A missing param or key is rejected as invalid input before any permission check is made.
    if (param == null || param.getTickerKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    if (!CoreAccess.check(new ReadTickerPermission(param.getTickerKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    TickerFormData formData = DomainRegistry.newFormData(TickerFormData.class);
    formData.setTickerKey(param.getTickerKey());

    ITickerBaseService baseSvc = SERVICES.getService(ITickerBaseService.class);

    baseSvc.loadFlat(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException {
    TickerFormData formData = (TickerFormData) inputFormData;
    if (!CoreAccess.check(new UpdateTickerPermission(formData.getTickerKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    ITickerBaseService baseSvc = SERVICES.getService(ITickerBaseService.class);

    baseSvc.storeFlat(formData);

    // As in create, the result carries only the key.
    TickerFormData resultingData = DomainRegistry.newFormData(TickerFormData.class);
    resultingData.setTickerKey(formData.getTickerKey());
    return resultingData;
  }

  @Override
  public void addRecipients(TickerKey tickerKey, RecipientDescriptor desc) throws ProcessingException {
    if (!CoreAccess.check(new UpdateTickerPermission(tickerKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    ITickerBaseService baseSvc = SERVICES.getService(ITickerBaseService.class);
    baseSvc.addRecipients(tickerKey, desc);

  }

  /**
   * Removing recipients requires the update permission on the ticker, the same permission as
   * adding them.
   */
  @Override
  public int removeRecipients(TickerKey tickerKey, UserKey... recipients) throws ProcessingException {
    if (!CoreAccess.check(new UpdateTickerPermission(tickerKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    ITickerBaseService baseSvc = SERVICES.getService(ITickerBaseService.class);

    return baseSvc.removeRecipient(tickerKey, recipients);
  }

}
