/*
 * Builds parts of the campaign search query. One entity part adds the BsiCampaign table under an
 * alias and uses that alias's key as its primary attribute. Each column part binds one
 * CampaignSearchFormData field to a column of that aliased table. Column parts reach the alias
 * only through their parent's getCampaign(), so every column part refers to the same alias as the
 * entity part it is attached to. The from/to date fields come in pairs that point at the same
 * column and differ only in field type and in the constant passed to the super constructor.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Default implementation of the search query builder for type BsiCampaign
 */
public final class CampaignBuilderParts implements DataModelConstants {

  /**
   * Only holds nested types and is never instantiated.
   */
  private CampaignBuilderParts() {
  }

  /**
   * Exposes the aliased table so column parts can be typed against any campaign entity part, not
   * just the root one.
   */
  public interface ICampaignEntityPart extends IEntityPart {

    BsiCampaign_aliased getCampaign();

  }

  public abstract static class AbstractCampaignEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICampaignEntityPart {

    /**
     * Field initializers run after super(builder, parent) returns, so the builder is asked for a
     * new "c" alias once per part instance, after the base part is constructed.
     */
    private final BsiCampaign_aliased m_campaign = new BsiCampaign_aliased(getBuilder().newAlias("c"));

    protected AbstractCampaignEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiCampaign_aliased getCampaign() {
      return m_campaign;
    }

    @Override
    public String getPrimaryAttribute() {
      // The aliased key column identifies a campaign row for the builder.
      return m_campaign.key;
    }

  }

  /**
   * from {@link BsiCampaign}
   */
  public static class CampaignEntityPart extends AbstractCampaignEntityPart<IEntityPart> implements ICampaignEntityPart {

    /**
     * Root part for a campaign search; it has no parent part, hence null.
     */
    public CampaignEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // The table clause comes from the same alias object that the column parts use, which keeps
      // their column references consistent with the FROM entry.
      return getCampaign().TABLE;
    }
  }

  /**
   * from {@link BsiCampaign}. field
   * {@link CampaignSearchFormData.Name}
   */
  public static class CampaignNameFieldPart extends AbstractColumnPartByField<ICampaignEntityPart, CampaignSearchFormData.Name> {

    public CampaignNameFieldPart(ICampaignEntityPart parent, CampaignSearchFormData.Name data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      // The name field filters on the aliased displayName column.
      return getParent().getCampaign().displayName;
    }
  }

  /**
   * from {@link BsiCampaign}. field
   * {@link CampaignSearchFormData.Responsible}
   */
  public static class CampaignResponsibleFieldPart extends AbstractColumnPartByField<ICampaignEntityPart, CampaignSearchFormData.Responsible> {

    public CampaignResponsibleFieldPart(ICampaignEntityPart parent, CampaignSearchFormData.Responsible data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The responsible field filters on the aliased userKey column.
      return getParent().getCampaign().userKey;
    }
  }

  /**
   * from {@link BsiCampaign}. field
   * {@link CampaignSearchFormData.StartDateFrom}
   */
  public static class CampaignStartDateFromFieldPart extends AbstractColumnPartByField<ICampaignEntityPart, CampaignSearchFormData.StartDateFrom> {

    public CampaignStartDateFromFieldPart(ICampaignEntityPart parent, CampaignSearchFormData.StartDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      // Same evtStart column as CampaignStartDateToFieldPart; only the field and constant differ.
      return getParent().getCampaign().evtStart;
    }
  }

  /**
   * from {@link BsiCampaign}. field
   * {@link CampaignSearchFormData.StartDateTo}
   */
  public static class CampaignStartDateToFieldPart extends AbstractColumnPartByField<ICampaignEntityPart, CampaignSearchFormData.StartDateTo> {

    public CampaignStartDateToFieldPart(ICampaignEntityPart parent, CampaignSearchFormData.StartDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      // Upper side of the start date pair, on the same evtStart column.
      return getParent().getCampaign().evtStart;
    }
  }

  /**
   * from {@link BsiCampaign}. field
   * {@link CampaignSearchFormData.ClosingDateFrom}
   */
  public static class CampaignClosingDateFromFieldPart extends AbstractColumnPartByField<ICampaignEntityPart, CampaignSearchFormData.ClosingDateFrom> {

    public CampaignClosingDateFromFieldPart(ICampaignEntityPart parent, CampaignSearchFormData.ClosingDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      // The closing date maps to evtEnd, the column that CampaignBaseService fills from the
      // closing date field.
      return getParent().getCampaign().evtEnd;
    }
  }

  /**
   * from {@link BsiCampaign}. field
   * {@link CampaignSearchFormData.ClosingDateTo}
   */
  public static class CampaignClosingDateToFieldPart extends AbstractColumnPartByField<ICampaignEntityPart, CampaignSearchFormData.ClosingDateTo> {

    public CampaignClosingDateToFieldPart(ICampaignEntityPart parent, CampaignSearchFormData.ClosingDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      // Upper side of the closing date pair, on the same evtEnd column.
      return getParent().getCampaign().evtEnd;
    }
  }

  /**
   * from {@link BsiCampaign}. field
   * {@link CampaignSearchFormData.Status}
   */
  public static class CampaignStatusFieldPart extends AbstractColumnPartByField<ICampaignEntityPart, CampaignSearchFormData.Status> {

    public CampaignStatusFieldPart(ICampaignEntityPart parent, CampaignSearchFormData.Status data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The status field filters on the aliased statusUid column.
      return getParent().getCampaign().statusUid;
    }
  }

}
