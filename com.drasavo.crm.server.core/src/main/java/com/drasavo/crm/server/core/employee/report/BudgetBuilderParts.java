/*
 * Collects the query-builder parts for the budget report: an entity part that defines the FROM
 * clause as companies joined to their businesses, and one field part per search-form field that
 * adds a result column, a WHERE restriction, or both. The entity part owns the company and
 * business table aliases. Every field part reaches those aliases through getParent(), so an entity
 * part must exist before any field part is built. Most restrictions are subqueries on a related
 * table whose alias the field part creates in its constructor, matched against the business key or
 * the company key.
 */
package com.drasavo.crm.server.core.employee.report;

import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.product.BsiBusinessProduct_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioBusiness_aliased;
import com.drasavo.crm.server.core.user.BsiUserPartition_aliased;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeType;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.BudgetSearchFormData;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds only nested types; the private constructor keeps it from being instantiated.
 */
public final class BudgetBuilderParts implements DataModelConstants {

  private BudgetBuilderParts() {
  }

  /**
   * Gives field parts the company and business aliases, whichever concrete entity part creates
   * them.
   */
  public static interface IBudgetEntityPart extends IEntityPart {

    BsiCompany_aliased getCompany();

    BsiBusiness_aliased getBusiness();

  }

  /**
   * Top-level budget entity with no parent. Each result row pairs one company with one of its
   * businesses, so a company appears once per business whose customer key points to it.
   */
  public static class BudgetEntityPart extends AbstractBudgetEntityPart<IEntityPart> implements IBudgetEntityPart {

    public BudgetEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    /**
     * Appends the business join contribution directly after the company table, so both aliases
     * created in the constructor are in scope for the field parts.
     */
    @Override
    protected CharSequence tableClause() {
      return new StringBuilder().append(getCompany().TABLE)
          .append(QL.contribution().join(getBusiness().TABLE, QL.eq(getBusiness().customerKey, getCompany().key))).toString();
    }

  }

  /**
   * Creates the two table aliases once per entity part and exposes them. The company key is the
   * primary attribute, so parts that filter on getPrimaryAttribute() match companies, not
   * businesses.
   */
  public static abstract class AbstractBudgetEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IBudgetEntityPart {

    private final BsiCompany_aliased m_company;

    private BsiBusiness_aliased m_business;

