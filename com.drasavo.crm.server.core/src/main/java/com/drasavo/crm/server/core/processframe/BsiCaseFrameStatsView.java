/*
 * Exposes a read-only per-case-frame summary taken from a database view. For each case frame it
 * reports how many items are linked, how many linked items are still open, whether a master item
 * exists and that master's key. The view outer-joins every case frame to its master items and to
 * all its items. Each item is then joined to one of four tables, chosen by its item type id. The
 * tables listed in @Synchronize are flushed before the view is queried, so pending changes to them
 * show up in the results. Getters turn missing values into 0 or false.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * Read-only entity over the view BSI_CASE_FRAME_STATS_VIEW, as declared by
 * {@link IBsiCaseFrameStatsView}: per case frame the number of linked items, of open ones and its
 * master item. Values come from the view only (@Immutable); the property setters are private.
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
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCaseFrameStatsView extends AbstractPersistenceEntityWithSingleKey<CaseFrameKey> implements IBsiCaseFrameStatsView {
  private static final long serialVersionUID = 1L;

  // GROUP BY on the case frame number gives one view row per frame. The key is never written.
  @Id
  @Column(name = "CASE_FRAME_NR", nullable = false, updatable = false, insertable = false)
  @Override
  public CaseFrameKey getKey() {
    return (CaseFrameKey) getPropertyImpl("key");
  }

  // The setter is public because the interface declares it. Since the column is neither insertable
  // nor updatable, a changed key is never stored.
  @Override
  public void setKey(CaseFrameKey key) {
    setPropertyImpl("key", key);
  }

  // COUNT skips the null columns left by the outer join. A frame with no items therefore gets 0,
  // while a frame with three items gets 3.
  @Column(name = "TOTAL_LINKS", updatable = false, insertable = false)
  @Override
  public int getTotalLinks() {
    Integer value = (Integer) getPropertyImpl("totalLinks");
    // A null value, for example on an unloaded property, reads as 0.
    return value != null ? value : 0;
  }

  // Private setters let persistence fill the values without callers being able to change them.
  private void setTotalLinks(int totalLinks) {
    setPropertyImpl("totalLinks", totalLinks);
  }

  // OPEN_LINKS adds four counts. Cases, tasks and tickets count when they have no end;
  // communications count when their status differs from one fixed status id. Item rows of any
  // other type add nothing.
  @Column(name = "OPEN_LINKS", updatable = false, insertable = false)
  @Override
  public int getOpenLinks() {
    Integer value = (Integer) getPropertyImpl("openLinks");
    return value != null ? value : 0;
  }

  private void setOpenLinks(int openLinks) {
    setPropertyImpl("openLinks", openLinks);
  }

  // This is 1 when at least one item of the frame has IS_MASTER = 1, and 0 otherwise.
  @Column(name = "IS_HAS_MASTER", updatable = false, insertable = false)
  @Override
  public boolean isHasMaster() {
    Boolean value = (Boolean) getPropertyImpl("hasMaster");
    // A null value reads as false.
    return value != null ? value : false;
  }

  private void setHasMaster(boolean hasMaster) {
    setPropertyImpl("hasMaster", hasMaster);
  }

  // The DynamicDomainRootKey type builds one key from the type id and key0 columns. When a frame
  // has no master, both columns are null.
  @Columns(columns = {
      @Column(name = "MASTER_TYPE_ID", updatable = false, insertable = false),
      @Column(name = "MASTER_KEY0_NR", updatable = false, insertable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getMasterKey() {
    // The key is read straight from the view's master columns, not from the composite key of an
    // item.
    return (IDomainRootKey) getPropertyImpl("masterKey");
  }

  private void setMasterKey(IDomainRootKey masterKey) {
    setPropertyImpl("masterKey", masterKey);
  }

  // Query-only join to the case frame; the getter always returns null and no foreign key
  // constraint is generated.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_FRAME_NR", referencedColumnName = "CASE_FRAME_NR", insertable = false, updatable = false)
  private BsiCaseFrame getJoinCaseFrame() {
    // Returning null means this mapping is only used for joins in queries and is never read as a
    // value.
    return null;
  }

  // This setter is deliberately a no-op, because the join holds no state.
  private void setJoinCaseFrame(BsiCaseFrame joinCaseFrame) {
  }
}
