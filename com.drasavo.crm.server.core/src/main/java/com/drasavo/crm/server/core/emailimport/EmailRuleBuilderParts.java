/*
 * Query-builder parts for searching email rules. EmailRuleEntityPart is the root: it owns an alias
 * for the email rule table and reports the rule key as its primary attribute. Each field part adds
 * no column of its own. Instead it narrows the result with an IN subquery on the rule key, driven
 * by one search field: a prefix match on the rule's localized text, its active flag, or its linked
 * operations. Every part takes its aliases from the builder's newAlias, so several parts in one
 * query use distinct table aliases.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.emailimport.EmailRuleSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * A non-instantiable holder of nested part classes; implementing DataModelConstants makes those
 * constants available to them unqualified.
 */
public final class EmailRuleBuilderParts implements DataModelConstants {
  private EmailRuleBuilderParts() {
  }

  //
  // common parts
  //

  public static interface IEmailRuleEntityPart extends IEntityPart {
    BsiUcEmailRule_aliased getEmailRule();
  }

  public static abstract class AbstractEmailRuleEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IEmailRuleEntityPart {
    private final BsiUcEmailRule_aliased m_emailRule;

    protected AbstractEmailRuleEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is created once per part. Field parts reach it through getEmailRule, so their
      // subqueries refer to the same rule table alias as this part.
      m_emailRule = new BsiUcEmailRule_aliased(getBuilder().newAlias("er"));
    }

    @Override
    public BsiUcEmailRule_aliased getEmailRule() {
      return m_emailRule;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_emailRule.key;
    }
  }

  //
  // parts
  //

  public static class EmailRuleEntityPart extends AbstractEmailRuleEntityPart<IEntityPart> implements IEmailRuleEntityPart {
    public EmailRuleEntityPart(IQueryBuilder builder) {
      // A null parent makes this part the root of the entity tree.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getEmailRule().TABLE;
    }
  }

  public static class EmailRuleNameFieldPart extends AbstractColumnPartByField<IEmailRuleEntityPart, EmailRuleSearchFormData.Name> {
    private BsiUc_aliased m_uc;

    public EmailRuleNameFieldPart(IEmailRuleEntityPart parent, EmailRuleSearchFormData.Name data) {
      super(parent, data, 36);
      m_uc = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    @Override
    protected CharSequence columnClause() {
      // Returns no column clause; this part acts only through createConstraints.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      CoreBinds binds = getBuilder().getBinds();
      // Joins the rule table to the uc table on the same key and keeps rules whose text in the
      // session language matches the search value followed by "%". That makes it a
      // case-insensitive prefix match, e.g. "inv" also matches "Invoice". Values are bound through
      // the builder's shared binds so they belong to the same statement.
      QL.ISelectStatement inSelect = QL.select(m_uc.key).from(getParent().getEmailRule().TABLE)
          .join(m_uc.TABLE, QL.eq(m_uc.key, getParent().getEmailRule().key))
          .where(QL.ilike(bsiutl_.ucText(m_uc.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), binds.setString(QueryBuilderUtility.toLikePattern(getData().getValue()) + "%")));
      return QL.contribution().where(QL.in(getParent().getEmailRule().key, inSelect));
    }
  }

  public static class EmailRuleStateBoxFieldPart extends AbstractColumnPartByField<IEmailRuleEntityPart, EmailRuleSearchFormData.StateBox> {
    private BsiUc_aliased m_uc;

    public EmailRuleStateBoxFieldPart(IEmailRuleEntityPart parent, EmailRuleSearchFormData.StateBox data) {
      super(parent, data, 20);
      m_uc = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Keeps rules whose uc row has an active flag equal to the search value.
      QL.ISelectStatement inSelect = QL.select(m_uc.key).from(getParent().getEmailRule().TABLE)
          .join(m_uc.TABLE, QL.eq(m_uc.key, getParent().getEmailRule().key))
          .where(QL.eq(m_uc.active, getBuilder().getBinds().setBoolean(getData().getValue())));
      return QL.contribution().where(QL.in(getParent().getEmailRule().key, inSelect));
    }
  }

  public static class EmailRuleOperationFieldPart extends AbstractColumnPartByField<IEmailRuleEntityPart, EmailRuleSearchFormData.Operation> {
    private BsiUcEmailRuleOperation_aliased m_emailRuleOperation;

    public EmailRuleOperationFieldPart(IEmailRuleEntityPart parent, EmailRuleSearchFormData.Operation data) {
      super(parent, data, 20);
      m_emailRuleOperation = new BsiUcEmailRuleOperation_aliased(getBuilder().newAlias("ero"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Selects the uids of rules linked to at least one of the chosen operations; e.g. choosing
      // two operations keeps a rule linked to only one of them. The cast passes the value array to
      // setList as an array.
      QL.ISelectStatement inSelect = QL.select(m_emailRuleOperation.emailRuleUid).from(getParent().getEmailRule().TABLE)
          .join(m_emailRuleOperation.TABLE, QL.eq(m_emailRuleOperation.emailRuleUid, getParent().getEmailRule().key))
          .where(QL.in(m_emailRuleOperation.emailOperationUid, getBuilder().getBinds().setList((Object[]) getData().getValue())));
      return QL.contribution().where(QL.in(getParent().getEmailRule().key, inSelect));
    }
  }
}
