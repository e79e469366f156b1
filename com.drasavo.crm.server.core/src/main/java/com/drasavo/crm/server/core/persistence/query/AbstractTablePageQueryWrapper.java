package com.drasavo.crm.server.core.persistence.query;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * A table page query on a shared base query: the base query's select is adapted by
 * {@link #adaptContribution(IContribution)}; permissions, query creation and post-processing are
 * the base query's unless overridden.
 *
 * @param <T>
 *          the page data, created from this type argument
 * @param <B>
 *          the base query
 */
public abstract class AbstractTablePageQueryWrapper<T extends AbstractTablePageData, B extends AbstractTablePageBaseQuery<?>> {

  /**
   * Several wrappers may share one base query, and with it one builder and one set of binds.
   */
  private final B m_tablePageBaseQuery;

  protected AbstractTablePageQueryWrapper(B tablePageBaseQuery) {
    m_tablePageBaseQuery = tablePageBaseQuery;
  }

  public B getTablePageBaseQuery() {
    return m_tablePageBaseQuery;
  }

  public IQueryBuilder getBuilder() {
    return m_tablePageBaseQuery.getBuilder();
  }

  public CoreBinds getBinds() {
    return m_tablePageBaseQuery.getBinds();
  }

  public void checkPermissions() throws ProcessingException {
    m_tablePageBaseQuery.checkPermissions();
  }

  /**
   * Hook to adapt the base query's select for this page (more columns, constraints).
   */
  protected void adaptContribution(IContribution contrib) throws ProcessingException {
  }

  public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return m_tablePageBaseQuery.createQuery(contrib, formData, customColumns);
  }

  /**
   * The cast is unchecked: under erasure the base query receives this wrapper's page data, which
   * must be of the type its postProcessData expects.
   */
  @SuppressWarnings("unchecked")
  public void postProcessData(T pageData) throws ProcessingException {
    ((AbstractTablePageBaseQuery<T>) m_tablePageBaseQuery).postProcessData(pageData);
  }

  public T execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    checkPermissions();
    T pageData = createTablePageData();
    // The contribution comes from the base query and is adapted only by this wrapper's hook; the
    // base query's own adaptContribution is not called here.
    IContribution contrib = m_tablePageBaseQuery.createQueryContribution();
    // Must run before createQuery, which builds the query from the contribution as it then stands.
    adaptContribution(contrib);
    HQuery<?> query = createQuery(contrib, formData, customColumns);
    fetchTablePageData(query, pageData);
    postProcessData(pageData);
    return pageData;
  }

  /**
   * New, empty page data of the class this wrapper's first type argument names.
   */
  protected T createTablePageData() throws ProcessingException {
    // The page data class comes from this wrapper's first type argument, not from the base
    // query's.
    return AbstractTablePageBaseQuery.newTablePageData(this, AbstractTablePageQueryWrapper.class);
  }

  public void fetchTablePageData(HQuery<?> query, T tablePageData) throws ProcessingException {
    AbstractTablePageBaseQuery.fetchRows(query, tablePageData);
  }
}
