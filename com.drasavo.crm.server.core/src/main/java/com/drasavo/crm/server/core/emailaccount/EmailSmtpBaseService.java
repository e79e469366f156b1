/*
 * Saves and loads SMTP server settings between EmailSmtpFormData and the BsiEmailSmtp entity. Two
 * mapping methods copy the fields in each direction. The password is stored encrypted, and the
 * checksum stored is the encrypted host. On load, the password is decrypted and the form marked as
 * verified only when the host and checksum pass the runtime check; otherwise the password field is
 * null. remove deletes each given key only if no email account still references it, and returns
 * the number of rows deleted.
 */
package com.drasavo.crm.server.core.emailaccount;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount_aliased;
import com.drasavo.crm.server.core.emailimport.BsiEmailSmtp;
import com.drasavo.crm.server.core.emailimport.BsiEmailSmtp_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.emailaccount.EmailSmtpFormData;
import com.drasavo.crm.shared.core.emailaccount.EmailSmtpFormParam;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class EmailSmtpBaseService extends AbstractService implements IEmailSmtpBaseService {

  @Override
  public void prepareCreate(EmailSmtpFormParam param, AbstractFormData formData) throws ProcessingException {
    EmailSmtpFormData bean = (EmailSmtpFormData) formData;
    // A new form starts with the current partition already set.
    bean.getPartition().setValue(PartitionUid.get());
  }

  @Override
  public void load(EmailSmtpFormParam param, AbstractFormData formData) throws ProcessingException {
    EmailSmtpFormData formData2 = (EmailSmtpFormData) formData;

    // The entity is fetched by the key in the param, then copied into the form.
    BsiEmailSmtp bean = JPA.get(BsiEmailSmtp.class, param.getEmailSmtpKey());

    fromEntityBeanToFormData(bean, formData2);
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    EmailSmtpFormData formData2 = (EmailSmtpFormData) formData;
    BsiEmailSmtp bean = ServerDomainRegistry.newJPAEntity(BsiEmailSmtp.class);
    // The entity is persisted before its fields are set; its key is then read back into the form
    // data so the caller has it, and the field values are copied last.
    JPA.persist(bean);
    formData2.setEmailSmtpKey(bean.getKey());

    fromFormDataToEntityBean(formData2, bean);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    EmailSmtpFormData formData2 = (EmailSmtpFormData) formData;
    // store reuses the same mapping as create, on the entity loaded by the form's key.
    BsiEmailSmtp bean = JPA.get(BsiEmailSmtp.class, formData2.getEmailSmtpKey());

    fromFormDataToEntityBean(formData2, bean);
  }

  protected void fromFormDataToEntityBean(EmailSmtpFormData formData, BsiEmailSmtp bean) throws ProcessingException {
    bean.setDisplayName(formData.getAccountName().getValue());
    bean.setPartitionUid(formData.getPartition().getValue());
    bean.setHost(formData.getHost().getValue());
    // The form's port is converted to a Long for the entity.
    bean.setPort(NumberUtility.toLong(formData.getPort().getValue()));
    // A null SMTPS value is stored as false.
    bean.setSslRequired(BooleanUtility.nvl(formData.getSmtps().getValue()));
    bean.setSslProtocols(formData.getSslProtocols().getValue());
    bean.setUsername(formData.getUser().getValue());

    IEmailAccountBaseService emailAccountService = SERVICES.getService(IEmailAccountBaseService.class);

    // Both values go through the account service's encrypt; the encrypted host becomes the
    // checksum that load later checks together with the plain host.
    bean.setPassword(emailAccountService.encrypt(formData.getPassword().getValue()));
    bean.setChecksum(emailAccountService.encrypt(formData.getHost().getValue()));
  }

  protected void fromEntityBeanToFormData(BsiEmailSmtp bean, EmailSmtpFormData formData) throws ProcessingException {
    formData.getAccountName().setValue(bean.getDisplayName());
    formData.getPartition().setValue(bean.getPartitionUid());
    formData.getHost().setValue(bean.getHost());
    formData.getPort().setValue(NumberUtility.toInteger(bean.getPort()));
    formData.getSmtps().setValue(bean.isSslRequired());
    formData.getSslProtocols().setValue(bean.getSslProtocols());
    // SMTP authentication is shown as on exactly when a username is stored.
    formData.getSmtpAuthentication().setValue(bean.getUsername() != null);
    formData.getUser().setValue(bean.getUsername());

    IEmailAccountBaseService emailAccountService = SERVICES.getService(IEmailAccountBaseService.class);
    String password = null;
    // The password is decrypted only when the stored host and checksum pass the check. Otherwise
    // it stays null, and the verified flag is not set here.
    if (emailAccountService.isEmailAccountValidInCurrentRuntimeEnvironment(bean.getHost(), bean.getChecksum())) {
      password = emailAccountService.decrypt(bean.getPassword());
      formData.setVerifiedForCurrentRuntimeEnvironment(true);
    }

    formData.getPassword().setValue(password);

  }

  @Override
  public int remove(EmailSmtpKey[] keys) throws ProcessingException {
    // A null or empty array deletes nothing and returns 0.
    if (keys == null || keys.length == 0) {
      return 0;
    }
    int numRemoved = 0;
    for (EmailSmtpKey key : keys) {
      // Null entries are skipped; every other key gets its own bind holder and delete statement.
      if (key != null) {
        CoreBinds b = new CoreBinds();

        BsiEmailAccount_aliased emailAccount = new BsiEmailAccount_aliased("a");
        BsiEmailSmtp_aliased emailSmtp = new BsiEmailSmtp_aliased("s");

        // deletes the SMTP server only if no email account still references it
        numRemoved += b.applyQueryParameters(JPA.createSQL92Query(
            QL.deleteFrom(
                emailSmtp.TABLE)
                    .where(
                        QL.eq(emailSmtp.key, b.setEmailSmtpKey(key)),
                        QL.notExistsInTable(
                            emailAccount.TABLE
                        ).where(
                            QL.eq(emailAccount.emailSmtpKey, emailSmtp.key)

                        )

                    )))
            .executeUpdate();

      }
    }
    return numRemoved;
  }
}
