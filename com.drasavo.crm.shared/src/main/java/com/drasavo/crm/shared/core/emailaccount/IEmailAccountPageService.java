/*
 * Server contract that fills the email account and SMTP server table pages. Each method takes its
 * page parameter object, a search form data and custom column descriptors, and returns the base
 * AbstractTablePageData type, so the signature does not fix the row class; failures surface as
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.emailaccount;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the email account pages (implemented by EmailAccountPageService).
 */
public interface IEmailAccountPageService extends IService {
  AbstractTablePageData getEmailAccountTableData(EmailAccountTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getEmailSmtpTableData(EmailSmtpTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
