/*
 * Maps BSI_ACTION_RECIPIENT_HISTORY, which records status values of an action recipient, each with
 * the user who set it and when. Each row refers to its IBsiActionRecipient by ACTION_RECIPIENT_NR,
 * indexed so all rows of one recipient can be found quickly. That entity's
 * joinActionRecipientHistories walks the same link the other way.
 * IReviewStatusSupportService.insertActionRecipientHistory takes exactly the recipient key and
 * status such a row holds.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientHistoryKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * As in IBsiActionRecipient, CHANGE_USER_NR is joined both to a person's PERSON_NR and to a user's
 * USER_NR, with no reverse join. The empty oneToMany list declares that no entity is joined from
 * here by a one-to-many link. Subtypes would share this table under the integer DTYPE column, with
 * this type using 0.
 */
@Table(name = "BSI_ACTION_RECIPIENT_HISTORY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_ACTION_RECIPIENT_HISTORYX1", columnNames = {
        "ACTION_RECIPIENT_NR"
    })
})
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "ACTION_RECIPIENT_NR", toEntity = IBsiActionRecipient.class, toColumn = "ACTION_RECIPIENT_NR", property = "joinActionRecipient"),
        @MetaManyToOne(fromColumn = "CHANGE_USER_NR", requiresReverseJoin = false, toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson"),
        @MetaManyToOne(fromColumn = "CHANGE_USER_NR", requiresReverseJoin = false, toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser")
    },
    oneToMany = {}
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiActionRecipientHistory extends IPersistenceEntity<ActionRecipientHistoryKey> {

  // Uses the same sequence BSI_SEQ and the same settings as IBsiActionRecipient, so history keys
  // and recipient keys come from one series of numbers.
  @Id
  @Column(name = "ACTION_RECIPIENT_HISTORY_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  ActionRecipientHistoryKey getKey();

  void setKey(ActionRecipientHistoryKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The owning recipient is mandatory; a history row cannot be stored without one.
  @Column(name = "ACTION_RECIPIENT_NR", nullable = false)
  ActionRecipientKey getActionRecipientKey();

  void setActionRecipientKey(ActionRecipientKey actionRecipientKey);

  // Uses the same status type as the recipient's STATUS_UID, so the value can be taken over from
  // the recipient as it is.
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_315463")
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey changeUserKey);

  // EVT_CHANGE may be null, unlike CHANGE_USER_NR, and keeps both date and time.
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  void setEvtChange(Date evtChange);

}
