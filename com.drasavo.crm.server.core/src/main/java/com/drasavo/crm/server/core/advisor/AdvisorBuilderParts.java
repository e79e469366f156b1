/*
 * Builds the query-builder parts that link companies or persons to their advisor assignments for
 * one advisor code. The entity parts join the company-advisor or person-advisor table on the
 * parent's primary key and the bound advisor uid. They also join the advisor's person row, so an
 * advisor can be treated as a person part. The attribute parts never join. Instead they use
 * correlated subqueries, either to read the highest advisor user key per parent or to test whether
 * a matching assignment row exists. Each part requests its own table alias from the shared
 * builder, and every uid comparison registers a bind through the builder's binds.
 */
package com.drasavo.crm.server.core.advisor;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.existsInTable;
import static org.eclipse.scout.ql.QL.isNull;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.notExistsInTable;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems.AbstractAdvisorCodeAttribute;
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems.AbstractAdvisorCodeEntity;
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems.CompanyAdvisorCodeAttribute;
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems.CompanyAdvisorCodeEntity;
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems.PersonAdvisorCodeAttribute;
import com.drasavo.crm.shared.core.advisor.AdvisorDataModelItems.PersonAdvisorCodeEntity;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder of static nested types only; the private constructor blocks instantiation, and
 * implementing DataModelConstants makes those constants usable unqualified in the nested classes.
 */
public final class AdvisorBuilderParts implements DataModelConstants {

  private AdvisorBuilderParts() {
  }

  /**
   * Company-side advisor entity part, exposing the aliased company-advisor table it joins.
   */
  public static interface ICompanyToAdvisorCodeEntityPart extends IEntityToAdvisorCodeEntityPart<CompanyBuilderParts.ICompanyEntityPart> {
    BsiCompanyAdvisor_aliased getCompanyAdvisor();
  }

  public static interface IPersonToAdvisorCodeEntityPart extends IEntityToAdvisorCodeEntityPart<PersonBuilderParts.IPersonEntityPart> {
    BsiPersonAdvisor_aliased getPersonAdvisor();
  }

  /**
   * Because this also extends the person entity part interface, an advisor code part can be used
   * wherever a person part is expected, with the advisor as that person.
   */
  public static interface IEntityToAdvisorCodeEntityPart<PARENT extends IEntityPart> extends IJoinedEntityPart<PARENT>, PersonBuilderParts.IPersonEntityPart {
  }

  /**
   * Shared base of the company and person advisor entity parts; subclasses supply the table, join
   * constraint and extra joins.
   */
  public static abstract class AbstractAdvisorCodeEntityPart<PARENT extends IEntityPart> extends PersonBuilderParts.AbstractPersonEntityPart<PARENT> implements IEntityToAdvisorCodeEntityPart<PARENT> {
    public static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractAdvisorCodeEntityPart.class);

    /**
     * Data model entity for one advisor code; it supplies the advisor uid used in every join and
     * the one-to-many flag.
     */
    private final AbstractAdvisorCodeEntity m_entity;

    protected AbstractAdvisorCodeEntityPart(IQueryBuilder builder, PARENT parent, AbstractAdvisorCodeEntity entity) {
      super(builder, parent);
      m_entity = entity;
    }

    public AbstractAdvisorCodeEntity getEntity() {
      return m_entity;
    }

    @Override
    public boolean isOneToMany() {
      return getEntity().isOneToMany();
    }

    /**
     * A one-to-many part has no many-to-one join column and yields null; otherwise the parent's
     * primary attribute is the join column.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return isOneToMany() ? null : getParent().getPrimaryAttribute();
    }
  }

  public static class CompanyAdvisorCodeEntityPart extends AbstractAdvisorCodeEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToAdvisorCodeEntityPart {
    private final BsiCompanyAdvisor_aliased m_companyAdvisor;

    public CompanyAdvisorCodeEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyAdvisorCodeEntity entity) {
      super(parent.getBuilder(), parent, entity);
      // Alias prefix "cace" names this part's join of the company-advisor table; the uniqueness
      // subquery requests a separate alias.
      m_companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("cace"));
    }

    @Override
    public BsiCompanyAdvisor_aliased getCompanyAdvisor() {
      return m_companyAdvisor;
    }

    @Override
    protected CharSequence tableClause() {
      return getCompanyAdvisor().TABLE;
    }

    /**
     * True exactly when this part contributes selected columns, which is when the extra single-row
     * restriction in appendPartDefaults is added.
     */
    public boolean requiresRelationUniqueness() {
      if (getColumns().isEmpty()) {
        return false;
      }
      return true;
    }

