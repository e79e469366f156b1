/*
 * Builds two kinds of server data for the contact center: the inbox table and the case summary
 * preview. For the inbox, open cases are queried first, and case frames are then queried with
 * whatever row budget the cases left over. The two row sets are joined with the case rows first.
 * For the preview, the root key (a case or a case frame) picks which loader runs. The filter type
 * then fills the cases table either one row per case step or grouped by case. A last pass over the
 * rows sets the responsible text and the wizard-start flag, and collects the case step items.
 * CaseTableBeanResultTransformer turns the two local step columns into one translated "step"
 * column.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.IDocumentSupportService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseStepItemBean;
import com.drasavo.crm.shared.core.process.CaseSummaryPreviewBean;
import com.drasavo.crm.shared.core.process.CaseSummaryPreviewFormData;
import com.drasavo.crm.shared.core.process.CaseSummaryPreviewFormParam;
import com.drasavo.crm.shared.core.process.ICaseSummaryPreviewObjectFacade;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.ICaseProcessService;
import com.drasavo.crm.shared.core.process.pcase.ReadCasePermission;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemBean;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.ICaseFramePageService;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageData;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageParam;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CaseFramePageService extends AbstractService implements ICaseFramePageService {

  /**
   * Column aliases that carry the raw step definition key and step uid out of the case queries.
   * CaseTableBeanResultTransformer matches these exact strings to drop both columns and derive the
   * translated step name, so the query aliases and the transformer must use the same constants.
   */
  private static final String LOCAL_STEP_DEFINITION_KEY = "localStepDefinitionKey";
  private static final String LOCAL_STEP_UID = "localStepUid";

  /**
   * Query to fetch Case Frames for the Contact Center
   */
  protected static class ContactCenterInboxTablePageCaseFrameSubQuery extends AbstractTablePageQuery<ContactCenterInboxTablePageData> {

    /**
     * Inbox request parameters; a non-null case frame key narrows the query to that single frame.
     */
    private final ContactCenterInboxTablePageParam m_param;

    /**
     * Root entity part whose aliases supply the case frame and communication columns of the
     * select.
     */
    private final CaseFrameBuilderParts.ICaseFrameEntityPart m_entityPart;
    /**
     * Person joined through the frame's identified person key; it is a left outer join, so frames
     * without a person still appear with a null "person".
     */
    private final BsiPerson_aliased m_identifiedPerson;
    private final BsiServiceLine_aliased m_serviceLine;

    /**
     * Rows already returned by earlier subqueries, which createQuery subtracts from the allowed
     * maximum; it must be set before execute for the cap to apply, and it stays 0 otherwise.
     */
    private int m_numberOfRowsFetchedByOtherQueries;

    /**
     * The aliases are created from this query's builder so that they belong to the same statement
     * as the root entity part.
     */
    public ContactCenterInboxTablePageCaseFrameSubQuery(ContactCenterInboxTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CaseFrameBuilderParts.ICaseFrameEntityPart.class);
      m_identifiedPerson = new BsiPerson_aliased(getBuilder().newAlias("p"));
      m_serviceLine = new BsiServiceLine_aliased(getBuilder().newAlias("sl"));
    }

    public ContactCenterInboxTablePageParam getParam() {
      return m_param;
    }

    public int getNumberOfRowsFetchedByOtherQueries() {
      return m_numberOfRowsFetchedByOtherQueries;
    }

    public void setNumberOfRowsFetchedByOtherQueries(int numberOfRowsFetchedByOtherQueries) {
      m_numberOfRowsFetchedByOtherQueries = numberOfRowsFetchedByOtherQueries;
    }

    @Override
    public CaseFrameBuilderParts.ICaseFrameEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCaseFrame_aliased getCaseFrame() {
      return getRootEntityPart().getCaseFrame();
    }

    public BsiCommunication_aliased getCommunication() {
      return getRootEntityPart().getCommunication();
    }

    public BsiPerson_aliased getIdentifiedPerson() {
      return m_identifiedPerson;
    }

    public BsiServiceLine_aliased getServiceLine() {
      return m_serviceLine;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Same guard as the cases subquery: without the read-case permission in the current
      // partition, the inbox veto is thrown before any data is read.
      if (!CoreAccess.quickCheck(ReadCasePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
      }
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // The row cap only matters when this query runs after others; on its own the base query's
      // limit is used unchanged.
      HQuery<?> query = super.createQuery(contrib, formData, customColumns);

      if (getNumberOfRowsFetchedByOtherQueries() > 0) {
        // A null result from the outline validation becomes -1 and leaves the query uncapped.
        // Example: an allowed maximum of 500 with 120 case rows already fetched caps this query at
        // 380. Math.max keeps the cap at 0 rather than negative when earlier rows exceed the
        // maximum.
        int allowedMaxRowCount = NumberUtility.nvl(JPAOutline.validateMaxRowCount(null), -1);
        if (allowedMaxRowCount > 0) {
          query.setMaxResults(Math.max(allowedMaxRowCount - getNumberOfRowsFetchedByOtherQueries(), 0));
        }
      }

      return query;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Separate aliases for the correlated subselects of the "responsible" column, kept apart
      // from the joined identified person alias "p".
      BsiPerson_aliased innerEndUser = new BsiPerson_aliased(getBuilder().newAlias("u"));
      BsiPerson_aliased innerResponsiblePerson = new BsiPerson_aliased(getBuilder().newAlias("r"));

      // Row-level constraints are switched off for each joined or subselected alias, so the frame
      // filter in the where clause alone decides which rows are visible.
      enableRowLevelConstraintForTableAlias(innerEndUser.ALIAS, false);
      enableRowLevelConstraintForTableAlias(getIdentifiedPerson().ALIAS, false);
      enableRowLevelConstraintForTableAlias(innerResponsiblePerson.ALIAS, false);
      enableRowLevelConstraintForTableAlias(getCommunication().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getServiceLine().ALIAS, false);

      // One language bind, shared by every code-text lookup below, so all translated texts use the
      // session language.
      String languageBind = getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());

      // The "responsible" text is chosen in order. For an open frame held by a team, it is the
      // team text plus " (role) " when a role is set. For an open frame held by a user or editor,
      // it is that person's last/first name plus " (team (role))" when a team is set. For any
      // other open frame it is the text of the responsible code. For an ended frame it is the end
      // user's name, or the code text when that person has no last name.
      return QL.select(
          QL.col(getCaseFrame().key, "caseFrameKey"),
          QL.col(getCaseFrame().evtCreate, "creationDate"),
          QL.col(getCaseFrame().createUserKey, "creationUser"),
          QL.col(getCaseFrame().inputChannelUid, "channel"),
          QL.col(getCommunication().key, "masterEntityDomainKey"),
          QL.col(
              QL.castString(
                  QL.caseWhen()
                      .when(
                          QL.and(
                              QL.isNull(getCaseFrame().evtEnd),
                              QL.eq(getCaseFrame().responsibleUid, getBinds().setUid(ProcessResponsibleCodeType.Team.UID))),
                          getBinds().printf("%s%s",
                              bsiutl_.ucText(getCaseFrame().responsibleTeamUid, languageBind),
                              QL.caseWhen()
                                  .when(QL.eq(getCaseFrame().responsibleTeamRoleUid, 0L), "''")
                                  .otherwise(getBinds().printf(" (%s) ", bsiutl_.ucText(getCaseFrame().responsibleTeamRoleUid, languageBind)))))
                      .when(
                          QL.and(
                              QL.isNull(getCaseFrame().evtEnd),
                              QL.in(getCaseFrame().responsibleUid, getBinds().setList(ProcessResponsibleCodeType.User.UID, ProcessResponsibleCodeType.Editor.UID))),
                          QL.select(
                              getBinds().printf(
                                  "%s%s",
                                  DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), innerResponsiblePerson),
                                  QL.caseWhen()
                                      .when(QL.eq(getCaseFrame().responsibleTeamUid, 0L), "''")
                                      .otherwise(getBinds().printf(" (%s%s)", bsiutl_.ucText(getCaseFrame().responsibleTeamUid, languageBind),
                                          QL.caseWhen()
                                              .when(QL.eq(getCaseFrame().responsibleTeamRoleUid, 0L), "''")
                                              .otherwise(getBinds().printf(" (%s)", bsiutl_.ucText(getCaseFrame().responsibleTeamRoleUid, languageBind)))))))
                              .from(innerResponsiblePerson.TABLE)
                              .where(
                                  QL.eq(innerResponsiblePerson.key, getCaseFrame().responsibleUserKey)))
                      .when(
                          QL.isNull(getCaseFrame().evtEnd),
                          bsiutl_.ucText(getCaseFrame().responsibleUid, languageBind))
                      .otherwise(QL.select(
                          QL.caseWhen()
                              .when(QL.isNull(innerEndUser.lastName), bsiutl_.ucText(getCaseFrame().responsibleUid, languageBind))
                              .otherwise(
                                  DomainRegistry.getDomain(IPersonServerDomain.class)
                                      .formatPersonLastFirstNameColumn(getBinds(), innerEndUser)))
                          .from(innerEndUser.TABLE)
                          .where(
                              QL.eq(innerEndUser.key, getCaseFrame().endUserKey)))),
          "responsible"),
          QL.col(getCaseFrame().languageUid, "language"),
          QL.col(getCommunication().location, "sender"),
          QL.col(getCaseFrame().statusUid, "status"),
          QL.col(getCaseFrame().identifiedPersonKey, "identifiedPersonKey"),
          QL.col(getIdentifiedPerson().displayName, "person"),
          QL.col(getCommunication().displayName, "subject"),
          QL.col(getServiceLine().displayName, "serviceLine"),
          QL.col(getCaseFrame().defaultProcessUid, "process"))
          .from(getCaseFrame().TABLE)
          .leftOuterJoin(
              getIdentifiedPerson().TABLE,
              QL.eq(getIdentifiedPerson().key, getCaseFrame().identifiedPersonKey))
          .leftOuterJoin(
              getServiceLine().TABLE,
              QL.eq(getServiceLine().key, getCaseFrame().serviceLineKey))
          .where(
              QL.or(
                  QL.eq(getCaseFrame().responsibleUserKey, getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())),
                  QL.in(getCaseFrame().responsibleTeamUid,
                      QL.select("teamUid")
                          .from("BsiTeamUser")
                          .where(
                              QL.and(
                                  QL.eq(getCaseFrame().responsibleUserKey, QL.NULL_KEY),
                                  QL.eq("userKey", getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())),
                                  QL.in(getCaseFrame().responsibleTeamRoleUid, "roleUid, 0 "))))),
              QL.eq(getCaseFrame().endUserKey, "0"),
              getParam().getCaseFrameKey() == null ? null : QL.eq(getCaseFrame().key, getBinds().setCaseFrameKey(getParam().getCaseFrameKey())))
          .toContribution();
    }

    /**
     * Runs on the fetched rows: it fills the outline and display text, the icon, the formatted
     * sender, and the master entity type, which the select does not produce.
     */
    @Override
    public void postProcessData(ContactCenterInboxTablePageData tablePageData) throws ProcessingException {
      for (ContactCenterInboxTablePageData.ContactCenterInboxTableRowData row : tablePageData.getRows()) {
        // The display text is built by the domain's case support from person, creation date and
        // channel, and is used for both the outline and the display text.
        String displayText = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseFrameDisplayText(
            row.getPerson(),
            row.getCreationDate(),
            row.getChannel());
        row.setIconId("contactcenter");
        row.setOutline(displayText);
        row.setDisplayText(displayText);
        // The sender is the communication location, reformatted only for channels that carry phone
        // numbers.
        row.setSender(formatSender(row.getSender(), row.getChannel()));

        // The master entity key is the communication key selected as "masterEntityDomainKey".
        // Communication keys get a translated label, other keys their descriptor name, and a null
        // key leaves the type unset.
        IDomainKey masterEntityKey = row.getMasterEntityDomainKey();
        if (masterEntityKey instanceof CommunicationKey) {
          row.setMasterEntityType(TEXTS.get("EntryCommunication"));
        }
        else if (masterEntityKey != null) {
          row.setMasterEntityType(masterEntityKey.getDescriptor().getName());
        }
      }
    }

    /**
     * Returns null for a null or empty sender and the raw sender for channels without a phone
     * address format. Otherwise it returns the phone service's formatting, and any exception from
     * that service falls back to the raw value, so a badly formed number never fails the whole
     * inbox.
     */
    protected String formatSender(String sender, Uid channelUid) {
      if (StringUtility.isNullOrEmpty(sender)) {
        return null;
      }

      // do not format sender, if channel hasn't got one of the phone address formats
      if (!MessageChannelCodeType.hasPhoneAddressFormat(channelUid)) {
        return sender;
      }

      IPhoneNumberService service = SERVICES.getService(IPhoneNumberService.class);
      try {
        return service.format(sender);
      }
      catch (Exception e) {
        return sender;
      }
    }
  }

  /**
   * Query to fetch open Cases for the Contact Center
   */
  protected static class ContactCenterInboxTablePageCasesSubQuery extends AbstractTablePageQuery<ContactCenterInboxTablePageData> {
    /**
     * Custom column that carries the case number from the select into postProcessData, where it is
     * removed after use.
     */
    private static final String ALIAS_CASE_NO = "aliasCaseNo";

    /**
     * Same parameter object as the frame subquery; here a set case frame key suppresses all case
     * rows.
     */
    private final ContactCenterInboxTablePageParam m_param;

    /**
     * Root entity part supplying the case and its case step aliases; the where clause filters on
     * the step's responsibility and end date.
     */
    private final CaseBuilderParts.ICaseEntityPart m_entityPart;
    private final BsiPerson_aliased m_identifiedPerson;
    private final BsiServiceLine_aliased m_serviceLine;

    public ContactCenterInboxTablePageCasesSubQuery(ContactCenterInboxTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CaseBuilderParts.ICaseEntityPart.class);
      m_identifiedPerson = new BsiPerson_aliased(getBuilder().newAlias("p"));
      m_serviceLine = new BsiServiceLine_aliased(getBuilder().newAlias("sl"));
    }

    public ContactCenterInboxTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CaseBuilderParts.ICaseEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCase_aliased getCase() {
      return getRootEntityPart().getCase();
    }

    public BsiCaseStep_aliased getCaseStep() {
      return getRootEntityPart().getCaseStep();
    }

    public BsiPerson_aliased getIdentifiedPerson() {
      return m_identifiedPerson;
    }

    public BsiServiceLine_aliased getServiceLine() {
      return m_serviceLine;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadCasePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
      }
    }

    @Override
    public ContactCenterInboxTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // When the inbox is opened for one case frame, no cases are queried and an empty page data
      // is returned, so the combined result holds only that frame's row(s).
      if (getParam().getCaseFrameKey() != null) {
        return createTablePageData();
      }

      return super.execute(formData, customColumns);
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Inner aliases for the correlated subselects of the "responsible" column, kept apart from
      // the joined identified person alias.
      BsiPerson_aliased innerEndUser = new BsiPerson_aliased(getBuilder().newAlias("u"));
      BsiPerson_aliased innerResponsiblePerson = new BsiPerson_aliased(getBuilder().newAlias("r"));

      // Row-level constraints are disabled on the case, step and person aliases, so visibility
      // comes only from the responsibility conditions in the where clause.
      enableRowLevelConstraintForTableAlias(getCase().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getCaseStep().ALIAS, false);
      enableRowLevelConstraintForTableAlias(innerEndUser.ALIAS, false);
      enableRowLevelConstraintForTableAlias(getIdentifiedPerson().ALIAS, false);
      enableRowLevelConstraintForTableAlias(innerResponsiblePerson.ALIAS, false);
      enableRowLevelConstraintForTableAlias(getServiceLine().ALIAS, false);
      // Single language bind reused by every translated code text in this select.
      String languageBind = getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());

      // Unlike the frame query, the responsible text here also covers advisor responsibility,
      // which shows the advisor code text. It also counts "creator of the case" with user and
      // editor, which all resolve to the responsible user's name with an optional " (team (role))"
      // suffix.
      return QL.select(
          QL.col(getCase().key, "caseKey"),
          QL.col(getCase().evtStart, "creationDate"),
          QL.col(getCase().createUserKey, "creationUser"),
          QL.col(getCase().inputChannelUid, "channel"),
          QL.col(
              QL.castString(
                  QL.caseWhen()
                      .when(
                          QL.and(
                              QL.isNull(getCaseStep().evtEnd),
                              QL.eq(getCaseStep().responsibleUid, getBinds().setUid(ProcessResponsibleCodeType.Team.UID))),
                          getBinds().printf("%s%s",
                              bsiutl_.ucText(getCaseStep().responsibleTeamUid, languageBind),
                              QL.caseWhen()
                                  .when(QL.eq(getCaseStep().responsibleTeamRoleUid, 0L), "''")
                                  .otherwise(getBinds().printf(" (%s) ", bsiutl_.ucText(getCaseStep().responsibleTeamRoleUid, languageBind)))))
                      .when(
                          QL.and(
                              QL.isNull(getCaseStep().evtEnd),
                              QL.eq(getCaseStep().responsibleUid, getBinds().setUid(ProcessResponsibleCodeType.Advisor.UID))),
                          bsiutl_.ucText(getCaseStep().responsibleAdvisorUid, languageBind))
                      .when(
                          QL.and(
                              QL.isNull(getCaseStep().evtEnd),
                              QL.in(getCaseStep().responsibleUid,
                                  getBinds().setList(
                                      ProcessResponsibleCodeType.User.UID,
                                      ProcessResponsibleCodeType.CreatorOfTheCase.UID,
                                      ProcessResponsibleCodeType.Editor.UID))),
                          QL.select(
                              getBinds().printf(
                                  "%s%s",
                                  DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), innerResponsiblePerson),
                                  QL.caseWhen()
                                      .when(QL.eq(getCaseStep().responsibleTeamUid, 0L), "''")
                                      .otherwise(getBinds().printf(" (%s%s)", bsiutl_.ucText(getCaseStep().responsibleTeamUid, languageBind),
                                          QL.caseWhen()
                                              .when(QL.eq(getCaseStep().responsibleTeamRoleUid, 0L), "''")
                                              .otherwise(getBinds().printf(" (%s)", bsiutl_.ucText(getCaseStep().responsibleTeamRoleUid, languageBind)))))))
                              .from(innerResponsiblePerson.TABLE)
                              .where(
                                  QL.eq(innerResponsiblePerson.key, getCaseStep().responsibleUserKey)))
                      .when(
                          QL.isNull(getCaseStep().evtEnd),
                          bsiutl_.ucText(getCaseStep().responsibleUid, languageBind))
                      .otherwise(QL.select(
                          QL.caseWhen()
                              .when(QL.isNull(innerEndUser.lastName), bsiutl_.ucText(getCaseStep().responsibleUid, languageBind))
                              .otherwise(
                                  DomainRegistry.getDomain(IPersonServerDomain.class)
                                      .formatPersonLastFirstNameColumn(getBinds(), innerEndUser)))
                          .from(innerEndUser.TABLE)
                          .where(
                              QL.eq(innerEndUser.key, getCaseStep().endUserKey)))),
          "responsible"),
          QL.col(getCase().caseNo, ALIAS_CASE_NO),
          QL.col(getCase().personKey, "identifiedPersonKey"),
          QL.col(QL.coalesce(getCase().displayName, getIdentifiedPerson().displayName), "person"),
          QL.col(getCase().processUid, "process"),
          QL.col(getCase().statusUid, "status"),
          QL.col(getServiceLine().displayName, "serviceLine"),
          QL.col(getCase().evtRemind, "reminderDate"))
          .from(getCase().TABLE)
          .leftOuterJoinImplicit(
              getCase().joinPerson,
              getIdentifiedPerson().ALIAS)
          .leftOuterJoin(
              getServiceLine().TABLE,
              QL.eq(getServiceLine().key, getCase().serviceLineKey))
          .where(
              QL.ne(getCase().key, QL.NULL_KEY),
              QL.isNull(getCase().evtEnd),
              QL.or(
                  QL.eq(getCaseStep().responsibleUserKey, getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())),
                  QL.in(getCaseStep().responsibleTeamUid,
                      QL.select("teamUid")
                          .from("BsiTeamUser")
                          .where(
                              QL.eq(getCaseStep().responsibleUserKey, QL.NULL_KEY),
                              QL.eq("userKey", getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())),
                              QL.in(getCaseStep().responsibleTeamRoleUid, "roleUid, 0 "))),
                  QL.in(getCaseStep().responsibleAdvisorUid,
                      QL.select("advisorUid")
                          .from("BsiPersonAdvisor")
                          .where(
                              QL.eq("advisorUserKey", getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())),
                              QL.eq("personKey", getCase().personKey)))),
              QL.isNull(getCaseStep().evtEnd))
          .toContribution();
    }

    /**
     * Builds the case display text from the case number custom column, person, creation date and
     * process. It then sets the case icon, and makes the case key the master entity, so frame and
     * case rows share one shape.
     */
    @Override
    public void postProcessData(ContactCenterInboxTablePageData tablePageData) throws ProcessingException {
      for (ContactCenterInboxTablePageData.ContactCenterInboxTableRowData row : tablePageData.getRows()) {
        String displayText = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseDisplayText(
            (String) row.removeCustomColumnValue(ALIAS_CASE_NO),
            row.getPerson(),
            row.getCreationDate(),
            row.getProcess());
        row.setOutline(displayText);
        row.setDisplayText(displayText);
        row.setIconId("case");
        row.setMasterEntityDomainKey(row.getCaseKey());
        row.setMasterEntityType(CaseKey.DESCRIPTOR.getName());
      }
    }
  }

  /**
   * The cases run first. If their result was limited, the case rows alone are returned, because
   * the budget is already spent and frames would exceed it. Otherwise the frame query gets the
   * remaining budget, and the rows are concatenated with cases first. The limited flag is taken
   * from the frame query, since only it could still hit the cap.
   */
  @Override
  public AbstractTablePageData getCaseFrameInboxTableData(ContactCenterInboxTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ContactCenterInboxTablePageCasesSubQuery casesSubQuery = new ContactCenterInboxTablePageCasesSubQuery(param);
    ContactCenterInboxTablePageData casesData = casesSubQuery.execute(formData, customColumns);

    // If casesData is limited the whole result is limited.
    if (casesData.isLimitedResult()) {
      return casesData;
    }

    ContactCenterInboxTablePageCaseFrameSubQuery caseFrameSubQuery = new ContactCenterInboxTablePageCaseFrameSubQuery(param);
    // Example: 120 case rows with an allowed maximum of 500 let at most 380 frame rows be fetched.
    caseFrameSubQuery.setNumberOfRowsFetchedByOtherQueries(casesData.getRowCount());
    ContactCenterInboxTablePageData caseFrameData = caseFrameSubQuery.execute(formData, customColumns);

    ContactCenterInboxTablePageData.ContactCenterInboxTableRowData[] allRows = ArrayUtility.append(casesData.getRows(), caseFrameData.getRows());
    // A new page data is created rather than reusing either subquery result, so both row arrays
    // are appended into it.
    ContactCenterInboxTablePageData result = DomainRegistry.newPageData(ContactCenterInboxTablePageData.class);
    result.setLimitedResult(caseFrameData.isLimitedResult());
    result.setRows(allRows);

    return result;
  }

  @Override
  public CaseFrameItemBean<? extends IDomainKey> getMasterItemBean(CaseFrameKey caseFrameKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiCaseFrameItem caseFrameItem = binds.applyQueryParameters(
        JPA.createSQL92Query(
            BsiCaseFrameItem.class,
            QL.select("itemKey")
                .from("BsiCaseFrameItem")
                .where(
                    QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)),
                    QL.eq("master", QL.TRUE))))
        .uniqueResult();
    if (caseFrameItem == null) {
      return null;
    }
    return CaseFrameItemBean.create(caseFrameItem.getItemKey(), true);
  }

  @Override
  public AbstractFormData loadCaseSummaryPreviewFormData(CaseSummaryPreviewFormParam param) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(CaseSummaryPreviewFormData.class);
    ICaseSummaryPreviewObjectFacade facade = DomainRegistry.newObjectFacade(ICaseSummaryPreviewObjectFacade.class, formData);
    facade.setRootKey(param.getRootKey());

    if (param.getRootKey() == null) {
      return formData;
    }

    if (param.getRootKey() instanceof CaseKey) {
      return loadCaseSummaryViaCaseKeyInternal((CaseKey) param.getRootKey(), formData, param);
    }
    else if (param.getRootKey() instanceof CaseFrameKey) {
      return loadCaseSummaryViaCaseFrameKeyInternal((CaseFrameKey) param.getRootKey(), formData, param);
    }
    return formData;
  }

  /**
   * Creates the Case Summary Table to show it in the Preview Form
   */
  protected AbstractFormData loadCaseSummaryViaCaseKeyInternal(CaseKey caseKey, AbstractFormData baseFormData, CaseSummaryPreviewFormParam param) throws ProcessingException {
    // A missing case returns the form with only the root key. Otherwise the case's person is set,
    // and both the case and its own frame key feed the table, so sibling cases of the same frame
    // are listed too.
    CaseSummaryPreviewFormData formData = (CaseSummaryPreviewFormData) baseFormData;

    // load data
    BsiCase caseBean = JPA.get(BsiCase.class, caseKey);
    if (caseBean != null) {
      formData.setPersonKey(caseBean.getPersonKey());

      CaseFrameKey caseFrameKey = caseBean.getCaseFrameKey();
      loadCaseSummaryTable(caseKey, formData, caseFrameKey, param);
    }
    return formData;
  }

  protected AbstractFormData loadCaseSummaryViaCaseFrameKeyInternal(CaseFrameKey caseFrameKey, AbstractFormData baseFormData, CaseSummaryPreviewFormParam param) throws ProcessingException {
    // Without a case, the person comes from the communication attached to the frame. The table is
    // then loaded with a null case key, so only the frame's cases and communications are matched.
    CaseSummaryPreviewFormData formData = (CaseSummaryPreviewFormData) baseFormData;

    // load person key
    CoreBinds binds = new CoreBinds();
    PersonKey person = binds.applyQueryParameters(
        JPA.createSQL92Query(
            PersonKey.class,
            QL.select("personKey")
                .from("BsiCommunication")
                .where(QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)))))
        .uniqueResult();

    formData.setPersonKey(person);
    loadCaseSummaryTable(null, formData, caseFrameKey, param);
    return formData;
  }

  /**
   * Fills the cases table, then enriches every row. Filter type 1 groups rows by case, filter type
   * 0 lists each step, and any other value loads nothing. Rows are numbered in their current
   * order. Communication and case rows then get their responsible text and wizard-start flag, and
   * the items of all listed cases are collected into the form's link map.
   */
  protected void loadCaseSummaryTable(CaseKey caseKey, CaseSummaryPreviewFormData formData, CaseFrameKey caseFrameKey, CaseSummaryPreviewFormParam param) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Frame alias used only by the per-row responsible query for communication rows that belong to
    // a frame.
    BsiCaseFrame_aliased caseFrame = new BsiCaseFrame_aliased("cf");

    List<CaseKey> caseKeyList = new ArrayList<>();
    if (caseKey != null) {
      caseKeyList.add(caseKey);
    }

    // load table
    if (CompareUtility.equals(param.getFilterType(), Long.valueOf(1L))) {
      loadCaseSummaryTableGroupedByCases(caseKey, formData, caseFrameKey);
    }
    else if (CompareUtility.equals(param.getFilterType(), Long.valueOf(0L))) {
      loadCaseSummaryTableWithSteps(caseKey, formData, caseFrameKey);
    }
    // An empty table, including the case of an unknown filter type, ends here, and the item map
    // stays unset.
    if (formData.getCasesTable().getRowCount() == 0) {
      return;
    }

    // Holds the last computed responsible text; each row sets it again before using it.
    String caseResponsibleText = null;
    ICaseBaseService service = SERVICES.getService(ICaseBaseService.class);
    List<CaseKey> caseKeys = new ArrayList<>();
    int sortIndex = 0;
    for (CaseSummaryPreviewFormData.CasesTable.CasesTableRowData row : formData.getCasesTable().getRows()) {
      // Sort indexes follow the row order produced by the chosen loader: date order for the step
      // view, and frame communications first, then each case with its communications, for the
      // grouped view.
      row.setSort(sortIndex++);
      //CaseFrame
      if (row.getKey() instanceof CommunicationKey && row.getCaseFrameKey() != null) {

        BsiCaseFrame frame = JPA.get(BsiCaseFrame.class, row.getCaseFrameKey());

        row.setWizardStartPossible(false);

        if (frame.getEvtEnd() == null) {
          if (AbstractCoreServerSession.get().getUserKey().equals(frame.getResponsibleUserKey())) {
            row.setWizardStartPossible(true);
          }
          else {
            List<UserKey> teamUserList = SERVICES.getService(ICaseSupportService.class).getTeamUserList(
                frame.getResponsibleTeamUid(),
                frame.getPartitionUid(),
                frame.getResponsibleTeamRoleUid());
            boolean isUserTeamMember = teamUserList.contains(AbstractCoreServerSession.get().getUserKey());
            row.setWizardStartPossible(isUserTeamMember);
          }
        }
        // The shared binds are cleared per row so that parameters of the previous row do not build
        // up in the next query.
        binds.clear();

        String languageBind = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());
        BsiPerson_aliased aliasPersonUser = new BsiPerson_aliased("u");
        BsiPerson_aliased aliasPerson = new BsiPerson_aliased("r");

        // Same precedence as the inbox "responsible" column, but read for the single frame of this
        // row. It includes an advisor branch, and a user or editor holder shows only the name,
        // without the team suffix.
        CharSequence select = QL.select(
            QL.castString(
                QL.caseWhen()
                    .when(
                        QL.and(
                            QL.isNull(caseFrame.evtEnd),
                            QL.eq(caseFrame.responsibleUid, binds.setUid(ProcessResponsibleCodeType.Team.UID))),
                        binds.printf("%s%s",
                            bsiutl_.ucText(caseFrame.responsibleTeamUid, languageBind),
                            QL.caseWhen()
                                .when(QL.eq(caseFrame.responsibleTeamRoleUid, 0L), "''")
                                .otherwise(binds.printf(" (%s) ", bsiutl_.ucText(caseFrame.responsibleTeamRoleUid, languageBind)))))
                    .when(
                        QL.and(
                            QL.isNull(caseFrame.evtEnd),
                            QL.eq(caseFrame.responsibleUid, binds.setUid(ProcessResponsibleCodeType.Advisor.UID))),
                        bsiutl_.ucText(caseFrame.responsibleAdvisorUid, languageBind))
                    .when(
                        QL.and(
                            QL.isNull(caseFrame.evtEnd),
                            QL.in(caseFrame.responsibleUid, binds.setList(ProcessResponsibleCodeType.User.UID, ProcessResponsibleCodeType.Editor.UID))),
                        QL.select(DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, aliasPerson))
                            .from(aliasPerson.TABLE)
                            .where(QL.eq(aliasPerson.key, caseFrame.responsibleUserKey)))
                    .when(
                        QL.isNull(caseFrame.evtEnd),
                        bsiutl_.ucText(caseFrame.responsibleUid, languageBind))
                    .otherwise(QL.select(
                        QL.caseWhen()
                            .when(QL.isNull(aliasPersonUser.lastName), bsiutl_.ucText(caseFrame.responsibleUid, languageBind))
                            .otherwise(DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, aliasPersonUser)))
                        .from(aliasPersonUser.TABLE)
                        .where(QL.eq(aliasPersonUser.key, caseFrame.endUserKey)))))
            .from(caseFrame.TABLE)
            .where(QL.eq(caseFrame.key, binds.setCaseFrameKey(row.getCaseFrameKey())));

        // Person row-level constraints are turned off for both subselect aliases, so the name
        // shows even where the person would otherwise be filtered.
        caseResponsibleText = binds.applyQueryParameters(
            JPA.createSQL92Query(String.class, select)
                .enableRowLevelConstraintForTableAlias(aliasPersonUser.ALIAS, false)
                .enableRowLevelConstraintForTableAlias(aliasPerson.ALIAS, false))
            .uniqueResult();

        row.setResponsible(caseResponsibleText);
      }
      else if (row.getKey() instanceof CommunicationKey) {

        binds.clear();
        UserKey key = binds.applyQueryParameters(
            JPA.createSQL92Query(
                UserKey.class,
                QL.select("responsibleUserKey")
                    .from("BsiCommunication")
                    .where(QL.eq("key", binds.setCommunicationKey((CommunicationKey) row.getKey()))))).uniqueResult();

        if (key != null) {
          row.setResponsible(CoreUtility.getKeyLookupText(UserLookupCall.class, key));
        }
      }
      else if (row.getKey() instanceof CaseKey) {
        // The responsible text comes from the row's step through the case base service. A missing
        // step leaves it empty.
        BsiCase caze = JPA.get(BsiCase.class, row.getKey());
        BsiCaseStep caseStepBean = JPA.get(BsiCaseStep.class, row.getCaseStepKey());
        if (caseStepBean != null) {
          caseResponsibleText = service.getStepResponsibleDisplayText(caseStepBean);
          row.setResponsible(caseResponsibleText);
        }
        // A closed case never allows the wizard. For an open case, the step's responsible user
        // allows it, then advisor or team membership decides. Any other responsible type leaves
        // the flag as loaded.
        if (caze.getEvtEnd() != null) {
          row.setWizardStartPossible(false);
        }
        else {
          if (caseStepBean != null) {
            if (AbstractCoreServerSession.get().getUserKey().equals(caseStepBean.getResponsibleUserKey())) {
              row.setWizardStartPossible(true);
            }
            else if (ProcessResponsibleCodeType.Advisor.UID.equals(caseStepBean.getResponsibleUid())) {
              List<UserKey> advisorUserList = SERVICES.getService(ICaseSupportService.class).getAdvisorUserList(caseStepBean.getResponsibleAdvisorUid(), caze.getPartitionUid(), caze.getPersonKey());
              boolean isUserAdvisor = advisorUserList.contains(AbstractCoreServerSession.get().getUserKey());
              row.setWizardStartPossible(isUserAdvisor);
            }
            else if (ProcessResponsibleCodeType.Team.UID.equals(caseStepBean.getResponsibleUid())) {
              List<UserKey> teamUserList = SERVICES.getService(ICaseSupportService.class).getTeamUserList(caseStepBean.getResponsibleTeamUid(), caze.getPartitionUid(), caseStepBean.getResponsibleTeamRoleUid());
              boolean isUserTeamMember = teamUserList.contains(AbstractCoreServerSession.get().getUserKey());
              row.setWizardStartPossible(isUserTeamMember);
            }
          }
        }
        // Every case row adds its key, so a case listed once per step is added more than once; the
        // item map below is keyed by item, which absorbs the duplicates.
        caseKeys.add(caze.getKey());
      }
    }
    // Only when case rows exist are the case step items looked up and published in the form's link
    // map.
    if (caseKeys.size() > 0) {
      HashMap<IDomainKey, CaseStepItemBean> caseStepBeanMap = new HashMap<>();
      addItemBeansToList(caseKeys.toArray(new CaseKey[caseKeys.size()]), caseStepBeanMap);
      formData.setCaseStepLinkBeansMap(caseStepBeanMap);
    }
  }

  /**
   * Step view: one row per step of every case that matches the case key or belongs to the frame,
   * followed by the communications of those cases' steps and of the frame. All rows are then
   * ordered by registration date.
   */
  protected void loadCaseSummaryTableWithSteps(CaseKey caseKey, CaseSummaryPreviewFormData formData, CaseFrameKey caseFrameKey) {

    CoreBinds binds = new CoreBinds();
    BsiCommunication_aliased communication = new BsiCommunication_aliased("com");
    BsiCase_aliased pcase = new BsiCase_aliased("c");
    BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("cs");
    String caseIcon = DomainUtility.getIconId(CaseKey.DESCRIPTOR);
    String communicationIcon = DomainUtility.getIconId(CommunicationKey.DESCRIPTOR);
    // A null key turns its branch of the OR into the always-false 1=0, so a null case key with a
    // set frame key matches only the frame's cases. The left join still yields a row with an empty
    // step for a case that has no steps.
    String selectCases = QL.select(
        QL.as(pcase.key, "key"),
        QL.as(pcase.caseFrameKey, "caseFrameKey"),
        QL.as(caseStep.key, "caseStepKey"),
        QL.as(binds.printf(caseIcon), "iconCase"),
        QL.as(caseStep.evtStart, "registeredOn"),
        QL.as(
            QL.caseWhen()
                .when(QL.isNotNull(caseStep.evtEnd), QL.castString(binds.setString(TEXTS.get("Done"))))
                .otherwise(QL.castString(binds.setString(TEXTS.get("InProgressCode")))),
            "status"),
        QL.as(pcase.caseNo, "caseNo"),
        QL.as(pcase.processUid, "process"),
        QL.as(QL.caseWhen().when(QL.eq(pcase.currentCaseStepKey, caseStep.key), QL.TRUE).otherwise(QL.FALSE), "isCurrentStep"),
        QL.as(caseStep.stepDefinitionKey, LOCAL_STEP_DEFINITION_KEY),
        QL.as(caseStep.stepUid, LOCAL_STEP_UID))
        .from(pcase.TABLE)
        .leftOuterJoin(
            caseStep.TABLE,
            QL.eq(pcase.key, caseStep.caseKey))
        .where(
            QL.or(
                caseKey == null ? QL.eq(1L, 0L) : QL.eq(pcase.key, binds.setCaseKey(caseKey)),
                caseFrameKey == null ? QL.eq(1L, 0L) : QL.eq(pcase.caseFrameKey, binds.setCaseFrameKey(caseFrameKey))))
        .toString();

    // The case transformer appends one table row per result tuple and replaces the two local step
    // columns by the translated step name.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, selectCases))
        .setResultTransformer(new CaseTableBeanResultTransformer(formData.getCasesTable()))
        .list();

    // Collects the distinct case keys from the rows just added, since a case with three steps
    // produced three rows.
    HashSet<CaseKey> caseKeySet = new HashSet<>();
    for (CaseSummaryPreviewFormData.CasesTable.CasesTableRowData row : formData.getCasesTable().getRows()) {
      if (row.getKey() instanceof CaseKey) {
        caseKeySet.add((CaseKey) row.getKey());
      }
    }

    // Communications linked to any step of those cases are combined by a union with those attached
    // directly to the frame. An empty case set or a null frame key turns its half into 1=0.
    String selectCommunication = QL.select(
        QL.as(communication.key, "key"),
        QL.as(communication.caseFrameKey, "caseFrameKey"),
        QL.as(binds.printf(communicationIcon), "iconCommunication"),
        QL.as(communication.displayName, "subject"),
        QL.as(communication.channelUid, "channel"),
        QL.as(communication.evtStart, "registeredOn"),
        QL.as(bsiutl_.ucText(communication.statusUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), "status"),
        QL.as(QL.NULL_STRING, "responsible"))
        .from(communication.TABLE)
        .where(
            caseKeySet.isEmpty() ? QL.eq(1L, 0L) : QL.in(communication.caseStepKey,
                QL.select("key")
                    .from("BsiCaseStep")
                    .where(
                        QL.in("caseKey", binds.setList(caseKeySet.toArray(new CaseKey[caseKeySet.size()]))))))
        .unionSelect(
            QL.as(communication.key, "key"),
            QL.as(communication.caseFrameKey, "caseFrameKey"),
            QL.as(binds.printf(communicationIcon), "iconCommunication"),
            QL.as(communication.displayName, "subject"),
            QL.as(communication.channelUid, "channel"),
            QL.as(communication.evtStart, "registeredOn"),
            QL.as(bsiutl_.ucText(communication.statusUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), "status"),
            QL.as(QL.NULL_STRING, "responsible"))
        .from(communication.TABLE)
        .where(
            caseFrameKey == null ? QL.eq(1L, 0L) : QL.eq(communication.caseFrameKey, binds.setCaseFrameKey(caseFrameKey)))
        .toString();

    // The plain transformer is enough here, because the communication select has no local step
    // columns to rewrite.
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, selectCommunication))
        .setResultTransformer(new TableBeanDataResultTransformer(formData.getCasesTable()))
        .list();

    // sort all rows by registration date

    CaseSummaryPreviewFormData.CasesTable.CasesTableRowData[] casesRows = formData.getCasesTable().getRows();
    // Arrays.asList is backed by the row array, so sorting the list reorders the array before the
    // rows are set back.
    List<CaseSummaryPreviewFormData.CasesTable.CasesTableRowData> asList = Arrays.asList(casesRows);

    // Ascending by registration date with rows lacking a date placed last. Example: dates 3 May,
    // null and 1 May sort as 1 May, 3 May, null.
    Collections.sort(asList, new Comparator<CaseSummaryPreviewFormData.CasesTable.CasesTableRowData>() {

      @Override
      public int compare(CaseSummaryPreviewFormData.CasesTable.CasesTableRowData o1, CaseSummaryPreviewFormData.CasesTable.CasesTableRowData o2) {
        Date d1 = o1.getRegisteredOn();
        Date d2 = o2.getRegisteredOn();
        if (d1 == null && d2 == null) {
          return 0;
        }
        if (d2 == null) {
          return -1;
        }
        if (d1 == null) {
          return 1;
        }
        return d1.compareTo(d2);
      }
    });
    formData.getCasesTable().setRows(asList.toArray(new CaseSummaryPreviewFormData.CasesTable.CasesTableRowData[asList.size()]));
  }

  // group by case -> each case with their respective steps
  protected void loadCaseSummaryTableGroupedByCases(CaseKey caseKey, CaseSummaryPreviewFormData formData, CaseFrameKey caseFrameKey) {
    CoreBinds binds = new CoreBinds();
    BsiCommunication_aliased communication = new BsiCommunication_aliased("com");
    BsiCase_aliased caseC = new BsiCase_aliased("c");
    BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("cs");
    String caseIcon = DomainUtility.getIconId(CaseKey.DESCRIPTOR);
    String communicationIcon = DomainUtility.getIconId(CommunicationKey.DESCRIPTOR);

    // fetch all communications
    if (caseFrameKey != null) {
      String selEntryCommunication = getSelectCommunication(binds, communication, communicationIcon)
          .from(communication.TABLE)
          .where(QL.eq(communication.caseFrameKey, binds.setCaseFrameKey(caseFrameKey)))
          .toString();
      binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, selEntryCommunication))
          .setResultTransformer(new CaseTableBeanResultTransformer(formData.getCasesTable()))
          .list();
    }

    // fetch all cases with their current steps
    binds.clear();
    // The full outer join matches each case only with its current step, so every case contributes
    // exactly one row. Rows are ordered by case start, which fixes the group order. The
    // transformer also adds these rows to the table; they are removed below and re-added in
    // grouped order.
    List<CaseSummaryPreviewFormData.CasesTable.CasesTableRowData> rows = binds.applyQueryParameters(
        JPA.createSQL92Query(
            CaseSummaryPreviewFormData.CasesTable.CasesTableRowData.class,
            QL.select(
                QL.as(caseC.key, "key"),
                QL.as(caseC.caseFrameKey, "caseFrameKey"),
                QL.as(caseC.currentCaseStepKey, "caseStepKey"),
                QL.as(caseC.evtStart, "registeredOn"),
                QL.as(bsiutl_.ucText(caseC.statusUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), "status"),
                QL.as(caseC.processUid, "process"),
                QL.as(caseC.caseNo, "caseNo"),
                QL.as(binds.setString(caseIcon), "iconCase"),
                QL.as(QL.TRUE, "isCurrentStep"),
                QL.as(caseStep.stepDefinitionKey, LOCAL_STEP_DEFINITION_KEY),
                QL.as(caseStep.stepUid, LOCAL_STEP_UID))
                .from(caseC.TABLE)
                .fullOuterJoinImplicit(
                    caseC.joinCaseSteps,
                    caseStep.ALIAS,
                    QL.eq(caseC.currentCaseStepKey, caseStep.key))
                .where(
                    QL.or(
                        caseKey == null ? QL.eq(1L, 0L) : QL.eq(caseC.key, binds.setCaseKey(caseKey)),
                        caseFrameKey == null ? QL.eq(1L, 0L) : QL.eq(caseC.caseFrameKey, binds.setCaseFrameKey(caseFrameKey))))
                .orderBy(caseC.evtStart)))
        .setResultTransformer(new CaseTableBeanResultTransformer(formData.getCasesTable()))
        .list();

    // remove the case rows, they are replaced below
    for (CaseSummaryPreviewFormData.CasesTable.CasesTableRowData row : formData.getCasesTable().getRows()) {
      if (row.getKey() instanceof CaseKey) {
        formData.getCasesTable().removeRow(row);
      }
    }

    // add all the cases
    for (CaseSummaryPreviewFormData.CasesTable.CasesTableRowData row : rows) {
      // Every row of this query comes from the case table, so the key is always a case key here.
      CaseKey communicationCaseKey = (CaseKey) row.getKey();

      // The row is copied field by field, including the step name derived by the transformer. Icon
      // and current-step flag are set explicitly.
      CaseSummaryPreviewFormData.CasesTable.CasesTableRowData casesRow = formData.getCasesTable().addRow();
      casesRow.setKey(row.getKey());
      casesRow.setCaseFrameKey(row.getCaseFrameKey());
      casesRow.setCaseStepKey(row.getCaseStepKey());
      casesRow.setRegisteredOn(row.getRegisteredOn());
      casesRow.setStatus(row.getStatus());
      casesRow.setCaseNo(row.getCaseNo());
      casesRow.setProcess(row.getProcess());
      casesRow.setStep(row.getStep());
      casesRow.setIconCase(caseIcon);
      casesRow.setIsCurrentStep(true);

      // add the communications of all steps of each case
      binds.clear();
      // Communications of every step of this case are appended in start order right after the case
      // row, which forms the group.
      binds.applyQueryParameters(
          JPA.createSQL92Query(
              Object[].class,
              getSelectCommunication(binds, communication, communicationIcon)
                  .from(communication.TABLE)
                  .where(
                      QL.in(communication.caseStepKey,
                          QL.select("key")
                              .from("BsiCaseStep")
                              .where(
                                  QL.in("caseKey", binds.setCaseKey(communicationCaseKey)))))
                  .orderBy(communication.evtStart)))
          .setResultTransformer(new CaseTableBeanResultTransformer(formData.getCasesTable()))
          .list();
    }
  }

  /**
   * Shared select list for communication rows, without from or where; callers add both. Its icon
   * and language parameters are registered on the given binds, so it must be built on the same
   * binds that are later applied, after any clear. The final null "responsible" column is what the
   * case transformer overwrites with the step.
   */
  protected QL.ISelectStatementAfterSelect getSelectCommunication(CoreBinds binds, BsiCommunication_aliased communication, String communicationIcon) {

    QL.ISelectStatementAfterSelect selectCommunication = QL.select(
        QL.as(communication.key, "key"),
        QL.as(communication.caseFrameKey, "caseFrameKey"),
        QL.as(binds.setString(communicationIcon), "iconCommunication"),
        QL.as(communication.displayName, "subject"),
        QL.as(communication.channelUid, "channel"),
        QL.as(communication.evtStart, "registeredOn"),
        QL.as(bsiutl_.ucText(communication.statusUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), "status"),
        QL.as(QL.NULL_STRING, "responsible"));

    return selectCommunication;
  }

  /**
   * A null or empty key array is a no-op. Otherwise every step item of the given cases is loaded
   * in one IN query and stored under its item key with the key descriptor's name as text. A
   * repeated item key keeps the last bean read.
   */
  protected void addItemBeansToList(CaseKey[] caseKeys, HashMap<IDomainKey, CaseStepItemBean> caseStepBeanMap) {
    if (caseKeys == null || caseKeys.length == 0) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    List<BsiCaseStepItem> list = binds.applyQueryParameters(
        JPA.createSQL92Query(
            BsiCaseStepItem.class,
            QL.select("*")
                .from("BsiCaseStepItem")
                .where(
                    QL.in("caseKey", binds.setList(caseKeys)))))
        .list();

    for (BsiCaseStepItem bean : list) {
      CaseStepItemBean entity = new CaseStepItemBean();
      entity.setItemKey(bean.getItemKey());
      entity.setDisplayText(bean.getItemKey().getDescriptor().getName());
      caseStepBeanMap.put(bean.getItemKey(), entity);
    }
  }

  /**
   * Table transformer for case summary queries; it rewrites each tuple before the base class adds
   * it as a row.
   */
  protected static class CaseTableBeanResultTransformer extends TableBeanDataResultTransformer {

    private static final long serialVersionUID = 1L;

    public CaseTableBeanResultTransformer(CaseSummaryPreviewFormData.CasesTable tableData) {
      super(tableData);
    }

    @Override
    public Object transformTuple(Object[] tuple, String[] aliases) {
      // Output arrays keep the input length. Non-step columns are copied forward in order, and the
      // last slot is always given the alias "step". Example: 11 columns with both step columns
      // yield 9 copied columns in slots 0 to 8, slot 9 left empty, and the step name in slot 10.
      int len = tuple.length;
      Object[] preProcessedTuple = new Object[len];
      String[] preProcessedAliases = new String[len];

      int c = 0;

      // used to translate the step name
      ProcessStepDefinitionKey stepDefinitionKey = null;
      Uid stepUid = null;

      for (int i = 0; i < tuple.length; i++) {
        if (LOCAL_STEP_DEFINITION_KEY.equals(aliases[i])) {
          // process step definition key found
          stepDefinitionKey = (ProcessStepDefinitionKey) tuple[i];
        }
        else if (LOCAL_STEP_UID.equals(aliases[i])) {
          // step uid found
          stepUid = (Uid) tuple[i];
        }
        else {
          // When a query has no step columns, all columns are copied, and the last one is then
          // overwritten by the step. Communication selects therefore end with their discardable
          // null "responsible" column.
          preProcessedTuple[c] = tuple[i];
          preProcessedAliases[c] = aliases[i];
          c++;
        }
      }

      preProcessedAliases[len - 1] = "step";

      // translate text
      String stepName = null;

      // The step name is looked up only when the row has a step uid or a step definition key; rows
      // without either, such as communications, get a null step.
      if (stepUid != null || stepDefinitionKey != null) {
        stepName = DomainRegistry.getDomain(IProcessDomain.class).getStepDisplayName(stepUid, stepDefinitionKey);
      }

      preProcessedTuple[len - 1] = stepName;

      return super.transformTuple(preProcessedTuple, preProcessedAliases);
    }
  }

  @Override
  public CaseSummaryPreviewBean getHtmlPreviewForCaseSummaryEntry(IDomainKey domainKey) throws ProcessingException {
    if (domainKey == null) {
      return null;
    }
    if (domainKey instanceof CommunicationKey) {
      String memoHtml = SERVICES.getService(IProcessWizardSupportService.class).getMemoHtml((CommunicationKey) domainKey);
      CaseSummaryPreviewBean bean = new CaseSummaryPreviewBean();
      bean.setItemKey(domainKey);
      bean.setHtmlDisplayValue(memoHtml);

      if (StringUtility.hasText(memoHtml)) {
        // Image sources named in the memo decide which of the communication's documents are
        // loaded; without images or documents the bean carries only the HTML.
        List<String> attachmentName = CoreHtmlUtility.getAllImageSources(memoHtml);
        if (attachmentName != null && !attachmentName.isEmpty()) {
          DocumentData[] documents = SERVICES.getService(IDocumentBaseService.class).getDocuments((CommunicationKey) domainKey);
          if (documents != null && documents.length > 0) {
            ArrayList<RemoteFile> previewAttachmentList = new ArrayList<>();
            IDocumentSupportService docService = SERVICES.getService(IDocumentSupportService.class);
            for (DocumentData doc : documents) {
              // A document is attached only when its name equals an image source found in the
              // memo. It is loaded with content and turned into a remote file whose type comes
              // from the file extension.
              if (attachmentName.contains(doc.getName())) {
                DocumentData docDataWithContent = docService.load(doc, true);
                RemoteFile remoteFile = CoreFileUtility.createRemoteFile(
                    docDataWithContent.getName(),
                    docDataWithContent.getLastOpenedOn().getTime(),
                    RemoteFile.getContentTypeForExtension(docDataWithContent.getFileExtension()),
                    docDataWithContent.getContent());
                if (remoteFile != null) {
                  previewAttachmentList.add(remoteFile);
                }
              }
            }
            // The attachment array is set only when at least one file was created; otherwise it
            // stays unset on the returned bean.
            if (!previewAttachmentList.isEmpty()) {
              bean.setHtmlDisplayAttachments(previewAttachmentList.toArray(new RemoteFile[previewAttachmentList.size()]));
            }
            return bean;
          }
        }
      }
      return bean;
    }
    else if (domainKey instanceof CaseKey) {
      // The case preview has no attachments; it holds only the summary HTML from the case process
      // service.
      String memoHtml = SERVICES.getService(ICaseProcessService.class).getHtmlPreviewForSummary((CaseKey) domainKey);
      CaseSummaryPreviewBean bean = new CaseSummaryPreviewBean();
      bean.setItemKey(domainKey);
      bean.setHtmlDisplayValue(memoHtml);
      return bean;
    }
    return null;
  }
}
