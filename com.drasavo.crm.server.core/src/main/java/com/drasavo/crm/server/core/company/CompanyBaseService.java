/*
 * Loads, validates and saves company records held in a CompanyFormData, and answers queries about
 * a company's figures, payments, advisors, notification recipients, email and logo. create
 * validates the form and persists the BsiCompany first to obtain its key. It then writes
 * segmentation, advisors, partitions, addresses, figures, marketing channels, documents, custom
 * attributes, notifications and a time-machine entry, all against that key. loadFlat and storeFlat
 * move the core fields between entity and form through the two fromX/ToY mappers, and check keeps
 * short name and company number unique. Amounts come from SQL92 queries built with QL, each with
 * its own CoreBinds, and are converted with exchange rates of the session currency.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.IAdvisorBaseService;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.common.utility.BsiDual_aliased;
import com.drasavo.crm.server.core.common.utility.BsiGlobalCounter_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.channel.IMarketingChannelBaseService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.business.payment.ReadPaymentPermission;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyFigureKey;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanySegmentationKey;
import com.drasavo.crm.shared.core.company.UpdateFiguresPermission;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCode;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.marketing.channel.AbstractMarketingChannelBoxData;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no per-request state apart from the static logger and the logo constant. Every method
 * works on the form data, key or param passed in, plus the session returned by
 * AbstractCoreServerSession.get().
 */
