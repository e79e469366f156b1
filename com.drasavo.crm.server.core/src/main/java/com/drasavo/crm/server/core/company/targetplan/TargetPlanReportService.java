/*
 * Builds the data for a target plan report. The service checks read permission, then gathers
 * name/value document variables for the plan's company and for the plan itself, the red flag
 * overview table, the key person table, the analysis table, company bookmarks and one detail
 * record per red flag. Each protected helper runs its own queries, each with a fresh CoreBinds
 * whose bind names are written into the query and then applied with applyQueryParameters. report
 * is the one place that combines the pieces; the helpers use only the keys, language and partition
 * it passes down, never each other's results.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressFormatter;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatType;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.company.targetplan.ITargetPlanReportService;
import com.drasavo.crm.shared.core.company.targetplan.ReadTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanReportData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanReportDetailData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.MatrixUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no fields. All state lives in locals of each call, so nothing is shared between report
 * requests.
 */
public class TargetPlanReportService extends AbstractService implements ITargetPlanReportService {

  /**
   * Permission is checked before any data is loaded, so a caller without ReadTargetPlanPermission
   * for this key gets a VetoException and no query runs. The plan entity is read once only to get
   * its company key, which feeds both the company variables and the company bookmarks.
   */
  @Override
  public TargetPlanReportData report(TargetPlanKey targetKey, Uid languageUid, Uid partitionUid) throws ProcessingException {
    // acls
    if (!CoreAccess.check(new ReadTargetPlanPermission(targetKey))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // The setters below are independent; their order only fixes the order in which the queries
    // run.
    TargetPlanReportData reportData = new TargetPlanReportData();
    BsiTargetPlan targetPlan = JPA.get(BsiTargetPlan.class, targetKey);
    Object[][] docVar0 = getDocVar0(targetPlan.getCompanyKey(), languageUid, partitionUid);
    Object[][] docVar1 = getDocVar1(targetKey, languageUid, partitionUid);
    // docVar0 holds one row of alternating name and value columns for the company, and docVar1 the
    // same for the plan and the session user. Each is passed through MatrixUtility.toTupels, and
    // the two results are merged with MatrixUtility.union into one variable set.
    reportData.setDocVariables(MatrixUtility.union(new Object[]{MatrixUtility.toTupels(docVar0), MatrixUtility.toTupels(docVar1)}));
    reportData.setRedFlagTable(getRedFlag(targetKey));
    reportData.setKeyPersonsTable(getKeyPerson(targetKey, languageUid, partitionUid));
    reportData.setAnalysisTable(getAnalysis(targetKey, languageUid, partitionUid));
    reportData.setDocBookmarks(getDocBookmarks(targetPlan.getCompanyKey()));
    // Detail records load the plan's red flag keys with a query of their own, separate from the
    // one getRedFlag runs.
    reportData.setReportDetailData(getReportDetailData(targetKey, languageUid, partitionUid));
    return reportData;
  }

  /**
   * Bookmarks are name/value rows: the company's display name, its text lob as notes, and its
   * default physical address.
   */
  protected Object[][] getDocBookmarks(CompanyKey companyKey) throws ProcessingException {
    BsiCompany company = JPA.get(BsiCompany.class, companyKey);
    PhysicalAddressBean addressBean = SERVICES.getService(IAddressBaseService.class).loadDefaultPhysicalAddressBean(companyKey);
    // The address domain supplies the formatter, and the default address bean is formatted without
    // its recipient line.
    String address = DomainRegistry.getDomain(IAddressDomain.class).createPhysicalAddressFormatter().format(addressBean, PhysicalAddressFormatType.WITHOUT_RECIPIENT);
    // trim drops leading and trailing whitespace. The single replace pass turns each pair of
    // newlines into one, so "Street\n\nCity" becomes "Street\nCity", while three newlines in a row
    // still leave two.
    Object[][] bookmarkData = new Object[][]{
        {"companyHeader", company.getDisplayName()},
        {"companyNotes", company.getTextLob()},
        {"companyAddress", address.trim().replace("\n\n", "\n")}
    };
    return bookmarkData;
  }

  /**
   * Returns one row per active code of code type 395121. Each row holds the code text in the
   * requested language and the analysis text this target plan holds for that code, or null when
   * the plan has none.
   */
  protected Object[][] getAnalysis(TargetPlanKey targetKey, Uid languageUid, Uid partitionUid) throws ProcessingException {
    BsiTargetPlanAnalysis_aliased a = new BsiTargetPlanAnalysis_aliased("a");
    BsiUc_aliased u = new BsiUc_aliased("u");

    CoreBinds binds = new CoreBinds();
    // The target plan condition sits in the left outer join, not in the where clause; in the where
    // clause it would drop every code without an analysis row for this plan. Rows sort by
    // sortcode, where a null sortcode counts as "0", then by the first selected column, the code
    // text. The two setUid calls create separate bind names for the language and the partition.
    Object[][] analysisData = binds.applyQueryParameters(
                                                         JPA.createSQL92Query(Object[].class,
                                                                             QL.select(
                                                                                       bsiutl_.ucText(u.key, binds.setUid(languageUid)),
                                                                                       a.textLob
                                                                                       )
                                                                             .from(u.TABLE)
                                                                             .leftOuterJoin(a.TABLE, QL.eq(u.key, a.analysisUid), QL.eq(a.targetPlanKey, binds.setTargetPlanKey(targetKey)))
                                                                             .where(
                                                                                    QL.eq(u.codeType, 395121L),
                                                                                    // active
                                                                                    QL.eq(QL.TRUE, bsiutl_.ucActive(u.key, binds.setUid(partitionUid)))
                                                                                    )
                                                                             .orderBy(QL.coalesce(u.sortcode, "0"), "1")

    )
    ).arrayResult();

    return analysisData;
  }

  /**
   * Returns one row per person attached to the target plan. Columns 0 to 6 are the formatted
   * last/first name, the role and rating texts, the default address phone and mobile values, the
   * email and the person's language text. Every join is left outer, so a plan person without a
   * person record or default address still yields a row, with nulls in those columns.
   */
  protected Object[][] getKeyPerson(TargetPlanKey targetKey, Uid languageUid, Uid partitionUid) throws ProcessingException {
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiDefaultAddressView_aliased da = new BsiDefaultAddressView_aliased("da");
    BsiAddress_aliased pa = new BsiAddress_aliased("pa");
    BsiCity_aliased ci = new BsiCity_aliased("ci");
    BsiTargetPlanPerson_aliased tp = new BsiTargetPlanPerson_aliased("tp");

    CoreBinds binds = new CoreBinds();
    // The query is built without a result class; each element of the list is one row array.
    Object[][] keyPersonsData = binds.applyQueryParameters(
                                                           JPA.createSQL92Query(
                                                                               QL.select(
                                                                                         DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, p),
                                                                                         bsiutl_.ucText(tp.roleUid, binds.setUid(languageUid)),
                                                                                         bsiutl_.ucText(tp.ratingUid, binds.setUid(languageUid)),
                                                                                         QL.as(da.phone, "phone"),
                                                                                         QL.as(da.mobile, "fax"),
                                                                                         da.email,
                                                                                         bsiutl_.ucText(p.languageUid, binds.setUid(languageUid))
                                                                                         )
                                                                               .from(tp.TABLE)
                                                                               .leftOuterJoinImplicit(tp.joinPerson, p.ALIAS)
                                                                               .leftOuterJoinImplicit(p.joinDefaultAddressView, da.ALIAS)
                                                                               .leftOuterJoinImplicit(da.joinPostalAddress, pa.ALIAS)
                                                                               .leftOuterJoinImplicit(pa.joinCity, ci.ALIAS)
                                                                               .where(
                                                                                      QL.eq(tp.targetPlanKey, binds.setTargetPlanKey(targetKey))
                                                                                      )
    )
    ).list().toArray(new Object[][]{});

    // Only columns 3 and 4 are reformatted. Each raw value is cast to String, passed to
    // formatLenient of the phone number service, and the result replaces the value in place in the
    // returned matrix.
    IPhoneNumberService svc = SERVICES.getService(IPhoneNumberService.class);
    for (int i = 0; i < keyPersonsData.length; i++) {
      keyPersonsData[i][3] = svc.formatLenient(TypeCastUtility.castValue(keyPersonsData[i][3], String.class), null, false);
      keyPersonsData[i][4] = svc.formatLenient(TypeCastUtility.castValue(keyPersonsData[i][4], String.class), null, false);
    }

    return keyPersonsData;
  }

