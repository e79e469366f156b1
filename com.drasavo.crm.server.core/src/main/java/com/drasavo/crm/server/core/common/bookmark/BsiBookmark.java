/*
 * Maps a bookmark to the BSI_BOOKMARK table, using single-table inheritance with an integer DTYPE
 * discriminator whose value for this class is 0. Property values are kept by name through
 * getPropertyImpl and setPropertyImpl instead of fields, and the column mappings sit on the
 * getters. The private join getters return null and their setters do nothing; they exist only so
 * queries can navigate joinBookmarkUsers, joinPerson and joinUser. The transient getBsiPerson and
 * getBsiUser load the related object on demand through JPA.get.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_BOOKMARK")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiBookmark extends AbstractPersistenceEntityWithSingleKey<BookmarkKey> implements IBsiBookmark {

  private static final long serialVersionUID = 1L;

  /**
   * New keys come from DomainKeySequenceGenerator reading BSI_SEQ, starting at 1000000000 and
   * stepping by 1.
   */
  @Override
  @Id
  @Column(name = "BOOKMARK_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public BookmarkKey getKey() {
    return (BookmarkKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(BookmarkKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * The blob is loaded lazily and marked as serialized content; the lookup select returns it as
   * its last column.
   */
  @Override
  @Column(name = "BINARY_DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getBinaryData() {
    return (byte[]) getPropertyImpl("binaryData");
  }

  @Override
  public void setBinaryData(byte[] binaryData) {
    setPropertyImpl("binaryData", binaryData);
  }

  @Override
  @Column(name = "NAME", length = 250)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  @Override
  public void setName(String name) {
    setPropertyImpl("name", name);
  }

  @Override
  @Column(name = "PATH_TEXT", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SPECIAL)
  public String getPathText() {
    return (String) getPropertyImpl("pathText");
  }

  @Override
  public void setPathText(String pathText) {
    setPropertyImpl("pathText", pathText);
  }

  @Override
  @Column(name = "IS_PRIVATE_ACCESS", nullable = false, precision = 1, scale = 0)
  public boolean isPrivateAccess() {
    // An unset flag reads as false, so a new bookmark is not private until set; isStartup behaves
    // the same way.
    Boolean value = (Boolean) getPropertyImpl("privateAccess");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setPrivateAccess(boolean privateAccess) {
    setPropertyImpl("privateAccess", privateAccess);
  }

  @Override
  @Column(name = "IS_STARTUP", nullable = false, precision = 1, scale = 0)
  public boolean isStartup() {
    Boolean value = (Boolean) getPropertyImpl("startup");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setStartup(boolean startup) {
    setPropertyImpl("startup", startup);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0.
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /*
   * Connections
   */

  // joinBookmarkUsers
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BOOKMARK_NR", referencedColumnName = "BOOKMARK_NR", insertable = false, updatable = false)
  private List<BsiBookmarkUser> getJoinBookmarkUsers() {
    // This getter is for mapping only and always returns null. The read-only OneToMany on
    // BOOKMARK_NR lets queries join BsiBookmarkUser rows, which the lookup select limits to the
    // caller's user key.
    return null;
  }

  private void setJoinBookmarkUsers(List<BsiBookmarkUser> joinBookmarkUsers) {
  }

  // joinPerson
  @Transient
  public BsiPerson getBsiPerson() {
    // Without a user key there is nothing to load, so null is returned instead of calling JPA.get.
    if (getUserKey() == null) {
      return null;
    }
    // The user key is converted with toPersonKey, matching joinPerson, which pairs USER_NR with
    // PERSON_NR.
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    // This join exists for mapping only; queries use it to read the owner's display name.
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // joinUser
  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    // This join exists for mapping only; the partitioning registered for this entity follows it to
    // the owning user.
    return null;
  }

  private void setJoinUser(BsiUser joinUser) {
  }
}
