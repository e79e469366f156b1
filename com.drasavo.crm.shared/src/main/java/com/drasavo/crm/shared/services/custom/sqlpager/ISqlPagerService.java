/*
 * Scout service contract for running SQL selects one page at a time, with the paging settings
 * coming from a PagerBean, an AbstractPagerBoxData or a SearchFilter. The pagedSelect overloads
 * return rows as Object[][], while the pagedSelectInto overloads return nothing.
 */
package com.drasavo.crm.shared.services.custom.sqlpager;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.AbstractPagerBoxData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface ISqlPagerService extends IService {
  Object[][] pagedSelect(String query, PagerBean box, Object... binds) throws ProcessingException;

  Object[][] pagedSelect(String query, AbstractPagerBoxData box, Object... binds) throws ProcessingException;

  Object[][] pagedSelect(String query, SearchFilter filter, Object... binds) throws ProcessingException;

  void pagedSelectInto(String query, PagerBean box, Object... binds) throws ProcessingException;

  void pagedSelectInto(String query, AbstractPagerBoxData box, Object... binds) throws ProcessingException;

  void pagedSelectInto(String query, SearchFilter filter, Object... binds) throws ProcessingException;

  /**
   * Returns the paged query as a String rather than rows and, unlike the other methods here,
   * declares no ProcessingException.
   */
  String getPagedQuery(String query, PagerBean pager);
}