  /**
   * Builds the red flag overview table, one row per flag of the plan, from the entities themselves
   * rather than from selected columns.
   */
  protected Object[][] getRedFlag(TargetPlanKey targetKey) throws ProcessingException {
    // The year is read once from the default Calendar before the loop, so every row compares
    // against the same year.
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    CoreBinds binds = new CoreBinds();
    // Loads every red flag of the plan as entities. No ordering is given, so rows follow the order
    // the database returns.
    List<BsiTargetPlanRedFlag> redFlags = binds.applyQueryParameters(
                                                                     JPA.createSQL92Query(BsiTargetPlanRedFlag.class,
                                                                                         QL.select(
                                                                                                   QL.col("*")
                                                                                                   )
                                                                                         .from("BsiTargetPlanRedFlag")
                                                                                         .where(
                                                                                                QL.eq("targetPlanKey", binds.setTargetPlanKey(targetKey))
                                                                                                )
                                                                                         )
    )
    .list();

    List<Object[]> tableData = new ArrayList<>();
    for (BsiTargetPlanRedFlag redFlag : redFlags) {
      // row: flag name, responsible user, done, one column per month (due day, '*' if not in the current year)
      List<Object> rowData = new ArrayList<>();
      String displayName = redFlag.getDisplayName();
      // A flag without its own display name is labelled by TargetPlanUtility.verboseMatrix from
      // its role, analysis and attribute Uids.
      if (StringUtility.isNullOrEmpty(displayName)) {
        displayName = TargetPlanUtility.verboseMatrix(redFlag.getRoleUid(), redFlag.getAnalysisUid(), redFlag.getAttributeUid());
      }
      rowData.add(displayName);
      rowData.add(DomainUtility.getDisplayName(redFlag.getUserKey())); // reference to crm person
      // An end date marks the flag as done with "X"; a missing end date shows "-".
      rowData.add(redFlag.getEvtEnd() == null ? "-" : "X");

      // Calendar months are zero based, so month 0 is January and 11 is December. When a due date
      // exists, exactly one of the twelve columns gets a value; when it is null, all twelve stay
      // empty strings. Example: a due date of 5 March in another year puts "05*" in column month 2
      // and "" in the other eleven.
      for (int month = 0; month <= 11; month++) {
        Calendar evtDue = DateUtility.convertDate(redFlag.getEvtDue());
        if (evtDue != null && evtDue.get(Calendar.MONTH) == month) {
          String s = DateUtility.format(redFlag.getEvtDue(), "dd");
          // The "*" is appended whenever the due year differs from currentYear, so dates in later
          // years are marked as well as dates in earlier ones.
          if (evtDue.get(Calendar.YEAR) != currentYear) {
            s += "*";
          }
          rowData.add(s);
        }
        else {
          rowData.add("");
        }
      }
      // Each row becomes an Object[] of 3 + 12 = 15 entries. With no red flags the result is an
      // empty matrix.
      tableData.add(rowData.toArray(new Object[rowData.size()]));
    }
    return tableData.toArray(new Object[tableData.size()][]);
  }

