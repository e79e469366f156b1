/*
 * Defines the query-builder parts that turn communication data-model entities, attributes and
 * search-form fields into SQL contributions for an IQueryBuilder. Entity parts each own an aliased
 * communication table obtained from the builder. Attribute and field parts reach that alias
 * through getParent().getCommunication() and return either a plain column, which their base
 * classes turn into select and where clauses, or their own columns and constraints built with the
 * QL helpers. Several joined entity parts attach communications under a company, person, business
 * or case parent, and each supplies its own join constraint. Binds for constraint values are
 * registered on the shared builder binds while the SQL text is assembled, so parts must build
 * their contributions through the same builder that runs the statement.
 */
package com.drasavo.crm.server.core.communication;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.contains;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.existsInTable;
import static org.eclipse.scout.ql.QL.gt;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.plusDec;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts.IBusinessEntityPart;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedOnAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredOnAttributePart;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts.ICaseEntityPart;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.BusinessCommunicationEntity;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CaseEntryCommunicationEntity;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationAmountAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationCategoryAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationChannelAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationContactPersonAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationEmotionAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationEndDateAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationEntity;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationIncomingAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationKeyAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationLastModifiedByAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationLocationAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationOriginAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationReactionAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationRegisteredByAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationRegisteredOnAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationRemarkAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationResponsibleAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationStartDateAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationStatusAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationSubjectAttribute;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CompanyCommunicationEntity;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.PersonCommunicationEntity;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.BusinessName;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.Channel;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.CompanyName;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.Department;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.HasReactions;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.Incoming;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.Keywords;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.MyRole;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.Origin;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.PersonName;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.Responsible;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.SearchUserKeyProperty;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.Status;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.Subject;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.TimeFrameFrom;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.TimeFrameTo;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Holder for the nested part classes only; implementing DataModelConstants makes that interface's
 * constants visible unqualified inside every nested part.
 */
public final class CommunicationBuilderParts implements DataModelConstants {

  /**
   * Private so the holder is never instantiated; all members are static nested types.
   */
  private CommunicationBuilderParts() {
  }

  /**
   * Common base for every communication entity part: the constructor asks the builder for a fresh
   * alias with prefix "c", so two communication parts in one query never share a table alias.
   */
  public static abstract class AbstractCommunicationEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICommunicationEntityPart {

    /**
     * Aliased view of the communication table; attribute and field parts read column names from
     * it, and joined parts use its key and foreign-key columns in their join constraints.
     */
    private final BsiCommunication_aliased m_communication;

    protected AbstractCommunicationEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Runs after super(builder, parent) so that getBuilder() already returns the builder passed
      // in.
      m_communication = new BsiCommunication_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiCommunication_aliased getCommunication() {
      return m_communication;
    }

    @Override
    public String getPrimaryAttribute() {
      // The communication key column serves as the primary attribute; the key attribute part, the
      // remark post-fetch query and the reaction subselect all correlate on it.
      return m_communication.key;
    }
  }

  /**
   * Root entity part for queries whose main table is communication; it has no parent entity.
   */
  public static class CommunicationEntityPart extends AbstractCommunicationEntityPart<IEntityPart> implements ICommunicationEntityPart {

    public CommunicationEntityPart(IQueryBuilder builder, CommunicationEntity entity) {
      // Passes a null parent, which is what marks this part as the root rather than a joined part.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getCommunication().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Every query rooted here excludes the row whose key is "0"; the joined parts below repeat
      // the same filter inside their join constraints so nested communications obey the same rule.
      defaults.where(ne(getCommunication().key, "0"));
    }
  }

  /**
   * Key attribute: selects and filters on the communication primary key.
   */
  public static class CommunicationKeyAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationKeyAttribute> {

