/*
 * Serves the business table pages of the CRM. Each public method turns a page-specific parameter
 * object into a query, runs it, and returns table page data. Every method except
 * getProductTableData has the same shape. A base query from execCreateBusinessBaseBaseQuery
 * selects the common business columns from the business table. A page wrapper then adds its own
 * columns and WHERE restrictions in adaptContribution and executes with the caller's form data and
 * custom columns. ProductTablePageQuery stands alone and lists the products of one business after
 * a permission check.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.product.BsiBusinessProduct_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.AbstractBusinessTablePageData;
import com.drasavo.crm.shared.core.business.AbstractBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.ActionBusinessTablePageData;
import com.drasavo.crm.shared.core.business.ActionBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.ActionUserBusinessTablePageData;
import com.drasavo.crm.shared.core.business.ActionUserBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.AllBusinessTablePageData;
import com.drasavo.crm.shared.core.business.AllBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.AlternativeBusinessTablePageData;
import com.drasavo.crm.shared.core.business.AlternativeBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.BusinessChooseTablePageData;
import com.drasavo.crm.shared.core.business.BusinessChooseTablePageParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.CompanyBusinessTablePageData;
import com.drasavo.crm.shared.core.business.CompanyBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.IBusinessPageService;
import com.drasavo.crm.shared.core.business.OwnBusinessTablePageData;
import com.drasavo.crm.shared.core.business.OwnBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.PersonBusinessTablePageData;
import com.drasavo.crm.shared.core.business.PersonBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.PersonRelationBusinessTablePageData;
import com.drasavo.crm.shared.core.business.PersonRelationBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.ProductBusinessTablePageData;
import com.drasavo.crm.shared.core.business.ProductBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.ProductTablePageData;
import com.drasavo.crm.shared.core.business.ProductTablePageParam;
import com.drasavo.crm.shared.core.business.TeamBusinessTablePageData;
import com.drasavo.crm.shared.core.business.TeamBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.TicketBusinessTablePageData;
import com.drasavo.crm.shared.core.business.TicketBusinessTablePageParam;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeType;
import com.drasavo.crm.shared.core.business.product.ReadBusinessProductPermission;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * The service has no fields, so each call builds its own query objects and nothing carries over
 * from one request to the next.
 */
