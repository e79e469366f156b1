/*
 * Holds the criteria and paging state for a paged search over company relations. Plain properties
 * carry the pager bean, the page sizes on offer, the current and configured page size and two
 * pager flags. The four nested value fields carry two Boolean toggles and a from/to date range.
 * Those fields are reached by class through getFieldByClass on the base form data, while the plain
 * properties are only read and written through their own getters and setters.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.custom.sqlpager.PagerBean;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class RelationCompanyPagerSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The getter returns this array itself, not a copy, so changing its elements changes the offered
   * sizes.
   */
  private Long[] m_pagerSizeValues;
  private PagerBean m_pager;
  private Long m_pageSize;
  /**
   * Primitive booleans start as false, so a new instance has the all-size option off and no reload
   * on a page size change, while the Long and array properties start as null.
   */
  private boolean m_pagerSizeAllEnabled;
  private Long m_configuredPageSize;
  private boolean m_pagerReloadOnPageSizeChange;

  @BsiCaseBeanProperty
  public Long[] getPagerSizeValues() {
    return this.m_pagerSizeValues;
  }

  @BsiCaseBeanProperty
  public void setPagerSizeValues(final Long[] pagerSizeValues) {
    this.m_pagerSizeValues = pagerSizeValues;
  }

  @BsiCaseBeanProperty
  public PagerBean getPager() {
    return this.m_pager;
  }

  @BsiCaseBeanProperty
  public void setPager(final PagerBean pager) {
    this.m_pager = pager;
  }

  @BsiCaseBeanProperty
  public Long getPageSize() {
    return this.m_pageSize;
  }

  @BsiCaseBeanProperty
  public void setPageSize(final Long pageSize) {
    this.m_pageSize = pageSize;
  }

  @BsiCaseBeanProperty
  public boolean isPagerSizeAllEnabled() {
    return this.m_pagerSizeAllEnabled;
  }

  @BsiCaseBeanProperty
  public void setPagerSizeAllEnabled(final boolean pagerSizeAllEnabled) {
    this.m_pagerSizeAllEnabled = pagerSizeAllEnabled;
  }

  @BsiCaseBeanProperty
  public Long getConfiguredPageSize() {
    return this.m_configuredPageSize;
  }

  @BsiCaseBeanProperty
  public boolean isPagerReloadOnPageSizeChange() {
    return this.m_pagerReloadOnPageSizeChange;
  }

  @BsiCaseBeanProperty
  public void setPagerReloadOnPageSizeChange(final boolean pagerReloadOnPageSizeChange) {
    this.m_pagerReloadOnPageSizeChange = pagerReloadOnPageSizeChange;
  }

  public ShowHistory getShowHistory() {
    return getFieldByClass(ShowHistory.class);
  }

  public HideSupplCustomer getHideSupplCustomer() {
    return getFieldByClass(HideSupplCustomer.class);
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public class ShowHistory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class HideSupplCustomer extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * DateFrom and DateTo each hold their own Date, and the class puts no ordering rule between the
   * two values.
   */
  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
