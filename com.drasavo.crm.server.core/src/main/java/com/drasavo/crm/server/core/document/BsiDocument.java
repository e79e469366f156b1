/*
 * JPA entity for a stored document: binary content, file metadata, the owning item's key spread
 * over four columns, and the user keys and timestamps of create, change and open, plus a version
 * id. Every property lives in the Scout persistence base class through getPropertyImpl and
 * setPropertyImpl, under string names that match the constants in BsiDocument_. Single-table
 * inheritance with an integer DTYPE column puts subclasses in the same table; this class is
 * discriminator 0. Each user key column is also mapped twice as a read-only many-to-one join
 * property, once to person and once to user, while public transient getters resolve the referenced
 * person or user on demand with JPA.get.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * <b>Description:</b><br>
 * JPA entity for table BSI_DOCUMENT
 */
@Table(name = "BSI_DOCUMENT")
@DatabaseIndexes(
    indexes = {
    @DatabaseIndex(name = "BSI_DOCUMENTX1", columnNames = {"ITEM_KEY0_NR"}),
    @DatabaseIndex(name = "BSI_DOCUMENTX2", columnNames = {"ITEM_TYPE_ID"}),
    @DatabaseIndex(name = "BSI_DOCUMENTX3", columnNames = {"ITEM_KEY1_NR"}),
    @DatabaseIndex(name = "BSI_DOCUMENTX4", columnNames = {"ITEM_KEY2_NR"}),
    @DatabaseIndex(name = "BSI_DOCUMENTX5", columnNames = {"FILE_EXTENSION"}),
    @DatabaseIndex(name = "BSI_DOCUMENTXF6", columnNames = {"CONTENT"}, fullText = true),
    @DatabaseIndex(name = "BSI_DOCUMENTXF7", columnNames = {"TEXT", "LOCATION"}, fullText = true)

})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity

public class BsiDocument extends AbstractPersistenceEntityWithSingleKey<DocumentKey> implements IBsiDocument {
  private static final long serialVersionUID = 1L;

  // The key comes from sequence BSI_SEQ, starting at 1000000000 and stepping by 1, through the
  // domain key sequence generator named here. The property name "key" must match what setKey
  // stores and what queries use.
  @Override
  @Id
  @Column(name = "DOCUMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public DocumentKey getKey() {
    return (DocumentKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(DocumentKey key) {
    setPropertyImpl("key",key);
  }

  // Required column. The same CHANGE_USER_NR column also backs the read-only joinChangePerson and
  // joinChangeUser associations below.
  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey)getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey",changeUserKey);
  }

