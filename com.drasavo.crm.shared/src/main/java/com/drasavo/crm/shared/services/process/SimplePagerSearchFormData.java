/*
 * Carries paging settings as plain bean properties rather than field data. They are a PagerBean,
 * the list of offered page sizes, the chosen and the configured page size, and two switches. Each
 * accessor reads or writes one private field, with no validation and no derived value, and none of
 * these properties is reachable through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.custom.sqlpager.PagerBean;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class SimplePagerSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private PagerBean m_pager;
  /**
   * The setter keeps the caller's array itself and the getter returns that same reference. Later
   * changes made to that array therefore show through in this form data.
   */
  private Long[] m_pagerSizeValues;
  /**
   * Page sizes are boxed Longs and can be null, so callers must check before unboxing.
   */
  private Long m_pageSize;
  private Long m_configuredPageSize;
  /**
   * Both switches start false, the Java default for a boolean field, until their setters run.
   */
  private boolean m_pagerSizeAllEnabled;
  private boolean m_pagerReloadOnPageSizeChange;

  @BsiCaseBeanProperty
  public PagerBean getPager() {
    return m_pager;
  }

  @BsiCaseBeanProperty
  public void setPager(PagerBean pager) {
    m_pager = pager;
  }

  @BsiCaseBeanProperty
  public Long[] getPagerSizeValues() {
    return m_pagerSizeValues;
  }

  @BsiCaseBeanProperty
  public void setPagerSizeValues(Long[] pagerSizeValues) {
    m_pagerSizeValues = pagerSizeValues;
  }

  @BsiCaseBeanProperty
  public Long getPageSize() {
    return m_pageSize;
  }

  @BsiCaseBeanProperty
  public void setPageSize(Long pageSize) {
    m_pageSize = pageSize;
  }

  @BsiCaseBeanProperty
  public Long getConfiguredPageSize() {
    return m_configuredPageSize;
  }

  @BsiCaseBeanProperty
  public boolean isPagerSizeAllEnabled() {
    return m_pagerSizeAllEnabled;
  }

  @BsiCaseBeanProperty
  public void setPagerSizeAllEnabled(boolean pagerSizeAllEnabled) {
    m_pagerSizeAllEnabled = pagerSizeAllEnabled;
  }

  @BsiCaseBeanProperty
  public boolean isPagerReloadOnPageSizeChange() {
    return m_pagerReloadOnPageSizeChange;
  }

  @BsiCaseBeanProperty
  public void setPagerReloadOnPageSizeChange(boolean pagerReloadOnPageSizeChange) {
    m_pagerReloadOnPageSizeChange = pagerReloadOnPageSizeChange;
  }
}
