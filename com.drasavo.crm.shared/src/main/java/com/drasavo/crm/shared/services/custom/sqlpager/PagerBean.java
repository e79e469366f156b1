/*
 * Serializable holder of paging state: page index, page size, total pages and an enabled flag.
 * importPagerBoxData builds a new bean from form box data by copying size, index and enabled, and
 * leaves totalPages null.
 */
package com.drasavo.crm.shared.services.custom.sqlpager;

import com.drasavo.crm.shared.services.process.AbstractPagerBoxData;

import java.io.Serializable;

public class PagerBean implements Serializable {

  /**
   * Key equal to this class's canonical name, so its value changes if the class is renamed or
   * moved.
   */
  public static final String PAGER_BEAN_KEY = PagerBean.class.getCanonicalName();

  private static final long serialVersionUID = 1L;

  private Long m_pageIndex;
  private Long m_pageSize;
  private Long m_totalPages;
  private boolean enabled;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public Long getPageIndex() {
    return m_pageIndex;
  }

  public void setPageIndex(Long pageIndex) {
    this.m_pageIndex = pageIndex;
  }

  public Long getPageSize() {
    return m_pageSize;
  }

  public void setPageSize(Long pageSize) {
    this.m_pageSize = pageSize;
  }

  public Long getTotalPages() {
    return m_totalPages;
  }

  public void setTotalPages(Long totalPages) {
    this.m_totalPages = totalPages;
  }

  public static PagerBean importPagerBoxData(AbstractPagerBoxData data) {
    PagerBean pager = new PagerBean();
    pager.m_pageSize = data.getPageSize().getValue();
    pager.m_pageIndex = data.getPageIndexHidden().getValue();
    // If getValue returns a null Boolean here, unboxing it into the primitive flag throws
    // NullPointerException.
    pager.enabled = data.getPagerEnabledHidden().getValue();

    return pager;
  }
}
