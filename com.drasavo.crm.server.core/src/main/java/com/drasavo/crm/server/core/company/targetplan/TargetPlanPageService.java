/*
 * Serves four table pages: the people linked to a company in an external and an internal variant,
 * one company's target plans, and the next-step code entries. Each public method builds a query
 * object and calls its execute, and the query classes supply the permission check, the select
 * contribution and, for codes, row post-processing. Both network variants wrap one shared base
 * query made by the overridable execCreateNetworkPersonToCompanyBaseQuery, so changing that method
 * changes both pages.
 */
package com.drasavo.crm.server.core.company.targetplan;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.targetplan.TargetPlanBuilderParts.ITargetPlanEntityPart;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts.ICodeEntityPart;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.ReadCompanyPermission;
import com.drasavo.crm.shared.core.company.person.ReadCompanyPersonRolePermission;
import com.drasavo.crm.shared.core.company.targetplan.AbstractNetworkPersonToCompanyTablePageData;
import com.drasavo.crm.shared.core.company.targetplan.AbstractNetworkPersonToCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.targetplan.ExternalNetworkPersonToCompanyTablePageData;
import com.drasavo.crm.shared.core.company.targetplan.ExternalNetworkPersonToCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.targetplan.ITargetPlanPageService;
import com.drasavo.crm.shared.core.company.targetplan.InternalNetworkPersonToCompanyTablePageData;
import com.drasavo.crm.shared.core.company.targetplan.InternalNetworkPersonToCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.targetplan.ReadTargetPlanCodePermission;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCodeTablePageData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCodeTablePageData.TargetPlanCodeTableRowData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCodeTablePageParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanTablePageData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanTablePageParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class TargetPlanPageService extends AbstractService implements ITargetPlanPageService {

  public AbstractTablePageData getExternalNetworkPersonToCompanyTableData(ExternalNetworkPersonToCompanyTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query gets the same param, so its company key and internal filter drive the query
    // while the wrapper only keeps the typed param.
    ExternalNetworkPersonToCompanyTablePageQuery pageQuery = new ExternalNetworkPersonToCompanyTablePageQuery(param, execCreateNetworkPersonToCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getInternalNetworkPersonToCompanyTableData(InternalNetworkPersonToCompanyTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    InternalNetworkPersonToCompanyTablePageQuery pageQuery = new InternalNetworkPersonToCompanyTablePageQuery(param, execCreateNetworkPersonToCompanyBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getTargetPlanTableData(TargetPlanTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TargetPlanTablePageQuery pageQuery = new TargetPlanTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getTargetPlanCodeTableData(TargetPlanCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    TargetPlanCodeTablePageQuery pageQuery = new TargetPlanCodeTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Single creation point for the shared network base query; an override returns a subclass here
   * to alter both network pages at once.
   */
  protected NetworkPersonToCompanyTablePageBaseQuery execCreateNetworkPersonToCompanyBaseQuery(AbstractNetworkPersonToCompanyTablePageParam param) {
    return new NetworkPersonToCompanyTablePageBaseQuery(param);
  }

  /**
   * BaseQuery for both {@link ExternalNetworkPersonToCompanyTablePageQuery} and {@link InternalNetworkPersonToCompanyTablePageQuery}.
   */
  protected static class NetworkPersonToCompanyTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractNetworkPersonToCompanyTablePageData> {

    private final AbstractNetworkPersonToCompanyTablePageParam m_param;
    private final IPersonEntityPart m_personEntityPart;

    public NetworkPersonToCompanyTablePageBaseQuery(AbstractNetworkPersonToCompanyTablePageParam param) {
      super();
      m_param = param;
      // The person root entity must exist before createQueryContribution, because getPerson reads
      // it through getRootEntityPart.
      m_personEntityPart = getBuilder().newRootEntityPart(IPersonEntityPart.class);
    }

    public AbstractNetworkPersonToCompanyTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IPersonEntityPart getRootEntityPart() {
      return m_personEntityPart;
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Checked against the current partition only, not against the company in the param.
      if (!CoreAccess.quickCheck(ReadCompanyPersonRolePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // Aliases come from the builder's newAlias instead of fixed strings like the other queries
      // use.
      BsiCompany_aliased company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      BsiCompanyPerson_aliased personCompany = new BsiCompanyPerson_aliased(getBuilder().newAlias("CP"));

      // SQL text, not an executed query: it lists role texts of company-person rows for one person
      // and company, ordered by the first column, with $languageUid, $joinNr and $join2Nr left as
      // placeholders.
      String innerSelect = JPA.createSQL92Text(QL.select(
          bsiutl_.ucText(personCompany.roleUid, "$languageUid"))
          .from(personCompany.TABLE)
          .where(eq(personCompany.personKey, "$joinNr"),
              eq(personCompany.companyKey, "$join2Nr"))
          .orderBy("1").toString(), false);

      // The role column passes the inner SQL, the person key, the company key, the partition, the
      // session language, a ", " separator and a null long to bsiutl_.innerSelect. People qualify
      // only if a company-person row links them to the param's company and that company's intern
      // flag is 1 when the internal filter is set, else 0, so one base query serves both the
      // internal and the external page.
      return select(
          col(getPerson().key, "personKey"),
          col(getPerson().displayName, "personName"),
          col(bsiutl_.innerSelect(
              getBinds().setString(innerSelect),
              getPerson().key,
              getBinds().setCompanyKey(getParam().getCompanyKey()),
              getBinds().setUid(PartitionUid.get()),
              getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()),
              getBinds().setString(", "),
              NULL_LONG), "role"))
                  .from(getPerson().TABLE)
                  .where(in(getPerson().key, QL.select(personCompany.personKey)
                      .from(personCompany.TABLE)
                      .joinImplicit(personCompany.joinCompany, company.ALIAS)
                      .where(eq(company.key, getBinds().setCompanyKey(getParam().getCompanyKey())),
                          eq(company.intern, getParam().getInternalCompanyFilter() ? 1 : 0))))
                  .toContribution();
    }
  }

  /**
   * Adds only the typed param; query building, permissions and columns come from the wrapped base
   * query.
   */
  protected static class ExternalNetworkPersonToCompanyTablePageQuery extends AbstractTablePageQueryWrapper<ExternalNetworkPersonToCompanyTablePageData, NetworkPersonToCompanyTablePageBaseQuery> {

    private final ExternalNetworkPersonToCompanyTablePageParam m_param;

    public ExternalNetworkPersonToCompanyTablePageQuery(ExternalNetworkPersonToCompanyTablePageParam param, NetworkPersonToCompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ExternalNetworkPersonToCompanyTablePageParam getParam() {
      return m_param;
    }
  }

  protected static class InternalNetworkPersonToCompanyTablePageQuery extends AbstractTablePageQueryWrapper<InternalNetworkPersonToCompanyTablePageData, NetworkPersonToCompanyTablePageBaseQuery> {

    private final InternalNetworkPersonToCompanyTablePageParam m_param;

    public InternalNetworkPersonToCompanyTablePageQuery(InternalNetworkPersonToCompanyTablePageParam param, NetworkPersonToCompanyTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public InternalNetworkPersonToCompanyTablePageParam getParam() {
      return m_param;
    }
  }

  protected static class TargetPlanTablePageQuery extends AbstractTablePageQuery<TargetPlanTablePageData> {

    private final TargetPlanTablePageParam m_param;
    private final ITargetPlanEntityPart m_entityPart;

    public TargetPlanTablePageQuery(TargetPlanTablePageParam param) {
      super();
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ITargetPlanEntityPart.class);
    }

    public TargetPlanTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ITargetPlanEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTargetPlan_aliased getTargetPlan() {
      return getRootEntityPart().getTargetPlan();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Unlike the network pages, read access is checked for the specific company in the param.
      if (!CoreAccess.check(new ReadCompanyPermission(getParam().getCompanyKey()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Returns only plans whose companyKey equals the param's company, with the six columns under
      // the aliases given here.
      return select(
          col(getTargetPlan().key, "targetKey"),
          col(getTargetPlan().displayName, "name"),
          col(getTargetPlan().evtStart, "start"),
          col(getTargetPlan().evtEnd, "end"),
          col(getTargetPlan().matrixUid, "strategy"),
          col(getTargetPlan().textLob, "notes"))
          .from(getTargetPlan().TABLE)
          .where(eq(getTargetPlan().companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())))
          .toContribution();
    }
  }

  protected static class TargetPlanCodeTablePageQuery extends AbstractTablePageQuery<TargetPlanCodeTablePageData> {
    /**
     * These aliases are both the select column aliases and the custom column keys read back in
     * postProcessData, so they must match in both places.
     */
    protected static final String ALIAS_ATTRIBUTE_UID = "aliasAttributeUid";
    protected static final String ALIAS_ROLE_UID = "aliasRoleUid";
    protected static final String ALIAS_ANALYSIS_UID = "aliasAnalysisUid";

    private final TargetPlanCodeTablePageParam m_param;
    private final ICodeEntityPart m_entityPart;
    private final BsiUcTargetPlanNextStep_aliased m_nextStep;

    public TargetPlanCodeTablePageQuery(TargetPlanCodeTablePageParam param) {
      super();
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ICodeEntityPart.class);
      // Uses the fixed alias "S" instead of one from the builder.
      m_nextStep = new BsiUcTargetPlanNextStep_aliased("S");
    }

    public TargetPlanCodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUcTargetPlanNextStep_aliased getNextStep() {
      return m_nextStep;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadTargetPlanCodePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Keeps a next-step row only if at least one of its three uids differs from NULL_KEY.
      return select(
          col(getNextStep().attributeUid, ALIAS_ATTRIBUTE_UID),
          col(getNextStep().roleUid, ALIAS_ROLE_UID),
          col(getNextStep().analysisUid, ALIAS_ANALYSIS_UID))
          .from(getNextStep().TABLE)
          .where(or(
              ne(getNextStep().attributeUid, NULL_KEY),
              ne(getNextStep().roleUid, NULL_KEY),
              ne(getNextStep().analysisUid, NULL_KEY)))
          .toContribution();
    }

    @Override
    public void postProcessData(TargetPlanCodeTablePageData tablePageData) throws ProcessingException {
      // Each row first reads the three uids to set its type, then removes them while building its
      // name, so the helper columns do not stay on the returned rows. Reading must come before
      // removing, since a removed value can no longer be fetched.
      for (TargetPlanCodeTableRowData row : tablePageData.getRows()) {
        Uid roleUid = (Uid) row.getCustomColumnValue(ALIAS_ROLE_UID);
        Uid analysisUid = (Uid) row.getCustomColumnValue(ALIAS_ANALYSIS_UID);
        Uid attributeUid = (Uid) row.getCustomColumnValue(ALIAS_ATTRIBUTE_UID);
        // Both TargetPlanUtility calls take the uids in the order role, analysis, attribute.
        row.setType(TargetPlanUtility.getTypeText(roleUid, analysisUid, attributeUid));

        String nextStepAsString = TargetPlanUtility.verboseMatrix(
            (Uid) row.removeCustomColumnValue(ALIAS_ROLE_UID),
            (Uid) row.removeCustomColumnValue(ALIAS_ANALYSIS_UID),
            (Uid) row.removeCustomColumnValue(ALIAS_ATTRIBUTE_UID));
        row.setName(nextStepAsString);
      }
    }
  }
}
