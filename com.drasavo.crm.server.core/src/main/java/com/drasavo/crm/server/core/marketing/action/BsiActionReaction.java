/*
 * Maps one row of BSI_ACTION_REACTION, keyed by ACTION_NR and REACTION_ATTRIBUTE_UID, to a
 * persistence entity whose values sit in the base class's property store under literal property
 * names. The key columns are writable only through the composite key and read back by getActionKey
 * and getReactionAttributeUid, while the case, link, cost and follow-up values are plain stored
 * properties. Transient getters fetch the related action, follow-up action, case user and case
 * person by key through JPA.get, and private join mappings expose the same links to queries. The
 * static find binds whichever of its two filters are given.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * The find meta finder lists the properties that match the static find's two parameters in order;
 * DTYPE value 0 marks rows of this class in the shared table.
 */
@MetaFinders({
@MetaFinder(name="find",propertyNames={"actionKey", "reactionAttributeUid"})
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@DatabaseIndexes(indexes={
@DatabaseIndex(name="BSI_ACTION_REACTIONX1",columnNames="REACTION_ATTRIBUTE_UID")
})
@Table(name="BSI_ACTION_REACTION")
public class BsiActionReaction extends AbstractPersistenceEntityWithCompositeKey<ActionReactionKey> implements IBsiActionReaction {
  private static final long serialVersionUID = 1L;

  // The two key columns are writable only here; getActionKey and getReactionAttributeUid map them
  // again with insertable and updatable false, so each column keeps one writable mapping.
  @Override
  @Id
  @Columns(columns={
    @Column(name="ACTION_NR",nullable=false),
    @Column(name="REACTION_ATTRIBUTE_UID",nullable=false)
  })
  public ActionReactionKey getCompositeKey() {
    // Property names here are string literals, so they must stay in step with the names that find
    // and queries use for these properties.
    return (ActionReactionKey) this.getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final ActionReactionKey compositeKey) {
    this.setPropertyImpl("compositeKey",compositeKey);
  }

  @Override
  @Column(name="ACTION_NR",nullable=false,insertable=false,updatable=false)
  public ActionKey getActionKey() {
    // Null until a composite key is set; getReactionAttributeUid behaves the same.
    return this.getCompositeKey()!=null? this.getCompositeKey().getActionKey(): null;
  }

  // Empty private setter paired with the read-only getter; the action part changes only by setting
  // a new composite key.
  @SuppressWarnings("unused")
  private void setActionKey(final ActionKey actionKey) {
  }

  @Override
  @Type(type="Uid_108225")
  @Column(name="REACTION_ATTRIBUTE_UID",nullable=false,insertable=false,updatable=false)
  public Uid getReactionAttributeUid() {
    return this.getCompositeKey()!=null? this.getCompositeKey().getReactionAttributeUid(): null;
  }

  @SuppressWarnings("unused")
  private void setReactionAttributeUid(final Uid reactionAttributeUid) {
  }

  @Override
  @Type(type="Uid_113690")
  @Column(name="CASE_ADVISOR_UID",nullable=false)
  public Uid getCaseAdvisorUid() {
    // Returns whatever was stored, which is null before the first set even though the column is
    // declared not null; the other case getters behave the same.
    return (Uid) this.getPropertyImpl("caseAdvisorUid");
  }

  @Override
  public void setCaseAdvisorUid(final Uid caseAdvisorUid) {
    this.setPropertyImpl("caseAdvisorUid",caseAdvisorUid);
  }

  @Override
  @Type(type="Uid_71401")
  @Column(name="CASE_RESPONSIBLE_UID",nullable=false)
  public Uid getCaseResponsibleUid() {
    return (Uid) this.getPropertyImpl("caseResponsibleUid");
  }

  @Override
  public void setCaseResponsibleUid(final Uid caseResponsibleUid) {
    this.setPropertyImpl("caseResponsibleUid",caseResponsibleUid);
  }

  @Override
  @Type(type="Uid_109485")
  @Column(name="CASE_TEAM_ROLE_UID",nullable=false)
  public Uid getCaseTeamRoleUid() {
    return (Uid) this.getPropertyImpl("caseTeamRoleUid");
  }

  @Override
  public void setCaseTeamRoleUid(final Uid caseTeamRoleUid) {
    this.setPropertyImpl("caseTeamRoleUid",caseTeamRoleUid);
  }

  @Override
  @Type(type="Uid_109730")
  @Column(name="CASE_TEAM_UID",nullable=false)
  public Uid getCaseTeamUid() {
    return (Uid) this.getPropertyImpl("caseTeamUid");
  }

  @Override
  public void setCaseTeamUid(final Uid caseTeamUid) {
    this.setPropertyImpl("caseTeamUid",caseTeamUid);
  }

  @Override
  @Column(name="CASE_USER_NR",nullable=false)
  public UserKey getCaseUserKey() {
    // Holds a user key; the same CASE_USER_NR value is joined both to USER_NR and, through
    // toPersonKey, to PERSON_NR below.
    return (UserKey) this.getPropertyImpl("caseUserKey");
  }

  @Override
  public void setCaseUserKey(final UserKey caseUserKey) {
    this.setPropertyImpl("caseUserKey",caseUserKey);
  }

  @Override
  @Column(name="COSTS")
  public BigDecimal getCosts() {
    // COSTS is declared without nullable false, so a null cost can be stored.
    return (BigDecimal) this.getPropertyImpl("costs");
  }

  @Override
  public void setCosts(final BigDecimal costs) {
    this.setPropertyImpl("costs",costs);
  }

  @Override
  @Column(name="FOLLOWUP_ACTION_NR",nullable=false)
  public ActionKey getFollowupActionKey() {
    return (ActionKey) this.getPropertyImpl("followupActionKey");
  }

  @Override
  public void setFollowupActionKey(final ActionKey followupActionKey) {
    this.setPropertyImpl("followupActionKey",followupActionKey);
  }

  @Override
  @Type(type="Uid_106715")
  @Column(name="LINK_TYPE_UID",nullable=false)
  public Uid getLinkTypeUid() {
    return (Uid) this.getPropertyImpl("linkTypeUid");
  }

  @Override
  public void setLinkTypeUid(final Uid linkTypeUid) {
    this.setPropertyImpl("linkTypeUid",linkTypeUid);
  }

  @Override
  @Column(name="PRIMARY_PROCESS_ID",length=60)
  public String getPrimaryProcessId() {
    // The column holds at most 60 characters, as declared by length.
    return (String) this.getPropertyImpl("primaryProcessId");
  }

  @Override
  public void setPrimaryProcessId(final String primaryProcessId) {
    this.setPropertyImpl("primaryProcessId",primaryProcessId);
  }

  @Override
  @Column(name="VERSION_ID",nullable=false)
  public long getVersionId() {
    // A version never set reads as 0 instead of failing on a null Long.
    Long value=(Long) this.getPropertyImpl("versionId");
    return value!=null? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(final long versionId) {
    this.setPropertyImpl("versionId",versionId);
  }

  @Transient
  public BsiAction getBsiAction() {
    // A missing action key returns null instead of passing a null id to JPA.get; the other
    // transient loaders check their own key the same way.
    if (this.getActionKey()==null) {
      return null;
    }
    return JPA.get(BsiAction.class,this.getActionKey());
  }

  // Read-only join from ACTION_NR to BsiAction's ACTION_NR that queries can name as joinAction;
  // the getter returns null, so the action object comes from getBsiAction.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="ACTION_NR",referencedColumnName="ACTION_NR",updatable=false,insertable=false)
  @SuppressWarnings("unused")
  private BsiAction getJoinAction() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinAction(final BsiAction joinAction) {
  }

  @Transient
  public BsiPerson getBsiCasePerson() {
    if (this.getCaseUserKey()==null) {
      return null;
    }
    // CASE_USER_NR holds a user key, so toPersonKey converts it before BsiPerson is fetched,
    // matching the PERSON_NR join below.
    return JPA.get(BsiPerson.class,this.getCaseUserKey().toPersonKey());
  }

  // Read-only join of CASE_USER_NR to PERSON_NR; its twin below joins the same column to USER_NR,
  // so one value links both the person and the user row.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CASE_USER_NR",referencedColumnName="PERSON_NR",updatable=false,insertable=false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinCasePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCasePerson(final BsiPerson joinCasePerson) {
  }

  @Transient
  public BsiUser getBsiCaseUser() {
    if (this.getCaseUserKey()==null) {
      return null;
    }
    return JPA.get(BsiUser.class,this.getCaseUserKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CASE_USER_NR",referencedColumnName="USER_NR",updatable=false,insertable=false)
  @SuppressWarnings("unused")
  private BsiUser getJoinCaseUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCaseUser(final BsiUser joinCaseUser) {
  }

  @Transient
  public BsiAction getBsiFollowupAction() {
    if (this.getFollowupActionKey()==null) {
      return null;
    }
    return JPA.get(BsiAction.class,this.getFollowupActionKey());
  }

  // Read-only join from FOLLOWUP_ACTION_NR to ACTION_NR, a second link from this row to BsiAction
  // besides joinAction.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="FOLLOWUP_ACTION_NR",referencedColumnName="ACTION_NR",updatable=false,insertable=false)
  @SuppressWarnings("unused")
  private BsiAction getJoinFollowupAction() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinFollowupAction(final BsiAction joinFollowupAction) {
  }

  public static java.util.List<BsiActionReaction> find(final ActionKey actionKeyFilter, final Uid reactionAttributeUidFilter) {
    CoreBinds __binds=new CoreBinds();
    IContribution query=QL.select(new CharSequence[]{QL.col("*")}).from("BsiActionReaction").toContribution();
    // Each non-null filter adds one equality where part with its value bound through __binds;
    // find(actionKey, null) yields one part on actionKey.
    if(actionKeyFilter!=null) query.where(QL.eq("actionKey", __binds.setActionKey(actionKeyFilter)));
    if(reactionAttributeUidFilter!=null) query.where(QL.eq("reactionAttributeUid", __binds.setUid(reactionAttributeUidFilter)));
    // Both filters null leaves no where part, and an empty list is returned instead of the whole
    // table.
    if(query.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return __binds.applyQueryParameters(JPA.createSQL92Query(BsiActionReaction.class, query.toString())).list();
  }
}
