/*
 * Builds the table data listing the recipients of marketing actions, filtered to one company, one
 * person or the persons of one person relation. Each public method creates an
 * ActionRecipientTablePageBaseQuery through execCreateActionRecipientBaseQuery and wraps it in a
 * wrapper for its filter. The wrapper adds one where clause to the base query's contribution, then
 * executes it with the caller's form data and custom columns. The base query holds the table
 * aliases that the wrappers share. It also defines the selected columns and joins, switches off
 * row-level constraints and formats each row after loading.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatter;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionRecipientTablePageData;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionRecipientTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.CompanyActionRecipientTablePageData;
import com.drasavo.crm.shared.core.marketing.action.CompanyActionRecipientTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.IActionRecipientPageService;
import com.drasavo.crm.shared.core.marketing.action.PersonActionRecipientTablePageData;
import com.drasavo.crm.shared.core.marketing.action.PersonActionRecipientTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.PersonRelationActionRecipientTablePageData;
import com.drasavo.crm.shared.core.marketing.action.PersonRelationActionRecipientTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActionRecipientPageService extends AbstractService implements IActionRecipientPageService {

  @Override
  public AbstractTablePageData getCompanyActionRecipientTableData(CompanyActionRecipientTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query is rooted on the person entity part here, so the company gets its own alias
    // "c" and the wrapper filters on that alias's key.
    CompanyActionRecipientTablePageQuery pageQuery = new CompanyActionRecipientTablePageQuery(param, execCreateActionRecipientBaseQuery(param, PersonBuilderParts.IPersonEntityPart.class));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonActionRecipientTableData(PersonActionRecipientTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The root is the company entity part for the person page, so the person gets its own alias
    // "p" instead and the filter targets that alias's key.
    PersonActionRecipientTablePageQuery pageQuery = new PersonActionRecipientTablePageQuery(param, execCreateActionRecipientBaseQuery(param, CompanyBuilderParts.ICompanyEntityPart.class));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonRelationActionRecipientTableData(PersonRelationActionRecipientTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Rooted on the person entity part because the relation filter restricts person keys; the
    // company is reached through a separate alias.
    PersonRelationActionRecipientTablePageQuery pageQuery = new PersonRelationActionRecipientTablePageQuery(param, execCreateActionRecipientBaseQuery(param, PersonBuilderParts.IPersonEntityPart.class));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * All three page methods obtain their base query through this protected hook, so a subclass can
   * supply a different base query for every page at once. The class passed in decides which table
   * becomes the root entity part.
   */
  protected ActionRecipientTablePageBaseQuery execCreateActionRecipientBaseQuery(AbstractActionRecipientTablePageParam param, Class<? extends IEntityPart> rootEntityClass) {
    return new ActionRecipientTablePageBaseQuery(param, rootEntityClass);
  }

  /**
   * Wraps a base query to query action recipient rows with parameters from a {@link CompanyActionRecipientTablePageParam}.
   */
  protected static class CompanyActionRecipientTablePageQuery extends AbstractTablePageQueryWrapper<CompanyActionRecipientTablePageData, ActionRecipientTablePageBaseQuery> {

    /**
     * Only the company key of this parameter object is read, in adaptContribution.
     */
    private final CompanyActionRecipientTablePageParam m_param;

    public CompanyActionRecipientTablePageQuery(CompanyActionRecipientTablePageParam param, ActionRecipientTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyActionRecipientTablePageParam getParam() {
      return m_param;
    }

    /**
     * Restricts rows to recipients whose joined company key equals the parameter's company key.
     * The value returned by the bind setter is used as the right-hand operand of the equality.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {

      // ... add where clause elements from the filter criteria
      contrib.where(QL.eq(getTablePageBaseQuery().getCompany().key, getBinds().setCompanyKey(getParam().getCompanyKey())));
    }
  }

  /**
   * Wraps a base query to query action recipient rows with parameters from a {@link PersonActionRecipientTablePageParam}.
   */
  protected static class PersonActionRecipientTablePageQuery extends AbstractTablePageQueryWrapper<PersonActionRecipientTablePageData, ActionRecipientTablePageBaseQuery> {

    /**
     * Only the person key of this parameter object is read, in adaptContribution.
     */
    private final PersonActionRecipientTablePageParam m_param;

    public PersonActionRecipientTablePageQuery(PersonActionRecipientTablePageParam param, ActionRecipientTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonActionRecipientTablePageParam getParam() {
      return m_param;
    }

    /**
     * Restricts rows to recipients whose joined person key equals the parameter's person key,
     * passed through the binds in the same way as the company filter.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {

      // ... add where clause elements from the filter criteria
      contrib.where(QL.eq(getTablePageBaseQuery().getPerson().key, getBinds().setPersonKey(getParam().getPersonKey())));
    }
  }

  /**
   * Wraps a base query to query action recipient rows with parameters from a {@link PersonRelationActionRecipientTablePageParam}.
   */
  protected static class PersonRelationActionRecipientTablePageQuery extends AbstractTablePageQueryWrapper<PersonRelationActionRecipientTablePageData, ActionRecipientTablePageBaseQuery> {

    /**
     * Only the person relation key of this parameter object is read, in adaptContribution.
     */
    private final PersonRelationActionRecipientTablePageParam m_param;

    public PersonRelationActionRecipientTablePageQuery(PersonRelationActionRecipientTablePageParam param, ActionRecipientTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationActionRecipientTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The subquery collects the person keys of every relation row whose relation key matches the
      // parameter. The outer where keeps recipients whose person key is in that set. Because IN is
      // used, a person listed twice in the relation still yields each recipient row once.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      contrib.where(QL.in(getTablePageBaseQuery().getPerson().key, QL.select(personRelation.personKey).from(personRelation.TABLE).where(QL.eq(personRelation.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey())))));
    }
  }

  /**
   * The base query defines the columns that are selected and the joins that are
   * used in the query.
   */
  protected static class ActionRecipientTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractActionRecipientTablePageData> {
    /**
     * These column aliases carry values that the row data has no regular property for.
     * postProcessData removes them from the custom column values and turns them into the address
     * format and the output type.
     */
    protected static final String ALIAS_CONTROL_GROUP = "aliasControlGroup";
    protected static final String ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR = "aliasOutputItemKeyDescriptor";
    protected static final String ALIAS_MESSAGE_CHANNEL_UID = "aliasMessageChannelUid";

    private final AbstractActionRecipientTablePageParam m_param;
    private final IEntityPart m_rootEntityPart;
    private final BsiActionRecipient_aliased m_actionRecipient;
    private final BsiPerson_aliased m_person;
    private final BsiCompany_aliased m_company;
    private final BsiAction_aliased m_action;
    private final BsiCampaign_aliased m_campaign;

    /**
     * Fields are assigned in constructor order, and every alias comes from the same builder as the
     * root entity part, so all of them belong to one query.
     */
    public ActionRecipientTablePageBaseQuery(AbstractActionRecipientTablePageParam param, Class<? extends IEntityPart> rootEntityClass) {
      m_param = param;
      m_rootEntityPart = getBuilder().newRootEntityPart(rootEntityClass);

      // Identity comparison of classes: only the person entity part takes this branch. Any other
      // class is cast to the company entity part, so passing a class that is neither fails with a
      // ClassCastException.
      if (rootEntityClass == PersonBuilderParts.IPersonEntityPart.class) {
        m_person = ((PersonBuilderParts.IPersonEntityPart) m_rootEntityPart).getPerson();
        m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      }
      else {
        m_company = ((CompanyBuilderParts.ICompanyEntityPart) m_rootEntityPart).getCompany();
        m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      }
      // Recipient, campaign and action always get their own aliases, whichever root was chosen.
      m_actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
      m_campaign = new BsiCampaign_aliased(getBuilder().newAlias("k"));
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
    }

    public AbstractActionRecipientTablePageParam getParam() {
      return m_param;
    }

    /**
     * Returns the part created from the root entity class, which is the person or company part
     * depending on the constructor branch.
     */
    @Override
    public IEntityPart getRootEntityPart() {
      return m_rootEntityPart;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    public BsiActionRecipient_aliased getActionRecipient() {
      return m_actionRecipient;
    }

    public BsiAction_aliased getAction() {
      return m_action;
    }

    public BsiCampaign_aliased getCampaign() {
      return m_campaign;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The reaction alias exists only for the correlated subquery below, so it is created per
      // contribution rather than held as a field.
      BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("xr"));
      // Action and campaign use inner joins, so recipients without both are excluded. Person and
      // company use left outer joins, so a company recipient with no person keeps its row with
      // null names. The "reactions" column is MAX('1') over matching reaction rows. It is only
      // checked when the recipient's item key type equals the communication key descriptor. It
      // comes out as '1' when at least one reaction exists and null when none match.
      IContribution contribution = QL.select(
          QL.col(getActionRecipient().key, "actionRecipient"),
          QL.col(getActionRecipient().itemKey, "itemKey"),
          QL.col(getActionRecipient().personKey, "personKey"),
          QL.col(getPerson().lastName, "lastName"),
          QL.col(getPerson().firstName, "firstName"),
          QL.col(getCompany().displayName, "company"),
          QL.col(getCampaign().displayName, "campaign"),
          QL.col(getAction().key, "actionKey"),
          QL.col(getAction().displayName, "action"),
          QL.col(getAction().controlGroup, ActionRecipientTablePageBaseQuery.ALIAS_CONTROL_GROUP),
          QL.col(getAction().outputItemKeyDescriptor, ActionRecipientTablePageBaseQuery.ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR),
          QL.col(getAction().messageChannelUid, ActionRecipientTablePageBaseQuery.ALIAS_MESSAGE_CHANNEL_UID),
          QL.col(getActionRecipient().statusUid, "status"),
          QL.col(getActionRecipient().evtChange, "date"),
          QL.col(getActionRecipient().quantity, "quantity"),
          QL.col(QL.select(QL.max("1"))
              .from(communicationReaction.TABLE)
              .where(
                  QL.eq(communicationReaction.communicationKey, getActionRecipient().itemKey),
                  QL.eq(getActionRecipient().itemKey_typeId, getBinds().setDomainKeyDescriptor(CommunicationKey.DESCRIPTOR))),
              "reactions"))
          .from(getActionRecipient().TABLE)
          .joinImplicit(getActionRecipient().joinAction, getAction().ALIAS)
          .joinImplicit(getAction().joinCampaign, getCampaign().ALIAS)
          .leftOuterJoinImplicit(getActionRecipient().joinPerson, getPerson().ALIAS)
          .leftOuterJoinImplicit(getActionRecipient().joinCompany, getCompany().ALIAS)
          .toContribution();

      // The address column is added by the address server domain after the select list is built.
      // It is keyed by the recipient's address key and appears under the alias "address" that
      // postProcessData reads back through getAddress.
      IAddressServerDomain addressDomain = DomainRegistry.getDomain(IAddressServerDomain.class);
      addressDomain.createAddressColumnContributor(getBuilder()).contributeAddressColumn(contribution, getActionRecipient().addressKey, "address");
      return contribution;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Row-level constraints are switched off on the query produced by the inherited builder, and
      // the query is otherwise left unchanged.
      HQuery<?> query = super.createQuery(contrib, formData, customColumns);
      query.enableRowLevelConstraints(false);
      return query;
    }

    @Override
    public void postProcessData(AbstractActionRecipientTablePageData tablePageData) throws ProcessingException {
      // The domains, the phone service and the formatter are looked up once before the loop and
      // reused for every row.
      IActionDomain actionDomain = DomainRegistry.getDomain(IActionDomain.class);
      IAddressDomain addressdomain = DomainRegistry.getDomain(IAddressDomain.class);
      IPhoneNumberService phoneSvc = SERVICES.getService(IPhoneNumberService.class);
      PhysicalAddressFormatter addressFormatter = addressdomain.createPhysicalAddressFormatter();

      // Each row is changed in place; the page data object passed in is both input and result.
      for (AbstractActionRecipientTablePageData.AbstractActionRecipientTableRowData tableRow : tablePageData.getRows()) {
        // The channel is removed first because the address branch and the output type both need
        // it.
        Uid messageChannelUid = (Uid) tableRow.removeCustomColumnValue(ALIAS_MESSAGE_CHANNEL_UID);
        // Rows with an empty or null address skip formatting entirely and keep their value.
        if (StringUtility.hasText(tableRow.getAddress())) {
          // Raw physical address data is turned into a bean and formatted. If conversion yields
          // null, the raw text stays in the row, and the phone branch is not tried.
          if (addressdomain.hasRawPhysicalAddressData(tableRow.getAddress())) {
            PhysicalAddressBean addressBean = addressdomain.rawPhysicalAddressDataToAddressBean(tableRow.getAddress());
            if (addressBean != null) {
              tableRow.setAddress(addressFormatter.format(addressBean));
            }
          }
          else if (MessageChannelCodeType.hasPhoneAddressFormat(messageChannelUid)) {
            // Only addresses that are not raw physical data reach this step, and only when the
            // channel uses the phone address format. Formatting is lenient and passes no explicit
            // country, so the service decides how unparsable numbers come out.
            tableRow.setAddress(phoneSvc.formatLenient(tableRow.getAddress(), null, false));
          }
        }
        // Removing the control group and output item descriptor together with the channel leaves
        // none of the three hidden columns in the row's custom values. The control group value is
        // converted to a boolean before the action domain combines the three into the output type.
        tableRow.setOutputType(actionDomain.createActionOutputType(
            TypeCastUtility.castValue(tableRow.removeCustomColumnValue(ALIAS_CONTROL_GROUP), boolean.class),
            (IDomainKeyDescriptor) tableRow.removeCustomColumnValue(ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR),
            messageChannelUid));
      }
    }
  }

}
