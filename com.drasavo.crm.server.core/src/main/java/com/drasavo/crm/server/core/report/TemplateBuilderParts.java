/*
 * Builds the search conditions for a template query. A root entity part allocates one aliased
 * template table and exposes that alias's key column as its primary attribute. Each field part
 * reads one value from the template search form data and turns it into a where-clause
 * contribution. The contribution either uses a column of the parent's alias or uses a subquery
 * that is matched back to that key. Every overridden createConstraints returns null when its form
 * value is null, so an empty field contributes nothing.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcText_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.report.TemplateSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class TemplateBuilderParts implements DataModelConstants {

  private TemplateBuilderParts() {
  }

  /**
   * The alias is created once per entity part. All field parts attached to it through getParent()
   * therefore refer to the same aliased template table, and getPrimaryAttribute hands them its key
   * column for correlating their subqueries.
   */
  public static abstract class AbstractTemplateEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ITemplateEntityPart {
    private final BsiUcTemplate_aliased m_template;

    protected AbstractTemplateEntityPart(IQueryBuilder queryBuilder, PARENT parent) {
      super(queryBuilder, parent);
      // This needs getBuilder() to be usable right after the super constructor, because the alias
      // is requested during construction.
      m_template = new BsiUcTemplate_aliased(getBuilder().newAlias("t"));
    }

    @Override
    public BsiUcTemplate_aliased getTemplate() {
      return m_template;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_template.key;
    }
  }

  /**
   * The root part has a null parent, and its table clause is the aliased template table created by
   * the base class.
   */
  public static class TemplateEntityPart extends AbstractTemplateEntityPart<IEntityPart> implements ITemplateEntityPart {

    public TemplateEntityPart(IQueryBuilder queryBuilder) {
      super(queryBuilder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getTemplate().TABLE;
    }
  }

  /**
   * Only the column is supplied here, the document type uid of the parent's template alias; how
   * the constraint is built from it is left to the base class.
   */
  public static class TemplateTypeFieldPart extends AbstractColumnPartByField<ITemplateEntityPart, TemplateSearchFormData.Type> {
    public TemplateTypeFieldPart(ITemplateEntityPart entityPart, TemplateSearchFormData.Type data) {
      super(entityPart, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTemplate().documentTypeUid;
    }
  }

  public static class TemplateDomainFieldPart extends AbstractColumnPartByField<ITemplateEntityPart, TemplateSearchFormData.Domain> {
    public TemplateDomainFieldPart(ITemplateEntityPart entityPart, TemplateSearchFormData.Domain data) {
      super(entityPart, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTemplate().itemKeyDescriptor;
    }

    @Override
    public IContribution createConstraints() {
      // A null descriptor means no domain was chosen; otherwise the item key descriptor column
      // must equal the bound descriptor value.
      IDomainKeyDescriptor domainKeyDescriptor = getData().getValue();

      if (domainKeyDescriptor == null) {
        return null;
      }

      return QL.contribution().
          where(
              QL.eq(
                  columnClause(),
                  getBuilder().getBinds().setDomainKeyDescriptor(
                      domainKeyDescriptor)));
    }

  }

  public static class TemplateOwnerFieldPart extends AbstractColumnPartByField<ITemplateEntityPart, TemplateSearchFormData.Owner> {
    /**
     * Each owner part gets its own alias, so two owner parts on one builder would not share a
     * subquery table.
     */
    private BsiUc_aliased m_uc;

    public TemplateOwnerFieldPart(ITemplateEntityPart entityPart, TemplateSearchFormData.Owner data) {
      super(entityPart, data, 20);
      m_uc = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    @Override
    protected CharSequence columnClause() {
      //no column
      return null;
    }

    @Override
    public IContribution createConstraints() {
      Uid owner = getData().getValue();

      if (owner == null) {
        return null;
      }

      // A template matches if a row exists in m_uc.TABLE whose key equals the template key and
      // whose partitionUid equals the selected owner. The owner value is therefore compared with
      // the partition column, not with a column of the template table.
      return QL.contribution().where(
          QL.existsInTable(m_uc.TABLE).where(
              QL.eq(m_uc.key, getParent().getPrimaryAttribute()),
              QL.eq(m_uc.partitionUid, getBuilder().getBinds().setUid(owner))));
    }

  }

  public static class TemplateActiveFieldPart extends AbstractColumnPartByField<ITemplateEntityPart, TemplateSearchFormData.Active> {
    public TemplateActiveFieldPart(ITemplateEntityPart entityPart, TemplateSearchFormData.Active data) {
      super(entityPart, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      //no column
      return null;
    }

    @Override
    public IContribution createConstraints() {
      Boolean active = getData().getValue();

      if (active == null) {
        return null;
      }

      CoreBinds binds = getBuilder().getBinds();

      // bsiutl_.ucActive is given the template key and the current partition uid, and its result
      // is compared with the bound flag. So active=false selects templates for which it yields
      // false, while null skips the filter.
      return QL.contribution().where(
          QL.eq(bsiutl_.ucActive(getParent().getPrimaryAttribute(), binds.setUid(PartitionUid.get())), binds.setBoolean(
              active)));
    }
  }

  public static class TemplateNameFieldPart extends AbstractColumnPartByField<ITemplateEntityPart, TemplateSearchFormData.Name> {
    /**
     * A separate text alias is kept per name part, for the existence subquery below.
     */
    private BsiUcText_aliased m_ucl;

    public TemplateNameFieldPart(ITemplateEntityPart entityPart, TemplateSearchFormData.Name data) {
      super(entityPart, data, 20);
      m_ucl = new BsiUcText_aliased(getBuilder().newAlias("ucl"));
    }

    @Override
    protected CharSequence columnClause() {
      //no column
      return null;
    }

    @Override
    public IContribution createConstraints() {
      String name = getData().getValue();

      if (name == null) {
        return null;
      }

      // This is a case-insensitive prefix match, with upper applied to both the text and the
      // pattern. For example, "Inv" is extended to "Inv%" and passed through
      // QueryBuilderUtility.toLikePattern before binding, and any text row of the template that
      // matches is enough.
      return QL.contribution().where(
          QL.existsInTable(m_ucl.TABLE).where(
              QL.eq(m_ucl.ucUid, getParent().getPrimaryAttribute()),
              QL.like(QL.upper(m_ucl.text), QL.upper(getBuilder().getBinds().setString(
                  QueryBuilderUtility.toLikePattern(name + "%"))))));
    }
  }

  /**
   * Field parts are typed against this interface so they can reach the aliased template table of
   * whatever entity part they hang under.
   */
  public static interface ITemplateEntityPart extends IEntityPart {
    BsiUcTemplate_aliased getTemplate();
  }
}
