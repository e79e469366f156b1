/*
 * Maps one row of BSI_USER (a user account with its login name, password column, lock and active
 * flags, notification rules, preferences and version number) onto a JPA entity whose values all
 * sit in the base class's property store. Each getter and setter pair reads and writes that store
 * through one shared string name, so both halves of a pair must use the same name to see the same
 * value. The private join accessors carry only mapping annotations for related tables.
 * getBsiPerson loads the person that shares the user's number. A new instance starts in the master
 * partition.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor;
import com.drasavo.crm.server.core.common.bookmark.BsiBookmark;
import com.drasavo.crm.server.core.common.bookmark.BsiBookmarkUser;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolder;
import com.drasavo.crm.server.core.dwh.BsiDwhIndex;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Type;

/**
 * All users and any subclasses share BSI_USER under single-table inheritance and are told apart by
 * the integer DTYPE column, where rows of this class carry 0. The unique BSI_USERX2 index makes
 * the database reject a second row with the same USERNAME, and BSI_USERX1 indexes lookups by
 * default partition.
 */
@Table(name = "BSI_USER")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_USERX1", columnNames = {"DEFAULT_PARTITION_UID"}), @DatabaseIndex(name = "BSI_USERX2", unique = true, columnNames = {"USERNAME"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiUser extends AbstractPersistenceEntityWithSingleKey<UserKey> implements IBsiUser {

private static final long serialVersionUID = 1L;

// Sets the default partition at once, so a fresh user already holds a value for the non-null
// DEFAULT_PARTITION_UID column. This is the same value the Java default on getDefaultPartitionUid
// names.
public BsiUser() {
   super();
   setDefaultPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
}

// USER_NR is the primary key. The same number also serves as a person number: getBsiPerson
// converts it with toPersonKey, and the person join maps USER_NR onto PERSON_NR.
@Id
@Column(name = "USER_NR", nullable = false)
@Override
public UserKey getKey() {
   return (UserKey) getPropertyImpl("key");
}

@Override
public void setKey(UserKey key) {
   setPropertyImpl("key", key);
}

@Column(name = "IS_ACCOUNT_LOCKED", nullable = false, precision = 1, scale = 0)
@Override
public boolean isAccountLocked() {
   // A flag that was never set comes back from the store as null and is reported as false, so a
   // new user reads as unlocked until setAccountLocked(true) is called.
   Boolean value = (Boolean) getPropertyImpl("accountLocked");
   return value != null ? value.booleanValue() : false;
}

@Override
public void setAccountLocked(boolean accountLocked) {
   setPropertyImpl("accountLocked", accountLocked);
}

@Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
@Override
public boolean isActive() {
   // Same null-to-false rule as the lock flag, so a new user reads as inactive until
   // setActive(true) is called.
   Boolean value = (Boolean) getPropertyImpl("active");
   return value != null ? value.booleanValue() : false;
}

@Override
public void setActive(boolean active) {
   setPropertyImpl("active", active);
}

// The column is declared non-null, but the constructor leaves it unset, so callers must set it
// before the user is saved.
@Type(type = "Uid_103718")
@Column(name = "CASE_NOTIFICATION_RULE_UID", nullable = false)
@Override
public Uid getCaseNotificationRuleUid() {
   return (Uid) getPropertyImpl("caseNotificationRuleUid");
}

@Override
public void setCaseNotificationRuleUid(Uid caseNotificationRuleUid) {
   setPropertyImpl("caseNotificationRuleUid", caseNotificationRuleUid);
}

// Raw preference bytes kept in a large LOB column that is marked for lazy fetching, so they need
// not be read with the rest of the row. A null value means nothing is stored.
@Column(name = "CLIENT_PREFERENCES", length = 2000000000)
@Lob
@Basic(fetch=FetchType.LAZY)
@ColumnContent(contentType = ColumnContentType.SPECIAL)
@Override
public byte[] getClientPreferences() {
   return (byte[]) getPropertyImpl("clientPreferences");
}

@Override
public void setClientPreferences(byte[] clientPreferences) {
   setPropertyImpl("clientPreferences", clientPreferences);
}

// Non-null column that no constructor fills, so it must be set before saving.
@Type(type = "Uid_110307")
@Column(name = "CTI_SERVICE_UID", nullable = false)
@Override
public Uid getCtiServiceUid() {
   return (Uid) getPropertyImpl("ctiServiceUid");
}

@Override
public void setCtiServiceUid(Uid ctiServiceUid) {
   setPropertyImpl("ctiServiceUid", ctiServiceUid);
}

// The metadata records both a Java and an SQL default for this column. The constructor applies the
// Java one, so objects built in code match rows that received the SQL default.
@Type(type = "Uid_71063")
@Column(name = "DEFAULT_PARTITION_UID", nullable = false)
@MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
@Override
public Uid getDefaultPartitionUid() {
   return (Uid) getPropertyImpl("defaultPartitionUid");
}

