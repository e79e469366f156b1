/*
 * Builds the query-builder parts for the contact center inbox search, over two entities: cases and
 * case frames. The case frame entity part creates the case frame and communication aliases, joins
 * them and sets the default filter. The field and form parts then turn values from
 * ContactCenterInboxSearchFormData into columns and WHERE contributions. Each part finds its
 * tables through its parent, either ICaseEntityPart or ICaseFrameEntityPart. For each entity, an
 * unsupported-constraints part returns no rows when a filter is set that only the other entity can
 * evaluate.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.process.BsiUcProcess_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts.ICaseEntityPart;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.FollowUpCodeType;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.processframe.ContactCenterInboxSearchFormData;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Only a container for the nested part classes; the private constructor keeps it from being
 * instantiated.
 */
public final class CaseFrameBuilderParts implements DataModelConstants {

  private CaseFrameBuilderParts() {
  }

  /*
   * This interface is used by query parts trying to return a result from a join from the case to another table.
   * Interfaces like this should be used in order to avoid complex and endless class hierarchies because
   * each part already has a reference to it's parent. Just go up the hierarchy in order to find the
   * part that implements the desired interface.
   */
  public static interface ICaseFrameEntityPart extends IEntityPart {

    BsiCaseFrame_aliased getCaseFrame();

    BsiCommunication_aliased getCommunication();
  }

  /*
   * This class represents the Entity and the Filter part.
   */
  public static abstract class AbstractCaseFrameEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICaseFrameEntityPart {

    private final BsiCaseFrame_aliased m_caseFrame;
    private final BsiCommunication_aliased m_communication;

    /**
     * Both aliases come from the builder's newAlias, so each entity part instance gets its own
     * aliases and two instances in one query do not share them.
     */
    protected AbstractCaseFrameEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);