    /**
     * Matches assignment rows of the parent company for this advisor code only; the advisor uid is
     * passed as a bind value, not inlined.
     */
    @Override
    public ICondition joinConstraint() {
      return and(
          eq(getParent().getPrimaryAttribute(), getCompanyAdvisor().companyKey),
          eq(getCompanyAdvisor().advisorUid, getBuilder().getBinds().setUid(getEntity().getAdvisorUid())));
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // When columns are selected, assignment rows are narrowed to the one whose advisor user key
      // is the maximum for the same company and advisor code, or to rows with a null user key.
      // Example: a company with rows for user keys 7 and 9 under this code keeps only the row with
      // 9.
      if (requiresRelationUniqueness()) {
        // A second alias is needed because the subquery reads the same table and correlates on the
        // outer alias's companyKey.
        BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("cacex"));
        defaults.where(or(
            eq(getCompanyAdvisor().advisorUserKey,
                select(max(ca.advisorUserKey))
                    .from(ca.TABLE)
                    .where(eq(ca.companyKey, getCompanyAdvisor().companyKey),
                        eq(ca.advisorUid, getBuilder().getBinds().setUid(getEntity().getAdvisorUid())))),

            isNull(getCompanyAdvisor().advisorUserKey)
            ));
      }
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Joins the advisor's person row under the person alias inherited from the person entity
      // part, then lets the inherited joins follow.
      contrib.joinImplicit(joinType, getCompanyAdvisor().joinAdvisorPerson, getPerson().ALIAS);

