/*
 * Builds and runs the server-side queries behind the email import table pages: each public
 * get…TableData method creates a new query object for one page and calls execute with the form
 * data and custom columns. The three rule pages (rule code list, rules with message counts, filter
 * search migration) each use a standalone query. The four email message pages share one select
 * from execCreateBaseQuery, wrapped by a per-page query whose adaptContribution only adds a WHERE
 * condition. Rule queries check ReadEmailRulePermission and the email base query checks
 * ReadEmailMonitorPermission, both for the current partition.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.BsiUcStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.emailaccount.EmailRuleFilterSearchMigrationTablePageParam;
import com.drasavo.crm.shared.core.emailimport.AbstractEmailTablePageData;
import com.drasavo.crm.shared.core.emailimport.AllEmailTablePageData;
import com.drasavo.crm.shared.core.emailimport.AllEmailTablePageParam;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeTablePageData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeTablePageParam;
import com.drasavo.crm.shared.core.emailimport.EmailRuleFilterSearchMigrationTablePageData;
import com.drasavo.crm.shared.core.emailimport.EmailRulesTablePageData;
import com.drasavo.crm.shared.core.emailimport.EmailRulesTablePageParam;
import com.drasavo.crm.shared.core.emailimport.ErrorEmailTablePageData;
import com.drasavo.crm.shared.core.emailimport.ErrorEmailTablePageParam;
import com.drasavo.crm.shared.core.emailimport.IEmailImportPageService;
import com.drasavo.crm.shared.core.emailimport.ReadEmailMonitorPermission;
import com.drasavo.crm.shared.core.emailimport.ReadEmailRulePermission;
import com.drasavo.crm.shared.core.emailimport.RuleEmailTablePageData;
import com.drasavo.crm.shared.core.emailimport.RuleEmailTablePageParam;
import com.drasavo.crm.shared.core.emailimport.UnprocessedEmailTablePageData;
import com.drasavo.crm.shared.core.emailimport.UnprocessedEmailTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class EmailImportPageService extends AbstractService implements IEmailImportPageService {

  /**
   * Lists email rule codes joined to their generic code row by key, giving the builtin flag,
   * active flag, sort code and localized name, ordered by sort code.
   */
  protected static class EmailRuleTablePageQuery extends AbstractTablePageQuery<EmailRuleCodeTablePageData> {
    private final EmailRuleCodeTablePageParam m_param;
    private final EmailRuleBuilderParts.IEmailRuleEntityPart m_entityPart;
    private final BsiUc_aliased m_emailRuleUc;

    public EmailRuleTablePageQuery(EmailRuleCodeTablePageParam param) {
      m_param = param;
      // The root entity part and the "u" alias are created once in the constructor, so
      // createQueryContribution and the getters always refer to the same alias objects.
      m_entityPart = getBuilder().newRootEntityPart(EmailRuleBuilderParts.IEmailRuleEntityPart.class);
      m_emailRuleUc = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    public EmailRuleCodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public EmailRuleBuilderParts.IEmailRuleEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUcEmailRule_aliased getEmailRule() {
      return getRootEntityPart().getEmailRule();
    }

    public BsiUc_aliased getEmailRuleUc() {
      return m_emailRuleUc;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadEmailRulePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The name column is the code text in the session's language; the language uid is passed as
      // a bind variable rather than written into the SQL.
      return QL.select(
          QL.col(getEmailRule().key, "codeUid"),
          QL.col(getEmailRuleUc().builtin, "protected"),
          QL.col(bsiutl_.ucText(getEmailRule().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(getEmailRuleUc().active, "active"),
          QL.col(getEmailRuleUc().sortcode, "orderBy"))
          .from(getEmailRule().TABLE)
          .join(getEmailRuleUc().TABLE, QL.eq(getEmailRuleUc().key, getEmailRule().key))
          .orderBy(getEmailRuleUc().sortcode)
          .toContribution();
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Keeps the default query creation and then switches off row-level constraints on the
      // resulting HQuery, for this rule code query only.
      return super.createQuery(contrib, formData, customColumns)
          .enableRowLevelConstraints(false);
    }

  }

  /**
   * Returns one row per email rule with the number of distinct email messages recorded for that
   * rule in the message log.
   */
  protected static class EmailRulesTablePageQuery extends AbstractTablePageQuery<EmailRulesTablePageData> {
    private final EmailRulesTablePageParam m_param;
    private final EmailRuleBuilderParts.IEmailRuleEntityPart m_entityPart;

    public EmailRulesTablePageQuery(EmailRulesTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(EmailRuleBuilderParts.IEmailRuleEntityPart.class);
    }

    public EmailRulesTablePageParam getParam() {
      return m_param;
    }

    @Override
    public EmailRuleBuilderParts.IEmailRuleEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUcEmailRule_aliased getEmailRule() {
      return getRootEntityPart().getEmailRule();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadEmailRulePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The derived table alias and its count column name appear both inside the subquery and in
      // the outer select and join condition, so both strings must stay in step with those uses.
      String tableAlias = "L";
      String columnNameAlias = "MESSAGE_COUNT";
      // Worked example: log rows (R, m1), (R, m1), (R, m2) give countDistinct 2 for rule R; a rule
      // with no log rows finds no row in L, the left outer join yields null, and coalesce turns it
      // into 0. The WHERE drops the row whose key equals QL.NULL_KEY.
      return QL.select(
          QL.col(getEmailRule().key, "emailRuleUid"),
          QL.col(QL.coalesce(tableAlias + "." + columnNameAlias, "0"), "messageCount"))
          .from(getEmailRule().TABLE)
          .leftOuterJoin(QL.as(QL.select(QL.as("emailRuleUid", "emailRuleUid"), QL.as(QL.countDistinct("emailMessageKey"), columnNameAlias))
              .from("BsiEmailMessageLog")
              .groupBy("emailRuleUid"), tableAlias), QL.eq(getEmailRule().key, tableAlias + "." + "emailRuleUid"))
          .where(QL.ne(getEmailRule().key, QL.NULL_KEY))
          .toContribution();
    }

  }

  /**
   * Shared select for every email message page: the message plus its case, the case's current
   * step, that step's definition, the step's responsible person, the case frame and the frame's
   * responsible person, all left outer joined so messages without a case or frame still appear.
   */
  protected static class EmailTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractEmailTablePageData> {
    private final EmailBuilderParts.IEmailEntityPart m_emailEntity;
    private final BsiCase_aliased m_case;
    private final BsiCaseStep_aliased m_caseStep;
    private final BsiPerson_aliased m_responsiblePerson;
    private final BsiUcStep_aliased m_ucStep;
    private final BsiCaseFrame_aliased m_frame;
    private final BsiPerson_aliased m_framePerson;

    /**
     * All these aliases go into one statement, so each needs its own distinct name in the builder;
     * the wrappers reach them through the getters.
     */
    public EmailTablePageBaseQuery() {
      m_emailEntity = getBuilder().newRootEntityPart(EmailBuilderParts.IEmailEntityPart.class);
      m_case = new BsiCase_aliased(getBuilder().newAlias("c"));
      m_caseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
      m_responsiblePerson = new BsiPerson_aliased(getBuilder().newAlias("r"));
      m_ucStep = new BsiUcStep_aliased(getBuilder().newAlias("s"));
      m_frame = new BsiCaseFrame_aliased(getBuilder().newAlias("f"));
      m_framePerson = new BsiPerson_aliased(getBuilder().newAlias("fp"));
    }

    @Override
    public EmailBuilderParts.IEmailEntityPart getRootEntityPart() {
      return m_emailEntity;
    }

    public BsiEmailMessage_aliased getEmailMessage() {
      return getRootEntityPart().getEmailMessage();
    }

    public BsiCase_aliased getCase() {
      return m_case;
    }

    public BsiCaseStep_aliased getCaseStep() {
      return m_caseStep;
    }

    public BsiPerson_aliased getResponsiblePerson() {
      return m_responsiblePerson;
    }

    public BsiUcStep_aliased getUcStep() {
      return m_ucStep;
    }

    public BsiCaseFrame_aliased getFrame() {
      return m_frame;
    }

    public BsiPerson_aliased getFramePerson() {
      return m_framePerson;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Without ReadEmailMonitorPermission for the current partition the query is vetoed with a
      // localized message before any data is read.
      if (!CoreAccess.check(new ReadEmailMonitorPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Derived columns: "case" is null when caseKey is "0" or caseNo is the empty string literal,
     * else "#" plus caseNo, so caseNo 4711 gives "#4711". "process" is the case's process text,
     * falling back to the frame's default process text. "responsible" follows the frame when
     * caseKey is "0", otherwise the current case step: the team text if present, else the person's
     * last name with ", First" appended only when the first name is not null, else the
     * responsibleUid text (from the step definition in the case branch).
     */
    @Override
    public IContribution createQueryContribution() {
      CoreBinds binds = getBinds();
      // The language uid is bound once and the same bind name is reused by every ucText call in
      // the statement.
      final String languageBind = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());
      // Used only in the correlated subquery for "entryCommunication": the highest communication
      // key with the message's case frame key; the second condition makes it null for messages
      // whose frame key equals NULL_KEY.
      BsiCommunication_aliased entryCommunication = new BsiCommunication_aliased(getBuilder().newAlias("comm"));

      // @formatter:off
      return QL.select(
          QL.col(getEmailMessage().key, "emailMessageKey"),
          QL.col(getEmailMessage().caseKey, "caseKey"),
          QL.col(getEmailMessage().caseFrameKey, "caseFrameKey"),
          QL.col(getEmailMessage().headerFrom, "sender"),
          QL.col(getEmailMessage().headerTo, "recipientTo"),
          QL.col(getEmailMessage().headerCc, "recipientCc"),
          QL.col(getEmailMessage().headerSubject, "subject"),
          QL.col(getEmailMessage().msgSize, "sizeInKb"),
          QL.col(getEmailMessage().evtCreate, "dateTime"),
          QL.col(getEmailMessage().statusUid, "status"),
          QL.col(getEmailMessage().typeUid, "type"),
          QL.col(getEmailMessage().imapAccount, "emailAccount"),
          QL.col(
              QL.select(QL.max(entryCommunication.key))
                  .from(entryCommunication.TABLE)
                  .where(QL.eq(entryCommunication.caseFrameKey, getEmailMessage().caseFrameKey),
                      QL.ne(getEmailMessage().caseFrameKey, QL.NULL_KEY))
             , "entryCommunication"),
          QL.col(
              QL.caseWhen()
              .when(QL.eq(getEmailMessage().caseKey, "0"), QL.NULL_STRING)
              .when(QL.eq(getCase().caseNo, "''"), QL.NULL_STRING)
              .otherwise(binds.printf("#%s", getCase().caseNo))
              , "case"),
          QL.col(
              QL.coalesce(
                  bsiutl_.ucText(getCase().processUid, languageBind),
                  bsiutl_.ucText(getFrame().defaultProcessUid, languageBind)
                  )
              , "process"),
          QL.col(
              QL.caseWhen()
              .when(QL.eq(getEmailMessage().caseKey, "0"),
                  QL.caseWhen()
                  .when(QL.isNull(bsiutl_.ucText(getFrame().responsibleTeamUid, languageBind)),
                      QL.caseWhen()
                      .when(QL.isNull(getFramePerson().lastName), bsiutl_.ucText(getFrame().responsibleUid, languageBind))
                      .otherwise(binds.printf("%s%s", getFramePerson().lastName,
                        QL.caseWhen()
                        .when(QL.isNotNull(getFramePerson().firstName), binds.printf(", %s", getFramePerson().firstName))
                      ))
                    )
                  .otherwise(bsiutl_.ucText(getFrame().responsibleTeamUid, languageBind))
                  )
              .otherwise(
                  QL.caseWhen()
                  .when(QL.isNull(bsiutl_.ucText(getCaseStep().responsibleTeamUid, languageBind)),
                      QL.caseWhen()
                      .when(QL.isNull(getResponsiblePerson().lastName), bsiutl_.ucText(getUcStep().responsibleUid, languageBind))
                      .otherwise(binds.printf("%s%s", getResponsiblePerson().lastName,
                        QL.caseWhen()
                        .when(QL.isNotNull(getResponsiblePerson().firstName), binds.printf(", %s", getResponsiblePerson().firstName))
                      ))
                    )
                  .otherwise(bsiutl_.ucText(getCaseStep().responsibleTeamUid, languageBind))
                  )
             , "responsible"))
          .from(getEmailMessage().TABLE)
          .leftOuterJoinImplicit(getEmailMessage().joinCase, getCase().ALIAS)
          .leftOuterJoinImplicit(getEmailMessage().joinCaseFrame, getFrame().ALIAS)
          .leftOuterJoinImplicit(getCase().joinCurrentCaseStep, getCaseStep().ALIAS)
          .leftOuterJoinImplicit(getCaseStep().joinUcStep, getUcStep().ALIAS)
          .leftOuterJoin(getResponsiblePerson().TABLE, QL.eq(getCaseStep().joinResponsibleUser, getResponsiblePerson().key))
          .leftOuterJoin(getFramePerson().TABLE, QL.eq(getFrame().joinResponsibleUser, getFramePerson().key))
          .where(QL.ne(getEmailMessage().key, QL.NULL_KEY))
          .toContribution();
      // @formatter:on
    }
  }

  /**
   * AllEmailTablePageQuery overrides no adaptContribution, so it adds no restriction of its own to
   * the base select.
   */
  public AbstractTablePageData getAllEmailTableData(AllEmailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllEmailTablePageQuery pageQuery = new AllEmailTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Wraps a new base query whose result the error wrapper restricts by message status.
   */
  public AbstractTablePageData getErrorEmailTableData(ErrorEmailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ErrorEmailTablePageQuery pageQuery = new ErrorEmailTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Restricts the base select to messages logged for the rule uid in param.
   */
  public AbstractTablePageData getRuleEmailTableData(RuleEmailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    RuleEmailTablePageQuery pageQuery = new RuleEmailTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Restricts the base select to messages in one of two status uids.
   */
  public AbstractTablePageData getUnprocessedEmailTableData(UnprocessedEmailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    UnprocessedEmailTablePageQuery pageQuery = new UnprocessedEmailTablePageQuery(param, execCreateBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getEmailRuleTableData(EmailRuleCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The rule queries need no base query; each builds its full select itself.
    EmailRuleTablePageQuery pageQuery = new EmailRuleTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getEmailRulesTableData(EmailRulesTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Each call makes a new query, so the message counts are computed at request time from the
    // log.
    EmailRulesTablePageQuery pageQuery = new EmailRulesTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getEmailRuleFilterSearchMigrationTableData(EmailRuleFilterSearchMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Runs the migration listing for rules that are not builtin.
    EmailRuleFilterSearchMigrationTablePageQuery pageQuery = new EmailRuleFilterSearchMigrationTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists each rule whose code row has builtin false, with two booleans telling whether
   * filterConditionXml and conditionFormData are set, plus its migration message. Unlike the other
   * rule queries, the "er" and "u" aliases are passed as plain strings instead of being made
   * through getBuilder().newAlias.
   */
  protected static class EmailRuleFilterSearchMigrationTablePageQuery extends AbstractTablePageQuery<EmailRuleFilterSearchMigrationTablePageData> {
    private final EmailRuleFilterSearchMigrationTablePageParam m_param;
    private final BsiUcEmailRule_aliased m_emailRule;
    private final BsiUc_aliased m_emailRUleUc;

    public EmailRuleFilterSearchMigrationTablePageQuery(EmailRuleFilterSearchMigrationTablePageParam param) {
      this.m_param = param;
      this.m_emailRule = new BsiUcEmailRule_aliased("er");
      this.m_emailRUleUc = new BsiUc_aliased("u");
    }

    public EmailRuleFilterSearchMigrationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiUcEmailRule_aliased getEmailRule() {
      return m_emailRule;
    }

    public BsiUc_aliased getEmailRUleUc() {
      return m_emailRUleUc;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {

      // Each flag is a case expression cast to boolean: a null column yields "0" (false), any
      // other value "1" (true). The builtin filter uses a bound Boolean.FALSE, so builtin rules
      // never appear.
      return QL.select(
          QL.col(getEmailRule().key, "searchKey"),
          QL.col(bsiutl_.ucText(getEmailRule().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(QL.castBoolean(QL.caseWhen().when(QL.isNull(getEmailRule().filterConditionXml), "0").otherwise("1")), "conditionXml"),
          QL.col(QL.castBoolean(QL.caseWhen().when(QL.isNull(getEmailRule().conditionFormData), "0").otherwise("1")), "conditionFormdata"),
          QL.col(getEmailRule().migrationMessage, "migrationMessage"))
          .from(getEmailRule().TABLE)
          .join(getEmailRUleUc().TABLE, QL.eq(getEmailRUleUc().key, getEmailRule().key))
          .where(QL.eq(getEmailRUleUc().builtin, getBinds().setBoolean(Boolean.FALSE)))
          .toContribution();
    }
  }

  /**
   * Creates the base query shared by all email tables; it is wrapped by the specialized table page queries.
   */
  protected EmailTablePageBaseQuery execCreateBaseQuery() {
    // Returns a fresh instance per call, so no two page queries share builder aliases or binds; a
    // service subclass can override this to hand an extended base query to all four email pages at
    // once.
    return new EmailTablePageBaseQuery();
  }

  /**
   * Keeps the page param for getParam; the rows come unchanged from the wrapped base query.
   */
  protected static class AllEmailTablePageQuery extends AbstractTablePageQueryWrapper<AllEmailTablePageData, EmailTablePageBaseQuery> {
    private final AllEmailTablePageParam m_param;

    public AllEmailTablePageQuery(AllEmailTablePageParam param, EmailTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllEmailTablePageParam getParam() {
      return m_param;
    }

  }

  protected static class ErrorEmailTablePageQuery extends AbstractTablePageQueryWrapper<ErrorEmailTablePageData, EmailTablePageBaseQuery> {
    private final ErrorEmailTablePageParam m_param;

    public ErrorEmailTablePageQuery(ErrorEmailTablePageParam param, EmailTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ErrorEmailTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Adds a condition on status uid 106691 to the contribution; it is combined with the base
      // query's non-null key condition, so rows must satisfy both.
      contrib.where(QL.eq(getTablePageBaseQuery().getEmailMessage().statusUid, 106691L));
    }
  }

  protected static class RuleEmailTablePageQuery extends AbstractTablePageQueryWrapper<RuleEmailTablePageData, EmailTablePageBaseQuery> {
    private final RuleEmailTablePageParam m_param;

    public RuleEmailTablePageQuery(RuleEmailTablePageParam param, EmailTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public RuleEmailTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The log alias is made through the wrapper's builder so its name does not collide with the
      // base query's aliases in the same statement.
      BsiEmailMessageLog_aliased x = new BsiEmailMessageLog_aliased(getBuilder().newAlias("x"));
      // Keeps only messages whose key appears in a log row for the param's rule uid, bound as a
      // parameter; because this is an IN test, a message logged several times for that rule still
      // appears once.
      contrib.where(QL.in(getTablePageBaseQuery().getEmailMessage().key,
                    QL
                        .select(x.emailMessageKey)
                        .from(x.TABLE)
                        .where(QL.eq(x.emailRuleUid, getBinds().setUid(getParam().getEmailRuleUid()))
                        )));
    }
  }

  protected static class UnprocessedEmailTablePageQuery extends AbstractTablePageQueryWrapper<UnprocessedEmailTablePageData, EmailTablePageBaseQuery> {
    private final UnprocessedEmailTablePageParam m_param;

    public UnprocessedEmailTablePageQuery(UnprocessedEmailTablePageParam param, EmailTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public UnprocessedEmailTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The two status uids are given as one literal list string placed inside IN, not as bind
      // variables, so changing the set means editing this string.
      contrib.where(QL.in(
          getTablePageBaseQuery().getEmailMessage().statusUid,
          "106689, 106721"));
    }
  }

}
