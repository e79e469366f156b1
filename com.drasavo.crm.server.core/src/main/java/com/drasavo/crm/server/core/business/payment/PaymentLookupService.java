/*
 * Answers payment lookups for selection fields: getDataByKey turns a payment key into its display
 * text, and getDataByText searches payments by typed text. Both queries join the payment table to
 * its business through the aliases "Y" and "B". Both use the one label expression from
 * getDisplayNameColumn, so a key lookup and a text search show the same text. Binds are collected
 * while each query is built and applied just before it runs.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.business.payment.IPaymentLookupService;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentLookupCall;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class PaymentLookupService extends AbstractCoreLookupService implements IPaymentLookupService {

  /**
   * Builds the label from the invoice number, the business display name and the business number in
   * parentheses. Changing it changes the label in both lookups, and also what the text search
   * matches against.
   */
  protected String getDisplayNameColumn(CoreBinds binds, BsiBusiness_aliased business, BsiPayment_aliased payment) {
    return binds.printf("%s %s (%s)", payment.invoiceNo, business.displayName, business.businessNo);
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Only PaymentKey keys are resolved; a null call or any other key type yields an empty array
    // instead of an error.
    if (call == null || !(call.getKey() instanceof PaymentKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BsiBusiness_aliased business = new BsiBusiness_aliased("B");
    BsiPayment_aliased payment = new BsiPayment_aliased("Y");
    CoreBinds binds = new CoreBinds();
    // Runs through createSuperUserSQL92Query, while the text search uses createSQL92Query.
    // uniqueResult expects at most one label for the key.
    String codeName =
        binds.applyQueryParameters(JPA
            .createSuperUserSQL92Query(String.class,
                QL
                    .select(getDisplayNameColumn(binds, business, payment))
                    .from(payment.TABLE)
                    .joinImplicit(payment.joinBusiness, business.ALIAS)
                    .where(QL.eq(payment.key, binds.setPaymentKey((PaymentKey) call.getKey()))))).uniqueResult();
    // The returned row carries the caller's own key object next to the queried label.
    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // The text search needs a PaymentLookupCall, because the search text and row limit are read
    // from it.
    if (!(call instanceof PaymentLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PaymentLookupCall c = (PaymentLookupCall) call;
    BsiBusiness_aliased business = new BsiBusiness_aliased("B");
    BsiPayment_aliased payment = new BsiPayment_aliased("Y");
    CoreBinds binds = new CoreBinds();
    // The label expression is built once and used both as the selected column and as the ilike
    // target, so matching runs on the text the user sees.
    String displayNameColumn = getDisplayNameColumn(binds, business, payment);
    // Rows with the null key are excluded. The ilike term is built only when the text has content,
    // after replaceWildcardCharacter; otherwise null stands in its place. The row count is capped
    // by getQueryMaxResults.
    List<Object[]> data = binds
        .applyQueryParameters(
            JPA.createSQL92Query(Object[].class,
                QL
                    .select(payment.key, displayNameColumn)
                    .from(payment.TABLE)
                    .joinImplicit(payment.joinBusiness, business.ALIAS)
                    .where(
                        QL.ne(payment.key, QL.NULL_KEY),
                        StringUtility.hasText(c.getText()) ? QL.ilike(displayNameColumn,
                            binds.setString(replaceWildcardCharacter(c.getText()))) : null))).setMaxResults(
                getQueryMaxResults(c.getMaxRowCount())).list();
    // Sorts on column 1, the label, since column 0 holds the payment key.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
