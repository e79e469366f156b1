/*
 * Server-side service that prepares, loads, stores and removes payment records for the payment
 * form, and manages their reminders, invoice documents and timesheet positions. Amounts are kept
 * in the form's currency and stored multiplied by the exchange rate of that currency and date, and
 * loadFlat divides them back by the same rate. prepareCreate and loadFlat fill the form data;
 * create and storeFlat both go through storeInternal, which assigns invoice numbers, records
 * billing type changes and keeps the invoice document in step. Timesheet rows link a payment to
 * resource rows: importTimesheetsForInvoice adds candidate rows, and storeTimesheetsTable writes
 * the row changes as position rows. remove deletes each payment together with its dependent rows
 * while holding a semaphore token per key.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.payment.DeletePaymentPermission;
import com.drasavo.crm.shared.core.business.payment.ImportTimesheetsForInvoiceFormData;
import com.drasavo.crm.shared.core.business.payment.PaymentFormData;
import com.drasavo.crm.shared.core.business.payment.PaymentFormData.RemindersTable;
import com.drasavo.crm.shared.core.business.payment.PaymentFormData.RemindersTable.RemindersTableRowData;
import com.drasavo.crm.shared.core.business.payment.PaymentFormData.TimesheetsTable;
import com.drasavo.crm.shared.core.business.payment.PaymentFormData.TimesheetsTable.TimesheetsTableRowData;
import com.drasavo.crm.shared.core.business.payment.PaymentFormParam;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentPositionKey;
import com.drasavo.crm.shared.core.business.payment.PaymentTermCodeType;
import com.drasavo.crm.shared.core.business.payment.PaymentTypeCodeType;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatementAfterOrderBy;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no fields; each method builds its own binds and aliases, so calls share only the database
 * and the form data passed to them.
 */
public class PaymentBaseService extends AbstractService implements IPaymentBaseService {

  /**
   * Fills a new payment form from the parameter. With a business key, the customer, currency and
   * tax come from the business. Otherwise the session currency is used. In both cases the exchange
   * date defaults to the newest rate date for that currency, the billing type starts as planned
   * invoice and the reminder rows are built.
   */
  @Override
  public void prepareCreate(PaymentFormParam param, AbstractFormData formData) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;
    paymentFormData.getBusiness().setValue(param.getBusinessKey());
    paymentFormData.setPaymentKey(param.getPaymentKey());
    paymentFormData.getCustomerCompany().setValue(param.getCompanyKey());
    paymentFormData.getCustomerPerson().setValue(param.getPersonKey());

