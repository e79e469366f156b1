/*
 * Maps the email search data model onto SQL for the query builder. One entity part owns an aliased
 * email-message table. Every attribute part (composer attributes) and field part (search-form
 * fields) resolves its column through the parent's getEmailMessage(), so all conditions and
 * selected columns in one query refer to the same alias. Attribute parts for From, To, Cc and
 * Content also supply post-fetch columns that reload a single column by message key. The
 * rule-filter field parts skip the column/operator mechanism and build full-text contains
 * conditions directly from the entered text.
 */
package com.drasavo.crm.server.core.emailimport;

import static org.eclipse.scout.ql.AggregationType.NOT_AGGREGATED;
import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractSingleTokenFullTextAttributePart;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailCcAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailContentAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailDateTimeAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailEntity;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailFromAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailImapAccountAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailMessageKeyAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailRuleNameAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailSizeAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailStatusAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailSubjectAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailToAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailDataModelItems.EmailTypeAttribute;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleFilterSearchFormData.EmailCc;
import com.drasavo.crm.shared.core.emailimport.EmailRuleFilterSearchFormData.EmailContent;
import com.drasavo.crm.shared.core.emailimport.EmailRuleFilterSearchFormData.EmailFrom;
import com.drasavo.crm.shared.core.emailimport.EmailRuleFilterSearchFormData.EmailSubject;
import com.drasavo.crm.shared.core.emailimport.EmailRuleFilterSearchFormData.EmailSubjectOrBody;
import com.drasavo.crm.shared.core.emailimport.EmailRuleFilterSearchFormData.EmailTo;
import com.drasavo.crm.shared.core.emailimport.EmailRuleFilterSearchFormData.EmailToOrCc;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.Cc;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.DateTimeFrom;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.DateTimeTo;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.EmailAccount;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.Language;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.SizeInKbFrom;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.SizeInKbTo;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.Status;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.Subject;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.To;
import com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.Type;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Serves only as a namespace for the nested part classes; the private constructor keeps it from
 * being instantiated.
 */
public final class EmailBuilderParts implements DataModelConstants {
  private EmailBuilderParts() {
  }

  /**
   * Parent contract for every part in this class: child parts call getEmailMessage() on their
   * parent to reach the aliased table, instead of creating their own alias.
   */
  public static interface IEmailEntityPart extends IEntityPart {
    BsiEmailMessage_aliased getEmailMessage();
  }

  /**
   * Creates and holds the aliased email-message table that all child parts of this entity use, and
   * exposes its key column as the primary attribute.
   */
  public static abstract class AbstractEmailEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IEmailEntityPart {

    /**
     * Created once per entity part in the constructor and never replaced, so repeated
     * getEmailMessage() calls return the same alias for the life of the query.
     */
    private final BsiEmailMessage_aliased m_emailMessage;

    protected AbstractEmailEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);

