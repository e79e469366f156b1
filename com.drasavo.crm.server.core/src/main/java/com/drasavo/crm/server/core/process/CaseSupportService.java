/*
 * Works out which internal persons should be notified about a change to a case or a case frame,
 * and supplies helpers for advisor users, team users, the mail sender address, a frame's master
 * item and a person's company links. Each notification method builds one inner SELECT that lists
 * candidate persons with their notification rule, the current status, an employee-active flag and
 * a mailing-disabled flag. It then adds UNION ALL branches for advisor users, team users and
 * overdue or escalation responsibles. Finally it wraps everything in a DISTINCT outer filter. The
 * advisor and team helpers first map the object's partition to the nearest partition the advisor
 * or team is defined in, and only then fetch user keys there.
 */
package com.drasavo.crm.server.core.process;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.selectDistinct;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiUcAdvisor_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.processframe.BsiCaseFrameItem;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ContactCenterNotificationRuleCodeType;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemBean;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Builds queries with the QL builder and runs them through JPA, using a fresh CoreBinds per query
 * so that bind parameters never leak between calls.
 */
public class CaseSupportService extends AbstractService implements ICaseSupportService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CaseSupportService.class);

  /**
   * @return a list of {@link PersonKey}s who are to be notified for a case change of the given arguments.
   */
  @Override
  public List<PersonKey> createCaseNotificationQuery(CaseKey caseKey, Uid caseStatus) {
    // One bind holder is shared by the inner select, every union branch and the outer filter,
    // because the outer statement embeds the inner one as text and all parameters are applied to
    // the final query together.
    CoreBinds binds = new CoreBinds();
    BsiCase_aliased c = new BsiCase_aliased("c");
    BsiCaseStep_aliased cs = new BsiCaseStep_aliased("cs");
    BsiEmployee_aliased e = new BsiEmployee_aliased("e");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiUser_aliased u = new BsiUser_aliased("u");

    // The case entity supplies the partition, the case person and the overdue and escalation
    // settings; an unknown key is not checked here before its getters are called.
    BsiCase case_ = JPA.get(BsiCase.class, caseKey);
    // The current step can be null, and in that case the advisor and team branches below are
    // skipped entirely.
    BsiCaseStep currentStep = case_.getBsiCurrentCaseStep();

    // Base branch: the person behind the current step's responsible user, joined to the employee
    // table with a left outer join so that persons without an employee row still appear with a
    // null active flag and are later dropped by the internalPerson filter.
    ISelectStatementAfterWhere innerSelect = select(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
        QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).joinImplicit(c.joinCurrentCaseStep, cs.ALIAS, ne(cs.key, NULL_KEY))
        .joinImplicit(cs.joinResponsibleUser, u.ALIAS)

        .joinImplicit(cs.joinResponsiblePerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key)).where(ne(cs.responsibleUserKey, NULL_KEY), eq(c.key, binds.setCaseKey(caseKey)));

    // Reused for each source of users; each assignment replaces the previous list rather than
    // adding to it.
    List<UserKey> userList = null;
    // Advisor and team users are only looked up when a current step exists, since both depend on
    // its responsible advisor or team.
    if (currentStep != null) {

      //collect the users with matching the advisor uid and person key
      userList = getAdvisorUserList(currentStep.getResponsibleAdvisorUid(), case_.getPartitionUid(), case_.getPersonKey());
      // An empty or null list adds no branch, because an IN over an empty list is avoided and such
      // a branch could never match.
      if (userList != null) {
        if (!userList.isEmpty()) {
          // Cross-joins the case with the listed users; the condition comparing the bound
          // responsible user key with NULL_KEY makes this branch yield rows only when the step has
          // no individual responsible user.
          innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
              QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).crossJoin(u.TABLE).joinImplicit(u.joinPerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key))
              .where(eq(c.key, binds.setCaseKey(caseKey)), eq(binds.setUserKey(currentStep.getResponsibleUserKey()), NULL_KEY), in(u.key, binds.setList(userList, UserKey.class)));
        }
      }

      //collect the users of the team with the given uid
      userList = getTeamUserList(currentStep.getResponsibleTeamUid(), case_.getPartitionUid(), currentStep.getResponsibleTeamRoleUid());
      // Same guard as for advisors; getTeamUserList returns an empty list when the team or
      // partition is null, so those steps add nothing.
      if (userList != null) {
        if (!userList.isEmpty()) {
          // Team branch with the same shape as the advisor branch, again contributing only when
          // the step has no responsible user.
          innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
              QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).crossJoin(u.TABLE).joinImplicit(u.joinPerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key))
              .where(eq(c.key, binds.setCaseKey(caseKey)), eq(binds.setUserKey(currentStep.getResponsibleUserKey()), NULL_KEY), in(u.key, binds.setList(userList, UserKey.class)));
        }
      }
    }

    // For an overdue case, the overdue team members and the case creator are added, each only if
    // the case's overdue responsible setting names that kind of responsible.
    if (ProcessStatusCodeType.OverdueProcessingCode.UID.equals(caseStatus)) {
      // Uses the case's overdue team and role, not the step's, so these members are found even
      // when the step is assigned to someone else.
      userList = getTeamUserList(case_.getOverdueTeamUid(), case_.getPartitionUid(), case_.getOverdueTeamRoleUid());
      if (userList != null) {
        if (!userList.isEmpty()) {
          innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
              QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).crossJoin(u.TABLE).joinImplicit(u.joinPerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key))
              .where(eq(c.key, binds.setCaseKey(caseKey)), eq(c.overdueResponsibleUid, binds.setUid(ProcessResponsibleCodeType.Team.UID)), in(u.key, binds.setList(userList, UserKey.class)));
        }
      }

      // Creator branch: joins the case's create user and create person, and matches only when the
      // overdue responsible setting is CreatorOfTheCase.
      innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
          QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).joinImplicit(c.joinCreateUser, u.ALIAS)

          .joinImplicit(c.joinCreatePerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key)).where(eq(c.key, binds.setCaseKey(caseKey)),
              eq(c.overdueResponsibleUid, binds.setUid(ProcessResponsibleCodeType.CreatorOfTheCase.UID)));
    }
    else if (ProcessStatusCodeType.EscalatedProcessingCode.UID.equals(caseStatus)) {
      // Escalation mirrors the overdue handling, using the escalation team, role and responsible
      // setting instead.
      userList = getTeamUserList(case_.getEscalationTeamUid(), case_.getPartitionUid(), case_.getEscalationTeamRoleUid());
      if (userList != null) {
        if (!userList.isEmpty()) {
          innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
              QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).crossJoin(u.TABLE).joinImplicit(u.joinPerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key))
              .where(eq(c.key, binds.setCaseKey(caseKey)), eq(c.escalationResponsibleUid, binds.setUid(ProcessResponsibleCodeType.Team.UID)), in(u.key, binds.setList(userList, UserKey.class)));
        }
      }

      // Adds the case creator when the escalation responsible setting is CreatorOfTheCase.
      innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
          QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).joinImplicit(c.joinCreateUser, u.ALIAS)

          .joinImplicit(c.joinCreatePerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key)).where(eq(c.key, binds.setCaseKey(caseKey)),
              eq(c.escalationResponsibleUid, binds.setUid(ProcessResponsibleCodeType.CreatorOfTheCase.UID)));
    }

    // Outer filter over all branches. It keeps internal persons with mailing enabled, excludes the
    // current session user, and keeps a row if the user's rule is NotifyAlways or if the case
    // status equals the status value that the CASE expression assigns to the user's rule value. A
    // rule with no matching WHEN gives a null from the CASE, so that row is dropped. DISTINCT
    // collapses persons reached through several branches.
    ISelectStatementAfterWhere select = selectDistinct(
        "I.personKey").from("(" + innerSelect + ") as I").where(eq("I.mailingDisabled", binds.setBoolean(false)), eq("I.internalPerson", binds.setBoolean(true)),
            ne("I.personKey", binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
            or(eq("I.caseNotificationRuleUid", binds.setUid(ContactCenterNotificationRuleCodeType.NotifyAlwaysCode.UID)),
                eq("I.caseStatusUid", QL.caseWhen("I.caseNotificationRuleUid").when(103729L, 112135L)
                    .when(103730L, 112134L))));

    // Runs as a superuser SQL92 query, so no access restrictions of the calling user are applied
    // to this lookup.
    HQuery<PersonKey> query = JPA.createSuperUserSQL92Query(PersonKey.class, select);
    // Parameters are applied only after the whole statement is built, since every branch
    // registered its values in the same binds object.
    binds.applyQueryParameters(query);
    return query.list();

  }

  /**
   * @return a list of {@link PersonKey}s who are to be notified for a case frame change of the given arguments.
   */
  @Override
  public List<PersonKey> createCaseFrameNotificationQuery(CaseFrameKey caseFrameKey, Uid caseFrameStatus) {
    // Binds are shared across the inner select, the unions and the outer filter, as in the case
    // variant.
    CoreBinds binds = new CoreBinds();
    // The frame entity provides the partition, the identified person and the responsible, overdue
    // and escalation settings read below.
    BsiCaseFrame cf = JPA.get(BsiCaseFrame.class, caseFrameKey);
    BsiCaseFrame_aliased c = new BsiCaseFrame_aliased("cf");
    BsiEmployee_aliased e = new BsiEmployee_aliased("e");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiUser_aliased u = new BsiUser_aliased("u");

    // Base branch: the frame's responsible user and that user's person, restricted to frames that
    // have a responsible user.
    ISelectStatementAfterWhere innerSelect = select(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
        QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).joinImplicit(c.joinResponsibleUser, u.ALIAS)

        .joinImplicit(c.joinResponsiblePerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key)).where(ne(c.responsibleUserKey, NULL_KEY), eq(c.key, binds.setCaseFrameKey(caseFrameKey)));

    List<UserKey> userList = null;

    //collect the users with matching the advisor uid and person key
    userList = getAdvisorUserList(cf.getResponsibleAdvisorUid(), cf.getPartitionUid(), cf.getIdentifiedPersonKey());
    // Unlike the case variant, the advisor and team lookups always run here, because a frame has
    // no optional current step.
    if (userList != null) {
      if (!userList.isEmpty()) {
        // Advisor branch; the condition c.responsibleUserKey = NULL_KEY is evaluated on the frame
        // row, so it contributes only for frames without a responsible user.
        innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
            QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).crossJoin(u.TABLE).joinImplicit(u.joinPerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key))
        .where(eq(c.key, binds.setCaseFrameKey(caseFrameKey)), eq(c.responsibleUserKey, NULL_KEY), in(u.key, binds.setList(userList, UserKey.class)));
      }
    }

    // Team users of the frame's responsible team, filtered by the team role when one is set.
    userList = getTeamUserList(cf.getResponsibleTeamUid(), cf.getPartitionUid(), cf.getResponsibleTeamRoleUid());
    if (userList != null) {
      if (!userList.isEmpty()) {
        // Team branch with the same restriction to frames that have no responsible user.
        innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
            QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).crossJoin(u.TABLE).joinImplicit(u.joinPerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key))
        .where(eq(c.key, binds.setCaseFrameKey(caseFrameKey)), eq(c.responsibleUserKey, NULL_KEY), in(u.key, binds.setList(userList, UserKey.class)));
      }
    }

    // Overdue reaction: adds the overdue team members and the frame creator, each gated by the
    // frame's overdue responsible setting.
    if (ProcessStatusCodeType.OverdueReactionCode.UID.equals(caseFrameStatus)) {
      userList = getTeamUserList(cf.getOverdueTeamUid(), cf.getPartitionUid(), cf.getOverdueTeamRoleUid());
      if (userList != null) {
        if (!userList.isEmpty()) {
          innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
              QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).crossJoin(u.TABLE).joinImplicit(u.joinPerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key))
          .where(eq(c.key, binds.setCaseFrameKey(caseFrameKey)), eq(c.overdueResponsibleUid, binds.setUid(ProcessResponsibleCodeType.Team.UID)),
              in(u.key, binds.setList(userList, UserKey.class)));
        }
      }

      // Creator branch matching only when the overdue responsible setting is CreatorOfTheCase.
      innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
          QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).joinImplicit(c.joinCreateUser, u.ALIAS)

      .joinImplicit(c.joinCreatePerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key)).where(eq(c.key, binds.setCaseFrameKey(caseFrameKey)),
          eq(c.overdueResponsibleUid, binds.setUid(ProcessResponsibleCodeType.CreatorOfTheCase.UID)));
    }
    else if (ProcessStatusCodeType.EscalatedReactionCode.UID.equals(caseFrameStatus)) {
      // Escalated reaction uses the escalation team, role and responsible setting instead of the
      // overdue ones.
      userList = getTeamUserList(cf.getEscalationTeamUid(), cf.getPartitionUid(), cf.getEscalationTeamRoleUid());
      if (userList != null) {
        if (!userList.isEmpty()) {
          innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
              QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).crossJoin(u.TABLE).joinImplicit(u.joinPerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key))
          .where(eq(c.key, binds.setCaseFrameKey(caseFrameKey)), eq(c.escalationResponsibleUid, binds.setUid(ProcessResponsibleCodeType.Team.UID)),
              in(u.key, binds.setList(userList, UserKey.class)));
        }
      }

      // Adds the frame creator when the escalation responsible setting is CreatorOfTheCase.
      innerSelect.unionAllSelect(QL.as(p.key, "personKey"), QL.as(u.caseNotificationRuleUid, "caseNotificationRuleUid"), QL.as(c.statusUid, "caseStatusUid"),
          QL.as(e.active, "internalPerson"), QL.as(p.mailingDisabled, "mailingDisabled")).from(c.TABLE).joinImplicit(c.joinCreateUser, u.ALIAS)

      .joinImplicit(c.joinCreatePerson, p.ALIAS).leftOuterJoin(e.TABLE, eq(p.key, e.key)).where(eq(c.key, binds.setCaseFrameKey(caseFrameKey)),
          eq(c.escalationResponsibleUid, binds.setUid(ProcessResponsibleCodeType.CreatorOfTheCase.UID)));
    }

    // Same outer filter as for cases but without excluding the session user's person, and with its
    // own target status values in the CASE expression.
    ISelectStatementAfterWhere select = selectDistinct(
        "I.personKey").from("(" + innerSelect + ") as I").where(eq("I.mailingDisabled", binds.setBoolean(false)), eq("I.internalPerson", binds.setBoolean(true)),
            or(eq("I.caseNotificationRuleUid", binds.setUid(ContactCenterNotificationRuleCodeType.NotifyAlwaysCode.UID)),
                eq("I.caseStatusUid", QL.caseWhen("I.caseNotificationRuleUid").when(103729L, 112043L)
                    .when(103730L, 112042L))));

    // Executes with superuser rights; the binds collected above are applied before listing.
    HQuery<PersonKey> query = JPA.createSuperUserSQL92Query(PersonKey.class, select);
    binds.applyQueryParameters(query);
    return query.list();

  }

  /**
   * Returns the users assigned as the given advisor for the person in the resolved partition. If
   * any of the three arguments is null, it returns an empty list without running a query.
   */
  @Override
  public List<UserKey> getAdvisorUserList(Uid advisorUid, Uid partitionUid, PersonKey personKey) {
    //get the possible partitions of the given advisor
    if (advisorUid != null && partitionUid != null && personKey != null) {
      // One binds object is reused for both queries and cleared in between.
      CoreBinds coreBinds = new CoreBinds();

      // Finds every partition in which the advisor code is defined in BsiUc.
      List<Uid> advisorPartitions = coreBinds.applyQueryParameters(
          JPA.createSQL92Query(Uid.class, selectDistinct("partitionUid").from("BsiUc").where(eq("key", coreBinds.setUid(advisorUid))))).list();
      // The partition code type provides the hierarchy that is used to pick the closest defined
      // partition.
      PartitionCodeType partitionCodeType = CODES.getCodeType(PartitionCodeType.class);
      // Lists the requested partition together with its ancestors, in the order returned by
      // getPathToRoot.
      Uid[] pathToRoot = partitionCodeType.getPathToRoot(partitionUid);
      // Default used when no partition on the path defines the advisor.
      Uid advisorPartitionUid = PartitionCodeType.MasterPartitionCode.UID;
      // Takes the first path entry the advisor is defined in. For example, with path [C, P, M] and
      // advisor partitions {P, M}, P is chosen.
      for (Uid p : pathToRoot) {
        if (advisorPartitions.contains(p)) {
          advisorPartitionUid = p;
          break;
        }
      }

      // Clears the partition query's parameters so that only the second query's values are bound.
      coreBinds.clear();
      BsiPersonAdvisor_aliased pa = new BsiPersonAdvisor_aliased("pa");
      BsiUcAdvisor_aliased ua = new BsiUcAdvisor_aliased("ua");
      BsiUc_aliased u = new BsiUc_aliased("u");
      // Joins person-advisor links to the advisor code and its BsiUc row, so that only advisor
      // entries in the resolved partition match the given advisor and person.
      List<UserKey> userList = coreBinds.applyQueryParameters(
          JPA.createSQL92Query(UserKey.class, selectDistinct(pa.advisorUserKey).from(pa.TABLE).joinImplicit(pa.joinUcAdvisor, ua.ALIAS).joinImplicit(ua.joinUc, u.ALIAS).where(eq(pa.advisorUid, coreBinds.setUid(advisorUid)),
              eq(u.partitionUid, coreBinds.setUid(advisorPartitionUid)), eq(pa.personKey, coreBinds.setPersonKey(personKey))))).list();
      return userList;
    }
    // Callers check for an empty list before adding a union branch, so this return adds no rows.
    return Collections.emptyList();
  }

  /**
   * Returns the members of a team in the partition resolved from the given one, optionally limited
   * to a team role. A null team or partition gives an empty list.
   */
  @Override
  public List<UserKey> getTeamUserList(Uid teamUid, Uid partitionUid, Uid teamRoleUid) {
    if (teamUid != null && partitionUid != null) {
      CoreBinds coreBinds = new CoreBinds();

      // Collects the partitions for which the team has user entries in BsiTeamUser.
      List<Uid> teamPartitions = coreBinds.applyQueryParameters(
          JPA.createSQL92Query(Uid.class, selectDistinct("partitionUid").from("BsiTeamUser").where(eq("teamUid", coreBinds.setUid(teamUid))))).list();
      PartitionCodeType partitionCodeType = CODES.getCodeType(PartitionCodeType.class);
      Uid[] pathToRoot = partitionCodeType.getPathToRoot(partitionUid);
      // The master partition is used when no partition on the path has entries for the team.
      Uid teamPartitionUid = PartitionCodeType.MasterPartitionCode.UID;
      for (Uid p : pathToRoot) {
        if (teamPartitions.contains(p)) {
          teamPartitionUid = p;
          break;
        }
      }

      // Drops the partition query's parameters before the member query binds its own.
      coreBinds.clear();
      // A null role passes null as the third condition, so every member of the team in that
      // partition is returned.
      List<UserKey> userList = coreBinds.applyQueryParameters(
          JPA.createSQL92Query(UserKey.class, selectDistinct("userKey").from("BsiTeamUser").where(eq("teamUid", coreBinds.setUid(teamUid)),
              eq("partitionUid", coreBinds.setUid(teamPartitionUid)), teamRoleUid == null ? null : eq("roleUid", coreBinds.setUid(teamRoleUid))))).list();
      return userList;
    }
    // An empty result means callers add no team branch.
    return Collections.emptyList();
  }

  /**
   * Builds the From address from the session user's person: "Last, First" as the display name and
   * the person's default e-mail address, falling back to the default account's address.
   */
  @Override
  public Address getSenderAdress() throws UnsupportedEncodingException, ProcessingException {
    // Starts empty so that a missing person still yields an address without a display name.
    String name = "";
    String email = null;
    // The current session's user person is looked up; a null result skips the name and e-mail
    // lookup.
    BsiPerson person = JPA.get(BsiPerson.class, AbstractCoreServerSession.get().getUserPersonKey());
    if (person != null) {
      // Joins the last and first name with a comma and a space.
      name = StringUtility.join(", ", person.getLastName(), person.getFirstName());
      // Reads the person's default electronic address of the e-mail channel; it may be absent.
      ElectronicAddressBean emailBean = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(person.getKey(), AddressChannelCodeType.EmailCode.UID);
      if (emailBean != null) {
        email = emailBean.getChannelValue();
      }
    }
    // A missing or empty personal address falls back to the default e-mail account's address.
    if (StringUtility.isNullOrEmpty(email)) {
      email = SERVICES.getService(IEmailAccountBaseService.class).getDefaultAccount().getEmailAddress();
    }
    // InternetAddress encodes the display name, which is the source of the declared
    // UnsupportedEncodingException.
    Address from = new InternetAddress(email, name);
    return from;
  }

  /**
   * Returns a bean for the item flagged as master within the given frame, or null when the frame
   * has none.
   */
  public CaseFrameItemBean<? extends IDomainKey> getMasterItemBean(CaseFrameKey caseFrameKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Selects the frame items whose master flag is true and expects at most one such row through
    // uniqueResult.
    BsiCaseFrameItem master = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiCaseFrameItem.class, select("*").from("BsiCaseFrameItem").where(eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)), eq("master", QL.TRUE))))
    .uniqueResult();

    // Frames without a master item yield null rather than an empty bean.
    if (master == null) {
      return null;
    }

    // The bean is created with its master flag set to true, matching the row that was selected.
    return CaseFrameItemBean.create(master.getItemKey(), true);
  }

  /**
   * Builds a comma-separated string of HTML links to the companies of a person, using only the
   * role links whose role is marked for use in the display name.
   */
  public String getCompanyLinks(PersonKey personKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();

    BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("cp");
    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiUcCompanyPersonRole_aliased r = new BsiUcCompanyPersonRole_aliased("r");

    // Each row holds the company key and display name. Rows are distinct and ordered by display
    // name, so the links come out sorted alphabetically.
    List<Object[]> companyKeys = binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                selectDistinct(c.key, c.displayName).from(cp.TABLE).joinImplicit(cp.joinCompany, c.ALIAS)
                    .join(r.TABLE, eq(cp.roleUid, r.key)).where(eq(cp.personKey, binds.setPersonKey(personKey)), eq(r.useForDisplayName, 1L)).orderBy(c.displayName)))
        .list();
    // No rows leave this list empty, and joining it then gives an empty string.
    List<String> companyLinks = new ArrayList<String>();
    for (Object[] companyData : companyKeys) {
      // The raw key column from the SQL query is converted to a CompanyKey, which the generic cast
      // needs the warnings suppressed for.
      @SuppressWarnings({ "unchecked", "rawtypes" })
      CompanyKey key = TypeCastUtility.castValue(companyData[0], CompanyKey.class);
      String companyName = TypeCastUtility.castValue(companyData[1], String.class);
      // The final argument of createHtmlLink is passed as false for every company link.
      companyLinks.add(DomainUtility.createHtmlLink(key, companyName, false));
    }
    // Joins the links with a comma and a space, in the same order as the query.
    return StringUtility.join(", ", companyLinks.toArray());
  }

}
