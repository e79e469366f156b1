/*
 * Builds a two-dimensional statistics matrix from a query grouped by an x axis and a y axis. For
 * each pair of levels, collectLevel lets subclasses add key and value columns to a query, runs it
 * for the root entity with the search form data, and reads each result row as x key columns, then
 * y key columns, then one value. The two axis handlers collect the labels, and the cells map
 * stores each value under the combined x+y key. buildMatrixData and the coloring methods later
 * find cells by joining an x label key with a y label key in the same order. Root entity, search
 * data, axis uids, handlers and the cells map must be set before collectLevel, because none of
 * them is created here.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcasestat.AbstractStatisticsMatrixData;
import com.drasavo.crm.shared.core.process.pcasestat.AxisLabel;
import com.drasavo.crm.shared.core.process.pcasestat.DecoratedValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public abstract class AbstractStatisticsMatrixBuilder<T extends IEntityPart> {
  private Uid m_xAxisUid;
  private Uid m_yAxisUid;
  private Uid m_attributeValueKey;
  private IAxisHandler m_xHandler;
  private IAxisHandler m_yHandler;
  private Map<CompositeObject, DecoratedValue> m_cells;

  private T m_rootEntity;
  private AbstractFormData m_searchFormData;

  /**
   * Row layout example: x cardinality 2 and y cardinality 1 give rows [x0, x1, y0, value]; x
   * labels come from columns 0–1, y labels from column 2, and the value from column 3. Both
   * handlers need a positive current cardinality by the time labels are read, or
   * getCurrentCardinality throws.
   */
  protected void collectLevel(int levelX, int levelY) throws ProcessingException {
    // statement for query
    IStatisticsQuery<T> query = getStatisticsQuery(getRootEntity());
    // The order x columns, then y columns, then the value must match the offsets used when reading
    // rows below.
    selectColumnsForAxis(m_xAxisUid, m_yAxisUid, levelX, query, m_xHandler);
    selectColumnsForAxis(m_yAxisUid, m_xAxisUid, levelY, query, m_yHandler);
    selectColumnsForValue(m_attributeValueKey, m_xAxisUid, m_yAxisUid, query);
    IContribution mainQuery = query.createMainQuery();

    // query
    Object[][] data = JPAOutline.createQuery(getRootEntity(), mainQuery, getSearchFormData(), null).arrayResult();

    // compute column labels
    collectAxisLabels(data, 0, m_xHandler, levelX, "\n");
    // Y keys start right after the x key columns. X labels are indented with newlines and y labels
    // with three spaces per extra key element.
    collectAxisLabels(data, m_xHandler.getCurrentCardinality(), m_yHandler, levelY, "   ");

    // collect result
    collectCells(data, m_xHandler, m_yHandler);

    // Runs only after labels and cells have been stored, so subclasses see the complete results of
    // this level.
    postFetchData(query);

  }

  protected abstract IStatisticsQuery<T> getStatisticsQuery(T rootEntity);

  protected abstract void postFetchData(IStatisticsQuery<T> query) throws ProcessingException;

  protected abstract int categoryFor(Uid axisUid);

  protected abstract IAxisHandler handlerForAxis(Uid axisUid);

  protected abstract void selectColumnsForAxis(Uid axisUid, Uid otherAxisUid, int level, IStatisticsQuery<T> query, IAxisHandler handler);

  protected abstract void selectColumnsForValue(Uid attributeValueKey, Uid xAxisUid, Uid yAxisUid, IStatisticsQuery<T> query);

  /**
   * <pre>
   * e.g.                       offset
   *                             v
   * [Uid, Uid, DynamicCategory, Uid]
   *
   * 1, 0 => [Uid]
   * 1, 3 => [Uid]
   * 1, 2 => [DynamicCategory]
   * </pre>
   */
  protected void collectAxisLabels(Object[][] rows, int colOffset, IAxisHandler h, int level, String paddingUnit) {
    // Copies n columns from colOffset for every row; the handler drops repeated keys, so many rows
    // can share one label.
    int n = h.getCurrentCardinality();
    for (Object[] row : rows) {
      Object[] key = Arrays.copyOfRange(row, colOffset, colOffset + n);
      h.addAxisLabel(level, key, paddingUnit);
    }
  }

  protected void collectCells(Object[][] rows, IAxisHandler hx, IAxisHandler hy) {
    int nx = hx.getCurrentCardinality();
    int ny = hy.getCurrentCardinality();
    for (Object[] row : rows) {
      // The key is x columns followed by y columns, the same order cellAt rebuilds from two
      // labels. The value sits at index nx+ny, and a later row with the same key replaces an
      // earlier cell.
      CompositeObject compositeKey = new CompositeObject(Arrays.copyOfRange(row, 0, 0 + nx + ny));
      m_cells.put(compositeKey, new DecoratedValue(row[nx + ny], null));
    }
  }

  protected abstract boolean isColoringApplicable(Uid xAxisUid, Uid yAxisUid);

  /**
   * For each x label, cells are grouped by the level of their y label and only non-null values are
   * kept. Each group of values from one column and one hierarchy level is colored on its own;
   * empty groups are skipped.
   */
  protected void colorDecorateColumns() {
    if (!isColoringApplicable(m_xAxisUid, m_yAxisUid)) {
      return;
    }

    AxisLabel[] xLabels = m_xHandler.getAxisLabels();
    AxisLabel[] yLabels = m_yHandler.getAxisLabels();
    int nx = xLabels.length;
    int ny = yLabels.length;

    ArrayList<DecoratedValue> notNullList = new ArrayList<DecoratedValue>();
    for (int x = 0; x < nx; x++) {
      for (int level = 0; level < m_yHandler.getLevels(); level++) {
        notNullList.clear();
        for (int y = 0; y < ny; y++) {
          if (yLabels[y].getLevel() == level) {
            DecoratedValue c = cellAt(xLabels[x], yLabels[y]);
            if (c != null && c.getValue() != null) {
              notNullList.add(c);
            }
          }
        }
        if (!notNullList.isEmpty()) {
          colorDecorateCells(notNullList.toArray(new DecoratedValue[notNullList.size()]));
        }
      }
    }
  }

  protected void colorDecorateRows() {
    // The axis uids are passed in swapped order compared with columns, because here the values are
    // grouped along the x axis within each row.
    if (!isColoringApplicable(m_yAxisUid, m_xAxisUid)) {
      return;
    }

    AxisLabel[] xLabels = m_xHandler.getAxisLabels();
    AxisLabel[] yLabels = m_yHandler.getAxisLabels();
    int nx = xLabels.length;
    int ny = yLabels.length;

    ArrayList<DecoratedValue> notNullList = new ArrayList<DecoratedValue>();
    for (int y = 0; y < ny; y++) {
      for (int level = 0; level < m_xHandler.getLevels(); level++) {
        notNullList.clear();
        for (int x = 0; x < nx; x++) {
          if (xLabels[x].getLevel() == level) {
            DecoratedValue c = cellAt(xLabels[x], yLabels[y]);
            if (c != null && c.getValue() != null) {
              notNullList.add(c);
            }
          }
        }
        if (!notNullList.isEmpty()) {
          colorDecorateCells(notNullList.toArray(new DecoratedValue[notNullList.size()]));
        }
      }
    }
  }

  protected abstract void colorDecorateCells(DecoratedValue[] cells);

  protected abstract AbstractStatisticsMatrixData createMatrixData();

  /**
   * <pre>
   *          |x0 |x1 |x2
   *  ========|===|===|===
   *   y0     | * |   | *
   *  --------|---|---|---
   *   y1     |   | * | *
   * </pre>
   */
  protected Object[][] buildMatrixData() {
    // Yields one row per y label: column 0 holds the label and columns 1..nx hold the cells, null
    // where no query row matched. For example, 2 y labels and 3 x labels give 2 rows of 4 entries.
    AxisLabel[] xLabels = m_xHandler.getAxisLabels();
    AxisLabel[] yLabels = m_yHandler.getAxisLabels();
    int nx = xLabels.length;
    int ny = yLabels.length;
    Object[][] data = new Object[ny][];
    for (int y = 0; y < ny; y++) {
      Object[] row = new Object[1 + nx];
      data[y] = row;
      row[0] = yLabels[y];
      for (int x = 0; x < nx; x++) {
        row[1 + x] = cellAt(xLabels[x], yLabels[y]);
      }
    }
    return data;
  }

  /**
   * Joins the x key and then the y key to match the key layout written by collectCells.
   */
  protected DecoratedValue cellAt(AxisLabel x, AxisLabel y) {
    Object[] xKey = x.getKey();
    Object[] yKey = y.getKey();
    Object[] xyKey = new Object[xKey.length + yKey.length];
    System.arraycopy(xKey, 0, xyKey, 0, xKey.length);
    System.arraycopy(yKey, 0, xyKey, xKey.length, yKey.length);
    return m_cells.get(new CompositeObject(xyKey));
  }

  protected Uid getxAxisUid() {
    return m_xAxisUid;
  }

  protected void setxAxisUid(Uid xAxisUid) {
    m_xAxisUid = xAxisUid;
  }

  protected Uid getyAxisUid() {
    return m_yAxisUid;
  }

  protected void setyAxisUid(Uid yAxisUid) {
    m_yAxisUid = yAxisUid;
  }

  protected Uid getAttributeValueKey() {
    return m_attributeValueKey;
  }

  protected void setAttributeValueKey(Uid attributeValueKey) {
    m_attributeValueKey = attributeValueKey;
  }

  protected IAxisHandler getxHandler() {
    return m_xHandler;
  }

  protected void setxHandler(IAxisHandler xHandler) {
    m_xHandler = xHandler;
  }

  protected IAxisHandler getyHandler() {
    return m_yHandler;
  }

  protected void setyHandler(IAxisHandler yHandler) {
    m_yHandler = yHandler;
  }

  protected Map<CompositeObject, DecoratedValue> getCells() {
    return m_cells;
  }

  /**
   * Must be set before collectLevel, which writes into this map without creating it.
   */
  protected void setCells(Map<CompositeObject, DecoratedValue> cells) {
    m_cells = cells;
  }

  public T getRootEntity() {
    return m_rootEntity;
  }

  public void setRootEntity(T rootEntity) {
    m_rootEntity = rootEntity;
  }

  public AbstractFormData getSearchFormData() {
    return m_searchFormData;
  }

  public void setSearchFormData(AbstractFormData seearchFormData) {
    m_searchFormData = seearchFormData;
  }

}