      // Asks the builder for a new alias based on "em", so the table name and every column
      // reference built from this object carry that alias.
      m_emailMessage = new BsiEmailMessage_aliased(getBuilder().newAlias("em"));
    }

    @Override
    public BsiEmailMessage_aliased getEmailMessage() {
      return m_emailMessage;
    }

    @Override
    public String getPrimaryAttribute() {
      // Post-fetch columns and the one-to-many rule-name part use this key column to correlate
      // their own selects with the outer row.
      return m_emailMessage.key;
    }
  }

  /**
   * Root entity for email searches: it passes no parent, and its FROM clause and default filters
   * come from the aliased email-message table.
   */
  public static class EmailEntityPart extends AbstractEmailEntityPart<IEntityPart> implements IEmailEntityPart {

    public EmailEntityPart(IQueryBuilder builder, EmailEntity entity) {
      super(builder, null);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      // The inherited defaults are appended before the two key filters below, so both sets of
      // conditions reach the query.
      super.appendPartDefaults(defaults);

      // The key values below go through the builder's bind container rather than into the SQL
      // text.
      CoreBinds binds = getBuilder().getBinds();

      // exclude rows with message key 0 or without a message key
      defaults.where(ne(getEmailMessage().key, binds.setEmailMessageKey(EmailMessageKey.create(0L))));
      defaults.where(ne(getEmailMessage().key, binds.setEmailMessageKey((EmailMessageKey) null)));
    }

    @Override
    protected CharSequence tableClause() {
      // The FROM clause uses the aliased table, so the columns returned by child parts resolve
      // against it.
      return getEmailMessage().TABLE;
    }
  }

  /**
   * Exposes the message key column as a composer attribute.
   */
  public static class EmailMessageKeyAttributePart extends AbstractColumnPartByAttribute<IEmailEntityPart, EmailMessageKeyAttribute> {
    public EmailMessageKeyAttributePart(IEmailEntityPart parent, EmailMessageKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().key;
    }
  }

  /**
   * Single-token full-text attribute on the From header. It also supplies a post-fetch column, so
   * the value can be loaded by a second select instead of the main one.
   */
  public static class EmailFromAttributePart extends AbstractSingleTokenFullTextAttributePart<IEmailEntityPart, EmailFromAttribute> {
    public EmailFromAttributePart(IEmailEntityPart parent, EmailFromAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().headerFrom;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Builds a select of the From column from the parent's aliased table, restricted to the row
      // whose primary attribute equals the :postFetchKey_ bind, and registers it under this part's
      // alias keyed by the parent's primary attribute.
      return new PostFetchColumn(getParent().getPrimaryAttribute(), getAlias(), select(col(columnClause())).from(getParent().getEmailMessage().TABLE).where(eq(getParent()
          .getPrimaryAttribute(), ":postFetchKey_")).toString(), true);
    }
  }

  /**
   * Same pattern as the From part, applied to the To header.
   */
  public static class EmailToAttributePart extends AbstractSingleTokenFullTextAttributePart<IEmailEntityPart, EmailToAttribute> {
    public EmailToAttributePart(IEmailEntityPart parent, EmailToAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().headerTo;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Same post-fetch select as the From part, but columnClause() yields the To header here, so
      // the loaded value is that column for the row matching :postFetchKey_.
      return new PostFetchColumn(getParent().getPrimaryAttribute(), getAlias(), select(col(columnClause())).from(getParent().getEmailMessage().TABLE).where(eq(getParent()
          .getPrimaryAttribute(), ":postFetchKey_")).toString(), true);
    }
  }

  /**
   * Same pattern as the From part, applied to the Cc header.
   */
  public static class EmailCcAttributePart extends AbstractSingleTokenFullTextAttributePart<IEmailEntityPart, EmailCcAttribute> {
    public EmailCcAttributePart(IEmailEntityPart parent, EmailCcAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().headerCc;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Post-fetch select of the Cc header for the row whose key matches :postFetchKey_.
      return new PostFetchColumn(getParent().getPrimaryAttribute(), getAlias(), select(col(columnClause())).from(getParent().getEmailMessage().TABLE).where(eq(getParent()
          .getPrimaryAttribute(), ":postFetchKey_")).toString(), true);
    }
  }

  /**
   * Plain column attribute on the subject header; unlike From, To and Cc it has no post-fetch
   * column override.
   */
  public static class EmailSubjectAttributePart extends AbstractColumnPartByAttribute<IEmailEntityPart, EmailSubjectAttribute> {
    public EmailSubjectAttributePart(IEmailEntityPart parent, EmailSubjectAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().headerSubject;
    }
  }

  /**
   * Uses the general full-text base rather than the single-token one used for the header
   * attributes, and searches the plain-text body.
   */
  public static class EmailContentAttributePart extends AbstractFullTextAttributePart<IEmailEntityPart, EmailContentAttribute> {
    public EmailContentAttributePart(IEmailEntityPart parent, EmailContentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().bodyPlain;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Post-fetch select of the plain body for the row whose key matches :postFetchKey_, keeping
      // the body text out of the main result select.
      return new PostFetchColumn(getParent().getPrimaryAttribute(), getAlias(), select(col(columnClause())).from(getParent().getEmailMessage().TABLE).where(eq(getParent()
          .getPrimaryAttribute(), ":postFetchKey_")).toString(), true);
    }
  }

  /**
   * Exposes the status uid column of the message.
   */
  public static class EmailStatusAttributePart extends AbstractColumnPartByAttribute<IEmailEntityPart, EmailStatusAttribute> {
    public EmailStatusAttributePart(IEmailEntityPart parent, EmailStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().statusUid;
    }
  }

  /**
   * Exposes the type uid column of the message.
   */
  public static class EmailTypeAttributePart extends AbstractColumnPartByAttribute<IEmailEntityPart, EmailTypeAttribute> {
    public EmailTypeAttributePart(IEmailEntityPart parent, EmailTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().typeUid;
    }
  }

  /**
   * Exposes the IMAP account column of the message.
   */
  public static class EmailImapAccountAttributePart extends AbstractColumnPartByAttribute<IEmailEntityPart, EmailImapAccountAttribute> {
    public EmailImapAccountAttributePart(IEmailEntityPart parent, EmailImapAccountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().imapAccount;
    }
  }

  /**
   * Size attribute expressed in kilobytes rather than bytes.
   */
  public static class EmailSizeAttributePart extends AbstractColumnPartByAttribute<IEmailEntityPart, EmailSizeAttribute> {
    public EmailSizeAttributePart(IEmailEntityPart parent, EmailSizeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Divides the byte size by 1024 as a decimal and then casts to long; for example 2560 bytes
      // gives 2.5 before the cast. The size-in-kB field parts use the same expression, so both
      // compare the same derived value.
      return castLong(divideDec(getParent().getEmailMessage().msgSize, "1024"));
    }
  }

  /**
   * Exposes the creation event timestamp as the message date/time.
   */
  public static class EmailDateTimeAttributePart extends AbstractColumnPartByAttribute<IEmailEntityPart, EmailDateTimeAttribute> {
    public EmailDateTimeAttributePart(IEmailEntityPart parent, EmailDateTimeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().evtCreate;
    }
  }

  /**
   * Rule-name attribute read from the message log table, which can hold several rows per message;
   * it brings its own alias for that table.
   */
  public static class EmailRuleNameAttributePart extends AbstractColumnPartByAttribute<IEmailEntityPart, EmailRuleNameAttribute> {

    /**
     * Created in the constructor with its own "eml"-based alias, separate from the parent's
     * message alias, so joins and subselects on the log table do not clash with it.
     */
    private final BsiEmailMessageLog_aliased m_emailMessageLog;

    public EmailRuleNameAttributePart(IEmailEntityPart parent, EmailRuleNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_emailMessageLog = new BsiEmailMessageLog_aliased(getBuilder().newAlias("eml"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_emailMessageLog.emailRuleUid;
    }

    /**
     * Tells the builder that this attribute may yield several values per message, because it comes
     * from log rows rather than a column of the message itself.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IContribution createColumns() {
      // For a non-optional column, the log table is joined implicitly through the message's log
      // join under the log alias, so the rule uid is selected from the joined rows.
      if (!isOptionalColumn()) {
        return super.createColumns().joinImplicit(getParent().getEmailMessage().joinEmailMessageLogs, m_emailMessageLog.ALIAS);
      }

      // Optional columns avoid the join: a correlated subselect reads the rule uid from log rows
      // whose message key equals the outer key, tagged NOT_AGGREGATED and tied to the parent's
      // primary attribute.
      return contribution().select(col(select(columnClause()).from(m_emailMessageLog.TABLE).where(eq(m_emailMessageLog.emailMessageKey, getParent()
          .getEmailMessage().key)), getAlias(), NOT_AGGREGATED, getParent().getPrimaryAttribute()));
    }

    @Override
    public IContribution createConstraints() {
      // Matches messages that have at least one log row whose rule uid is not "0", correlated on
      // the message key; the two operator branches below reuse this one statement.
      ISelectStatementAfterWhere existStatement = existsInTable(m_emailMessageLog.TABLE).where(eq(getParent().getEmailMessage().key, m_emailMessageLog.emailMessageKey), ne(
          m_emailMessageLog.emailRuleUid, "0"));
      // 35: not exists, 34: exists
      if (getData().getOperator() == 35) {
        // Negates the existence check, so only messages with no such log row remain.
        return contribution().where(not(existStatement));
      }
      else if (getData().getOperator() == 34) {
        return contribution().where(existStatement);
      }

      // Reduces the operator to its positive form; when it differs from the original, the final
      // condition is wrapped in not(), so one IN subquery serves both an operator and its
      // negation.
      int positiveOperator = QueryBuilderUtility.toPositiveOperator(getData().getOperator());
      boolean negation = (getData().getOperator() != positiveOperator);

      // The first value slot is expected to hold an array of rule uids. A null or empty array
      // returns null, so this attribute adds no constraint.
      Object[] ruleUids = (Object[]) getData().getValues()[0];
      if (ArrayUtility.isNullOrEmpty(ruleUids)) {
        return null;
      }
      // Selects the keys of messages whose log rows carry one of the given rule uids, bound as a
      // list, and grouped by message key so that each key appears once in the IN subquery.
      ICondition inCondition = in(
          getParent().getEmailMessage().key,
          select(m_emailMessageLog.emailMessageKey).from(m_emailMessageLog.TABLE).where(in(m_emailMessageLog.emailRuleUid, getBuilder().getBinds().setList(ruleUids)))
              .groupBy(m_emailMessageLog.emailMessageKey));
      // Applies not() to the IN condition for a negated operator, and otherwise uses it unchanged.
      return contribution().where(negation ? not(inCondition) : inCondition);
    }
  }

  /**
   * Search-form field parts bind a form field to one message column; the numeric third constructor
   * argument is passed unchanged to the base class together with the field data.
   */
  public static class EmailCcFieldPart extends AbstractColumnPartByField<IEmailEntityPart, Cc> {
    public EmailCcFieldPart(IEmailEntityPart parent, Cc data) {
      // Uses the same code as the From field part, which also targets a header column.
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().headerCc;
    }
  }

  /**
   * Lower bound of the date range; the upper bound below targets the same column with a different
   * code.
   */
  public static class EmailDateTimeFromFieldPart extends AbstractColumnPartByField<IEmailEntityPart, DateTimeFrom> {
    public EmailDateTimeFromFieldPart(IEmailEntityPart parent, DateTimeFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().evtCreate;
    }
  }

  /**
   * Upper bound of the date range on the creation timestamp.
   */
  public static class EmailDateTimeToFieldPart extends AbstractColumnPartByField<IEmailEntityPart, DateTimeTo> {
    public EmailDateTimeToFieldPart(IEmailEntityPart parent, DateTimeTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().evtCreate;
    }
  }

  /**
   * Filters on the IMAP account column.
   */
  public static class EmailAccountFieldPart extends AbstractColumnPartByField<IEmailEntityPart, EmailAccount> {
    public EmailAccountFieldPart(IEmailEntityPart parent, EmailAccount data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().imapAccount;
    }
  }

  /**
   * The From form field is written fully qualified in the signature rather than imported.
   */
  public static class EmailFromFieldPart extends AbstractColumnPartByField<IEmailEntityPart, com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.From> {
    public EmailFromFieldPart(IEmailEntityPart parent, com.drasavo.crm.shared.core.emailimport.EmailSearchFormData.From data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().headerFrom;
    }
  }

  /**
   * Lower size bound in kilobytes; it shares the column expression with the upper bound and with
   * the size attribute.
   */
  public static class EmailSizeInKbFromFieldPart extends AbstractColumnPartByField<IEmailEntityPart, SizeInKbFrom> {
    public EmailSizeInKbFromFieldPart(IEmailEntityPart parent, SizeInKbFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      // Same kB expression as EmailSizeAttributePart, so the bounds entered in the form compare
      // against 1024-byte units.
      return castLong(divideDec(getParent().getEmailMessage().msgSize, "1024"));
    }
  }

  /**
   * Upper size bound; it uses the same column expression with a different code than the lower
   * bound.
   */
  public static class EmailSizeInKbToFieldPart extends AbstractColumnPartByField<IEmailEntityPart, SizeInKbTo> {
    public EmailSizeInKbToFieldPart(IEmailEntityPart parent, SizeInKbTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return castLong(divideDec(getParent().getEmailMessage().msgSize, "1024"));
    }
  }

  /**
   * Filters on the status uid column.
   */
  public static class EmailStatusFieldPart extends AbstractColumnPartByField<IEmailEntityPart, Status> {
    public EmailStatusFieldPart(IEmailEntityPart parent, Status data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().statusUid;
    }
  }

  /**
   * Filters on the subject header.
   */
  public static class EmailSubjectFieldPart extends AbstractColumnPartByField<IEmailEntityPart, Subject> {
    public EmailSubjectFieldPart(IEmailEntityPart parent, Subject data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().headerSubject;
    }
  }

  /**
   * Filters on the To header.
   */
  public static class EmailToFieldPart extends AbstractColumnPartByField<IEmailEntityPart, To> {
    public EmailToFieldPart(IEmailEntityPart parent, To data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().headerTo;
    }
  }

  /**
   * Filters on the type uid column.
   */
  public static class EmailTypeFieldPart extends AbstractColumnPartByField<IEmailEntityPart, Type> {
    public EmailTypeFieldPart(IEmailEntityPart parent, Type data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().typeUid;
    }
  }

  /**
   * Filters on the language uid column, which no attribute part in this class exposes.
   */
  public static class EmailLanguageFieldPart extends AbstractColumnPartByField<IEmailEntityPart, Language> {
    public EmailLanguageFieldPart(IEmailEntityPart parent, Language data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmailMessage().languageUid;
    }
  }

  /**
   * Rule-filter field parts return null from columnClause() and build their whole condition in
   * createConstraints(), as a full-text match on one or two message columns.
   */
  public static class EmailRuleFilterEmailSubjectFieldPart extends AbstractColumnPartByField<IEmailEntityPart, EmailSubject> {
    public EmailRuleFilterEmailSubjectFieldPart(IEmailEntityPart parent, EmailSubject data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // A null or empty subject makes the method return null, so the rule filter adds no condition
      // for this field.
      String subject = getData().getValue();
      if (StringUtility.isNullOrEmpty(subject)) {
        return null;
      }

      // Converts the entered text into a full-text query through the utility server domain,
      // passing "|" and false; the converted string, not the raw input, is what gets bound.
      String subjectFullTextQuery = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(subject, "|", false);

      // The contains(...) result must be greater than 0; the query text is passed through a string
      // bind, not inlined into the SQL.
      return contribution().where(gt(contains(getParent().getEmailMessage().headerSubject, getBuilder().getBinds().setString(subjectFullTextQuery)), "0"));
    }
  }

  /**
   * Full-text rule filter on the From header.
   */
  public static class EmailRuleFilterEmailFromFieldPart extends AbstractColumnPartByField<IEmailEntityPart, EmailFrom> {
    public EmailRuleFilterEmailFromFieldPart(IEmailEntityPart parent, EmailFrom data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // An empty or null sender text leaves the method with null, so no From condition is added.
      String from = getData().getValue();
      if (StringUtility.isNullOrEmpty(from)) {
        return null;
      }

      String fromFullTextQuery = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(from, "|", false);

      // Same contains(...) > 0 check as the subject filter, applied to the From header.
      return contribution().where(gt(contains(getParent().getEmailMessage().headerFrom, getBuilder().getBinds().setString(fromFullTextQuery)), "0"));
    }
  }

  /**
   * Full-text rule filter on the To header.
   */
  public static class EmailRuleFilterEmailToFieldPart extends AbstractColumnPartByField<IEmailEntityPart, EmailTo> {
    public EmailRuleFilterEmailToFieldPart(IEmailEntityPart parent, EmailTo data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // An empty or null recipient text returns null and adds no condition.
      String to = getData().getValue();
      if (StringUtility.isNullOrEmpty(to)) {
        return null;
      }

      String toFullTextQuery = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(to, "|", false);

      // Matches when contains on the To header scores above 0 for the converted query.
      return contribution().where(gt(contains(getParent().getEmailMessage().headerTo, getBuilder().getBinds().setString(toFullTextQuery)), "0"));
    }
  }

  /**
   * Full-text rule filter on the Cc header.
   */
  public static class EmailRuleFilterEmailCcFieldPart extends AbstractColumnPartByField<IEmailEntityPart, EmailCc> {
    public EmailRuleFilterEmailCcFieldPart(IEmailEntityPart parent, EmailCc data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // An empty or null Cc text returns null and adds no condition.
      String cc = getData().getValue();
      if (StringUtility.isNullOrEmpty(cc)) {
        return null;
      }

      String ccFullTextQuery = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(cc, "|", false);

      // Matches when contains on the Cc header scores above 0.
      return contribution().where(gt(contains(getParent().getEmailMessage().headerCc, getBuilder().getBinds().setString(ccFullTextQuery)), "0"));
    }
  }

  /**
   * Full-text rule filter on the plain-text body.
   */
  public static class EmailRuleFilterEmailContentFieldPart extends AbstractColumnPartByField<IEmailEntityPart, EmailContent> {
    public EmailRuleFilterEmailContentFieldPart(IEmailEntityPart parent, EmailContent data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // An empty or null content text returns null and adds no condition.
      String content = getData().getValue();
      if (StringUtility.isNullOrEmpty(content)) {
        return null;
      }

      String contentFullTextQuery = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(content, "|", false);

      // Matches when contains on the plain body scores above 0.
      return contribution().where(gt(contains(getParent().getEmailMessage().bodyPlain, getBuilder().getBinds().setString(contentFullTextQuery)), "0"));
    }
  }

  /**
   * Matches the same text against either the body or the subject.
   */
  public static class EmailRuleFilterEmailSubjectOrBodyFieldPart extends AbstractColumnPartByField<IEmailEntityPart, EmailSubjectOrBody> {
    public EmailRuleFilterEmailSubjectOrBodyFieldPart(IEmailEntityPart parent, EmailSubjectOrBody data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // An empty or null value returns null, so neither column is searched.
      String subjectOrBody = getData().getValue();
      if (StringUtility.isNullOrEmpty(subjectOrBody)) {
        return null;
      }

      String subjectOrBodyFullTextQuery = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(subjectOrBody, "|", false);

      // The converted query is bound twice, once for each contains call, and the two checks are
      // combined with or(), so a hit in the body or in the subject alone is enough.
      return contribution().where(
          or(gt(contains(getParent().getEmailMessage().bodyPlain, getBuilder().getBinds().setString(subjectOrBodyFullTextQuery)), "0"),
              gt(contains(getParent().getEmailMessage().headerSubject, getBuilder().getBinds().setString(subjectOrBodyFullTextQuery)), "0")));
    }
  }

  /**
   * Matches the same text against either the To or the Cc header.
   */
  public static class EmailRuleFilterEmailToOrCcFieldPart extends AbstractColumnPartByField<IEmailEntityPart, EmailToOrCc> {
    public EmailRuleFilterEmailToOrCcFieldPart(IEmailEntityPart parent, EmailToOrCc data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {

      // An empty or null value returns null, so neither header is searched.
      String toOrCc = getData().getValue();
      if (StringUtility.isNullOrEmpty(toOrCc)) {
        return null;
      }

      String toOrCcFullTextQuery = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(toOrCc, "|", false);

      // Binds the converted query separately for To and for Cc and joins the two contains checks
      // with or(), so a match in either header satisfies the filter.
      return contribution().where(
          or(gt(contains(getParent().getEmailMessage().headerTo, getBuilder().getBinds().setString(toOrCcFullTextQuery)), "0"),
              gt(contains(getParent().getEmailMessage().headerCc, getBuilder().getBinds().setString(toOrCcFullTextQuery)), "0")));
    }
  }
}