      super.additionalJoins(contrib, joinType);
    }

  }

  /**
   * Person-side counterpart of the company part: same logic keyed by personKey, with alias
   * prefixes "pace" for the join and "pax" for the uniqueness subquery.
   */
  public static class PersonAdvisorCodeEntityPart extends AbstractAdvisorCodeEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToAdvisorCodeEntityPart {
    private final BsiPersonAdvisor_aliased m_personAdvisor;

    public PersonAdvisorCodeEntityPart(PersonBuilderParts.IPersonEntityPart parent, PersonAdvisorCodeEntity entity) {
      super(parent.getBuilder(), parent, entity);
      m_personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pace"));
    }

    @Override
    protected CharSequence tableClause() {
      return getPersonAdvisor().TABLE;
    }

    @Override
    public BsiPersonAdvisor_aliased getPersonAdvisor() {
      return m_personAdvisor;
    }

    public boolean requiresRelationUniqueness() {
      if (getColumns().isEmpty()) {
        return false;
      }
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      return and(
          eq(getParent().getPrimaryAttribute(), getPersonAdvisor().personKey),
          eq(getPersonAdvisor().advisorUid, getBuilder().getBinds().setUid(getEntity().getAdvisorUid())));
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Same max-or-null narrowing as the company part, correlated on personKey, so a selected
      // advisor column yields the highest user key per person.
      if (requiresRelationUniqueness()) {
        BsiPersonAdvisor_aliased pa = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pax"));
        defaults.where(or(
            eq(getPersonAdvisor().advisorUserKey,
                select(max(pa.advisorUserKey))
                    .from(pa.TABLE)
                    .where(eq(pa.personKey, getPersonAdvisor().personKey),
                        eq(pa.advisorUid, getBuilder().getBinds().setUid(getEntity().getAdvisorUid())))),

            isNull(getPersonAdvisor().advisorUserKey)
            ));
      }
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The advisor's person is joined under the inherited person alias before the inherited joins
      // are appended.
      contrib.joinImplicit(joinType, getPersonAdvisor().joinAdvisorPerson, getPerson().ALIAS);

      super.additionalJoins(contrib, joinType);
    }

  }

  /**
   * Base for advisor attribute parts, which filter or select on the advisor user key without
   * joining the parent.
   */
  public static abstract class AbstractAdvisorCodeAttributePart<PARENT extends IEntityPart, A extends AbstractAdvisorCodeAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {

    public AbstractAdvisorCodeAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    public boolean isOneToMany() {
      // Multi-valued attributes count as one-to-many.
      return getAttribute().isMultiValued();
    }
  }

  public static class CompanyAdvisorCodeAttributePart extends AbstractAdvisorCodeAttributePart<CompanyBuilderParts.ICompanyEntityPart, CompanyAdvisorCodeAttribute> {
    private final BsiCompanyAdvisor_aliased m_companyAdvisor;

    public CompanyAdvisorCodeAttributePart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyAdvisorCodeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Alias "ca" is used both in the column subquery and in the exists tests built by this part.
      m_companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
    }

    @Override
    protected CharSequence columnClause() {
      // The value compared and selected is the advisor user key of an assignment row.
      return m_companyAdvisor.advisorUserKey;
    }

    @Override
    public IContribution createColumns() {
      // A correlated scalar subquery picks the maximum user key for the parent company and this
      // advisor code, so the column holds one value per company even when several assignment rows
      // exist, and null when there are none.
      return contribution().select(
          select(max(columnClause())).from(m_companyAdvisor.TABLE)
              .where(eq(m_companyAdvisor.companyKey, getParent().getPrimaryAttribute()),
                  eq(m_companyAdvisor.advisorUid, getBuilder().getBinds().setUid(getAttribute().getAdvisorUid()))),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Operator 35 produces only a not-exists test for any row of this company and advisor code,
      // whatever the user key.
      if (getData().getOperator() == 35) {
        return contribution().where(notExistsInTable(m_companyAdvisor.TABLE)
            .where(eq(getParent().getPrimaryAttribute(), m_companyAdvisor.companyKey),
                eq(m_companyAdvisor.advisorUid, getBuilder().getBinds().setUid(getAttribute().getAdvisorUid())))
            );
      }
      else if (getData().getOperator() == 34) {
        // Operator 34 produces the matching exists test, again ignoring the user key.
        return contribution().where(existsInTable(m_companyAdvisor.TABLE)
            .where(eq(getParent().getPrimaryAttribute(), m_companyAdvisor.companyKey),
                eq(m_companyAdvisor.advisorUid, getBuilder().getBinds().setUid(getAttribute().getAdvisorUid())))
            );
      }

      // Any other operator is reduced to its positive form; if that differs from the original, the
      // operator counts as negated.
      int positiveOperator = QueryBuilderUtility.toPositiveOperator(getData().getOperator());
      boolean negation = getData().getOperator() != positiveOperator;

      // Requires a row for this company and advisor code whose user key satisfies the positive
      // constraint built by defaultPositiveConstraintClause.
      ISelectStatementAfterWhere condition = existsInTable(m_companyAdvisor.TABLE)
          .where(
              eq(getParent().getPrimaryAttribute(), m_companyAdvisor.companyKey),
              eq(m_companyAdvisor.advisorUid, getBuilder().getBinds().setUid(getAttribute().getAdvisorUid())),
              defaultPositiveConstraintClause(columnClause()));

      // Negation wraps the whole exists test, so a negated operator also matches companies with no
      // assignment row for this advisor code at all.
      return contribution().where(negation ? not(condition) : condition);
    }

  }

  public static class PersonAdvisorCodeAttributePart extends AbstractAdvisorCodeAttributePart<PersonBuilderParts.IPersonEntityPart, PersonAdvisorCodeAttribute> {
    private final BsiPersonAdvisor_aliased m_personAdvisor;

    public PersonAdvisorCodeAttributePart(PersonBuilderParts.IPersonEntityPart parent, PersonAdvisorCodeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Alias "pa" serves both the column subquery and the exists tests of this person attribute
      // part.
      m_personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pa"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_personAdvisor.advisorUserKey;
    }

    @Override
    public IContribution createColumns() {
      // Highest advisor user key among the parent person's rows for this advisor code, or null
      // when none exist.
      return contribution().select(
          select(max(columnClause())).from(m_personAdvisor.TABLE)
              .where(eq(m_personAdvisor.personKey, getParent().getPrimaryAttribute()),
                  eq(m_personAdvisor.advisorUid, getBuilder().getBinds().setUid(getAttribute().getAdvisorUid()))),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Operators 35 and 34 become plain not-exists and exists tests on the person's assignment
      // rows; the user key is not checked.
      if (getData().getOperator() == 35) {
        return contribution().where(notExistsInTable(m_personAdvisor.TABLE)
            .where(eq(getParent().getPrimaryAttribute(), m_personAdvisor.personKey),
                eq(m_personAdvisor.advisorUid, getBuilder().getBinds().setUid(getAttribute().getAdvisorUid())))
            );
      }
      else if (getData().getOperator() == 34) {
        return contribution().where(existsInTable(m_personAdvisor.TABLE)
            .where(eq(getParent().getPrimaryAttribute(), m_personAdvisor.personKey),
                eq(m_personAdvisor.advisorUid, getBuilder().getBinds().setUid(getAttribute().getAdvisorUid())))
            );
      }

      // Other operators are reduced to their positive form, and they count as negated when that
      // form differs.
      int positiveOperator = QueryBuilderUtility.toPositiveOperator(getData().getOperator());
      boolean negation = getData().getOperator() != positiveOperator;

      ISelectStatementAfterWhere condition = existsInTable(m_personAdvisor.TABLE)
          .where(
              eq(getParent().getPrimaryAttribute(), m_personAdvisor.personKey),
              eq(m_personAdvisor.advisorUid, getBuilder().getBinds().setUid(getAttribute().getAdvisorUid())),
              defaultPositiveConstraintClause(columnClause()));

      // Negating the exists test lets a negated operator also match persons who have no row for
      // this advisor code.
      return contribution().where(negation ? not(condition) : condition);
    }

  }

}
