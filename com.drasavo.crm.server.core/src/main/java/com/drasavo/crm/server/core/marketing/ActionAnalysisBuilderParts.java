/*
 * Turns the fields of an action analysis search form into query builder parts that select actions
 * together with their campaigns. The entity part creates one action alias and one campaign alias.
 * It selects from the action table and joins the campaign table on the action's campaign key. Each
 * field part reaches those aliases through its parent and either names a single column or builds
 * its own constraint contribution. Bind values are put into the builder's shared binds object, so
 * the placeholders in the constraints resolve when the query runs.
 */
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.IActionServerDomain;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.ActionAnalysisSearchFormData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Only a holder for the nested part types; the private constructor keeps it from being
 * instantiated.
 */
public final class ActionAnalysisBuilderParts implements DataModelConstants {

  private ActionAnalysisBuilderParts() {
  }

  /**
   * EntityPart interface for optional usage of typesafe general parts
   */
  public static interface IActionAnalysisEntityPart extends IEntityPart {

    BsiAction_aliased getAction();

    BsiCampaign_aliased getCampaign();
  }

  /**
   * Base for any entity part that serves the action analysis columns. The aliases are created once
   * per instance and are shared by all field parts attached to it.
   */
  public static abstract class AbstractActionAnalysisEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IActionAnalysisEntityPart {

    private final BsiAction_aliased m_action;
    private final BsiCampaign_aliased m_campaign;

    protected AbstractActionAnalysisEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Both aliases come from the same builder in the constructor, so the join condition and
      // every field part use the same alias names within one query.
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
      m_campaign = new BsiCampaign_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public String getPrimaryAttribute() {
      // Result rows are identified by the action key, not the campaign key.
      return m_action.key;
    }

    @Override
    public BsiAction_aliased getAction() {
      return m_action;
    }

    @Override
    public BsiCampaign_aliased getCampaign() {
      return m_campaign;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Joins the campaign alias where its key equals the action's campaign key, with the join
      // type the caller chooses. With an inner join type, actions whose campaign key matches no
      // campaign drop out of the result. The super call keeps any joins the base class adds.
      contrib.join(joinType, getCampaign().TABLE, QL.eq(getCampaign().key, getAction().campaignKey));
      super.additionalJoins(contrib, joinType);
    }

  }

  /**
   * Default implementation for top level type where no join needs to be taken
   * care of
   */
  public static class ActionAnalysisEntityPart extends AbstractActionAnalysisEntityPart<IEntityPart> {

