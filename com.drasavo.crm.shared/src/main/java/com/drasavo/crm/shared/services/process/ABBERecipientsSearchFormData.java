/*
 * Holds four search filters for recipients: an address, a company number, and an export date
 * range. Each is a value field data object reached with getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ABBERecipientsSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public RecipientAddress getRecipientAddress() {
    return getFieldByClass(RecipientAddress.class);
  }

  public RecipientCompanyNr getRecipientCompanyNr() {
    return getFieldByClass(RecipientCompanyNr.class);
  }

  public ExportDateFrom getExportDateFrom() {
    return getFieldByClass(ExportDateFrom.class);
  }

  public ExportDateTo getExportDateTo() {
    return getFieldByClass(ExportDateTo.class);
  }

  public class RecipientAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * The company number is a String here, unlike the Long company numbers in
   * ABBERecipientsFormData, so whatever text is entered is passed through unparsed.
   */
  public class RecipientCompanyNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * ExportDateFrom and ExportDateTo are independent; nothing here checks that both are set or that
   * From comes before To.
   */
  public class ExportDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class ExportDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

}
