/*
 * Builds the query-builder parts used to search codes. An entity part owns one alias for the code
 * table, and column parts each map one search attribute or form field to a column or expression on
 * that alias. Static helpers produce single-column subselects against a separately aliased code
 * table. Column parts reach the alias through their parent's getCode(), so they must be created
 * under an ICodeEntityPart (or, for the state box, any entity part). The form part adds only a
 * where-constraint, while the name and state-box parts build language- or partition-dependent
 * expressions with binds taken from the builder.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.CodeDataModelItems;
import com.drasavo.crm.shared.core.configuration.code.CodeSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.impl.ExpressionBuilderUtility;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class CodeBuilderParts implements DataModelConstants {

  private CodeBuilderParts() {
  }

  /**
   * Exposes the code-table alias so column parts can refer to its columns without knowing which
   * concrete entity part created it.
   */
  public interface ICodeEntityPart extends IEntityPart {
    BsiUc_aliased getCode();
  }

  public abstract static class AbstractCodeEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICodeEntityPart {
    /**
     * Alias for the code table, fixed at construction; every column clause of the child parts is
     * built from it.
     */
    private final BsiUc_aliased m_uc;

    protected AbstractCodeEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is requested from the builder with the prefix "u", so the final alias name is
      // decided by the builder, not here.
      m_uc = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    @Override
    public BsiUc_aliased getCode() {
      return m_uc;
    }

    @Override
    public String getPrimaryAttribute() {
      // The key column serves as the primary attribute, which the name and state-box parts pass
      // into their text and active expressions.
      return m_uc.key;
    }
  }

  public static class CodeEntityPart extends AbstractCodeEntityPart<IEntityPart> implements ICodeEntityPart {

    public CodeEntityPart(IQueryBuilder builder, CodeDataModelItems.CodeEntity entity) {
      // Created as a root part with no parent; the entity argument is not read.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // The root part selects from the aliased code table, so all column parts below resolve
      // against this from clause.
      return getCode().TABLE;
    }
  }

  public static class CodeUidAttributePart extends AbstractColumnPartByAttribute<ICodeEntityPart, CodeDataModelItems.CodeUidAttribute> {

    public CodeUidAttributePart(ICodeEntityPart parent, CodeDataModelItems.CodeUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCode().key;
    }
  }

  public static class CodeActiveAttributePart extends AbstractColumnPartByAttribute<ICodeEntityPart, CodeDataModelItems.CodeActiveAttribute> {

    public CodeActiveAttributePart(ICodeEntityPart parent, CodeDataModelItems.CodeActiveAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCode().active;
    }
  }

  public static class CodeProtectedAttributePart extends AbstractColumnPartByAttribute<ICodeEntityPart, CodeDataModelItems.CodeProtectedAttribute> {

    public CodeProtectedAttributePart(ICodeEntityPart parent, CodeDataModelItems.CodeProtectedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The protected attribute maps to the builtin column.
      return getParent().getCode().builtin;
    }
  }

  public static class CodeShortCutAttributePart extends AbstractColumnPartByAttribute<ICodeEntityPart, CodeDataModelItems.CodeShortcutAttribute> {

    public CodeShortCutAttributePart(ICodeEntityPart parent, CodeDataModelItems.CodeShortcutAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCode().shortcut;
    }
  }

  public static class CodeExtKeyAttributePart extends AbstractColumnPartByAttribute<ICodeEntityPart, CodeDataModelItems.CodeExtKeyAttribute> {

    public CodeExtKeyAttributePart(ICodeEntityPart parent, CodeDataModelItems.CodeExtKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCode().extKey;
    }
  }

  public static class CodeDescriptionAttributePart extends AbstractColumnPartByAttribute<ICodeEntityPart, CodeDataModelItems.CodeDescriptionAttribute> {

    public CodeDescriptionAttributePart(ICodeEntityPart parent, CodeDataModelItems.CodeDescriptionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The description attribute reads the text column, while the displayed name comes from the
      // expression in CodeNameFieldPart.
      return getParent().getCode().text;
    }
  }

  public static class CodeCalcValueAttributePart extends AbstractColumnPartByAttribute<ICodeEntityPart, CodeDataModelItems.CodeCalcValueAttribute> {

    public CodeCalcValueAttributePart(ICodeEntityPart parent, CodeDataModelItems.CodeCalcValueAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCode().valueDecimal;
    }
  }

  public static class CodeFormPart extends AbstractColumnPartByForm<ICodeEntityPart, CodeSearchFormData> {

    public CodeFormPart(ICodeEntityPart parent, CodeSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      // No select columns are contributed; the form's only effect is the constraint built in
      // createConstraints.
      return null;
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // When the calc value field is empty, null is returned and the search is not narrowed by it.
      Double value = getData().getCalcValueProperty().getValue();
      if (value == null) {
        return null;
      }

      // A set value becomes an equality on valueDecimal with the value bound as a double, e.g. 2.5
      // yields valueDecimal equal to the bind holding 2.5.
      return QL.contribution().where(QL.eq(getParent().getCode().valueDecimal, getBuilder().getBinds().setDouble(value)));

    }
  }

  public static class CodeNameFieldPart extends AbstractColumnPartByField<ICodeEntityPart, CodeSearchFormData.Name> {

    public CodeNameFieldPart(ICodeEntityPart parent, CodeSearchFormData.Name data) {
      // The third argument is chosen by the session's wildcard-search setting: 1 when wildcards
      // are on, 36 otherwise.
      super(parent, data, (AbstractCoreServerSession.get().isWildcardSearch() ? 1 : 36));
    }

    @Override
    protected CharSequence columnClause() {
      CoreBinds binds = getBuilder().getBinds();
      // The name is an expression over the parent's key evaluated for the session's language,
      // which is bound as a parameter on the builder's binds.
      return bsiutl_.ucText(getParent().getPrimaryAttribute(), binds.setUid(AbstractCoreServerSession.get().getLanguageUid()));
    }
  }

  public static class CodeStateBoxFieldPart extends AbstractColumnPartByField<IEntityPart, CodeSearchFormData.StateBox> {

    public CodeStateBoxFieldPart(IEntityPart parent, CodeSearchFormData.StateBox data) {
      // Unlike the other parts, this one accepts any IEntityPart as parent, since it only needs
      // getPrimaryAttribute.
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The active state is computed for the current partition, which is bound as a parameter,
      // instead of being read from the active column that CodeActiveAttributePart uses.
      return bsiutl_.ucActive(getParent().getPrimaryAttribute(), getBuilder().getBinds().setUid(PartitionUid.get()));
    }
  }

  /**
   * Fixed alias shared by the three subselect helpers, separate from the builder-assigned alias of
   * the entity parts.
   */
  private static final BsiUc_aliased UC = new BsiUc_aliased("ucselect");

  /**
   * Selects the sort code of the code whose key equals the given attribute; the attribute is
   * placed as-is into the where clause, so it can name a column of an enclosing query.
   */
  public static CharSequence getSelectSortCode(CharSequence attribute) {
    return ExpressionBuilderUtility.wrap(QL
        .select(UC.sortcode)
        .from(UC.TABLE)
        .where(QL.eq(UC.key, attribute)));
  }

  /**
   * Same lookup as getSelectSortCode, returning valueDecimal instead.
   */
  public static CharSequence getSelectValueDecimal(CharSequence attribute) {
    return ExpressionBuilderUtility.wrap(QL
        .select(UC.valueDecimal)
        .from(UC.TABLE)
        .where(QL.eq(UC.key, attribute)));
  }

  /**
   * Same lookup as getSelectSortCode, returning valueUid instead.
   */
  public static CharSequence getSelectValueUid(CharSequence attribute) {
    return ExpressionBuilderUtility.wrap(QL
        .select(UC.valueUid)
        .from(UC.TABLE)
        .where(QL.eq(UC.key, attribute)));
  }
}
