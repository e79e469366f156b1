/*
 * Serves the table pages that list email accounts and SMTP servers. Each nested query selects its
 * table's rows, leaving out rows whose key equals the null key, and also selects host and checksum
 * under shared alias names. After the query runs, postProcessData takes those two values off each
 * row and asks IEmailAccountBaseService whether the pair is valid in the current runtime
 * environment. Rows that fail this check get a localized warning text. Each public method builds a
 * new query for the call and hands the form data and custom columns to its execute method.
 */
package com.drasavo.crm.server.core.emailaccount;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount_aliased;
import com.drasavo.crm.server.core.emailimport.BsiEmailSmtp_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountTablePageData;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountTablePageParam;
import com.drasavo.crm.shared.core.emailaccount.EmailSmtpTablePageData;
import com.drasavo.crm.shared.core.emailaccount.EmailSmtpTablePageParam;
import com.drasavo.crm.shared.core.emailaccount.IEmailAccountPageService;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class EmailAccountPageService extends AbstractService implements IEmailAccountPageService {
  /**
   * Names the host and checksum result columns in both queries; the same constant is used again in
   * postProcessData to read the value back, so renaming only one side breaks that lookup.
   */
  protected static final String ALIAS_HOST = "aliasHost";
  protected static final String ALIAS_CHECKSUM = "aliasChecksum";

  /**
   * Lists email accounts and flags each row whose host and checksum fail the runtime check.
   */
  protected static class EmailAccountTablePageQuery extends AbstractTablePageQuery<EmailAccountTablePageData> {

    private final EmailAccountTablePageParam m_param;
    private final BsiEmailAccount_aliased m_emailAccount;

    public EmailAccountTablePageQuery(EmailAccountTablePageParam param) {
      m_param = param;
      // The alias is created through the query's own builder, so the columns in
      // createQueryContribution are tied to that builder.
      m_emailAccount = new BsiEmailAccount_aliased(getBuilder().newAlias("a"));
    }

    public EmailAccountTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiEmailAccount_aliased getEmailAccount() {
      return m_emailAccount;
    }

    @Override
    public IContribution createQueryContribution() {
      BsiEmailAccount_aliased emailAccount = getEmailAccount();

      // Host and checksum are selected only so postProcessData can run the validity check on them.
      return QL.select(
          QL.col(emailAccount.key, "accountKey"),
          QL.col(emailAccount.emailAddress, "emailAddress"),
          QL.col(emailAccount.emailSmtpKey, "emailSmtpKey"),
          QL.col(emailAccount.defaultAccount, "default"),
          QL.col(emailAccount.defaultTicket, "ticketNotification"),
          QL.col(emailAccount.processedWithBsi, "processedWithBsi"),
          QL.col(emailAccount.host, EmailAccountPageService.ALIAS_HOST),
          QL.col(emailAccount.checksum, EmailAccountPageService.ALIAS_CHECKSUM)
          )
          .from(emailAccount.TABLE)
          .where(
              QL.ne(emailAccount.key, QL.NULL_KEY)
              )
          .toContribution();
    }

    @Override
    public void postProcessData(EmailAccountTablePageData tablePageData) throws ProcessingException {

      // The service is looked up once and reused for every row.
      IEmailAccountBaseService emailAccountService = SERVICES.getService(IEmailAccountBaseService.class);

      for (EmailAccountTablePageData.EmailAccountTableRowData row : tablePageData.getRows()) {
        // Each value is read and taken off the row in one call, then cast to String.
        String host = (String) row.removeCustomColumnValue(ALIAS_HOST);
        String checksum = (String) row.removeCustomColumnValue(ALIAS_CHECKSUM);

        // Only invalid rows are changed; a valid row keeps whatever validity value it already had.
        if (!emailAccountService.isEmailAccountValidInCurrentRuntimeEnvironment(host, checksum)) {
          row.setValidInCurrentRuntimeEnvironment(TEXTS.get("InvalidEmailAccountConfiguration"));
        }
      }
    }
  }

  /**
   * Lists SMTP servers and runs the same host and checksum check as the account query; its field
   * and getter hold the SMTP alias.
   */
  protected static class EmailSmtpTablePageQuery extends AbstractTablePageQuery<EmailSmtpTablePageData> {

    private final EmailSmtpTablePageParam m_param;
    private final BsiEmailSmtp_aliased m_emailAccount;

    public EmailSmtpTablePageQuery(EmailSmtpTablePageParam param) {
      m_param = param;
      m_emailAccount = new BsiEmailSmtp_aliased("a");
    }

    public EmailSmtpTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiEmailSmtp_aliased getEmailAccount() {
      return m_emailAccount;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Selects just the key plus the two alias columns that postProcessData removes again.
      return QL.select(
          QL.col(getEmailAccount().key, "emailSmtpKey"),
          QL.col(getEmailAccount().host, EmailAccountPageService.ALIAS_HOST),
          QL.col(getEmailAccount().checksum, EmailAccountPageService.ALIAS_CHECKSUM)
          )
          .from(getEmailAccount().TABLE)
          .where(
              QL.ne(getEmailAccount().key, QL.NULL_KEY)
              )
          .toContribution();

    }

    @Override
    public void postProcessData(EmailSmtpTablePageData tablePageData) throws ProcessingException {

      IEmailAccountBaseService emailAccountService = SERVICES.getService(IEmailAccountBaseService.class);

      // Same per-row check as the account query: host and checksum come off the row, and rows that
      // fail get the warning text.
      for (EmailSmtpTablePageData.EmailSmtpTableRowData row : tablePageData.getRows()) {
        String host = (String) row.removeCustomColumnValue(ALIAS_HOST);
        String checksum = (String) row.removeCustomColumnValue(ALIAS_CHECKSUM);

        if (!emailAccountService.isEmailAccountValidInCurrentRuntimeEnvironment(host, checksum)) {
          row.setValidInCurrentRuntimeEnvironment(TEXTS.get("InvalidEmailAccountConfiguration"));
        }
      }
    }

  }

  @Override
  public AbstractTablePageData getEmailAccountTableData(EmailAccountTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query object per call keeps the param and alias separate from other calls.
    EmailAccountTablePageQuery pageQuery = new EmailAccountTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getEmailSmtpTableData(EmailSmtpTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    EmailSmtpTablePageQuery pageQuery = new EmailSmtpTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