@Override
public void setDefaultPartitionUid(Uid defaultPartitionUid) {
   setPropertyImpl("defaultPartitionUid", defaultPartitionUid);
}

// Stored as a full timestamp. The column is nullable, so null simply means no expiry is recorded.
@Column(name = "EVT_ACCOUNT_EXPIRY")
@Temporal(TemporalType.TIMESTAMP)
@Override
public Date getEvtAccountExpiry() {
   return (Date) getPropertyImpl("evtAccountExpiry");
}

@Override
public void setEvtAccountExpiry(Date evtAccountExpiry) {
   setPropertyImpl("evtAccountExpiry", evtAccountExpiry);
}

// Non-null column that no constructor fills, so it must be set before saving.
@Type(type = "Uid_113916")
@Column(name = "GROUPWARE_INTERFACE_UID", nullable = false)
@Override
public Uid getGroupwareInterfaceUid() {
   return (Uid) getPropertyImpl("groupwareInterfaceUid");
}

@Override
public void setGroupwareInterfaceUid(Uid groupwareInterfaceUid) {
   setPropertyImpl("groupwareInterfaceUid", groupwareInterfaceUid);
}

// Boxed Integer, unlike the primitive flags, so null can stand for no value having been set.
@Column(name = "MAX_ROW_COUNT", precision = 19, scale = 0)
@Override
public Integer getMaxRowCount() {
   return (Integer) getPropertyImpl("maxRowCount");
}

@Override
public void setMaxRowCount(Integer maxRowCount) {
   setPropertyImpl("maxRowCount", maxRowCount);
}

@Column(name = "PASSWORD", length = 60)
@Override
public String getPassword() {
   return (String) getPropertyImpl("password");
}

@Override
public void setPassword(String password) {
   setPropertyImpl("password", password);
}

@Column(name = "IS_SEND_COMPLETE_HISTORY", nullable = false, precision = 1, scale = 0)
@Override
public boolean isSendCompleteHistory() {
   // Follows the null-to-false rule, so it reads false until set.
   Boolean value = (Boolean) getPropertyImpl("sendCompleteHistory");
   return value != null ? value.booleanValue() : false;
}

@Override
public void setSendCompleteHistory(boolean sendCompleteHistory) {
   setPropertyImpl("sendCompleteHistory", sendCompleteHistory);
}

// Free text of up to 60 characters, null when unset.
@Column(name = "SESSION_LOCALE", length = 60)
@Override
public String getSessionLocale() {
   return (String) getPropertyImpl("sessionLocale");
}

@Override
public void setSessionLocale(String sessionLocale) {
   setPropertyImpl("sessionLocale", sessionLocale);
}

// Text settings stored in a large LOB column that is marked for lazy fetching, like the preference
// bytes.
@Column(name = "SETTINGS", length = 2000000000)
@Lob
@Basic(fetch=FetchType.LAZY)
@ColumnContent(contentType = ColumnContentType.SPECIAL)
@Override
public String getSettings() {
   return (String) getPropertyImpl("settings");
}

@Override
public void setSettings(String settings) {
   setPropertyImpl("settings", settings);
}

// Non-null column that no constructor fills, so it must be set before saving.
@Type(type = "Uid_69000")
@Column(name = "TICKET_NOTIFICATION_RULE_UID", nullable = false)
@Override
public Uid getTicketNotificationRuleUid() {
   return (Uid) getPropertyImpl("ticketNotificationRuleUid");
}

@Override
public void setTicketNotificationRuleUid(Uid ticketNotificationRuleUid) {
   setPropertyImpl("ticketNotificationRuleUid", ticketNotificationRuleUid);
}

// The mapping does not declare this column non-null, but the unique BSI_USERX2 index still
// prevents two users from holding the same username.
@Column(name = "USERNAME", length = 60)
@Override
public String getUsername() {
   return (String) getPropertyImpl("username");
}

@Override
public void setUsername(String username) {
   setPropertyImpl("username", username);
}

@Column(name = "VERSION_ID", nullable = false)
@Override
public long getVersionId() {
   // Reports 0 until setVersionId is called, because an unset value comes back as null.
   Long value = (Long) getPropertyImpl("versionId");
   return value != null ? value.longValue() : 0;
}

@Override
public void setVersionId(long versionId) {
   setPropertyImpl("versionId", versionId);
}

@Column(name = "IS_WILDCARD_SEARCH", nullable = false, precision = 1, scale = 0)
@Override
public boolean isWildcardSearch() {
   // Follows the null-to-false rule, so wildcard search reads off until set.
   Boolean value = (Boolean) getPropertyImpl("wildcardSearch");
   return value != null ? value.booleanValue() : false;
}

