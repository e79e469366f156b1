/*
 * Keeps email accounts for the CRM server. Form data is copied to and from the account entity, and
 * the password and a host checksum are stored encrypted with a Base64 key set on the service. Each
 * create or store ends in handleEmailAccountChanged, so the fetch and move job definitions and the
 * mail adapter follow every saved change. The checksum ties stored passwords to the configured
 * key: load and the inbound listing only trust an account whose decrypted checksum equals its
 * host. Default and ticket accounts stay unique by setting the flag on one row and clearing it on
 * all others.
 */
package com.drasavo.crm.server.core.emailaccount;

import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.update;

import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount_aliased;
import com.drasavo.crm.server.core.emailimport.IEmailSupportServerService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormData;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormParam;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountProcessAsyncModeCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.Base64Utility;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.EncryptionUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.ServiceRegistration;

public class EmailAccountBaseService extends AbstractService implements IEmailAccountBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(EmailAccountBaseService.class);

  /**
   * Base64 form of the key used by encrypt and decrypt. It is read and decoded again on every call
   * rather than cached, and checked once when the service is initialized.
   */
  private String m_EmailPasswordPrivateKeyBase64;

  @Override
  public void initializeService(ServiceRegistration serviceRegistration) {
    super.initializeService(serviceRegistration);
    // A missing or short key only produces a log entry here, and initialization goes on
    // regardless.
    checkPrivateKey();
  }

  public String getEmailPasswordPrivateKeyBase64() {
    return m_EmailPasswordPrivateKeyBase64;
  }

  public void setEmailPasswordPrivateKeyBase64(String emailPasswordPrivateKeyBase64) {
    m_EmailPasswordPrivateKeyBase64 = emailPasswordPrivateKeyBase64;
  }

  @Override
  public void prepareCreate(EmailAccountFormParam param, AbstractFormData formData) throws ProcessingException {
    EmailAccountFormData formData_ = (EmailAccountFormData) formData;
    // New accounts start in the partition returned by PartitionUid.get().
    formData_.getPartition().setValue(PartitionUid.get());
    formData_.getPort().setValue(143); // 143 imap
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    EmailAccountFormData formData_ = (EmailAccountFormData) formData;
    // insert
    BsiEmailAccount bean = ServerDomainRegistry.newJPAEntity(BsiEmailAccount.class);
    // The empty entity is persisted before any field is set, and its key is copied into the form
    // data. handleEmailAccountChanged later uses that key to address the jobs and the adapter.
    JPA.persist(bean);
    formData_.setEmailAccountKey(bean.getKey());

    // Fields are copied onto the entity that was already persisted, so they belong to the same row
    // whose key the form now carries.
    fromFormDataToEntityBean(formData_, bean);

    handleEmailAccountChanged(formData_);
  }

  @Override
  public void load(EmailAccountFormParam param, AbstractFormData formData) throws ProcessingException {
    EmailAccountFormData formData_ = (EmailAccountFormData) formData;
    BsiEmailAccount bean = JPA.get(BsiEmailAccount.class, param.getEmailAccountKey());
    fromEntityBeanToFormData(bean, formData_);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    EmailAccountFormData formData_ = (EmailAccountFormData) formData;
    // store expects the form data to carry the key of an existing account. It rewrites every
    // mapped field from the form, including the password, before the jobs and adapter are updated.
    BsiEmailAccount bean = JPA.get(BsiEmailAccount.class, formData_.getEmailAccountKey());

    fromFormDataToEntityBean(formData_, bean);

    handleEmailAccountChanged(formData_);
  }

  protected void handleEmailAccountChanged(EmailAccountFormData formData) throws ProcessingException {
    // Both job definitions are updated on every save with an active flag computed from the form. A
    // save that turns processing off therefore passes false here instead of dropping the job; jobs
    // are only removed in remove.
    updateFetchJob(formData);
    updateMoveJob(formData);

    // refresh the service adapter with the updated email account
    IEmailSupportServerService emailSupportService = SERVICES.getService(IEmailSupportServerService.class);
    emailSupportService.refreshAdapter(formData.getEmailAccountKey());
  }

  /**
   * Boolean fields go through nvl, so an unset checkbox is stored as false. The Integer port from
   * the form is widened to Long.
   */
  protected void fromFormDataToEntityBean(EmailAccountFormData formData, BsiEmailAccount bean) throws ProcessingException {
    bean.setEmailAddress(formData.getEmailAddress().getValue());
    bean.setEmailSmtpKey(formData.getEmailSmtp().getValue());
    bean.setPartitionUid(formData.getPartition().getValue());
    bean.setProcessedWithBsi(BooleanUtility.nvl(formData.getProcessingActive().getValue()));
    bean.setProcessAsync(BooleanUtility.nvl(formData.getProcessAsynchronous().getValue()));
    bean.setProcessAsyncModeUid(formData.getProcessAsynchronousMode().getValue());
    bean.setHost(formData.getHost().getValue());
    bean.setPort(NumberUtility.toLong(formData.getPort().getValue()));
    bean.setSslRequired(BooleanUtility.nvl(formData.getImaps().getValue()));
    bean.setSslProtocols(formData.getSslProtocols().getValue());
    bean.setInboxfolder(formData.getInbox().getValue());
    bean.setFetchedfolder(formData.getProcessed().getValue());
    bean.setCrashedFolder(formData.getError().getValue());
    bean.setUsername(formData.getUser().getValue());
    bean.setPassword(encrypt(formData.getPassword().getValue()));
    // The checksum is the host encrypted with the current key. Decrypting it with the same key
    // gives the host back, which is how load and getActiveInboundEmailAccountKeys tell whether
    // stored passwords belong to this key.
    bean.setChecksum(encrypt(formData.getHost().getValue()));
  }

  protected void fromEntityBeanToFormData(BsiEmailAccount bean, EmailAccountFormData formData) throws ProcessingException {
    formData.getEmailAddress().setValue(bean.getEmailAddress());
    formData.getEmailSmtp().setValue(bean.getEmailSmtpKey());
    formData.getPartition().setValue(bean.getPartitionUid());
    // The IMAP settings are marked as required when the account is the default account or the
    // ticket account.
    formData.setImapServerConfigurationRequired(bean.isDefaultAccount() || bean.isDefaultTicket());
    formData.getProcessingActive().setValue(bean.isProcessedWithBsi());
    formData.getProcessAsynchronous().setValue(bean.isProcessAsync());
    formData.getProcessAsynchronousMode().setValue(bean.getProcessAsyncModeUid());
    formData.getHost().setValue(bean.getHost());
    formData.getPort().setValue(NumberUtility.toInteger(bean.getPort()));
    formData.getImaps().setValue(bean.isSslRequired());
    formData.getSslProtocols().setValue(bean.getSslProtocols());
    formData.getInbox().setValue(bean.getInboxfolder());
    formData.getProcessed().setValue(bean.getFetchedfolder());
    formData.getError().setValue(bean.getCrashedFolder());
    // The authentication flag is derived from whether a username is stored, not read from a field
    // of its own.
    formData.getImapAuthentication().setValue(bean.getUsername() != null);
    formData.getUser().setValue(bean.getUsername());
    String password = null;
    // The password is decrypted and the form marked as verified only when the checksum matches the
    // host. Otherwise the password field is set to null and the verified flag keeps whatever value
    // the form data already had.
    if (isEmailAccountValidInCurrentRuntimeEnvironment(bean.getHost(), bean.getChecksum())) {
      password = decrypt(bean.getPassword());
      formData.setVerifiedForCurrentRuntimeEnvironment(true);
    }
    formData.getPassword().setValue(password);
  }

  /**
   * Combines the job name, the default series pattern and the computed active flag, and passes
   * them to the job service under the account key.
   */
  protected void updateFetchJob(EmailAccountFormData formData) throws ProcessingException {
    IJobBaseService bsiJobService = SERVICES.getService(IJobBaseService.class);
    String name = calculateFetchJobName(formData);
    SeriesPattern seriesPattern = getDefaultFetchSeriesPattern();
    boolean active = calculateActiveForFetchJob(formData);
    //update the fetch email job for this email account
    bsiJobService.updateFetchEmailJobDefinition(formData.getEmailAccountKey(), name, seriesPattern, active);

  }

  protected void updateMoveJob(EmailAccountFormData formData) throws ProcessingException {
    IJobBaseService bsiJobService = SERVICES.getService(IJobBaseService.class);
    String name = calculateMoveJobName(formData);
    SeriesPattern seriesPattern = getDefaultMoveSeriesPattern();
    boolean active = calculateActiveForMoveJob(formData);
    //update the move email job for this email account
    bsiJobService.updateMoveEmailJobDefinition(formData.getEmailAccountKey(), name, seriesPattern, active);

  }

  private String calculateFetchJobName(EmailAccountFormData formData) {
    return calculateJobName(formData, JobTypeCodeType.FetchEmailsCode.UID);

  }

  private String calculateMoveJobName(EmailAccountFormData formData) {
    return calculateJobName(formData, JobTypeCodeType.MoveEmailsAsyncCode.UID);

  }

  /**
   * Job types are compared by reference, so only the exact UID constants add a prefix; any other
   * type, or null, gives the bare address. For the fetch type the result is "Fetch emails - "
   * followed by the address. An unset address is appended as the text null.
   */
  private String calculateJobName(EmailAccountFormData formData, Uid jobType) {
    StringBuilder name = new StringBuilder();
    if (jobType != null) {
      if (jobType == JobTypeCodeType.FetchEmailsCode.UID) {
        name.append("Fetch emails - ");
      }
      if (jobType == JobTypeCodeType.MoveEmailsAsyncCode.UID) {
        name.append("Move emails asynchronous - ");
      }
    }
    name.append(formData.getEmailAddress().getValue());
    return name.toString();
  }

  /**
   * @return The default fetch series pattern will fetch all emails of this
   *         account every 2 minutes.
   */
  protected SeriesPattern getDefaultFetchSeriesPattern() {
    return getDefaultEmailJobSeriesPattern();
  }

  /**
   * @return The default move series pattern will move all
   *         emails of this account every 2 minutes.
   */
  protected SeriesPattern getDefaultMoveSeriesPattern() {
    return getDefaultEmailJobSeriesPattern();
  }

  /**
   * Both default patterns come from this method, so overriding it changes the interval of both
   * jobs. The argument is the interval in minutes.
   */
  protected SeriesPattern getDefaultEmailJobSeriesPattern() {
    return SeriesPatternBaseService.createSeriesPatternEveryXMinutes(2);
  }

  /**
   * This method calculates whether the fetch job of this email account is
   * active or not. Several conditions have to contribute to activate a job:
   * <ul>
   * <li>processedWithBsi has to be true</li>
   * <li>if processed asynchronously, processAsyncModeUid has to be either
   * FetchAndMove or FetchOnly</li>
   * </ul>
   */
  protected boolean calculateActiveForFetchJob(EmailAccountFormData formData) {
    return calculateActive(formData, JobTypeCodeType.FetchEmailsCode.UID);
  }

  /**
   * This method calculates whether the move job of this email account is
   * active or not. Several conditions have to contribute to activate a job:
   * <ul>
   * <li>processedWithBsi has to be true</li>
   * <li>processAsync has to be true</li>
   * <li>processAsyncModeUid has to be either FetchAndMove or MoveOnly</li>
   * </ul>
   */
  protected boolean calculateActiveForMoveJob(EmailAccountFormData formData) {
    return calculateActive(formData, JobTypeCodeType.MoveEmailsAsyncCode.UID);
  }

  /**
   * True only if processing is on and jobType is set. With synchronous processing the fetch job is
   * active and the move job is not. With asynchronous processing a null mode turns both off;
   * FetchOnly keeps only fetch, MoveOnly keeps only move, FetchAndMove keeps both, and any other
   * mode leaves both active. Example: active and async with mode MoveOnly. For the fetch type the
   * MoveOnly clause fails, giving false; for the move type every clause holds, giving true.
   */
  protected boolean calculateActive(EmailAccountFormData formData, Uid jobType) {
    boolean processedWithBsi = BooleanUtility.nvl(formData.getProcessingActive().getValue());
    boolean processAsync = BooleanUtility.nvl(formData.getProcessAsynchronous().getValue());
    Uid processAsyncModeUid = formData.getProcessAsynchronousMode().getValue();
    if (processedWithBsi && jobType != null //
        && (processAsync || jobType != JobTypeCodeType.MoveEmailsAsyncCode.UID) //
        && (!processAsync || processAsyncModeUid != null) //
        && (!processAsync || processAsyncModeUid != EmailAccountProcessAsyncModeCodeType.FetchOnlyCode.UID || jobType == JobTypeCodeType.FetchEmailsCode.UID) //
        && (!processAsync || processAsyncModeUid != EmailAccountProcessAsyncModeCodeType.MoveOnlyCode.UID || jobType == JobTypeCodeType.MoveEmailsAsyncCode.UID) //
        && (!processAsync || processAsyncModeUid != EmailAccountProcessAsyncModeCodeType.FetchAndMoveCode.UID || jobType == JobTypeCodeType.FetchEmailsCode.UID || jobType == JobTypeCodeType.MoveEmailsAsyncCode.UID)) {
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public String encrypt(String password) throws ProcessingException {
    // Null and empty passwords are both stored as null rather than encrypted.
    if (StringUtility.isNullOrEmpty(password)) {
      return null;
    }
    // getBytes here and new String in decrypt both use the platform default charset. The text
    // therefore survives the round trip only when both run with the same default.
    byte[] data = password.getBytes();
    byte[] encryptedData = EncryptionUtility.encrypt(data, Base64Utility.decode(getEmailPasswordPrivateKeyBase64()));

    return Base64Utility.encode(encryptedData);
  }

  @Override
  public String decrypt(String encrypted) {
    if (StringUtility.isNullOrEmpty(encrypted)) {
      return null;
    }
    byte[] password = EncryptionUtility.decryptBase64(encrypted, Base64Utility.decode(getEmailPasswordPrivateKeyBase64()));

    return new String(password);
  }

  @Override
  public boolean isEmailAccountValidInCurrentRuntimeEnvironment(String host, String checksum) throws ProcessingException {
    // Valid means that the checksum, decrypted with the key configured now, equals the stored
    // host.
    String decrypt = decrypt(checksum);
    return CompareUtility.equals(host, decrypt);
  }

  protected void checkPrivateKey() {
    // Keys shorter than ten characters are treated like a missing key. The logged message contains
    // a complete config line with a newly generated Triple DES key. That key is not stored, so the
    // field stays as it was.
    if (getEmailPasswordPrivateKeyBase64() == null || getEmailPasswordPrivateKeyBase64().length() < 10) {
      StringBuilder sb = new StringBuilder();
      sb.append("Please define privateKey in Server config.ini e.g. ");
      sb.append(getClass().getName());
      sb.append("#emailPasswordPrivateKeyBase64=");
      sb.append(Base64Utility.encode(EncryptionUtility.createTripleDesKey()));
      LOG.error(sb.toString());
    }
  }

  @Override
  public EmailAccountKey[] getActiveInboundEmailAccountKeys() throws ProcessingException {
    List<EmailAccountKey> set = new ArrayList<>();
    BsiEmailAccount_aliased e = new BsiEmailAccount_aliased("e");
    // Every row with a key is loaded and filtered in memory. Only accounts with processing active
    // are considered, and of those only the ones whose checksum matches are returned; the rest are
    // logged with host and username.
    List<BsiEmailAccount> allEmailAccounts = JPA.createSQL92Query(BsiEmailAccount.class,
        select(e.ALIAS)
            .from(e.TABLE)
            .where(ne(e.key, QL.NULL_KEY)))
        .list();
    // The check goes through the registered service rather than this instance, so an overriding
    // registration decides validity.
    IEmailAccountBaseService emailAccountService = SERVICES.getService(IEmailAccountBaseService.class);
    for (BsiEmailAccount emailAccount : allEmailAccounts) {
      if (emailAccount.isProcessedWithBsi()) {
        if (emailAccountService.isEmailAccountValidInCurrentRuntimeEnvironment(emailAccount.getHost(), emailAccount.getChecksum())) {
          set.add(emailAccount.getKey());
        }
        else {
          LOG.warn("Skip email-account because of invalid checksum: " + emailAccount.getHost() + ':' + emailAccount.getUsername());
        }
      }
    }
    return set.toArray(new EmailAccountKey[set.size()]);
  }

  @Override
  public BsiEmailAccount getDefaultAccount() throws ProcessingException {
    BsiEmailAccount_aliased e = new BsiEmailAccount_aliased("e");
    // uniqueResult relies on at most one flagged row, which setDefaultAccount maintains. A missing
    // default, or one without outbound SMTP settings, raises a VetoException with user-facing
    // texts.
    BsiEmailAccount ea = JPA.createSQL92Query(BsiEmailAccount.class,
        select(e.ALIAS).from(e.TABLE)
            .where(
                ne(e.key, QL.NULL_KEY),
                eq(e.defaultAccount, QL.TRUE)))
        .uniqueResult();
    if (ea == null || ea.getBsiEmailSmtp() == null) {
      throw new VetoException(TEXTS.get("ConfigError"), TEXTS.get("DefaultEmailAccountMissing"));
    }
    return ea;
  }

  @Override
  public void setDefaultAccount(EmailAccountKey param) throws ProcessingException {
    // The SMTP check runs before anything changes, so a veto leaves the current default in place.
    // The flag is set on the managed entity, and a bulk update clears it on every other row,
    // leaving this account as the only default.
    BsiEmailAccount ea = JPA.get(BsiEmailAccount.class, param);
    checkOutboundConfigAvailable(ea);
    ea.setDefaultAccount(true);

    CoreBinds bnds = new CoreBinds();
    BsiEmailAccount_aliased e = new BsiEmailAccount_aliased("e");
    bnds
        .applyQueryParameters(
            JPA.createSQL92Query(Object[].class,
                update(e.TABLE)
                    .set(e.defaultAccount, "0")
                    .where(
                        ne(e.key, QL.NULL_KEY),
                        ne(e.key, bnds.setEmailAccountKey(param)))))
        .executeUpdate();
  }

  @Override
  public BsiEmailAccount getTicketEmailAccount() throws ProcessingException {
    BsiEmailAccount_aliased e = new BsiEmailAccount_aliased("e");
    BsiEmailAccount ea = JPA.createSQL92Query(BsiEmailAccount.class,
        select(e.ALIAS).from(e.TABLE)
            .where(
                ne(e.key, QL.NULL_KEY),
                eq(e.defaultTicket, QL.TRUE)))
        .uniqueResult();
    if (ea == null || ea.getBsiEmailSmtp() == null) {
      // Unlike getDefaultAccount, this raises a plain ProcessingException rather than a veto.
      throw new ProcessingException("Ticket notification email account is not defined or its outbound configuration is missing");
    }
    return ea;
  }

  @Override
  public void setTicketEmailAccount(EmailAccountKey param) throws ProcessingException {
    // Same sequence as setDefaultAccount, applied to the ticket flag instead.
    BsiEmailAccount ea = JPA.get(BsiEmailAccount.class, param);
    checkOutboundConfigAvailable(ea);
    ea.setDefaultTicket(true);

    BsiEmailAccount_aliased e = new BsiEmailAccount_aliased("e");
    CoreBinds bnds = new CoreBinds();
    bnds
        .applyQueryParameters(
            JPA.createSQL92Query(Object[].class,
                update(e.TABLE)
                    .set(e.defaultTicket, "0")
                    .where(
                        ne(e.key, QL.NULL_KEY),
                        ne(e.key, bnds.setEmailAccountKey(param)))
                    .toString()))
        .executeUpdate();
  }

  protected void checkOutboundConfigAvailable(BsiEmailAccount ea) throws VetoException {
    // Outbound means an SMTP configuration is linked to the account. Without one, the account can
    // become neither the default account nor the ticket account.
    if (ea.getBsiEmailSmtp() == null) {
      throw new VetoException(TEXTS.get("OutboundEmailConfigMissing"));
    }
  }

  @Override
  public int remove(EmailAccountKey[] emailAccountKeys) throws ProcessingException {
    // Null or empty input removes nothing and returns 0 before any service is looked up.
    if (emailAccountKeys == null || emailAccountKeys.length == 0) {
      return 0;
    }
    IEmailSupportServerService emailService = SERVICES.getService(IEmailSupportServerService.class);

    int numRemoved = 0;
    // Null entries are skipped, and each key gets its own delete, so the count adds up per key.
    // For example, three existing keys of which one is referenced by a service line return 2.
    for (EmailAccountKey key : emailAccountKeys) {
      if (key == null) {
        continue;
      }

      CoreBinds bnds = new CoreBinds();
      // Accounts still referenced by a service line are not deleted and add 0 to the count; their
      // jobs are kept, and their adapter is still refreshed below.
      int deleted = bnds
          .applyQueryParameters(
              JPA.createSQL92Query(
                  QL.deleteFrom("BsiEmailAccount")
                      .where(
                          eq("key", bnds.setEmailAccountKey(key)),
                          not(in("key",
                              select("emailAccountKey")
                                  .from("BsiServiceLineEmailAccount"))))))
          .executeUpdate();
      numRemoved += deleted;
      if (deleted > 0) {
        // Jobs are dropped only for accounts that were actually deleted.
        SERVICES.getService(IJobBaseService.class).removeEmailAccountJobs(key);
      }
      emailService.refreshAdapter(key);
    }

    return numRemoved;
  }

}
