/*
 * Handles email account form operations on the server side. Each public operation first checks a
 * permission for the current partition and throws a VetoException with the "AuthorizationFailed"
 * text if the check fails. It then passes the work to IEmailAccountBaseService. create and store
 * return a new form data object that carries only the account key. testEmailAccount builds an IMAP
 * adapter from the submitted form values, connects, and checks that the named inbox folder exists.
 */
package com.drasavo.crm.server.core.emailaccount;

import com.drasavo.crm.server.core.emailimport.CoreImapAdapter;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailaccount.CreateEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.DeleteEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormData;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormParam;
import com.drasavo.crm.shared.core.emailaccount.IEmailAccountProcessService;
import com.drasavo.crm.shared.core.emailaccount.ReadEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.UpdateEmailAccountPermission;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import javax.mail.Folder;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class EmailAccountProcessService extends AbstractService implements IEmailAccountProcessService {

  @Override
  public AbstractFormData prepareCreate(EmailAccountFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // The base service fills in the new form data object; this method adds only the permission
    // check.
    AbstractFormData formData = DomainRegistry.newFormData(EmailAccountFormData.class);
    SERVICES.getService(IEmailAccountBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    // The cast throws ClassCastException if the caller passes any form data type other than
    // EmailAccountFormData.
    EmailAccountFormData formData2 = (EmailAccountFormData) formData;

    if (!CoreAccess.check(new CreateEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    SERVICES.getService(IEmailAccountBaseService.class).create(formData2);

    // The returned object holds only the key that the base create left in formData2, not the
    // submitted field values.
    EmailAccountFormData newFormData = DomainRegistry.newFormData(EmailAccountFormData.class);
    newFormData.setEmailAccountKey(formData2.getEmailAccountKey());
    return newFormData;
  }

  @Override
  public AbstractFormData load(EmailAccountFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // Reading needs the Read permission; the base service then fills the new form data from the
    // param.
    AbstractFormData formData = DomainRegistry.newFormData(EmailAccountFormData.class);
    SERVICES.getService(IEmailAccountBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    EmailAccountFormData formData2 = (EmailAccountFormData) formData;

    if (!CoreAccess.check(new UpdateEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    SERVICES.getService(IEmailAccountBaseService.class).store(formData2);

    // As in create, the caller gets back only the account key.
    EmailAccountFormData newFormData = DomainRegistry.newFormData(EmailAccountFormData.class);
    newFormData.setEmailAccountKey(formData2.getEmailAccountKey());
    return newFormData;
  }

  @Override
  public int remove(EmailAccountKey[] selectedValues) throws ProcessingException {
    if (!CoreAccess.check(new DeleteEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // Returns the count from the base service; this layer adds only the Delete permission check.
    return SERVICES.getService(IEmailAccountBaseService.class).remove(selectedValues);
  }

  @Override
  public void setDefaultAccount(EmailAccountKey emailAccountKey) throws ProcessingException {
    // Changing the default account counts as an update, so the Update permission is required.
    if (!CoreAccess.check(new UpdateEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    SERVICES.getService(IEmailAccountBaseService.class).setDefaultAccount(emailAccountKey);
  }

  @Override
  public void setTicketToolAccount(EmailAccountKey emailAccountKey) throws ProcessingException {
    // Setting the ticket account also requires only the Update permission.
    if (!CoreAccess.check(new UpdateEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    SERVICES.getService(IEmailAccountBaseService.class).setTicketEmailAccount(emailAccountKey);
  }

  @Override
  public boolean testEmailAccount(AbstractFormData formData) throws ProcessingException {
    // The check passes if the caller holds either the Create or the Update permission, so testing
    // works both while creating and while editing.
    if (!CoreAccess.check(new CreateEmailAccountPermission(PartitionUid.get())) && !CoreAccess.check(new UpdateEmailAccountPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    EmailAccountFormData formData2 = (EmailAccountFormData) formData;
    CoreImapAdapter imapAdapter = new CoreImapAdapter();
    imapAdapter.setUsername(formData2.getUser().getValue());
    imapAdapter.setPassword(formData2.getPassword().getValue());
    imapAdapter.setHost(formData2.getHost().getValue());
    imapAdapter.setPort(formData2.getPort().getValue());
    imapAdapter.setUseSSL(formData2.getImaps().getValue());
    // The protocol list is one space-separated string split into separate entries.
    imapAdapter.setSSLProtocols(StringUtility.split(formData2.getSslProtocols().getValue(), " "));

    try {
      // Any failure to connect is turned into a VetoException that carries the exception's
      // localized message.
      imapAdapter.connect();
    }
    catch (Exception e) {
      throw new VetoException(e.getLocalizedMessage());
    }

    // An empty or null inbox name is rejected before any folder lookup.
    if (StringUtility.isNullOrEmpty(formData2.getInbox().getValue())) {
      throw new VetoException(TEXTS.get("InboxFolderNonExisting"));
    }

    // A null result means the named folder was not found on the server.
    Folder inboxFolder = imapAdapter.findFolder(formData2.getInbox().getValue());
    if (inboxFolder == null) {
      throw new VetoException(TEXTS.get("InboxFolderNonExisting"));
    }

    imapAdapter.closeConnection();
    return true;
  }
}
