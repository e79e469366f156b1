/*
 * Exposes read-only link statistics for each case frame through the BSI_CASE_FRAME_STATS_VIEW
 * database view. Its SELECT joins each frame to its item rows and, per item type, to the case,
 * communication, task or ticket table. Hibernate treats the entity as immutable. @Synchronize
 * makes Hibernate flush pending changes to the six listed tables before it queries the view, so
 * the counts include writes not yet flushed.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * The view yields one row per frame. Each of the four content joins matches only item rows with
 * its own fixed ITEM_TYPE_ID. COUNT ignores NULL, so each CASE WHEN ... ELSE NULL counts only
 * matching rows. A frame with no items still gets a row with zero counts thanks to the left joins.
 * Example: a frame linking one open case, one case with EVT_END set and one open task, one of them
 * master, gives TOTAL_LINKS 3, OPEN_LINKS 2 and IS_HAS_MASTER 1.
 */
@Deprecated
@Immutable
@DatabaseView(
    columns = {
        "DTYPE",
        "CASE_FRAME_NR",
        "TOTAL_LINKS",
        "OPEN_LINKS",
        "IS_HAS_MASTER",
        "MASTER_TYPE_ID",
        "MASTER_KEY0_NR"
    },
    sqlSelect = ""
        + "  SELECT 0 DTYPE, "
        + "         CF.CASE_FRAME_NR,"
        + "         COUNT(CFJ.CASE_FRAME_NR) TOTAL_LINKS,"
        + "         COUNT(CASE WHEN C.EVT_END IS NULL THEN C.CASE_NR ELSE NULL END) + COUNT(CASE WHEN V.STATUS_UID <> 3513 THEN V.COMMUNICATION_NR ELSE NULL END) + COUNT(CASE WHEN T.EVT_END IS NULL THEN T.TASK_NR ELSE NULL END) + COUNT(CASE WHEN B.EVT_END IS NULL THEN B.TICKET_NR ELSE NULL END) OPEN_LINKS,"
        + "         CASE COUNT(CASE CFJ.IS_MASTER WHEN 1 THEN 1 ELSE NULL END) WHEN 0 THEN 0 ELSE 1 END AS IS_HAS_MASTER,"
        + "         MIN(CFJM.ITEM_TYPE_ID) AS MASTER_TYPE_ID,"
        + "         MIN(CFJM.ITEM_KEY0_NR) AS MASTER_KEY0_NR"
        + "  FROM   BSI_CASE_FRAME CF"
        + "         LEFT OUTER JOIN BSI_CASE_FRAME_ITEM CFJM ON (CFJM.CASE_FRAME_NR = CF.CASE_FRAME_NR AND CFJM.IS_MASTER = 1)"
        + "         LEFT OUTER JOIN BSI_CASE_FRAME_ITEM CFJ ON (CFJ.CASE_FRAME_NR = CF.CASE_FRAME_NR)"
        + "         LEFT OUTER JOIN BSI_CASE C ON (C.CASE_NR = CFJ.ITEM_KEY0_NR AND CFJ.ITEM_TYPE_ID = 318602)"
        + "         LEFT OUTER JOIN BSI_COMMUNICATION V ON (V.COMMUNICATION_NR = CFJ.ITEM_KEY0_NR AND CFJ.ITEM_TYPE_ID = 318597)"
        + "         LEFT OUTER JOIN BSI_TASK T ON (T.TASK_NR = CFJ.ITEM_KEY0_NR AND CFJ.ITEM_TYPE_ID = 318598)"
        + "         LEFT OUTER JOIN BSI_TICKET B ON (B.TICKET_NR = CFJ.ITEM_KEY0_NR AND CFJ.ITEM_TYPE_ID = 318599)"
        + "  WHERE  1=1"
        + "  AND    ("
        + "              (C.CASE_NR IS NOT NULL AND C.EVT_END IS NULL)"
        + "           OR (V.COMMUNICATION_NR IS NOT NULL AND V.STATUS_UID <> 3513)"
        + "           OR (T.TASK_NR IS NOT NULL AND T.EVT_END IS NULL)"
        + "           OR (B.TICKET_NR IS NOT NULL AND B.EVT_END IS NULL)"
        + "           OR 1=1"
        + "         )"
        + "  GROUP  BY CF.CASE_FRAME_NR")
@Table(name = "BSI_CASE_FRAME_STATS_VIEW")
@Synchronize(value = {
    "BSI_CASE_FRAME",
    "BSI_CASE_FRAME_ITEM",
    "BSI_CASE",
    "BSI_COMMUNICATION",
    "BSI_TASK",
    "BSI_TICKET"
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinCaseFrame", fromColumn = "CASE_FRAME_NR", toEntity = IBsiCaseFrame.class, toColumn = "CASE_FRAME_NR", requiresReverseJoin = false)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseFrameStatsView
  extends IPersistenceEntity<CaseFrameKey> {
  
  // The key is the frame number alone, matching the GROUP BY, so each frame has exactly one stats
  // row.
  @Id
  @Column(name = "CASE_FRAME_NR", nullable = false, updatable = false, insertable = false)
  CaseFrameKey getKey();
  
  @Column(name = "TOTAL_LINKS", updatable = false, insertable = false)
  int getTotalLinks();
  
  // Counts cases, tasks and tickets whose EVT_END is null, plus communications whose STATUS_UID
  // differs from the one excluded status. Items of any other type never count as open.
  @Column(name = "OPEN_LINKS", updatable = false, insertable = false)
  int getOpenLinks();
  
  // Set to 1 when at least one item row of the frame has IS_MASTER = 1, otherwise 0.
  @Column(name = "IS_HAS_MASTER", updatable = false, insertable = false)
  boolean isHasMaster();
  
  // Built from MIN over the master item rows. With a single master these are its type id and key0;
  // with no master both columns are NULL.
  @Columns(columns = {
      @Column(name = "MASTER_TYPE_ID", updatable = false, insertable = false),
      @Column(name = "MASTER_KEY0_NR", updatable = false, insertable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getMasterKey();
}
