/*
 * Query builder part for configuration field attributes in composer searches. Non-listbox
 * attributes use the default column and constraint handling on the parent's primary attribute.
 * Listbox attributes keep their values in the adapter's multi-value entity: the constructor
 * creates an alias on that entity, the column becomes a correlated subselect, and the constraint
 * becomes an EXISTS subquery over the list rows. Whether m_entityList is null, fixed once at
 * construction, switches every method between the two modes.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import static org.eclipse.scout.ql.QL.condition;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.persistence.ycolumn.YColumnUtility;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.ConfigurationDataModelInjector;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.lang.reflect.Array;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public class ConfigurationFieldAttributePart extends AbstractColumnPartByAttribute<IEntityPart, ConfigurationDataModelInjector.ConfigurationFieldAttribute> {

  public static final IScoutLogger LOG = ScoutLogManager.getLogger(ConfigurationFieldAttributePart.class);

  /**
   * Non-null only for listbox field types; it is an alias named "alist" on the adapter's
   * multi-value entity.
   */
  private final IBsiList_aliased m_entityList;

  @SuppressWarnings({"unchecked", "rawtypes"})
  public ConfigurationFieldAttributePart(IEntityPart parent, ConfigurationDataModelInjector.ConfigurationFieldAttribute attribute, ComposerAttributeNodeData data) {
    super(parent, attribute, data);

    Uid fieldTypeUid = attribute.getAttributeDefinition().getFieldTypeUid();
    // Uids are compared with ==, so the listbox branch is taken only when the definition holds the
    // same instance as ListboxCode.UID.
    if (fieldTypeUid == AttributeFieldTypeCodeType.ListboxCode.UID) {
      final IAttributeCodeType act = (IAttributeCodeType) getAttribute().getAttributeDefinition().getCodeType();
      // The code type must have a registered IAttributeServerDomainAdapter, because the simple
      // name of its multi-value entity becomes the list table.
      IAttributeServerDomainAdapter adapter = AttributeUtility.getAdapter(IAttributeServerDomainAdapter.class, act);
      m_entityList = new IBsiList_aliased(adapter.getMultiValueEntity().getSimpleName(), getBuilder().newAlias("alist"));
    }
    else {
      m_entityList = null;
    }
  }

  @Override
  public boolean isOneToMany() {
    // This uses the same reference comparison as the constructor; listbox attributes count as
    // one-to-many because one entity can own several list rows.
    if (getAttribute().getAttributeDefinition().getFieldTypeUid() == AttributeFieldTypeCodeType.ListboxCode.UID) {
      return true;
    }
    return false;
  }

  @Override
  protected CharSequence columnClause() {
    final AttributeDefinition attributeDefinition = getAttribute().getAttributeDefinition();
    if (m_entityList != null) {
      // For listbox attributes the value column is the list alias's attributeValueKey, mapped
      // through the attribute definition; otherwise it is the parent's primary attribute.
      return YColumnUtility.hql(m_entityList.attributeValueKey, attributeDefinition);
    }
    else {
      String anyColumnWithQualifier = getParent().getPrimaryAttribute();
      return YColumnUtility.hql(anyColumnWithQualifier, attributeDefinition);
    }
  }

  @Override
  public IContribution createColumns() {
    if (m_entityList == null) {
      return super.createColumns();
    }

    // The value is wrapped as a parenthesized subselect, correlated by restricting list rows to
    // those whose itemKey equals the parent's primary attribute.
    return contribution()//
        .select("(" + select(columnClause()).from(m_entityList.TABLE).where(eq(m_entityList.itemKey, getParent().getPrimaryAttribute())) + ")", getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
  }

  @Override
  public IContribution createConstraints() {
    // not a listbox attribute: default handling
    if (m_entityList == null) {
      return super.createConstraints();
    }

    IContribution constraintContribution = null;
    boolean constraintCreated = false;

    Object[] values = getData().getValues();
    int operator = getData().getOperator();
    // This base subquery is shared by all branches: it selects the list rows of the current parent
    // entity, and the value condition is added to it below.
    IContribution exists = select("1")//
        .from(m_entityList.TABLE)//
        .where(eq(m_entityList.itemKey, getParent().getPrimaryAttribute()))//
        .toContribution();

    // With no value, operators 31 and 34 return at once with a test that list rows exist, and 33
    // and 35 with a test that none exist. Any other operator falls back to the default constraint,
    // which is then placed inside the exists subquery.
    if (values == null || values.length == 0 || values[0] == null) {
      switch (getData().getOperator()) {
        case 31:
        case 34:
          return contribution().where(QL.exists(exists.toString()));
        case 33:
        case 35:
          return contribution().where(QL.not(QL.exists(exists.toString())));
        default:
          constraintContribution = super.createConstraints();
          constraintCreated = true;
          break;
      }
    }
    else if (!values[0].getClass().isArray()) {
      // always false
      constraintContribution = contribution().where(condition("999001=999002"));
      constraintCreated = true;
    }
    else {
      // values[0] holds the selected uids as an array. It is copied into an Object[] so it can be
      // bound as a list for an IN condition on the value column; for example, three selected uids
      // give an IN with three bound values.
      Object array0 = values[0];
      Object[] uids = new Object[Array.getLength(array0)];

      System.arraycopy(array0, 0, uids, 0, uids.length);
      constraintContribution = contribution().where(in(columnClause(), getBuilder().getBinds().setList(uids)));
    }

    // The chosen condition is added to the shared subquery, and the whole subquery is wrapped in
    // EXISTS.
    QL.ICondition existsCondition = exists(exists.add(constraintContribution).toString());
    if (!constraintCreated) {
      // Negation is applied only in the IN branch. The data's negative flag is XOR-ed with the
      // part's own, and isEQ is true when the operator is already positive. A positive operator
      // without negation gives !true ^ false = false, so plain EXISTS. A negative operator without
      // negation gives true ^ false = true, so NOT EXISTS. A negative operator with one negation
      // flag set gives true ^ true = false, so the two cancel back to EXISTS.
      boolean not = getData().isNegative() ^ isNegative();
      boolean isEQ = QueryBuilderUtility.toPositiveOperator(operator) == operator;

      if (!isEQ ^ not) {
        existsCondition = QL.not(existsCondition);
      }
    }

    return contribution().where(existsCondition);
  }

}
