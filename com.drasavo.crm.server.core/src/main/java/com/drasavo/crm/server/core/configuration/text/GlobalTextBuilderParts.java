/*
 * Supplies query-builder parts for searching global texts. An entity part takes its own alias from
 * the builder, keeps a BsiGlobalText_aliased for it, and contributes the aliased table to the FROM
 * clause. Column parts map the search form's text, type and language fields onto that alias's
 * columns. They reach the alias through their parent, so each column reference is qualified with
 * the alias of the entity part it belongs to.
 */
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class GlobalTextBuilderParts implements DataModelConstants {

  // holder of the query parts, not instantiable
  private GlobalTextBuilderParts() {
  }

  public interface IGlobalTextEntityPart extends IEntityPart {
    BsiGlobalText_aliased getGlobalText();
  }

  /**
   * The alias is requested from the builder once, at construction, and reused for every column of
   * this part. The primary attribute is the alias-qualified key.
   */
  public static abstract class AbstractGlobalTextEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IGlobalTextEntityPart {

    private final BsiGlobalText_aliased m_globalText;

    protected AbstractGlobalTextEntityPart(IQueryBuilder queryBuilder, PARENT parent) {
      super(queryBuilder, parent);
      m_globalText = new BsiGlobalText_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiGlobalText_aliased getGlobalText() {
      return m_globalText;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_globalText.key;
    }
  }

  /**
   * Top-level part with no parent, whose table clause is the aliased table, for alias x that is
   * BsiGlobalText AS x.
   */
  public static class GlobalTextEntityPart extends AbstractGlobalTextEntityPart<IEntityPart> implements IGlobalTextEntityPart {

    public GlobalTextEntityPart(IQueryBuilder queryBuilder) {
      super(queryBuilder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getGlobalText().TABLE;
    }
  }

  /**
   * Filters on the text column under the parent part's alias, driven by the search form's Text
   * field.
   */
  public static class GlobalTextTextFieldPart extends AbstractColumnPartByField<IGlobalTextEntityPart, GlobalTextSearchFormData.Text> {

    public GlobalTextTextFieldPart(IGlobalTextEntityPart parent, GlobalTextSearchFormData.Text field) {
      super(parent, field, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getGlobalText().text;
    }
  }

  /**
   * Filters on the type Uid column under the parent part's alias, driven by the search form's Type
   * field.
   */
  public static class GlobalTextTypeFieldPart extends AbstractColumnPartByField<IGlobalTextEntityPart, GlobalTextSearchFormData.Type> {

    public GlobalTextTypeFieldPart(IGlobalTextEntityPart parent, GlobalTextSearchFormData.Type field) {
      super(parent, field, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getGlobalText().typeUid;
    }
  }

  /**
   * Filters on the language Uid column under the parent part's alias, driven by the search form's
   * Language field.
   */
  public static class GlobalTextLanguageFieldPart extends AbstractColumnPartByField<IGlobalTextEntityPart, GlobalTextSearchFormData.Language> {

    public GlobalTextLanguageFieldPart(IGlobalTextEntityPart parent, GlobalTextSearchFormData.Language field) {
      super(parent, field, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getGlobalText().languageUid;
    }
  }

}
