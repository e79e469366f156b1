/*
 * Guards each Twitter search definition operation with a permission check, then delegates the work
 * to the base service. Create checks a partition-wide create permission, load and store check read
 * or update permission on the single search key, and remove filters its keys by delete permission.
 * Form data for prepareCreate and load is created here through the domain registry and filled by
 * the base service.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.socialmedia.twitter.CreateTwitterSearchDefinitionPermission;
import com.drasavo.crm.shared.core.socialmedia.twitter.DeleteTwitterSearchDefinitionPermission;
import com.drasavo.crm.shared.core.socialmedia.twitter.ITwitterSearchDefinitionProcessService;
import com.drasavo.crm.shared.core.socialmedia.twitter.ReadTwitterSearchDefinitionPermission;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchDefinitionFormData;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchDefinitionFormParam;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;
import com.drasavo.crm.shared.core.socialmedia.twitter.UpdateTwitterSearchDefinitionPermission;

import java.util.ArrayList;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TwitterSearchDefinitionProcessService extends AbstractService implements ITwitterSearchDefinitionProcessService {

  @Override
  public AbstractFormData prepareCreate(TwitterSearchDefinitionFormParam param) throws ProcessingException {
    // Create permission is checked for the current partition because no search key exists yet, and
    // create repeats the same check independently of prepareCreate.
    if (!CoreAccess.check(new CreateTwitterSearchDefinitionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(TwitterSearchDefinitionFormData.class);
    SERVICES.getService(ITwitterSearchDefinitionBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new CreateTwitterSearchDefinitionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(ITwitterSearchDefinitionBaseService.class).create(formData);
    return formData;
  }

  @Override
  public AbstractFormData load(TwitterSearchDefinitionFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadTwitterSearchDefinitionPermission(param.getTwitterJobKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(TwitterSearchDefinitionFormData.class);
    SERVICES.getService(ITwitterSearchDefinitionBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    TwitterSearchDefinitionFormData searchFormData = (TwitterSearchDefinitionFormData) formData;
    if (!CoreAccess.check(new UpdateTwitterSearchDefinitionPermission(searchFormData.getTwitterJobKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ITwitterSearchDefinitionBaseService.class).store(formData);
    // The caller receives a new empty form data, not the one that was stored.
    return DomainRegistry.newFormData(TwitterSearchDefinitionFormData.class);
  }

  @Override
  public int remove(TwitterSearchKey... twitterJobKey) throws ProcessingException {
    // Null or empty input returns 0 before any permission check or service call.
    if (twitterJobKey == null || twitterJobKey.length == 0) {
      return 0;
    }
    ArrayList<TwitterSearchKey> keys = new ArrayList<>();
    for (TwitterSearchKey key : twitterJobKey) {
      // Each key is checked on its own, keeping its order and any duplicates.
      if (CoreAccess.check(new DeleteTwitterSearchDefinitionPermission(key))) {
        keys.add(key);
      }
    }

    // Only a single denied key vetoes; with several keys the denied ones are dropped without
    // notice. For example, 3 keys with 1 permitted removes just that one, and 2 keys that are both
    // denied reach the base service as an empty array.
    if (twitterJobKey.length == 1 && keys.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    // The returned count comes from the job service, passed through the base service.
    return SERVICES.getService(ITwitterSearchDefinitionBaseService.class).remove(keys.toArray(new TwitterSearchKey[keys.size()]));
  }
}
