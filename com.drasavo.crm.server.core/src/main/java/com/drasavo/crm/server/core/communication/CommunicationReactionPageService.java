/*
 * Builds the table data for four pages that list reactions to communications, each narrowed
 * differently: by company, by person, by person relation, or by one action and reaction. A shared
 * base query selects reaction rows joined to their communication, person, action and campaign.
 * Each page wraps that base query, adds its own filter, and after the rows are loaded fills a
 * formatted response text per row. Three of the wrappers carry the action key through a temporary
 * extra column and look up each reaction value with a separate query. The reaction wrapper selects
 * the value column directly instead.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.communication.AbstractCommunicationReactionTablePageData;
import com.drasavo.crm.shared.core.communication.AbstractCommunicationReactionTablePageParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CompanyCommunicationReactionTablePageData;
import com.drasavo.crm.shared.core.communication.CompanyCommunicationReactionTablePageParam;
import com.drasavo.crm.shared.core.communication.ICommunicationReactionPageService;
import com.drasavo.crm.shared.core.communication.PersonCommunicationReactionTablePageData;
import com.drasavo.crm.shared.core.communication.PersonCommunicationReactionTablePageParam;
import com.drasavo.crm.shared.core.communication.PersonRelationCommunicationReactionTablePageData;
import com.drasavo.crm.shared.core.communication.PersonRelationCommunicationReactionTablePageParam;
import com.drasavo.crm.shared.core.communication.ReactionCommunicationReactionTablePageData;
import com.drasavo.crm.shared.core.communication.ReactionCommunicationReactionTablePageParam;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

/**
 * Each public method pairs one page-specific wrapper with a fresh base query from
 * execCreateCommunicationReactionBaseQuery and runs it with the caller's form data and custom
 * columns.
 */
public class CommunicationReactionPageService extends AbstractService implements ICommunicationReactionPageService {

  /**
   * Holds the table aliases and the column list shared by all four pages, plus the logic that
   * turns a stored reaction value into display text.
   */
  protected static class CommunicationReactionTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractCommunicationReactionTablePageData> {
    /**
     * Column alias under which wrappers select the communication's action key, so postProcessData
     * can take it back out of each row.
     */
    public static final String ALIAS_ACTION_KEY = "aliasActionKey";

    private final AbstractCommunicationReactionTablePageParam m_param;
    /**
     * Root part of the builder; the person alias reached through it is what the wrappers filter
     * on.
     */
    private final PersonBuilderParts.IPersonEntityPart m_personEntity;
    private final BsiCommunicationReaction_aliased m_communicationReaction;
    private final BsiCommunication_aliased m_communication;
    private final BsiCampaign_aliased m_campaign;
    private final BsiAction_aliased m_action;

    public CommunicationReactionTablePageBaseQuery(AbstractCommunicationReactionTablePageParam param) {
      m_param = param;

      // The aliases come from the same builder as the root part, so joins written by the wrappers
      // later share one alias namespace.
      m_personEntity = getBuilder().newRootEntityPart(PersonBuilderParts.IPersonEntityPart.class);
      m_communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("cr"));
      m_communication = new BsiCommunication_aliased(getBuilder().newAlias("co"));
      m_campaign = new BsiCampaign_aliased(getBuilder().newAlias("ca"));
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
    }

    public AbstractCommunicationReactionTablePageParam getParam() {
      return m_param;
    }

