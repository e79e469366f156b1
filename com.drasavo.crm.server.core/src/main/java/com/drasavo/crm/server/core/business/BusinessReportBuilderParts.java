/*
 * Adds two computed report columns for a business query, each built as a scalar subquery tied to
 * the enclosing business row. Both part classes get fresh table aliases from the shared query
 * builder when they are constructed. createColumns embeds the result of columnClause as the single
 * aggregated column of the subquery. The subquery is then contributed to the outer select under
 * the attribute's alias, together with the parent business key and partition uid. Neither part
 * adds a constraint.
 */
package com.drasavo.crm.server.core.business;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class BusinessReportBuilderParts implements DataModelConstants {

  private BusinessReportBuilderParts() {
  }

  /**
   * Order-time column: works on the change and status rows of one business, filtered by fixed
   * change and status code values.
   */
  public static class BusinessReportOrderTimeAttributePart extends AbstractColumnPartByAttribute<BusinessBuilderParts.IBusinessEntityPart, BusinessDataModelItems.BusinessReportOrderTimeAttribute> {

    /**
     * Field initializers run after the super constructor, so the builder is available here. Each
     * instance reserves its own "bc" and "bs" aliases, so two such columns in one query do not
     * collide.
     */
    private final BsiBusinessChange_aliased m_businessChange = new BsiBusinessChange_aliased(getBuilder().newAlias("bc"));

    private final BsiBusinessStatus_aliased m_businessStatus = new BsiBusinessStatus_aliased(getBuilder().newAlias("bs"));

    public BusinessReportOrderTimeAttributePart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessDataModelItems.BusinessReportOrderTimeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // latest status creation minus earliest change of the business
      return new StringBuilder().append(max(m_businessStatus.evtCreate)).append("-").append(min(m_businessChange.evtChange)).toString();
    }

    @Override
    public IContribution createColumns() {
      // The subquery joins status rows to change rows of the same business, then filters for the
      // parent's business key. The status filter goes through CodeBuilderParts.getSelectValueUid
      // rather than comparing statusUid directly.
      ISelectStatement subSelect = select(col(columnClause(), "orderTimeInDays", AggregationType.AGGREGATED))
          .from(m_businessChange.TABLE)
          .join(m_businessStatus.TABLE, eq(m_businessStatus.businessKey, m_businessChange.itemKey))
          .where(
              eq(m_businessChange.itemKey, getParent().getBusiness().key),
              eq(m_businessChange.changeUid, 75966L),
              eq(CodeBuilderParts.getSelectValueUid(m_businessStatus.statusUid), 107844L));

      // The subquery becomes a non-aggregated column of the outer query, so it is evaluated per
      // business row.
      return contribution()
          .select(col(subSelect, getAlias(), AggregationType.NOT_AGGREGATED, getParent().getBusiness().key, getParent().getBusiness().partitionUid));
    }

    @Override
    public IContribution createConstraints() {
      return null;
    }
  }

  /**
   * Delivery-time column: reads the status history of one business, restricted to statuses whose
   * report color is blue or green.
   */
  public static class BusinessReportDeliveryTimeAttributePart extends AbstractColumnPartByAttribute<BusinessBuilderParts.IBusinessEntityPart, BusinessDataModelItems.BusinessReportDeliveryTimeAttribute> {

    private final BsiBusinessStatus_aliased m_businessStatus = new BsiBusinessStatus_aliased(getBuilder().newAlias("bs"));

    /**
     * Alias for the code table that maps each status uid to its report color value.
     */
    private final BsiUc_aliased m_uc = new BsiUc_aliased(getBuilder().newAlias("u"));

    public BusinessReportDeliveryTimeAttributePart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessDataModelItems.BusinessReportDeliveryTimeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // days between the latest status entries of the two report color values
      return datediff(max(caseWhen(m_uc.valueUid).when(108446L, m_businessStatus.evtCreate).otherwise(NULL_DATE)),
          max(caseWhen(m_uc.valueUid).when(107844L, m_businessStatus.evtCreate).otherwise(NULL_DATE)));
    }

    @Override
    public IContribution createColumns() {
      // Both color UIDs are bound as one list for the IN filter. The join through m_uc.key turns
      // each status uid into its color valueUid, which the CASE branches in columnClause then
      // test.
      ISelectStatement subSelect = select(col(columnClause(), "deliveryTimeInDays", AggregationType.AGGREGATED))
          .from(m_businessStatus.TABLE)
          .join(m_uc.TABLE, eq(m_uc.key, m_businessStatus.statusUid))
          .where(eq(m_businessStatus.businessKey, getParent().getBusiness().key),
              in(m_uc.valueUid, getBuilder().getBinds().setList(new Uid[]{BusinessStatusReportColorCodeType.BlueCode.UID, BusinessStatusReportColorCodeType.GreenCode.UID})));

      return contribution()
          .select(col(subSelect, getAlias(), AggregationType.NOT_AGGREGATED, getParent().getBusiness().key, getParent().getBusiness().partitionUid));
    }

    @Override
    public IContribution createConstraints() {
      return null;
    }
  }
}