public class BusinessPageService extends AbstractService implements IBusinessPageService {
  /**
   * Lists the businesses attached to the action in the param. The base query is created per call
   * and handed to the wrapper, which reads the business and currency entities from it.
   */
  @Override
  public AbstractTablePageData getActionBusinessTableData(ActionBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionBusinessTablePageQuery pageQuery = new ActionBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the businesses that appear as action recipients of the given action for persons related
   * to the param's user.
   */
  @Override
  public AbstractTablePageData getActionUserBusinessTableData(ActionUserBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionUserBusinessTablePageQuery pageQuery = new ActionUserBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists all businesses, narrowed to one business only when the param carries a business key.
   */
  @Override
  public AbstractTablePageData getAllBusinessTableData(AllBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllBusinessTablePageQuery pageQuery = new AllBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Same selection as the all-businesses page, under its own page data type.
   */
  @Override
  public AbstractTablePageData getBusinessChooseTableData(BusinessChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    BusinessChooseTablePageQuery pageQuery = new BusinessChooseTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the businesses recorded as variants of the business key in the param.
   */
  @Override
  public AbstractTablePageData getAlternativeBusinessTableData(AlternativeBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AlternativeBusinessTablePageQuery pageQuery = new AlternativeBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the businesses the param's company is attached to, with that company's role text.
   */
  @Override
  public AbstractTablePageData getCompanyBusinessTableData(CompanyBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyBusinessTablePageQuery pageQuery = new CompanyBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the current user's businesses, with a font marker for notified items and the user's
   * role.
   */
  @Override
  public AbstractTablePageData getOwnBusinessTableData(OwnBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OwnBusinessTablePageQuery pageQuery = new OwnBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the businesses the param's person is attached to, with that person's role.
   */
  @Override
  public AbstractTablePageData getPersonBusinessTableData(PersonBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonBusinessTablePageQuery pageQuery = new PersonBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the businesses carrying the param's product code or the codes returned as its children.
   */
  @Override
  public AbstractTablePageData getProductBusinessTableData(ProductBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ProductBusinessTablePageQuery pageQuery = new ProductBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists businesses whose attached persons share the param's relation, one row per matching
   * person.
   */
  @Override
  public AbstractTablePageData getPersonRelationBusinessTableData(PersonRelationBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationBusinessTablePageQuery pageQuery = new PersonRelationBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists businesses of the param's person with an open-ticket count, limited by status and by the
   * user's business subselect.
   */
  @Override
  public AbstractTablePageData getTicketBusinessTableData(TicketBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TicketBusinessTablePageQuery pageQuery = new TicketBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists businesses reached through any of the param's persons, department users or team members.
   */
  @Override
  public AbstractTablePageData getTeamBusinessTableData(TeamBusinessTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TeamBusinessTablePageQuery pageQuery = new TeamBusinessTablePageQuery(param, execCreateBusinessBaseBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Uses no base query: ProductTablePageQuery creates its own root entity and lists product lines
   * of a single business.
   */
  @Override
  public AbstractTablePageData getProductTableData(ProductTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ProductTablePageQuery pageQuery = new ProductTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Shared factory for the base query. A subclass can override it to return a subclass of
   * BusinessBaseTablePageBaseQuery, and every business page method except getProductTableData then
   * picks that up.
   */
  protected BusinessBaseTablePageBaseQuery execCreateBusinessBaseBaseQuery(AbstractBusinessTablePageParam param) {
    return new BusinessBaseTablePageBaseQuery(param);
  }

  /**
   * Holds the root business entity and the column and filter helpers that the page wrappers call
   * into through getTablePageBaseQuery.
   */
  protected static class BusinessBaseTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractBusinessTablePageData> {
    /**
     * Exposed only through getParam. The wrappers in this class read their own typed param instead
     * of this one.
     */
    private final AbstractBusinessTablePageParam m_param;
    /**
     * Created once per query, so every column and helper below refers to the same business and
     * currency aliases.
     */
    private final BusinessBuilderParts.IBusinessEntityPart m_businessEntity;

    public BusinessBaseTablePageBaseQuery(AbstractBusinessTablePageParam param) {
      m_param = param;
      // The root entity part must exist before createQueryContribution or any helper runs, because
      // getBusiness and getCurrency both read it.
      m_businessEntity = getBuilder().newRootEntityPart(BusinessBuilderParts.IBusinessEntityPart.class);
    }

    public AbstractBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    public BusinessBuilderParts.IBusinessEntityPart getRootEntityPart() {
      return m_businessEntity;
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    /**
     * Builds the starting SELECT that every wrapper extends. It has seven columns over the
     * business table, and the wrappers add to the contribution returned here.
     */
    @Override
    public IContribution createQueryContribution() {
      // The outline column joins the name and number, so a business named "Roof repair" with
      // number "B-12" shows as "Roof repair (B-12)".
      return QL.select(
          QL.col(getBusiness().key, "businessKey"),
          QL.col(getBuilder().getBinds().printf("%s (%s)", getBusiness().displayName, getBusiness().businessNo), "outline"),
          QL.col(getBusiness().displayName, "subject"),
          QL.col(getBusiness().businessNo, "businessNo"),
          QL.col(getBusiness().customerKey, "customer"),
          QL.col(getBusiness().businessManagerUserKey, "projectManager"),
          QL.col(getBusiness().statusUid, "status"))
          .from(getBusiness().TABLE)
          .toContribution();
    }

    /**
     * Adds the eight standard business columns that all wrappers except the ticket page request.
     * It only adds SELECT items and never restricts rows.
     */
    protected void selectBusinessBaseTableColumns(IContribution contrib) {
      // Fetched once so all eight columns use the same business alias.
      BsiBusiness_aliased business = getBusiness();

      // Net price is divided by the currency's exchange rate. For example, a stored 1200 with rate
      // 1.2 yields 1000.
      contrib.select(QL.col(business.typeUid, "businessType"))
          .select(QL.col(business.salesManagerUserKey, "salesManager"))
          .select(QL.col(business.launchProbabilityUid, "probabilityRealisation"))
          .select(QL.col(business.winProbabilityUid, "probabilityOwn"))
          .select(QL.col(QL.divideDec(business.netPrice, getCurrency().exchangeRate), "netPrice"))
          .select(QL.col(business.evtStart, "startDate"))
          .select(QL.col(business.evtEnd, "endDate"))
          .select(QL.col(business.evtFollowup, "followupDate"));
    }

    /**
     * Adds a role text column for one person and restricts the rows to businesses that person is
     * attached to. A business without a business-person row for that key drops out of the page.
     */
    protected void selectBusinessPersonRoleColumn(IContribution contrib, PersonKey personKey, String alias) {
      // Built without a builder alias because it is only turned into SQL text for the inner
      // select, not joined into the outer query.
      BsiBusinessPerson_aliased innerBusinessPerson = new BsiBusinessPerson_aliased();

      // The text uses the placeholders $joinNr, $join2Nr and $languageUid. orderBy("1") sorts by
      // the role text column.
      String innerSelect = JPA.createSQL92Text(QL.select(bsiutl_.ucText(innerBusinessPerson.roleUid, "$languageUid"))
              .from(innerBusinessPerson.TABLE)
              .where(QL.eq(innerBusinessPerson.businessKey, "$joinNr"),
                  QL.eq(innerBusinessPerson.personKey, "$join2Nr"))
              .orderBy("1"),
          false);

      // A separately aliased instance for the IN subselect, so it does not clash with the business
      // alias of the outer query.
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));
      // The arguments after the SQL text follow the order the inner select expects. They are the
      // business key column, the person key, the session language, the partition, then two typed
      // nulls.
      contrib.select(QL.col(bsiutl_.innerSelect(
          getBinds().setString(innerSelect),
          getBusiness().key,
          getBinds().setPersonKey(personKey),
          getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
          getBinds().setUid(PartitionUid.get()),
          QL.NULL_STRING,
          QL.NULL_LONG),
          alias))
          .where(QL.in(getBusiness().key, QL.select(businessPerson.businessKey)
              .from(businessPerson.TABLE)
              .where(QL.eq(businessPerson.personKey, getBinds().setPersonKey(personKey)))));
    }
  }

  /**
   * Wrapper for the action page. It adds the standard columns and one equality filter on the
   * business's own action key.
   */
  protected static class ActionBusinessTablePageQuery extends AbstractTablePageQueryWrapper<ActionBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final ActionBusinessTablePageParam m_param;

    public ActionBusinessTablePageQuery(ActionBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      // Only businesses whose action key column equals the param's action key remain.
      contrib.where(QL.eq(getTablePageBaseQuery().getBusiness().actionKey, getBinds().setActionKey(getParam().getActionKey())));
    }
  }

  /**
   * Wrapper for the per-user action page. It matches businesses through the action recipient table
   * rather than the business's own action key.
   */
  protected static class ActionUserBusinessTablePageQuery extends AbstractTablePageQueryWrapper<ActionUserBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final ActionUserBusinessTablePageParam m_param;

    public ActionUserBusinessTablePageQuery(ActionUserBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionUserBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      // Alias "ap" keeps the recipient table distinct from the other aliases of the same builder.
      BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
      // The subselect returns recipient item keys that belong to the action, to persons accepted
      // by the own-relation condition for the user's person key, and to items of the business
      // domain type. A null user key is passed on as a null person key rather than raising an
      // exception here.
      contrib.where(QL.in(getTablePageBaseQuery().getBusiness().key, QL.select(actionRecipient.itemKey_key0)
          .from(actionRecipient.TABLE)
          .where(QL.eq(actionRecipient.actionKey, getBuilder().getBinds().setActionKey(getParam().getActionKey())),
              PersonBuilderParts.getWhereForOwnRelationPerson(
                  actionRecipient.personKey,
                  getBuilder(),
                  getParam().getUserKey() == null ? null : getParam().getUserKey().toPersonKey(),
                  true),
              QL.eq(actionRecipient.itemKey_typeId, "" + getBuilder().getBinds().setDomainKeyDescriptor(BusinessKey.DESCRIPTOR)))));
    }
  }

  /**
   * Wrapper for the all-businesses page. Its only restriction is optional.
   */
  protected static class AllBusinessTablePageQuery extends AbstractTablePageQueryWrapper<AllBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final AllBusinessTablePageParam m_param;

    public AllBusinessTablePageQuery(AllBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      // Without a business key no WHERE is added, so the rows are limited only by the search form
      // data.
      if (getParam().getBusinessKey() != null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getBusiness().key, getBinds().setBusinessKey(getParam().getBusinessKey())));
      }
    }
  }

  /**
   * Same behaviour as the all-businesses wrapper, bound to the choose page's data and param types.
   */
  protected static class BusinessChooseTablePageQuery extends AbstractTablePageQueryWrapper<BusinessChooseTablePageData, BusinessBaseTablePageBaseQuery> {
    private final BusinessChooseTablePageParam m_param;

    public BusinessChooseTablePageQuery(BusinessChooseTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public BusinessChooseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);
      // Without a business key no WHERE is added, so every business the search form allows is
      // offered.
      if (getParam().getBusinessKey() != null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getBusiness().key, getBinds().setBusinessKey(getParam().getBusinessKey())));
      }
    }
  }

  /**
   * Wrapper for the alternatives page.
   */
  protected static class AlternativeBusinessTablePageQuery extends AbstractTablePageQueryWrapper<AlternativeBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final AlternativeBusinessTablePageParam m_param;

    public AlternativeBusinessTablePageQuery(AlternativeBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AlternativeBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      // Compares the variant business key column, not the business key, so the listed rows are the
      // variants pointing at the param's business.
      contrib.where(QL.eq(getTablePageBaseQuery().getBusiness().variantBusinessKey, getBinds().setBusinessKey(getParam().getBusinessKey())));
    }
  }

  /**
   * Wrapper for the company page. It mirrors selectBusinessPersonRoleColumn, but reads from the
   * business-company table with a company key.
   */
  protected static class CompanyBusinessTablePageQuery extends AbstractTablePageQueryWrapper<CompanyBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final CompanyBusinessTablePageParam m_param;

    public CompanyBusinessTablePageQuery(CompanyBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      // The same alias serves as the table inside the SQL text and in the IN subselect below.
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bc"));

      // The inner text returns the role text of the company on a business, sorted by that text.
      String innerSelect = JPA.createSQL92Text(QL.select(bsiutl_.ucText(businessCompany.roleUid, "$languageUid"))
              .from(businessCompany.TABLE)
              .where(QL.eq(businessCompany.businessKey, "$joinNr"),
                  QL.eq(businessCompany.companyKey, "$join2Nr"))
              .orderBy("1").toString(),
          false);
      // The role column passes the business key and the company key as the two join values. The
      // WHERE keeps only businesses with a business-company row for that company.
      contrib.select(QL.col(bsiutl_.innerSelect(
          getBinds().setString(innerSelect),
          getTablePageBaseQuery().getBusiness().key,
          getBinds().setCompanyKey(getParam().getCompanyKey()),
          getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
          getBinds().setUid(PartitionUid.get()),
          QL.NULL_STRING,
          QL.NULL_LONG),
          "role"))
          .where(QL.in(getTablePageBaseQuery().getBusiness().key, QL.select(businessCompany.businessKey)
              .from(businessCompany.TABLE)
              .where(QL.eq(businessCompany.companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())))));
    }
  }

  /**
   * Wrapper for the user's own businesses. It adds a font column and a role column.
   */
  protected static class OwnBusinessTablePageQuery extends AbstractTablePageQueryWrapper<OwnBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final OwnBusinessTablePageParam m_param;

    public OwnBusinessTablePageQuery(OwnBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      // Font
      IQueryBuilder builder = getBuilder();
      // Each bind is created through this object, so the user key is bound separately in the CASE
      // and in the join.
      CoreBinds binds = getBinds();
      // Left outer join: businesses without a notify row still appear, with a null notify user
      // key.
      BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(builder.newAlias("n"));
      // When a notify row for this user and this business exists, the CASE matches the user key
      // and yields "bold". Otherwise the joined key is null and the font is null.
      contrib.select(QL.col(QL.caseWhen(userNotify.userKey).when(binds.setUserKey(getParam().getUserKey()), binds.setString("bold")).otherwise(QL.NULL_STRING), "font"))
          .leftOuterJoin(userNotify.TABLE, QL.eq(userNotify.itemKey_typeId, binds.setDomainKeyDescriptor(BusinessKey.DESCRIPTOR)), QL.eq(userNotify.itemKey, getTablePageBaseQuery().getBusiness().key), QL.eq(userNotify.userKey, binds.setUserKey(getParam().getUserKey())));

      // Role
      getTablePageBaseQuery().selectBusinessPersonRoleColumn(contrib, getParam().getUserKey() == null ? null : getParam().getUserKey().toPersonKey(), "role");

    }
  }

  /**
   * Wrapper for the person page. It adds the standard columns plus the role column and restriction
   * for the param's person.
   */
  protected static class PersonBusinessTablePageQuery extends AbstractTablePageQueryWrapper<PersonBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final PersonBusinessTablePageParam m_param;

    public PersonBusinessTablePageQuery(PersonBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      // Besides the role column, this also limits the rows to businesses the person is attached
      // to.
      getTablePageBaseQuery().selectBusinessPersonRoleColumn(contrib, getParam().getPersonKey(), "role");
    }
  }