    @Override
    public PersonBuilderParts.IPersonEntityPart getRootEntityPart() {
      return m_personEntity;
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiCommunication_aliased getCommunication() {
      return m_communication;
    }

    public BsiCampaign_aliased getCampaign() {
      return m_campaign;
    }

    public BsiAction_aliased getAction() {
      return m_action;
    }

    public BsiCommunicationReaction_aliased getCommunicationReaction() {
      return m_communicationReaction;
    }

    @Override
    public IContribution createQueryContribution() {
      // The communication is an inner join, so a reaction row without a matching communication is
      // dropped. Person, action and campaign are outer joins, so such rows still appear, with null
      // name, action or campaign columns.
      return QL.select(
          QL.col(getCommunication().key, "communicationKey"),
          QL.col(getCommunication().personKey, "personKey"),
          QL.col(getPerson().lastName, "lastName"),
          QL.col(getPerson().firstName, "firstName"),
          QL.col(getPerson().companyDisplayNames, "company"),
          QL.col(getCampaign().displayName, "campaign"),
          QL.col(getAction().displayName, "action"),
          QL.col(getCommunicationReaction().reactionAttributeUid, "reaction"),
          QL.col(getCommunicationReaction().evtCreate, "date"))
          .from(getCommunicationReaction().TABLE)
          .joinImplicit(getCommunicationReaction().joinCommunication, getCommunication().ALIAS)
          .leftOuterJoinImplicit(getCommunication().joinPerson, getPerson().ALIAS)
          .leftOuterJoinImplicit(getCommunication().joinAction, getAction().ALIAS)
          .leftOuterJoinImplicit(getAction().joinCampaign, getCampaign().ALIAS)
          .toContribution();
    }

    /**
     * Per-row path: the value isn't in the page query, so one extra query per row reads it from
     * the reaction table. The row's communication key and reaction uid pick the row, and the
     * column is chosen by getResponseValueColumn.
     */
    public void postProcessResponseColumn(AbstractCommunicationReactionTablePageData.AbstractCommunicationReactionTableRowData row, ActionKey actionKey) throws ProcessingException {
      final AttributeCode reaction = CODES.getCodeType(CommunicationReactionAttributeCodeType.class).getCode(row.getReaction());

      // This is a separate standalone query, so it uses its own fixed alias rather than one from
      // the page builder.
      final BsiCommunicationReaction_aliased cr = new BsiCommunicationReaction_aliased("CR");

      final CoreBinds binds = new CoreBinds();
      // uniqueResult expects at most one reaction row per communication and reaction uid.
      // Row-level constraints are switched off for this lookup only.
      Object reactionValue = binds.applyQueryParameters(
          JPA.createSQL92Query(
              QL.select(
                  getResponseValueColumn(cr, reaction))
                  .from(cr.TABLE)
                  .where(
                      QL.eq(cr.communicationKey, binds.setCommunicationKey(row.getCommunicationKey())),
                      QL.eq(cr.reactionAttributeUid, binds.setUid(row.getReaction())))))
          .enableRowLevelConstraints(false)
          .uniqueResult();

      postProcessResponseColumn(row, actionKey, reactionValue);
    }

    /**
     * Shared final step for both paths: resolves the reaction code again from the row and stores
     * the formatted text in the row's response field.
     */
    public void postProcessResponseColumn(AbstractCommunicationReactionTablePageData.AbstractCommunicationReactionTableRowData row, ActionKey actionKey, Object reactionValue) throws ProcessingException {
      final CommunicationKey communicationKey = row.getCommunicationKey();
      final AttributeCode reaction = CODES.getCodeType(CommunicationReactionAttributeCodeType.class).getCode(row.getReaction());

      final String response = formatResponseColumn(communicationKey, actionKey, reaction, reactionValue);

      row.setResponse(response);
    }

    /**
     * Returns the reaction-table column that holds the value for this reaction's value uid. A null
     * code, a null value uid, or a uid not listed (for example 103284, whose values live in the
     * list table) yields a typed null column, so the select clause always has a valid expression.
     * formatResponseColumn must stay in step with these cases.
     */
    public CharSequence getResponseValueColumn(BsiCommunicationReaction_aliased cr, AttributeCode reaction) {
      if (reaction == null) {
        return QL.NULL_LONG;
      }

      final Uid attributeFieldTypeCodeType = reaction.getValueUid();
      if (attributeFieldTypeCodeType == null) {
        return QL.NULL_LONG;
      }

      // the value column depends on the attribute field type of the reaction
      switch (Uid.intValue(attributeFieldTypeCodeType)) {
        case 103279:
          return cr.valueLong;
        case 103280:
          return cr.valueDate;
        case 103281:
          return cr.valueDate;
        case 103282:
          return cr.valueDecimal;
        case 103283:
          return cr.valueLong;
        case 103286:
          return cr.valueLong;
        case 103288:
          return cr.valueLob;
        case 103289:
          return cr.valueLob;
      }

      return QL.NULL_LONG;
    }

    /**
     * Dispatches on the same value uid as getResponseValueColumn and picks a formatter. The 103284
     * case ignores value and reads the list table instead. A null reaction or an unlisted uid
     * leaves the response null.
     */
    protected String formatResponseColumn(CommunicationKey communicationKey, ActionKey actionKey, AttributeCode reaction, Object value) throws ProcessingException {
      if (reaction != null) {
        switch (Uid.intValue(reaction.getValueUid())) {
          case 103279:
            return formatResponseColumnBoolean(value);
          case 103280:
            return formatResponseColumnDate(value);
          case 103281:
            return formatResponseColumnDateTime(value);
          case 103282:
            return formatResponseColumnDecimal(value);
          case 103283:
            return formatResponseColumnLong(value);
          case 103284:
            return formatResponseColumnList(communicationKey, actionKey, reaction);
          case 103286:
            return formatResponseColumnSmart(reaction, value);
          // Both uids read the large-object column, and the content is shown as its plain string
          // form.
          case 103288:
          case 103289:
            return StringUtility.valueOf(value);
        }
      }
      return null;
    }

    /**
     * Date only, without time, unlike formatResponseColumnDateTime; both read the same date
     * column.
     */
    protected String formatResponseColumnDate(Object value) {
      return DateUtility.formatDate(TypeCastUtility.castValue(value, Date.class));
    }

    protected String formatResponseColumnDateTime(Object value) {
      return DateUtility.formatDateTime(TypeCastUtility.castValue(value, Date.class));
    }

    /**
     * Casts the raw column value to Long before formatting, so a numeric value of another type is
     * accepted too.
     */
    protected String formatResponseColumnLong(Object value) {
      return NumberUtility.format(TypeCastUtility.castValue(value, Long.class));
    }

    /**
     * Decimal values are formatted through BigDecimal to keep their fraction digits.
     */
    protected String formatResponseColumnDecimal(Object value) {
      return NumberUtility.format(TypeCastUtility.castValue(value, BigDecimal.class));
    }

    /**
     * Boolean reactions are stored in the long column; the cast turns that stored value into a
     * boolean before the localized Yes/No text is chosen.
     */
    protected String formatResponseColumnBoolean(Object value) {
      return TypeCastUtility.castValue(value, boolean.class) ? TEXTS.get("Yes") : TEXTS.get("No");
    }

    /**
     * Resolves a single lookup value to its text. A Number is first wrapped as an
     * AttributeValueKey and turned into a domain key by the attribute mapping; an IDomainKey is
     * used as it is. Any other value, or no lookup call, gives null. With no matching lookup row
     * the text is empty.
     */
    protected String formatResponseColumnSmart(AttributeCode reaction, Object value) throws ProcessingException {
      final LookupCall call = reaction.getAttributeDefinition().getAttributeMappingDefinition().getLookupCall();
      if (call == null) {
        return null;
      }

      // The cache is created anew on every call, so it only avoids repeated lookups within this
      // call.
      final HashMap<Object, String> cache = new HashMap<>();
      cache.put(0L, "");

      IDomainKey id = null;
      if (value instanceof Number) {
        value = AttributeValueKey.create(((Number) value).longValue());
      }
      if (value instanceof AttributeValueKey) {
        id = reaction.getAttributeDefinition().getAttributeMappingDefinition().createDomainKey((AttributeValueKey) value);
      }
      else if (value instanceof IDomainKey) {
        id = (IDomainKey) value;
      }
      if (id == null) {
        return null;
      }

      String s = cache.get(id);
      if (s == null) {
        call.setKey(id);
        LookupRow[] dataByKey = call.getDataByKey();
        s = (dataByKey.length == 0 ? "" : dataByKey[0].getText());
        cache.put(id, s);

      }
      return s;
    }

    /**
     * Loads every list entry for this reaction uid across all communications of the action,
     * ordered by communication key, groups them per communication, and then displays only the
     * group for communicationKey. Null action key, reaction or lookup call gives null.
     */
    protected String formatResponseColumnList(CommunicationKey communicationKey, ActionKey actionKey, AttributeCode reaction) throws ProcessingException {
      if (actionKey == null || reaction == null) {
        return null;
      }
      final LookupCall call = reaction.getAttributeDefinition().getAttributeMappingDefinition().getLookupCall();
      if (call == null) {
        return null;
      }

      final Map<CommunicationKey, List<AttributeValueKey>> communications = new HashMap<>();
      CommunicationKey oldCommunicationKey = null;
      List<AttributeValueKey> values = new ArrayList<>();

      final CoreBinds binds = new CoreBinds();
      final BsiCommunicationReactionList_aliased crl = new BsiCommunicationReactionList_aliased("crl");
      final BsiCommunication_aliased c = new BsiCommunication_aliased("c");
      List<BsiCommunicationReactionList> reactionLists = binds.applyQueryParameters(
          JPA.createSQL92Query(BsiCommunicationReactionList.class,
              QL.select(crl.ALIAS)
                  .from(crl.TABLE)
                  .leftOuterJoinImplicit(crl.joinCommunication, c.ALIAS)
                  .where(
                      QL.eq(crl.attributeUid, binds.setUid((Uid) reaction.getId())),
                      QL.eq(c.actionKey, binds.setActionKey(actionKey)))
                  .orderBy(crl.communicationKey)))
          .list();
      // group the selected values by communication (rows are ordered by communication key)
      for (BsiCommunicationReactionList reactionList : reactionLists) {
        // Rows arrive sorted, so a key change closes the previous group. Example: keys A, A, B.
        // Row one changes null to A and stores the still-empty null group. Row three stores A with
        // two values and starts B.
        if (!CompareUtility.equals(oldCommunicationKey, reactionList.getCommunicationKey())) {
          communications.put(oldCommunicationKey, values);
          values = new ArrayList<>();
          oldCommunicationKey = reactionList.getCommunicationKey();
        }
        // The attribute value key of each row is added to the group that is currently open.
        values.add(reactionList.getAttributeValueKey());
      }
      // The last group is stored here because no later key change would close it; with no rows at
      // all nothing is stored.
      if (oldCommunicationKey != null) {
        communications.put(oldCommunicationKey, values);
      }

      final HashMap<Object, String> cache = new HashMap<>();
      cache.put(0L, "");
      String display = null;
      // A communication with no list entries has no group, so display stays null.
      List<AttributeValueKey> list = communications.get(communicationKey);
      if (list != null) {
        for (AttributeValueKey attributeValue : list) {
          String s = cache.get(attributeValue);
          // Only keys not seen before trigger a lookup and are appended. Example: values v1, v2,
          // v1 give two lookups and two parts in the text. An empty lookup text is appended as
          // well.
          if (s == null) {
            call.setKey(reaction.getAttributeDefinition().getAttributeMappingDefinition().createDomainKey(attributeValue));
            LookupRow[] dataByKey = call.getDataByKey();
            s = (dataByKey.length == 0 ? "" : dataByKey[0].getText());
            cache.put(attributeValue, s);
            display = StringUtility.join(", ", display, s);
          }
        }
      }
      return display;
    }

  }