      m_caseFrame = new BsiCaseFrame_aliased(getBuilder().newAlias("cf"));
      m_communication = new BsiCommunication_aliased(getBuilder().newAlias("c"));
    }

    /**
     * Adds the case frame to communication join for every query built on this part, so
     * communication columns (key, location) can be used by the subject and sender parts; the
     * inherited joins are added afterwards.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.joinImplicit(m_caseFrame.joinCommunications, m_communication.ALIAS);

      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCaseFrame_aliased getCaseFrame() {
      return m_caseFrame;
    }

    @Override
    public BsiCommunication_aliased getCommunication() {
      return m_communication;
    }

    /**
     * The case frame key identifies each result row of this entity.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_caseFrame.key;
    }

  }

  /**
   * Root entity part for case frames: it has no parent, and its FROM clause is the case frame
   * table.
   */
  public static class CaseFrameEntityPart extends AbstractCaseFrameEntityPart<IEntityPart> implements ICaseFrameEntityPart {

    public CaseFrameEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getCaseFrame().TABLE;
    }

    /**
     * Keeps the inherited defaults and adds a filter that drops rows whose case frame key equals
     * QL.NULL_KEY.
     */
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);

      defaults.where(QL.ne(getCaseFrame().key, QL.NULL_KEY));
    }

  }

  // COLUMNS ------------------------------------------------------------------------

  public static class CaseCaseNoFieldPart extends AbstractColumnPartByField<ICaseEntityPart, ContactCenterInboxSearchFormData.CaseNo> {

    /**
     * Maps the form's case number straight onto the case's caseNo column; the value and the
     * comparison are handled by AbstractColumnPartByField.
     */
    public CaseCaseNoFieldPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData.CaseNo data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().caseNo;
    }

  }

  /**
   * Compares the channel value with the case's input channel uid.
   */
  public static class CaseChannelFieldPart extends AbstractColumnPartByField<ICaseEntityPart, ContactCenterInboxSearchFormData.Channel> {

    public CaseChannelFieldPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData.Channel data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().inputChannelUid;
    }

  }

  /**
   * Compares the person value with the person key stored on the case.
   */
  public static class CasePersonFieldPart extends AbstractColumnPartByField<ICaseEntityPart, ContactCenterInboxSearchFormData.Person> {

    public CasePersonFieldPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData.Person data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().personKey;
    }

  }

  /**
   * Filters cases by a primary process id, which is compared through the process table because the
   * case column holds a process uid.
   */
  public static class CasePrimaryProcessIdFieldPart extends AbstractColumnPartByField<ICaseEntityPart, ContactCenterInboxSearchFormData.PrimaryProcessId> {

    private final BsiUcProcess_aliased m_process;

    /**
     * Creates a separate process alias "w" for each instance, so the subquery's table name never
     * clashes with the outer query's aliases.
     */
    public CasePrimaryProcessIdFieldPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData.PrimaryProcessId data) {
      super(parent, data, 0);

      m_process = new BsiUcProcess_aliased(getBuilder().newAlias("w"));
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().processUid;
    }

    /**
     * Produces caseNo-style filtering as processUid IN (SELECT key FROM process WHERE
     * primaryProcessId = bound value), so a case matches if its process has the entered id.
     */
    @Override
    public IContribution createConstraints() {
      ISelectStatement inSelect = QL.select(m_process.key).from(m_process.TABLE).where(QL.eq(m_process.primaryProcessId, getBuilder().getBinds().setString(getData().getValue())));
      return QL.contribution().where(QL.in(getParent().getCase().processUid, inSelect));
    }

  }

  /**
   * Restricts cases by who is responsible for their current case step; it adds no real column of
   * its own.
   */
  public static class CaseResponsibleGroupFieldPart extends AbstractColumnPartByField<ICaseEntityPart, ContactCenterInboxSearchFormData.ResponsibleGroup> {

    public CaseResponsibleGroupFieldPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData.ResponsibleGroup data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /**
     * Fills the column slot with the default null column, since columnClause returns null.
     */
    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    /**
     * Value 1 keeps steps whose responsible user is the session's user; value 2 keeps steps whose
     * responsible uid is the team code. Any other value, including null, returns null and adds no
     * constraint. For example, value 2 binds ProcessResponsibleCodeType.Team.UID and compares it
     * with the step's responsibleUid.
     */
    @Override
    public IContribution createConstraints() {
      ICondition condition = null;

      if (CompareUtility.equals(getData().getValue(), 1L)) {
        condition = QL.eq(getParent().getCaseStep().responsibleUserKey, getBuilder().getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey()));
      }
      else if (CompareUtility.equals(getData().getValue(), 2L)) {
        condition = QL.eq(getParent().getCaseStep().responsibleUid, getBuilder().getBinds().setUid(ProcessResponsibleCodeType.Team.UID));
      }

      if (condition == null) {
        return null;
      }

      return QL.contribution().where(condition);
    }

  }

  /**
   * Unlike the other case fields, the team is read from the case step, not from the case itself.
   */
  public static class CaseResponsibleTeamFieldPart extends AbstractColumnPartByField<ICaseEntityPart, ContactCenterInboxSearchFormData.Team> {

    public CaseResponsibleTeamFieldPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData.Team data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseStep().responsibleTeamUid;
    }

  }

  public static class CaseServiceLineFieldPart extends AbstractColumnPartByField<ICaseEntityPart, ContactCenterInboxSearchFormData.ServiceLine> {

    public CaseServiceLineFieldPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData.ServiceLine data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().serviceLineKey;
    }

  }

  /**
   * The from and to date parts both use evtStart; they differ only in the third constructor
   * argument passed to the base class.
   */
  public static class CaseCreationDateFromFieldPart extends AbstractColumnPartByField<ICaseEntityPart, ContactCenterInboxSearchFormData.CreationDateFrom> {

    public CaseCreationDateFromFieldPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData.CreationDateFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtStart;
    }

  }

  public static class CaseCreationDateToFieldPart extends AbstractColumnPartByField<ICaseEntityPart, ContactCenterInboxSearchFormData.CreationDateTo> {

    public CaseCreationDateToFieldPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData.CreationDateTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtStart;
    }

  }

  /**
   * Builds one reminder-date filter on the case from three form fields: the group, the from date
   * and the to date.
   */
  public static class CaseReminderDateGroupFormPart extends AbstractColumnPartByForm<ICaseEntityPart, ContactCenterInboxSearchFormData> {

    public CaseReminderDateGroupFormPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      // If no reminder group is chosen, nothing is constrained, even when the from or to dates are
      // filled in.
      Uid followUpUid = getData().getReminderDateGroup().getValue();

      if (followUpUid == null) {
        return null;
      }

      BsiCase_aliased bsiCase = getParent().getCase();

      IContribution contrib = QL.contribution();
      CoreBinds binds = getBuilder().getBinds();

      // Both the past and the future branches use the client's date-time when the form supplies
      // one, and the server's current time otherwise. So with client time 10:00, a reminder at
      // 09:00 or no reminder at all matches NoOrInPast, and a reminder at 11:00 matches InFuture.
      // A reminder at exactly 10:00 matches neither branch.
      if (followUpUid == FollowUpCodeType.NoOrInPastCode.UID) {
        contrib.where(
            QL.or(
                QL.isNull(bsiCase.evtRemind),
                QL.lt(bsiCase.evtRemind, binds.setDate(DateUtility.nvl(getData().getClientDateTime(), CoreUtility.now())))));
      }
      else if (followUpUid == FollowUpCodeType.InFutureCode.UID) {
        contrib.where(QL.gt(bsiCase.evtRemind, binds.setDate(DateUtility.nvl(getData().getClientDateTime(), CoreUtility.now()))));
      }
      else {
        contrib.where(QL.isNotNull(bsiCase.evtRemind));

        if (getData().getReminderDateFrom().getValue() != null) {
          contrib.where(QL.ge(bsiCase.evtRemind, binds.setDate(getData().getReminderDateFrom().getValue())));
        }

        if (getData().getReminderDateTo().getValue() != null) {
          contrib.where(QL.le(bsiCase.evtRemind, binds.setDate(getData().getReminderDateTo().getValue())));
        }
      }

      return contrib;
    }

  }

  /**
   * Cases cannot evaluate the language, subject or sender filters, which exist only on the case
   * frame side.
   */
  public static class CaseUnsupportedConstraintsFormPart extends AbstractColumnPartByForm<ICaseEntityPart, ContactCenterInboxSearchFormData> {

    public CaseUnsupportedConstraintsFormPart(ICaseEntityPart parent, ContactCenterInboxSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    /**
     * If any of these three values is set, the condition 1 = 2 can never hold and the case side
     * returns no rows. With all three empty, it adds no constraint.
     */
    @Override
    public IContribution createConstraints() {
      if (getData().getLanguage().getValue() != null || getData().getSubject().getValue() != null || getData().getSender().getValue() != null) {
        return QL.contribution().where(QL.eq(1L, 2L));
      }
      else {
        return null;
      }
    }

  }

  // COLUMNS ------------------------------------------------------------------------

  public static class CaseFrameCreationDateFromFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.CreationDateFrom> {

    public CaseFrameCreationDateFromFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.CreationDateFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().evtCreate;
    }

  }

  public static class CaseFrameCreationDateToFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.CreationDateTo> {

    public CaseFrameCreationDateToFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.CreationDateTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().evtCreate;
    }

  }

  public static class CaseFrameChannelFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.Channel> {

    public CaseFrameChannelFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.Channel data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().inputChannelUid;
    }

  }

  public static class CaseFrameLanguageFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.Language> {

    public CaseFrameLanguageFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.Language data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().languageUid;
    }

  }

  public static class CaseFramePersonFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.Person> {

    public CaseFramePersonFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.Person data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().identifiedPersonKey;
    }

  }

  /**
   * Same subquery approach as CasePrimaryProcessIdFieldPart, applied to the case frame's default
   * process uid.
   */
  public static class CaseFramePrimaryProcessIdFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.PrimaryProcessId> {

    private final BsiUcProcess_aliased m_process;

    public CaseFramePrimaryProcessIdFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.PrimaryProcessId data) {
      super(parent, data, 0);

      m_process = new BsiUcProcess_aliased(getBuilder().newAlias("w"));
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().defaultProcessUid;
    }

    @Override
    public IContribution createConstraints() {
      ISelectStatement inSelect = QL.select(m_process.key).from(m_process.TABLE).where(QL.eq(m_process.primaryProcessId, getBuilder().getBinds().setString(getData().getValue())));
      return QL.contribution().where(QL.in(getParent().getCaseFrame().defaultProcessUid, inSelect));
    }

  }

  public static class CaseFrameResponsibleGroupFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.ResponsibleGroup> {

    public CaseFrameResponsibleGroupFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.ResponsibleGroup data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /**
     * Same value mapping as the case version, 1 for the session user and 2 for the team code, but
     * compared with the case frame's own responsible columns rather than a case step. Other values
     * return null.
     */
    @Override
    public IContribution createConstraints() {
      if (CompareUtility.equals(getData().getValue(), 1L)) {
        return QL.contribution().where(QL.eq(getParent().getCaseFrame().responsibleUserKey, getBuilder().getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())));
      }
      else if (CompareUtility.equals(getData().getValue(), 2L)) {
        return QL.contribution().where(QL.eq(getParent().getCaseFrame().responsibleUid, getBuilder().getBinds().setUid(ProcessResponsibleCodeType.Team.UID)));
      }

      return null;
    }

  }

  public static class CaseFrameResponsibleTeamFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.Team> {

    public CaseFrameResponsibleTeamFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.Team data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().responsibleTeamUid;
    }

  }

  public static class CaseFrameServiceLineFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.ServiceLine> {

    public CaseFrameServiceLineFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.ServiceLine data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().serviceLineKey;
    }

  }

  /**
   * The subject is matched through the communication key, not a text column.
   */
  public static class CaseFrameSubjectFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.Subject> {

    public CaseFrameSubjectFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.Subject data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().key;
    }

    /**
     * The token search subquery comes from IDuplicateDetectorBaseService, built from the form
     * value with the builder's binds. The communication key must appear in that subquery's result
     * for a row to match.
     */
    @Override
    public IContribution createConstraints() {
      return QL.contribution().where(QL.in(columnClause(), SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCommunication(getBuilder().getBinds(), getData().getValue())));
    }

  }

  public static class CaseFrameSenderFieldPart extends AbstractColumnPartByField<ICaseFrameEntityPart, ContactCenterInboxSearchFormData.Sender> {

    public CaseFrameSenderFieldPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData.Sender data) {
      super(parent, data, 20);
    }

    /**
     * The sender is matched against the communication's location column, which is available
     * through the join added by the entity part.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunication().location;
    }

    /**
     * Converts the entered value with QueryBuilderUtility.toLikePattern, appends "%" and binds the
     * result as a string. The ilike comparison is therefore a case-insensitive prefix match on
     * location.
     */
    @Override
    public IContribution createConstraints() {
      return QL.contribution().where(QL.ilike(columnClause(), getBuilder().getBinds().setString(new StringBuilder(String.valueOf(QueryBuilderUtility.toLikePattern(getData().getValue()))).append("%").toString())));
    }

  }

  /**
   * Mirror of CaseUnsupportedConstraintsFormPart for filters that only the case side supports.
   */
  public static class CaseFrameUnsupportedConstraintsFormPart extends AbstractColumnPartByForm<ICaseFrameEntityPart, ContactCenterInboxSearchFormData> {

    public CaseFrameUnsupportedConstraintsFormPart(ICaseFrameEntityPart parent, ContactCenterInboxSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    /**
     * A case number, or any reminder group other than NoOrInPast, returns no case frame rows
     * through 1 = 2. NoOrInPast and an empty group both leave case frames unconstrained.
     */
    @Override
    public IContribution createConstraints() {
      if (getData().getCaseNo().getValue() != null || (getData().getReminderDateGroup().getValue() != null && getData().getReminderDateGroup().getValue() != FollowUpCodeType.NoOrInPastCode.UID)) {
        return QL.contribution().where(QL.eq(1L, 2L));
      }
      else {
        return null;
      }
    }

  }

}
