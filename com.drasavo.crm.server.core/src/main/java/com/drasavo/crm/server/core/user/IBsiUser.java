/*
 * Declares the persistent user entity mapped to table BSI_USER, using JPA annotations for the
 * columns and Scout meta annotations for the joins. The interface holds no logic. Implementations
 * rest on AbstractPersistenceEntityWithSingleKey, with the JPA and CoreBinds classes named in
 * @MetaEntity. USER_NR is the hub of the design: every join listed below starts from it. The
 * sibling entities in this package declare a many-to-one join back to this entity on their own
 * user column, which mirrors the one-to-many entries here.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.advisor.IBsiCompanyAdvisor;
import com.drasavo.crm.server.core.advisor.IBsiPersonAdvisor;
import com.drasavo.crm.server.core.common.bookmark.IBsiBookmark;
import com.drasavo.crm.server.core.common.bookmark.IBsiBookmarkUser;
import com.drasavo.crm.server.core.common.sharing.folder.IBsiFolder;
import com.drasavo.crm.server.core.dwh.IBsiDwhIndex;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.serviceline.IBsiServiceLine;
import com.drasavo.crm.server.core.user.team.IBsiTeamUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

/**
 * BSI_USERX2 is declared unique on USERNAME, so the schema permits one row per username value,
 * while BSI_USERX1 is a plain index on DEFAULT_PARTITION_UID. In the joins, USER_NR doubles as a
 * person number: joinPerson matches it to IBsiPerson.PERSON_NR. joinUserLists targets ITEM_NR
 * rather than USER_NR. The two person-advisor joins differ only in the target column:
 * joinPersonAdvisorsOfAdvisor uses ADVISOR_USER_NR, and joinPersonAdvisors uses PERSON_NR.
 */
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_USERX1", columnNames = {"DEFAULT_PARTITION_UID"}),
    @DatabaseIndex(name = "BSI_USERX2", unique = true, columnNames = {"USERNAME"})
})
@Table(name = "BSI_USER")
@MetaJoins(
    manyToOne = @MetaManyToOne(
        fromColumn = "USER_NR",
        toEntity = IBsiPerson.class,
        toColumn = "PERSON_NR",
        property = "joinPerson",
        requiresReverseJoin = false
    ),
    oneToMany = {
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiBookmark.class,
            toColumn = "USER_NR",
            property = "joinBookmarks"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiBookmarkUser.class,
            toColumn = "USER_NR",
            property = "joinBookmarkUsers"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiDwhIndex.class,
            toColumn = "USER_NR",
            property = "joinDwhIndexes"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiFolder.class,
            toColumn = "USER_NR",
            property = "joinFolders"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiServiceLine.class,
            toColumn = "USER_NR",
            property = "joinServiceLines"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiTeamUser.class,
            toColumn = "USER_NR",
            property = "joinTeamUsers"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiUserAcl.class,
            toColumn = "USER_NR",
            property = "joinUserAcls"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiUserList.class,
            toColumn = "ITEM_NR",
            property = "joinUserLists"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiUserNotify.class,
            toColumn = "USER_NR",
            property = "joinUserNotifies"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiUserPartition.class,
            toColumn = "USER_NR",
            property = "joinUserPartitions"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiUserRead.class,
            toColumn = "USER_NR",
            property = "joinUserReads"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiUserRole.class,
            toColumn = "USER_NR",
            property = "joinUserRoles"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiUserSubstitute.class,
            toColumn = "USER_NR",
            property = "joinUserSubstitutes"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiCompanyAdvisor.class,
            toColumn = "ADVISOR_USER_NR",
            property = "joinCompanyAdvisorsOfAdvisor"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiPersonAdvisor.class,
            toColumn = "ADVISOR_USER_NR",
            property = "joinPersonAdvisorsOfAdvisor"
        ),
        @MetaOneToMany(
            fromColumn = "USER_NR",
            toEntity = IBsiPersonAdvisor.class,
            toColumn = "PERSON_NR",
            property = "joinPersonAdvisors",
            requiresReverseJoin = false
        )
    }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiUser extends IPersistenceEntity<UserKey> {

  // USER_NR is the single-column primary key and the value every join above matches on. A changed
  // key therefore no longer matches the person row or any child row that carries the old number.
  @Id
  @Column(name = "USER_NR", nullable = false)
  UserKey getKey();

  void setKey(UserKey key);

  // VERSION_ID is a non-null column read as a primitive long, so it can never be read back as
  // null.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // USERNAME is nullable and limited to 60 characters, and it falls under the unique index
  // BSI_USERX2.
  @Column(name = "USERNAME", length = 60)
  java.lang.String getUsername();

  void setUsername(java.lang.String username);

  // The column is non-null but has a declared default, given both as a Java constant expression
  // and as the SQL literal 1. The Uid type name Uid_71063 is the same one used for PARTITION_UID
  // in the ACL and partition tables.
  @Type(type = "Uid_71063")
  @Column(name = "DEFAULT_PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getDefaultPartitionUid();

  void setDefaultPartitionUid(Uid defaultPartitionUid);

  // PASSWORD is a nullable string of at most 60 characters.
  @Column(name = "PASSWORD", length = 60)
  java.lang.String getPassword();

  void setPassword(java.lang.String password);

  // Like the other boolean flags here, this is stored as a non-null one-digit numeric column, so a
  // row cannot leave the flag unset.
  @Column(name = "IS_ACCOUNT_LOCKED", nullable = false, precision = 1, scale = 0)
  boolean isAccountLocked();

  void setAccountLocked(boolean isAccountLocked);

  // EVT_ACCOUNT_EXPIRY is nullable and mapped as a TIMESTAMP, so the time of day is kept along
  // with the date.
  @Column(name = "EVT_ACCOUNT_EXPIRY")
  @Temporal(javax.persistence.TemporalType.TIMESTAMP)
  java.util.Date getEvtAccountExpiry();

  void setEvtAccountExpiry(java.util.Date evtAccountExpiry);

  @Column(name = "IS_WILDCARD_SEARCH", nullable = false, precision = 1, scale = 0)
  boolean isWildcardSearch();

  void setWildcardSearch(boolean isWildcardSearch);

  // This column and the notification-rule and groupware-interface UIDs are non-null but have no
  // @MetaDefaultValue. A value must be set before the row is written, and each uses its own Uid
  // type name.
  @Type(type = "Uid_110307")
  @Column(name = "CTI_SERVICE_UID", nullable = false)
  Uid getCtiServiceUid();

  void setCtiServiceUid(Uid ctiServiceUid);

  @Type(type = "Uid_69000")
  @Column(name = "TICKET_NOTIFICATION_RULE_UID", nullable = false)
  Uid getTicketNotificationRuleUid();

  void setTicketNotificationRuleUid(Uid ticketNotificationRuleUid);

  // SETTINGS is a character LOB marked LAZY with content type SPECIAL. In JPA a lazy basic fetch
  // is only a hint, so the provider may still load the column with the row.
  @Column(name = "SETTINGS", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = com.drasavo.crm.db.annotation.ColumnContentType.SPECIAL)
  java.lang.String getSettings();

  void setSettings(java.lang.String settings);

  @Type(type = "Uid_103718")
  @Column(name = "CASE_NOTIFICATION_RULE_UID", nullable = false)
  Uid getCaseNotificationRuleUid();

  void setCaseNotificationRuleUid(Uid caseNotificationRuleUid);

  // MAX_ROW_COUNT is a boxed Integer on a nullable column, so null, meaning no stored value, stays
  // distinct from 0.
  @Column(name = "MAX_ROW_COUNT", precision = 19, scale = 0)
  java.lang.Integer getMaxRowCount();

  void setMaxRowCount(java.lang.Integer maxRowCount);

  @Column(name = "IS_SEND_COMPLETE_HISTORY", nullable = false, precision = 1, scale = 0)
  boolean isSendCompleteHistory();

  void setSendCompleteHistory(boolean isSendCompleteHistory);

  // CLIENT_PREFERENCES has the same LOB, lazy and SPECIAL settings as SETTINGS, but it holds raw
  // bytes instead of text.
  @Column(name = "CLIENT_PREFERENCES", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = com.drasavo.crm.db.annotation.ColumnContentType.SPECIAL)
  byte[] getClientPreferences();

  void setClientPreferences(byte[] clientPreferences);

  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  boolean isActive();

  void setActive(boolean isActive);

  // SESSION_LOCALE is a nullable string of up to 60 characters.
  @Column(name = "SESSION_LOCALE", length = 60)
  java.lang.String getSessionLocale();

  void setSessionLocale(java.lang.String sessionLocale);

  @Type(type = "Uid_113916")
  @Column(name = "GROUPWARE_INTERFACE_UID", nullable = false)
  Uid getGroupwareInterfaceUid();

  void setGroupwareInterfaceUid(Uid groupwareInterfaceUid);
}
