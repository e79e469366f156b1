/*
 * Builds QL query contributions for one entity in a query-builder tree, in one of three shapes: a
 * root query, columns attached to a parent (direct join or sub-select), or an EXISTS / NOT EXISTS
 * constraint. Subclasses supply tableClause() and may add joins and defaults through the empty
 * hooks. Each strategy then appends the child parts' columns and constraints, which recurses down
 * the tree. While createRoot runs, this part is the builder's building root and its core
 * contribution is readable through currentCoreContribution(); both are reset in a finally block.
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.IJoin;

/**
 * @param <PARENT>
 *          Type of the parent part this part is a child of
 */
public abstract class AbstractEntityPart<PARENT extends IEntityPart> extends AbstractBuilderPart implements IEntityPart {
  private final PARENT m_parent;
  private String m_postFetchAlias;
  private IContribution m_coreContributionWithFromClause;
  /**
   * Created on first use. Holds child parts that were sent to post fetch while this part was the
   * building root, so later builds keep them post fetched even if the strategy no longer asks for
   * it.
   */
  private Set<IBuilderPart> m_markedAsPostFetchSet;

  protected AbstractEntityPart(IQueryBuilder builder, PARENT parent) {
    // When builder is null the parent's builder is used, so parent must then be non-null.
    super(builder != null ? builder : parent.getBuilder());
    m_parent = parent;
  }

  public PARENT getParent() {
    return m_parent;
  }

  @Override
  public IContribution createConstraints() {
    return defaultConstraintsAsExistsClause();
  }

  @Override
  public IContribution createColumns() {
    return defaultColumn();
  }

  @Override
  public IContribution createRoot() {
    return createRoot(null);
  }

  @Override
  public IContribution createRoot(IContribution coreContributionWithFromClause) {
    // The previous root is saved and restored in finally, so nested createRoot calls and
    // exceptions leave the builder's root unchanged; the core contribution is only visible during
    // this call.
    IEntityPart oldRoot = getBuilder().getBuildingRoot();
    try {
      getBuilder().setBuildingRoot(this);
      m_coreContributionWithFromClause = coreContributionWithFromClause;
      return defaultRootQuery(coreContributionWithFromClause);
    }
    finally {
      m_coreContributionWithFromClause = null;
      getBuilder().setBuildingRoot(oldRoot);
    }
  }

  @Override
  public IContribution currentCoreContribution() {
    return m_coreContributionWithFromClause;
  }

  public PostFetchColumn createPostFetchColumn() {
    assert this instanceof IJoinedEntityPart;
    // The assert only runs with assertions enabled; otherwise a part that is not an
    // IJoinedEntityPart fails at the cast.
    return ServerDomainRegistry.getPostFetchServerFactory().createPostFetchColumn((IJoinedEntityPart) this, getBuilder().getPostFetchStrategy().isSelectDistinctCapable(this));
  }

  public String getPostFetchAlias() {
    return m_postFetchAlias;
  }

  public void setPostFetchAlias(String postFetchAlias) {
    m_postFetchAlias = postFetchAlias;
  }

  @Override
  public ICondition postFetchJoinConstraint() {
    if (!(this instanceof IJoinedEntityPart)) {
      return null;
    }

    // replace the join attribute in the join constraint by the post fetch key bind
    final String postFetchKeyBind = ":postFetchKey_";
    IJoinedEntityPart<?> joinedEntityPart = (IJoinedEntityPart<?>) this;
    String cons = joinedEntityPart.joinConstraint().toString();
    if (joinedEntityPart.isOneToMany()) {
      // The look-arounds match the join attribute only as a whole token: with attribute "P.ID",
      // "C.PARENT_ID = P.ID" becomes "C.PARENT_ID = :postFetchKey_", while "P.IDX" would be left
      // alone.
      Pattern pat = Pattern.compile(new StringBuilder("(?<![\\w_])").append(Pattern.quote(joinedEntityPart.oneToManyJoinAttribute().toString())).append("(?![\\w_])").toString());
      cons = pat.matcher(cons).replaceAll(postFetchKeyBind);
    }
    else {
      // Many-to-one parts replace their own join attribute instead of the parent's primary
      // attribute.
      Pattern pat = Pattern.compile(new StringBuilder("(?<![\\w_])").append(Pattern.quote(joinedEntityPart.manyToOneJoinAttribute().toString())).append("(?![\\w_])").toString());
      cons = pat.matcher(cons).replaceAll(postFetchKeyBind);
    }
    return QL.condition(cons);
  }

  public CharSequence oneToManyJoinAttribute() {
    // the primary attribute of the parent
    return getParent().getPrimaryAttribute();
  }

  // --- utility implementations
  // ---

  protected abstract CharSequence tableClause();

  protected void appendPartDefaults(IContribution defaults) {
  }

  protected void appendChildColumns(IContribution contrib) {
    for (IBuilderPart part : getColumns()) {
      if (part == null) {
        continue;
      }
      // post fetching ?
      boolean markedAsPostFetch = m_markedAsPostFetchSet != null && m_markedAsPostFetchSet.contains(part);
      // A child goes inline only if it was never marked and the post-fetch strategy does not
      // require it now.
      if (!markedAsPostFetch && !getBuilder().getPostFetchStrategy().isPostFetchRequired(part)) {
        // normal inline query
        contrib.add(part.createColumns());
      }
      else {
        // mark as post fetch if not already marked and in root context
        if (!markedAsPostFetch && getBuilder().getBuildingRoot() == this) {
          if (m_markedAsPostFetchSet == null) {
            m_markedAsPostFetchSet = new HashSet<IBuilderPart>();
          }
          m_markedAsPostFetchSet.add(part);
        }
        // post fetch query
        if (part instanceof IColumnPart) {
          contrib.select(((IColumnPart) part).createPostFetchColumn());
        }
        else if (part instanceof IJoinedEntityPart) {
          contrib.select(((IJoinedEntityPart) part).createPostFetchColumn());
        }
      }
    }
  }

