/*
 * Builds the data for two table pages of legal entities: one lists all of them, the other lists
 * those tied to an advisor user. Each service method creates a LegalEntityTablePageBaseQuery
 * through an overridable factory, wraps it in a page-specific wrapper and executes it with the
 * form data and custom columns. The base query owns the table aliases, checks read permissions and
 * supplies a select of the key, name, default contact data and city. The own-entities wrapper
 * narrows that contribution with an EXISTS filter.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.ReadCompanyPermission;
import com.drasavo.crm.shared.core.legalentity.AbstractLegalEntityTablePageData;
import com.drasavo.crm.shared.core.legalentity.AbstractLegalEntityTablePageParam;
import com.drasavo.crm.shared.core.legalentity.AllLegalEntityTablePageData;
import com.drasavo.crm.shared.core.legalentity.AllLegalEntityTablePageParam;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityPageService;
import com.drasavo.crm.shared.core.legalentity.OwnLegalEntityTablePageData;
import com.drasavo.crm.shared.core.legalentity.OwnLegalEntityTablePageParam;
import com.drasavo.crm.shared.core.person.ReadPersonPermission;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LegalEntityPageService extends AbstractService implements ILegalEntityPageService {

  @Override
  public AbstractTablePageData getAllLegalEntityTableData(AllLegalEntityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query and the wrapper receive the same param object.
    AllLegalEntityTablePageQuery pageQuery = new AllLegalEntityTablePageQuery(param, execCreateLegalEntityBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getOwnLegalEntityTableData(OwnLegalEntityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OwnLegalEntityTablePageQuery pageQuery = new OwnLegalEntityTablePageQuery(param, execCreateLegalEntityBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Both page methods go through this factory, so a subclass can override it to return a base
   * query with other columns or joins.
   */
  protected LegalEntityTablePageBaseQuery execCreateLegalEntityBaseQuery(AbstractLegalEntityTablePageParam param) {
    return new LegalEntityTablePageBaseQuery(param);
  }

  /**
   * Query part shared by both pages. The root entity part supplies the legal-entity view, and the
   * other aliases are the tables joined onto it.
   */
  protected static class LegalEntityTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractLegalEntityTablePageData> {

    private final AbstractLegalEntityTablePageParam m_param;

    private final LegalEntityBuilderParts.ILegalEntityEntityPart m_legalEntityEntityPart;

    private final BsiPerson_aliased m_person;
    private final BsiCompany_aliased m_company;
    /**
     * The default address view is joined on the legal-entity key. Its postal address, and that
     * address's city, are reached through the address and city aliases.
     */
    private final BsiDefaultAddressView_aliased m_defaultAddresses;
    private final BsiAddress_aliased m_address;
    private final BsiCity_aliased m_city;

    /**
     * All aliases are created through the query's builder before any contribution is built, so
     * later methods and wrappers can refer to them.
     */
    public LegalEntityTablePageBaseQuery(AbstractLegalEntityTablePageParam param) {
      m_param = param;
      m_legalEntityEntityPart = getBuilder().newRootEntityPart(LegalEntityBuilderParts.ILegalEntityEntityPart.class);
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_defaultAddresses = new BsiDefaultAddressView_aliased(getBuilder().newAlias("ad"));
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiCity_aliased(getBuilder().newAlias("ci"));
    }

    public AbstractLegalEntityTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LegalEntityBuilderParts.ILegalEntityEntityPart getRootEntityPart() {
      return m_legalEntityEntityPart;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    public BsiAddress_aliased getAddress() {
      return m_address;
    }

    public BsiCity_aliased getCity() {
      return m_city;
    }

    /**
     * This is not a separate alias: the view comes from the root entity part, so filters added by
     * a wrapper refer to the same table as the select.
     */
    public BsiLegalEntityView_aliased getLegalEntity() {
      return getRootEntityPart().getLegalEntity();
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // A legal entity can be a person or a company, so both read permissions in the current
      // partition are required. Lacking either one raises a VetoException.
      if (CoreAccess.quickCheck(ReadPersonPermission.class, PartitionUid.get()) && CoreAccess.quickCheck(ReadCompanyPermission.class, PartitionUid.get())) {
        return;
      }
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    @Override
    public IContribution createQueryContribution() {
      // The row-level constraint is disabled for the address alias only; the legal-entity view,
      // the default address view and the city keep theirs.
      enableRowLevelConstraintForTableAlias(getAddress().ALIAS, false);
      // Every join is a left outer join, so an entity without a default address or city still
      // appears, with null phone, mobile, email, zip code, city and country. The display name
      // feeds both the outline and the displayText columns.
      return QL.select(
          QL.col(getLegalEntity().key, "legalEntityKey"),
          QL.col(getLegalEntity().displayName, "outline"),
          QL.col(getLegalEntity().displayName, "displayText"),
          QL.col(getDefaultAddresses().phone, "phone"),
          QL.col(getDefaultAddresses().mobile, "mobile"),
          QL.col(getDefaultAddresses().email, "email"),
          QL.col(getCity().zipCode, "zipCode"),
          QL.col(getCity().city, "city"),
          QL.col(getCity().countryUid, "country"))
          .from(getLegalEntity().TABLE)
          .leftOuterJoin(getDefaultAddresses().TABLE, QL.eq(getDefaultAddresses().key, getLegalEntity().key))
          .leftOuterJoinImplicit(getDefaultAddresses().joinPostalAddress, getAddress().ALIAS)
          .leftOuterJoinImplicit(getAddress().joinCity, getCity().ALIAS).toContribution();
    }
  }

  /**
   * Adds no filter of its own, so the all-entities page shows every row the base query returns.
   */
  protected static class AllLegalEntityTablePageQuery extends AbstractTablePageQueryWrapper<AllLegalEntityTablePageData, LegalEntityTablePageBaseQuery> {

    private final AllLegalEntityTablePageParam m_param;

    public AllLegalEntityTablePageQuery(AllLegalEntityTablePageParam param, LegalEntityTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllLegalEntityTablePageParam getParam() {
      return m_param;
    }

  }

  /**
   * Restricts the base query to legal entities linked to the advisor user taken from the param.
   */
  protected static class OwnLegalEntityTablePageQuery extends AbstractTablePageQueryWrapper<OwnLegalEntityTablePageData, LegalEntityTablePageBaseQuery> {

    private final OwnLegalEntityTablePageParam m_param;

    public OwnLegalEntityTablePageQuery(OwnLegalEntityTablePageParam param, LegalEntityTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public OwnLegalEntityTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      UserKey userKey = m_param.getAdvisorUserKey();
      // Both aliases come from the same builder as the base query's aliases, so the subqueries can
      // reference the outer legal-entity view.
      BsiLegalEntityAdvisorView_aliased advisor = new BsiLegalEntityAdvisorView_aliased(getBuilder().newAlias("la"));
      BsiCompanyPerson_aliased ownCompanyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      // An entity with key K is kept in either of two cases: a company-person row links the user
      // key to company K, or an advisor-view row links K to the user as advisor. The UNION of the
      // two select-1 subqueries makes either link enough, and the user key is bound once for each
      // branch.
      contrib.where(QL.exists(QL.select("1")
          .from(ownCompanyPerson.TABLE)
          .where(
              QL.eq(ownCompanyPerson.personKey, getBinds().setUserKey(userKey)),
              QL.eq(ownCompanyPerson.companyKey, getTablePageBaseQuery().getLegalEntity().key))
          .unionSelect("1")
          .from(advisor.TABLE)
          .where(
              QL.eq(advisor.legalEntityKey, getTablePageBaseQuery().getLegalEntity().key),
              QL.eq(advisor.advisorUserKey, getBinds().setUserKey(userKey)))));
    }
  }
}
