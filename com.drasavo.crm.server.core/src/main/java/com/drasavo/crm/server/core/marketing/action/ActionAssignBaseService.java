/*
 * Server service behind the action assignment form. It loads and copies an action's stored
 * recipient search conditions, and fills the form's analysis table, company rating chart and
 * result table. Each of the three fillers builds a CoreActionRecipientSelectionQuery from the
 * action key, the target group type and the filter form data. It passes a decorator that adds only
 * the columns and ordering that filler needs, then reads the rows back. When the filter form data
 * is null, each filler stops before querying and leaves its target reset. The only mutable state
 * is the cap on named chart categories.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignFormData.AnalysisTable;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignFormData.AnalysisTable.AnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.person.PersonFunctionTypeCodeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;

public class ActionAssignBaseService extends AbstractService implements IActionAssignBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ActionAssignBaseService.class);

  /**
   * This is how many rating categories the chart names individually before merging the rest into
   * one 'Others' entry. It starts at 9.
   */
  private int m_maxCompanyRatingGraphNamedCategroies = 9;

  public int getMaxCompanyRatingGraphNamedCategroies() {
    return m_maxCompanyRatingGraphNamedCategroies;
  }

  public void setMaxCompanyRatingGraphNamedCategroies(int maxCompanyRatingGraphNamedCategroies) {
    // Values from 1 to 50 inclusive are accepted. Anything else, such as 0 or 51, is logged and
    // the current value is kept, so the cap never drops below 1.
    if (maxCompanyRatingGraphNamedCategroies >= 1 && maxCompanyRatingGraphNamedCategroies <= 50) {
      m_maxCompanyRatingGraphNamedCategroies = maxCompanyRatingGraphNamedCategroies;
    }
    else {
      LOG.warn(String.format("maxCompanyRatingGraphNamedCategroies must be between 1 and 50. Requested value '%d' is ignored. Default value '%d' is used.", maxCompanyRatingGraphNamedCategroies, m_maxCompanyRatingGraphNamedCategroies));
    }
  }

  /*
   * CRUD
   */
  @Override
  public void load(ActionAssignFormParam param, AbstractFormData formData0) throws ProcessingException {
    ActionAssignFormData formData = (ActionAssignFormData) formData0;

    // Only the action key is loaded here; the tables and the chart are filled by the separate load
    // methods below.
    formData.setActionKey(param.getActionKey());
  }

  protected List<BsiActionSearch> getActionSearchs(ActionKey actionKey) {
    final BsiActionSearch_aliased actionSearch = new BsiActionSearch_aliased("a");
    final CoreBinds binds = new CoreBinds();

    // The action key enters through the binds, and applyQueryParameters applies them to the query.
    // Results come back ordered by search key.
    List<BsiActionSearch> actionSearchList = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionSearch.class,
        QL.select(actionSearch.ALIAS)
            .from(actionSearch.TABLE)
            .where(QL.eq(actionSearch.actionKey, binds.setActionKey(actionKey)))
            .orderBy(actionSearch.key)))
        .list();
    return actionSearchList;
  }

  @Override
  public void loadSearchTable(AbstractFormData formData0) throws ProcessingException {
    ActionAssignFormData formData = (ActionAssignFormData) formData0;

    // The table is flagged as set before any rows are added, so it is marked set even when the
    // action has no stored searches.
    formData.getTargetgroupTable().setValueSet(true);

    // add new rows
    List<BsiActionSearch> actionSearchList = getActionSearchs(formData.getActionKey());
    for (BsiActionSearch actionSearch : actionSearchList) {
      ActionAssignFormData.TargetgroupTable.TargetgroupTableRowData row = formData.getTargetgroupTable().addRow();

      row.setId(actionSearch.getKey());
      // Each stored condition is converted back to an AbstractFormData object to serve as the
      // row's description.
      row.setDescription((AbstractFormData) CoreUtility.convertToObject(actionSearch.getConditionFormData(), AbstractFormData.class));
    }
  }

  @Override
  public void copyActionSearchs(ActionKey fromActionKey, ActionKey toActionKey) {
    List<BsiActionSearch> actionSearchList = getActionSearchs(fromActionKey);

    for (BsiActionSearch fromActionSearch : actionSearchList) {
      // One new entity is created per source search. Only the target action key and the condition
      // form data are set on it; everything else stays as newJPAEntity created it.
      BsiActionSearch toActionSearch = ServerDomainRegistry.newJPAEntity(BsiActionSearch.class);

      toActionSearch.setActionKey(toActionKey);
      toActionSearch.setConditionFormData(fromActionSearch.getConditionFormData());
      JPA.persist(toActionSearch);
    }
  }

  @Override
  public void loadAnalysisBox(AbstractFormData formData0) throws ProcessingException {
    ActionAssignFormData formData = (ActionAssignFormData) formData0;
    // The analysis table is skipped for the company-direct target group, and the rating chart for
    // the person-direct one. Any other type loads both.
    if (formData.getActionTargetGroupTypeUid() != ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID) {
      loadAnalysisTable(formData);
    }
    if (formData.getActionTargetGroupTypeUid() != ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID) {
      loadCompanyRatingGraphData(formData);
    }
  }

  protected void loadAnalysisTable(ActionAssignFormData formData) throws ProcessingException {
    ICode[] typeCodes = CODES.getCodeType(PersonFunctionTypeCodeType.class).getCodes(false);

    AnalysisTable analysisTable = formData.getAnalysisTable();
    analysisTable.clearRows();

    IActionDomain actionDomain = DomainRegistry.getDomain(IActionDomain.class);
    // Maps a function type uid to its row. The null key, which HashMap allows, stands for persons
    // with no function type.
    Map<Uid, AnalysisTableRowData> tableRowsByFunctionType = new HashMap<>();
    {
      // total row
      AnalysisTableRowData totalRow = analysisTable.addRow();
      // Rows are ordered as the total row, then one row per function type code, then the 'None'
      // row. All start with a total of 0 and are created before the filter check, so they appear
      // even when no query runs.
      totalRow.setName(TEXTS.get("Total"));
      totalRow.setFont("bold");
      totalRow.setTotal(0L);

      for (ICode<Uid> typeCode : typeCodes) {
        AnalysisTableRowData row = analysisTable.addRow();

        row.setName(typeCode.getText());
        row.setTotal(0L);
        tableRowsByFunctionType.put(typeCode.getId(), row);
      }
      // empty row (function type of NULL)
      {
        AnalysisTableRowData noFunctionRow = analysisTable.addRow();
        noFunctionRow.setName(TEXTS.get("None"));
        noFunctionRow.setTotal(0L);
        tableRowsByFunctionType.put(null, noFunctionRow);
      }

      // only if actionAssignSearchFormData is set, then lookup the data for the table
      AbstractFormData actionAssignSearchFormData = formData.getFilter().getFormData();
      if (actionAssignSearchFormData == null) {
        return;
      }

      HQuery<Object[]> query = new CoreActionRecipientSelectionQuery(formData.getActionKey(), formData.getActionTargetGroupTypeUid(),
          new AnalysisTableActionRecipientSelectionQueryDecorator()).createOutlineQuery(actionAssignSearchFormData);

      // data: row[0]: function type uid
      // row[1]: function level uid
      // row[2]: count
      List<Object[]> data = query.list();
      // For example, data rows (A, L1, 3), (A, L2, 2) and (null, L1, 4) give row A cells L1=3 and
      // L2=2 with total 5. They give 'None' L1=4 with total 4, and the total row L1=7 and L2=2
      // with total 9.
      if (data != null && !data.isEmpty()) {
        for (Object[] dataRow : data) {
          Uid typeUid = (Uid) dataRow[0];
          Uid levelUid = (Uid) dataRow[1];
          // Data rows with a null count, or whose type has no row in the map, are skipped. They
          // add to neither a type row nor the totals.
          Long value = TypeCastUtility.castValue(dataRow[2], Long.class);

          // if there is a type text (code text exist from this function-type-uid)
          if (value != null && tableRowsByFunctionType.get(typeUid) != null) {
            // set the value to the row of the func type
            AnalysisTableRowData tableRow = tableRowsByFunctionType.get(typeUid);
            String columnId = actionDomain.getFunctionLevelColumnId(levelUid);
            // The cell is overwritten while both totals accumulate, so each type and level pair is
            // expected at most once per result.
            tableRow.setCustomColumnValue(columnId, value);
            tableRow.setTotal(tableRow.getTotal() + value);

            // update total count of this column and row
            long total = TypeCastUtility.castValue(totalRow.getCustomColumnValue(columnId), long.class);
            total += value;
            totalRow.setCustomColumnValue(columnId, total);

            long overallTotal = totalRow.getTotal();
            overallTotal += value;
            totalRow.setTotal(overallTotal);
          }
        }
      }
    }
  }

  protected static class AnalysisTableActionRecipientSelectionQueryDecorator extends AbstractActionRecipientSelectionQueryContributionDecorator {
    @Override
    protected void decorateContribution(IContribution contrib) throws ProcessingException {
      // Only the generic contribution hook is overridden. It yields three columns: function type,
      // function level and count, ordered by column positions 1 and 2.
      contrib.select(QL.col(getPerson().functionTypeUid));
      contrib.select(QL.col(getPerson().functionLevelUid));
      contrib.select(QL.col(QL.count("*"), null, AggregationType.AGGREGATED));
      contrib.orderBy("1");
      contrib.orderBy("2");
    }
  }

  protected void loadCompanyRatingGraphData(ActionAssignFormData formData) throws ProcessingException {
    // The chart is reset first, so a chart from an earlier call does not remain when there is no
    // filter or no data.
    formData.getCompanyRatingChart().setValue(null);

    // only if actionAssignSearchFormData is set, then lookup the data for the graph
    AbstractFormData actionAssignSearchFormData = formData.getFilter().getFormData();
    if (actionAssignSearchFormData == null) {
      return;
    }

    HQuery<Object[]> query = new CoreActionRecipientSelectionQuery(formData.getActionKey(), formData.getActionTargetGroupTypeUid(),
        new CompanyRatingActionRecipientSelectionQueryDecorator()).createOutlineQuery(actionAssignSearchFormData);

    // data: row[0]: companyRatingUid
    // row[1]: count
    List<Object[]> data = query.list();
    if (data != null && !data.isEmpty()) {
      Object[][] ratingData = null;

      // This leaves room for the named categories plus one 'Others' slot, but never more than the
      // number of result rows. With the cap at 9, 12 rows give length 10, while 9 rows give length
      // 9 and no 'Others' slot.
      ratingData = new Object[Math.min(getMaxCompanyRatingGraphNamedCategroies() + 1, data.size())][];

      int ratingIndex = 0;
      int othersCount = 0;

      // Rows arrive largest count first, so the named categories are the most frequent ratings.
      // Every row past the cap only adds to othersCount; with 12 rows and a cap of 9, the counts
      // of rows 10 to 12 are summed.
      for (Object[] dataRow : data) {
        Integer count = TypeCastUtility.castValue(dataRow[1], Integer.class);
        // dont add all rating categories to graph
        if (ratingIndex < getMaxCompanyRatingGraphNamedCategroies()) {
          String name = CoreUtility.getCodeText((Uid) dataRow[0]);
          // A rating whose code text is null is shown as 'None'.
          if (name == null) {
            name = TEXTS.get("None");
          }
          ratingData[ratingIndex] = new Object[]{
              name,
              count
          };
          ratingIndex++;
        }
        else {
          // add rest to the 'others' category
          othersCount += count.intValue();
        }
      }

      // add others category to graph
      if (data.size() > getMaxCompanyRatingGraphNamedCategroies()) {
        // This slot is filled only when there are more rows than the cap. With exactly as many
        // rows as the cap, the array is already full of named entries.
        ratingData[getMaxCompanyRatingGraphNamedCategroies()] = new Object[]{
            TEXTS.get("Others"),
            othersCount
        };

      }
      formData.getCompanyRatingChart().setValue(ratingData);
    }

  }

  protected static class CompanyRatingActionRecipientSelectionQueryDecorator extends AbstractActionRecipientSelectionQueryContributionDecorator {
    @Override
    protected void decorateContribution(IContribution contrib) throws ProcessingException {
      contrib.select(QL.col(getCompany().ratingUid));
      contrib.select(QL.col(QL.count("*"), null, AggregationType.AGGREGATED));
      // Ordering is by count descending, then by rating, so the chart and its cutoff take the most
      // frequent ratings first.
      contrib.orderBy(QL.desc("2"));
      contrib.orderBy("1");
    }
  }

  @Override
  public void loadResultTable(AbstractFormData formData0) throws ProcessingException {
    ActionAssignFormData formData = (ActionAssignFormData) formData0;
    // The table is cleared before the null check, so a missing filter leaves an empty result
    // table.
    formData.getResultTable().clearRows();

    ActionAssignSearchFormData actionAssignSearchFormData = (ActionAssignSearchFormData) formData.getFilter().getFormData();
    if (actionAssignSearchFormData == null) {
      return;
    }

    // The list returned below is discarded. Rows reach the form data through the transformer,
    // which was given the result table and matches columns by their aliases.
    HQuery<Object[]> query = new CoreActionRecipientSelectionQuery(formData.getActionKey(), formData.getActionTargetGroupTypeUid(),
        new ResultTableActionRecipientSelectionQueryDecorator()).createOutlineQuery(actionAssignSearchFormData);

    // columns are mapped to the result table by their alias
    query.setResultTransformer(new TableBeanDataResultTransformer(formData.getResultTable())).list();
  }

  protected static class ResultTableActionRecipientSelectionQueryDecorator extends AbstractActionRecipientSelectionQueryContributionDecorator {

    /**
     * This overrides the one-argument hook and widens it to public. It does not override the final
     * two-argument entry method.
     */
    @Override
    public void decoratePersonContribution(IContribution contrib) throws ProcessingException {
      // The aliases personKey, person, language, companyKey, company and roleUid used in this
      // decorator are the names the transformer matches against result table columns.
      contrib.select(QL.col(getPerson().key, "personKey"));
      contrib.select(QL.col(DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), getPerson()), "person"));
      contrib.select(QL.col(getPerson().languageUid, "language"));

      contrib.orderBy(getPerson().lastName);
      contrib.orderBy(getPerson().firstName);
      contrib.orderBy(getPerson().companyDisplayNames);
    }

    @Override
    protected void decorateCompanyContribution(IContribution contrib) throws ProcessingException {
      contrib.select(QL.col(getCompany().key, "companyKey"));
      contrib.select(QL.col(getCompany().displayName, "company"));
      contrib.select(QL.col(getCompany().languageUid, "language"));

      contrib.orderBy(getCompany().displayName);
    }

    /**
     * This hook serves both person-company and company-person contributions. The language column
     * falls back to the company's language when the person's is null.
     */
    @Override
    protected void decorateCommonPersonCompanyContribution(IContribution contrib) throws ProcessingException {
      contrib.select(QL.col(getPerson().key, "personKey"));
      contrib.select(QL.col(getCompany().key, "companyKey"));
      contrib.select(QL.col(getCompanyPerson().roleUid, "roleUid"));
      contrib.select(QL.col(DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBinds(), getPerson()), "person"));
      contrib.select(QL.col(getCompany().displayName, "company"));
      contrib.select(QL.col(QL.coalesce(getPerson().languageUid, getCompany().languageUid), "language"));
      contrib.orderBy(getPerson().lastName);
      contrib.orderBy(getPerson().firstName);
      contrib.orderBy(getCompany().displayName);
    }
  }
}
