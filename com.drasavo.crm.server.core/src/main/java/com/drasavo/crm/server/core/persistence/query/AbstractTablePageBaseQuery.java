package com.drasavo.crm.server.core.persistence.query;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.PostFetchTableBeanDataResultTransformer;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.ObjectArrayResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The query of a table page: a query builder with its binds, the root entity part the search form
 * constraints and custom columns are added to, the base select ({@link #createQueryContribution()})
 * and the hooks to check permissions and to post-process the fetched page data. Table page queries
 * ({@link AbstractTablePageQuery}) execute it; wrappers ({@link AbstractTablePageQueryWrapper})
 * share one base query between several table pages.
 *
 * @param <T>
 *          the page data the query fills
 */
public abstract class AbstractTablePageBaseQuery<T extends AbstractTablePageData> {

  private final IQueryBuilder m_builder;
  /**
   * Kept in insertion order and applied in that order to every query this object creates; a second
   * call for the same alias replaces the earlier value but keeps its position.
   */
  private final Map<String, Boolean> m_rowLevelConstraintByTableAlias = new LinkedHashMap<String, Boolean>();

  protected AbstractTablePageBaseQuery() {
    // Each base query gets its own builder, and the binds live in it, so everything set through
    // getBinds reaches only the queries this object builds.
    m_builder = ServerDomainRegistry.newQueryBuilder();
  }

  public IQueryBuilder getBuilder() {
    return m_builder;
  }

  public CoreBinds getBinds() {
    return m_builder.getBinds();
  }

  /**
   * The entity part the form data constraints and the custom columns are added to; null if the
   * page supports neither.
   */
  public abstract IEntityPart getRootEntityPart();

  /**
   * The base select of the page.
   */
  public abstract IContribution createQueryContribution() throws ProcessingException;

  /**
   * Checks that the user may see the page; throws a VetoException otherwise. Nothing is checked
   * here.
   */
  public void checkPermissions() throws ProcessingException {
  }

  /**
   * Hook to adapt the query contribution before the query is created.
   */
  protected void adaptContribution(IContribution contrib) throws ProcessingException {
  }

  /**
   * Switches the row level constraint of a table alias of this query on or off; applied to the
   * query made by {@link #createQuery(IContribution, AbstractFormData, List)}.
   */
  protected void enableRowLevelConstraintForTableAlias(String tableAlias, boolean on) {
    m_rowLevelConstraintByTableAlias.put(tableAlias, on);
  }

  /**
   * The query of the contribution, with the form data constraints and custom columns added to the
   * root entity part and the outline row limit set.
   */
  public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    HQuery<?> query;
    IEntityPart root = getRootEntityPart();
    if (root != null) {
      // With a root entity part the outline builds the query, adding the form data constraints,
      // the custom columns and the row limit.
      query = JPAOutline.createQuery(root, contrib, formData, customColumns);
    }
    else {
      // Without a root entity part, formData and customColumns are ignored and the contribution is
      // the only source of the select.
      if (contrib == null) {
        throw new ProcessingException(getClass().getName() + " has neither a root entity part nor a query contribution");
      }
      // The contribution's text is run as plain SQL with this query's binds; each row comes back
      // as an Object array.
      HQuery<Object[]> q = getBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, contrib.toString()));
      q.setResultTransformer(new ObjectArrayResultTransformer());
      query = JPAOutline.applyMaxRowCount(q);
    }
    // Row level constraints are applied on both paths, once the query exists.
    for (Map.Entry<String, Boolean> e : m_rowLevelConstraintByTableAlias.entrySet()) {
      query.enableRowLevelConstraintForTableAlias(e.getKey(), e.getValue());
    }
    return query;
  }

  /**
   * Hook to complete the fetched page data.
   */
  public void postProcessData(T pageData) throws ProcessingException {
  }

  /**
   * New page data of the class that the first type argument of genericBase names for the given
   * query's class (type variables of intermediate classes are followed).
   */
  @SuppressWarnings("unchecked")
  static <T> T newTablePageData(Object query, Class<?> genericBase) throws ProcessingException {
    // Maps each type variable met on the way up to the type it was bound to.
    Map<TypeVariable<?>, Type> typeArguments = new HashMap<TypeVariable<?>, Type>();
    Type t = query.getClass();
    while (t != null) {
      // A plain class has no type arguments to record; only its superclass is followed.
      Class<?> raw = (t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : (Class<?>) t);
      if (t instanceof ParameterizedType) {
        Type[] args = ((ParameterizedType) t).getActualTypeArguments();
        TypeVariable<?>[] vars = raw.getTypeParameters();
        for (int i = 0; i < vars.length; i++) {
          typeArguments.put(vars[i], args[i]);
        }
      }
      if (raw == genericBase) {
        Type arg = raw.getTypeParameters()[0];
        // Follows chains of variables: for Base<T>, Mid<X> extends Base<X> and Leaf extends
        // Mid<PersonData>, T resolves to X and then to PersonData.
        while (arg instanceof TypeVariable && typeArguments.containsKey(arg)) {
          arg = typeArguments.get(arg);
        }
        // A parameterized page data type is reduced to its raw class.
        if (arg instanceof ParameterizedType) {
          arg = ((ParameterizedType) arg).getRawType();
        }
        // A variable never bound to a class, as when the concrete class leaves it open, ends the
        // search with the exception below.
        if (!(arg instanceof Class)) {
          break;
        }
        return (T) DomainRegistry.newPageData((Class<?>) arg);
      }
      // Becomes null above Object, so a class that does not extend genericBase also ends in the
      // exception.
      t = raw.getGenericSuperclass();
    }
    throw new ProcessingException("cannot determine the page data class of " + query.getClass().getName());
  }

  /**
   * Adds the query's rows to the page data (post-fetch columns are loaded later). The query is
   * limited to the outline row count plus one; when that extra row arrives, it is dropped and the
   * page data is marked as a limited result.
   */
  static void fetchRows(HQuery<?> query, AbstractTablePageData tablePageData) throws ProcessingException {
    // The list result is not used; the transformer adds each fetched row to tablePageData.
    query.setResultTransformer(new PostFetchTableBeanDataResultTransformer(query, tablePageData)).list();
    Integer maxRows = JPAOutline.validateMaxRowCount(null);
    // A null or Integer.MAX_VALUE limit means no limit. Otherwise rows are trimmed to maxRows - 1:
    // with maxRows 6 and 6 rows fetched, the last one is dropped, 5 remain and the result is
    // flagged as limited.
    if (maxRows != null && maxRows.intValue() != Integer.MAX_VALUE && tablePageData.getRowCount() >= maxRows.intValue()) {
      while (tablePageData.getRowCount() >= maxRows.intValue()) {
        tablePageData.removeRow(tablePageData.getRowCount() - 1);
      }
      tablePageData.setLimitedResult(true);
    }
  }
}
