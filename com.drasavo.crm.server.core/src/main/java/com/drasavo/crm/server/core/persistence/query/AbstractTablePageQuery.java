package com.drasavo.crm.server.core.persistence.query;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * A table page query that runs its own base query: checks permissions, queries the base select
 * constrained by the search form, fills new page data and post-processes it.
 *
 * @param <T>
 *          the page data, created from this type argument
 */
public abstract class AbstractTablePageQuery<T extends AbstractTablePageData> extends AbstractTablePageBaseQuery<T> {

  /**
   * Permissions are checked first and the page data class is resolved before the database is
   * queried, so a veto or an unresolvable type argument runs no query.
   */
  public T execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    checkPermissions();
    T pageData = createTablePageData();
    IContribution contrib = createQueryContribution();
    HQuery<?> query = createQuery(contrib, formData, customColumns);
    fetchTablePageData(query, pageData);
    postProcessData(pageData);
    return pageData;
  }

  /**
   * New, empty page data of the class this query's type argument names.
   */
  protected T createTablePageData() throws ProcessingException {
    // T is resolved against AbstractTablePageQuery, so the concrete subclass or one of its
    // superclasses must bind it to a class.
    return AbstractTablePageBaseQuery.newTablePageData(this, AbstractTablePageQuery.class);
  }

  /**
   * Adds the query's rows to the page data, see
   * {@link AbstractTablePageBaseQuery#fetchRows(HQuery, AbstractTablePageData)}.
   */
  public void fetchTablePageData(HQuery<?> query, T tablePageData) throws ProcessingException {
    AbstractTablePageBaseQuery.fetchRows(query, tablePageData);
  }
}