    /**
     * A null parent marks this as the top level part, so there is no parent to join against.
     */
    public ActionAnalysisEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // Only the action table appears in the table clause; the campaign table comes in solely
      // through the join in additionalJoins.
      return getAction().TABLE;
    }

  }

  public static class ActionAnalysisActionNameFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.ActionName> {
    public ActionAnalysisActionNameFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.ActionName data) {
      // The number passed to the superclass is shared with the campaign name part; other field
      // parts here pass different values.
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().displayName;
    }
  }

  public static class ActionAnalysisActionResponsibleFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.ActionResponsible> {
    public ActionAnalysisActionResponsibleFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.ActionResponsible data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().userKey;
    }

    /**
     * Replaces column based matching with a token search on people. The duplicate detector service
     * builds a subselect of matching person keys and registers its parameters in the builder's
     * binds, and the action's user key must then be in that subselect.
     */
    @Override
    public IContribution createConstraints() {
      IDuplicateDetectorBaseService duplicateDetectionService = SERVICES.getService(IDuplicateDetectorBaseService.class);
      CharSequence inSelect = duplicateDetectionService.createTokenSearchQueryForPerson(
          getBuilder().getBinds(),
          getData().getValue(), null);
      // A null subselect adds no constraint, so the responsible field does not narrow the result.
      if (inSelect != null) {
        return QL.contribution()
            .where(QL.in(getParent().getAction().userKey, inSelect));
      }
      else {
        return null;
      }
    }

  }

  /**
   * Lower end of the action start date range on evtStart. It pairs with the "to" part below, which
   * uses the same column and passes a different value to the superclass.
   */
  public static class ActionAnalysisActionStartDateFromFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.ActionStartDateFrom> {
    public ActionAnalysisActionStartDateFromFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.ActionStartDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().evtStart;
    }

  }

  public static class ActionAnalysisActionStartDateToFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.ActionStartDateTo> {
    public ActionAnalysisActionStartDateToFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.ActionStartDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().evtStart;
    }

  }

  /**
   * The closing date pair works like the start date pair, but on the action's evtEnd column.
   */
  public static class ActionAnalysisActionClosingDateFromFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.ActionClosingDateFrom> {
    public ActionAnalysisActionClosingDateFromFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.ActionClosingDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().evtEnd;
    }

  }

  public static class ActionAnalysisActionClosingDateToFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.ActionClosingDateTo> {
    public ActionAnalysisActionClosingDateToFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.ActionClosingDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().evtEnd;
    }

  }

  /**
   * Filters on the action status column, which holds a status uid.
   */
  public static class ActionAnalysisActionStatusFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.ActionStatus> {
    public ActionAnalysisActionStatusFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.ActionStatus data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAction().statusUid;
    }
  }

  /**
   * Binds the output type field and builds its filter through the action server domain, not
   * through a column clause.
   */
  public static class ActionAnalaysisActionChannelFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.OutputType> {
    public ActionAnalaysisActionChannelFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.OutputType data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // When the field has no value, no constraint is added, so the domain is never called for an
      // empty field.
      if (!getData().isValueSet()) {
        return null;
      }

      final IActionServerDomain domain = DomainRegistry.getDomain(IActionServerDomain.class);
      // The domain receives the action alias and the shared binds, so its constraints refer to the
      // same alias and placeholders as the rest of the query.
      return domain.createActionOutputTypeConstraints(getParent().getAction(), getBuilder().getBinds(), getData().getValue());
    }
  }

  public static class ActionAnalysisCampaignNameFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.CampaignName> {

    public ActionAnalysisCampaignNameFieldPart(IActionAnalysisEntityPart parent,
        ActionAnalysisSearchFormData.CampaignName data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCampaign().displayName;
    }

  }

  /**
   * Reads the campaign key from the whole form data, not from a single field. It contributes a
   * constraint only and adds no columns.
   */
  public static class ActionAnalysisCampaignKeyFormPart extends AbstractColumnPartByForm<IActionAnalysisEntityPart, ActionAnalysisSearchFormData> {

    public ActionAnalysisCampaignKeyFormPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData entity) {
      super(parent, entity);
    }

    @Override
    public IContribution createColumns() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      CampaignKey data = getData().getCampaignKey();
      // With no campaign key on the form, results are not limited to one campaign.
      if (data == null) {
        return null;
      }
      else {
        // The key is stored in the builder's binds, and the value returned by setCampaignKey
        // serves as the right side of the equality with the campaign alias key.
        return QL.contribution()
            .where(QL.eq(
                getParent().getCampaign().key,
                getBuilder().getBinds().setCampaignKey(data)));
      }
    }
  }

  /**
   * Matches the campaign's responsible person through the same token search as the action
   * responsible part, but on the campaign's user key.
   */
  public static class ActionAnalysisCampaignResponsibleFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.CampaignResponsible> {

    public ActionAnalysisCampaignResponsibleFieldPart(IActionAnalysisEntityPart parent,
        ActionAnalysisSearchFormData.CampaignResponsible data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCampaign().userKey;
    }

    @Override
    public IContribution createConstraints() {
      IDuplicateDetectorBaseService duplicateDetectionService = SERVICES.getService(IDuplicateDetectorBaseService.class);
      CharSequence inSelect = duplicateDetectionService.createTokenSearchQueryForPerson(
          getBuilder().getBinds(),
          getData().getValue(), null);
      // The same null rule as the action responsible part: with no subselect, this field adds
      // nothing.
      if (inSelect != null) {
        return QL.contribution()
            .where(QL.in(getParent().getCampaign().userKey, inSelect));
      }
      else {
        return null;
      }
    }

  }

  /**
   * Lower end of the campaign start date range; together with the next part it bounds the
   * campaign's evtStart.
   */
  public static class ActionAnalysisCampaignStartDateFromFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.CampaignStartDateFrom> {
    public ActionAnalysisCampaignStartDateFromFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.CampaignStartDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCampaign().evtStart;
    }
  }

  public static class ActionAnalysisCampaignStartDateToFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.CampaignStartDateTo> {
    public ActionAnalysisCampaignStartDateToFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.CampaignStartDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCampaign().evtStart;
    }
  }

  /**
   * Pairs with the campaign closing date "to" part below; both read the campaign's evtEnd column.
   */
  public static class ActionAnalysisClosingStartDateFromFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.CampaignClosingDateFrom> {
    public ActionAnalysisClosingStartDateFromFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.CampaignClosingDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCampaign().evtEnd;
    }

  }

  public static class ActionAnalysisCampaignClosingDateToFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.CampaignClosingDateTo> {
    public ActionAnalysisCampaignClosingDateToFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.CampaignClosingDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCampaign().evtEnd;
    }

  }

  /**
   * Filters on the campaign's status uid, just as the action status part does for the action.
   */
  public static class ActionAnalysisCampaignStatusFieldPart extends AbstractColumnPartByField<IActionAnalysisEntityPart, ActionAnalysisSearchFormData.CampaignStatus> {
    public ActionAnalysisCampaignStatusFieldPart(IActionAnalysisEntityPart parent, ActionAnalysisSearchFormData.CampaignStatus data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCampaign().statusUid;
    }
  }

}
