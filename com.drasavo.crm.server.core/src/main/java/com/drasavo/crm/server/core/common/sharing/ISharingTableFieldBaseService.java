/*
 * Server service contract for sharing: loading and storing a form's sharing table field for an
 * item, adding one sharing, listing recipients and building a user-key select.
 */
package com.drasavo.crm.server.core.common.sharing;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public interface ISharingTableFieldBaseService extends IServerService {

  void loadSharingTable(AbstractFormFieldData formData, IDomainRootKey itemKey) throws ProcessingException;

  /**
   * Unlike loading, storing and addSharing also take a user key besides the item key.
   */
  void storeSharingTable(final AbstractFormFieldData formData, final IDomainRootKey itemKey, UserKey userKey) throws ProcessingException;

  void sendItemChangedClientNotification(RecipientDescriptor recipient, IDomainKeyDescriptor itemDescriptor) throws ProcessingException;

  /**
   * Returns a select already past its WHERE part, built with the given CoreBinds and accepting any
   * number of recipients.
   */
  QL.ISelectStatementAfterWhere getUserKeysForRecipientsSelect(CoreBinds b, RecipientDescriptor... recipients) throws ProcessingException;

  /**
   * Takes any number of item keys; results come back as a set, so a recipient shared on several
   * items appears once.
   */
  Set<RecipientDescriptor> getAllSharingRecipientDescriptorsFor(IDomainRootKey... itemKeys) throws ProcessingException;

  void addSharing(IDomainRootKey itemKey, RecipientDescriptor recipient, UserKey userKey) throws ProcessingException;

}
