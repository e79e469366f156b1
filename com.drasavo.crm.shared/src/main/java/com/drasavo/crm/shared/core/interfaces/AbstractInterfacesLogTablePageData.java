/*
 * Provides the table data of the interfaces log pages in Scout page-data form. Each row carries a
 * log entry's start, end, duration and progress text, row counters, status and step Uids, error
 * message, target table name, and log, load and source-system keys. The outer class only narrows
 * base-class return types to its own row class. The casts in the overrides hold because createRow
 * and getRowType both name that row class.
 */
package com.drasavo.crm.shared.core.interfaces;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;

public class AbstractInterfacesLogTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Each row-returning override casts the base-class result to AbstractInterfacesLogTableRowData.
   * This holds because rows come from createRow; a subclass returning another row type there would
   * make these casts throw ClassCastException.
   */
  @Override
  public AbstractInterfacesLogTableRowData addRow() {
    return (AbstractInterfacesLogTableRowData) super.addRow();
  }

  @Override
  public AbstractInterfacesLogTableRowData addRow(int rowState) {
    return (AbstractInterfacesLogTableRowData) super.addRow(rowState);
  }

  /**
   * Returns a fresh row on each call, and it is the one place that fixes the concrete row type.
   */
  @Override
  public AbstractInterfacesLogTableRowData createRow() {
    return new AbstractInterfacesLogTableRowData();
  }

  /**
   * Must name the same class that createRow instantiates. getRows casts the base array to
   * AbstractInterfacesLogTableRowData[], which only succeeds when the array's element type fits
   * this class.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AbstractInterfacesLogTableRowData.class;
  }

  @Override
  public AbstractInterfacesLogTableRowData[] getRows() {
    return (AbstractInterfacesLogTableRowData[]) super.getRows();
  }

  /**
   * Keeps the base class's index rules; the override only narrows the returned type.
   */
  @Override
  public AbstractInterfacesLogTableRowData rowAt(int index) {
    return (AbstractInterfacesLogTableRowData) super.rowAt(index);
  }

  /**
   * Row values are nullable wrappers: counters are Long and times are Date, so a missing value
   * stays null instead of becoming 0.
   */
  public static class AbstractInterfacesLogTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Long m_badInserted;

    public Long getBadInserted() {
      return m_badInserted;
    }

    public void setBadInserted(Long badInserted) {
      m_badInserted = badInserted;
    }
    /**
     * Duration and progress are held as ready-made strings, not computed here from start and end.
     */
    private String m_duration;

    public String getDuration() {
      return m_duration;
    }

    public void setDuration(String duration) {
      m_duration = duration;
    }
    private Date m_end;

    public Date getEnd() {
      return m_end;
    }

    public void setEnd(Date end) {
      m_end = end;
    }
    private String m_errorMessage;

    public String getErrorMessage() {
      return m_errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
      m_errorMessage = errorMessage;
    }
    /**
     * Held as a Long rather than a boolean, so it stores whatever number the loader sets, or null.
     */
    private Long m_hasChildren;

    public Long getHasChildren() {
      return m_hasChildren;
    }

    public void setHasChildren(Long hasChildren) {
      m_hasChildren = hasChildren;
    }
    private Uid m_interface;

    public Uid getInterface() {
      return m_interface;
    }

    public void setInterface(Uid value) {
      m_interface = value;
    }
    private InterfacesLoadKey m_loadKey;

    public InterfacesLoadKey getLoadKey() {
      return m_loadKey;
    }

    public void setLoadKey(InterfacesLoadKey loadKey) {
      m_loadKey = loadKey;
    }
    /**
     * GlobalInterfacesLogKey.create returns null when the stored value is null or 0, so this field
     * can be null for a row without a log.
     */
    private GlobalInterfacesLogKey m_logKey;

    public GlobalInterfacesLogKey getLogKey() {
      return m_logKey;
    }

    public void setLogKey(GlobalInterfacesLogKey logKey) {
      m_logKey = logKey;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    private String m_progress;

    public String getProgress() {
      return m_progress;
    }

    public void setProgress(String progress) {
      m_progress = progress;
    }
    private Long m_s1Deleted;

    public Long getS1Deleted() {
      return m_s1Deleted;
    }

    public void setS1Deleted(Long s1Deleted) {
      m_s1Deleted = s1Deleted;
    }
    private Long m_s1Rows;

    public Long getS1Rows() {
      return m_s1Rows;
    }

    public void setS1Rows(Long s1Rows) {
      m_s1Rows = s1Rows;
    }
    private Long m_s2Inserted;

    public Long getS2Inserted() {
      return m_s2Inserted;
    }

    public void setS2Inserted(Long s2Inserted) {
      m_s2Inserted = s2Inserted;
    }
    private Uid m_sourceSystem;

    public Uid getSourceSystem() {
      return m_sourceSystem;
    }

    public void setSourceSystem(Uid sourceSystem) {
      m_sourceSystem = sourceSystem;
    }
    private Date m_start;

    public Date getStart() {
      return m_start;
    }

    public void setStart(Date start) {
      m_start = start;
    }
    /**
     * Status and step are Uids stored as given, with no check against any code type here.
     */
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private Uid m_step;

    public Uid getStep() {
      return m_step;
    }

    public void setStep(Uid step) {
      m_step = step;
    }
    private Long m_targetInserted;

    public Long getTargetInserted() {
      return m_targetInserted;
    }

    public void setTargetInserted(Long targetInserted) {
      m_targetInserted = targetInserted;
    }
    private String m_targetTableName;

    public String getTargetTableName() {
      return m_targetTableName;
    }

    public void setTargetTableName(String targetTableName) {
      m_targetTableName = targetTableName;
    }
    private Long m_targetUpdated;

    public Long getTargetUpdated() {
      return m_targetUpdated;
    }

    public void setTargetUpdated(Long targetUpdated) {
      m_targetUpdated = targetUpdated;
    }
  }
}