  /**
   * Wrapper for the person-relation page. It emits one row per business and per attached person
   * who holds the param's relation.
   */
  protected static class PersonRelationBusinessTablePageQuery extends AbstractTablePageQueryWrapper<PersonRelationBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final PersonRelationBusinessTablePageParam m_param;

    public PersonRelationBusinessTablePageQuery(PersonRelationBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      // Role
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));
      // Four aliases let the business-person table appear both in the role SQL text and in the
      // derived table and subselect below.
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      BsiBusinessPerson_aliased businessPerson2 = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp2"));
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));

      // The same role lookup as selectBusinessPersonRoleColumn, sorted by role text.
      String innerSelect = JPA.createSQL92Text(QL.select(bsiutl_.ucText(businessPerson.roleUid, "$languageUid"))
              .from(businessPerson.TABLE)
              .where(QL.eq(businessPerson.businessKey, "$joinNr"),
                  QL.eq(businessPerson.personKey, "$join2Nr"))
              .orderBy("1").toString(),
          false);

      // The role column reads "person name: role text"; the related person key is passed as the
      // second join key.
      contrib.select(QL.col(getBinds().printf("%s: %s", person.displayName,
          bsiutl_.innerSelect(
              getBinds().setString(innerSelect),
              "pp.businessKey",
              "pp.personKey",
              getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
              getBinds().setUid(PartitionUid.get()),
              QL.NULL_STRING,
              QL.NULL_LONG)),
          "role"))
          .join(QL.as(
              QL.selectDistinct(
                  QL.as(businessPerson2.businessKey, "businessKey"),
                  QL.as(personRelation.personKey, "personKey"))
                  .from(businessPerson2.TABLE)
                  .join(personRelation.TABLE, QL.eq(personRelation.personKey, businessPerson2.personKey))
                  .where(QL.eq(personRelation.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey()))),
              "pp"), QL.eq("pp.businessKey", getTablePageBaseQuery().getBusiness().key))
          .join(person.TABLE, QL.eq(person.key, "pp.personKey"))
          .where(QL.in(getTablePageBaseQuery().getBusiness().key, QL.select(businessPerson2.businessKey)
              .from(businessPerson2.TABLE)
              .join(personRelation.TABLE, QL.eq(personRelation.personKey, businessPerson2.personKey))
              .where(QL.eq(personRelation.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey())))));

    }
  }

  /**
   * Wrapper for the ticket page. It does not call selectBusinessBaseTableColumns, so it returns
   * only the base columns plus the open-ticket count.
   */
  protected static class TicketBusinessTablePageQuery extends AbstractTablePageQueryWrapper<TicketBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final TicketBusinessTablePageParam m_param;

    public TicketBusinessTablePageQuery(TicketBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TicketBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Alias "bp" for the person filter and "t" for the ticket count subselect.
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));
      BsiTicket_aliased ticket = new BsiTicket_aliased(getBuilder().newAlias("t"));

      // openTickets counts the tickets of the row's business that have no end date and have
      // showOnWeb equal to 1. The WHERE excludes the two status values listed as literal text,
      // limits rows to the user's business subselect from IBusinessBaseService, and requires the
      // param's person to be attached.
      contrib.select(QL.col(QL.select(QL.count("1"))
          .from(ticket.TABLE)
          .where(QL.isNull(ticket.evtEnd),
              QL.eq(ticket.businessKey, getTablePageBaseQuery().getBusiness().key),
              QL.eq(ticket.showOnWeb, 1L)),
          "openTickets"))
          .where(QL.and(
              QL.not(QL.in(getTablePageBaseQuery().getBusiness().statusUid, "107846, 107847")),
              QL.in(getTablePageBaseQuery().getBusiness().key, SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(getBuilder())),
              QL.in(getTablePageBaseQuery().getBusiness().key, QL.select(businessPerson.businessKey)
                  .from(businessPerson.TABLE)
                  .where(QL.eq(businessPerson.personKey, getBinds().setPersonKey(getParam().getPersonKey())))))

          );
    }
  }

  /**
   * Wrapper for the team page. It builds one UNION subselect from up to three sources and applies
   * it only when at least one source contributed.
   */
  protected static class TeamBusinessTablePageQuery extends AbstractTablePageQueryWrapper<TeamBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final TeamBusinessTablePageParam m_param;

    public TeamBusinessTablePageQuery(TeamBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public TeamBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      IQueryBuilder builder = getBuilder();
      CoreBinds binds = getBinds();

      // Starts empty. Each non-empty input adds one UNION branch of business keys.
      QL.ISelectStatement subselect = QL.emptySelect();
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(builder.newAlias("bp"));

      // A null or empty person array adds no branch.
      PersonKey[] personKeys = getParam().getPersonKeys();
      if (personKeys != null && personKeys.length > 0) {
        // Branch one: businesses with any of the given persons attached.
        subselect.unionSelect(businessPerson.businessKey)
            .from(businessPerson.TABLE)
            .where(QL.in(businessPerson.personKey, binds.setList(personKeys)));
      }

      // The department lookup goes through the partition code type with the param's department
      // uid. A null or empty result adds no branch.
      Uid[] departmentUids = CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(getParam().getDepartmentUid(), true, true);
      if (departmentUids != null && departmentUids.length > 0) {
        BsiUser_aliased user = new BsiUser_aliased(builder.newAlias("u"));
        // Branch two: businesses whose attached person key matches a user whose default partition
        // is in the department list.
        subselect.unionSelect(businessPerson.businessKey)
            .from(businessPerson.TABLE)
            .join(user.TABLE, QL.eq(user.key, businessPerson.personKey))
            .where(QL.in(user.defaultPartitionUid, binds.setList(departmentUids)));
      }

      // A null or empty team array adds no branch.
      Uid[] teamUids = getParam().getTeamUids();
      if (teamUids != null && teamUids.length > 0) {
        BsiTeamUser_aliased teamUser = new BsiTeamUser_aliased(builder.newAlias("tu"));
        // Branch three: businesses with an attached person who is a user in any of the given
        // teams.
        subselect.unionSelect(businessPerson.businessKey)
            .from(businessPerson.TABLE)
            .where(QL.in(businessPerson.personKey, QL.select(teamUser.userKey)
                .from(teamUser.TABLE)
                .where(QL.in(teamUser.teamUid, binds.setList(teamUids)))));
      }

      // With no persons, no departments and no teams, no filter is added, so the page is not
      // narrowed at all. For example, one person and one team give a two-branch union, and a
      // business matches through either branch.
      if (!subselect.isEmpty()) {
        contrib.where(QL.in(getTablePageBaseQuery().getBusiness().key, subselect));
      }
    }
  }

  /**
   * Wrapper for the product page. It resolves the product code list once in the constructor and
   * skips the query entirely when that list is empty.
   */
  protected static class ProductBusinessTablePageQuery extends AbstractTablePageQueryWrapper<ProductBusinessTablePageData, BusinessBaseTablePageBaseQuery> {
    private final ProductBusinessTablePageParam m_param;
    /**
     * The product codes looked up for the param's product, used both for the IN filter and for the
     * empty check in execute.
     */
    private final List<Uid> m_childCodes;

    public ProductBusinessTablePageQuery(ProductBusinessTablePageParam param, BusinessBaseTablePageBaseQuery baseQuery) {
      super(baseQuery);
      // Must be assigned before the next line, which reads the product uid through getParam.
      m_param = param;
      m_childCodes = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(BusinessProductCodeType.class, getParam().getProductUid());
    }

    public ProductBusinessTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      getTablePageBaseQuery().selectBusinessBaseTableColumns(contrib);

      BsiBusinessProduct_aliased businessProduct = new BsiBusinessProduct_aliased(getBuilder().newAlias("bp"));

      // Keeps businesses with at least one product line whose product code is in the looked-up
      // list.
      contrib.where(QL.in(getTablePageBaseQuery().getBusiness().key, QL.select(businessProduct.businessKey)
          .from(businessProduct.TABLE)
          .where(QL.in(businessProduct.productUid, getBinds().setList(m_childCodes)))));
    }

    /**
     * Overrides execute so that an empty code list never reaches the query.
     */
    @Override
    public ProductBusinessTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // With no codes the IN list would be empty, so a new empty page data object is returned
      // instead of running the query.
      if (m_childCodes.isEmpty()) {
        return DomainRegistry.newPageData(ProductBusinessTablePageData.class);
      }
      return super.execute(formData, customColumns);
    }
  }

  /**
   * A standalone query over one business's product lines. It builds its own root entity instead of
   * wrapping the shared base query.
   */
  protected static class ProductTablePageQuery extends AbstractTablePageQuery<ProductTablePageData> {
    private final ProductTablePageParam m_param;
    private final BusinessBuilderParts.IBusinessEntityPart m_entityPart;
    private final BsiBusinessProduct_aliased m_businessProduct;

    public ProductTablePageQuery(ProductTablePageParam param) {
      m_param = param;
      // The root entity supplies the business table and the currency used for price conversion.
      m_entityPart = getBuilder().newRootEntityPart(BusinessBuilderParts.IBusinessEntityPart.class);
      // Alias "bp" for the product lines joined onto the business.
      m_businessProduct = new BsiBusinessProduct_aliased(getBuilder().newAlias("bp"));
    }

    public ProductTablePageParam getParam() {
      return m_param;
    }

    @Override
    public BusinessBuilderParts.IBusinessEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    public BsiBusinessProduct_aliased getBusinessProduct() {
      return m_businessProduct;
    }

    /**
     * Reading requires the product read permission for the param's business. Without it a
     * VetoException with the localized text is thrown.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadBusinessProductPermission(getParam().getBusinessKey()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Four product columns from the business table joined implicitly to its product lines through
     * the "bp" alias, filtered to the param's business key. Net price is converted by the exchange
     * rate the same way as the business net price column.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getBusinessProduct().productUid, "product"),
          QL.col(getBusinessProduct().quantity, "quantity"),
          QL.col(getBusinessProduct().discount, "discountPercent"),
          QL.col(QL.divideDec(getBusinessProduct().netPrice, getCurrency().exchangeRate), "netPrice"))
          .from(getBusiness().TABLE)
          .joinImplicit(getBusiness().joinBusinessProducts, getBusinessProduct().ALIAS)
          .where(QL.eq(getBusinessProduct().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())))
          .toContribution();
    }
  }
}