  /**
   * Company page: restricts the rows to persons linked to the company through a role marked for
   * display names.
   */
  protected static class CompanyCommunicationReactionTablePageQuery
      extends AbstractTablePageQueryWrapper<CompanyCommunicationReactionTablePageData, CommunicationReactionTablePageBaseQuery> {

    private final CompanyCommunicationReactionTablePageParam m_param;
    private final BsiCompanyPerson_aliased m_companyPerson;
    private final BsiUcCompanyPersonRole_aliased m_ucRole;

    public CompanyCommunicationReactionTablePageQuery(CompanyCommunicationReactionTablePageParam param, CommunicationReactionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      // Aliases come from the wrapped base query's builder, so the subquery can sit inside the
      // base query's where clause.
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("x"));
      m_ucRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("y"));
    }

    public CompanyCommunicationReactionTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The action key is selected as an extra custom column only so that postProcessData can hand
      // it to the list formatter.
      contrib.select(QL.col(getTablePageBaseQuery().getCommunication().actionKey, CommunicationReactionTablePageBaseQuery.ALIAS_ACTION_KEY));
      contrib.where(
          QL.in(
              getTablePageBaseQuery().getPerson().key,
              QL.select(m_companyPerson.personKey)
                  .from(m_companyPerson.TABLE)
                  .joinImplicit(m_companyPerson.joinUcRole, m_ucRole.ALIAS)
                  .where(
                      QL.eq(m_companyPerson.companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())),
                      QL.eq(m_ucRole.useForDisplayName, 1L))));
    }

    /**
     * The action-key column is removed from each row as it is read, so it never stays on the row
     * as custom column data. Each row then costs one extra value query.
     */
    @Override
    public void postProcessData(CompanyCommunicationReactionTablePageData tablePageData) throws ProcessingException {
      for (CompanyCommunicationReactionTablePageData.CompanyCommunicationReactionTableRowData row : tablePageData.getRows()) {
        ActionKey actionKey = (ActionKey) row.removeCustomColumnValue(CommunicationReactionTablePageBaseQuery.ALIAS_ACTION_KEY);
        getTablePageBaseQuery().postProcessResponseColumn(row, actionKey);
      }
    }

  }

  /**
   * Person page: rows for one person key, with the same action-key handling and per-row value
   * query as the company page.
   */
  protected static class PersonCommunicationReactionTablePageQuery
      extends AbstractTablePageQueryWrapper<PersonCommunicationReactionTablePageData, CommunicationReactionTablePageBaseQuery> {

    private final PersonCommunicationReactionTablePageParam m_param;

    public PersonCommunicationReactionTablePageQuery(PersonCommunicationReactionTablePageParam param, CommunicationReactionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonCommunicationReactionTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.select(QL.col(getTablePageBaseQuery().getCommunication().actionKey, CommunicationReactionTablePageBaseQuery.ALIAS_ACTION_KEY));
      contrib.where(QL.eq(getTablePageBaseQuery().getPerson().key, getBinds().setPersonKey(getParam().getPersonKey())));
    }

    @Override
    public void postProcessData(PersonCommunicationReactionTablePageData tablePageData) throws ProcessingException {
      for (PersonCommunicationReactionTablePageData.PersonCommunicationReactionTableRowData row : tablePageData.getRows()) {
        ActionKey actionKey = (ActionKey) row.removeCustomColumnValue(CommunicationReactionTablePageBaseQuery.ALIAS_ACTION_KEY);
        getTablePageBaseQuery().postProcessResponseColumn(row, actionKey);
      }
    }

  }

  /**
   * Person relation page: keeps persons that appear in the relation table under the given relation
   * key.
   */
  protected static class PersonRelationCommunicationReactionTablePageQuery
      extends AbstractTablePageQueryWrapper<PersonRelationCommunicationReactionTablePageData, CommunicationReactionTablePageBaseQuery> {

    private final PersonRelationCommunicationReactionTablePageParam m_param;

    public PersonRelationCommunicationReactionTablePageQuery(PersonRelationCommunicationReactionTablePageParam param, CommunicationReactionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonRelationCommunicationReactionTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.select(QL.col(getTablePageBaseQuery().getCommunication().actionKey, CommunicationReactionTablePageBaseQuery.ALIAS_ACTION_KEY));

      // The alias is created inside adaptContribution, from the same builder the base query uses.
      BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("x"));
      contrib.where(
          QL.in(
              getTablePageBaseQuery().getPerson().key,
              QL.select(personRelation.personKey)
                  .from(personRelation.TABLE)
                  .where(
                      QL.eq(personRelation.relationKey, getBinds().setRelationKey(getParam().getPersonRelationKey())))));
    }

    @Override
    public void postProcessData(PersonRelationCommunicationReactionTablePageData tablePageData) throws ProcessingException {
      for (PersonRelationCommunicationReactionTablePageData.PersonRelationCommunicationReactionTableRowData row : tablePageData.getRows()) {
        ActionKey actionKey = (ActionKey) row.removeCustomColumnValue(CommunicationReactionTablePageBaseQuery.ALIAS_ACTION_KEY);
        getTablePageBaseQuery().postProcessResponseColumn(row, actionKey);
      }
    }

  }

  /**
   * Reaction page: rows for one action and one reaction uid. Because every row shares that
   * reaction, the value column is known in advance and is selected directly, so no per-row value
   * query is needed.
   */
  protected static class ReactionCommunicationReactionTablePageQuery
      extends AbstractTablePageQueryWrapper<ReactionCommunicationReactionTablePageData, CommunicationReactionTablePageBaseQuery> {

    /**
     * Column alias that carries the raw reaction value from the select to postProcessData.
     */
    protected static final String ALIAS_RESPONSE_UNFORMATTED = "aliasResponseUnformatted";

    private final ReactionCommunicationReactionTablePageParam m_param;

    public ReactionCommunicationReactionTablePageQuery(ReactionCommunicationReactionTablePageParam param, CommunicationReactionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ReactionCommunicationReactionTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // An unknown reaction uid gives a null code, and getResponseValueColumn then selects a typed
      // null.
      final AttributeCode reaction = CODES.getCodeType(CommunicationReactionAttributeCodeType.class).getCode(getParam().getReactionUid());

      // The base query's own reaction alias is used here, so the value comes from the same
      // reaction row as the other columns.
      contrib.select(QL.col(getTablePageBaseQuery().getResponseValueColumn(getTablePageBaseQuery().getCommunicationReaction(), reaction), ALIAS_RESPONSE_UNFORMATTED));
      contrib.where(
          QL.and(
              QL.eq(getTablePageBaseQuery().getCommunication().actionKey, getBinds().setActionKey(getParam().getActionKey())),
              QL.eq(getTablePageBaseQuery().getCommunicationReaction().reactionAttributeUid, getBinds().setUid(getParam().getReactionUid()))));
    }

    @Override
    public void postProcessData(ReactionCommunicationReactionTablePageData tablePageData) throws ProcessingException {
      for (ReactionCommunicationReactionTablePageData.ReactionCommunicationReactionTableRowData row : tablePageData.getRows()) {
        // The action key comes from the parameter rather than the row, since every row matches
        // that one action. The raw value is removed from the row and formatted in the same step.
        getTablePageBaseQuery().postProcessResponseColumn(row, getParam().getActionKey(), row.removeCustomColumnValue(ALIAS_RESPONSE_UNFORMATTED));
      }
    }

  }

  /**
   * Each call builds a new base query and wrapper, so no query state is shared between calls.
   */
  @Override
  public AbstractTablePageData getCompanyCommunicationReactionTableData(CompanyCommunicationReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyCommunicationReactionTablePageQuery pageQuery = new CompanyCommunicationReactionTablePageQuery(param, execCreateCommunicationReactionBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonCommunicationReactionTableData(PersonCommunicationReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonCommunicationReactionTablePageQuery pageQuery = new PersonCommunicationReactionTablePageQuery(param, execCreateCommunicationReactionBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getPersonRelationCommunicationReactionTableData(PersonRelationCommunicationReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonRelationCommunicationReactionTablePageQuery pageQuery = new PersonRelationCommunicationReactionTablePageQuery(param, execCreateCommunicationReactionBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getReactionCommunicationReactionTableData(ReactionCommunicationReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ReactionCommunicationReactionTablePageQuery pageQuery = new ReactionCommunicationReactionTablePageQuery(param, execCreateCommunicationReactionBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Hook for subclasses to supply another base query; all four page methods obtain their base
   * query through it.
   */
  protected CommunicationReactionTablePageBaseQuery execCreateCommunicationReactionBaseQuery(AbstractCommunicationReactionTablePageParam param) {
    return new CommunicationReactionTablePageBaseQuery(param);
  }

}