public class CompanyBaseService extends AbstractService implements ICompanyBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CompanyBaseService.class);

  /**
   * Document text that getLogoDocumentKey compares against to find the company's logo among the
   * documents attached to it.
   */
  private final static String LOGO_DOCUMENT_NAME = "logo";

  /**
   * Fills a fresh form for a new company. The type comes from the param, active defaults to true
   * and the language to the session language. Advisors are loaded with preselection and the
   * param's default advisor. The address box and marketing channels are prepared for whatever
   * company key the form currently holds.
   */
  @Override
  public void prepareCreate(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;

    formData.getCompanyType().setValue(param.getCompanyTypeUid());

    // set defaults
    formData.getActive().setValue(true);
    formData.getLanguage().setValue(AbstractCoreServerSession.get().getLanguageUid());

    // load advisors
    loadAdvisorTable(formData, true, param.getDefaultAdvisorUserKey());

    // prepare address box
    loadAddressBox(param, abstractFormData);

    // prepare marketing channels
    SERVICES.getService(IMarketingChannelBaseService.class).prepareCreateChannels(formData.getCompanyKey(), formData.getMarketingBox());
  }

  /**
   * Creates the company and everything hanging off it. The entity is persisted right after name1
   * is set so that its key can be copied into the form data. Every later store call reads the key
   * from the form, so persist and setCompanyKey must come before them.
   */
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;

    // Runs before anything is written, so a missing type or a duplicate short name or company
    // number vetoes without leaving a half-created company.
    check(formData);

    CompanyTypeCode companyTypeCode = CODES.getCodeType(CompanyTypeCodeType.class).getCode(formData.getCompanyType().getValue());
    // An unknown type uid fails with IllegalArgumentException instead of a veto. The flags of this
    // code decide below whether figures and marketing channels are stored.
    if (companyTypeCode == null) {
      throw new IllegalArgumentException("companyTypeCode must not be null (companyTypeUid = " + DomainUtility.exportKey(formData.getCompanyType().getValue()) + ")");
    }

    // A null or empty global key is replaced by a newly created one before
    // fromFormDataToEntityBean copies it onto the entity.
    if (StringUtility.isNullOrEmpty(formData.getGlobalKey())) {
      formData.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
    }

    BsiCompany company = ServerDomainRegistry.newJPAEntity(BsiCompany.class);
    company.setName1(formData.getName().getName1().getValue());
    JPA.persist(company);
    formData.setCompanyKey(company.getKey());
    fromFormDataToEntityBean(formData, company);
    storeSegmentation(company, formData);
    // Records whether any advisor supplied a default partition. If none did, the company is put
    // into the current session partition, so at least one partition insert is always attempted.
    boolean foundAdvisorPartition = false;
    // Advisors are stored before the loop below reads the same advisor rows to find their users'
    // default partitions.
    storeAdvisorTable(formData);
    // add the company to the default partition of each advisor (rows in state 3 or 0 are skipped)
    for (AbstractAdvisorTableData.AbstractAdvisorTableRowData row : formData.getAdvisorTable().getRows()) {
      if (!CompareUtility.isOneOf(row.getRowState(), 3, 0)) {
        // A row whose user is missing or has no default partition adds nothing. Example: advisors
        // with partitions P1 and P2 put the company into both. Two advisors sharing P1 give one
        // row, because addCompanyToPartition skips pairs that already exist.
        BsiUser user = JPA.get(BsiUser.class, row.getAdvisorUser());
        if (user != null && user.getDefaultPartitionUid() != null) {
          addCompanyToPartition(company.getKey(), user.getDefaultPartitionUid());
          foundAdvisorPartition = true;
        }
      }
    }
    if (!foundAdvisorPartition) {
      addCompanyToPartition(company.getKey(), PartitionUid.get());
    }
    storeAddressBox(formData);

    // Figures are stored only for company types with financial data, and marketing channels only
    // for types with marketing. The form's values for the other parts are ignored.
    if (companyTypeCode.isHasFinancialData()) {
      storeFiguresTable(formData);
    }
    if (companyTypeCode.isHasMarketing()) {
      SERVICES.getService(IMarketingChannelBaseService.class).storeChannels(formData.getCompanyKey(), formData.getMarketingBox());
    }

    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getCompanyKey());
    storeCustomFormFieldData(formData);
    // Runs after storeAdvisorTable because setNotifications reads the stored advisor and
    // company-person rows to find recipients.
    setNotifications(formData.getCompanyKey());
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(formData.getCompanyKey());
  }

  /**
   * Inserts the pair through INSERT ... SELECT from the dual table, guarded by NOT EXISTS on the
   * same pair. Calling it twice with the same company and partition therefore leaves one row. It
   * runs as a super-user query, so the caller's own partition access does not limit the insert.
   */
  @Override
  public void addCompanyToPartition(CompanyKey companyKey, Uid partitionUid) {
    // Company key and partition uid are bound twice: once as the selected values, and once inside
    // the existence check on the second alias.
    CoreBinds binds = new CoreBinds();
    BsiDual_aliased dual = new BsiDual_aliased("d");
    // Separate alias of the partition table, used only inside the NOT EXISTS check so it does not
    // clash with the insert target.
    BsiCompanyPartition_aliased test = new BsiCompanyPartition_aliased("ppTest");
    //@formatter:off
      binds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(
          QL.insertInto("BsiCompanyPartition").columns(
              "companyKey",
              "partitionUid"
          ).select(
              binds.setCompanyKey(companyKey),
              binds.setUid(partitionUid)
          ).from(
              dual.TABLE
          ).where(
              QL.notExistsInTable(test.TABLE).where(
                  QL.eq(test.companyKey, binds.setCompanyKey(companyKey)),
                  QL.eq(test.partitionUid, binds.setUid(partitionUid))
              )
          )
          )
      ).executeUpdate();
  //@formatter:on
  }

  /**
   * Loads only the company's own fields, its segmentation and its payment totals. Addresses,
   * advisors, figures and custom fields have their own load methods.
   */
  @Override
  public void loadFlat(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;

    // A missing key vetoes before any lookup. The key is copied into the form before the entity is
    // read, so loadPayment can bind it from the form.
    if (param.getCompanyKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    formData.setCompanyKey(param.getCompanyKey());

    BsiCompany company = JPA.get(BsiCompany.class, param.getCompanyKey());
    // A key with no matching entity, for example one that is not visible to the caller, ends in a
    // veto naming the company entity.
    if (company == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Company")));
    }
    this.fromEntityBeanToFormData(company, formData);
    loadSegmentation(company, formData);
    loadPayment(company, formData);
  }

  /**
   * Writes the edited core fields and segmentation back to the existing entity after the same
   * uniqueness checks that create runs.
   */
  @Override
  public void storeFlat(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    check(formData);

    BsiCompany company = JPA.get(BsiCompany.class, formData.getCompanyKey());
    // Display name and active flag are captured before the form overwrites them, so the comparison
    // below can detect a change.
    String oldShortName = company.getDisplayName();
    boolean oldActive = company.isActive();
    fromFormDataToEntityBean(formData, company);
    storeSegmentation(company, formData);

    // Person display names are recomputed only when the short name or active flag changed.
    // Renaming "ABC" to "ABC Ltd" triggers it; editing only the notes does not.
    if (!CompareUtility.equals(company.getDisplayName(), oldShortName) || !CompareUtility.equals(company.isActive(), oldActive)) {
      SERVICES.getService(IPersonBaseService.class).updateDisplayNames(company.getKey());
    }
  }

  /*
   * Service operations
   */
  @Override
  public void setNotifications(CompanyKey... companyKeys) throws ProcessingException {
    // A null array is a no-op, and null keys inside the array are skipped. Every other key gets
    // its recipient list replaced through the notification service.
    if (companyKeys == null) {
      return;
    }
    // The notification service is looked up once and reused for every key in the loop.
    INotificationBaseService bsvc = SERVICES.getService(INotificationBaseService.class);
    for (CompanyKey companyKey : companyKeys) {
      if (companyKey == null) {
        continue;
      }
      //@formatter:off
      BsiCompany_aliased company = new BsiCompany_aliased("c");
      BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased("ca");
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
      BsiUser_aliased user = new BsiUser_aliased("u");
      // A fresh CoreBinds per company keeps the values bound for one key out of the next key's
      // query.
      CoreBinds binds= new CoreBinds();
      // Recipients are the active users linked to the company as persons, unioned with its active
      // advisor users. Both halves require the company itself to be active, so an inactive company
      // hands an empty array to setNotifications.
      UserKey[] persons = binds.applyQueryParameters(
          JPA.createSQL92Query(UserKey.class,
          QL.select(user.key).from(companyPerson.TABLE).joinImplicit(companyPerson.joinCompany, company.ALIAS).
          join(user.TABLE, QL.eq(companyPerson.personKey, user.key)).
          where(
                  QL.eq(companyPerson.companyKey, binds.setCompanyKey(companyKey)),
                  QL.eq(company.active, "1"),
                  QL.eq(user.active, "1")
          ).
          unionSelect(user.key).from(companyAdvisor.TABLE).joinImplicit(companyAdvisor.joinCompany, company.ALIAS).
          join(user.TABLE, QL.eq(companyAdvisor.advisorUserKey, user.key)).
          where(
                  QL.eq(companyAdvisor.companyKey, binds.setCompanyKey(companyKey)),
                  QL.eq(company.active, "1"),
                  QL.eq(user.active, "1")
          ) )).arrayResult();

      //@formatter:on
      bsvc.setNotifications(companyKey, persons);
    }
  }

  /**
   * Fills the year-to-date figures table with one row per year, showing potential, budget and
   * turnover. Y lists the years, T sums turnover only up to today's month and day, and B scales
   * budget and potential by the part of the year elapsed. T and B are left-joined to Y, so a year
   * without payments or figures still appears with null values.
   */
  @Override
  public void loadFiguresYtDTable(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;

    // Subquery aliases and column names shared by the three subqueries and the outer select. A
    // name changed in one place must be changed in all of them.
    String yTableName = "Y";
    String bTableName = "B";
    String tTableName = "T";
    String years = "YEARS";
    String days = "DAYS";
    String turnover = "TURNOVER";
    String budget = "BUDGET";
    String potential = "POTENTIAL";
    //@formatter:off
    CoreBinds binds = new CoreBinds();
    BsiGlobalCounter_aliased globalCounter = new BsiGlobalCounter_aliased("gc");
    BsiPayment_aliased payment = new BsiPayment_aliased("p");
    BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("c");
    BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased("bc");
    BsiCompanyFigure_aliased companyFigure = new BsiCompanyFigure_aliased("cf");

    // Y: for each counter key below 4, the year current year minus key plus 1. With current year N
    // and keys 0 to 3 this gives N+1, N, N-1 and N-2.
    QL.ISelectStatementAfterWhere subSelect1 = 
        QL.select(
            QL.col(QL.plusDec(QL.minusDec(QL.year(QL.currentDate()), globalCounter.key), "1"),years)
            ).from(globalCounter.TABLE)        
        .where(QL.lt(globalCounter.key,"4"));
    
    // T: per invoice year, sums net amounts invoiceAmount / (1 + tax) only for invoices whose MMDD
    // is not after today's MMDD, so every year is cut at the same calendar day. Example: invoice
    // 120 with tax 0.2 counts 100; at exchange rate 2 the year shows 50. Payments are limited to
    // businesses linked with role uid 2380, payment type 8588, and invoice dates from the start of
    // the year 36 months back to 12 months ahead.
    QL.ISelectStatementAfterGroupBy subSelect2 = QL.select(
        QL.col(QL.year(payment.evtInvoice), years, AggregationType.AGGREGATED),
        QL.col(
            QL.divideDec(
                QL.sum(
                    QL.caseWhen().when(
                    QL.ge(
                        new StringBuilder("TO_CHAR(").append(QL.currentDate()).append(", ").append(binds.setString("MMDD")).append(")").toString(),
                        new StringBuilder("TO_CHAR(").append(QL.coalesce( payment.evtInvoice, QL.NULL_DATE)).append(", ").append(binds.setString("MMDD")).append(")").toString()
                    ),
                    QL.divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax))
                ).otherwise("0")
            ),
            QL.max(currency.exchangeRate)),
            turnover,
            AggregationType.AGGREGATED
        )
        ).from(payment.TABLE).
    join(currency.TABLE, QL.eq(currency.currencyDate, payment.currencyDate)).
    where(
        QL.in(
            payment.businessKey,
            QL.select(businessCompany.businessKey).from(businessCompany.TABLE).where( 
                QL.eq(businessCompany.roleUid, 2380L),
                QL.eq(businessCompany.companyKey, binds.setCompanyKey(formData.getCompanyKey())))),            
        QL.eq(currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())),
        QL.eq(payment.paymentTypeUid,8588l),
        QL.ge(payment.evtInvoice, QL.dateTruncYear(QL.addMonths(QL.currentDate(), "-36"))),
        QL.le(payment.evtInvoice, QL.dateTruncDay(QL.addMonths(QL.currentDate(), "12")))
    ).groupBy(
        QL.year(payment.evtInvoice));

    // B: per figure year, sums budget and potential, multiplies by Y.DAYS and divides by the
    // largest exchange rate. DAYS is the days from January 1 to the first of the current month in
    // that year, over the days from January 1 to December 31. Example: in July of a common year
    // DAYS is 181/364, about 0.497, so a budget of 1200 at rate 1 shows about 597.
    QL.ISelectStatementAfterGroupBy subSelect3 = QL.select(
        QL.col(companyFigure.yearId, years,AggregationType.AGGREGATED),
        QL.col(
            QL.multiplyDec(QL.sum(companyFigure.budget), QL.divideDec(yTableName + "." + days, QL.max(currency.exchangeRate))),
            budget,AggregationType.AGGREGATED),
        QL.col(
            QL.multiplyDec(QL.sum(companyFigure.potentialTurnover), QL.divideDec(yTableName + "." + days , QL.max(currency.exchangeRate))),
            potential,AggregationType.AGGREGATED) 
        ).from(companyFigure.TABLE).
          join(currency.TABLE, QL.eq(currency.currencyDate, companyFigure.currencyDate)).
          join(
            QL.as(
                QL.select(
                    QL.col(years,years),
                    QL.col(
                        QL.divideDec(
                            QL.datediff(
                               new StringBuilder("TO_DATE(").append( binds.printf("%s%s", years,
                                   new StringBuilder("TO_CHAR(").append( QL.currentDate()).append(", ").append(binds.setString("MM")).append(")").toString()
                                )).append(", ").append( binds.setString("YYYYMM")).append(")").toString(),
                                new StringBuilder("TO_DATE(").append(binds.printf("%s%s", QL.castString(years), QL.castString(binds.setString("0101")))) .append(", ").append( binds.setString("YYYYMMDD")).append(")").toString()
                            ),
                            QL.datediff(
                             new StringBuilder("TO_DATE(").append(binds.printf("%s%s", QL.castString(years), QL.castString(binds.setString("1231")))).append(", ").append( binds.setString("YYYYMMDD")).append(")").toString(),
                             new StringBuilder("TO_DATE(").append( binds.printf("%s%s", QL.castString(years), QL.castString(binds.setString("0101")))).append(", ").append( binds.setString("YYYYMMDD")).append(")").toString()
                            )                            
                        ),                        
                        days)
                ).from(
                    QL.select(
                        QL.col(
                            QL.plusDec(QL.minusDec(
                                new StringBuilder("TO_NUMBER(TO_CHAR(").append( QL.currentDate()).append(", ").append(binds.setString("YYYY")).append("))").toString(), globalCounter.key), "1"), 
                                years
                        )).from(globalCounter.TABLE)        
                    .where(QL.lt(globalCounter.key,"4"))
                ), 
                yTableName), 
                QL.eq(companyFigure.yearId, yTableName+"."+years)).
            where(
                    QL.eq(currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())),
                    QL.eq(companyFigure.companyKey,binds.setCompanyKey(formData.getCompanyKey())),
                    QL.ge(companyFigure.yearId, QL.minusDec(QL.year(QL.currentDate()),"2")),
                    QL.le(companyFigure.yearId, QL.plusDec(QL.year(QL.currentDate()),"1"))
                    ).groupBy(
                            companyFigure.yearId,
                            yTableName+"."+days
                        
                    );
    
    // Joins T and B onto Y by year. The 1 = 1 condition is always true and filters nothing, and
    // ordering by the first column descending puts the latest year first.
    QL.ISelectStatementAfterWhere sel=
        QL.select(
            yTableName+"."+years,
            bTableName+"."+potential,
            bTableName+"."+budget,
            tTableName+"."+turnover
        ).from(QL.as(subSelect1, yTableName))
        .leftOuterJoin(QL.as(subSelect2, tTableName), QL.eq( yTableName+"."+years, tTableName+"."+years))
        .leftOuterJoin(QL.as(subSelect3, bTableName), QL.eq( yTableName+"."+years, bTableName+"."+years))
        .where(QL.eq(1L,1L)).orderBy(QL.desc("1"));
    // Each Object[] holds year, potential, budget and turnover, in the outer select's column
    // order, which the index reads below depend on.
    List<Object[]> data =    binds.applyQueryParameters( JPA.createSQL92Query(Object[].class,sel)
    ).list();
    //@formatter:on

    CompanyFormData.FiguresYtDTable t = formData.getFiguresYtDTable();
    // Rows are appended to whatever the table already holds. The year is cast to Integer and the
    // three amounts to Long through TypeCastUtility.
    for (Object[] o : data) {
      CompanyFormData.FiguresYtDTable.FiguresYtDTableRowData row = t.addRow();
      row.setYear(TypeCastUtility.castValue(o[0], Integer.class));
      row.setPotential(TypeCastUtility.castValue(o[1], Long.class));
      row.setBudget(TypeCastUtility.castValue(o[2], Long.class));
      row.setTurnover(TypeCastUtility.castValue(o[3], Long.class));
    }
  }

  /**
   * Uses the same four-year layout as loadFiguresYtDTable, but with full-year values. T sums all
   * net turnover per invoice year over a window starting at the beginning of the year 48 months
   * back. B takes each figure's budget and potential divided by its own exchange rate, without
   * summing or pro-rating. No order is given, so rows come back in database order.
   */
  @Override
  public void loadFiguresTable(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;

    String yTableName = "Y";
    String years = "YEARS";

    String bTableName = "B";
    String potential = "POTENTIAL";
    String budget = "BUDGET";

    String tTableName = "T";
    String turnover = "TURNOVER";

    //@formatter:off
    CoreBinds binds = new CoreBinds();
    BsiGlobalCounter_aliased globalCounter = new BsiGlobalCounter_aliased("gc");
    BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("c");
    BsiPayment_aliased payment = new BsiPayment_aliased("p");
    BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased("bc");
    BsiCompanyFigure_aliased companyFigure = new BsiCompanyFigure_aliased("cf");

    QL.ISelectStatementAfterWhere sel=
        QL.select(
            yTableName+"."+years,
            bTableName+"."+potential,
            bTableName+"."+budget,
            tTableName+"."+turnover
        ).from(
            QL.as(
                QL.select(
                    QL.col(
                        QL.plusDec(QL.minusDec(QL.year(QL.currentDate()), globalCounter.key), "1"), 
                        years
                )).from(globalCounter.TABLE).
                    where(
                        QL.lt(globalCounter.key, "4")), yTableName))
        .leftOuterJoin(
                QL.as(
                    QL.select(
                        QL.col(QL.year(payment.evtInvoice), years, AggregationType.AGGREGATED),
                        QL.col(
                            QL.divideDec(
                                QL.sum(
                                     QL.divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax))
                            ),
                            QL.max(currency.exchangeRate)),
                            turnover,
                            AggregationType.AGGREGATED)
                    ).from(payment.TABLE).
                    join(currency.TABLE, QL.eq(currency.currencyDate, payment.currencyDate)).
                    where(
                            QL.in(
                                payment.businessKey,
                                QL.select(businessCompany.businessKey).from(businessCompany.TABLE).where( 
                                    QL.eq(businessCompany.roleUid, 2380L),
                                    QL.eq(businessCompany.companyKey, binds.setCompanyKey(formData.getCompanyKey())))),            
                            QL.eq(currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid() )),
                            QL.eq(payment.paymentTypeUid,8588l),
                            QL.ge(payment.evtInvoice, QL.dateTruncYear(QL.addMonths(QL.currentDate(), "-48"))),
                            QL.le(payment.evtInvoice, QL.dateTruncDay(QL.addMonths(QL.currentDate(), "12")))
                    ).groupBy(
                        QL.year(payment.evtInvoice)), tTableName),
                            QL.eq(yTableName+"."+years, tTableName+"."+years)).
        leftOuterJoin(
                QL.as( 
                        QL.select(
                            QL.col(companyFigure.yearId, years),
                            QL.col(
                                QL.divideDec(companyFigure.budget, currency.exchangeRate),
                                budget),
                            QL.col(
                                QL.divideDec( companyFigure.potentialTurnover, currency.exchangeRate ),
                                potential) 
                        ).from(companyFigure.TABLE).
                        join(currency.TABLE, QL.eq(currency.currencyDate, companyFigure.currencyDate)).
                        where(
                                QL.eq(currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid() )),
                                QL.eq(companyFigure.companyKey,binds.setCompanyKey(formData.getCompanyKey())),
                                QL.ge(companyFigure.yearId, QL.minusDec(QL.year(QL.currentDate()),"2")),
                                QL.le(companyFigure.yearId, QL.plusDec(QL.year(QL.currentDate()),"1"))
                        ), bTableName),
                QL.eq(yTableName+"."+years, bTableName+"."+years));
    
    List<Object[]> data =    binds.applyQueryParameters( JPA.createSQL92Query(Object[].class,sel)
    ).list();
    //@formatter:on

    CompanyFormData.FiguresTable t = formData.getFiguresTable();
    for (Object[] o : data) {
      CompanyFormData.FiguresTable.FiguresTableRowData row = t.addRow();
      row.setYear(TypeCastUtility.castValue(o[0], Integer.class));
      row.setPotential(TypeCastUtility.castValue(o[1], Long.class));
      row.setBudget(TypeCastUtility.castValue(o[2], Long.class));
      row.setTurnover(TypeCastUtility.castValue(o[3], Long.class));
    }
  }

  /**
   * Silently does nothing when no company exists for the form's key; otherwise hands the entity to
   * the protected overload.
   */
  @Override
  public void storeFiguresTable(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;

    BsiCompany company = JPA.get(BsiCompany.class, formData.getCompanyKey());
    if (company != null) {
      storeFiguresTable(company, formData);
    }
  }

  /**
   * Without UpdateFiguresPermission for this company it returns without writing anything and
   * without a veto. create reaches the same check through the public storeFiguresTable.
   */
  protected void storeFiguresTable(BsiCompany company, CompanyFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateFiguresPermission(formData.getCompanyKey()))) {
      return;
    }
    CompanyFormData.FiguresTable figuresTable = formData.getFiguresTable();

    for (CompanyFormData.FiguresTable.FiguresTableRowData row : figuresTable.getRows()) {
      // Only rows in state 2 that carry a budget or a potential are written. Clearing both values
      // therefore leaves an already stored figure unchanged rather than deleting it.
      if (row.getRowState() == 2 && (row.getBudget() != null || row.getPotential() != null)) {

        boolean figureFound = false;
        // Existing figures for the company and year are updated in place. The first entry whose
        // year id matches the row's year is used, and the loop stops there.
        Collection<BsiCompanyFigure> companyFigures = BsiCompanyFigure.find(company.getKey(), row.getYear());
        for (BsiCompanyFigure cf : companyFigures) {
          if (cf.getYearId() == row.getYear()) {
            fromTableRowDataToEntityBean(row, cf);
            figureFound = true;
            break;
          }
        }
        // Otherwise a new figure keyed by company and year is persisted first and filled
        // afterwards, so the conversion below can read its year id.
        if (!figureFound) {

          BsiCompanyFigure cf = ServerDomainRegistry.newJPAEntity(BsiCompanyFigure.class);
          cf.setCompositeKey(CompanyFigureKey.createEx(company.getKey(), row.getYear()));
          JPA.persist(cf);

          // store as base currency
          cf.setCurrencyUid(AbstractCoreServerSession.get().getCurrencyUid());
          // Must follow setCurrencyUid, because the conversion looks up the currency date and rate
          // from the figure's currency uid and year.
          fromTableRowDataToEntityBean(row, cf);
        }
      }
    }
  }

  /**
   * Loads addresses for the form's company key and then marks the recipient as a company
   * recipient, a flag that the address service load does not set.
   */
  @Override
  public void loadAddressBox(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    SERVICES.getService(IAddressBaseService.class).loadAddressBox(formData.getAddressesBox(), formData.getCompanyKey());
    formData.getAddressesBox().getRecipient().setCompanyRecipient(true);
  }

  /**
   * Delegates saving to the address service under the form's company key, which must already be
   * set; create calls it after persisting.
   */
  @Override
  public void storeAddressBox(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    IAddressBaseService addressService = SERVICES.getService(IAddressBaseService.class);
    addressService.storeAddressBox(formData.getAddressesBox(), formData.getCompanyKey());
  }

  /**
   * Fills the form's custom attribute fields from the attribute service, keyed by the form's
   * company key.
   */
  @Override
  public void loadCustomFormFieldData(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(formData.getCompanyKey(), formData);
  }

  /**
   * Stores the custom attribute values under the form's company key; create calls it only after
   * the key has been assigned.
   */
  @Override
  public void storeCustomFormFieldData(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(formData.getCompanyKey(), formData);
  }

  // ****** Role *********

  @Override
  public void loadAdvisorTable(CompanyFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;

    // A key in the param overrides the form's key; otherwise the form keeps its current key.
    // Advisors are then loaded without preselection or a default advisor.
    if (param.getCompanyKey() != null) {
      formData.setCompanyKey(param.getCompanyKey());
    }
    loadAdvisorTable(formData, false, null);
  }

  /**
   * Shared by prepareCreate, which passes preselect true and a default advisor, and the public
   * loader, which passes false and null. The advisor service fills the table for the company key
   * under the CompanyKey descriptor.
   */
  protected void loadAdvisorTable(CompanyFormData formData, boolean preselect, UserKey defaultAdvisorUserKey) throws ProcessingException {
    CompanyFormData.AdvisorTable tbl = formData.getAdvisorTable();
    IAdvisorBaseService roleSvc = SERVICES.getService(IAdvisorBaseService.class);
    roleSvc.loadAdvisorTable(formData.getCompanyKey(), CompanyKey.DESCRIPTOR, tbl, preselect, defaultAdvisorUserKey);
  }

  /**
   * Saves the advisor table rows through the advisor service for the form's company key. create
   * then reads the same rows to choose partitions.
   */
  @Override
  public void storeAdvisorTable(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyFormData formData = (CompanyFormData) abstractFormData;
    CompanyFormData.AdvisorTable tbl = formData.getAdvisorTable();
    IAdvisorBaseService roleSvc = SERVICES.getService(IAdvisorBaseService.class);
    roleSvc.storeAdvisorTable(formData.getCompanyKey(), tbl);
  }

  /**
   * Vetoes on a missing company type. It then checks short name and company number for uniqueness,
   * excluding the company itself through its key when one is set.
   */
  protected void check(CompanyFormData formData) throws ProcessingException {
    if (formData.getCompanyType().getValue() == null) {
      throw new VetoException(TEXTS.get("InvalidValue", TEXTS.get("CompanyType")));
    }
    checkCompanyShortName(formData.getShortName().getValue(), formData.getCompanyKey());
    checkCompanyNo(formData.getCompanyNo().getValue(), formData.getCompanyKey());
  }

  /**
   * A null short name passes. The comparison ignores case and surrounding blanks on both sides, so
   * " abc " matches a stored "ABC". With a key, the company's own row is excluded, so an unchanged
   * name passes on update; with a null key every company counts. It runs as super user, so
   * companies outside the caller's partitions also block the name.
   */
  @Override
  public void checkCompanyShortName(String shortName, CompanyKey companyKey) throws ProcessingException {
    if (shortName == null) {
      return;
    }
    //@formatter:off
    CoreBinds binds = new CoreBinds();
    List<QL.ICondition> whereConditions=new LinkedList<QL.ICondition>();          
    whereConditions.add(
              QL.eq(
                  QL.trim(QL.upper("displayName")),
                  binds.setString(shortName.toUpperCase().trim())
          )
      );
    if (companyKey != null) {
      whereConditions.add(QL.ne("key", binds.setCompanyKey(companyKey)));
    }
    List<?> l = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
        QL.select("key").
        from("BsiCompany").
          where(whereConditions.toArray(new QL.ICondition[whereConditions.size()])))).
        list();
    if (l.size() > 0) {
      throw new VetoException(TEXTS.get("CompanyShortNameAlreadyExists"), null, 1);
    }
  }
  
  /**
   * Applies the same rule to companyNo: null passes, case and surrounding blanks are ignored, the
   * company's own key is excluded, and any other match vetoes.
   */
  @Override
  public void checkCompanyNo(String companyNo, CompanyKey companyKey) throws ProcessingException {
      if (companyNo == null) {
        return;
      }
      CoreBinds binds = new CoreBinds();
      List<QL.ICondition> whereConditions=new LinkedList<QL.ICondition>();          
      whereConditions.add(
                QL.eq(
                    QL.trim(QL.upper("companyNo")),
                    binds.setString(companyNo.toUpperCase().trim())
            )
        );
      if (companyKey != null) {
        whereConditions.add(QL.ne("key", binds.setCompanyKey(companyKey)));
      }
      List<?> l = binds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(
          QL.select("key").
          from("BsiCompany").
            where(whereConditions.toArray(new QL.ICondition[whereConditions.size()])))).
          list();
      if (l.size() > 0) {
        throw new VetoException(TEXTS.get("CompanyNoAlreadyExists"), null, 1);
      }
  }

  /**
   * Returns false for a null key or an already inactive company, and true after deactivating.
   * Besides clearing the company flag, it deactivates users and employees whose key matches a
   * person from getPersonCondition. It then records the Active change in the time machine.
   */
  @Override
  public boolean setCompanyInactive(CompanyKey companyKey) throws ProcessingException {
    if (companyKey == null) {
      return false;
    }

    BsiCompany company = JPA.get(BsiCompany.class, companyKey);
    if (!company.isActive()) {
      return false;
    }
    company.setActive(false);

    CoreBinds binds=new CoreBinds();
    binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            QL.update("BsiUser")
            .set("active", QL.FALSE)
            .where(
                    getPersonCondition(binds, "key", companyKey)
            ))).executeUpdate();
    // Clears the company key bound for the user update, so the employee update starts from empty
    // binds and binds its own values.
    binds.clear();
    binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            QL.update("BsiEmployee")
            .set("active", QL.FALSE)
            .where(
                    getPersonCondition(binds, "key", companyKey)
            ))).executeUpdate();

    SERVICES.getService(ITimemachineBaseService.class).createSingleFieldChangedEntries(CompanyFormData.class, CompanyFormData.Active.class, true, companyKey);
    return true;
  }

  /**
   * Builds an EXISTS condition matching the given column against persons linked to this company
   * through a role used for display names. Persons that also hold such a role at another company
   * are excluded. Example: a person with display-name roles at companies A and B is not matched
   * for A, so deactivating A leaves that person's user active.
   */
  protected QL.ICondition getPersonCondition(CoreBinds binds,String columnAliasToMatchPersonKey,CompanyKey companyKey) {
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased ucCompanyPersonRole = new BsiUcCompanyPersonRole_aliased("uc");

    BsiCompanyPerson_aliased innerCompanyPerson = new BsiCompanyPerson_aliased("inner_cp");
    BsiUcCompanyPersonRole_aliased innerUcCompanyPersonRole = new BsiUcCompanyPersonRole_aliased("inner_uc");
    
    
    return QL.existsInTable(person.TABLE).joinImplicit(person.joinCompanyPersons, companyPerson.ALIAS).
        joinImplicit(companyPerson.joinUcRole, ucCompanyPersonRole.ALIAS, QL.eq(ucCompanyPersonRole.useForDisplayName, QL.TRUE)).where(
            QL.eq(person.key, columnAliasToMatchPersonKey),
            QL.eq(companyPerson.companyKey, binds.setCompanyKey(companyKey)),
            QL.notExistsInTable(innerCompanyPerson.TABLE).joinImplicit(innerCompanyPerson.joinUcRole, innerUcCompanyPersonRole.ALIAS, QL.eq(innerUcCompanyPersonRole.useForDisplayName, QL.TRUE)).
                where(
                    QL.eq(innerCompanyPerson.personKey, person.key),
                    QL.ne(innerCompanyPerson.companyKey, companyPerson.companyKey)
                )
        );    
  }

  /**
   * Sets mailing disabled and writes a time-machine entry only when the flag was not set yet. It
   * returns true for any non-null key, whether or not anything changed, and false only for a null
   * key.
   */
  @Override
  public boolean setMailingDisabledFlag(CompanyKey companyKey) throws ProcessingException {
    if (companyKey == null) {
      return false;
    }

    BsiCompany company = JPA.get(BsiCompany.class, companyKey);
    if (!company.isMailingDisabled()) {
      company.setMailingDisabled(true);

      SERVICES.getService(ITimemachineBaseService.class)
          .createSingleFieldChangedEntries(CompanyFormData.class, AbstractMarketingChannelBoxData.NoInteractions.class, false, companyKey);
    }
    return true;
  }

  /**
   * Returns persons linked to the company through a role whose useForDisplayName is 1. A null key
   * gives an empty list without running a query.
   */
  protected List<BsiPerson> getCompanyPersons(CompanyKey companyKey) {
    if (companyKey == null) {
      return Collections.<BsiPerson> emptyList();
    }

    CoreBinds binds=new CoreBinds();
    //@formatter:off
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
          BsiPerson_aliased person = new BsiPerson_aliased("p");
          BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("r");
        
        return binds.applyQueryParameters(
          JPA.createSQL92Query(BsiPerson.class,
            QL.select(person.ALIAS).
            from(companyPerson.TABLE).
            joinImplicit(companyPerson.joinPerson,person.ALIAS).
            joinImplicit(companyPerson.joinUcRole, role.ALIAS).
            where(
                    QL.eq(companyPerson.companyKey, binds.setCompanyKey(companyKey)),
                    QL.eq(role.useForDisplayName, 1L)
            )
            )
        ).list();
        //@formatter:on
  }

  /*
   * UTILITY OPERATIONS
   */
  protected void fromEntityBeanToFormData(BsiCompany company, CompanyFormData formData) {
    // Mirror of fromFormDataToEntityBean. A field mapped in one direction needs the same mapping
    // in the other, or it is lost on the next load or store.
    formData.getCompanyType().setValue(company.getTypeUid());
    formData.getShortName().setValue(company.getDisplayName());
    formData.getName().getName1().setValue(company.getName1());
    formData.getName().getName2().setValue(company.getName2());
    formData.getName().getName3().setValue(company.getName3());
    formData.getCompanyNo().setValue(company.getCompanyNo());
    formData.getActive().setValue(company.isActive());
    formData.getRating().setValue(company.getRatingUid());
    formData.getLanguage().setValue(company.getLanguageUid());
    formData.getNotes().setValue(company.getTextLob());
    formData.setGlobalKey(company.getGlobalKey());
    formData.setInternal(company.isIntern());
    formData.getMarketingBox().getNoInteractions().setValue(company.isMailingDisabled());
    formData.getMarketingBox().getPreferredChannel().setValue(company.getPreferredChannelUid());
  }

  /**
   * Appends the form's short name in parentheses to the person's last name. Example: last name
   * "Doe" and short name "ABC" give "Doe (ABC)".
   */
  protected String computeManagementPersonDisplayName(BsiPerson p, CompanyFormData formData) {
    return p.getLastName() + " (" + formData.getShortName().getValue() + ")";
  }

  /**
   * Converts entered values into stored amounts by multiplying with the exchange rate valid at the
   * latest currency date before the following year. Example: budget 1000 at rate 1.1 is stored as
   * 1100. The figure loaders divide by the rate joined on the same currency date, which shows 1000
   * again.
   */
  protected void fromTableRowDataToEntityBean(CompanyFormData.FiguresTable.FiguresTableRowData row, BsiCompanyFigure companyFigure) throws ProcessingException {
    // 1. get currency rate
    Date currencyDate = getCurrencyDate(companyFigure.getCurrencyUid(), companyFigure.getYearId());
    BigDecimal exchangeRate = getExchangeRate(currencyDate, companyFigure.getCurrencyUid());

    // 2. save values converted with the exchange rate
    companyFigure.setBudget(DECIMAL.mul(DECIMAL.create(row.getBudget()), exchangeRate));
    companyFigure.setPotentialTurnover(DECIMAL.mul(DECIMAL.create(row.getPotential()), exchangeRate));
    companyFigure.setCurrencyDate(currencyDate);
  }

  /**
   * Falls back to one when no currency row exists for the uid and date, or when its rate is null.
   * In that case amounts are stored unconverted.
   */
  protected BigDecimal getExchangeRate(Date currencyDate, Uid currencyUid) {
    UcCurrencyKey id = UcCurrencyKey.createEx(currencyUid, currencyDate);
    BsiUcCurrency currency = JPA.get(BsiUcCurrency.class, id);
    return currency == null ? DECIMAL.ONE : currency.getExchangeRate() == null ? DECIMAL.ONE : currency.getExchangeRate();
  }

  /**
   * Parses year + 1 as January 1 of the following year and returns the latest currency date
   * strictly before it. Example: for year N, the last rate date on or before December 31 of N. The
   * query binds the session currency uid. The result is null when no earlier rate exists, and a
   * ParseException is logged and also gives null.
   */
  protected Date getCurrencyDate(Uid currencyUid, int yearID) {
    try {
      DateFormat format = new SimpleDateFormat("yyyy");
      Date startDate = format.parse(String.valueOf(yearID + 1));
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("c");
      CoreBinds binds=new CoreBinds();
            
      Date currencyDate = binds.applyQueryParameters(
          JPA.createSQL92Query(Date.class,
              QL.select(
                  QL.max(currency.currencyDate)
              ).from(
                  currency.TABLE
              ).where(
                  QL.eq(currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid())),
                  QL.lt(currency.currencyDate, binds.setDate(startDate))
              )
      )).uniqueResult();
      return currencyDate;
    }
    catch (ParseException e) {
      LOG.error("Parsing failed", e);
      return null;
    }
  }

  /**
   * Brings the segmentation rows into line with the form's multi-value; a null value counts as
   * empty and deletes every row. Example: stored {A, B} and form {B, C} deletes A, keeps B and
   * inserts C.
   */
  protected void storeSegmentation(BsiCompany company, CompanyFormData formData) {
    // check delete status
    List<Uid> segmentationList;
    if (formData.getSegmentation().getValue() == null) {
      segmentationList = Collections.<Uid> emptyList();
    }
    else {
      segmentationList = Arrays.asList(formData.getSegmentation().getValue());
    }

    Collection<BsiCompanySegmentation> companySegmentations = BsiCompanySegmentation.find(company.getKey(), null);
    for (BsiCompanySegmentation companySegmentation : companySegmentations) {
      if (!segmentationList.contains(companySegmentation.getSegmentationUid())) {
        // remove
        JPA.delete(companySegmentation);
      }
    }
    for (Uid segmentationUid : segmentationList) {

      boolean exists = false;

      // Scans the collection loaded before the deletions. Deleted rows are never in
      // segmentationList, so they cannot count as existing.
      for (BsiCompanySegmentation existingCompanySegmentation : companySegmentations) {
        if (segmentationUid.equals(existingCompanySegmentation.getSegmentationUid())) {
          exists = true;
        }
      }

      if (!exists) {
        // new
        BsiCompanySegmentation newCompanySegmentation = ServerDomainRegistry.newJPAEntity(BsiCompanySegmentation.class);
        newCompanySegmentation.setCompositeKey(CompanySegmentationKey.createEx(company.getKey(), segmentationUid));
        JPA.persist(newCompanySegmentation);
      }
    }
  }

  /**
   * Copies segmentation uids into an array in the collection's iteration order. A company without
   * segmentation gets an empty array, not null.
   */
  protected void loadSegmentation(BsiCompany company, CompanyFormData formData) {
    Collection<BsiCompanySegmentation> companySegmentations = BsiCompanySegmentation.find(company.getKey(), null);
    Uid[] types = new Uid[companySegmentations.size()];
    int i = 0;
    for (BsiCompanySegmentation segmentation : companySegmentations) {
      types[i] = segmentation.getSegmentationUid();
      i++;
    }
    formData.getSegmentation().setValue(types);
  }

  /**
   * Copies the form onto the entity. A null no-interactions value is stored as false through
   * BooleanUtility.nvl; the other fields are copied as they are.
   */
  protected void fromFormDataToEntityBean(CompanyFormData formData, BsiCompany company) {
    company.setTypeUid(formData.getCompanyType().getValue());

    company.setDisplayName(formData.getShortName().getValue());
    company.setName1(formData.getName().getName1().getValue());
    company.setName2(formData.getName().getName2().getValue());
    company.setName3(formData.getName().getName3().getValue());
    company.setCompanyNo(formData.getCompanyNo().getValue());
    company.setActive(formData.getActive().getValue());
    company.setRatingUid(formData.getRating().getValue());
    company.setLanguageUid(formData.getLanguage().getValue());
    company.setTextLob(formData.getNotes().getValue());
    company.setIntern(formData.isInternal());
    company.setGlobalKey(formData.getGlobalKey());
    company.setMailingDisabled(BooleanUtility.nvl(formData.getMarketingBox().getNoInteractions().getValue()));
    company.setPreferredChannelUid(formData.getMarketingBox().getPreferredChannel().getValue());
  }

  /**
   * Fills open bills and invoices due from payments of businesses where the company has role uid
   * 2380 and payment type 8588. Amounts are divided by the exchange rate of the payment's currency
   * date in the session currency.
   */
  protected void loadPayment(BsiCompany company, CompanyFormData formData) {
    // payment figures are only loaded with permission to read payments
    if (!CoreAccess.quickCheck(ReadPaymentPermission.class, PartitionUid.get())) {
      return;
    }
    BsiPayment_aliased payment = new BsiPayment_aliased("p");
    BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("cx");
    CoreBinds binds=new CoreBinds();
    // Open bills sums invoice minus paid amount, counting a missing payment as 0, for payments
    // without a payment date or whose amounts differ. Example: invoice 500, paid 200 at rate 2
    // contributes 150. With no matching payment the SQL sum, and so the field, is null.
    BigDecimal openBills = binds.applyQueryParameters(
        JPA.createSQL92Query(BigDecimal.class, 
            QL.select(
                QL.sum(
                    QL.divideDec(
                        QL.minusDec(
                            payment.invoiceAmount, 
                            QL.coalesce(payment.paymentAmount, "0")),
                    currency.exchangeRate
               ))).
               from(payment.TABLE).
               join(currency.TABLE, QL.eq(currency.currencyDate, payment.currencyDate),QL.eq(currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid()))).
        where(
            QL.in(payment.businessKey,
                QL.select("businessKey").from("BsiBusinessCompany").where(
                    QL.eq("companyKey", binds.setCompanyKey(formData.getCompanyKey() )),
                    QL.eq("roleUid", 2380l)
                )
            ),
            QL.eq(payment.paymentTypeUid, 8588l), 
            QL.or(
                    QL.isNull(payment.evtPayment),
                    QL.ne(payment.invoiceAmount, payment.paymentAmount)
                )
            )
        )
      ).uniqueResult();
    
    formData.getOpenBills().setValue(openBills);       
    // Invoices due sums full invoice amounts for payments without a payment date whose first
    // reminder date lies before today.
    BigDecimal invoicesDue = binds.applyQueryParameters(
        JPA.createSQL92Query(BigDecimal.class, 
            QL.select(
                QL.sum(
                    QL.divideDec(
                        payment.invoiceAmount, 
                         currency.exchangeRate
               ))).
               from(payment.TABLE).
               join(currency.TABLE, QL.eq(currency.currencyDate, payment.currencyDate),QL.eq(currency.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid()))).
        where(
            QL.in(payment.businessKey,
                QL.select("businessKey").from("BsiBusinessCompany").where(
                    QL.eq("companyKey", binds.setCompanyKey(formData.getCompanyKey() )),
                    QL.eq("roleUid", 2380l)
                )
            ),
            QL.eq(payment.paymentTypeUid, 8588l), 
            QL.isNull(payment.evtPayment),
            QL.lt(payment.evtReminder1, QL.currentDate())
            )
        )
      ).uniqueResult();
      formData.getInvoicesDue().setValue(invoicesDue);
  }

  /**
   * Returns null for a null key. Otherwise it returns the advisor user keys of the company whose
   * advisor person is active; the result can be empty but is not filtered by user state.
   */
  @Override
  public UserKey[] getAdvisors(CompanyKey companyKey) throws ProcessingException {
    if (companyKey == null) {
      return null;
    }
    BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased("ca");
    BsiPerson_aliased advisorPerson = new BsiPerson_aliased("ap");
    CoreBinds binds=new CoreBinds();
    return binds.applyQueryParameters(
    JPA.createSQL92Query(UserKey.class,
      QL.select(companyAdvisor.advisorUserKey).
      from(companyAdvisor.TABLE).
      joinImplicit(companyAdvisor.joinAdvisorPerson,advisorPerson.ALIAS).
      where(
          QL.eq(companyAdvisor.companyKey, binds.setCompanyKey(companyKey)),
          QL.eq(advisorPerson.active, QL.TRUE)
      ))).arrayResult();
  }

  /**
   * Prefers the default email address and returns it trimmed. Otherwise it returns the first email
   * address with text, trimmed, or null when none has text. Every bean from loadAddressBeans is
   * cast to ElectronicAddressBean.
   */
  @Override
  public String getEmail(CompanyKey companyKey) throws ProcessingException {
    ElectronicAddressBean electronicAddressBean = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(companyKey, AddressChannelCodeType.EmailCode.UID);
    if (electronicAddressBean != null) {
      return electronicAddressBean.getChannelValue().trim();
    }
    AbstractAddressBean[] emailAddresses = SERVICES.getService(IAddressBaseService.class).loadAddressBeans(companyKey, AddressChannelCodeType.EmailCode.UID);
    for (AbstractAddressBean addressBean : emailAddresses) {
      if (StringUtility.hasText((((ElectronicAddressBean) addressBean).getChannelValue()))) {
        return ((ElectronicAddressBean) addressBean).getChannelValue().trim();
      }
    }
    return null;
  }

  /**
   * Finds the document attached to the company whose text equals the logo name, expecting at most
   * one such document.
   */
  @Override
  public DocumentKey getLogoDocumentKey(CompanyKey companyKey) {
    BsiDocument_aliased document = new BsiDocument_aliased("d");
    CoreBinds binds=new CoreBinds();
    DocumentKey documentKey = binds.applyQueryParameters(
        JPA.createSQL92Query(DocumentKey.class,
            QL.select(document.key).from(document.TABLE).where(
                QL.eq(document.itemKey, binds.setCompanyKey(companyKey)),
                QL.eq(document.text, binds.setString(LOGO_DOCUMENT_NAME))
            ))
        ).uniqueResult();
    return documentKey;
  }

  /**
   * Reads as super user, so the type is returned even for companies outside the caller's access. A
   * key with no company gives null.
   */
  @Override
  public Uid getCompanyTypeUid(CompanyKey companyKey) {
    BsiCompany company = JPA.getSuperUser(BsiCompany.class, companyKey);
    return company != null ? company.getTypeUid() : null;
  }

  /**
   * Returns name1, name2 and name3 of the company as one String array, built as a single column by
   * the select.
   */
  @Override
  public String[] getCompanyNames(CompanyKey companyKey) throws ProcessingException {
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    CoreBinds binds=new CoreBinds();
    return binds.applyQueryParameters(
        JPA.createSQL92Query(String[].class,
        QL.select(
            QL.col( QL.newObjectArray(String.class.getName(), company.name1, company.name2,company.name3))
        ).from(company.TABLE).where(
            QL.eq(company.key, binds.setCompanyKey(companyKey))
        ))).uniqueResult();    
  }
}