  protected void appendChildConstraints(IContribution contrib) {
    for (IBuilderPart part : getConstraints()) {
      if (part != null) {
        contrib.add(part.createConstraints());
      }
    }
  }

  protected void additionalJoins(IContribution contrib, JoinType joinType) {
  }

  // --- default strategies
  // ---

  protected IContribution defaultRootQuery(IContribution coreContributionWithFromClause) {
    IContribution contrib;
    if (coreContributionWithFromClause != null) {
      contrib = coreContributionWithFromClause.copy(true);
      // The joins are reordered so that FROM joins come first, then this part's additional joins,
      // then the rest. For example, core joins [FROM A, JOIN B] become [FROM A, extra joins, JOIN
      // B].
      List<IJoin> joinParts = new LinkedList<IJoin>(contrib.getJoinParts());
      contrib.clearJoinParts();
      Iterator<IJoin> it = joinParts.iterator();
      while (it.hasNext()) {
        IJoin joinPart = it.next();
        if (joinPart.getJoinType() == JoinType.FROM) {
          contrib.join(joinPart);
          it.remove();
        }
      }
      additionalJoins(contrib, JoinType.JOIN);
      for (IJoin joinPart : joinParts) {
        contrib.join(joinPart);
      }
    }
    else {
      contrib = QL.contribution();
      // Without a core contribution the query starts from this part's own table.
      contrib.join(JoinType.FROM, tableClause(), new ICondition[0]);
      additionalJoins(contrib, JoinType.JOIN);
    }
    // Defaults are appended first, then child columns, then child constraints.
    appendPartDefaults(contrib);
    appendChildColumns(contrib);
    appendChildConstraints(contrib);
    return contrib;
  }

  /**
   * Produce ( NOT EXISTS | EXISTS ) (SELECT 1 FROM tab, added-joins, parent-link-clause, constraints )
   */
  protected IContribution defaultConstraintsAsExistsClause() {
    ICondition parentLinkClause = null;
    if (this instanceof IJoinedEntityPart) {
      parentLinkClause = ((IJoinedEntityPart) this).joinConstraint();
    }
    // The inner query selects the constant 1 and is linked to the parent through the join
    // constraint when this part is joined.
    IContribution contrib =
        QL.contribution()
            .select("1", null, AggregationType.NOT_AGGREGATED)
            .join(JoinType.FROM, tableClause(), new ICondition[0]);
    additionalJoins(contrib, JoinType.JOIN);
    contrib.where(parentLinkClause);
    appendPartDefaults(contrib);
    appendChildConstraints(contrib);
    // The inner contribution is embedded as text through toString(). isNegative() decides between
    // NOT EXISTS and EXISTS.
    if (isNegative()) {
      return QL.contribution().where(QL.notExists(contrib.toString()));
    }
    else {
      return QL.contribution().where(QL.exists(contrib.toString()));
    }
  }

  protected IContribution defaultColumn() {
    if (!(this instanceof IJoinedEntityPart)) {
      // no join to parent
      return defaultRootQuery(null);
    }

    // An optional one-to-many child may match several rows per parent, so it becomes a sub-select
    // instead of a join that would multiply parent rows.
    if (((IJoinedEntityPart<?>) this).isOneToMany() && isOptionalColumn()) {
      // possible use a sub-select (multi-rows may occur)
      return defaultColumnAsSubSelect();
    }

    // default: join to parent
    JoinType joinType = (isOptionalColumn() ? JoinType.LEFT_OUTER_JOIN : JoinType.JOIN);
    return defaultColumnAsDirectJoin(joinType);
  }

  protected IContribution defaultColumnAsSubSelect() {
    ICondition parentLinkClause = null;
    if (this instanceof IJoinedEntityPart) {
      parentLinkClause = ((IJoinedEntityPart) this).joinConstraint();
    }
    IContribution contrib = QL.contribution();
    contrib.join(JoinType.FROM, tableClause(), new ICondition[0]);
    additionalJoins(contrib, JoinType.JOIN);
    contrib.where(parentLinkClause);
    appendPartDefaults(contrib);
    appendChildColumns(contrib);
    appendChildConstraints(contrib);
    // The sub-select is wrapped in parentheses and named with the post-fetch alias, and
    // oneToManyJoinAttribute() is passed along with it.
    return QL.contribution().select("(" + contrib + ")", getPostFetchAlias(), AggregationType.NOT_AGGREGATED, oneToManyJoinAttribute());
  }

  /**
   * @param joinType
   *          JoinType.JOIN or JoinType.LEFT_OUTER_JOIN
   */
  protected IContribution defaultColumnAsDirectJoin(JoinType joinType) {
    CharSequence joinTable = tableClause();
    ICondition joinConstraint = null;
    if (this instanceof IJoinedEntityPart) {
      joinConstraint = ((IJoinedEntityPart) this).joinConstraint();
    }
    IContribution contrib = QL.contribution().join(joinType, joinTable, joinConstraint);
    // The extra joins follow the same optionality as this part's own join.
    additionalJoins(contrib, isOptionalColumn() ? JoinType.LEFT_OUTER_JOIN : JoinType.JOIN);
    appendPartDefaults(contrib);
    appendChildColumns(contrib);
    appendChildConstraints(contrib);
    return contrib;
  }

}