  // Large object loaded lazily, so reading other properties need not fetch the bytes. CONTENT also
  // carries the full-text index BSI_DOCUMENTXF6.
  @Override
  @Column(name = "CONTENT", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  public byte[] getContent() {
    return (byte[])getPropertyImpl("content");
  }

  @Override
  public void setContent(byte[] content) {
    setPropertyImpl("content",content);
  }

  @Override
  @Column(name = "CREATE_USER_NR", nullable = false)
  public UserKey getCreateUserKey() {
    return (UserKey)getPropertyImpl("createUserKey");
  }

  @Override
  public void setCreateUserKey(UserKey createUserKey) {
    setPropertyImpl("createUserKey",createUserKey);
  }

  // Mapped through the custom Hibernate type registered under the name given in the Type
  // annotation. The column is required.
  @Override
  @Type(type = "Uid_318765")
  @Column(name = "DOCUMENT_TYPE_UID", nullable = false)
  public Uid getDocumentTypeUid() {
    return (Uid)getPropertyImpl("documentTypeUid");
  }

  @Override
  public void setDocumentTypeUid(Uid documentTypeUid) {
    setPropertyImpl("documentTypeUid",documentTypeUid);
  }

  // The three timestamps are nullable columns stored with date and time.
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date)getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange",evtChange);
  }

  @Override
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date)getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate",evtCreate);
  }

  @Override
  @Column(name = "EVT_OPEN")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtOpen() {
    return (Date)getPropertyImpl("evtOpen");
  }

  @Override
  public void setEvtOpen(Date evtOpen) {
    setPropertyImpl("evtOpen",evtOpen);
  }

  // Limited to 60 characters and indexed by BSI_DOCUMENTX5, so lookups by extension can use the
  // index.
  @Override
  @Column(name = "FILE_EXTENSION", length = 60)
  public String getFileExtension() {
    return (String)getPropertyImpl("fileExtension");
  }

  @Override
  public void setFileExtension(String fileExtension) {
    setPropertyImpl("fileExtension",fileExtension);
  }

  // Precision 19 with scale 0 holds any long value. The boxed Long allows null when the size is
  // unknown.
  @Override
  @Column(name = "FILE_SIZE", precision = 19, scale = 0)
  public Long getFileSize() {
    return (Long)getPropertyImpl("fileSize");
  }

  @Override
  public void setFileSize(Long fileSize) {
    setPropertyImpl("fileSize",fileSize);
  }

  // GLOBAL_KEY holds up to 250 characters and may be null.
  @Override
  @Column(name = "GLOBAL_KEY", length = 250)
  public String getGlobalKey() {
    return (String)getPropertyImpl("globalKey");
  }

  @Override
  public void setGlobalKey(String globalKey) {
    setPropertyImpl("globalKey",globalKey);
  }

  // One IDomainKey stored in four required columns by the DynamicDomainKey3 type.
  // ColumnPropertyNames pairs typeId, key0, key1 and key2 with the columns in the listed order;
  // these are the sub-paths used by BsiDocument_.itemKey_*. Each column has its own index, X1 to
  // X4.
  @Override
  @Columns(

      columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false),
      @Column(name = "ITEM_KEY1_NR", nullable = false),
      @Column(name = "ITEM_KEY2_NR", nullable = false)}
      )
  @ColumnPropertyNames({"typeId","key0","key1","key2"})
  @Type(type = "DynamicDomainKey3")
  public IDomainKey getItemKey() {
    return (IDomainKey)getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainKey itemKey) {
    setPropertyImpl("itemKey",itemKey);
  }

  // LOCATION and TEXT, up to 250 characters each, share the full-text index BSI_DOCUMENTXF7.
  @Override
  @Column(name = "LOCATION", length = 250)
  public String getLocation() {
    return (String)getPropertyImpl("location");
  }

  @Override
  public void setLocation(String location) {
    setPropertyImpl("location",location);
  }

  @Override
  @Column(name = "OPEN_USER_NR", nullable = false)
  public UserKey getOpenUserKey() {
    return (UserKey)getPropertyImpl("openUserKey");
  }

  @Override
  public void setOpenUserKey(UserKey openUserKey) {
    setPropertyImpl("openUserKey",openUserKey);
  }

  @Override
  @Column(name = "TEXT", length = 250)
  public String getText() {
    return (String)getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text",text);
  }

  // Stored internally as a Long. When nothing has been set yet the getter returns 0 rather than
  // failing on unboxing null.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long)getPropertyImpl("versionId");
    return (value == null ? 0l : value);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId",versionId);
  }
  // Not mapped to a column. Returns null without a change user; otherwise turns the user key into
  // a person key and loads that person by primary key.
  @Transient
  public BsiPerson getBsiChangePerson() {
    if(getChangeUserKey() == null){
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Query-only association on CHANGE_USER_NR to the person's PERSON_NR. With insertable and
  // updatable false, the column is written only through changeUserKey. The getter always returns
  // null in Java; the property name matches BsiDocument_.joinChangePerson for use in query paths.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CHANGE_USER_NR", referencedColumnName="PERSON_NR", insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  // Ignores its argument, so setting the join property has no effect on the entity.
  @SuppressWarnings("unused")
  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  // Loads the user directly by the stored change user key; null when there is none.
  @Transient
  public BsiUser getBsiChangeUser() {
    if(getChangeUserKey() == null){
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // Same column as joinChangePerson, here joined to USER_NR of the user table; read-only and null
  // in Java.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CHANGE_USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiUser getJoinChangeUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  // Same lookup as getBsiChangePerson, but based on the create user key.
  @Transient
  public BsiPerson getBsiCreatePerson() {
    if(getCreateUserKey() == null){
      return null;
    }
    return JPA.get(BsiPerson.class, getCreateUserKey().toPersonKey());
  }

  // Query-only join from CREATE_USER_NR to PERSON_NR. The getter returns null and the setter below
  // discards its value.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CREATE_USER_NR", referencedColumnName="PERSON_NR", insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinCreatePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreatePerson(BsiPerson joinCreatePerson) {
  }

  // Loads the creating user by key, or returns null if no create user is set.
  @Transient
  public BsiUser getBsiCreateUser() {
    if(getCreateUserKey() == null){
      return null;
    }
    return JPA.get(BsiUser.class, getCreateUserKey());
  }

  // Query-only join from CREATE_USER_NR to USER_NR, read-only like the other join properties.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CREATE_USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiUser getJoinCreateUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreateUser(BsiUser joinCreateUser) {
  }

  // Resolves the person behind the open user key, or null when no open user is stored.
  @Transient
  public BsiPerson getBsiOpenPerson() {
    if(getOpenUserKey() == null){
      return null;
    }
    return JPA.get(BsiPerson.class, getOpenUserKey().toPersonKey());
  }

  // Query-only join from OPEN_USER_NR to PERSON_NR; never written through this property.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="OPEN_USER_NR", referencedColumnName="PERSON_NR", insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinOpenPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinOpenPerson(BsiPerson joinOpenPerson) {
  }

  // Loads the user who opened the document by key, or null if unset.
  @Transient
  public BsiUser getBsiOpenUser() {
    if(getOpenUserKey() == null){
      return null;
    }
    return JPA.get(BsiUser.class, getOpenUserKey());
  }

  // Query-only join from OPEN_USER_NR to USER_NR; the getter returns null and the setter ignores
  // input.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="OPEN_USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiUser getJoinOpenUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinOpenUser(BsiUser joinOpenUser) {
  }

}