    public CommunicationKeyAttributePart(ICommunicationEntityPart parent, CommunicationKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Goes through getPrimaryAttribute() so the column follows the parent part's alias.
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * End date attribute, mapped onto the evtEnd column of the parent's communication alias.
   */
  public static class CommunicationEndDateAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationEndDateAttribute> {

    public CommunicationEndDateAttributePart(ICommunicationEntityPart parent, CommunicationEndDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().evtEnd;
    }
  }

  /**
   * Channel attribute, mapped onto the channelUid column; the matching search-form field part
   * below uses the same column.
   */
  public static class CommunicationChannelAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationChannelAttribute> {

    public CommunicationChannelAttributePart(ICommunicationEntityPart parent, CommunicationChannelAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().channelUid;
    }
  }

  /**
   * Incoming attribute, mapped onto the inbound column.
   */
  public static class CommunicationIncomingAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationIncomingAttribute> {

    public CommunicationIncomingAttributePart(ICommunicationEntityPart parent, CommunicationIncomingAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().inbound;
    }
  }

  /**
   * Contact person attribute, mapped onto the personKey column of the communication row itself,
   * not onto the communication-person link table.
   */
  public static class CommunicationContactPersonAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationContactPersonAttribute> {

    public CommunicationContactPersonAttributePart(ICommunicationEntityPart parent, CommunicationContactPersonAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().personKey;
    }
  }

  /**
   * Start date attribute, mapped onto evtStart; the two time-frame field parts filter on this same
   * column.
   */
  public static class CommunicationStartDateAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationStartDateAttribute> {

    public CommunicationStartDateAttributePart(ICommunicationEntityPart parent, CommunicationStartDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().evtStart;
    }
  }

  /**
   * Status attribute, mapped onto statusUid.
   */
  public static class CommunicationStatusAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationStatusAttribute> {

    public CommunicationStatusAttributePart(ICommunicationEntityPart parent, CommunicationStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().statusUid;
    }
  }

  /**
   * Emotion attribute, mapped onto emotionUid.
   */
  public static class CommunicationEmotionAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationEmotionAttribute> {

    public CommunicationEmotionAttributePart(ICommunicationEntityPart parent, CommunicationEmotionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().emotionUid;
    }
  }

  /**
   * Origin attribute, mapped onto originUid.
   */
  public static class CommunicationOriginAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationOriginAttribute> {

    public CommunicationOriginAttributePart(ICommunicationEntityPart parent, CommunicationOriginAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().originUid;
    }
  }

  /**
   * Responsible attribute, mapped onto responsibleUserKey; the department field part also filters
   * on this column.
   */
  public static class CommunicationResponsibleAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationResponsibleAttribute> {

    public CommunicationResponsibleAttributePart(ICommunicationEntityPart parent, CommunicationResponsibleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().responsibleUserKey;
    }
  }

  /**
   * Location attribute, mapped onto the location column.
   */
  public static class CommunicationLocationAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationLocationAttribute> {

    public CommunicationLocationAttributePart(ICommunicationEntityPart parent, CommunicationLocationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().location;
    }
  }

  /**
   * Subject attribute, mapped onto displayName; the subject field part selects the same column but
   * filters through a token search instead.
   */
  public static class CommunicationSubjectAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationSubjectAttribute> {

    public CommunicationSubjectAttributePart(ICommunicationEntityPart parent, CommunicationSubjectAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().displayName;
    }
  }

  /**
   * Remark attribute backed by the text LOB column, handled as a full-text attribute rather than a
   * plain column.
   */
  public static class CommunicationRemarkAttributePart
      extends AbstractFullTextAttributePart<ICommunicationEntityPart, CommunicationRemarkAttribute> {

    public CommunicationRemarkAttributePart(ICommunicationEntityPart parent, CommunicationRemarkAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().textLob;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Instead of selecting the LOB in the main statement, this builds a separate single-row
      // select of textLob keyed by the primary attribute, with the key supplied through the
      // :postFetchKey_ bind once the main rows are known.
      return new PostFetchColumn(
          getParent().getPrimaryAttribute(),
          getAlias(),
          QL.select(QL.col(columnClause())).from(getParent().getCommunication().TABLE).where(eq(getParent().getPrimaryAttribute(), ":postFetchKey_")).toString(),
          true);
    }
  }

  /**
   * Category attribute; all of its query logic comes from AbstractCategoryAttributePart.
   */
  public static class CommunicationCategoryAttributePart
      extends AbstractCategoryAttributePart<ICommunicationEntityPart, CommunicationCategoryAttribute> {

    public CommunicationCategoryAttributePart(ICommunicationEntityPart parent, CommunicationCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Amount attribute, mapped onto the quantity column.
   */
  public static class CommunicationAmountAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationAmountAttribute> {

    public CommunicationAmountAttributePart(ICommunicationEntityPart parent, CommunicationAmountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().quantity;
    }
  }

  /**
   * Reaction attribute: reads reactionAttributeUid from the separate reaction table, where each
   * communication can have several rows.
   */
  public static class CommunicationReactionAttributePart
      extends AbstractColumnPartByAttribute<ICommunicationEntityPart, CommunicationReactionAttribute> {

    private final BsiCommunicationReaction_aliased m_communicationReaction;

    public CommunicationReactionAttributePart(ICommunicationEntityPart parent, CommunicationReactionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Own alias with prefix "cr", so the reaction table can appear alongside other tables
      // without name clashes.
      m_communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("cr"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_communicationReaction.reactionAttributeUid;
    }

    @Override
    public boolean isOneToMany() {
      // Declared one-to-many because joining the reaction table can return several rows per
      // communication.
      return true;
    }

    @Override
    public IContribution createColumns() {
      // For a non-optional column the reaction table is joined on communicationKey, so a
      // communication with three reactions yields three rows and one with none yields no row at
      // all.
      if (!isOptionalColumn()) {
        return contribution().select(
            columnClause(),
            getAlias(),
            AggregationType.NOT_AGGREGATED).join(
                m_communicationReaction.TABLE,
                eq(m_communicationReaction.communicationKey, getParent().getCommunication().key));
      }
      else {
        // For an optional column the value comes from a subselect correlated on the primary
        // attribute, which is also passed as the last argument, so the main row set is not
        // multiplied or reduced by the join.
        return contribution().select(
            select(
                columnClause())
                    .from(m_communicationReaction.TABLE)
                    .where(eq(m_communicationReaction.communicationKey, getParent().getPrimaryAttribute())),
            getAlias(),
            AggregationType.NOT_AGGREGATED,
            getParent().getPrimaryAttribute());
      }
    }

    @Override
    public IContribution createConstraints() {
      // Filtering uses EXISTS on the reaction table, combining the communication-key correlation
      // with the default constraint on reactionAttributeUid, so a match keeps each communication
      // once whatever number of reactions qualify.
      return contribution().where(
          existsInTable(m_communicationReaction.TABLE)
              .where(eq(m_communicationReaction.communicationKey, getParent().getCommunication().key), defaultConstraintClause(columnClause())));
    }
  }

  public static class CommunicationRegisteredOnAttributePart
      extends AbstractRegisteredOnAttributePart<ICommunicationEntityPart, CommunicationRegisteredOnAttribute> {

    public CommunicationRegisteredOnAttributePart(ICommunicationEntityPart parent, CommunicationRegisteredOnAttribute attribute, ComposerAttributeNodeData data) {
      // The registered-on, registered-by, last-modified-on and last-modified-by parts all pass the
      // name of the communication change table, so their base classes read audit data from it.
      super(parent, attribute, data, "BsiCommunicationChange");
    }
  }

  public static class CommunicationRegisteredByAttributePart
      extends AbstractRegisteredByAttributePart<ICommunicationEntityPart, CommunicationRegisteredByAttribute> {

    public CommunicationRegisteredByAttributePart(ICommunicationEntityPart parent, CommunicationRegisteredByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiCommunicationChange");
    }
  }

  public static class CommunicationLastModifiedOnAttributePart
      extends AbstractLastModifiedOnAttributePart<ICommunicationEntityPart, CommunicationLastModifiedOnAttribute> {

    public CommunicationLastModifiedOnAttributePart(ICommunicationEntityPart parent, CommunicationLastModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiCommunicationChange");
    }
  }

  public static class CommunicationLastModifiedByAttributePart
      extends AbstractLastModifiedByAttributePart<ICommunicationEntityPart, CommunicationLastModifiedByAttribute> {

    public CommunicationLastModifiedByAttributePart(ICommunicationEntityPart parent, CommunicationLastModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiCommunicationChange");
    }
  }

  // search form part
  public static class CommunicationBusinessNameFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, BusinessName> {

    /**
     * Business name field: shows the linked business's display name and filters communications
     * through a token search on businesses.
     */
    public CommunicationBusinessNameFieldPart(ICommunicationEntityPart parent, BusinessName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // No single column applies; this part builds its own select and where contributions below.
      return null;
    }

    @Override
    public IContribution createColumns() {
      // Each call allocates a new business alias, so calling createColumns twice adds two separate
      // joins.
      BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
      // A left outer join keeps communications without a business; their business name column is
      // then null.
      return contribution().select(business.displayName, getAlias(), AggregationType.NOT_AGGREGATED).leftOuterJoinImplicit(getParent().getCommunication().joinBusiness, business.ALIAS);
    }

    @Override
    public IContribution createConstraints() {
      // The duplicate-detector service registers its binds on the builder binds and returns an
      // IN-subquery of business keys; null means the entered value produced no query, and then the
      // field adds no constraint.
      CharSequence businessInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForBusiness(getBuilder().getBinds(), getData().getValue());
      if (businessInValue != null) {
        return contribution().where(in(getParent().getCommunication().businessKey, businessInValue));
      }
      return null;
    }
  }

  /**
   * Channel field: filters on channelUid via the base field logic.
   */
  public static class CommunicationChannelFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, Channel> {

    public CommunicationChannelFieldPart(ICommunicationEntityPart parent, Channel data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().channelUid;
    }
  }

  /**
   * Company name field: shows the linked company's display name and filters through a token search
   * on companies.
   */
  public static class CommunicationCompanyNameFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, CompanyName> {

    public CommunicationCompanyNameFieldPart(ICommunicationEntityPart parent, CompanyName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // No single column applies; columns and constraints are built below.
      return null;
    }

    @Override
    public IContribution createColumns() {
      // A fresh company alias per call; left outer joining keeps communications without a company,
      // whose name column is then null.
      BsiCompany_aliased company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      return contribution().select(company.displayName, getAlias(), AggregationType.NOT_AGGREGATED).leftOuterJoinImplicit(getParent().getCommunication().joinCompany, company.ALIAS);
    }

    @Override
    public IContribution createConstraints() {
      // The company token search gets null for its second argument and the entered name for its
      // third; a null result means no constraint.
      CharSequence companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), null, getData().getValue());
      if (companyInValue != null) {
        return contribution().where(in(getParent().getCommunication().companyKey, companyInValue));
      }
      return null;
    }
  }

  /**
   * Department field: keeps communications whose responsible user's default partition lies in the
   * chosen partition's subtree.
   */
  public static class CommunicationDepartmentFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, Department> {

    public CommunicationDepartmentFieldPart(ICommunicationEntityPart parent, Department data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // No column is selected for this field; it only contributes a constraint.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // An empty field adds no constraint, so all departments match.
      if (getData().getValue() == null) {
        return null;
      }
      // Expands the chosen partition into its children, ordered by siblings, through the
      // partitioned code type service.
      List<Uid> departmentUids = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(PartitionCodeType.class, getData().getValue(), true);
      if (departmentUids.isEmpty()) {
        // If the expansion is empty the condition "1" = "2" is added, which is never true, so the
        // search returns no rows instead of dropping the filter.
        return contribution().where(eq("1", "2"));
      }

      BsiUser_aliased user = new BsiUser_aliased(getBuilder().newAlias("u"));
      // The responsible user key must be among the users whose defaultPartitionUid is in the bound
      // list of partition uids.
      QL.ICondition condition = in(getParent().getCommunication().responsibleUserKey, select(user.key).from(user.TABLE).where(in(user.defaultPartitionUid, getBuilder().getBinds().setList(departmentUids))));

      return contribution().where(condition);
    }
  }

  /**
   * Has-reactions field: a yes/no filter and a 1/0 column telling whether any reaction row exists.
   */
  public static class CommunicationHasReactionsFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, HasReactions> {

    public CommunicationHasReactionsFieldPart(ICommunicationEntityPart parent, HasReactions data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // An EXISTS condition on the reaction table, correlated on the communication key; the column
      // names inside it are unqualified strings.
      return QL.existsInTable("BsiCommunicationReaction").where(QL.eq("communicationKey", getParent().getCommunication().key));
    }

    @Override
    public IContribution createColumns() {
      // The EXISTS is wrapped in CASE WHEN, so each row shows 1 when a reaction exists and 0
      // otherwise; the communication key is passed as the last argument.
      return QL.contribution().select(
          QL.caseWhen().when(QL.condition(columnClause()), 1L).otherwise(0L),
          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getCommunication().key);
    }

    @Override
    public IContribution createConstraints() {
      // A null value means the field is unset, and no constraint is added.
      if (getData().getValue() == null) {
        return null;
      }
      // BooleanUtility.nvl turns true into EXISTS and false into NOT EXISTS, so "no" keeps only
      // communications without any reaction row.
      if (BooleanUtility.nvl(getData().getValue())) {
        return QL.contribution().where(QL.condition(columnClause()));
      }
      else {
        return QL.contribution().where(QL.not(QL.condition(columnClause())));
      }
    }
  }

  /**
   * Incoming field: filters on the inbound column through the base field logic.
   */
  public static class CommunicationIncomingFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, Incoming> {

    public CommunicationIncomingFieldPart(ICommunicationEntityPart parent, Incoming data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().inbound;
    }
  }

  /**
   * Keywords field: full-text search over communication text and the text of attached documents.
   */
  public static class CommunicationKeywordsFieldPart extends AbstractColumnPartByField<ICommunicationEntityPart, Keywords> {
    /**
     * Both aliases are created lazily on the first createConstraints call and reused on later
     * calls, so the subquery keeps the same alias names.
     */
    private BsiCommunication_aliased m_communication = null;
    private BsiDocument_aliased m_document = null;

    public CommunicationKeywordsFieldPart(ICommunicationEntityPart parent, Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The keywords are upper-cased before the utility domain converts them into a full-text
      // query string.
      String value = getData().getValue().toUpperCase();
      String communicationFullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(value);
      // If no usable full-text query results, for example from blank input, no constraint is
      // added.
      if (StringUtility.isNullOrEmpty(communicationFullTextQ)) {
        return null;
      }

      if (m_communication == null) {
        m_communication = new BsiCommunication_aliased(getBuilder().newAlias("TX"));
      }
      if (m_document == null) {
        m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
      }

      // Builds a UNION of communication keys whose textLob matches and document item keys whose
      // text or content matches; plusDec adds the two contains scores, so a hit in either column
      // gives a sum above 0. Documents are limited by a fixed itemKey_typeId, and each contains
      // call registers its own bind of the same query string.
      QL.ISelectStatement inList =
          // selects from communication X table
          select(
              m_communication.key)
                  .from(m_communication.TABLE)
                  .where(gt(contains(m_communication.textLob, getBuilder().getBinds().setString(communicationFullTextQ)), "0"))
                  .unionSelect(
          // selects from document X table
                      m_document.itemKey_key0)
                          .from(m_document.TABLE)
                          .where(
                              QL.eq(m_document.itemKey_typeId, 318597L),
                              gt(
                                  plusDec(
                                      contains(m_document.text, getBuilder().getBinds().setString(communicationFullTextQ)),
                                      contains(m_document.content, getBuilder().getBinds().setString(communicationFullTextQ))),
                                  "0"));

      // Keeps communications whose key appears in the union from either the communication text or
      // the documents.
      return contribution().where(in(getParent().getCommunication().key, inList));
    }

  }

  /**
   * Form-level part for "my role": it reads both the role field and the optional search-user
   * property from the whole search form data.
   */
  public static class CommunicationtMyRoleFieldPart
      extends AbstractColumnPartByForm<ICommunicationEntityPart, CommunicationSearchFormData> {

    public CommunicationtMyRoleFieldPart(ICommunicationEntityPart parent, CommunicationSearchFormData data) {
      super(parent, data);
    }

    @Override
    protected CharSequence columnClause() {
      // is never called since we overwrite createConstraints
      return null;
    }

    @Override
    public IContribution createColumns() {
      // Returns null: this part adds no select columns.
      return null;
    }

    @Override
    public IContribution createConstraints() {

      MyRole myRoleField = getData().getMyRole();
      SearchUserKeyProperty searchUserKeyProperty = getData().getSearchUserKeyProperty();

      // Only a role value that has actually been set is used; otherwise no constraint is added.
      Uid myRole = myRoleField.isValueSet() ? myRoleField.getValue() : null;
      if (myRole == null) {
        return null;
      }

      // A null search-user property falls back to the user key of the current server session, so
      // by default the search concerns the logged-in user.
      UserKey searchUserKey = (UserKey) (
          (searchUserKeyProperty.getValue() == null) ? // null -> logged in user is used
              AbstractCoreServerSession.get().getUserKey() : searchUserKeyProperty.getValue());

      // Alias with prefix "p" for the communication-person link table that records which person
      // has which role on a communication.
      BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("p"));
      int myRoleId = 0;
      boolean notEquals = false;
      // Maps the chosen role code to a role id for the link table; any role other than the three
      // checked codes uses the last id with a negated comparison, so it matches rows whose role
      // differs from that id.
      if (myRole == CommunicationRoleCodeType.ResponsibleCode.UID) {
        myRoleId = 336471;
      }
      else if (myRole == CommunicationRoleCodeType.ContactPersonCode.UID) {
        myRoleId = 336472;
      }
      else if (myRole == CommunicationRoleCodeType.ParticipantCode.UID) {
        myRoleId = 336473;
      }
      else {
        myRoleId = 336474;
        notEquals = true;
      }

      // Subquery of communication keys where the search user appears as personKey with the
      // matching (or, in the negated case, non-matching) role.
      QL.ISelectStatement inListContrib =
          select(
              communicationPerson.communicationKey)
                  .from(communicationPerson.TABLE)
                  .where(
                      eq(communicationPerson.personKey, getBuilder().getBinds().setUserKey(searchUserKey)),
                      notEquals ? not(eq(communicationPerson.roleUid, myRoleId)) : eq(communicationPerson.roleUid, myRoleId));

      // Keeps communications that appear in that subquery.
      return contribution().where(in(getParent().getCommunication().key, inListContrib));
    }
  }

  /**
   * Origin field: filters on originUid through the base field logic.
   */
  public static class CommunicationOriginFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, Origin> {

    public CommunicationOriginFieldPart(ICommunicationEntityPart parent, Origin data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().originUid;
    }
  }

  /**
   * Person name field: shows the contact person's display name and filters through a token search
   * on persons.
   */
  public static class CommunicationPersonNameFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, PersonName> {

    public CommunicationPersonNameFieldPart(ICommunicationEntityPart parent, PersonName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {

      // The column is a scalar subselect of the person's displayName, correlated on the
      // communication's personKey with unqualified table and column names.
      return select(
          "displayName")
              .from("BsiPerson")
              .where(eq("key", getParent().getCommunication().personKey));
    }

    @Override
    public IContribution createConstraints() {
      // The person token search takes the entered value second and null third; a null result means
      // no constraint.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      if (inSelect != null) {
        return contribution().where(in(getParent().getCommunication().personKey, inSelect));
      }
      return null;
    }
  }

  /**
   * Responsible field: filters on responsibleUserKey through the base field logic.
   */
  public static class CommunicationResponsibleFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, Responsible> {

    public CommunicationResponsibleFieldPart(ICommunicationEntityPart parent, Responsible data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().responsibleUserKey;
    }
  }

  /**
   * Status field: filters on statusUid through the base field logic.
   */
  public static class CommunicationStatusFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, Status> {

    public CommunicationStatusFieldPart(ICommunicationEntityPart parent, Status data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().statusUid;
    }
  }

  /**
   * Subject field: selects displayName but filters by token search.
   */
  public static class CommunicationSubjectFieldPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, Subject> {

    public CommunicationSubjectFieldPart(ICommunicationEntityPart parent, Subject data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().displayName;
    }

    @Override
    public IContribution createConstraints() {
      // Filtering uses the communication token search on the communication key, not a direct
      // comparison on displayName.
      CharSequence commInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCommunication(getBuilder().getBinds(), getData().getValue());
      if (commInValue != null) {
        return contribution().where(in(getParent().getCommunication().key, commInValue));
      }
      return null;
    }
  }

  /**
   * Time frame start: compares the given date with evtStart through the base field logic.
   */
  public static class CommunicationTimeFrameFromPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, TimeFrameFrom> {

    public CommunicationTimeFrameFromPart(ICommunicationEntityPart parent, TimeFrameFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().evtStart;
    }
  }

  /**
   * Time frame end: also compares against evtStart, so both ends of the frame apply to the start
   * date of a communication.
   */
  public static class CommunicationTimeFrameToPart
      extends AbstractColumnPartByField<ICommunicationEntityPart, TimeFrameTo> {

    public CommunicationTimeFrameToPart(ICommunicationEntityPart parent, TimeFrameTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().evtStart;
    }
  }

  // company communications part
  public static class CompanyToCommunicationEntityPart extends AbstractCommunicationEntityPart<ICompanyEntityPart> implements ICompanyToCommunicationEntityPart {

    /**
     * Joined part listing communications under a company; the builder is taken from the parent
     * part so both share aliases and binds.
     */
    public CompanyToCommunicationEntityPart(ICompanyEntityPart parent, CompanyCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getCommunication().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one attribute; the join is expressed entirely by joinConstraint.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Links on companyKey and repeats the key "0" exclusion used by the root communication part.
      return and(eq(getParent().getCompany().key, getCommunication().companyKey), ne(getCommunication().key, "0"));
    }
  }

  // person communications part
  public static class PersonToCommunicationEntityPart extends AbstractCommunicationEntityPart<IPersonEntityPart> implements IPersonToCommunicationEntityPart {

    /**
     * Link-table alias through which persons reach their communications.
     */
    private final BsiCommunicationPerson_aliased m_personToCommunication;

    public PersonToCommunicationEntityPart(IPersonEntityPart parent, PersonCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
      // Created after super(...) so the builder from the parent is already set; the prefix is
      // "pc".
      m_personToCommunication = new BsiCommunicationPerson_aliased(getBuilder().newAlias("pc"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      // The joined table is the link table, not communication itself; the communication alias is
      // joined on from it in additionalJoins.
      return getPersonToCommunication().TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Joins the communication alias through the link table's joinCommunication, excluding key
      // "0", before the base class adds its own joins.
      contrib.joinImplicit(getPersonToCommunication().joinCommunication, getCommunication().ALIAS, ne(getCommunication().key, "0"));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // A person is linked through the link table in every role except one fixed role id, which is
      // the same id that the my-role part treats as its fallback.
      return and(eq(getParent().getPrimaryAttribute(), m_personToCommunication.personKey), not(eq(m_personToCommunication.roleUid, 336474L)));
    }

    @Override
    public BsiCommunicationPerson_aliased getPersonToCommunication() {
      return m_personToCommunication;
    }
  }

  // business communications part
  public static class BusinessToCommunicationEntityPart extends AbstractCommunicationEntityPart<IBusinessEntityPart> implements IBusinessToCommunicationEntityPart {

    /**
     * Joined part listing communications under a business, sharing the parent's builder.
     */
    public BusinessToCommunicationEntityPart(IBusinessEntityPart parent, BusinessCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getCommunication().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one attribute; the join is given by joinConstraint.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Links on businessKey and excludes the key "0" row, as the other joined parts do.
      return and(eq(getParent().getBusiness().key, getCommunication().businessKey), ne(getCommunication().key, "0"));
    }
  }

  // ---------------------------------------------------------------- case entry communication parts --------------------------------------------------------------------

  public static class CaseToEntryCommunicationEntityPart extends AbstractCommunicationEntityPart<ICaseEntityPart> implements ICaseToEntryCommunicationEntityPart {

    /**
     * Joined part attaching the communication entry of a case, matched through the case frame key.
     */
    public CaseToEntryCommunicationEntityPart(ICaseEntityPart parent, CaseEntryCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // Not one-to-many, unlike the company, person and business variants.
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCommunication().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The case's caseFrameKey is the many-to-one join attribute.
      return getParent().getCase().caseFrameKey;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches on caseFrameKey and excludes cases whose caseFrameKey is 0, so cases without a
      // frame get no communication.
      return and(eq(getParent().getCase().caseFrameKey, getCommunication().caseFrameKey), ne(getParent().getCase().caseFrameKey, 0L));
    }

    @Override
    public IContribution createColumns() {
      // Adds an implicit GROUP BY on the case frame key to the base columns, so selected columns
      // are grouped per case frame.
      return super.createColumns().implicitGroupBy(getParent().getCase().caseFrameKey);
    }
  }

  /**
   * Contract shared by every communication entity part: attribute and field parts need only the
   * aliased communication table.
   */
  public static interface ICommunicationEntityPart extends IEntityPart {
    BsiCommunication_aliased getCommunication();
  }

  public static interface ICompanyToCommunicationEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ICommunicationEntityPart {
  }

  public static interface IPersonToCommunicationEntityPart extends IJoinedEntityPart<IPersonEntityPart>, ICommunicationEntityPart {
    /**
     * Exposes the link-table alias so other parts can read the person-communication columns.
     */
    BsiCommunicationPerson_aliased getPersonToCommunication();
  }

  public static interface IBusinessToCommunicationEntityPart extends IJoinedEntityPart<IBusinessEntityPart>, ICommunicationEntityPart {
  }

  public static interface ICaseToEntryCommunicationEntityPart extends IJoinedEntityPart<ICaseEntityPart>, ICommunicationEntityPart {
  }

}
