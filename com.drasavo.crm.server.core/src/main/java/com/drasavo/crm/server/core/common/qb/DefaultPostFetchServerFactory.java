package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class DefaultPostFetchServerFactory implements IPostFetchServerFactory {

  @Override
  public PostFetchColumn createPostFetchColumn(IColumnPart<?> part) {
    return new DefaultPostFetchColumnHandler().create(part);
  }

  @Override
  public PostFetchColumn createPostFetchColumn(IJoinedEntityPart<?> part, boolean isSelectDistinctCapable) {
    return new DefaultPostFetchColumnHandler().create(part, isSelectDistinctCapable);
  }

  protected static class DefaultPostFetchColumnHandler {

    /**
     * Creates a {@link PostFetchColumn} object out of the passed {@link IColumnPart} element.
     *
     * @param part
     *          The {@link IColumnPart} element to convert.
     * @return The converted {@link PostFetchColumn} object.
     */
    public PostFetchColumn create(IColumnPart<?> part) {
      // Only the first select part of the column contribution is used; any further select parts
      // are ignored.
      QL.ISelectElement selectPart = (QL.ISelectElement) part.createColumns().getSelectParts().get(0);
      String subSelect = selectPart.getColumn().toString().trim();
      CharSequence alias = selectPart.getAlias();
      // remove brackets because the query will be embraced with them
      if (subSelect.startsWith("(") && subSelect.endsWith(")")) {
        // Example: "(select x from t)" becomes "select x from t".
        subSelect = subSelect.substring(1, subSelect.length() - 1).trim();
      }

      // Without a parent the sub-select keeps its column names unchanged, but
      // createPostFetchColumn below still casts the parent, so a parent is expected there too.
      if (part.getParent() != null) {
        // parent is assumed to be an IEntityPart
        Pattern pat = Pattern.compile("(?<![\\w_])" + Pattern.quote(((IEntityPart) part.getParent()).getPrimaryAttribute()) + "(?![\\w_])");
        // replace the primary column name by the post-fetch key bind
        subSelect = pat.matcher(subSelect).replaceAll(":postFetchKey_");
        subSelect = subSelect.trim();
      }

      // LOB columns skip the distinct keyword, so their sub-select runs unchanged.
      if (!part.isLob()) {
        subSelect = QueryBuilderUtility.addDistinctKeyword(subSelect);
      }

      return createPostFetchColumn(part, alias, subSelect);
    }

    protected PostFetchColumn createPostFetchColumn(IColumnPart<?> part, CharSequence alias, String subSelect) {
      return new PostFetchColumn(((IEntityPart) part.getParent()).getPrimaryAttribute(), alias, subSelect, part.isAggregation());
    }

    /**
     * Creates a {@link PostFetchColumn} object out of the passed {@link IJoinedEntityPart} element.
     *
     * @param part
     *          The {@link IJoinedEntityPart} element to convert.
     * @return The converted {@link PostFetchColumn} object.
     * @see IJoinedEntityPart#getPostFetchAlias()
     */
    public PostFetchColumn create(IJoinedEntityPart<?> part, boolean isSelectDistinctCapable) {
      IContribution contrib = part.createRoot();
      contrib.where(part.postFetchJoinConstraint());

      // With no select parts there is nothing to post-fetch, so the column gets a NULL key and no
      // query, and a later loader step skips it.
      if (contrib.getSelectParts().isEmpty()) {
        // this is not scalar, does not matter.
        return new PostFetchColumn(QL.NULL_LONG, part.getPostFetchAlias(), null, false);
      }

      return createPostFetchColumn(part, isSelectDistinctCapable, contrib);
    }

    protected boolean isScalarValue(IContribution contrib) {
      int agCount = 0;
      int nonAgCount = 0;
      int constantCount = 0;
      for (Object o : contrib.getSelectParts()) {
        QL.ISelectElement element = (QL.ISelectElement) o;
        switch (element.getAggregationType()) {
          case AGGREGATED:
            agCount++;
            break;
          case NOT_AGGREGATED:
            nonAgCount++;
            break;
          case CONSTANT_VALUE:
            constantCount++;
            break;
          default:
            break;
        }
      }
      // Scalar means at most one select part counted in total and none of them non-aggregated.
      // Example: one COUNT gives true, and one plain column gives false. Select parts of any other
      // aggregation type are not counted.
      return ((agCount + nonAgCount + constantCount) <= 1) && nonAgCount == 0;
    }

    protected String getQuery(boolean isSelectDistinctCapable, IContribution contrib) {
      String q = contrib.toString();
      if (isSelectDistinctCapable) {
        // The distinct keyword is added only when the caller reports the target as able to run
        // select distinct.
        q = QueryBuilderUtility.addDistinctKeyword(q);
      }
      return q;
    }

    protected PostFetchColumn createPostFetchColumn(IJoinedEntityPart<?> part, boolean isSelectDistinctCapable, IContribution contrib) {
      String q = getQuery(isSelectDistinctCapable, contrib);
      // Many-to-one joins key on manyToOneJoinAttribute and may be scalar; one-to-many joins key
      // on oneToManyJoinAttribute.
      if (!part.isOneToMany()) {
        return new PostFetchColumn(part.manyToOneJoinAttribute(), part.getPostFetchAlias(), q, isScalarValue(contrib));
      }
      else {
        // always a non-scalar value for one-to-many
        return new PostFetchColumn(part.oneToManyJoinAttribute(), part.getPostFetchAlias(), q, false);
      }
    }
  }

  /*
   * Same methods but legacy.
   */

  @Deprecated
  @Override
  public IPostFetchResultDecorator createPostFetchResultDecorator(List<QL.ISelectElement> selectElements, CoreBinds binds) {
    return new DefaultPostFetchResultDecoratorHandler(selectElements, binds).create();
  }

  /**
   * The general factory method used to create post fetch result decorators.
   */
  @Override
  public IPostFetchResultDecorator createPostFetchResultDecorator(List<CustomColumnDescriptor> customColumnDescriptors, IContribution contribution, CoreBinds binds) {
    return new DefaultPostFetchResultDecoratorHandler(customColumnDescriptors, contribution, binds).create();
  }

  protected static class DefaultPostFetchResultDecoratorHandler {

    private final List<CustomColumnDescriptor> m_customColumnDescriptors;
    private final CoreBinds m_binds;
    private final List<QL.ISelectElement> m_contributedSelectParts;
    private final int m_customColumnOffset;

    protected DefaultPostFetchResultDecoratorHandler(List<CustomColumnDescriptor> customColumnDescriptors, IContribution contribution, CoreBinds binds) {
      this(customColumnDescriptors, contribution.getSelectParts(), binds);
    }

    @Deprecated
    protected DefaultPostFetchResultDecoratorHandler(List<QL.ISelectElement> selectElements, CoreBinds binds) {
      this(null, selectElements, binds);
    }

    /**
     * A null descriptor list becomes empty. The offset equals the number of select parts at
     * construction minus the number of descriptors, so the descriptors map to the trailing parts.
     */
    protected DefaultPostFetchResultDecoratorHandler(List<CustomColumnDescriptor> customColumnDescriptors, List<QL.ISelectElement> selectElements, CoreBinds binds) {
      if (customColumnDescriptors == null) {
        customColumnDescriptors = Collections.emptyList();
      }
      m_customColumnDescriptors = customColumnDescriptors;
      m_binds = binds;
      m_contributedSelectParts = selectElements;
      // The custom columns are the last select parts, one for each descriptor.
      m_customColumnOffset = getContributedSelectParts().size() - m_customColumnDescriptors.size();
    }

    public CoreBinds getBinds() {
      return m_binds;
    }

    protected List<QL.ISelectElement> getContributedSelectParts() {
      return m_contributedSelectParts;
    }

    /**
     * Builds one loader for each post-fetch column that has a query; returns null when there is
     * none, so callers must handle a null decorator.
     */
    public IPostFetchResultDecorator create() {
      Set<PostFetchLoader> loaders = new HashSet<>();

      int colCount = getContributedSelectParts().size();
      for (int i = 0; i < colCount; i++) {
        QL.ISelectElement contributedSelectPart = getContributedSelectParts().get(i);
        if (contributedSelectPart instanceof PostFetchColumn) {
          PostFetchColumn postFetchColumn = (PostFetchColumn) contributedSelectPart;
          CustomColumnDescriptor colDesc = null;
          if (i >= m_customColumnOffset) {
            // indicates that tree-nodes were processed
            colDesc = m_customColumnDescriptors.get(i - m_customColumnOffset);
          }

          PostFetchLoader loader = createPostFetchLoader(i, postFetchColumn, colDesc, getBinds());
          if (loader != null) {
            loaders.add(loader);
          }
        }
      }

      if (loaders.isEmpty()) {
        return null;
      }

      return createPostFetchResultDecorator(createPostFetchLoaderSet(loaders));
    }

    protected PostFetchLoader createPostFetchLoader(int resultSetIndex, PostFetchColumn postFetchColumn, CustomColumnDescriptor colDesc, CoreBinds binds) {
      String queryString = postFetchColumn.getPostFetchQuery();
      if (queryString == null) {
        return null; // no post-fetch query for this column
      }
      String logInfo = (colDesc != null ? "customColumn=" + colDesc.toString() : "resultSetIndex=" + resultSetIndex);
      // A descriptor takes priority over the column for both the scalar flag and the row limit;
      // without one, or without a limit in it, the row limit is 0.
      boolean scalarValue = (colDesc != null ? !colDesc.isMultipleValues() : postFetchColumn.isScalarValue());
      int rowNumLimit = (colDesc != null && colDesc.getMaxPostFetchRows() != null ? colDesc.getMaxPostFetchRows() : 0);
      return new PostFetchLoader(resultSetIndex, logInfo, queryString, scalarValue, rowNumLimit, binds);
    }

    protected PostFetchLoaderSet createPostFetchLoaderSet(Set<PostFetchLoader> loaders) {
      // Each loader set gets a fresh random id, so two calls never share an id.
      String queryId = UUID.randomUUID().toString();
      return new PostFetchLoaderSet(queryId, loaders);
    }

    protected IPostFetchResultDecorator createPostFetchResultDecorator(PostFetchLoaderSet loaderSet) {
      return new DefaultPostFetchResultDecorator(loaderSet);
    }
  }
}
