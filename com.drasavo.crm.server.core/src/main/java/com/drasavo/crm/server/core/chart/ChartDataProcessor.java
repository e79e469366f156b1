/*
 * Turns rows of query results into a label/value table for a custom chart, driven by a
 * CustomChartDescriptor. The constructor works out which columns hold the selection (Y axis) and
 * grouping (X axis) values and finds the chart type extension. processData then groups the rows by
 * grouping value, or into one epoch-date bucket when there is no grouping. It aggregates each
 * group into m_countsGrouping and then builds m_chartData in the shape that the extension's chart
 * dimension asks for. The later steps rewrite the shared buffers in a fixed order, and
 * getChartData returns null until processData has run.
 */
package com.drasavo.crm.server.core.chart;

import com.drasavo.crm.shared.core.chart.ChartDataGroupingUtility;
import com.drasavo.crm.shared.core.chart.CustomChartDescriptor;
import com.drasavo.crm.shared.core.chart.CustomChartDimension;
import com.drasavo.crm.shared.core.chart.ICustomChart;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.service.SERVICES;

public class ChartDataProcessor implements IChartDataProcessor {

  /**
   * Key of the single bucket used when there is no grouping, and the key under which
   * one-dimensional data is gathered before the table is built.
   */
  private static final Date NO_GROUPING_DATE = new Date(0);
  /**
   * Inner-map key (the Long 0) under which aggregation types 1 to 6 store their one result per
   * group; type 0 keys the inner map by selection value instead.
   */
  private static final Object AGGREGATION_KEY = 0L;

  private final CustomChartDescriptor m_chartDesc;
  private final boolean m_isGrouping;
  private final boolean m_isDateGrouping;
  /**
   * Formats the series labels; after a grouped one-dimensional transform it is replaced by the
   * grouping attribute.
   */
  private IDataModelAttribute m_selectionAttribute;
  private IDataModelAttribute m_groupingAttribute;
  private final ICustomChart m_customChartTypeExtension;

  // input data
  private Object[][] m_inputData;
  /**
   * Null when the column is absent: no selection column for count aggregation, no grouping column
   * without an X axis.
   */
  private Integer m_selectionColumnIndex;
  private Integer m_groupingColumnIndex;

  // buffer for the grouped array, grouped on xaxis
  private HashMap<Object, ArrayList<Object>> m_groupedRawData;
  // buffer for grouped counts with selection grouping values(= countGrouping)
  // or aggregation value
  private HashMap<Object, Map<Object, Integer>> m_countsGrouping;

  /**
   * output data as 2d array that can be displayed on a chart
   */
  private Object[][] m_chartData;