    protected AbstractBudgetEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);

      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));

    }

    @Override
    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    @Override
    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_company.key;
    }

  }

  /**
   * Filters businesses by status only; columnClause returns null, so no status column is added.
   */
  public static class BudgetStatusFieldPart extends AbstractColumnPartByField<IBudgetEntityPart, BudgetSearchFormData.Status> {

    public BudgetStatusFieldPart(IBudgetEntityPart parent, BudgetSearchFormData.Status data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // A null or empty selection returns null, which adds no restriction rather than matching
      // nothing.
      Uid[] statusList = getData().getValue();
      if ((statusList != null) && (statusList.length != 0)) {

        IContribution contribution = QL.contribution();
        // The selected uids are bound as one list, giving business.statusUid IN (...).
        contribution.where(QL.in(getParent().getBusiness().statusUid, getBuilder().getBinds().setList(statusList, Uid.class)));

        return contribution;
      }
      return null;
    }
  }

  /**
   * Filters businesses by product code; columnClause returns null, so no product column is added.
   */
  public static class BudgetProductFieldPart extends AbstractColumnPartByField<IBudgetEntityPart, BudgetSearchFormData.Product> {

    private BsiBusinessProduct_aliased m_businessProduct;

    public BudgetProductFieldPart(IBudgetEntityPart parent, BudgetSearchFormData.Product data) {
      super(parent, data, 20);
      m_businessProduct = new BsiBusinessProduct_aliased(getBuilder().newAlias("bp"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /**
     * Null entries are skipped. For example, with selections [null, A, B], where A has no child
     * codes and B has two, the subquery uses B's two codes. If no selection yields codes, the
     * method reaches the inner return null and no product filter applies.
     */
    @Override
    public IContribution createConstraints() {
      Uid[] parentUids = getData().getValue();
      if ((parentUids != null) && (parentUids.length != 0)) {
        // the first selected product that has child codes defines the constraint
        for (Uid parentUid : parentUids) {
          if (parentUid != null) {
            List<Uid> productUidList = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(BusinessProductCodeType.class, parentUid);
            if (productUidList.size() > 0) {
              // Keeps only businesses that have a business-product row with one of those codes,
              // through business.key IN (subquery).
              QL.ISelectStatement inSelect = QL.select(m_businessProduct.businessKey)
                  .from(m_businessProduct.TABLE)
                  .where(QL.in(m_businessProduct.productUid, getBuilder().getBinds().setList(productUidList.toArray(new Uid[0]))));

              return QL.contribution().where(QL.in(getParent().getBusiness().key, inSelect));
            }
          }

        }
        return null;

      }
      return null;
    }
  }

  /**
   * Uses the business's launch probability uid as this field's column. There is no
   * createConstraints override, so any restriction comes from the base class working on this
   * expression.
   */
  public static class BudgetProbabilityRealisationFieldPart extends AbstractColumnPartByField<IBudgetEntityPart, BudgetSearchFormData.ProbabilityRealisation> {

    public BudgetProbabilityRealisationFieldPart(IBudgetEntityPart parent, BudgetSearchFormData.ProbabilityRealisation data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBusiness().launchProbabilityUid;
    }

  }

  /**
   * Same pattern as the launch probability part, but on the business's win probability uid.
   */
  public static class BudgetProbabilityOwnFieldPart extends AbstractColumnPartByField<IBudgetEntityPart, BudgetSearchFormData.ProbabilityOwn> {

    public BudgetProbabilityOwnFieldPart(IBudgetEntityPart parent, BudgetSearchFormData.ProbabilityOwn data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBusiness().winProbabilityUid;
    }
  }

  /**
   * Restricts businesses to those linked to the selected person; no column is added.
   */
  public static class BudgetProjectManagerFieldPart extends AbstractColumnPartByField<IBudgetEntityPart, BudgetSearchFormData.ProjectManager> {

    private BsiBusinessPerson_aliased m_businessPerson;

    public BudgetProjectManagerFieldPart(IBudgetEntityPart parent, BudgetSearchFormData.ProjectManager data) {
      super(parent, data, 20);
      m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The field value is cast to UserKey and converted to a person key, so it must hold a
      // UserKey. The subquery returns the keys of businesses that have a business-person row for
      // that person.
      QL.ISelectStatement inSelect = QL.select(m_businessPerson.businessKey)
          .from(m_businessPerson.TABLE)
          .where(QL.eq(m_businessPerson.personKey, getBuilder().getBinds().setPersonKey(((UserKey) getData().getValue()).toPersonKey())));

      return QL.contribution().where(QL.in(getParent().getBusiness().key, inSelect));

    }
  }

  /**
   * Keeps businesses listed in the selected portfolio, through portfolio-business rows whose
   * portfolio key equals the bound value.
   */
  public static class BudgetdPortfolioFieldPart extends AbstractColumnPartByField<IBudgetEntityPart, BudgetSearchFormData.Portfolio> {
    private BsiPortfolioBusiness_aliased m_portfolioBusiness;

    public BudgetdPortfolioFieldPart(IBudgetEntityPart parent, BudgetSearchFormData.Portfolio data) {
      super(parent, data, 20);
      m_portfolioBusiness = new BsiPortfolioBusiness_aliased(getBuilder().newAlias("bp"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      QL.ISelectStatement inSelect = QL.select(m_portfolioBusiness.businessKey)
          .from(m_portfolioBusiness.TABLE)
          .where(QL.eq(m_portfolioBusiness.portfolioKey, getBuilder().getBinds().setPortfolioKey(getData().getValue())));

      return QL.contribution().where(QL.in(getParent().getBusiness().key, inSelect));

    }
  }

  /**
   * Shows and filters by company advisor. The advisor alias is shared by the column subquery and
   * the constraint subquery.
   */
  public static class BudgetAdvisorFieldPart extends AbstractColumnPartByField<IBudgetEntityPart, BudgetSearchFormData.Advisor> {

    private final BsiCompanyAdvisor_aliased m_companyAdvisor;

    public BudgetAdvisorFieldPart(IBudgetEntityPart parent, BudgetSearchFormData.Advisor data) {
      super(parent, data, 20);

      m_companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_companyAdvisor.advisorUserKey;
    }

    /**
     * The column is a correlated scalar subquery over the row's company. MAX(advisorUserKey)
     * collapses several advisors to one value, and a company without advisors yields NULL.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution().select(QL.select(QL.col(QL.max(columnClause()), null, AggregationType.AGGREGATED)).from(m_companyAdvisor.TABLE)
          .where(QL.eq(getParent().getPrimaryAttribute(), m_companyAdvisor.companyKey)), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    /**
     * Filters companies rather than businesses. The subquery applies the inherited default
     * constraint on advisorUserKey to advisor rows and returns their company keys.
     */
    @Override
    public IContribution createConstraints() {
      QL.ISelectStatement inSelect = QL.select(m_companyAdvisor.companyKey)
          .from(m_companyAdvisor.TABLE)
          .where(defaultConstraintClause(columnClause()));

      return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), inSelect));
    }
  }

  /**
   * Filters companies by the department of their advisors; no column is added.
   */
  public static class BudgetDepartmentFieldPart extends AbstractColumnPartByField<IBudgetEntityPart, BudgetSearchFormData.Department> {

    private BsiCompanyAdvisor_aliased m_companyAdvisor;
    private BsiUserPartition_aliased m_userPartition;

    public BudgetDepartmentFieldPart(IBudgetEntityPart parent, BudgetSearchFormData.Department data) {
      super(parent, data, 20);
      m_companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
      m_userPartition = new BsiUserPartition_aliased(getBuilder().newAlias("up"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // No department selected means no restriction.
      if (getData().getValue() == null) {
        return null;
      }
      // Expands the selected partition into a list of partition uids through the partitioned code
      // type service. That list forms the department scope used below.
      List<Uid> departmentUids = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(PartitionCodeType.class, getData().getValue(), true);
      if (departmentUids.isEmpty()) {
        // no department in scope: nothing matches
        return QL.contribution().where(QL.eq(QL.FALSE, QL.TRUE));
      }
      // Keeps companies that have an advisor whose user is assigned to any partition in the list.
      // Advisors are joined to user partitions on the user key.
      QL.ICondition condition = QL.in(getParent().getPrimaryAttribute(), QL.select(m_companyAdvisor.companyKey)
          .from(m_companyAdvisor.TABLE)
          .join(m_userPartition.TABLE, QL.eq(m_userPartition.userKey, m_companyAdvisor.advisorUserKey))
          .where(QL.in(m_userPartition.partitionUid, getBuilder().getBinds().setList(departmentUids))));
      return QL.contribution().where(condition);
    }
  }

  /**
   * Exposes the company's rating uid as the column for the rating field.
   */
  public static class BudgetRatingFieldPart extends AbstractColumnPartByField<IBudgetEntityPart, BudgetSearchFormData.Rating> {

    public BudgetRatingFieldPart(IBudgetEntityPart parent, BudgetSearchFormData.Rating data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().ratingUid;
    }
  }

}