    if (param.getBusinessKey() != null) {
      BsiBusiness_aliased b = new BsiBusiness_aliased("b");
      BsiUcCurrency_aliased u = new BsiUcCurrency_aliased("x");
      CoreBinds binds = new CoreBinds();
      // The subquery picks the newest currencyDate among the rate rows of the business's currency.
      // The result indices follow the select order: 0 customer key, 1 currency, 2 newest rate
      // date, 3 tax.
      final Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(
          Object[].class,
          QL.select(
              b.customerKey,
              b.currencyUid,
              QL.select(QL.max(u.currencyDate)).from(u.TABLE).where(QL.eq(u.currencyUid, b.currencyUid)),
              b.tax)
              .from(b.TABLE)
              .where(QL.eq(b.key, binds.setBusinessKey(param.getBusinessKey()))))).uniqueResult();
      IDomainKey key = (IDomainKey) data[0];
      paymentFormData.getCurrency().setValue((Uid) data[1]);
      paymentFormData.getExchangeDate().setValue(TypeCastUtility.castValue(data[2], Date.class));
      paymentFormData.getTax().setValue(TypeCastUtility.castValue(data[3], BigDecimal.class));
      // The customer key can be of several kinds. A company key fills the company field, a person
      // key fills the person field, and a user key is turned into its person key. Any other kind
      // leaves both fields as the parameter set them.
      if (key instanceof CompanyKey) {
        paymentFormData.getCustomerCompany().setValue((CompanyKey) key);
      }
      else if (key instanceof PersonKey) {
        paymentFormData.getCustomerPerson().setValue((PersonKey) key);
      }
      else if (key instanceof UserKey) {
        paymentFormData.getCustomerPerson().setValue(((UserKey) key).toPersonKey());
      }
    }
    else {
      // Without a business, the session's currency is used both for the field and for the bound
      // rate-date lookup below.
      paymentFormData.getCurrency().setValue(AbstractCoreServerSession.get().getCurrencyUid());
      BsiUcCurrency_aliased u = new BsiUcCurrency_aliased("x");
      CoreBinds binds = new CoreBinds();
      Date date = binds.applyQueryParameters(JPA.createSQL92Query(
          Date.class,
          QL.select(QL.max(u.currencyDate))
              .from(u.TABLE)
              .where(QL.eq(u.currencyUid, binds.setUid(AbstractCoreServerSession.get().getCurrencyUid()))))).uniqueResult();
      paymentFormData.getExchangeDate().setValue(date);
    }

    // Every new payment starts as a planned invoice, and ensureInvoiceNo skips number generation
    // for that type.
    paymentFormData.getBillingType().setValue(PaymentTypeCodeType.PlannedInvoiceCode.UID);
    loadRemindersTable(param, paymentFormData);
  }

  /**
   * storeInternal must run first because it assigns the payment key for a new entity.
   * storeTimesheetsTable and the time machine entry both need that key.
   */
  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;

    storeInternal(paymentFormData);
    storeTimesheetsTable(paymentFormData);

    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(paymentFormData.getPaymentKey());
  }

  /**
   * Loads one payment into the form. The inner join to the rate row with the payment's own
   * currency and currency date divides the stored amounts back into that currency. For example, a
   * stored 150 with rate 1.5 shows as 100. If no matching rate row exists, no data comes back and
   * a veto is thrown.
   */
  @Override
  public AbstractFormData loadFlat(PaymentFormParam param, AbstractFormData formData) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;

    // A form without a payment key has nothing to load, so it is vetoed before any query runs.
    if (paymentFormData.getPaymentKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    BsiBusiness_aliased b = new BsiBusiness_aliased("b");
    BsiDocument_aliased d = new BsiDocument_aliased("d");
    BsiPayment_aliased p = new BsiPayment_aliased("p");
    BsiUcCurrency_aliased u = new BsiUcCurrency_aliased("c");
    CoreBinds binds = new CoreBinds();
    // The document is left-joined on its item key, so a payment without an invoice document still
    // loads, with null document fields (indices 12 to 14).
    final Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(
            p.key,
            p.businessKey,
            p.paymentTypeUid,

            p.invoiceNo,
            QL.divideDec(p.invoiceAmount, u.exchangeRate),
            p.evtInvoice,

            p.paymentNo,
            QL.divideDec(p.paymentAmount, u.exchangeRate),
            p.evtPayment,

            p.textLob,
            p.currencyUid,
            p.evtSend,

            d.key,
            d.location,
            d.evtChange,
            QL.as(p.tax, "tax"),
            p.evtResourceFrom,
            p.evtResourceTo,
            QL.as(p.currencyDate, "exchangeDate"), QL.as(b.customerKey, "customerKey"))
            .from(p.TABLE)
            .join(u.TABLE, QL.eq(u.currencyUid, p.currencyUid), QL.eq(u.currencyDate, p.currencyDate))
            .joinImplicit(p.joinBusiness, b.ALIAS)
            .leftOuterJoin(d.TABLE, QL.eq(d.itemKey, p.key))
            .where(QL.eq(p.key, binds.setPaymentKey(paymentFormData.getPaymentKey())))))
        .uniqueResult();
    // Indices follow the select order above. The checks treat a missing row or a null payment key
    // as failure to load.
    if (data != null && data.length != 0 && data[0] != null) {
      paymentFormData.setPaymentKey((PaymentKey) data[0]);
      paymentFormData.getBusiness().setValue((BusinessKey) data[1]);
      paymentFormData.getBillingType().setValue((Uid) data[2]);
      // Invoice and payment numbers are stored as text (storeInternal writes them with
      // Long.toString) and are parsed back to Long here; a null stays null.
      paymentFormData.getInvoiceNo().setValue(data[3] == null ? null : Long.valueOf(TypeCastUtility.castValue(data[3], String.class)));
      paymentFormData.getInvoiceAmount().setValue(TypeCastUtility.castValue(data[4], BigDecimal.class));
      paymentFormData.getInvoiceDate().setValue(TypeCastUtility.castValue(data[5], Date.class));
      paymentFormData.getPaymentNo().setValue(data[6] == null ? null : Long.valueOf(TypeCastUtility.castValue(data[6], String.class)));
      paymentFormData.getPaymentAmount().setValue(TypeCastUtility.castValue(data[7], BigDecimal.class));
      paymentFormData.getPaymentDate().setValue(TypeCastUtility.castValue(data[8], Date.class));
      paymentFormData.getRemark().setValue(TypeCastUtility.castValue(data[9], String.class));
      paymentFormData.getCurrency().setValue((Uid) data[10]);
      paymentFormData.getSent().setValue(TypeCastUtility.castValue(data[11], Date.class));
      paymentFormData.setDocumentKey((DocumentKey) data[12]);
      paymentFormData.getInvoice().setValue(TypeCastUtility.castValue(data[13], String.class));
      paymentFormData.setInvoiceChangeDate(TypeCastUtility.castValue(data[14], Date.class));
      paymentFormData.getTax().setValue(TypeCastUtility.castValue(data[15], BigDecimal.class));
      paymentFormData.getTimesheetsFrom().setValue(TypeCastUtility.castValue(data[16], Date.class));
      paymentFormData.getTimesheetsTo().setValue(TypeCastUtility.castValue(data[17], Date.class));
      paymentFormData.getExchangeDate().setValue(TypeCastUtility.castValue(data[18], Date.class));
      // Index 19 is the business's customer key, reached through the implicit business join. It is
      // resolved the same way as in prepareCreate.
      IDomainKey key = (IDomainKey) data[19];
      if (key instanceof CompanyKey) {
        paymentFormData.getCustomerCompany().setValue((CompanyKey) key);
      }
      else if (key instanceof PersonKey) {
        paymentFormData.getCustomerPerson().setValue((PersonKey) key);
      }
      else if (key instanceof UserKey) {
        paymentFormData.getCustomerPerson().setValue(((UserKey) key).toPersonKey());
      }
    }
    else {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", new String[]{TEXTS.get("Payment")}));
    }

    return paymentFormData;
  }

  /**
   * Unlike create, this stores only the payment row, its status history and its document. It
   * neither touches timesheet positions nor creates a time machine entry.
   */
  @Override
  public AbstractFormData storeFlat(AbstractFormData formData) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;

    storeInternal(paymentFormData);

    return paymentFormData;
  }

  /**
   * Writes the form into the payment entity. It creates the entity first if needed, then copies
   * reminder dates, an invoice number, converted amounts and the other fields, and finally
   * creates, updates or removes the invoice document.
   */
  protected void storeInternal(PaymentFormData paymentFormData) throws ProcessingException {
    // When no row exists for the form's key, a new entity is persisted at once and its key is
    // copied into the form. Later steps, such as the status row, the invoice number query and the
    // document item key, rely on that key.
    BsiPayment allocator = JPA.get(BsiPayment.class, paymentFormData.getPaymentKey());
    if (allocator == null) {
      allocator = ServerDomainRegistry.newJPAEntity(BsiPayment.class);
      JPA.persist(allocator);
      paymentFormData.setPaymentKey(allocator.getKey());
    }

    Date reminder1 = null;
    Date reminder2 = null;
    Date reminder3 = null;
    Date dunning1 = null;
    Date dunning2 = null;
    Date dunning3 = null;

    // Each reminder row is matched by its type to one of three slots. Its due date becomes the
    // reminder date and its occurred date the dunning date. Rows of other types are ignored, a
    // repeated type keeps the last row, and slots without a row are stored as null.
    for (RemindersTableRowData row : paymentFormData.getRemindersTable().getRows()) {
      if (row.getType() == PaymentTermCodeType.Dunning1Code.UID) {
        reminder1 = row.getDueOn();
        dunning1 = row.getOccuredOn();
      }
      else if (row.getType() == PaymentTermCodeType.Dunning2Code.UID) {
        reminder2 = row.getDueOn();
        dunning2 = row.getOccuredOn();
      }
      else if (row.getType() == PaymentTermCodeType.Dunning3Code.UID) {
        reminder3 = row.getDueOn();
        dunning3 = row.getOccuredOn();
      }
    }

    // Runs before the field copy below, so a freshly generated invoice number is written in this
    // same store.
    ensureInvoiceNo(paymentFormData);

    // Called before the rate lookup, which reads the rate row for exactly this currency and date.
    SERVICES.getService(IExchangeRateBaseService.class).ensureExchangeDate(paymentFormData.getCurrency(), paymentFormData.getExchangeDate());

    CoreBinds binds = new CoreBinds();
    // If no rate row matches, exchangeRate is null and both amounts below are stored as null.
    BigDecimal exchangeRate = binds.applyQueryParameters(JPA.createSQL92Query(BigDecimal.class, QL.select("exchangeRate").from("BsiUcCurrency")
        .where(QL.eq("currencyDate", binds.setDate(paymentFormData.getExchangeDate())), QL.eq("currencyUid", binds.setUid(paymentFormData.getCurrency()))))).uniqueResult();

    // Adds a status history row with the user and the time whenever a set billing type differs
    // from the stored one. For a new entity the stored type is null, so any set billing type
    // produces a row.
    if (paymentFormData.getBillingType().isValueSet() && CompareUtility.notEquals(allocator.getPaymentTypeUid(), paymentFormData.getBillingType().getValue())) {
      // PaymentType Changed
      BsiPaymentStatus ps = ServerDomainRegistry.newJPAEntity(BsiPaymentStatus.class);
      JPA.persist(ps);
      ps.setPaymentKey(paymentFormData.getPaymentKey());
      ps.setPaymentTypeUid(paymentFormData.getBillingType().getValue());
      ps.setUserKey(AbstractCoreServerSession.get().getUserKey());
      ps.setEvtCreate(new Date());
    }
    allocator.setBusinessKey(paymentFormData.getBusiness().getValue());
    allocator.setPaymentTypeUid(paymentFormData.getBillingType().getValue());
    // A null number stays null; otherwise the Long is written as its decimal text, which loadFlat
    // parses back.
    allocator.setInvoiceNo(paymentFormData.getInvoiceNo().getValue() == null ? null : Long.toString(paymentFormData.getInvoiceNo().getValue()));
    // The stored amount is the form amount times the rate. For example, 100 at rate 1.5 is stored
    // as 150, and loadFlat divides it back to 100.
    allocator.setInvoiceAmount(paymentFormData.getInvoiceAmount().getValue() == null || exchangeRate == null ? null
        : DECIMAL.mul(paymentFormData.getInvoiceAmount().getValue(), exchangeRate));
    allocator.setEvtInvoice(paymentFormData.getInvoiceDate().getValue());
    allocator.setPaymentNo(paymentFormData.getPaymentNo().getValue() == null ? null : Long.toString(paymentFormData.getPaymentNo().getValue()));
    allocator.setPaymentAmount(paymentFormData.getPaymentAmount().getValue() == null || exchangeRate == null ? null
        : DECIMAL.mul(paymentFormData.getPaymentAmount().getValue(), exchangeRate));
    allocator.setEvtPayment(paymentFormData.getPaymentDate().getValue());
    allocator.setTextLob(paymentFormData.getRemark().getValue());
    allocator.setCurrencyUid(paymentFormData.getCurrency().getValue());
    allocator.setCurrencyDate(paymentFormData.getExchangeDate().getValue());
    allocator.setEvtSend(paymentFormData.getSent().getValue());

    allocator.setTax(paymentFormData.getTax().getValue());
    allocator.setEvtResourceFrom(paymentFormData.getTimesheetsFrom().getValue());
    allocator.setEvtResourceTo(paymentFormData.getTimesheetsTo().getValue());
    allocator.setEvtReminder1(reminder1);
    allocator.setEvtReminder2(reminder2);
    allocator.setEvtReminder3(reminder3);
    allocator.setEvtDunning1(dunning1);
    allocator.setEvtDunning2(dunning2);
    allocator.setEvtDunning3(dunning3);
    JPA.persist(allocator);

    // The document is written only when there is both content and a name. With a known document
    // key it is updated; otherwise it is created with the payment as its item, and its new key is
    // copied into the form.
    if (paymentFormData.getInvoiceContent() != null && paymentFormData.getInvoiceContent().length != 0 && StringUtility.hasText(paymentFormData.getInvoice().getValue())) {
      DocumentData doc = new DocumentData();
      doc.setName(paymentFormData.getInvoice().getValue());
      doc.setDocumentTypeUid(DocumentTypeCodeType.DocumentInDatabaseCode.UID);
      doc.setChangedOn(paymentFormData.getInvoiceChangeDate());
      doc.setContent(paymentFormData.getInvoiceContent());

      if (paymentFormData.getDocumentKey() != null) {
        doc.setDocumentKey(paymentFormData.getDocumentKey());
        SERVICES.getService(IDocumentBaseService.class).store(doc, false);
      }
      else {
        doc.setItemKey(paymentFormData.getPaymentKey());
        SERVICES.getService(IDocumentBaseService.class).create(doc, false);
        paymentFormData.setDocumentKey(doc.getDocumentKey());
      }

    }
    else if (StringUtility.isNullOrEmpty(paymentFormData.getInvoice().getValue()) && paymentFormData.getDocumentKey() != null && paymentFormData.getBillingType().getValue() != PaymentTypeCodeType.InvoiceCode.UID) {
      // An empty document name together with a known document key removes the document. A payment
      // whose billing type is the invoice code keeps its document.
      SERVICES.getService(IDocumentBaseService.class).remove(true, paymentFormData.getDocumentKey());
    }
  }

  /**
   * Deletes payments and returns how many were deleted. Keys without delete permission are
   * skipped. Only payments with no invoice number are deleted, and their documents, positions,
   * status rows, time machine and attribute data go with them. For example, three keys where one
   * has an invoice number return 2 without a veto.
   */
  @Override
  public int remove(PaymentKey... keys) throws ProcessingException {
    // A null or empty argument returns 0 at once, without the single-key veto at the end.
    if (keys == null || keys.length == 0) {
      return 0;
    }

    ISemaphoreBaseService semSvc = SERVICES.getService(ISemaphoreBaseService.class);
    ITimemachineBaseService timemachinService = SERVICES.getService(ITimemachineBaseService.class);
    int retVal = 0;
    for (PaymentKey key : keys) {
      if (CoreAccess.check(new DeletePaymentPermission(key))) {
        SemaphoreToken token = null;
        try {
          // The semaphore keeps the key locked while its rows are deleted. The token is released
          // in the finally block even when a delete throws.
          try {
            token = semSvc.acquire(key);
          }
          catch (VetoException e) {
            // With a single key, a lock failure reaches the caller. With several keys, that key is
            // skipped and the rest are still processed.
            if (keys.length == 1) {
              throw e;
            }

            continue;
          }
          CoreBinds b = new CoreBinds();
          // The isNull condition means a payment that already has an invoice number matches no
          // row. Its dependent rows are then kept, because the cleanup below runs only when this
          // delete affected a row.
          int affected = b.applyQueryParameters(JPA.createSQL92Query(
              QL.deleteFrom("BsiPayment")
                  .where(QL.eq("key", b.setPaymentKey(key)),
                      QL.isNull("invoiceNo"))))
              .executeUpdate();
          if (affected > 0) {
            b.clear();
            b.applyQueryParameters(JPA.createSQL92Query(
                QL.deleteFrom("BsiDocument")
                    .where(QL.eq("itemKey", b.setPaymentKey(key)))))
                .executeUpdate();

            b.clear();
            b.applyQueryParameters(JPA.createSQL92Query(
                QL.deleteFrom("BsiPaymentPosition")
                    .where(QL.eq("paymentKey", b.setPaymentKey(key)))))
                .executeUpdate();

            b.clear();
            b.applyQueryParameters(JPA.createSQL92Query(
                QL.deleteFrom("BsiPaymentStatus")
                    .where(QL.eq("paymentKey", b.setPaymentKey(key)))))
                .executeUpdate();

            timemachinService.remove(key);
            SERVICES.getService(IAttributeBaseService.class).remove(key);
            retVal++;
          }
        }
        finally {
          if (token != null) {
            semSvc.release(token);
          }
        }
      }
    }
    // With one key, zero deletions covers missing permission, an existing invoice number or a key
    // with no row; all of them lead to the same veto.
    if (keys.length == 1 && retVal == 0) {
      throw new VetoException(TEXTS.get("DieRechnungKannNichtMehrGeloeschtWerdenDaS280d566d"));
    }

    return retVal;
  }

  /**
   * Rebuilds the three reminder rows. For a stored payment they come from its stored reminder and
   * dunning dates. For an unsaved payment they come from the payment term codes, whose values are
   * day counts added to a base date.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void loadRemindersTable(PaymentFormParam param, AbstractFormData formData) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;
    // The entity is looked up by the form's key. A null key or a key with no row takes the default
    // path below.
    BsiPayment payment = JPA.get(BsiPayment.class, paymentFormData.getPaymentKey());
    Date date = null;
    if (payment != null) {
      // The base date is the sent date, or the invoice date when nothing was sent, truncated to
      // the day. Each row's term is the whole days from it to the stored reminder date.
      date = DateUtility.truncDate(DateUtility.nvl(payment.getEvtSend(), payment.getEvtInvoice()));

      RemindersTable table = paymentFormData.getRemindersTable();
      table.clearRows();

      RemindersTableRowData row = table.addRow();
      row.setType(PaymentTermCodeType.Dunning1Code.UID);
      // dateDiff returns 0 when either date is null, so a row without a reminder date shows term
      // 0.
      row.setTermD(dateDiff(payment.getEvtReminder1(), date));
      row.setDueOn(payment.getEvtReminder1());
      row.setOccuredOn(payment.getEvtDunning1());

      row = table.addRow();
      row.setType(PaymentTermCodeType.Dunning2Code.UID);
      row.setTermD(dateDiff(payment.getEvtReminder2(), date));
      row.setDueOn(payment.getEvtReminder2());
      row.setOccuredOn(payment.getEvtDunning2());

      row = table.addRow();
      row.setType(PaymentTermCodeType.Dunning3Code.UID);
      row.setTermD(dateDiff(payment.getEvtReminder3(), date));
      row.setDueOn(payment.getEvtReminder3());
      row.setOccuredOn(payment.getEvtDunning3());
    }
    else {
      // For an unsaved payment, the base date comes from the form's sent and invoice date fields,
      // with the same precedence as above.
      date = DateUtility.truncDate(DateUtility.nvl(paymentFormData.getSent().getValue(), paymentFormData.getInvoiceDate().getValue()));

      PaymentTermCodeType paymentTermCodeType = CODES.getCodeType(PaymentTermCodeType.class);
      ICoreCode code = null;

      RemindersTable table = paymentFormData.getRemindersTable();
      table.clearRows();

      RemindersTableRowData row = table.addRow();

      // A code's value is its day count. For example, a value of 14 gives term 14 and a due date
      // 14 days after the base date. A code without a value leaves term and due date unset, but
      // the row keeps its type.
      code = paymentTermCodeType.getCode(PaymentTermCodeType.Dunning1Code.UID);
      row.setType(code.getId());
      if (code.getValue() != null) {
        row.setTermD(code.getValue().longValue());
        row.setDueOn(DateUtility.addDays(date, code.getValue().doubleValue()));
      }

      row = table.addRow();

      code = paymentTermCodeType.getCode(PaymentTermCodeType.Dunning2Code.UID);
      row.setType(code.getId());
      if (code.getValue() != null) {
        row.setTermD(code.getValue().longValue());
        row.setDueOn(DateUtility.addDays(date, code.getValue().doubleValue()));
      }

      row = table.addRow();

      code = paymentTermCodeType.getCode(PaymentTermCodeType.Dunning3Code.UID);
      row.setType(code.getId());
      if (code.getValue() != null) {
        row.setTermD(code.getValue().longValue());
        row.setDueOn(DateUtility.addDays(date, code.getValue().doubleValue()));
      }

    }

  }

  /**
   * Returns the whole days from d2 to d1. A null date or a d1 earlier than d2 gives 0.
   */
  protected long dateDiff(Date d1, Date d2) {
    if (d1 == null || d2 == null) {
      return 0;
    }
    // Integer division truncates toward zero. For example, 36 hours is 129600000 ms, and 129600000
    // / 1000 / 24 / 60 / 60 gives 1.
    long d = ((d1.getTime() - d2.getTime()) / 1000 / 24 / 60 / 60);
    if (d < 0) {
      return 0;
    }
    return d;
  }

  /**
   * Replaces the timesheet rows with the resources already positioned on this payment, ordered by
   * work date. Costs are in the form's currency, using the rate row of the resource's currency
   * date.
   */
  @Override
  public void loadTimesheetsTable(PaymentFormParam param, AbstractFormData formData) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;

    TimesheetsTable table = paymentFormData.getTimesheetsTable();
    table.clearRows();

    BsiPayment_aliased pay = new BsiPayment_aliased("z");
    BsiPaymentPosition_aliased paymentPosition = new BsiPaymentPosition_aliased("pp");
    BsiResource_aliased resource = new BsiResource_aliased("r");
    BsiProjectActivity_aliased activity = new BsiProjectActivity_aliased("a");
    BsiUcCurrency_aliased resourceCurrency = new BsiUcCurrency_aliased("x");
    CoreBinds binds = new CoreBinds();
    // The returned list is not kept. The rows reach the form through the transformer built on the
    // timesheets table, so the select aliases must name its columns. For resource type 24172,
    // costs are duration × net price rate × (1 + the payment's stored tax) / rate; for example, 2
    // × 50 × 1.2 / 1 gives 120. Other types use the resource's costs / rate.
    binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(
            /* 00 */QL.as(paymentPosition.resourceKey, "id"),
            /* 01 */QL.as(resource.typeUid, "resourceType"),
            /* 02 */QL.as(activity.displayName, "activity"),
            /* 03 */QL.as(resource.employeeKey, "employee"),
            /* 04 */QL.as(resource.ticketKey, "ticketKey"),
            /* 05 */QL.as(
                QL.caseWhen(resource.typeUid)
                    .when(24172L, QL.divideDec(
                        QL.multiplyDec(QL.multiplyDec(resource.duration, activity.netPriceRate), QL.plusDec("1", pay.tax)),
                        resourceCurrency.exchangeRate))
                    .otherwise(QL.divideDec(resource.costs, resourceCurrency.exchangeRate)),
                "costs"),
            /* 06 */QL.as(resourceCurrency.currencyUid, "currency"),
            /* 07 */QL.as(resource.evtWork, "workDate"),
            /* 08 */QL.as(resource.textLob, "timesheetText"))
            .from(pay.TABLE)
            .joinImplicit(pay.joinPaymentPositions, paymentPosition.ALIAS)
            .joinImplicit(paymentPosition.joinResource, resource.ALIAS)
            .join(resourceCurrency.TABLE, QL.eq(resourceCurrency.currencyDate, resource.currencyDate), QL.eq(resourceCurrency.currencyUid, binds.setUid(paymentFormData.getCurrency())))
            .joinImplicit(resource.joinActivity, activity.ALIAS)
            .where(QL.eq(pay.key, binds.setPaymentKey(paymentFormData.getPaymentKey())))
            .orderBy(resource.evtWork)))
        .setResultTransformer(new TableBeanDataResultTransformer(paymentFormData.getTimesheetsTable()))
        .list();
  }

  /**
   * Turns the timesheet rows' states into position rows. Rows in state 3 delete the position for
   * their resource, and rows in state 1 or 2 create it when missing. The payment key must already
   * be set, which create ensures by calling storeInternal first.
   */
  @Override
  public void storeTimesheetsTable(AbstractFormData formData) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;

    TimesheetsTable table = paymentFormData.getTimesheetsTable();
    // delete first, then create
    for (TimesheetsTableRowData row : table.getRows()) {
      // All deletions run in a first pass. A resource that has both a deleted row and an added or
      // changed row therefore still ends with a position.
      switch (row.getRowState()) {
        case 3:
          CoreBinds b = new CoreBinds();
          b.applyQueryParameters(JPA.createSQL92Query(
              QL.deleteFrom("BsiPaymentPosition")
                  .where(QL.eq("paymentKey", b.setPaymentKey(paymentFormData.getPaymentKey())),
                      QL.eq("resourceKey", b.setResourceKey(row.getId())))))
              .executeUpdate();
          break;
      }
    }

    for (TimesheetsTableRowData row : table.getRows()) {
      switch (row.getRowState()) {
        case 1:
        case 2:
          // The position key is built from the payment and the resource. An existing position is
          // left unchanged, so storing the same row twice adds no second one.
          PaymentPositionKey paymentPosKey = PaymentPositionKey.createEx(paymentFormData.getPaymentKey(), row.getId());
          if (JPA.get(BsiPaymentPosition.class, paymentPosKey) == null) {
            BsiPaymentPosition position = ServerDomainRegistry.newJPAEntity(BsiPaymentPosition.class);
            position.setCompositeKey(paymentPosKey);
            JPA.persist(position);
          }
          break;
      }
    }
  }

  /**
   * Custom attribute values are keyed by the payment key and loaded into the same form data
   * object.
   */
  @Override
  public void loadCustomFormFieldData(PaymentFormParam param, AbstractFormData formData) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(paymentFormData.getPaymentKey(), paymentFormData);
  }

  /**
   * Needs the payment key to be set, so for a new payment this must run after storeInternal has
   * assigned it.
   */
  @Override
  public void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(paymentFormData.getPaymentKey(), paymentFormData);
  }

  /**
   * Assigns the next invoice number for the invoice date's year. The number is that year's four
   * digits followed by a counter padded to at least four digits.
   */
  protected void ensureInvoiceNo(PaymentFormData paymentFormData) throws ProcessingException {
    // Nothing is generated without an invoice date, for a planned invoice, or when a number
    // already exists; a number entered in the form is kept.
    if (paymentFormData.getInvoiceDate().getValue() == null || PaymentTypeCodeType.PlannedInvoiceCode.UID.equals(paymentFormData.getBillingType().getValue())
        || paymentFormData.getInvoiceNo().getValue() != null)
      return;
    final String invoiceDateYearString = DateUtility.format(paymentFormData.getInvoiceDate().getValue(), "yyyy");
    final Date invoiceDateYearBegin = DateUtility.truncDateToYear(paymentFormData.getInvoiceDate().getValue());
    final Date invoiceDateNextYearBegin = DateUtility.addYears(invoiceDateYearBegin, 1);
    BsiPayment_aliased p = new BsiPayment_aliased("p");
    CoreBinds binds = new CoreBinds();

    // Only other payments whose invoice date lies in the same year, and whose number is numeric,
    // at least 8 characters long and starts with that year, are considered. For each, the query
    // takes the text after the first four characters as a number and adds 1, ordering the results
    // highest first.
    Long nextInvoiceNo = binds.applyQueryParameters(JPA.createSQL92Query(
        Long.class,
        QL.select(
            QL.plusInt("1", QL.coalesce(QL.castLong(QL.substring(p.invoiceNo, "5")), "0")))
            .from(p.TABLE)
            .where(QL.isNotNull(p.invoiceNo),
                QL.eq(bsiutl_.isValidNumber(p.invoiceNo), 1L),
                QL.ge(QL.length(p.invoiceNo), "8"),
                QL.eq(QL.substring(p.invoiceNo, "1", "4"), binds.setString(invoiceDateYearString)),
                QL.ne(p.key, binds.setPaymentKey(paymentFormData.getPaymentKey())),
                QL.ge(p.evtInvoice, binds.setDate(invoiceDateYearBegin)),
                QL.lt(p.evtInvoice, binds.setDate(invoiceDateNextYearBegin)))
            .orderBy(QL.desc("1"))))
                .uniqueResult();
    // No matching payment gives null, so the year's first invoice gets counter 1.
    if (nextInvoiceNo == null) {
      nextInvoiceNo = 1L;
    }
    // The counter is padded to four digits, but longer counters are not cut. For example, 42
    // becomes the year followed by 0042, and 12345 stays 12345 after the year.
    paymentFormData.getInvoiceNo().setValue(Long.valueOf(invoiceDateYearString + StringUtility.lpad(Long.toString(nextInvoiceNo), "0", Math.max(Long.toString(nextInvoiceNo).length(), 4))));
  }

  /**
   * Marks an invoice as sent and returns its document key. It vetoes when the invoice was already
   * sent or has no number or document. Only planned, in-process or ready-to-send payments change
   * type; for any other type the key is returned with no change.
   */
  @Override
  public DocumentKey markInvoiceSent(PaymentKey paymentKey, AbstractFormData formData) throws ProcessingException {
    BsiPayment payment = JPA.get(BsiPayment.class, paymentKey);
    // An already set send date blocks marking the invoice again.
    if (payment.getEvtSend() != null) {
      throw new VetoException(TEXTS.get("RechnungWurdeBereitsVersendet"));
    }

    DocumentKey invoiceDocumentKey = getInvoiceDocumentKey(paymentKey);
    // Both an invoice number and an attached document must exist before sending.
    if (payment.getInvoiceNo() == null || invoiceDocumentKey == null) {
      throw new VetoException(TEXTS.get("CreateInvoiceFirst"));
    }

    // The entity is switched to the invoice type and stamped with the current time.
    if (CompareUtility.isOneOf(payment.getPaymentTypeUid(), PaymentTypeCodeType.PlannedInvoiceCode.UID, PaymentTypeCodeType.InvoiceInProcessCode.UID, PaymentTypeCodeType.InvoiceReadyToSendCode.UID)) {
      Uid oldPaymentTypeUid = payment.getPaymentTypeUid();
      // mark invoice as Rechnung
      payment.setPaymentTypeUid(PaymentTypeCodeType.InvoiceCode.UID);
      payment.setEvtSend(new Date());
      PaymentFormData paymentFormData = (PaymentFormData) formData;

      Set<Class<? extends AbstractFormFieldData>> diffFields = new HashSet<Class<? extends AbstractFormFieldData>>();
      // The form data is set to the values from before the change, with the billing type and sent
      // fields listed as changed, and is then passed to the time machine together with the payment
      // key.
      paymentFormData.getBillingType().setValue(oldPaymentTypeUid);
      diffFields.add(PaymentFormData.BillingType.class);

      paymentFormData.getSent().setValue(null);
      diffFields.add(PaymentFormData.Sent.class);

      SERVICES.getService(ITimemachineBaseService.class).createMultiFieldsChangedEntries(paymentFormData, diffFields, paymentKey);
    }
    return invoiceDocumentKey;
  }

  /**
   * Returns the key of the document whose item is this payment, or null when there is none. It is
   * the same link that storeInternal creates.
   */
  @Override
  public DocumentKey getInvoiceDocumentKey(PaymentKey paymentKey) throws ProcessingException {
    CoreBinds b = new CoreBinds();
    return b.applyQueryParameters(JPA.createSQL92Query(
        DocumentKey.class,
        QL.select("key").from("BsiDocument").where(QL.eq("itemKey", b.setPaymentKey(paymentKey))))).uniqueResult();
  }

  /**
   * Refreshes dependent fields after a field change, chosen by the form data class. Other form
   * classes, and other changed fields, come back unchanged.
   */
  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    if (ImportTimesheetsForInvoiceFormData.class.isAssignableFrom(formData.getClass())) {
      ImportTimesheetsForInvoiceFormData importFormData = (ImportTimesheetsForInvoiceFormData) formData;
      if (ImportTimesheetsForInvoiceFormData.Business.class.isAssignableFrom(changedField)) {
        CoreBinds b = new CoreBinds();
        // When the import form's business changes, its activities are replaced by the keys of that
        // business's activities whose billable flag is 1.
        importFormData.getActivities().setValue(
            b.applyQueryParameters(JPA.createSQL92Query(
                ProjectActivityKey[].class,
                QL.select("key")
                    .from("BsiProjectActivity")
                    .where(QL.eq("businessKey", b.setBusinessKey(importFormData.getBusiness().getValue())),
                        QL.eq("billable", 1L))))
                .list().toArray(new ProjectActivityKey[0]));
      }
      return importFormData;
    }
    if (PaymentFormData.class.isAssignableFrom(formData.getClass())) {
      PaymentFormData pformData = (PaymentFormData) formData;
      if (PaymentFormData.Business.class.isAssignableFrom(changedField)) {
        CoreBinds b = new CoreBinds();
        // When the payment form's business changes, its currency, tax and customer are reloaded
        // from the business. The exchange date is left as it is.
        Object[] data = b.applyQueryParameters(JPA.createSQL92Query(
            Object[].class,
            QL.select("currencyUid", "tax", "customerKey")
                .from("BsiBusiness")
                .where(QL.eq("key", b.setBusinessKey(pformData.getBusiness().getValue())))))
            .uniqueResult();
        pformData.getCurrency().setValue((Uid) data[0]);
        pformData.getTax().setValue(TypeCastUtility.castValue(data[1], BigDecimal.class));
        IDomainKey key = (IDomainKey) data[2];
        if (key instanceof CompanyKey) {
          pformData.getCustomerCompany().setValue((CompanyKey) key);
        }
        else if (key instanceof PersonKey) {
          pformData.getCustomerPerson().setValue((PersonKey) key);
        }
        else if (key instanceof UserKey) {
          pformData.getCustomerPerson().setValue(((UserKey) key).toPersonKey());
        }
      }
      return pformData;
    }
    return formData;
  }

  /**
   * Replaces the reminder rows with one row per active code of code type 84019 for the current
   * partition. Each row's term is the code's decimal value, and its due date is the given date
   * plus that many days, computed in the database.
   */
  @Override
  public AbstractFormData prepareCreateRemindersTable(AbstractFormData formData, Date date) throws ProcessingException {
    PaymentFormData paymentFormData = (PaymentFormData) formData;
    BsiUc_aliased uSort = new BsiUc_aliased("u");
    CoreBinds b = new CoreBinds();
    // No ordering is requested, so rows come in the order the database returns them.
    List<Object[]> data = b.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(uSort.key, uSort.valueDecimal, QL.addDays(QL.castDate(b.setDate(date)), uSort.valueDecimal))
            .from(uSort.TABLE)
            .where(QL.eq(uSort.codeType, 84019L),
                QL.eq(QL.TRUE, bsiutl_.ucActive(uSort.key, b.setUid(PartitionUid.get())))))).list();

    RemindersTable table = paymentFormData.getRemindersTable();
    table.clearRows();

    for (Object[] row : data) {
      // Each row is added in state 2 with an empty occurred date.
      RemindersTableRowData newRow = table.addRow(2);
      newRow.setType((Uid) row[0]);
      newRow.setTermD(TypeCastUtility.castValue(row[1], Long.class));
      newRow.setDueOn(TypeCastUtility.castValue(row[2], Date.class));
      newRow.setOccuredOn(null);
    }

    return paymentFormData;
  }

  /**
   * Adds billable resources of the payment's business to its timesheet table and sets the invoice
   * amount to the costs of all kept rows. Nothing happens unless a resource type and a set of
   * activities are chosen. The payment form data is returned in every case.
   */
  @Override
  public AbstractFormData importTimesheetsForInvoice(AbstractFormData formData, AbstractFormData paymentFormData) throws ProcessingException {
    PaymentFormData pfData = (PaymentFormData) paymentFormData;
    ImportTimesheetsForInvoiceFormData tifData = (ImportTimesheetsForInvoiceFormData) formData;
    // A form without a tax value counts as tax 0, so the cost factor becomes 1 + 0.
    BigDecimal tax = NumberUtility.nvl(pfData.getTax().getValue(), DECIMAL.ZERO);
    CoreBinds b = new CoreBinds();
    BsiProjectActivity_aliased a = new BsiProjectActivity_aliased("a");
    BsiBusiness_aliased p = new BsiBusiness_aliased("p");
    BsiPayment_aliased x2 = new BsiPayment_aliased("x2");
    BsiPaymentPosition_aliased xp = new BsiPaymentPosition_aliased("xp");
    BsiResource_aliased r = new BsiResource_aliased("r");
    BsiTicket_aliased t = new BsiTicket_aliased("b");
    BsiUcCurrency_aliased u = new BsiUcCurrency_aliased("x");
    BsiUcCurrency_aliased uA = new BsiUcCurrency_aliased("xa");
    // Optional filters are collected here and combined with AND in the final condition.
    List<ICondition> conditions = new ArrayList<ICondition>();
    if (tifData.getResourceType().getValue() != null) {
      conditions.add(QL.in(r.typeUid, b.setList(tifData.getResourceType().getValue())));
      if (tifData.getActivities().getValue() != null) {
        conditions.add(QL.in(a.key, b.setList(tifData.getActivities().getValue())));
        // Resources already in the table are left out, unless their rows are in state 3. That lets
        // a deleted row be imported again.
        if (pfData.getTimesheetsTable().getRowCount() > 0) {
          List<ResourceKey> usedResources = new ArrayList<ResourceKey>();
          for (TimesheetsTableRowData row : pfData.getTimesheetsTable().getRows()) {
            if (row.getRowState() != 3) {
              usedResources.add(row.getId());
            }
          }
          if (usedResources.size() > 0) {
            conditions.add(QL.not(QL.in(r.key, b.setList(usedResources))));
          }
        }
        if (tifData.getDateFrom().getValue() != null) {
          conditions.add(QL.ge(r.evtWork, b.setDate(DateUtility.truncDate(tifData.getDateFrom().getValue()))));
        }
        if (tifData.getDateTo().getValue() != null) {
          // The end date is inclusive. Its day is truncated after adding one day and used as an
          // exclusive bound, so every work time on the chosen last day matches.
          conditions.add(QL.lt(r.evtWork, b.setDate(DateUtility.truncDate(DateUtility.addDays(tifData.getDateTo().getValue(), 1)))));
        }

        // Type 24172 resources are always included; others need billable = 1. A resource is left
        // out when it has a position on a payment whose type is not 482326, except a position on
        // this payment itself. Without a payment key, that exception for this payment is not
        // added. For type 24172, costs are duration × net price rate × (1 + form tax) / the rate
        // at the activity's currency date; others use costs / the rate at the resource's currency
        // date.
        ISelectStatementAfterOrderBy qlRess = QL.select(
            r.key,
            r.typeUid,
            a.displayName,
            r.employeeKey,
            t.key,
            QL.caseWhen(r.typeUid)
                .when(24172L, QL.multiplyDec(r.duration, QL.multiplyDec(a.netPriceRate, QL.divideDec(
                    QL.plusDec("1", b.setBigDecimal(tax)),
                    uA.exchangeRate))))
                .otherwise(QL.divideDec(r.costs, u.exchangeRate)),
            u.currencyUid,
            r.evtWork,
            r.textLob)
            .from(a.TABLE)
            .joinImplicit(a.joinBusiness, p.ALIAS)
            .joinImplicit(a.joinResources, r.ALIAS)
            .join(u.TABLE, QL.eq(u.currencyDate, r.currencyDate), QL.eq(u.currencyUid, b.setUid(pfData.getCurrency())))
            .join(uA.TABLE, QL.eq(uA.currencyDate, a.currencyDate), QL.eq(uA.currencyUid, b.setUid(pfData.getCurrency())))
            .leftOuterJoinImplicit(r.joinTicket, t.ALIAS, QL.ne(t.key, QL.NULL_KEY))
            .where(QL.eq(a.businessKey, b.setBusinessKey(pfData.getBusiness().getValue())),
                QL.or(QL.eq(r.typeUid, 24172L),
                    QL.and(
                        QL.ne(r.typeUid, 24172L),
                        QL.eq(r.billable, 1L))),
                QL.notExistsInTable(x2.TABLE).joinImplicit(x2.joinPaymentPositions, xp.ALIAS).where(
                    QL.ne(x2.paymentTypeUid, 482326L),
                    pfData.getPaymentKey() == null ? null : QL.ne(xp.paymentKey, b.setPaymentKey(pfData.getPaymentKey())),
                    QL.eq(xp.resourceKey, r.key)),
                QL.and(conditions.toArray(new ICondition[conditions.size()])))
            .orderBy(r.evtWork);
        List<Object[]> data = b.applyQueryParameters(JPA.createSQL92Query(Object[].class, qlRess)).list();
        // The sum starts with the costs of the rows already kept, skipping rows in state 3 and
        // null costs. For example, kept rows of 100 and 50 plus an imported 120 give an invoice
        // amount of 270.
        BigDecimal sum = DECIMAL.ZERO;
        for (TimesheetsTableRowData row : pfData.getTimesheetsTable().getRows()) {
          if (row.getRowState() != 3) {
            BigDecimal d = row.getCosts();
            if (d != null) {
              sum = DECIMAL.add(sum, d);
            }
          }
        }
        for (Object[] row : data) {
          // New rows are added in state 1, so storeTimesheetsTable creates their positions.
          TimesheetsTableRowData newRow = pfData.getTimesheetsTable().addRow(1);
          newRow.setId((ResourceKey) row[0]);
          newRow.setResourceType((Uid) row[1]);
          newRow.setActivity(TypeCastUtility.castValue(row[2], String.class));
          newRow.setEmployee((EmployeeKey) row[3]);
          newRow.setTicketKey((TicketKey) row[4]);
          newRow.setCosts(TypeCastUtility.castValue(row[5], BigDecimal.class));
          newRow.setCurrency((Uid) row[6]);
          newRow.setWorkDate(TypeCastUtility.castValue(row[7], Date.class));
          newRow.setTimesheetText(TypeCastUtility.castValue(row[8], String.class));
          BigDecimal d = TypeCastUtility.castValue(row[5], BigDecimal.class);
          if (d != null) {
            sum = DECIMAL.add(sum, d);
          }
        }
        pfData.getInvoiceAmount().setValue(sum);
      }
    }
    return pfData;
  }
}