  public ChartDataProcessor(CustomChartDescriptor chartDesc) {
    if (chartDesc == null) {
      throw new IllegalArgumentException("Chart descriptor must be set");
    }
    m_chartDesc = chartDesc;
    m_isGrouping = (m_chartDesc.getXAxisAttributeExternalId() != null);
    m_isDateGrouping = m_isGrouping && (m_chartDesc.getDataGroupingTypeUid() != null);
    AttributePath aPath = DataModelUtility.externalIdToAttributePath((IDataModel) SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class), chartDesc.getYAxisAttributeExternalId());
    if (aPath != null) {
      m_selectionAttribute = aPath.getAttribute();
    }
    if (m_isGrouping) {
      aPath = DataModelUtility.externalIdToAttributePath((IDataModel) SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class), chartDesc.getXAxisAttributeExternalId());
      if (aPath != null) {
        m_groupingAttribute = aPath.getAttribute();
      }
    }
    // Column layout: an optional primary key in column 0, then the selection column unless the
    // aggregation counts rows, then the grouping column. For example, a primary key with sum and
    // an X axis gives selection 1 and grouping 2, while count without a primary key gives grouping
    // 0 and no selection.
    int dataColumnIndex;
    if (chartDesc.isPrimaryKeyColumn()) {
      dataColumnIndex = 1;
    }
    else {
      dataColumnIndex = 0;
    }
    // aggregation type 1 counts rows and needs no selection column
    if (chartDesc.getAggregationType() != 1) {
      m_selectionColumnIndex = dataColumnIndex; // (0 or 1)
      dataColumnIndex++;
    }
    else {
      // Without grouping, groupRowData reads the selection column for every row, so count
      // aggregation, which has no selection column, needs an X axis.
      if (!m_isGrouping) {
        throw new IllegalArgumentException("Aggregation type is count but no grouping is defined. Invalid state.");
      }
    }
    if (m_isGrouping) {
      m_groupingColumnIndex = dataColumnIndex;
    }

    // check if chart type is available
    m_customChartTypeExtension = DomainRegistry.getCustomChart(m_chartDesc.getTypeClass());
    if (m_customChartTypeExtension == null) {
      throw new IllegalArgumentException("Unknown chart type provided. Found no matching extension: " + m_chartDesc.getTypeClass());
    }

  }

  /**
   * @return 2d array containing all the data for displaying a chart
   */
  @Override
  public Object[][] getChartData() {
    return m_chartData;
  }

  @Override
  public void processData(Object[][] inputData) throws ProcessingException {
    // Rejecting empty input guarantees that m_inputData[0] exists for the width checks below,
    // which inspect only the first row.
    if ((inputData == null) || (inputData.length == 0)) {
      throw new IllegalArgumentException("Invalid input data provided.");
    }
    m_inputData = inputData;
    if ((m_selectionColumnIndex != null) && (m_inputData.length > 0) && (m_inputData[0].length <= m_selectionColumnIndex.intValue())) {
      throw new IllegalArgumentException("Invalid data provided, selection column index not valid: " + m_selectionColumnIndex);
    }
    if ((m_groupingColumnIndex != null) && (m_inputData.length > 0) && (m_inputData[0].length <= m_groupingColumnIndex.intValue())) {
      throw new IllegalArgumentException("Invalid data provided, grouping column index not valid: " + m_groupingColumnIndex);
    }

    // Fresh buffers on each call keep the results of an earlier processData call from mixing into
    // this one.
    m_groupedRawData = new HashMap<Object, ArrayList<Object>>();
    m_countsGrouping = new HashMap<Object, Map<Object, Integer>>();

    // Order matters: grouping fills m_groupedRawData, aggregation turns it into m_countsGrouping,
    // and the layout methods read and rewrite that map.
    groupRowData();
    processGroupedData();

    CustomChartDimension chartDimension = m_customChartTypeExtension.getChartDimension();
    switch (chartDimension) {
      case SINGLE_VALUE_CHART:
        throw new IllegalArgumentException("No processing of single value chart data required");
      case ONE_DIMENSIONAL_CHART:
        createDataForOneDimensionalChart();
        break;
      case TWO_DIMENSIONAL_CHART:
        createDataForTwoDimensionalChart();
        break;
      default:
        throw new ProcessingException("Unsupported chart dimension specified: " + chartDimension);
    }
  }

  protected void processGroupedData() throws ProcessingException {
    for (Map.Entry<Object, ArrayList<Object>> entry : m_groupedRawData.entrySet()) {
      // Type 0 keeps a count per distinct selection value, e.g. group values [A, B, A] give {A:2,
      // B:1}; these become the series of a grouped two-dimensional chart.
      if (m_chartDesc.getAggregationType() == 0) {
        m_countsGrouping.put(entry.getKey(), countNumberOfOccurences(entry.getValue()));
        continue; // no aggregation
      }
      Integer result;
      switch (m_chartDesc.getAggregationType()) {
        case 1:
          // With count aggregation every entry is the constant 1 set in groupRowData, so the list
          // size is the number of rows in the group.
          result = entry.getValue().size();
          break;
        case 2:
          result = sumArray(entry.getValue());
          break;
        case 3:
          // Types 3 and 4 are minimum and maximum; nulls are skipped, so a group of only nulls
          // yields Integer.MAX_VALUE or Integer.MIN_VALUE.
          result = determineBounds(entry.getValue(), true);
          break;
        case 4:
          result = determineBounds(entry.getValue(), false);
          break;
        case 5:
          // Mean with integer division; nulls add 0 but still count in the size, e.g. [3, null, 4]
          // gives 7 / 3 = 2.
          int sum = sumArray(entry.getValue());
          result = sum / entry.getValue().size();
          break;
        case 6:
          // Median, with nulls counted as 0: [1, 4, 5, 9] gives (5 + 4) / 2 = 4, and [2, null, 7]
          // sorts to [0, 2, 7] and gives 2.
          ArrayList<Integer> sortedArray = sortArray(entry.getValue());
          int len = sortedArray.size();
          if (len % 2 == 0) {
            result = (sortedArray.get(len / 2) + sortedArray.get((len / 2) - 1)) / 2;
          }
          else {
            result = sortedArray.get((len - 1) / 2);
          }
          break;
        default:
          throw new IllegalArgumentException("Unsupported aggregation type provided: " + m_chartDesc.getAggregationType());
      }
      // The single result is wrapped so that every group has the same selection-to-value inner map
      // shape as type 0.
      Map<Object, Integer> map = new HashMap<Object, Integer>();
      m_countsGrouping.put(entry.getKey(), map);
      map.put(AGGREGATION_KEY, result);
    }
  }

  /**
   * Used only by the median: nulls become 0, so they take part in the ordering, and a non-number
   * selection aborts processing.
   */
  protected ArrayList<Integer> sortArray(ArrayList<Object> arrayList) throws ProcessingException {
    ArrayList<Integer> resultList = new ArrayList<Integer>();
    for (Object selection : arrayList) {
      if (selection == null) {
        resultList.add(0); // null is 0
        continue;
      }
      if (!(selection instanceof Number)) {
        throw new ProcessingException("Invalid attribute selection with aggregation: " + selection);
      }
      int value = TypeCastUtility.castValue(selection, Integer.class);
      resultList.add(value);
    }
    Collections.sort(resultList);
    return resultList;
  }

  /**
   * Starts at the opposite extreme so that the first non-null value always replaces it.
   */
  protected int determineBounds(ArrayList<Object> arrayList, boolean lowerBound) throws ProcessingException {
    int bound = (lowerBound ? Integer.MAX_VALUE : Integer.MIN_VALUE);
    for (Object selection : arrayList) {
      if (selection == null) {
        continue;
      }
      if (!(selection instanceof Number)) {
        throw new ProcessingException("Invalid attribute selection with aggregation: " + selection);
      }
      int value = TypeCastUtility.castValue(selection, Integer.class);
      if ((lowerBound && (value < bound)) || (!lowerBound && (value > bound))) {
        bound = value;
      }
    }
    return bound;
  }

  /**
   * Plain int arithmetic, so a total beyond Integer.MAX_VALUE wraps around without an error.
   */
  protected int sumArray(ArrayList<Object> arrayList) throws ProcessingException {
    int sum = 0;
    for (Object selection : arrayList) {
      if (selection == null) {
        continue; // null is 0
      }
      if (!(selection instanceof Number)) {
        throw new ProcessingException("Invalid attribute selection with aggregation: " + selection);
      }
      sum += TypeCastUtility.castValue(selection, Integer.class);
    }
    return sum;
  }

  /**
   * A null selection is counted under the null key, which HashMap allows; it later shows up as the
   * "None" title.
   */
  protected Map<Object, Integer> countNumberOfOccurences(ArrayList<Object> arrayList) {
    Map<Object, Integer> map = new HashMap<Object, Integer>();
    for (Object selection : arrayList) {
      Integer count = map.get(selection);
      if (count == null) {
        map.put(selection, 1);
      }
      else {
        map.put(selection, count.intValue() + 1);
      }
    }
    return map;
  }

  protected void groupRowData() throws ProcessingException {
    // Each row adds its selection value to the list of its grouping key, so rows with the same key
    // are aggregated together in processGroupedData.
    for (Object[] dataRow : m_inputData) {
      Object selection;
      Object grouping;

      if (m_isGrouping) {
        if (m_selectionColumnIndex == null) { // counting
          // With counting there is no selection column, so each row contributes a 1.
          selection = 1; // use constant value
        }
        else {
          selection = dataRow[m_selectionColumnIndex];
        }
        if (m_isDateGrouping) {
          // Rows without a date are dropped and appear in no group or total.
          Date date = TypeCastUtility.castValue(dataRow[m_groupingColumnIndex], Date.class);
          if (date == null) {
            continue; // no date to group on
          }
          // Truncation to the grouping period gives every row of the same period the same Date
          // key.
          grouping = ChartDataGroupingUtility.truncateDate(m_chartDesc.getDataGroupingTypeUid(), m_chartDesc.isConsolidated(), date);
        }
        else {
          grouping = dataRow[m_groupingColumnIndex];
        }
      }
      else {
        // Here the selection column always exists, because the constructor rejects count
        // aggregation without grouping.
        selection = dataRow[m_selectionColumnIndex];
        grouping = NO_GROUPING_DATE;
      }
      // For non-date grouping the key may be null; HashMap accepts it, and it later becomes the
      // "None" label.
      ArrayList<Object> array = m_groupedRawData.get(grouping);
      if (array == null) {
        array = new ArrayList<Object>();
        m_groupedRawData.put(grouping, array);
      }
      array.add(selection);
    }
  }

  protected void createDataForOneDimensionalChart() {
    if (m_isGrouping) {
      // transform grouped data
      transformGroupedAndAggregationOneDimensionalData();
    }
    createDataForOneDimensionalChartInternal();
  }

  /**
   * Turns each group's aggregated value, read from AGGREGATION_KEY, into one slice keyed by the
   * group. Then it replaces all of m_countsGrouping with that single map under NO_GROUPING_DATE,
   * so it must run only once and only after processGroupedData.
   */
  protected void transformGroupedAndAggregationOneDimensionalData() {
    HashMap<Object, Integer> counts = new HashMap<Object, Integer>();
    for (Map.Entry<Object, Map<Object, Integer>> entry : m_countsGrouping.entrySet()) {
      Integer count = entry.getValue().get(AGGREGATION_KEY);
      counts.put(entry.getKey(), count);
    }
    m_countsGrouping.clear();
    m_countsGrouping.put(NO_GROUPING_DATE, counts);

    // grouping attribute now selection attribute
    m_selectionAttribute = m_groupingAttribute;
  }

  /**
   * Produces one row per title, [label, value], and gives the "Others" row the sum of the
   * collapsed slices.
   */
  protected void createDataForOneDimensionalChartInternal() {
    Map<Object, Integer> counts = m_countsGrouping.get(NO_GROUPING_DATE);
    // This call removes the collapsed keys from counts, so the titles built next contain only the
    // surviving keys.
    int countOthers = limitOneDimensionalSeries(counts);
    ArrayList<TitleElement> titleList = getTitleList(counts.keySet(), m_selectionAttribute, countOthers > 0);
    m_chartData = new Object[titleList.size()][2];
    int rowIndex = 0;

    for (TitleElement titleElement : titleList) {
      m_chartData[rowIndex][0] = titleElement.getDisplayText(); // label
      if (titleElement.isOthers()) {
        m_chartData[rowIndex][1] = countOthers;
      }
      else {
        m_chartData[rowIndex][1] = NumberUtility.nvl(counts.get(titleElement.getKey()), 0); // value
      }
      rowIndex++;
    }
  }

  /**
   * creates a 2d dimensional array where the first row is a label row and the following rows the according data.
   * <p>
   * example:
   * 
   * <pre>
   * [    label  | label | label ]
   * [     value |   .   |  val  ]
   * </pre>
   */
  protected void createDataForTwoDimensionalChart() {
    if (m_isGrouping) {
      // 2-dimensional, 'grouped' chart
      Map<Object, Integer> counts = new HashMap<Object, Integer>();
      // Adds up each selection's values across all groups to rank the series, e.g. g1 {A:3, B:1}
      // and g2 {A:2, C:4} give {A:5, B:1, C:4}.
      for (Map.Entry<Object, Map<Object, Integer>> entry : m_countsGrouping.entrySet()) {
        for (Map.Entry<Object, Integer> innerEntry : entry.getValue().entrySet()) {
          Integer count = counts.get(innerEntry.getKey());
          if (count == null) {
            counts.put(innerEntry.getKey(), innerEntry.getValue());
          }
          else {
            counts.put(innerEntry.getKey(), count.intValue() + innerEntry.getValue());
          }
        }
      }
      // Removes collapsed selections from both the totals and every group's inner map, and returns
      // the per-group "Others" sums, or null when nothing was collapsed.
      Map<Object, Integer> limitGroupingSeries = limitTwoDimensionalSeries(counts, m_countsGrouping);

      // Must run after limiting, whose loop over inner maps cannot handle the null maps inserted
      // for empty periods; it must also run before sizing, so that empty periods get rows.
      createLinearGroupingScale();

      // The width is fixed at the series count plus a label column; the title list never has more
      // entries than that, so any spare cells stay null.
      m_chartData = new Object[1 + m_countsGrouping.size()][1 + m_customChartTypeExtension.getNumberOfDefinedSeries()];
      ArrayList<TitleElement> titleList = getTitleList(counts.keySet(), m_selectionAttribute, limitGroupingSeries != null);

      int colIndex = 1;
      for (TitleElement titleElement : titleList) {
        m_chartData[0][colIndex++] = titleElement.getDisplayText(); // set label
      }
      int rowIndex = 1;
      ArrayList<TitleElement> groupingList;
      // Date grouping implies that every key is a truncated Date, so the TreeSet orders the rows
      // chronologically, including the inserted empty periods.
      if (m_isDateGrouping) {
        // order by date
        groupingList = new ArrayList<ChartDataProcessor.TitleElement>();
        TreeSet<Object> treeSet = new TreeSet<Object>(m_countsGrouping.keySet());

        for (Object date : treeSet) {
          String label = ChartDataGroupingUtility.format(m_chartDesc.getDataGroupingTypeUid(), m_chartDesc.isConsolidated(), (Date) date);
          groupingList.add(new TitleElement(date, label, false));
        }
      }
      else {
        // Non-date groups are ordered by their formatted label, with "None" first.
        groupingList = getTitleList(m_countsGrouping.keySet(), m_groupingAttribute, false);
      }
      for (TitleElement groupingTitleElement : groupingList) {
        m_chartData[rowIndex][0] = groupingTitleElement.getDisplayText();
        colIndex = 1;
        for (TitleElement titleElement : titleList) {
          // The "others" title and a real null selection both have a null key, so the others
          // flag tells them apart.
          if (titleElement.isOthers()) { // others
            if (limitGroupingSeries != null) {
              m_chartData[rowIndex][colIndex++] = NumberUtility.nvl(limitGroupingSeries.get(groupingTitleElement.getKey()), 0);
            }
            continue;
          }
          // get data for current groupingTitleElement
          Map<Object, Integer> valueMap = m_countsGrouping.get(groupingTitleElement.getKey());
          // Empty periods have a null inner map, and missing selections have no entry; both give
          // 0.
          Integer count = (valueMap == null ? null : valueMap.get(titleElement.getKey()));
          m_chartData[rowIndex][colIndex++] = NumberUtility.nvl(count, 0);
        }
        rowIndex++;
      }
    }
    else {
      // one dimensional, 2d chart.
      Map<Object, Integer> counts = m_countsGrouping.get(NO_GROUPING_DATE);
      int countOthers = limitOneDimensionalSeries(counts);
      ArrayList<TitleElement> titleList = getTitleList(counts.keySet(), m_selectionAttribute, countOthers > 0);
      m_chartData = new Object[2][1 + titleList.size()];
      int colIndex = 1;

      for (TitleElement titleElement : titleList) {
        m_chartData[0][colIndex] = titleElement.getDisplayText(); // set label
        if (titleElement.isOthers()) { // others
          m_chartData[1][colIndex] = countOthers;
        }
        else {
          m_chartData[1][colIndex] = NumberUtility.nvl(counts.get(titleElement.getKey()), 0); // value
        }
        colIndex++;
      }
    }
  }

  /**
   * collapse not needed ("others") series into an "others" series
   * 
   * @return sum of all "other" values
   */
  protected int limitOneDimensionalSeries(Map<Object, Integer> map) {
    // N, the number of series the chart type defines, is the limit; a map of N or fewer slices is
    // left as it is.
    if (map.size() <= m_customChartTypeExtension.getNumberOfDefinedSeries()) {
      return 0; // limiting not necessary
    }
    else {
      ArrayList<Integer> counts = new ArrayList<Integer>(map.values());
      Collections.sort(counts);
      // The N-th largest value; at most N-1 entries are larger than it.
      Integer minimum = counts.get(counts.size() - m_customChartTypeExtension.getNumberOfDefinedSeries()); // minimum
                                                                                                           // of
                                                                                                           // top-x
      Set<Object> keysToCollapse = new HashSet<Object>();

      // Collapses entries at or below the minimum in map iteration order until N-1 remain, which
      // with "Others" makes N. For example, N = 3 and {a:10, b:7, c:7, d:2, e:1} give a minimum of
      // 7 and keep a; three of b to e are collapsed, and which one survives depends on iteration
      // order, not on size.
      for (Map.Entry<Object, Integer> entry : map.entrySet()) {
        if (entry.getValue() > minimum) {
          continue; // count is bigger: no 'others' count
        }
        keysToCollapse.add(entry.getKey());

        if (map.size() - keysToCollapse.size() < m_customChartTypeExtension.getNumberOfDefinedSeries()) {
          break; // do not create 'others' value with significantly less
                 // elements
        }
      }

      int countOthers = 0;
      // set 'others'
      Iterator<Map.Entry<Object, Integer>> it = map.entrySet().iterator();
      // The iterator's remove lets the map be changed while it is walked; the collapsed values are
      // summed into the "Others" count.
      while (it.hasNext()) {
        Map.Entry<Object, Integer> entry = it.next();
        if (keysToCollapse.contains(entry.getKey())) {
          countOthers += entry.getValue();
          it.remove();
        }
      }

      return countOthers;
    }
  }

  /**
   * collapse not needed ("others") series into an "others" series
   * 
   * @return map of all "other" values
   */
  protected Map<Object, Integer> limitTwoDimensionalSeries(Map<Object, Integer> map, HashMap<Object, Map<Object, Integer>> groupingMap) {
    // Null tells the caller that there is no "Others" column; the selection of keys to collapse
    // below works as in limitOneDimensionalSeries.
    if (map.size() <= m_customChartTypeExtension.getNumberOfDefinedSeries()) {
      return null; // limiting not necessary
    }
    else {
      ArrayList<Integer> counts = new ArrayList<Integer>(map.values());
      Collections.sort(counts);
      Integer minimum = counts.get(counts.size() - m_customChartTypeExtension.getNumberOfDefinedSeries()); // minimum
                                                                                                           // of
                                                                                                           // top-x
      Set<Object> keysToCollapse = new HashSet<Object>();

      for (Map.Entry<Object, Integer> entry : map.entrySet()) {
        if (entry.getValue() > minimum) {
          continue; // count is bigger: no 'others' count
        }
        keysToCollapse.add(entry.getKey());

        if (map.size() - keysToCollapse.size() < m_customChartTypeExtension.getNumberOfDefinedSeries()) {
          break; // do not create 'others' value with significantly less
                 // elements
        }
      }

      Map<Object, Integer> othersCount = new HashMap<Object, Integer>();
      // set 'others'
      for (Map.Entry<Object, Map<Object, Integer>> entry : groupingMap.entrySet()) {
        Iterator<Map.Entry<Object, Integer>> it = entry.getValue().entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry<Object, Integer> innerEntry = it.next();
          Object selection = innerEntry.getKey();
          if (keysToCollapse.contains(selection)) {
            Integer count = othersCount.get(entry.getKey());
            if (count == null) {
              othersCount.put(entry.getKey(), innerEntry.getValue());
            }
            else {
              othersCount.put(entry.getKey(), count.intValue() + innerEntry.getValue());
            }
            it.remove();
          }
        }
      }

      // Removing the collapsed keys from the totals keeps them out of the title list built from
      // its key set.
      Iterator<Map.Entry<Object, Integer>> it = map.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<Object, Integer> entry = it.next();
        if (keysToCollapse.contains(entry.getKey())) {
          it.remove();
        }
      }

      return othersCount;
    }
  }

  /**
   * Builds one title per key, labelled by the attribute's formatting or by toString when no
   * attribute resolved. It appends an "Others" title when asked and sorts the list, so "None"
   * comes first, "Others" last and the rest follow by label.
   */
  protected ArrayList<TitleElement> getTitleList(Set<Object> keys, IDataModelAttribute selectionAttribute, boolean includeOthers) {
    ArrayList<TitleElement> titleList = new ArrayList<TitleElement>();
    for (Object selection : keys) {
      String label;
      if (selectionAttribute != null) {
        label = selectionAttribute.formatValue(selection);
      }
      else {
        // A null key gets a null label, which TitleElement shows as "None".
        label = (selection == null ? null : selection.toString());
      }
      titleList.add(new TitleElement(selection, label, false));
    }
    if (includeOthers) {
      titleList.add(new TitleElement(null, null, true));
    }
    Collections.sort(titleList);
    return titleList;
  }

  /**
   * add null values to the m_countsGrouping so we get a gapless grouping of the
   * dates
   */
  protected void createLinearGroupingScale() {
    // The check on the grouping type means that the keys are Dates here, because this method is
    // called only for grouped data, where a grouping type means date grouping.
    if ((m_countsGrouping.size() == 0) || (m_chartDesc.getDataGroupingTypeUid() == null)) {
      return;
    }

    TreeSet<Object> treeSet = new TreeSet<Object>(m_countsGrouping.keySet());
    Date firstDate = (Date) treeSet.first();
    Date lastDate = (Date) treeSet.last();
    // Every period step between the first and last date, so that periods with no rows still get a
    // chart row.
    List<Date> scale = ChartDataGroupingUtility.getLinearScale(m_chartDesc.getDataGroupingTypeUid(), m_chartDesc.isConsolidated(), firstDate, lastDate);
    for (Date date : scale) {
      if (!m_countsGrouping.containsKey(date)) {
        // A null inner map marks an empty period; the table builder reads it as 0.
        m_countsGrouping.put(date, null);
      }
    }
  }

  /**
   * helper class that combines key and display text
   */
  public static class TitleElement implements Comparable<TitleElement> {
    private Object m_key = null;
    private String m_displayText = null;
    private boolean m_alwaysAtEnd = false;
    private boolean m_alwaysAtBegin = false;
    private boolean m_others = false;

    /**
     * An "Others" title ignores the label and sorts last; a blank or null label shows as "None"
     * and sorts first.
     */
    public TitleElement(Object key, String label, boolean others) {
      m_others = others;
      if (others) {
        m_displayText = TEXTS.get("Others");
        m_alwaysAtEnd = true;
      }
      else if (!StringUtility.hasText(label)) {
        m_displayText = TEXTS.get("None");
        m_alwaysAtBegin = true;
      }
      else {
        m_displayText = label;
      }

      m_key = key;
    }

    public Object getKey() {
      return m_key;
    }

    public boolean isOthers() {
      return m_others;
    }

    public String getDisplayText() {
      return m_displayText;
    }

    /**
     * compare display text
     */
    @Override
    public int compareTo(TitleElement o) {
      // The "None" title sorts before all other titles and "Others" after all of them; two titles
      // of the same kind fall through to the text comparison, which finds them equal.
      if ((m_alwaysAtBegin && !o.m_alwaysAtBegin) || (!m_alwaysAtEnd && o.m_alwaysAtEnd)) {
        return -1; // "none" (null) always at begin, "others" always at end
      }
      else if ((m_alwaysAtEnd && !o.m_alwaysAtEnd) || (!m_alwaysAtBegin && o.m_alwaysAtBegin)) {
        return 1;
      }
      return m_displayText.compareTo(o.m_displayText);
    }

    @Override
    public boolean equals(Object obj) {
      // Equality follows compareTo, so titles with the same flags and text are equal whatever
      // their keys.
      if (!(obj instanceof TitleElement)) {
        return false;
      }
      if (compareTo((TitleElement) obj) == 0) {
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses only the flags and text that equals compares, so equal titles get equal hash codes.
      return (m_alwaysAtBegin ? 1 : 0) ^ (m_alwaysAtEnd ? 1 : 0) ^ (m_displayText == null ? 0 : m_displayText.hashCode());
    }
  }

}