  /**
   * Example: 'targetCodeName',
   * 'targetStartDate',
   * 'targetEndDate',
   * 'targetType',
   * 'targetDescription',
   * 'crmUser'
   */
  @SuppressWarnings("unchecked")
  protected Object[][] getDocVar1(TargetPlanKey targetKey, Uid languageUid, Uid partitionUid) throws ProcessingException {
    // Runs one native SQL statement that returns a single row of alternating name literals and
    // values. Column and table names come from the alias objects concatenated into the text; only
    // the Uid and key values are bound. Plan and person are listed as a cross product narrowed by
    // both keys, so a row appears only if both the plan and the session user's person record
    // exist; otherwise the result is empty.
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiTargetPlan_aliased t = new BsiTargetPlan_aliased("t");
    // The crmUser value is the user of the current server session, not a user stored on the plan.
    PersonKey sessionUserKey = AbstractCoreServerSession.get().getUserPersonKey();
    CoreBinds binds = new CoreBinds();
    // targetType is the text of the plan's matrix Uid in the requested language. crmUser reads
    // "Last, First", or only the last name when the first name is null.
    Object[][] docVar1 = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
                                                                        "SELECT 'targetCodeName',    " + t.displayName + ", " +
                                                                            "       'targetStartDate',   " + t.evtStart + ", " +
                                                                            "       'targetEndDate',     " + t.evtEnd + ", " +
                                                                            "       'targetType',        bsiutl_ucText(" + t.matrixUid + ", " + binds.setUid(languageUid) + "), " +
                                                                            "       'targetDescription', " + t.textLob + ", " +
                                                                            "       'crmUser',           " + p.lastName + " || case when " + p.firstName + " is null then '' else " +
                                                                            " (', ' || " + p.firstName + ") end " +
                                                                            " FROM   " + t + " , " + p + " " +
                                                                            " WHERE  " + t.key + "=" + binds.setTargetPlanKey(targetKey) + " " +
                                                                            "AND    " + p.key + "=" + binds.setPersonKey(sessionUserKey) + " ")
    ).list().toArray(new Object[][]{});
    return docVar1;
  }

  /**
   * Returns one row of twenty columns for the company: name literals bound as strings, each
   * followed by its value, for code name, name, number, advisor, rating, language, phone, fax,
   * email and website. Column 3 first holds the three name parts as a String array, and columns 13
   * and 15 hold the raw phone and fax values; these three are replaced after the query.
   */
  @SuppressWarnings("unchecked")
  protected Object[][] getDocVar0(CompanyKey companyKey, Uid languageUid, Uid partitionUid) throws ProcessingException {
    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiDefaultAddressView_aliased da = new BsiDefaultAddressView_aliased("da");
    BsiCompanyAdvisor_aliased ha = new BsiCompanyAdvisor_aliased("ha");
    BsiPerson_aliased hap = new BsiPerson_aliased("hap");
    CoreBinds binds = new CoreBinds();
    // The language and partition binds are created once and reused by every code text expression
    // and by the advisor inner select, so each Uid is bound a single time.
    String languageBind = binds.setUid(languageUid);
    String partitionBind = binds.setUid(partitionUid);
    // advisor names of a company, evaluated per row by bsiutl_.innerSelect ($joinNr is the company key)
    String nativeSql = JPA.createSQL92Text(
                                           QL.select(
                                                     QL.trim(binds.printf("%s %s", hap.firstName, hap.lastName))

                                                     )
                                           .from(ha.TABLE)

                                           .joinImplicit(ha.joinAdvisorPerson, hap.ALIAS)
                                           .where(
                                                  QL.eq(ha.companyKey, "$joinNr")
                                                  )
                                           .orderBy(
                                                    "1"
                                                    ), false);
    // The advisor column hands the SQL text prepared above to bsiutl_.innerSelect as a string
    // bind, together with the company key and the language and partition binds. Within that text,
    // advisor names are ordered by the trimmed "first last" string. The default address view is
    // left outer joined, so a company without a default address still returns its row with null
    // contact columns.
    Object[][] docVar0 = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
                                                                        QL.select(
                                                                                  QL.col(binds.setString("companyCodeName")),
                                                                                  QL.col(c.displayName),
                                                                                  QL.col(binds.setString("companyName")),
                                                                                  QL.col(QL.newObjectArray(String.class.getName(), c.name1, c.name2, c.name3)),
                                                                                  QL.col(binds.setString("companyNo")),
                                                                                  QL.col(c.companyNo),
                                                                                  QL.col(binds.setString("companyAdvisor")),
                                                                                  QL.col(
                                                                                         bsiutl_.innerSelect(
                                                                                                             binds.setString(nativeSql),
                                                                                                             c.key,
                                                                                                             QL.NULL_LONG,
                                                                                                             languageBind,
                                                                                                             partitionBind,
                                                                                                             QL.NULL_STRING,
                                                                                                             QL.NULL_LONG
                                                                                                             )
                                                                                         ),
                                                                                  QL.col(binds.setString("companyRating")),
                                                                                  QL.col(bsiutl_.ucText(c.ratingUid, languageBind)),
                                                                                  QL.col(binds.setString("companyLanguage")),
                                                                                  QL.col(bsiutl_.ucText(c.languageUid, languageBind)),
                                                                                  QL.col(binds.setString("companyPhone")),
                                                                                  QL.col(da.phone, "phone"),
                                                                                  QL.col(binds.setString("companFax")),
                                                                                  QL.col(da.fax, "fax"),
                                                                                  QL.col(binds.setString("companyEmail")),
                                                                                  QL.col(da.email),
                                                                                  QL.col(binds.setString("companyWWW")),
                                                                                  QL.col(da.website)
                                                                                  )
                                                                        .from(c.TABLE)
                                                                        .leftOuterJoinImplicit(c.joinDefaultAddressView, da.ALIAS)
                                                                        .where(
                                                                               QL.eq(c.key, binds.setCompanyKey(companyKey))
                                                                               )
    )
    )
    .list().toArray(new Object[][]{});

    // With no matching company the matrix is empty and the post-processing is skipped. Only row 0
    // is touched, because the where clause matches a single company key.
    if (docVar0.length > 0) {
      // The name parts selected as a String array are joined by the company domain into one
      // multi-line string.
      String[] companyNames = TypeCastUtility.castValue(docVar0[0][3], String[].class);
      docVar0[0][3] = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameMultiLined(companyNames);

      ElectronicAddressFormatter electronicAddressFormatter = DomainRegistry.getDomain(IAddressDomain.class).createElectronicAddressFormatter();
      // Both the phone column 13 and the fax column 15 are formatted with the phone channel Uid.
      docVar0[0][13] = electronicAddressFormatter.format(AddressChannelCodeType.PhoneCode.UID, TypeCastUtility.castValue(docVar0[0][13], String.class));
      docVar0[0][15] = electronicAddressFormatter.format(AddressChannelCodeType.PhoneCode.UID, TypeCastUtility.castValue(docVar0[0][15], String.class));
    }
    return docVar0;
  }

  /**
   * Returns one detail record per red flag of the plan, in the order the key query returns them.
   * The array is sized from that list and filled through the counter i, so a plan without flags
   * yields an empty array. Each record gets four parts from separate queries: name/value
   * variables, a bookmark with the flag's text lob, a communication table and a task table.
   */
  protected TargetPlanReportDetailData[] getReportDetailData(TargetPlanKey targetKey, Uid languageUid, Uid partitionUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    final List<TargetPlanRedFlagKey> redFlags = binds.applyQueryParameters(JPA.createSQL92Query(TargetPlanRedFlagKey.class,
                                                                                               QL.select("key")
                                                                                               .from("BsiTargetPlanRedFlag")
                                                                                                   .where(
                                                                                                          QL.eq("targetPlanKey", binds.setTargetPlanKey(targetKey))
                                                                                                          )
                                                                                               )
    )
    .list();
    // Sizing the array from the list ties every slot to exactly one red flag key.
    TargetPlanReportDetailData[] reportDetailList = new TargetPlanReportDetailData[redFlags.size()];
    int i = 0;
    for (TargetPlanRedFlagKey redFlagKey : redFlags) {
      TargetPlanReportDetailData reportDetail = new TargetPlanReportDetailData();
      reportDetailList[i] = reportDetail;

      BsiCommunication_aliased m = new BsiCommunication_aliased("m");
      BsiPerson_aliased p = new BsiPerson_aliased("p");
      BsiTask_aliased t = new BsiTask_aliased("t");
      BsiTargetPlanRedFlag_aliased r = new BsiTargetPlanRedFlag_aliased("r");

      // Each query inside the loop gets its own fresh CoreBinds, because bind names are collected
      // per query and applied once.
      CoreBinds loc_binds = new CoreBinds();
      // Native SQL returning one row of alternating name literals and values: name, creation and
      // due dates, responsible person as "Last, First", done marker "X" or "-", and the number of
      // communications and tasks linked to the flag, counted by correlated subqueries. The flag is
      // matched to its user's person by a plain where condition, so a flag whose user key matches
      // no person yields no row and empty variables.
      Object[][] docVariables = loc_binds.applyQueryParameters(
                                                               JPA.createSQL92Query(Object[].class,
                                                                                   "SELECT   'flagName',         " + r.displayName + ", " +
                                                                                       "         'flagRegDate',      " + r.evtCreate + ", " +
                                                                                       "         'flagDueDate',      " + r.evtDue + ", " +
                                                                                       "         'flagResponsible',  " + p.lastName + " || case when " + p.firstName + " is null then " +
                                                                                       " '' else " +
                                                                                       " (', ' || " + p.firstName + ") end, " +
                                                                                       "         'flagDone',         case when " + r.evtEnd + " is null then " +
                                                                                       " '-' else  'X' end , " +
                                                                                       "         'flagContactCount', (SELECT COUNT(*) as cx FROM " + m + " " +
                                                                                       " WHERE " + m.redFlagKey + "=" + r.key + ") as COMMUNICATION, " +
                                                                                       "         'flagTaskCount',    (SELECT COUNT(*) as cy" + " FROM " + t + " " +
                                                                                       " WHERE " + t.redFlagKey + "=" + r.key + ") as TASKS " +
                                                                                       "FROM     " + r + " , " + p + "  " +
                                                                                       "WHERE " + r.key + "=" + loc_binds.setTargetPlanRedFlagKey(redFlagKey) + " " +
                                                                                       "AND   " + r.userKey + "=" + p.key

                                                               )

      ).list().toArray(new Object[][]{});
      // The variables row goes through MatrixUtility.toTupels, as the plan-level variables do in
      // report.
      reportDetail.setDocVariables(MatrixUtility.toTupels(docVariables));

      // The flag entity is loaded by key only to read its text lob for the flagTarget bookmark.
      BsiTargetPlanRedFlag trf = JPA.get(BsiTargetPlanRedFlag.class, redFlagKey);
      Object[][] bookmarks = new Object[][]{
          {"flagTarget", trf.getTextLob()}};
      reportDetail.setDocBookmarks(bookmarks);

      // Alias names below repeat those of the variables query. Each query is generated on its own,
      // so the reuse causes no clash within a statement.
      IPersonServerDomain personDomain = DomainRegistry.getDomain(IPersonServerDomain.class);
      BsiCommunication_aliased m1 = new BsiCommunication_aliased("m");
      BsiCompany_aliased c = new BsiCompany_aliased("c");
      BsiPerson_aliased k = new BsiPerson_aliased("k");
      BsiPerson_aliased r1 = new BsiPerson_aliased("r");
      CoreBinds binds2 = new CoreBinds();
      // Lists communications linked to the flag, newest start first, with columns start, name,
      // status text, responsible person, company and contact person. Company and responsible
      // person are inner joins, so a communication missing either is left out; the contact person
      // is a left outer join and may be null.
      Object[][] communicationData = binds2.applyQueryParameters(JPA.createSQL92Query(Object[].class,
                                                                                     QL.select(
                                                                                               m1.evtStart,
                                                                                               m1.displayName,
                                                                                               bsiutl_.ucText(m1.statusUid, binds2.setUid(languageUid)),
                                                                                               personDomain.formatPersonLastFirstNameColumn(binds2, r1),
                                                                                               c.displayName,
                                                                                               personDomain.formatPersonLastFirstNameColumn(binds2, k)
                                                                                               )
                                                                                     .from(m1.TABLE)
                                                                                     .joinImplicit(m1.joinCompany, c.ALIAS)
                                                                                     .joinImplicit(m1.joinResponsiblePerson, r1.ALIAS)
                                                                                     .leftOuterJoinImplicit(m1.joinPerson, k.ALIAS)
                                                                                     .where(
                                                                                            QL.eq(m1.redFlagKey, binds2.setTargetPlanRedFlagKey(redFlagKey))
                                                                                            )
                                                                                     .orderBy(
                                                                                              m1.evtStart + " DESC"
                                                                                              )
      )
      )
      .list().toArray(new Object[][]{});
      reportDetail.setCommunicationTable(communicationData);

      BsiCompany_aliased c1 = new BsiCompany_aliased("c");
      BsiPerson_aliased k1 = new BsiPerson_aliased("k");
      BsiPerson_aliased r2 = new BsiPerson_aliased("r");
      BsiTask_aliased t1 = new BsiTask_aliased("t");
      CoreBinds binds3 = new CoreBinds();
      // Tasks of the flag follow the same column pattern, with planned date, name and end date
      // first, ordered by planned date descending. enableRowLevelConstraints(true) is set on this
      // query only, not on the communication query.
      Object[][] tasksData = binds3
          .applyQueryParameters(JPA
              .createSQL92Query(
                                Object[].class,
                                QL.select(
                                          t1.evtPlanned,
                                          t1.displayName,
                                          t1.evtEnd,
                                          personDomain.formatPersonLastFirstNameColumn(binds3, r2),
                                          c1.displayName,
                                          personDomain.formatPersonLastFirstNameColumn(binds3, k1)
                                          )
                                .from(t1.TABLE)
                                .joinImplicit(t1.joinCompany, c1.ALIAS)
                                .joinImplicit(t1.joinResponsiblePerson, r2.ALIAS)
                                .leftOuterJoinImplicit(t1.joinPerson, k1.ALIAS)
                                .where(
                                       QL.eq(t1.redFlagKey, binds3.setTargetPlanRedFlagKey(redFlagKey))
                                       )
                                .orderBy(
                                         t1.evtPlanned + " DESC"
                                         )
              )
              )
          .enableRowLevelConstraints(true)
          .list().toArray(new Object[][]{});
      reportDetail.setTasksTable(tasksData);

      // i advances only after all four parts are set, keeping reportDetailList aligned with the
      // key list.
      i++;
    }
    // Slots are never left null, since every key in the list fills one before the loop moves on.
    return reportDetailList;
  }
}
