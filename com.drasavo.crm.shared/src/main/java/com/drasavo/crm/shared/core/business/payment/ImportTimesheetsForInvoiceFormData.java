/*
 * Form data for importing timesheets into an invoice. It has five value fields, each reached
 * through its typed getter via getFieldByClass. They hold a business key, activities, a Uid
 * resource type and a from/to date pair.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ImportTimesheetsForInvoiceFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  /**
   * Typed as Object, so the declared type says nothing about the value's shape and readers must
   * cast it.
   */
  public static class Activities extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Activities getActivities() {
    return getFieldByClass(Activities.class);
  }

  public static class ResourceType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ResourceType getResourceType() {
    return getFieldByClass(ResourceType.class);
  }

  /**
   * DateFrom and DateTo are separate fields, and nothing here checks their order.
   */
  public static class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public static class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }
}