@Override
public void setWildcardSearch(boolean wildcardSearch) {
   setPropertyImpl("wildcardSearch", wildcardSearch);
}

// Each private join pair from here on carries only mapping metadata: the getter returns null and
// the setter ignores its argument, so these lists are never filled on the object. Setting
// insertable and updatable to false stops the joins from writing their columns, and the foreign
// key name none is Hibernate's marker for creating no database constraint. This pair links
// bookmark-user rows whose USER_NR equals this user's.
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiBookmarkUser> getJoinBookmarkUsers() {
   return null;
}

private void setJoinBookmarkUsers(List<BsiBookmarkUser> joinBookmarkUsers) {
}
// Links bookmark rows through their USER_NR column.
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiBookmark> getJoinBookmarks() {
   return null;
}

private void setJoinBookmarks(List<BsiBookmark> joinBookmarks) {
}
// Company advisor rows are matched on their ADVISOR_USER_NR column, not USER_NR, against this
// user's number.
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "ADVISOR_USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiCompanyAdvisor> getJoinCompanyAdvisorsOfAdvisor() {
   return null;
}

private void setJoinCompanyAdvisorsOfAdvisor(List<BsiCompanyAdvisor> joinCompanyAdvisorsOfAdvisor) {
}
// Links data-warehouse index rows through their USER_NR column.
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiDwhIndex> getJoinDwhIndexes() {
   return null;
}

private void setJoinDwhIndexes(List<BsiDwhIndex> joinDwhIndexes) {
}
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiFolder> getJoinFolders() {
   return null;
}

private void setJoinFolders(List<BsiFolder> joinFolders) {
}
// Person advisor rows are matched on their PERSON_NR column against this user's number. The next
// pair instead matches the same table on ADVISOR_USER_NR.
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "PERSON_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiPersonAdvisor> getJoinPersonAdvisors() {
   return null;
}

private void setJoinPersonAdvisors(List<BsiPersonAdvisor> joinPersonAdvisors) {
}
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "ADVISOR_USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiPersonAdvisor> getJoinPersonAdvisorsOfAdvisor() {
   return null;
}

private void setJoinPersonAdvisorsOfAdvisor(List<BsiPersonAdvisor> joinPersonAdvisorsOfAdvisor) {
}
// Links service line rows through their USER_NR column.
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiServiceLine> getJoinServiceLines() {
   return null;
}

private void setJoinServiceLines(List<BsiServiceLine> joinServiceLines) {
}
// Links team membership rows through their USER_NR column.
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiTeamUser> getJoinTeamUsers() {
   return null;
}

private void setJoinTeamUsers(List<BsiTeamUser> joinTeamUsers) {
}
// Links this user's permission grants, which are the BsiUserAcl rows sharing its USER_NR.
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiUserAcl> getJoinUserAcls() {
   return null;
}

private void setJoinUserAcls(List<BsiUserAcl> joinUserAcls) {
}
// User list rows are matched through their ITEM_NR column rather than USER_NR.
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "ITEM_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiUserList> getJoinUserLists() {
   return null;
}

private void setJoinUserLists(List<BsiUserList> joinUserLists) {
}
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiUserNotify> getJoinUserNotifies() {
   return null;
}

private void setJoinUserNotifies(List<BsiUserNotify> joinUserNotifies) {
}
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiUserPartition> getJoinUserPartitions() {
   return null;
}

private void setJoinUserPartitions(List<BsiUserPartition> joinUserPartitions) {
}
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiUserRead> getJoinUserReads() {
   return null;
}

private void setJoinUserReads(List<BsiUserRead> joinUserReads) {
}
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiUserRole> getJoinUserRoles() {
   return null;
}

private void setJoinUserRoles(List<BsiUserRole> joinUserRoles) {
}
@OneToMany(fetch=FetchType.LAZY)
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private List<BsiUserSubstitute> getJoinUserSubstitutes() {
   return null;
}

private void setJoinUserSubstitutes(List<BsiUserSubstitute> joinUserSubstitutes) {
}
// This method is not mapped, so each call asks JPA.get for the person, using the person key
// derived from the user key. A user without a key yields null without any lookup.
@Transient
public BsiPerson getBsiPerson() {
   if(getKey() == null) return null;
   return JPA.get(BsiPerson.class, getKey().toPersonKey());
}

// Many-to-one mapping from this row's USER_NR onto the person's PERSON_NR, matching the lookup
// getBsiPerson performs in code. Like the list joins, it never holds a value.
@ManyToOne
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="PERSON_NR", insertable=false, updatable=false)
private BsiPerson getJoinPerson() {
	return null;
}

private void setJoinPerson(BsiPerson joinPerson) {
}

}
